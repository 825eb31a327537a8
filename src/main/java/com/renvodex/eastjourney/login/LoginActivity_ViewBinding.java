/*
 * Wires LoginActivity's views to its fields through the ButterKnife Unbinder contract. The
 * constructor looks up each view in source, assigns the fields, and routes clicks from five views
 * to target.onClick. The clickable views are also kept in private fields, including the three that
 * have no field on the activity. This lets unbind() detach their listeners. unbind() clears the
 * activity's fields and the listeners, then drops target, so a second call throws.
 */
package com.renvodex.eastjourney.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvodex.eastjourney.R;

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  /**
   * This is set to null by unbind(), which also marks the bindings as cleared.
   */
  protected T target;

  private View ivAdLoginView;

  private View llBackGuideView;

  private View tvFindPasswordLoginView;

  private View tvRegisterLoginView;

  private View btnLoginView;

  @UiThread
  public LoginActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.ivBackGuide = Utils.findRequiredViewAsType(source, R.id.iv_back_guide, "field 'ivBackGuide'", ImageView.class);
    target.tvGuide = Utils.findRequiredViewAsType(source, R.id.tv_guide, "field 'tvGuide'", TextView.class);
    target.etUsernumberLogin = Utils.findRequiredViewAsType(source, R.id.et_usernumber_login, "field 'etUsernumberLogin'", EditText.class);
    target.etPasswordLogin = Utils.findRequiredViewAsType(source, R.id.et_password_login, "field 'etPasswordLogin'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onClick'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    btnLoginView = view;
    // The debouncing listener ignores a second click that comes in right after the first. Every
    // click on this and the other bound views reaches the single onClick(View), which tells them
    // apart by the view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivAdvertiseLogin = Utils.findRequiredViewAsType(source, R.id.iv_advertise_login, "field 'ivAdvertiseLogin'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_ad_login, "field 'ivAdLogin' and method 'onClick'");
    target.ivAdLogin = Utils.castView(view, R.id.iv_ad_login, "field 'ivAdLogin'", ImageView.class);
    ivAdLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mBottomAdLayout = Utils.findRequiredViewAsType(source, R.id.bottom_ad_layout_login, "field 'mBottomAdLayout'", RelativeLayout.class);
    target.mAdRl = Utils.findRequiredViewAsType(source, R.id.ad_rl_login, "field 'mAdRl'", RelativeLayout.class);
    target.mAdImg = Utils.findRequiredViewAsType(source, R.id.ad_img_login, "field 'mAdImg'", ImageView.class);
    // The back row has no field on the activity. It is bound only for its click.
    view = Utils.findRequiredView(source, R.id.ll_back_guide, "method 'onClick'");
    llBackGuideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_find_password_login, "method 'onClick'");
    tvFindPasswordLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register_login, "method 'onClick'");
    tvRegisterLoginView = view;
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
    // Calling unbind twice throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBackGuide = null;
    target.tvGuide = null;
    target.etUsernumberLogin = null;
    target.etPasswordLogin = null;
    target.btnLogin = null;
    target.ivAdvertiseLogin = null;
    target.ivAdLogin = null;
    target.mBottomAdLayout = null;
    target.mAdRl = null;
    target.mAdImg = null;

    // Each listener captures target, so removing the listeners keeps the views from holding on to
    // the activity.
    ivAdLoginView.setOnClickListener(null);
    ivAdLoginView = null;
    llBackGuideView.setOnClickListener(null);
    llBackGuideView = null;
    tvFindPasswordLoginView.setOnClickListener(null);
    tvFindPasswordLoginView = null;
    tvRegisterLoginView.setOnClickListener(null);
    tvRegisterLoginView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;

    // Clearing target last is what makes a later unbind throw.
    this.target = null;
  }
}
