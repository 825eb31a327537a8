/*
 * Binds the four views of a bookshelf row to a ShelfAdapter.ViewHolder and later releases them.
 * The constructor looks up each view by id inside the given source view. unbind clears those
 * fields and the stored target, so one binding can be unbound only once.
 */
package com.renvodex.eastjourney.myreader.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvodex.eastjourney.R;

public class ShelfAdapter$ViewHolder_ViewBinding<T extends ShelfAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ShelfAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the source view or the view has a
    // different class. The quoted field name only appears in that error message.
    target.ivBookIconBookshelf = Utils.findRequiredViewAsType(source, R.id.iv_bookIcon_bookshelf, "field 'ivBookIconBookshelf'", ImageView.class);
    target.llLevelBookshelf = Utils.findRequiredViewAsType(source, R.id.ll_level_bookshelf, "field 'llLevelBookshelf'", LinearLayout.class);
    target.tvBooknameBookshelf = Utils.findRequiredViewAsType(source, R.id.tv_bookname_bookshelf, "field 'tvBooknameBookshelf'", TextView.class);
    target.cbCloseBookshelf = Utils.findRequiredViewAsType(source, R.id.cb_close_bookshelf, "field 'cbCloseBookshelf'", CheckBox.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call lands here, because the first one set this.target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBookIconBookshelf = null;
    target.llLevelBookshelf = null;
    target.tvBooknameBookshelf = null;
    target.cbCloseBookshelf = null;

    this.target = null;
  }
}
