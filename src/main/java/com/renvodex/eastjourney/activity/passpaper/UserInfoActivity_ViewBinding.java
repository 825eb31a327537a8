/*
 * Wires a UserInfoActivity's view fields and click handlers to views found under a source view,
 * and undoes that wiring in unbind. The constructor looks up nine required views and stores them
 * in the target's fields. It then finds two clickable views, keeps each in a field, and sends
 * their clicks to target.onClick. unbind clears the target's fields, removes both listeners and
 * drops the target, so it must follow the constructor and may run only once.
 */
package com.renvodex.eastjourney.activity.passpaper;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvodex.eastjourney.R;
import com.renvodex.eastjourney.view.MyGridView;

public class UserInfoActivity_ViewBinding<T extends UserInfoActivity> implements Unbinder {
  /**
   * Kept so unbind can clear the target's fields; null means the bindings were already cleared.
   */
  protected T target;

  /**
   * Holds the back row so unbind can remove its listener.
   */
  private View view2131296727;

  /**
   * Holds the pass-paper icon so unbind can remove its listener.
   */
  private View view2131296681;

  @UiThread
  public UserInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The quoted text names the field in the error raised when the view is missing or has the
    // wrong type.
    target.tvGuide = Utils.findRequiredViewAsType(source, R.id.tv_guide, "field 'tvGuide'", TextView.class);
    target.ivHeadIconUserInfo = Utils.findRequiredViewAsType(source, R.id.iv_headIcon_userInfo, "field 'ivHeadIconUserInfo'", ImageView.class);
    target.tvUserNameUserInfo = Utils.findRequiredViewAsType(source, R.id.tv_userName_userInfo, "field 'tvUserNameUserInfo'", TextView.class);
    target.tvBirthdayUserInfo = Utils.findRequiredViewAsType(source, R.id.tv_birthday_userInfo, "field 'tvBirthdayUserInfo'", TextView.class);
    target.tvconstellationUserInfo = Utils.findRequiredViewAsType(source, R.id.tv_constellation_userInfo, "field 'tvconstellationUserInfo'", TextView.class);
    target.tvRegionUserInfo = Utils.findRequiredViewAsType(source, R.id.tv_region_userInfo, "field 'tvRegionUserInfo'", TextView.class);
    target.tvSignUserInfo = Utils.findRequiredViewAsType(source, R.id.tv_sign_userInfo, "field 'tvSignUserInfo'", TextView.class);
    target.noPlayGameUserInfo = Utils.findRequiredViewAsType(source, R.id.no_playgame_userInfo, "field 'noPlayGameUserInfo'", TextView.class);
    target.gvUserinfo = Utils.findRequiredViewAsType(source, R.id.gv_userinfo, "field 'gvUserinfo'", MyGridView.class);
    view = Utils.findRequiredView(source, R.id.ll_back_guide, "method 'onClick'");
    view2131296727 = view;
    // Debouncing drops repeat clicks that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both views call the same onClick with the clicked view, so the activity must tell them
        // apart by view id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_passpaper_userInfo, "method 'onClick'");
    view2131296681 = view;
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
    // A second unbind fails here rather than dereferencing the cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvGuide = null;
    target.ivHeadIconUserInfo = null;
    target.tvUserNameUserInfo = null;
    target.tvBirthdayUserInfo = null;
    target.tvconstellationUserInfo = null;
    target.tvRegionUserInfo = null;
    target.tvSignUserInfo = null;
    target.noPlayGameUserInfo = null;
    target.gvUserinfo = null;

    // Removing the listeners drops the anonymous handlers, which keep a reference to the target.
    view2131296727.setOnClickListener(null);
    view2131296727 = null;
    view2131296681.setOnClickListener(null);
    view2131296681 = null;

    this.target = null;
  }
}
