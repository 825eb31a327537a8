/*
 * Looks up the six views of a GameHeroAdapter row holder by resource id and writes them into the
 * holder's fields. unbind() sets those same fields back to null and drops the target.
 */
package com.renvodex.eastjourney.game.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvodex.eastjourney.R;
import com.renvodex.eastjourney.view.CircleImageView;

public class GameHeroAdapter$ViewHolder_ViewBinding<T extends GameHeroAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public GameHeroAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.avatarImg = Utils.findRequiredViewAsType(source, R.id.avatar_img, "field 'avatarImg'", CircleImageView.class);
    target.nickNameTxt = Utils.findRequiredViewAsType(source, R.id.nick_name_txt, "field 'nickNameTxt'", TextView.class);
    // Field and id names differ here: gameNameTxt comes from game_title_txt and scoreTxt from
    // point_txt.
    target.gameNameTxt = Utils.findRequiredViewAsType(source, R.id.game_title_txt, "field 'gameNameTxt'", TextView.class);
    target.scoreTxt = Utils.findRequiredViewAsType(source, R.id.point_txt, "field 'scoreTxt'", TextView.class);
    // challengeTxt is taken as a TextView, while the other adapters' bindings read the same id as
    // a Button.
    target.challengeTxt = Utils.findRequiredViewAsType(source, R.id.challenge_txt, "field 'challengeTxt'", TextView.class);
    // Each lookup throws if the row lacks the id or the view has another type. The quoted field
    // name appears in that message.
    target.chuanzhitiaoLl = Utils.findRequiredViewAsType(source, R.id.chuanzhitiao_ll, "field 'chuanzhitiaoLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, because target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.avatarImg = null;
    target.nickNameTxt = null;
    target.gameNameTxt = null;
    target.scoreTxt = null;
    target.challengeTxt = null;
    target.chuanzhitiaoLl = null;

    this.target = null;
  }
}
