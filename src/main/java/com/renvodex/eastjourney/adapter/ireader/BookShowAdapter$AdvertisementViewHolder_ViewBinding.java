/*
 * Binds and clears the two image views of an advertisement row holder. The constructor looks each
 * field up by id in the source view and fails if the view is missing or of the wrong type. unbind
 * nulls both fields and releases the holder, and only the first call succeeds.
 */
package com.renvodex.eastjourney.adapter.ireader;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvodex.eastjourney.R;

public class BookShowAdapter$AdvertisementViewHolder_ViewBinding<T extends BookShowAdapter.AdvertisementViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public BookShowAdapter$AdvertisementViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.ivAdvertisementBookshow = Utils.findRequiredViewAsType(source, R.id.iv_advertisement_bookshow, "field 'ivAdvertisementBookshow'", ImageView.class);
    target.ivAdvertiseBookshow = Utils.findRequiredViewAsType(source, R.id.iv_advertise_bookshow, "field 'ivAdvertiseBookshow'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of the first unbind, so a second call throws here instead of
    // clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivAdvertisementBookshow = null;
    target.ivAdvertiseBookshow = null;

    this.target = null;
  }
}
