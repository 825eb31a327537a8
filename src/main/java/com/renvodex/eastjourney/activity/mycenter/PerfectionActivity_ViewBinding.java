/*
 * Binds PerfectionActivity's title, avatar image, nickname, sex and birthday texts and finish
 * button from the layout. It routes six clickable views to the activity's single onClick, which
 * receives the clicked view: the finish button, the back area and four rows. The rows and the back
 * area are bound only for their clicks, so the activity has no fields for them and this binding
 * holds them. A missing view, or one of the wrong type, makes the constructor fail with the quoted
 * field name in the error. unbind clears the six fields and all six listeners and may be called
 * once.
 */
package com.renvodex.eastjourney.activity.mycenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvodex.eastjourney.R;

public class PerfectionActivity_ViewBinding<T extends PerfectionActivity> implements Unbinder {
  protected T target;

  /**
   * The five click-only references below exist so that unbind can detach their listeners; the
   * finish button's listener is held the same way.
   */
  private View llBackGuideView;

  private View rlHeadIconPerfectionView;

  private View rlNickNamePerfectionView;

  private View rlSexPerfectionView;

  private View rlBirthdayPerfectionView;

  private View btnFinishPerfectionView;

  @UiThread
  public PerfectionActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvGuide = Utils.findRequiredViewAsType(source, R.id.tv_guide, "field 'tvGuide'", TextView.class);
    // Display fields are bound without listeners; clicks are taken on the enclosing rows bound
    // further down.
    target.ivHeadIconPerfection = Utils.findRequiredViewAsType(source, R.id.iv_headIcon_perfection, "field 'ivHeadIconPerfection'", ImageView.class);
    target.tvNickPerfection = Utils.findRequiredViewAsType(source, R.id.tv_nick_perfection, "field 'tvNickPerfection'", TextView.class);
    target.tvSexPerfection = Utils.findRequiredViewAsType(source, R.id.tv_sex_perfection, "field 'tvSexPerfection'", TextView.class);
    target.tvBirthdayPerfection = Utils.findRequiredViewAsType(source, R.id.tv_birthday_perfection, "field 'tvBirthdayPerfection'", TextView.class);
    // One lookup serves both the btnFinishPerfection field and its listener; castView fails if the
    // view is not a Button.
    view = Utils.findRequiredView(source, R.id.btn_finish_perfection, "field 'btnFinishPerfection' and method 'onClick'");
    target.btnFinishPerfection = Utils.castView(view, R.id.btn_finish_perfection, "field 'btnFinishPerfection'", Button.class);
    btnFinishPerfectionView = view;
    // Debounced, so a click on any bound view is ignored until the main thread has handled the
    // previous one, and a double tap on finish calls onClick once.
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
    // The avatar row is clickable as a whole, so taps anywhere on it reach onClick with the row as
    // the view, not the image.
    view = Utils.findRequiredView(source, R.id.rl_headIcon_perfection, "method 'onClick'");
    rlHeadIconPerfectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Like the avatar row, the nickname row passes itself to onClick, so the activity tells the
    // rows apart by their ids.
    view = Utils.findRequiredView(source, R.id.rl_nickName_perfection, "method 'onClick'");
    rlNickNamePerfectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The sex row is bound for its click only, so any view type with this id is accepted.
    view = Utils.findRequiredView(source, R.id.rl_sex_perfection, "method 'onClick'");
    rlSexPerfectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The birthday row follows the same pattern, with its id as the only way onClick can recognise
    // it.
    view = Utils.findRequiredView(source, R.id.rl_birthday_perfection, "method 'onClick'");
    rlBirthdayPerfectionView = view;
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
    target.ivHeadIconPerfection = null;
    target.tvNickPerfection = null;
    target.tvSexPerfection = null;
    target.tvBirthdayPerfection = null;
    target.btnFinishPerfection = null;

    // Every stored view has its listener removed, so none can call target.onClick after unbind.
    llBackGuideView.setOnClickListener(null);
    llBackGuideView = null;
    rlHeadIconPerfectionView.setOnClickListener(null);
    rlHeadIconPerfectionView = null;
    rlNickNamePerfectionView.setOnClickListener(null);
    rlNickNamePerfectionView = null;
    rlSexPerfectionView.setOnClickListener(null);
    rlSexPerfectionView = null;
    rlBirthdayPerfectionView.setOnClickListener(null);
    rlBirthdayPerfectionView = null;
    btnFinishPerfectionView.setOnClickListener(null);
    btnFinishPerfectionView = null;

    // Nulling target marks this binding as used up for the check at the top of unbind.
    this.target = null;
  }
}
