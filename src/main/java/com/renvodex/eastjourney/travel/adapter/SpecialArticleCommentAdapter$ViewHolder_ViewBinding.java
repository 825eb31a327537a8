/*
 * Connects a SpecialArticleCommentAdapter.ViewHolder to the avatar, user name, date and comment
 * text views of one comment row by id. unbind nulls all four fields and the target, and throws
 * IllegalStateException if they are already cleared.
 */
package com.renvodex.eastjourney.travel.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvodex.eastjourney.R;
import com.renvodex.eastjourney.view.CircleImageView;

public class SpecialArticleCommentAdapter$ViewHolder_ViewBinding<T extends SpecialArticleCommentAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public SpecialArticleCommentAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if user_Icon_img is missing or is not a CircleImageView, naming the field in the
    // message.
    target.mUserIconCircleImg = Utils.findRequiredViewAsType(source, R.id.user_Icon_img, "field 'mUserIconCircleImg'", CircleImageView.class);
    target.mUserNameTxt = Utils.findRequiredViewAsType(source, R.id.user_name_txt, "field 'mUserNameTxt'", TextView.class);
    target.mCommitDateTxt = Utils.findRequiredViewAsType(source, R.id.commit_date_txt, "field 'mCommitDateTxt'", TextView.class);
    target.mCommentContentTxt = Utils.findRequiredViewAsType(source, R.id.comment_content_txt, "field 'mCommentContentTxt'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A null target means the bindings were already cleared by an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mUserIconCircleImg = null;
    target.mUserNameTxt = null;
    target.mCommitDateTxt = null;
    target.mCommentContentTxt = null;

    this.target = null;
  }
}
