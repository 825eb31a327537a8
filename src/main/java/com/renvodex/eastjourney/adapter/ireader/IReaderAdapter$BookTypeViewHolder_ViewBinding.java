/*
 * Binds an IReaderAdapter.BookTypeViewHolder to a row with two entries, book and magazine, each
 * made of an image and a RelativeLayout. Each layout is stored in the target and also gets a
 * debounced click that passes the clicked view to target.onClick(View), so the holder tells the
 * two entries apart by that view. unbind() nulls the four fields, removes both listeners and drops
 * the target; a second call throws IllegalStateException.
 */
package com.renvodex.eastjourney.adapter.ireader;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvodex.eastjourney.R;

public class IReaderAdapter$BookTypeViewHolder_ViewBinding<T extends IReaderAdapter.BookTypeViewHolder> implements Unbinder {
  protected T target;

  /**
   * The two clickable layouts are kept here so unbind() can remove their listeners.
   */
  private View view2131296930;

  private View view2131296940;

  @UiThread
  public IReaderAdapter$BookTypeViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.ivBookIreader = Utils.findRequiredViewAsType(source, R.id.iv_book_ireader, "field 'ivBookIreader'", ImageView.class);
    // One lookup serves both the field and the click, and castView checks that the same view is a
    // RelativeLayout before it is stored.
    view = Utils.findRequiredView(source, R.id.rl_book_ireader, "field 'rlBookIreader' and method 'onClick'");
    target.rlBookIreader = Utils.castView(view, R.id.rl_book_ireader, "field 'rlBookIreader'", RelativeLayout.class);
    view2131296930 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivMagazineIreader = Utils.findRequiredViewAsType(source, R.id.iv_magazine_ireader, "field 'ivMagazineIreader'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_magazine_ireader, "field 'rlMagazineIreader' and method 'onClick'");
    target.rlMagazineIreader = Utils.castView(view, R.id.rl_magazine_ireader, "field 'rlMagazineIreader'", RelativeLayout.class);
    view2131296940 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBookIreader = null;
    target.rlBookIreader = null;
    target.ivMagazineIreader = null;
    target.rlMagazineIreader = null;

    view2131296930.setOnClickListener(null);
    view2131296930 = null;
    view2131296940.setOnClickListener(null);
    view2131296940 = null;

    this.target = null;
  }
}
