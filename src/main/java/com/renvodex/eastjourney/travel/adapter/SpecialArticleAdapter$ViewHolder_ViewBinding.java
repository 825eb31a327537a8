/*
 * Connects a SpecialArticleAdapter.ViewHolder to the head image and the intro, title and type text
 * views of one row, each looked up by id in the inflated layout. unbind sets every bound field and
 * the kept target to null, and a second call throws IllegalStateException.
 */
package com.renvodex.eastjourney.travel.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvodex.eastjourney.R;

public class SpecialArticleAdapter$ViewHolder_ViewBinding<T extends SpecialArticleAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public SpecialArticleAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the requested class.
    target.specialArticleHeadImg = Utils.findRequiredViewAsType(source, R.id.special_article_head_img, "field 'specialArticleHeadImg'", ImageView.class);
    target.specialArticleIntroTxt = Utils.findRequiredViewAsType(source, R.id.special_article_intro_txt, "field 'specialArticleIntroTxt'", TextView.class);
    target.specialArticleTitleTxt = Utils.findRequiredViewAsType(source, R.id.special_article_title_txt, "field 'specialArticleTitleTxt'", TextView.class);
    target.specialArticleTypeTxt = Utils.findRequiredViewAsType(source, R.id.special_article_type_txt, "field 'specialArticleTypeTxt'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice, since target is nulled at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.specialArticleHeadImg = null;
    target.specialArticleIntroTxt = null;
    target.specialArticleTitleTxt = null;
    target.specialArticleTypeTxt = null;

    this.target = null;
  }
}
