/*
 * Looks up the five views of a PlayingAdapter row holder by resource id and writes them into the
 * holder. unbind() nulls the same fields and drops the target.
 */
package com.renvodex.eastjourney.game.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvodex.eastjourney.R;
import com.renvodex.eastjourney.view.CircleImageView;

public class PlayingAdapter$ViewHolder_ViewBinding<T extends PlayingAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public PlayingAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.avatarImg = Utils.findRequiredViewAsType(source, R.id.avatar_img, "field 'avatarImg'", CircleImageView.class);
    target.nickNameTxt = Utils.findRequiredViewAsType(source, R.id.nick_name_txt, "field 'nickNameTxt'", TextView.class);
    target.gameNameTxt = Utils.findRequiredViewAsType(source, R.id.game_title_txt, "field 'gameNameTxt'", TextView.class);
    // pointTxt uses the game_point_txt id. If the inflated row lacks it, construction throws.
    target.pointTxt = Utils.findRequiredViewAsType(source, R.id.game_point_txt, "field 'pointTxt'", TextView.class);
    // challengeTxt is cast to Button here, so the view at challenge_txt must be a Button or a
    // subclass of it.
    target.challengeTxt = Utils.findRequiredViewAsType(source, R.id.challenge_txt, "field 'challengeTxt'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind again throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.avatarImg = null;
    target.nickNameTxt = null;
    target.gameNameTxt = null;
    target.pointTxt = null;
    target.challengeTxt = null;

    this.target = null;
  }
}
