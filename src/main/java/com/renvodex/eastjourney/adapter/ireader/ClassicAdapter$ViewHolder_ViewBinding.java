/*
 * Binds the cover, name, price and level-row views of a classic-book row holder by id. Any missing
 * or wrongly typed view makes the constructor fail. unbind nulls all four fields and then the
 * holder reference, so the bindings can be released only once.
 */
package com.renvodex.eastjourney.adapter.ireader;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvodex.eastjourney.R;

public class ClassicAdapter$ViewHolder_ViewBinding<T extends ClassicAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ClassicAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // The field-name text is used to describe the failure when a lookup fails.
    target.ivBookIconClassic = Utils.findRequiredViewAsType(source, R.id.iv_bookIcon_classic, "field 'ivBookIconClassic'", ImageView.class);
    target.ivBookNameClassic = Utils.findRequiredViewAsType(source, R.id.iv_bookName_classic, "field 'ivBookNameClassic'", TextView.class);
    target.ivPriceClassic = Utils.findRequiredViewAsType(source, R.id.iv_price_classic, "field 'ivPriceClassic'", TextView.class);
    target.llLevelClassic = Utils.findRequiredViewAsType(source, R.id.ll_level_classic, "field 'llLevelClassic'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, because the first one leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBookIconClassic = null;
    target.ivBookNameClassic = null;
    target.ivPriceClassic = null;
    target.llLevelClassic = null;

    // After this, any further unbind throws.
    this.target = null;
  }
}
