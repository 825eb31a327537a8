/*
 * Connects the six views of a chat message row to the fields of MessageAdapter.ViewHolder, and
 * later disconnects them. The constructor finds each view by id under the source view and assigns
 * it to the matching holder field. unbind sets every field and the held target to null, so it can
 * be called only once.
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

public class MessageAdapter$ViewHolder_ViewBinding<T extends MessageAdapter.ViewHolder> implements Unbinder {
  /**
   * Holds the holder until unbind. Afterwards it is null, which unbind checks to detect a second
   * call.
   */
  protected T target;

  @UiThread
  public MessageAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent under source or the view has another type.
    // The quoted text names the field in that error.
    target.ivLeftHeadiconItemChatRoom = Utils.findRequiredViewAsType(source, R.id.iv_left_headicon_item_chatRoom, "field 'ivLeftHeadiconItemChatRoom'", ImageView.class);
    target.tvLeftmsgItemChatRoom = Utils.findRequiredViewAsType(source, R.id.tv_leftmsg_item_chatRoom, "field 'tvLeftmsgItemChatRoom'", TextView.class);
    target.llLeftItemChatRoom = Utils.findRequiredViewAsType(source, R.id.ll_left_item_chatRoom, "field 'llLeftItemChatRoom'", RelativeLayout.class);
    target.tvRightmsgItemChatRoom = Utils.findRequiredViewAsType(source, R.id.tv_rightmsg_item_chatRoom, "field 'tvRightmsgItemChatRoom'", TextView.class);
    target.ivRightHeadiconItemChatRoom = Utils.findRequiredViewAsType(source, R.id.iv_right_headicon_item_chatRoom, "field 'ivRightHeadiconItemChatRoom'", ImageView.class);
    target.llRightItemChatRoom = Utils.findRequiredViewAsType(source, R.id.ll_right_item_chatRoom, "field 'llRightItemChatRoom'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind fails here because the target was set to null at the end of the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivLeftHeadiconItemChatRoom = null;
    target.tvLeftmsgItemChatRoom = null;
    target.llLeftItemChatRoom = null;
    target.tvRightmsgItemChatRoom = null;
    target.ivRightHeadiconItemChatRoom = null;
    target.llRightItemChatRoom = null;

    // Dropping the holder also releases the view references, so nothing outlives the row.
    this.target = null;
  }
}
