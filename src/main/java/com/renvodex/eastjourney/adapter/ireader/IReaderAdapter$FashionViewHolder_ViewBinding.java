/*
 * Binds an IReaderAdapter.FashionViewHolder by finding its GridView in the source view and storing
 * it in the target. unbind() clears it and the target, and throws IllegalStateException when
 * called again.
 */
package com.renvodex.eastjourney.adapter.ireader;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvodex.eastjourney.R;

public class IReaderAdapter$FashionViewHolder_ViewBinding<T extends IReaderAdapter.FashionViewHolder> implements Unbinder {
  /**
   * Null after unbind().
   */
  protected T target;

  @UiThread
  public IReaderAdapter$FashionViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.gvFashion = Utils.findRequiredViewAsType(source, R.id.gv_fashion, "field 'gvFashion'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.gvFashion = null;

    this.target = null;
  }
}
