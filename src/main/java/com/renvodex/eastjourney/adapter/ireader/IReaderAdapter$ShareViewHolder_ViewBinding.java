/*
 * Binds an IReaderAdapter.ShareViewHolder. It holds a book image, three recommendation slots and a
 * level area made of a RelativeLayout and a LinearLayout. Each slot has a user name, a comment, a
 * user icon and a LinearLayout. The constructor looks up all fifteen views in the source view and
 * stores them in the target, with no click bindings. unbind() sets every one of those fields back
 * to null before dropping the target, and a second call throws IllegalStateException.
 */
package com.renvodex.eastjourney.adapter.ireader;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvodex.eastjourney.R;

public class IReaderAdapter$ShareViewHolder_ViewBinding<T extends IReaderAdapter.ShareViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public IReaderAdapter$ShareViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.ivBookShare = Utils.findRequiredViewAsType(source, R.id.iv_book_share, "field 'ivBookShare'", ImageView.class);
    // The name and comment lookups come in pairs for slots 1 to 3; the icon and layout of each
    // slot are found further down.
    target.tvUserName1Share = Utils.findRequiredViewAsType(source, R.id.tv_userName1_share, "field 'tvUserName1Share'", TextView.class);
    target.tvComment1Share = Utils.findRequiredViewAsType(source, R.id.tv_comment1_share, "field 'tvComment1Share'", TextView.class);
    target.tvUserName2Share = Utils.findRequiredViewAsType(source, R.id.tv_userName2_share, "field 'tvUserName2Share'", TextView.class);
    target.tvComment2Share = Utils.findRequiredViewAsType(source, R.id.tv_comment2_share, "field 'tvComment2Share'", TextView.class);
    target.tvUserName3Share = Utils.findRequiredViewAsType(source, R.id.tv_userName3_share, "field 'tvUserName3Share'", TextView.class);
    target.tvComment3Share = Utils.findRequiredViewAsType(source, R.id.tv_comment3_share, "field 'tvComment3Share'", TextView.class);
    target.rlLevelShare = Utils.findRequiredViewAsType(source, R.id.rl_level_share, "field 'rlLevelShare'", RelativeLayout.class);
    target.llLevelIReader = Utils.findRequiredViewAsType(source, R.id.ll_level_iReader, "field 'llLevelIReader'", LinearLayout.class);
    // User icons for slots 1 to 3, in the same order as the names above.
    target.ivUserIcon1Ireader = Utils.findRequiredViewAsType(source, R.id.iv_userIcon1_ireader, "field 'ivUserIcon1Ireader'", ImageView.class);
    target.ivUserIcon2Ireader = Utils.findRequiredViewAsType(source, R.id.iv_userIcon2_ireader, "field 'ivUserIcon2Ireader'", ImageView.class);
    target.ivUserIcon3Ireader = Utils.findRequiredViewAsType(source, R.id.iv_userIcon3_ireader, "field 'ivUserIcon3Ireader'", ImageView.class);
    target.llRecomment1IReader = Utils.findRequiredViewAsType(source, R.id.ll_recomment1_ireader, "field 'llRecomment1IReader'", LinearLayout.class);
    target.llRecomment2IReader = Utils.findRequiredViewAsType(source, R.id.ll_recomment2_ireader, "field 'llRecomment2IReader'", LinearLayout.class);
    target.llRecomment3IReader = Utils.findRequiredViewAsType(source, R.id.ll_recomment3_ireader, "field 'llRecomment3IReader'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind(), so this check makes a repeat call fail loudly
    // instead of touching a released holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBookShare = null;
    target.tvUserName1Share = null;
    target.tvComment1Share = null;
    target.tvUserName2Share = null;
    target.tvComment2Share = null;
    target.tvUserName3Share = null;
    target.tvComment3Share = null;
    target.rlLevelShare = null;
    target.llLevelIReader = null;
    target.ivUserIcon1Ireader = null;
    target.ivUserIcon2Ireader = null;
    target.ivUserIcon3Ireader = null;
    target.llRecomment1IReader = null;
    target.llRecomment2IReader = null;
    target.llRecomment3IReader = null;

    // Cleared last so the guard above catches any later call.
    this.target = null;
  }
}
