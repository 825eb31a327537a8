/*
 * Ties the six row views of a MyBookcrackAdapter.ViewHolder to the children of a row layout, and
 * later lets them go. The constructor looks up each id in the source view and stores the result in
 * the matching holder field. unbind sets those same fields to null and then drops its own
 * reference to the holder. The constructor is marked to run on the UI thread, and unbind works
 * only once for each instance.
 */
package com.renvodex.eastjourney.myself.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvodex.eastjourney.R;

public class MyBookcrackAdapter$ViewHolder_ViewBinding<T extends MyBookcrackAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public MyBookcrackAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType stops with an error if the id is missing from source or the view is
    // not of the given class, and the quoted field name appears in that message.
    target.tvBookIdMyBookcrack = Utils.findRequiredViewAsType(source, R.id.tv_bookId_myBookcrack, "field 'tvBookIdMyBookcrack'", TextView.class);
    target.ivBookIconMyBookcrack = Utils.findRequiredViewAsType(source, R.id.iv_bookIcon_myBookcrack, "field 'ivBookIconMyBookcrack'", ImageView.class);
    target.ivRingMyBookCrack = Utils.findRequiredViewAsType(source, R.id.iv_ring_myBookCrack, "field 'ivRingMyBookCrack'", ImageView.class);
    target.ivCircleMyBookCrack = Utils.findRequiredViewAsType(source, R.id.iv_circle_myBookCrack, "field 'ivCircleMyBookCrack'", ImageView.class);
    target.rlItemMyBookcrack = Utils.findRequiredViewAsType(source, R.id.rl_item_myBookcrack, "field 'rlItemMyBookcrack'", RelativeLayout.class);
    target.tvBookNameMyBookcrack = Utils.findRequiredViewAsType(source, R.id.tv_bookName_myBookcrack, "field 'tvBookNameMyBookcrack'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run, so a second call throws instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvBookIdMyBookcrack = null;
    target.ivBookIconMyBookcrack = null;
    target.ivRingMyBookCrack = null;
    target.ivCircleMyBookCrack = null;
    target.rlItemMyBookcrack = null;
    target.tvBookNameMyBookcrack = null;

    // Clearing target last is what makes a repeated unbind reach the check above.
    this.target = null;
  }
}
