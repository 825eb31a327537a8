/*
 * Binds GamePlayerInfoActivity's 25 view fields to views found under a root view. It attaches one
 * debouncing click listener to the ll_back_guide view, which calls the activity's no-argument
 * onClick(). The constructor must run on the UI thread after the layout containing every listed id
 * is set, because each lookup is required. unbind nulls all 25 fields, detaches the listener and
 * clears target, in that order. A second call throws, since target is then null.
 */
package com.renvodex.eastjourney.game.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvodex.eastjourney.R;
import com.renvodex.eastjourney.view.CircleImageView;
import com.renvodex.eastjourney.view.RoundRectImageView;

public class GamePlayerInfoActivity_ViewBinding<T extends GamePlayerInfoActivity> implements Unbinder {
  /**
   * The bound activity. Being null after unbind is what marks the bindings as already cleared.
   */
  protected T target;

  /**
   * Held only so unbind can remove the listener it owns. The activity's llBackGuide field is
   * nulled on its own.
   */
  private View llBackGuideView;

  /**
   * Any id missing from source, or a view of a different class than the field expects, fails here,
   * naming the field from the quoted description.
   */
  @UiThread
  public GamePlayerInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.tvGuide = Utils.findRequiredViewAsType(source, R.id.tv_guide, "field 'tvGuide'", TextView.class);
    target.ivBackGuide = Utils.findRequiredViewAsType(source, R.id.iv_back_guide, "field 'ivBackGuide'", ImageView.class);
    // A single lookup supplies both the LinearLayout field and the listener, hence the combined
    // description.
    View view = Utils.findRequiredView(source, R.id.ll_back_guide, "field 'llBackGuide' and method 'onClick'");
    target.llBackGuide = Utils.castView(view, R.id.ll_back_guide, "field 'llBackGuide'", LinearLayout.class);
    llBackGuideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is ignored because the activity's handler takes no arguments. Every
        // click that passes the debounce simply finishes the activity.
        target.onClick();
      }
    });
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.ivBookcrackTitlebar = Utils.findRequiredViewAsType(source, R.id.iv_bookcrack_titlebar, "field 'ivBookcrackTitlebar'", ImageView.class);
    target.tvChatInfoTitlebar = Utils.findRequiredViewAsType(source, R.id.tv_chatInfo_titlebar, "field 'tvChatInfoTitlebar'", TextView.class);
    target.titleBarLayout = Utils.findRequiredViewAsType(source, R.id.title_bar_layout, "field 'titleBarLayout'", RelativeLayout.class);
    // The layout's player_img view must be a CircleImageView, or the cast check fails with the
    // 'playerImg' description.
    target.playerImg = Utils.findRequiredViewAsType(source, R.id.player_img, "field 'playerImg'", CircleImageView.class);
    target.userAccountTxt = Utils.findRequiredViewAsType(source, R.id.user_account_txt, "field 'userAccountTxt'", TextView.class);
    target.userNickNameTxt = Utils.findRequiredViewAsType(source, R.id.user_nick_name_txt, "field 'userNickNameTxt'", TextView.class);
    target.birthdayTxt = Utils.findRequiredViewAsType(source, R.id.birthday_txt, "field 'birthdayTxt'", TextView.class);
    target.constellationTxt = Utils.findRequiredViewAsType(source, R.id.constellation_txt, "field 'constellationTxt'", TextView.class);
    target.locationTxt = Utils.findRequiredViewAsType(source, R.id.location_txt, "field 'locationTxt'", TextView.class);
    // The four game rows follow one pattern, a RoundRectImageView logo plus name and score text
    // views, each with its own id.
    target.game1LogoImg = Utils.findRequiredViewAsType(source, R.id.game1_logo_img, "field 'game1LogoImg'", RoundRectImageView.class);
    target.game1NameTxt = Utils.findRequiredViewAsType(source, R.id.game1_name_txt, "field 'game1NameTxt'", TextView.class);
    target.game1ScoreTxt = Utils.findRequiredViewAsType(source, R.id.game1_score_txt, "field 'game1ScoreTxt'", TextView.class);
    target.game2LogoImg = Utils.findRequiredViewAsType(source, R.id.game2_logo_img, "field 'game2LogoImg'", RoundRectImageView.class);
    target.game2NameTxt = Utils.findRequiredViewAsType(source, R.id.game2_name_txt, "field 'game2NameTxt'", TextView.class);
    target.game2ScoreTxt = Utils.findRequiredViewAsType(source, R.id.game2_score_txt, "field 'game2ScoreTxt'", TextView.class);
    target.game3LogoImg = Utils.findRequiredViewAsType(source, R.id.game3_logo_img, "field 'game3LogoImg'", RoundRectImageView.class);
    target.game3NameTxt = Utils.findRequiredViewAsType(source, R.id.game3_name_txt, "field 'game3NameTxt'", TextView.class);
    target.game3ScoreTxt = Utils.findRequiredViewAsType(source, R.id.game3_score_txt, "field 'game3ScoreTxt'", TextView.class);
    target.game4LogoImg = Utils.findRequiredViewAsType(source, R.id.game4_logo_img, "field 'game4LogoImg'", RoundRectImageView.class);
    target.game4NameTxt = Utils.findRequiredViewAsType(source, R.id.game4_name_txt, "field 'game4NameTxt'", TextView.class);
    target.game4ScoreTxt = Utils.findRequiredViewAsType(source, R.id.game4_score_txt, "field 'game4ScoreTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeat call lands here, since target is cleared last on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvGuide = null;
    target.ivBackGuide = null;
    target.llBackGuide = null;
    target.tvCancel = null;
    target.ivBookcrackTitlebar = null;
    target.tvChatInfoTitlebar = null;
    target.titleBarLayout = null;
    target.playerImg = null;
    target.userAccountTxt = null;
    target.userNickNameTxt = null;
    target.birthdayTxt = null;
    target.constellationTxt = null;
    target.locationTxt = null;
    target.game1LogoImg = null;
    target.game1NameTxt = null;
    target.game1ScoreTxt = null;
    target.game2LogoImg = null;
    target.game2NameTxt = null;
    target.game2ScoreTxt = null;
    target.game3LogoImg = null;
    target.game3NameTxt = null;
    target.game3ScoreTxt = null;
    target.game4LogoImg = null;
    target.game4NameTxt = null;
    target.game4ScoreTxt = null;

    // Detached so the anonymous listener, which holds target, no longer keeps the activity
    // reachable from the view.
    llBackGuideView.setOnClickListener(null);
    llBackGuideView = null;

    this.target = null;
  }
}
