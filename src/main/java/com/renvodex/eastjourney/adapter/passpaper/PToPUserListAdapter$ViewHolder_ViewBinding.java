/*
 * Connects the six views of an item_young row to the fields of PToPUserListAdapter.ViewHolder. The
 * constructor looks up each view by id under the source view, failing if one is missing or has the
 * wrong type. unbind nulls every field and then the held target, so a second call throws.
 */
package com.renvodex.eastjourney.adapter.passpaper;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvodex.eastjourney.R;

public class PToPUserListAdapter$ViewHolder_ViewBinding<T extends PToPUserListAdapter.ViewHolder> implements Unbinder {
  /**
   * Non-null between construction and unbind; null marks the bindings as cleared.
   */
  protected T target;

  @UiThread
  public PToPUserListAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted field name appears in the exception if the id is absent or the view is not an
    // ImageView.
    target.ivHeadIconItemYoung = Utils.findRequiredViewAsType(source, R.id.iv_headIcon_item_young, "field 'ivHeadIconItemYoung'", ImageView.class);
    target.tvTitleItemYoung = Utils.findRequiredViewAsType(source, R.id.tv_title_item_young, "field 'tvTitleItemYoung'", TextView.class);
    target.ivSexItemYoung = Utils.findRequiredViewAsType(source, R.id.iv_sex_item_young, "field 'ivSexItemYoung'", ImageView.class);
    target.tvInfoItemYoung = Utils.findRequiredViewAsType(source, R.id.tv_info_item_young, "field 'tvInfoItemYoung'", TextView.class);
    target.ivChatItemYoung = Utils.findRequiredViewAsType(source, R.id.iv_chat_item_young, "field 'ivChatItemYoung'", ImageView.class);
    target.rlChatItemYoung = Utils.findRequiredViewAsType(source, R.id.rl_chat_item_young, "field 'rlChatItemYoung'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Detects a repeated unbind, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivHeadIconItemYoung = null;
    target.tvTitleItemYoung = null;
    target.ivSexItemYoung = null;
    target.tvInfoItemYoung = null;
    target.ivChatItemYoung = null;
    target.rlChatItemYoung = null;

    // Clearing the target last is what lets the check above reject a later call.
    this.target = null;
  }
}
