/*
 * Binds the five row views of an order-record item to the matching OrderRecordAdapter.ViewHolder
 * fields by resource id, and clears them again. The constructor looks up each view in the given
 * root and keeps the target. unbind nulls every field and then the target, so each binding can be
 * cleared only once.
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

public class OrderRecordAdapter$ViewHolder_ViewBinding<T extends OrderRecordAdapter.ViewHolder>
  implements Unbinder
{
  /**
   * Held until unbind; a null value afterwards marks the binding as already cleared.
   */
  protected T target;
  
  @UiThread
  public OrderRecordAdapter$ViewHolder_ViewBinding(T target, View source)
  {
    this.target = target;
    // findRequiredViewAsType fails when the id is missing from source or the view is not of the
    // given class; the quoted field name is used in that error message.
    target.ivIconOrderRecord = Utils.findRequiredViewAsType(source, R.id.iv_icon_orderRecord, "field 'ivIconOrderRecord'", ImageView.class);
    target.tvTitleOrderRecord = Utils.findRequiredViewAsType(source, R.id.tv_title_orderRecord, "field 'tvTitleOrderRecord'", TextView.class);
    // The goodsNum and status fields are looked up as TextView, so the layout must hold text views
    // at these ids.
    target.ivGoodsNumOrderRecord = Utils.findRequiredViewAsType(source, R.id.iv_goodsNum_orderRecord, "field 'ivGoodsNumOrderRecord'", TextView.class);
    target.ivStatusOrderRecord = Utils.findRequiredViewAsType(source, R.id.iv_status_orderRecord, "field 'ivStatusOrderRecord'", TextView.class);
    target.tvPriceOrderRecord = Utils.findRequiredViewAsType(source, R.id.tv_price_orderRecord, "field 'tvPriceOrderRecord'", TextView.class);
  }
  
  @Override
  @CallSuper
  public void unbind()
  {
    T target = this.target;
    // A second unbind call throws instead of passing silently.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    target.ivIconOrderRecord = null;
    target.tvTitleOrderRecord = null;
    target.ivGoodsNumOrderRecord = null;
    target.ivStatusOrderRecord = null;
    target.tvPriceOrderRecord = null;
    this.target = null;
  }
}
