/*
 * Binds the personal-info screen's views into fields of the given activity and routes the clicks
 * of its editable rows and buttons to that activity's single onClick method. The constructor looks
 * up every view in the source view, stores it in the target's field where there is one, and keeps
 * each clicked view in a private field here. unbind later reverses both steps, so it must come
 * after the constructor and may run only once. The target's fields are valid only between these
 * two calls.
 */
package com.renvodex.eastjourney.activity.mycenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvodex.eastjourney.R;

/**
 * T lets the same binding serve the activity or any subclass of it; the binding keeps hold of the
 * activity until unbind.
 */
public class PersonalInfoActivity_ViewBinding<T extends PersonalInfoActivity> implements Unbinder {
  /**
   * Set by the constructor and cleared last in unbind, where null marks an already released
   * binding.
   */
  protected T target;

  /**
   * This and the other View fields below are kept only so unbind can detach the listener from each
   * clicked view; the activity never reads them.
   */
  private View llBackGuideView;

  private View rlNickNamePersonalInfoView;

  private View rlBirthdayPersonalInfoView;

  private View rlSexPersonalInfoView;

  private View rlHeadIconPersonalInfoView;

  private View rlRegionPersonalInfoView;

  private View rlSignPersonalInfoView;

  private View rlSchoolPersonalInfoView;

  private View rlProfessionPersonalInfoView;

  private View rlRangePersonalInfoView;

  private View rlPhoneNumPersonalInfoView;

  private View rlEmailPersonalInfoView;

  private View rlAccountPersonalInfoView;

  private View logoutBtnPersonalInfoView;

  private View tvCancelView;

  /**
   * The view found by a literal numeric id instead of an R.id constant; it is handled like the
   * other clicked views.
   */
  private View view2131296945;

