/*
 * Connects an ImageFragment's layout to it through ButterKnife. The constructor fills four view
 * fields and attaches debounced click listeners to image_bg, ll_share and ll_delete, all routed to
 * the fragment's single onViewClicked, which receives the tapped view. unbind clears the fields
 * and listeners, then nulls target so a second call throws.
 */
package com.sydalix.camerayq.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydalix.camerayq.R;

public class ImageFragment_ViewBinding<T extends ImageFragment> implements Unbinder {
  protected T target;

  private View imageBgView;

  private View llShareView;

  private View llDeleteView;

  public ImageFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // iv, llOperation and rlNull are looked up and cast to their types with no listener; a missing
    // id or wrong type makes ButterKnife throw here, during binding.
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.llOperation = Utils.findRequiredViewAsType(source, R.id.ll_operation, "field 'llOperation'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.image_bg, "field 'imageBg' and method 'onViewClicked'");
    target.imageBg = Utils.castView(view, R.id.image_bg, "field 'imageBg'", RelativeLayout.class);
    imageBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlNull = Utils.findRequiredViewAsType(source, R.id.rl_null, "field 'rlNull'", RelativeLayout.class);
    // Share and delete are click-only: the fragment gets no field for them, so these held
    // references are the only way unbind can reach their listeners.
    view = Utils.findRequiredView(source, R.id.ll_share, "method 'onViewClicked'");
    llShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_delete, "method 'onViewClicked'");
    llDeleteView = view;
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

    target.iv = null;
    target.llOperation = null;
    target.imageBg = null;
    target.rlNull = null;

    imageBgView.setOnClickListener(null);
    imageBgView = null;
    llShareView.setOnClickListener(null);
    llShareView = null;
    llDeleteView.setOnClickListener(null);
    llDeleteView = null;

    this.target = null;
  }
}
