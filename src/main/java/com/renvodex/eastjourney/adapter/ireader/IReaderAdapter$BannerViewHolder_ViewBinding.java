/*
 * Binds an IReaderAdapter.BannerViewHolder. The constructor finds the MyBanner in the source view
 * and stores it in the target, and unbind() clears that field and the target; calling unbind()
 * twice throws IllegalStateException.
 */
package com.renvodex.eastjourney.adapter.ireader;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvodex.eastjourney.R;
import com.renvodex.eastjourney.view.MyBanner;

public class IReaderAdapter$BannerViewHolder_ViewBinding<T extends IReaderAdapter.BannerViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public IReaderAdapter$BannerViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.readingBanner = Utils.findRequiredViewAsType(source, R.id.reading_banner, "field 'readingBanner'", MyBanner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.readingBanner = null;

    this.target = null;
  }
}
