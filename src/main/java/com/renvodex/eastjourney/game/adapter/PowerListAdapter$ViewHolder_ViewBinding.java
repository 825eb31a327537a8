/*
 * Looks up the four views of a PowerListAdapter row holder by resource id and stores them in the
 * holder's fields. unbind() nulls those fields and drops the target.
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

public class PowerListAdapter$ViewHolder_ViewBinding<T extends PowerListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public PowerListAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.avatarImg = Utils.findRequiredViewAsType(source, R.id.avatar_img, "field 'avatarImg'", CircleImageView.class);
    target.nickNameTxt = Utils.findRequiredViewAsType(source, R.id.nick_name_txt, "field 'nickNameTxt'", TextView.class);
    target.gameNameTxt = Utils.findRequiredViewAsType(source, R.id.game_title_txt, "field 'gameNameTxt'", TextView.class);
    // challengeTxt is cast to Button, so the challenge_txt view in the row must be a Button. Like
    // each lookup here, it throws if the id is missing.
    target.challengeTxt = Utils.findRequiredViewAsType(source, R.id.challenge_txt, "field 'challengeTxt'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.avatarImg = null;
    target.nickNameTxt = null;
    target.gameNameTxt = null;
    target.challengeTxt = null;

    this.target = null;
  }
}
