/*
 * Binds and clears the five views of a book row holder: cover image, name and price text, the
 * clickable row, and the row that holds the level stars. The constructor looks up each field by id
 * in the inflated row, and a missing view or one of the wrong type fails there. unbind sets every
 * field to null and then drops the holder reference.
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

public class BookShowAdapter$BookViewHolder_ViewBinding<T extends BookShowAdapter.BookViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public BookShowAdapter$BookViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup passes the field's name so that a failure can name the field it could not fill.
    target.ivBookIconClassic = Utils.findRequiredViewAsType(source, R.id.iv_bookIcon_item_bookshow, "field 'ivBookIconClassic'", ImageView.class);
    target.ivBookNameClassic = Utils.findRequiredViewAsType(source, R.id.iv_bookName_item_bookshow, "field 'ivBookNameClassic'", TextView.class);
    target.ivPriceClassic = Utils.findRequiredViewAsType(source, R.id.iv_price_item_bookshow, "field 'ivPriceClassic'", TextView.class);
    target.llItemBookShow = Utils.findRequiredViewAsType(source, R.id.ll_item_bookshow, "field 'llItemBookShow'", LinearLayout.class);
    target.llLevelItemBookShow = Utils.findRequiredViewAsType(source, R.id.ll_level_item_bookshow, "field 'llLevelItemBookShow'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Only the first unbind can pass this check, because the last step of unbind nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBookIconClassic = null;
    target.ivBookNameClassic = null;
    target.ivPriceClassic = null;
    target.llItemBookShow = null;
    target.llLevelItemBookShow = null;

    // Clearing target last makes any later unbind call throw rather than touch a holder that has
    // already been released.
    this.target = null;
  }
}
