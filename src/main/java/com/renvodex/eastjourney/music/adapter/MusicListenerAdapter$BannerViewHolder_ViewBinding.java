/*
 * Binds the home_banner view in the banner row to BannerViewHolder.homeBanner, failing if the view
 * is missing or is not a MyBanner; unbind() clears that field and the target, and throws if called
 * a second time.
 */
package com.renvodex.eastjourney.music.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvodex.eastjourney.R;
import com.renvodex.eastjourney.view.MyBanner;

public class MusicListenerAdapter$BannerViewHolder_ViewBinding<T extends MusicListenerAdapter.BannerViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public MusicListenerAdapter$BannerViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.homeBanner = Utils.findRequiredViewAsType(source, R.id.home_banner, "field 'homeBanner'", MyBanner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.homeBanner = null;

    this.target = null;
  }
}
