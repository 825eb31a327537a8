/*
 * Binds a FashionAdapter.ViewHolder to its cell view: the constructor fills the cover image, name
 * and price fields from the source view, and unbind() sets them back to null and drops the target.
 */
package com.renvodex.eastjourney.adapter.ireader;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvodex.eastjourney.R;

public class FashionAdapter$ViewHolder_ViewBinding<T extends FashionAdapter.ViewHolder> implements Unbinder {
  /**
   * Null once unbind() has run.
   */
  protected T target;

  @UiThread
  public FashionAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.ivMagazineIconFashion = Utils.findRequiredViewAsType(source, R.id.iv_magazineIcon_fashion, "field 'ivMagazineIconFashion'", ImageView.class);
    target.tvMagazineNameFashion = Utils.findRequiredViewAsType(source, R.id.tv_magazineName_fashion, "field 'tvMagazineNameFashion'", TextView.class);
    target.tvPriceFashion = Utils.findRequiredViewAsType(source, R.id.tv_price_fashion, "field 'tvPriceFashion'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // After the first unbind() target is null, so a repeat call fails here with
    // IllegalStateException instead of touching a released holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivMagazineIconFashion = null;
    target.tvMagazineNameFashion = null;
    target.tvPriceFashion = null;

    this.target = null;
  }
}
