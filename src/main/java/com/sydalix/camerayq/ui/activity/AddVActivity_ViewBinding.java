/*
 * Connects an AddVActivity's layout to it through ButterKnife. The constructor stores fourteen
 * views in the activity's fields and attaches debounced click listeners to three views,
 * toolBar_onBack, iv_library and iv_takephoto, each calling the activity's one onViewClicked with
 * the tapped view. The view references kept in this class exist so unbind can later detach those
 * listeners; unbind must come after the constructor and only once.
 */
package com.sydalix.camerayq.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydalix.camerayq.R;
import com.sydalix.camerayq.view.RoundImageView;
import com.sydalix.camerayq.view.TouchMoveView;

public class AddVActivity_ViewBinding<T extends AddVActivity> implements Unbinder {
  protected T target;

  private View toolBarOnBackView;

  private View ivLibraryView;

  private View ivTakephotoView;

  public AddVActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // toolBar_onBack is both a field and a click source, so it is found once, cast for the field,
    // and the same view gets the listener.
    view = Utils.findRequiredView(source, R.id.toolBar_onBack, "field 'toolBarOnBack' and method 'onViewClicked'");
    target.toolBarOnBack = Utils.castView(view, R.id.toolBar_onBack, "field 'toolBarOnBack'", RelativeLayout.class);
    toolBarOnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views only fill fields; ivIcon and ivHead are cast to the project's TouchMoveView and
    // RoundImageView, and any lookup or cast that fails throws during construction, before later
    // fields are set.
    target.toolBarTitle = Utils.findRequiredViewAsType(source, R.id.toolBar_title, "field 'toolBarTitle'", TextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", RoundImageView.class);
    target.tvHead = Utils.findRequiredViewAsType(source, R.id.tv_head, "field 'tvHead'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.rcyHead = Utils.findRequiredViewAsType(source, R.id.rcy_head, "field 'rcyHead'", RecyclerView.class);
    target.llOne = Utils.findRequiredViewAsType(source, R.id.ll_one, "field 'llOne'", LinearLayout.class);
    target.llTwo = Utils.findRequiredViewAsType(source, R.id.ll_two, "field 'llTwo'", LinearLayout.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", TouchMoveView.class);
    target.toolBarSetting = Utils.findRequiredViewAsType(source, R.id.toolBar_setting, "field 'toolBarSetting'", ImageView.class);
    target.rlImg = Utils.findRequiredViewAsType(source, R.id.rl_img, "field 'rlImg'", RelativeLayout.class);
    target.frameAd = Utils.findRequiredViewAsType(source, R.id.frame_ad, "field 'frameAd'", FrameLayout.class);
    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'tvLabel'", TextView.class);
    // iv_library and iv_takephoto have no field in the activity; their views are held only in this
    // binding.
    view = Utils.findRequiredView(source, R.id.iv_library, "method 'onViewClicked'");
    ivLibraryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_takephoto, "method 'onViewClicked'");
    ivTakephotoView = view;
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
    // target is nulled at the end of unbind, so a repeated call fails here instead of touching
    // already-cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolBarOnBack = null;
    target.toolBarTitle = null;
    target.toolBar = null;
    target.ivHead = null;
    target.tvHead = null;
    target.etName = null;
    target.rcyHead = null;
    target.llOne = null;
    target.llTwo = null;
    target.ivIcon = null;
    target.toolBarSetting = null;
    target.rlImg = null;
    target.frameAd = null;
    target.tvLabel = null;

    // Listeners are removed through the held views rather than the activity's fields, which covers
    // the two click-only views and still works after the fields above were nulled.
    toolBarOnBackView.setOnClickListener(null);
    toolBarOnBackView = null;
    ivLibraryView.setOnClickListener(null);
    ivLibraryView = null;
    ivTakephotoView.setOnClickListener(null);
    ivTakephotoView = null;

    this.target = null;
  }
}
