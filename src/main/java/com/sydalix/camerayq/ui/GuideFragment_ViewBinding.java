/*
 * Connects a GuideFragment's layout to it through ButterKnife: the constructor looks up guide_bg,
 * stores it in the fragment's guideBg field and sends its clicks to onViewClicked, and does the
 * same click wiring for iv_next without storing it. unbind reverses this and may run only once per
 * binding.
 */
package com.sydalix.camerayq.ui;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydalix.camerayq.R;

public class GuideFragment_ViewBinding<T extends GuideFragment> implements Unbinder {
  protected T target;

  private View guideBgView;

  private View ivNextView;

  public GuideFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.guide_bg, "field 'guideBg' and method 'onViewClicked'");
    target.guideBg = Utils.castView(view, R.id.guide_bg, "field 'guideBg'", RelativeLayout.class);
    guideBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_next has no field on the fragment, so its view is kept only here for unbind to detach its
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_next, "method 'onViewClicked'");
    ivNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.guideBg = null;

    guideBgView.setOnClickListener(null);
    guideBgView = null;
    ivNextView.setOnClickListener(null);
    ivNextView = null;

    this.target = null;
  }
}
