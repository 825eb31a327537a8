/*
 * Connects a SpecialAdapter.ViewHolder to the image and three text views of one inflated row by
 * id, and detaches them again. unbind nulls each field and the target, so a second call throws
 * IllegalStateException.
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

public class SpecialAdapter$ViewHolder_ViewBinding<T extends SpecialAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public SpecialAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // These ids are the same special_article ones SpecialArticleAdapter binds. Each lookup throws
    // if the view is absent or of the wrong type, and names the field in the message.
    target.ivIconItemZhuanti = Utils.findRequiredViewAsType(source, R.id.special_article_head_img, "field 'ivIconItemZhuanti'", ImageView.class);
    target.tvTypeItemZhuanti = Utils.findRequiredViewAsType(source, R.id.special_article_type_txt, "field 'tvTypeItemZhuanti'", TextView.class);
    target.tvTitleItemZhuanti = Utils.findRequiredViewAsType(source, R.id.special_article_title_txt, "field 'tvTitleItemZhuanti'", TextView.class);
    target.tvContentItemZhuanti = Utils.findRequiredViewAsType(source, R.id.special_article_intro_txt, "field 'tvContentItemZhuanti'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran; the exception stops a second clear.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivIconItemZhuanti = null;
    target.tvTypeItemZhuanti = null;
    target.tvTitleItemZhuanti = null;
    target.tvContentItemZhuanti = null;

    this.target = null;
  }
}
