/*
 * Binds a FreeTaxViewHolder's icon, style, detail and card fields to the views found under its
 * item view. unbind clears those four fields and the stored target. A second unbind call throws.
 */
package com.renvodex.eastjourney.adapter.freetax;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvodex.eastjourney.R;

public class FreeTaxAdapter$FreeTaxViewHolder_ViewBinding<T extends FreeTaxAdapter.FreeTaxViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public FreeTaxAdapter$FreeTaxViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.ivGoodsIconFreeTax = Utils.findRequiredViewAsType(source, R.id.iv_goodsIcon_freeTax, "field 'ivGoodsIconFreeTax'", ImageView.class);
    target.tvGoodsStyleFreeTax = Utils.findRequiredViewAsType(source, R.id.tv_goodsStyle_freeTax, "field 'tvGoodsStyleFreeTax'", TextView.class);
    target.tvGoodsDetailFreeTax = Utils.findRequiredViewAsType(source, R.id.tv_goodsDetail_freeTax, "field 'tvGoodsDetailFreeTax'", TextView.class);
    target.cardview = Utils.findRequiredViewAsType(source, R.id.cardview, "field 'cardview'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so the repeat call fails.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivGoodsIconFreeTax = null;
    target.tvGoodsStyleFreeTax = null;
    target.tvGoodsDetailFreeTax = null;
    target.cardview = null;

    this.target = null;
  }
}
