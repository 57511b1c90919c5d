/*
 * Connects a BeautifiActivity's layout to it through ButterKnife. The constructor fills
 * twenty-three view fields and attaches debounced click listeners to thirteen views, every one
 * calling the activity's onViewClicked with the tapped view, so the only thing distinguishing the
 * sources there is the view passed in. Eight clicked views are also stored as fields; five are
 * click-only and reachable only through this binding. unbind clears all fields, detaches the
 * thirteen listeners through the held views, and nulls target so a second call throws.
 */
package com.sydalix.camerayq.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydalix.camerayq.R;
import com.sydalix.camerayq.view.CorpToView;

/**
 * T is bounded by BeautifiActivity, so a subclass of the activity can be bound with its own type.
 */
public class BeautifiActivity_ViewBinding<T extends BeautifiActivity> implements Unbinder {
  protected T target;

  private View toolBarOnBackView;

  private View toolBarSettingView;

  private View rbtChooseClipView;

  private View rbtClipView;

  private View rbtFilterView;

  private View rbtPasterView;

  private View rbtLabelView;

  private View rbtPhotoView;

  private View rbtChooseRotateView;

  private View ivSureView;

  private View ivCancelView;

  private View tvXinqingView;

  private View tvDidianView;

  /**
   * All lookups run against source, and the first missing or mistyped view aborts the constructor,
   * leaving target already assigned and the fields bound before it set.
   */
  public BeautifiActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // iv is cast to the project's CorpToView rather than a plain ImageView, so the layout's iv
    // element must be that type or ButterKnife throws during construction.
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", CorpToView.class);
    // Views that are both a field and a click source are found once with findRequiredView, then
    // castView types the same instance for the field and the listener goes on that instance.
    view = Utils.findRequiredView(source, R.id.toolBar_onBack, "field 'toolBarOnBack' and method 'onViewClicked'");
    target.toolBarOnBack = Utils.castView(view, R.id.toolBar_onBack, "field 'toolBarOnBack'", RelativeLayout.class);
    toolBarOnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolBarTitle = Utils.findRequiredViewAsType(source, R.id.toolBar_title, "field 'toolBarTitle'", TextView.class);
    // toolBar_setting is clickable here, unlike in the AddVActivity binding where the same id only
    // fills a field.
    view = Utils.findRequiredView(source, R.id.toolBar_setting, "field 'toolBarSetting' and method 'onViewClicked'");
    target.toolBarSetting = Utils.castView(view, R.id.toolBar_setting, "field 'toolBarSetting'", ImageView.class);
    toolBarSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    // Each of these views gets a DebouncingOnClickListener, which ignores further clicks on any
    // bound view until the main thread has run a posted re-enable, so two taps landing in the same
    // frame reach onViewClicked only once.
    view = Utils.findRequiredView(source, R.id.rbt_choose_clip, "field 'rbtChooseClip' and method 'onViewClicked'");
    target.rbtChooseClip = Utils.castView(view, R.id.rbt_choose_clip, "field 'rbtChooseClip'", RadioButton.class);
    rbtChooseClipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rcyClip and rcyFilter are RecyclerViews bound without adapters; this binding only supplies
    // the references.
    target.rcyClip = Utils.findRequiredViewAsType(source, R.id.rcy_clip, "field 'rcyClip'", RecyclerView.class);
    target.layoutClip = Utils.findRequiredViewAsType(source, R.id.layout_clip, "field 'layoutClip'", LinearLayout.class);
    target.layoutFilter = Utils.findRequiredViewAsType(source, R.id.layout_filter, "field 'layoutFilter'", LinearLayout.class);
    target.rcyFilter = Utils.findRequiredViewAsType(source, R.id.rcy_filter, "field 'rcyFilter'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rbt_clip, "field 'rbtClip' and method 'onViewClicked'");
    target.rbtClip = Utils.castView(view, R.id.rbt_clip, "field 'rbtClip'", RadioButton.class);
    rbtClipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbt_filter, "field 'rbtFilter' and method 'onViewClicked'");
    target.rbtFilter = Utils.castView(view, R.id.rbt_filter, "field 'rbtFilter'", RadioButton.class);
    rbtFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbt_paster, "field 'rbtPaster' and method 'onViewClicked'");
    target.rbtPaster = Utils.castView(view, R.id.rbt_paster, "field 'rbtPaster'", RadioButton.class);
    rbtPasterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbt_label, "field 'rbtLabel' and method 'onViewClicked'");
    target.rbtLabel = Utils.castView(view, R.id.rbt_label, "field 'rbtLabel'", RadioButton.class);
    rbtLabelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbt_photo, "field 'rbtPhoto' and method 'onViewClicked'");
    target.rbtPhoto = Utils.castView(view, R.id.rbt_photo, "field 'rbtPhoto'", RadioButton.class);
    rbtPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rcyPaster is bound as a GridView, not a RecyclerView like the other rcy fields, so the
    // activity must declare it with that type.
    target.rcyPaster = Utils.findRequiredViewAsType(source, R.id.rcy_paster, "field 'rcyPaster'", GridView.class);
    target.layoutPaster = Utils.findRequiredViewAsType(source, R.id.layout_paster, "field 'layoutPaster'", LinearLayout.class);
    // The drawing_view_container id is stored in the field named drawArea, so the id and field
    // name differ here.
    target.drawArea = Utils.findRequiredViewAsType(source, R.id.drawing_view_container, "field 'drawArea'", RelativeLayout.class);
    target.photoFrame = Utils.findRequiredViewAsType(source, R.id.photo_frame, "field 'photoFrame'", ImageView.class);
    target.layoutLabel = Utils.findRequiredViewAsType(source, R.id.layout_label, "field 'layoutLabel'", LinearLayout.class);
    target.layoutPhoto = Utils.findRequiredViewAsType(source, R.id.layout_photo, "field 'layoutPhoto'", RelativeLayout.class);
    target.rcyLabel = Utils.findRequiredViewAsType(source, R.id.rcy_label, "field 'rcyLabel'", RecyclerView.class);
    target.rcyPhoto = Utils.findRequiredViewAsType(source, R.id.rcy_photo, "field 'rcyPhoto'", RecyclerView.class);
    // From here on the five bound views are click-only: the activity has no fields for them, and
    // these held references are the only way unbind reaches their listeners.
    view = Utils.findRequiredView(source, R.id.rbt_choose_rotate, "method 'onViewClicked'");
    rbtChooseRotateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sure, "method 'onViewClicked'");
    ivSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_cancel, "method 'onViewClicked'");
    ivCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xinqing, "method 'onViewClicked'");
    tvXinqingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_didian, "method 'onViewClicked'");
    tvDidianView = view;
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
    // A second unbind throws because target was set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Fields are cleared in the order they were bound; clearing them does not remove listeners,
    // which is why the held views are still needed below.
    target.iv = null;
    target.toolBarOnBack = null;
    target.toolBarTitle = null;
    target.toolBarSetting = null;
    target.toolBar = null;
    target.rbtChooseClip = null;
    target.rcyClip = null;
    target.layoutClip = null;
    target.layoutFilter = null;
    target.rcyFilter = null;
    target.rbtClip = null;
    target.rbtFilter = null;
    target.rbtPaster = null;
    target.rbtLabel = null;
    target.rbtPhoto = null;
    target.rcyPaster = null;
    target.layoutPaster = null;
    target.drawArea = null;
    target.photoFrame = null;
    target.layoutLabel = null;
    target.layoutPhoto = null;
    target.rcyLabel = null;
    target.rcyPhoto = null;

    // Each listener is removed before its held reference is dropped; reversing the two lines in
    // any pair would call setOnClickListener on null.
    toolBarOnBackView.setOnClickListener(null);
    toolBarOnBackView = null;
    toolBarSettingView.setOnClickListener(null);
    toolBarSettingView = null;
    rbtChooseClipView.setOnClickListener(null);
    rbtChooseClipView = null;
    rbtClipView.setOnClickListener(null);
    rbtClipView = null;
    rbtFilterView.setOnClickListener(null);
    rbtFilterView = null;
    rbtPasterView.setOnClickListener(null);
    rbtPasterView = null;
    rbtLabelView.setOnClickListener(null);
    rbtLabelView = null;
    rbtPhotoView.setOnClickListener(null);
    rbtPhotoView = null;
    rbtChooseRotateView.setOnClickListener(null);
    rbtChooseRotateView = null;
    ivSureView.setOnClickListener(null);
    ivSureView = null;
    ivCancelView.setOnClickListener(null);
    ivCancelView = null;
    tvXinqingView.setOnClickListener(null);
    tvXinqingView = null;
    tvDidianView.setOnClickListener(null);
    tvDidianView = null;

    this.target = null;
  }
}
