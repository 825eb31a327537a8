/*
 * Binds NickNameActivity's back icon, title, cancel text and nickname input from the layout.
 * Clicks on the cancel text, the close icon and the back area go to the activity's single onClick,
 * which receives the clicked view. The close icon and the back area have no field on the activity
 * and are held here only for unbind, which clears everything and may run once.
 */
package com.renvodex.eastjourney.activity.mycenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvodex.eastjourney.R;

public class NickNameActivity_ViewBinding<T extends NickNameActivity> implements Unbinder {
  protected T target;

  /**
   * Held so that unbind can remove the close icon's listener; the activity keeps no field for it.
   */
  private View ivCloseNickNameView;

  private View tvCancelView;

  private View llBackGuideView;

  @UiThread
  public NickNameActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.ivBackGuide = Utils.findRequiredViewAsType(source, R.id.iv_back_guide, "field 'ivBackGuide'", ImageView.class);
    target.tvGuide = Utils.findRequiredViewAsType(source, R.id.tv_guide, "field 'tvGuide'", TextView.class);
    // One lookup serves both the field and its listener; castView fails if the view is not a
    // TextView.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    // Debounced, so a quick double tap on any bound view calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etInputNickName = Utils.findRequiredViewAsType(source, R.id.et_input_nickName, "field 'etInputNickName'", EditText.class);
    // Bound for its click only, so any view type with this id is accepted.
    view = Utils.findRequiredView(source, R.id.iv_close_nickName, "method 'onClick'");
    ivCloseNickNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_back_guide, "method 'onClick'");
    llBackGuideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target was nulled at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBackGuide = null;
    target.tvGuide = null;
    target.tvCancel = null;
    target.etInputNickName = null;

    // Detaching the listeners stops these views from reaching the activity after unbind.
    ivCloseNickNameView.setOnClickListener(null);
    ivCloseNickNameView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    llBackGuideView.setOnClickListener(null);
    llBackGuideView = null;

    this.target = null;
  }
}
