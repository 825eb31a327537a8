/*
 * Connects PlayGameActivity to its inflated layout. The constructor finds each required view under
 * source, casts it to the field's type and assigns it on the target. For the four clickable views
 * it also installs a DebouncingOnClickListener that forwards to target.onClick. Those four views
 * are kept in their own fields so unbind can later remove the listeners. unbind clears every bound
 * field, each listener and the target, and a second call throws IllegalStateException.
 */
package com.renvodex.eastjourney.game.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvodex.eastjourney.R;

public class PlayGameActivity_ViewBinding<T extends PlayGameActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can detach the click listener registered on this view.
   */
  private View view2131296516;

  private View view2131296563;

  private View view2131296438;

  private View view2131296411;

  @UiThread
  public PlayGameActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent under source. The text names the field and
    // method for that error message.
    view = Utils.findRequiredView(source, R.id.exit_game_img, "field 'mExitGameImg' and method 'onClick'");
    target.mExitGameImg = Utils.castView(view, R.id.exit_game_img, "field 'mExitGameImg'", ImageView.class);
    view2131296516 = view;
    // The debouncing listener ignores a click that comes too soon after another, then calls
    // doClick, which hands the view to onClick where its id picks the case.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These views get a field but no listener, so findRequiredViewAsType finds and casts them in
    // one step.
    target.mRankGameTxt = Utils.findRequiredViewAsType(source, R.id.rank_game_txt, "field 'mRankGameTxt'", TextView.class);
    target.mContinueGameTxt = Utils.findRequiredViewAsType(source, R.id.continue_game_txt, "field 'mContinueGameTxt'", TextView.class);
    target.mBottomNavigationLl = Utils.findRequiredViewAsType(source, R.id.bottom_navigation_ll, "field 'mBottomNavigationLl'", LinearLayout.class);
    target.mCloseGameTxt = Utils.findRequiredViewAsType(source, R.id.close_game_txt, "field 'mCloseGameTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.game_rank_ll, "field 'mGameRankLl' and method 'onClick'");
    target.mGameRankLl = Utils.castView(view, R.id.game_rank_ll, "field 'mGameRankLl'", LinearLayout.class);
    view2131296563 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.continue_game_ll, "field 'mContinueGameLl' and method 'onClick'");
    target.mContinueGameLl = Utils.castView(view, R.id.continue_game_ll, "field 'mContinueGameLl'", LinearLayout.class);
    view2131296438 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.close_game_ll, "field 'mCloseGameLl' and method 'onClick'");
    target.mCloseGameLl = Utils.castView(view, R.id.close_game_ll, "field 'mCloseGameLl'", LinearLayout.class);
    view2131296411 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mGameContainerLayout = Utils.findRequiredViewAsType(source, R.id.game_layout, "field 'mGameContainerLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, and the exception makes a repeat call fail loudly
    // instead of touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mExitGameImg = null;
    target.mRankGameTxt = null;
    target.mContinueGameTxt = null;
    target.mBottomNavigationLl = null;
    target.mCloseGameTxt = null;
    target.mGameRankLl = null;
    target.mContinueGameLl = null;
    target.mCloseGameLl = null;
    target.mGameContainerLayout = null;

    // Listeners are removed through the saved views, since the target's own fields were just
    // nulled.
    view2131296516.setOnClickListener(null);
    view2131296516 = null;
    view2131296563.setOnClickListener(null);
    view2131296563 = null;
    view2131296438.setOnClickListener(null);
    view2131296438 = null;
    view2131296411.setOnClickListener(null);
    view2131296411 = null;

    this.target = null;
  }
}
