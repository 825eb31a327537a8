/*
 * Connects a PublishTopicReplyAdapter.ViewHolder to the two image views of one inflated row by id,
 * and detaches them again in unbind, which may run only once.
 */
package com.renvodex.eastjourney.travel.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvodex.eastjourney.R;

public class PublishTopicReplyAdapter$ViewHolder_ViewBinding<T extends PublishTopicReplyAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public PublishTopicReplyAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws if the id is absent or the view is not an ImageView; the
    // quoted field name goes into that error message.
    target.ivIconItemRelease = Utils.findRequiredViewAsType(source, R.id.iv_icon_item_release, "field 'ivIconItemRelease'", ImageView.class);
    target.deleteImg = Utils.findRequiredViewAsType(source, R.id.delete_img, "field 'deleteImg'", ImageView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivIconItemRelease = null;
    target.deleteImg = null;

    this.target = null;
  }
}
