/*
 * Binds the four views of a GameEventAdapter row holder by resource id, and later releases them.
 * The constructor looks each view up inside the row view and writes it into the matching holder
 * field. unbind() nulls those fields and drops the target.
 */
package com.renvodex.eastjourney.game.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvodex.eastjourney.R;

public class GameEventAdapter$ViewHolder_ViewBinding<T extends GameEventAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public GameEventAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if source lacks the id or the view has a different type. The
    // quoted field name is used in that error message.
    target.eventImg = Utils.findRequiredViewAsType(source, R.id.event_img, "field 'eventImg'", ImageView.class);
    target.eventTitleTxt = Utils.findRequiredViewAsType(source, R.id.event_title_txt, "field 'eventTitleTxt'", TextView.class);
    target.gameTitleTxt = Utils.findRequiredViewAsType(source, R.id.game_title_txt, "field 'gameTitleTxt'", TextView.class);
    target.eventTimeTxt = Utils.findRequiredViewAsType(source, R.id.event_time_txt, "field 'eventTimeTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.eventImg = null;
    target.eventTitleTxt = null;
    target.gameTitleTxt = null;
    target.eventTimeTxt = null;

    this.target = null;
  }
}
