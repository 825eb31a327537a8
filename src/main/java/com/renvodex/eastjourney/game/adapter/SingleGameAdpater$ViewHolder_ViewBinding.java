/*
 * Binds the four views of one game list row into a SingleGameAdpater.ViewHolder and clears them
 * again. The constructor looks up each view by id in the inflated row and casts it into the
 * holder's field. unbind nulls the same fields and then drops the target.
 */
package com.renvodex.eastjourney.game.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvodex.eastjourney.R;
import com.renvodex.eastjourney.view.RoundRectImageView;

public class SingleGameAdpater$ViewHolder_ViewBinding<T extends SingleGameAdpater.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public SingleGameAdpater$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception if the id is absent from the row layout or
    // the view has another type. A layout change that renames an id therefore fails here, when the
    // row is bound.
    target.gameLogoImg = Utils.findRequiredViewAsType(source, R.id.game_logo_img, "field 'gameLogoImg'", RoundRectImageView.class);
    target.gameNameTxt = Utils.findRequiredViewAsType(source, R.id.game_title_txt, "field 'gameNameTxt'", TextView.class);
    target.playCountTxt = Utils.findRequiredViewAsType(source, R.id.game_play_count_txt, "field 'playCountTxt'", TextView.class);
    target.heroTxt = Utils.findRequiredViewAsType(source, R.id.hero_txt, "field 'heroTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call reaches this check, because the first call sets target to null below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.gameLogoImg = null;
    target.gameNameTxt = null;
    target.playCountTxt = null;
    target.heroTxt = null;

    this.target = null;
  }
}