  /**
   * Must run on the main thread, after the activity's layout is in place. Each lookup throws if
   * the id is missing from source or the view has another class, and the message names the field
   * or method that wanted it. A throw part way through leaves the earlier fields already set on
   * the target.
   */
  @UiThread
  public PersonalInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The account row is both a field and a click source, so it is fetched once as a plain View,
    // then cast for the field, and the same object gets the listener.
    view = Utils.findRequiredView(source, R.id.rl_account_personalInfo, "field 'rlAccountPersonalInfo' and method 'onClick'");
    target.rlAccountPersonalInfo = Utils.castView(view, R.id.rl_account_personalInfo, "field 'rlAccountPersonalInfo'", RelativeLayout.class);
    rlAccountPersonalInfoView = view;
    // DebouncingOnClickListener drops a tap that arrives while an earlier one is still being
    // handled, so a double tap opens at most one editor.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this constructor passes the tapped view to the same onClick, so that
        // method must tell the rows apart by the view's id.
        target.onClick(p0);
      }
    });
    // Views that are only displayed are typed and stored in one step, and no listener is attached
    // to them.
    target.tvHintPersonalInfo = Utils.findRequiredViewAsType(source, R.id.tv_hint_personal_info, "field 'tvHintPersonalInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvAccountPersonalInfo = Utils.findRequiredViewAsType(source, R.id.tv_account_personalInfo, "field 'tvAccountPersonalInfo'", TextView.class);
    target.ivHeadIconPersonalInfo = Utils.findRequiredViewAsType(source, R.id.iv_headIcon_personalInfo, "field 'ivHeadIconPersonalInfo'", ImageView.class);
    target.tvGuide = Utils.findRequiredViewAsType(source, R.id.tv_guide, "field 'tvGuide'", TextView.class);
    target.tvNickPersonalInfo = Utils.findRequiredViewAsType(source, R.id.tv_nick_personalInfo, "field 'tvNickPersonalInfo'", TextView.class);
    target.tvSexPersonalInfo = Utils.findRequiredViewAsType(source, R.id.tv_sex_personalInfo, "field 'tvSexPersonalInfo'", TextView.class);
    target.tvBirthdayPersonalInfo = Utils.findRequiredViewAsType(source, R.id.tv_birthday_personalInfo, "field 'tvBirthdayPersonalInfo'", TextView.class);
    target.tvXinzuoPersonalInfo = Utils.findRequiredViewAsType(source, R.id.tv_xinzuo_personalInfo, "field 'tvXinzuoPersonalInfo'", TextView.class);
    target.tvChinaPersonalInfo = Utils.findRequiredViewAsType(source, R.id.tv_china_personalInfo, "field 'tvChinaPersonalInfo'", TextView.class);
    target.tvRegionPersonalInfo = Utils.findRequiredViewAsType(source, R.id.tv_region_personalInfo, "field 'tvRegionPersonalInfo'", TextView.class);
    target.tvSignPersonalInfo = Utils.findRequiredViewAsType(source, R.id.tv_sign_personalInfo, "field 'tvSignPersonalInfo'", TextView.class);
    target.tvSchoolPersonalInfo = Utils.findRequiredViewAsType(source, R.id.tv_school_personalInfo, "field 'tvSchoolPersonalInfo'", TextView.class);
    target.tvProfessionPersonalInfo = Utils.findRequiredViewAsType(source, R.id.tv_profession_personalInfo, "field 'tvProfessionPersonalInfo'", TextView.class);
    target.tvRangePersonalInfo = Utils.findRequiredViewAsType(source, R.id.tv_range_personalInfo, "field 'tvRangePersonalInfo'", TextView.class);
    target.tvPhoneNumPersonalInfo = Utils.findRequiredViewAsType(source, R.id.tv_phoneNum_personalInfo, "field 'tvPhoneNumPersonalInfo'", TextView.class);
    target.tvEmailPersonalInfo = Utils.findRequiredViewAsType(source, R.id.tv_email_personalInfo, "field 'tvEmailPersonalInfo'", TextView.class);
    // The logout button is bound to the field mLogoutBtn, whose name differs from the id's, and
    // also sends its clicks to onClick.
    view = Utils.findRequiredView(source, R.id.logout_btn_personalInfo, "field 'mLogoutBtn' and method 'onClick'");
    target.mLogoutBtn = Utils.castView(view, R.id.logout_btn_personalInfo, "field 'mLogoutBtn'", Button.class);
    logoutBtnPersonalInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back area has no field on the target; the binding keeps the only reference to it, for
    // unbind.
    view = Utils.findRequiredView(source, R.id.ll_back_guide, "method 'onClick'");
    llBackGuideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_nickName_personalInfo, "method 'onClick'");
    rlNickNamePersonalInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_birthday_personalInfo, "method 'onClick'");
    rlBirthdayPersonalInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_sex_personalInfo, "method 'onClick'");
    rlSexPersonalInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_headIcon_personalInfo, "method 'onClick'");
    rlHeadIconPersonalInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_region_personalInfo, "method 'onClick'");
    rlRegionPersonalInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_sign_personalInfo, "method 'onClick'");
    rlSignPersonalInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_school_personalInfo, "method 'onClick'");
    rlSchoolPersonalInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_profession_personalInfo, "method 'onClick'");
    rlProfessionPersonalInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_range_personalInfo, "method 'onClick'");
    rlRangePersonalInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_phoneNum_personalInfo, "method 'onClick'");
    rlPhoneNumPersonalInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_email_personalInfo, "method 'onClick'");
    rlEmailPersonalInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Looked up by the same literal id as the field above, and wired to onClick like the rows
    // before it.
    view = Utils.findRequiredView(source, 2131296945, "method 'onClick'");
    view2131296945 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Releases the views in three steps: clear the target's fields, detach every listener set in the
   * constructor, then drop the target itself. Subclasses that override it must call this version.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and fails at once instead of dereferencing listener
    // fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the activity's fields stops it from holding views of a layout it no longer shows.
    target.rlAccountPersonalInfo = null;
    target.tvHintPersonalInfo = null;
    target.tvCancel = null;
    target.tvAccountPersonalInfo = null;
    target.ivHeadIconPersonalInfo = null;
    target.tvGuide = null;
    target.tvNickPersonalInfo = null;
    target.tvSexPersonalInfo = null;
    target.tvBirthdayPersonalInfo = null;
    target.tvXinzuoPersonalInfo = null;
    target.tvChinaPersonalInfo = null;
    target.tvRegionPersonalInfo = null;
    target.tvSignPersonalInfo = null;
    target.tvSchoolPersonalInfo = null;
    target.tvProfessionPersonalInfo = null;
    target.tvRangePersonalInfo = null;
    target.tvPhoneNumPersonalInfo = null;
    target.tvEmailPersonalInfo = null;
    target.mLogoutBtn = null;

    // Each anonymous listener captured the final target parameter, so leaving it on a view would
    // keep the activity reachable from that view; removing it breaks that link.
    llBackGuideView.setOnClickListener(null);
    llBackGuideView = null;
    rlNickNamePersonalInfoView.setOnClickListener(null);
    rlNickNamePersonalInfoView = null;
    rlBirthdayPersonalInfoView.setOnClickListener(null);
    rlBirthdayPersonalInfoView = null;
    rlSexPersonalInfoView.setOnClickListener(null);
    rlSexPersonalInfoView = null;
    rlHeadIconPersonalInfoView.setOnClickListener(null);
    rlHeadIconPersonalInfoView = null;
    rlRegionPersonalInfoView.setOnClickListener(null);
    rlRegionPersonalInfoView = null;
    rlSignPersonalInfoView.setOnClickListener(null);
    rlSignPersonalInfoView = null;
    rlSchoolPersonalInfoView.setOnClickListener(null);
    rlSchoolPersonalInfoView = null;
    rlProfessionPersonalInfoView.setOnClickListener(null);
    rlProfessionPersonalInfoView = null;
    rlRangePersonalInfoView.setOnClickListener(null);
    rlRangePersonalInfoView = null;
    rlPhoneNumPersonalInfoView.setOnClickListener(null);
    rlPhoneNumPersonalInfoView = null;
    rlEmailPersonalInfoView.setOnClickListener(null);
    rlEmailPersonalInfoView = null;
    rlAccountPersonalInfoView.setOnClickListener(null);
    rlAccountPersonalInfoView = null;
    logoutBtnPersonalInfoView.setOnClickListener(null);
    logoutBtnPersonalInfoView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    view2131296945.setOnClickListener(null);
    view2131296945 = null;

    // Cleared last, so the null check above only signals that the whole release has finished.
    this.target = null;
  }
}
