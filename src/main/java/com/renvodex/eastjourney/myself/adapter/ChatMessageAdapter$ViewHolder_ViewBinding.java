/*
 * Fills the six view fields of a ChatMessageAdapter row holder from the row view, and nulls them
 * on unbind. The adapter's ViewHolder constructor triggers this through ButterKnife.bind, so every
 * row inflated from item_chat_message must contain all six ids or binding throws.
 */
package com.renvodex.eastjourney.myself.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvodex.eastjourney.R;

public class ChatMessageAdapter$ViewHolder_ViewBinding<T extends ChatMessageAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ChatMessageAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mFromAvatar = Utils.findRequiredViewAsType(source, R.id.headIcon_img_chat_message, "field 'mFromAvatar'", ImageView.class);
    target.mSexImg = Utils.findRequiredViewAsType(source, R.id.sex_img_chat_message, "field 'mSexImg'", ImageView.class);
    target.mUnreadNumTxt = Utils.findRequiredViewAsType(source, R.id.unreadNum_txt_chat_message, "field 'mUnreadNumTxt'", TextView.class);
    target.mNickNameTxt = Utils.findRequiredViewAsType(source, R.id.nickName_txt_chat_message, "field 'mNickNameTxt'", TextView.class);
    target.mLastTimeChatTxt = Utils.findRequiredViewAsType(source, R.id.lastTime_txt_chat_message, "field 'mLastTimeChatTxt'", TextView.class);
    // The field named for a signature is bound to the last-content view; the adapter writes the
    // contact's signature into it.
    target.mSignaturTxt = Utils.findRequiredViewAsType(source, R.id.lastContent_txt_chat_message, "field 'mSignaturTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // After the first unbind the target is null, so a repeat call throws rather than acting on
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mFromAvatar = null;
    target.mSexImg = null;
    target.mUnreadNumTxt = null;
    target.mNickNameTxt = null;
    target.mLastTimeChatTxt = null;
    target.mSignaturTxt = null;

    this.target = null;
  }
}
