/*
 * Connects FindPasswordActivity to its layout. The constructor finds each view in the source view,
 * casts it to the field's type, assigns it, and attaches click listeners that forward to the
 * activity's onClick. unbind reverses this by nulling the fields and detaching the listeners, and
 * can succeed only once.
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

public class FindPasswordActivity_ViewBinding<T extends FindPasswordActivity> implements Unbinder {
  /**
   * Activity whose fields are filled. unbind sets it to null, which marks the binding as cleared.
   */
  protected T target;

  /**
   * Each of these keeps a clickable view so unbind can remove its listener. They are needed even
   * after the activity's fields are nulled, and the ll_back_guide view has no activity field at
   * all.
   */
  private View view2131296379;

  private View view2131296370;

  private View view2131296727;

  private View view2131296993;

  /**
   * findRequiredView fails with the quoted description when an id is absent from the layout.
   * Removing one of these ids from the layout therefore breaks binding when the screen opens.
   */
  @UiThread
  public FindPasswordActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvGuide = Utils.findRequiredViewAsType(source, R.id.tv_guide, "field 'tvGuide'", TextView.class);
    target.ivBackGuide = Utils.findRequiredViewAsType(source, R.id.iv_back_guide, "field 'ivBackGuide'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_resister, "field 'btnResister' and method 'onClick'");
    target.btnResister = Utils.castView(view, R.id.btn_resister, "field 'btnResister'", Button.class);
    view2131296379 = view;
    // DebouncingOnClickListener drops a click that arrives right after another, so a quick double
    // tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etAccountResister = Utils.findRequiredViewAsType(source, R.id.et_account_resister, "field 'etAccountResister'", EditText.class);
    target.etCheckNumResister = Utils.findRequiredViewAsType(source, R.id.et_checkNum_resister, "field 'etCheckNumResister'", EditText.class);
    target.etPasswordResister = Utils.findRequiredViewAsType(source, R.id.et_password_resister, "field 'etPasswordResister'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_getCheckNum_regisiter, "field 'btnGetCheckNumPhoneCheck' and method 'onClick'");
    target.btnGetCheckNumPhoneCheck = Utils.castView(view, R.id.btn_getCheckNum_regisiter, "field 'btnGetCheckNumPhoneCheck'", TextView.class);
    view2131296370 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.showHidePassword_img_register, "field 'showHidePaswordImg' and method 'onClick'");
    target.showHidePaswordImg = Utils.castView(view, R.id.showHidePassword_img_register, "field 'showHidePaswordImg'", ImageView.class);
    view2131296993 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back container is bound only for its click; no activity field receives it.
    view = Utils.findRequiredView(source, R.id.ll_back_guide, "method 'onClick'");
    view2131296727 = view;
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
    // A second call throws because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvGuide = null;
    target.ivBackGuide = null;
    target.btnResister = null;
    target.etAccountResister = null;
    target.etCheckNumResister = null;
    target.etPasswordResister = null;
    target.btnGetCheckNumPhoneCheck = null;
    target.showHidePaswordImg = null;

    // Listeners are removed so these views no longer reach the activity through them.
    view2131296379.setOnClickListener(null);
    view2131296379 = null;
    view2131296370.setOnClickListener(null);
    view2131296370 = null;
    view2131296993.setOnClickListener(null);
    view2131296993 = null;
    view2131296727.setOnClickListener(null);
    view2131296727 = null;

    this.target = null;
  }
}
