/*
 * Binds a GameHomeActivity's view fields to views found under a root view and sends clicks on six
 * views to the activity's onClick(View). The constructor looks up each required id, casts it to
 * the field's type, and keeps the six clickable views in private fields so their listeners can be
 * removed later. unbind undoes this in reverse: it nulls the activity's fields, detaches the
 * listeners, then drops the target. Create it once on the UI thread, after the activity's layout
 * holds all these ids. Call unbind at most once, because a second call throws.
 */
package com.renvodex.eastjourney.game.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvodex.eastjourney.R;
import com.renvodex.eastjourney.view.MyBanner;

public class GameHomeActivity_ViewBinding<T extends GameHomeActivity> implements Unbinder {
  /**
   * The bound activity. unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  protected T target;

  /**
   * Keeps the raw clickable view so unbind can detach its listener. The activity's typed field is
   * nulled separately.
   */
  private View showMoreBattleGamesView;

  private View showMoreGamesView;

  private View llBackGuideView;

  private View battleGameLlView;

  private View singleGameLlView;

  private View takePartInImgView;

  /**
   * Each lookup fails if its id is missing from source or the view has the wrong type. The quoted
   * string names the field or method in ButterKnife's error, so every id listed must exist in the
   * inflated layout.
   */
  @UiThread
  public GameHomeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mGameBanner = Utils.findRequiredViewAsType(source, R.id.game_banner, "field 'mGameBanner'", MyBanner.class);
    target.popularBattleGameTxt = Utils.findRequiredViewAsType(source, R.id.popular_battle_game_txt, "field 'popularBattleGameTxt'", TextView.class);
    // One lookup serves both the typed field and the click listener, which is why its description
    // names both.
    View view = Utils.findRequiredView(source, R.id.show_more_battle_games, "field 'mShowMoreBattleGames' and method 'onClick'");
    target.mShowMoreBattleGames = Utils.castView(view, R.id.show_more_battle_games, "field 'mShowMoreBattleGames'", TextView.class);
    showMoreBattleGamesView = view;
    // All six listeners call the same target.onClick(View), so the activity must tell the sources
    // apart by the id of p0. The debouncing base class ignores a click that arrives while an
    // earlier debounced click is still pending.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mPopularBattleGameLl = Utils.findRequiredViewAsType(source, R.id.popular_battle_game_ll, "field 'mPopularBattleGameLl'", LinearLayout.class);
    target.mPopularBattleGameGv = Utils.findRequiredViewAsType(source, R.id.popular_battle_game_gv, "field 'mPopularBattleGameGv'", GridView.class);
    target.mPlayingGameTitleTxt = Utils.findRequiredViewAsType(source, R.id.playing_game_title_txt, "field 'mPlayingGameTitleTxt'", TextView.class);
    target.mPlayingGameTitleLl = Utils.findRequiredViewAsType(source, R.id.playing_game_title_ll, "field 'mPlayingGameTitleLl'", LinearLayout.class);
    target.mPlayingGameLv = Utils.findRequiredViewAsType(source, R.id.playing_game_lv, "field 'mPlayingGameLv'", ListView.class);
    target.topPowerListTxt = Utils.findRequiredViewAsType(source, R.id.top_power_list_txt, "field 'topPowerListTxt'", TextView.class);
    target.gameMainLl = Utils.findRequiredViewAsType(source, R.id.game_main_ll, "field 'gameMainLl'", LinearLayout.class);
    target.popularSingleGameLlTxt = Utils.findRequiredViewAsType(source, R.id.popular_single_game_ll_txt, "field 'popularSingleGameLlTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.show_more_games, "field 'mShowMoreSingleGames' and method 'onClick'");
    target.mShowMoreSingleGames = Utils.castView(view, R.id.show_more_games, "field 'mShowMoreSingleGames'", TextView.class);
    showMoreGamesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mPopularSingleGameLl = Utils.findRequiredViewAsType(source, R.id.popular_single_game_ll, "field 'mPopularSingleGameLl'", LinearLayout.class);
    target.mPopularSingleGameGv = Utils.findRequiredViewAsType(source, R.id.popular_single_game_gv, "field 'mPopularSingleGameGv'", GridView.class);
    target.tvGuide = Utils.findRequiredViewAsType(source, R.id.tv_guide, "field 'tvGuide'", TextView.class);
    target.ivBackGuide = Utils.findRequiredViewAsType(source, R.id.iv_back_guide, "field 'ivBackGuide'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_back_guide, "field 'llBackGuide' and method 'onClick'");
    target.llBackGuide = Utils.castView(view, R.id.ll_back_guide, "field 'llBackGuide'", LinearLayout.class);
    llBackGuideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.ivBookcrackTitlebar = Utils.findRequiredViewAsType(source, R.id.iv_bookcrack_titlebar, "field 'ivBookcrackTitlebar'", ImageView.class);
    target.battleGameTxt = Utils.findRequiredViewAsType(source, R.id.battle_game_txt, "field 'battleGameTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.battle_game_ll, "field 'battleGameLl' and method 'onClick'");
    target.battleGameLl = Utils.castView(view, R.id.battle_game_ll, "field 'battleGameLl'", LinearLayout.class);
    battleGameLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.singleGameTxt = Utils.findRequiredViewAsType(source, R.id.single_game_txt, "field 'singleGameTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.single_game_ll, "field 'singleGameLl' and method 'onClick'");
    target.singleGameLl = Utils.castView(view, R.id.single_game_ll, "field 'singleGameLl'", LinearLayout.class);
    singleGameLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The id here is game_hero_lv, not a power-list id. Renaming either side in the layout or the
    // activity breaks this lookup.
    target.mPowerListLv = Utils.findRequiredViewAsType(source, R.id.game_hero_lv, "field 'mPowerListLv'", ListView.class);
    target.gameMainSw = Utils.findRequiredViewAsType(source, R.id.game_main_sw, "field 'gameMainSw'", ScrollView.class);
    // This view gets a listener but no activity field, so unbind only detaches its listener.
    view = Utils.findRequiredView(source, R.id.take_part_in_img, "method 'onClick'");
    takePartInImgView = view;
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
    // This rejects a repeat call. It works because this.target is cleared at the very end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mGameBanner = null;
    target.popularBattleGameTxt = null;
    target.mShowMoreBattleGames = null;
    target.mPopularBattleGameLl = null;
    target.mPopularBattleGameGv = null;
    target.mPlayingGameTitleTxt = null;
    target.mPlayingGameTitleLl = null;
    target.mPlayingGameLv = null;
    target.topPowerListTxt = null;
    target.gameMainLl = null;
    target.popularSingleGameLlTxt = null;
    target.mShowMoreSingleGames = null;
    target.mPopularSingleGameLl = null;
    target.mPopularSingleGameGv = null;
    target.tvGuide = null;
    target.ivBackGuide = null;
    target.llBackGuide = null;
    target.tvCancel = null;
    target.ivBookcrackTitlebar = null;
    target.battleGameTxt = null;
    target.battleGameLl = null;
    target.singleGameTxt = null;
    target.singleGameLl = null;
    target.mPowerListLv = null;
    target.gameMainSw = null;

    // The anonymous listeners hold the final target, so leaving them attached would keep the
    // activity reachable from its views after unbind.
    showMoreBattleGamesView.setOnClickListener(null);
    showMoreBattleGamesView = null;
    showMoreGamesView.setOnClickListener(null);
    showMoreGamesView = null;
    llBackGuideView.setOnClickListener(null);
    llBackGuideView = null;
    battleGameLlView.setOnClickListener(null);
    battleGameLlView = null;
    singleGameLlView.setOnClickListener(null);
    singleGameLlView = null;
    takePartInImgView.setOnClickListener(null);
    takePartInImgView = null;

    // Cleared last, so that any failure above leaves target set.
    this.target = null;
  }
}
