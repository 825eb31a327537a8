/*
 * Connects ResetPasswordActivity's annotated fields to views inside a given root view, and routes
 * clicks on the reset button and the back container to the activity's onClick. The constructor
 * looks up every view by id and fails if one is missing or has the wrong type. unbind reverses
 * this by nulling the fields, detaching both click listeners and dropping the target, and it may
 * be called only once.
 */
package com.renvodex.eastjourney.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvodex.eastjourney.R;

public class ResetPasswordActivity_ViewBinding<T extends ResetPasswordActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach its listener; no activity field holds this view.
   */
  private View llBackGuideView;

  private View btnResetPasswordView;

  @UiThread
  public ResetPasswordActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.tvGuide = Utils.findRequiredViewAsType(source, R.id.tv_guide, "field 'tvGuide'", TextView.class);
    target.ivBackGuide = Utils.findRequiredViewAsType(source, R.id.iv_back_guide, "field 'ivBackGuide'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_resetPassword, "field 'btnresetPassword' and method 'onClick'");
    target.btnresetPassword = Utils.castView(view, R.id.btn_resetPassword, "field 'btnresetPassword'", Button.class);
    btnResetPasswordView = view;
    // The debouncing listener ignores a click that arrives right after a previous one, so a quick
    // double tap cannot call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etRepasswordresetPassword = Utils.findRequiredViewAsType(source, R.id.et_repassword_resetPassword, "field 'etRepasswordresetPassword'", EditText.class);
    target.etPasswordresetPassword = Utils.findRequiredViewAsType(source, R.id.et_password_resetPassword, "field 'etPasswordresetPassword'", EditText.class);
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
    // A second call throws, because the target was set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvGuide = null;
    target.ivBackGuide = null;
    target.btnresetPassword = null;
    target.etRepasswordresetPassword = null;
    target.etPasswordresetPassword = null;

    btnResetPasswordView.setOnClickListener(null);
    btnResetPasswordView = null;
    llBackGuideView.setOnClickListener(null);
    llBackGuideView = null;

    this.target = null;
  }
}
