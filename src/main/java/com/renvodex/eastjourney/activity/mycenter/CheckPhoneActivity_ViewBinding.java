/*
 * Binds CheckPhoneActivity's title, phone-number input, code input and the two action views from
 * the layout. Clicks on the get-code view, the check button and the back area all go to the
 * activity's single onClick, which receives the clicked view. A view that is missing, or not of
 * the declared type, makes the constructor fail with the quoted field name in the error. unbind
 * clears all fields and listeners and may run once.
 */
package com.renvodex.eastjourney.activity.mycenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvodex.eastjourney.view.XEditText;
import com.renvodex.eastjourney.R;

public class CheckPhoneActivity_ViewBinding<T extends CheckPhoneActivity> implements Unbinder {
  protected T target;

  /**
   * The back area is bound only for its click, so this is the only reference unbind has to detach
   * it.
   */
  private View llBackGuideView;

  private View btnGetCheckNumPhoneCheckView;

  private View btnPhoneCheckView;

  @UiThread
  public CheckPhoneActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvGuide = Utils.findRequiredViewAsType(source, R.id.tv_guide, "field 'tvGuide'", TextView.class);
    // The phone field must be an XEditText in the layout; findRequiredViewAsType fails for a plain
    // EditText here.
    target.etPhoneNumPhoneCheck = Utils.findRequiredViewAsType(source, R.id.et_phoneNum_phoneCheck, "field 'etPhoneNumPhoneCheck'", XEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_getCheckNum_phoneCheck, "field 'btnGetCheckNumPhoneCheck' and method 'onClick'");
    // Although named as a button, this view is cast to TextView, so the activity's field must be a
    // TextView or a supertype.
    target.btnGetCheckNumPhoneCheck = Utils.castView(view, R.id.btn_getCheckNum_phoneCheck, "field 'btnGetCheckNumPhoneCheck'", TextView.class);
    btnGetCheckNumPhoneCheckView = view;
    // Debounced, so repeated taps on the get-code view reach onClick once per main-thread pass.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etCheckNumPhoneCheck = Utils.findRequiredViewAsType(source, R.id.et_checkNum_phoneCheck, "field 'etCheckNumPhoneCheck'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_phoneCheck, "field 'btnPhoneCheck' and method 'onClick'");
    // This one is cast to Button, so the layout must use a Button or a subclass for this id.
    target.btnPhoneCheck = Utils.castView(view, R.id.btn_phoneCheck, "field 'btnPhoneCheck'", Button.class);
    btnPhoneCheckView = view;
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
    // unbind may run once; a repeat call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvGuide = null;
    target.etPhoneNumPhoneCheck = null;
    target.btnGetCheckNumPhoneCheck = null;
    target.etCheckNumPhoneCheck = null;
    target.btnPhoneCheck = null;

    // Each listener is removed so these views stop calling target.onClick after unbind.
    llBackGuideView.setOnClickListener(null);
    llBackGuideView = null;
    btnGetCheckNumPhoneCheckView.setOnClickListener(null);
    btnGetCheckNumPhoneCheckView = null;
    btnPhoneCheckView.setOnClickListener(null);
    btnPhoneCheckView = null;

    this.target = null;
  }
}
