/*
 * Binds the banner row's MyBanner field and releases it again. The constructor looks the view up
 * by id in the inflated row and assigns it to the holder. unbind nulls that field, and a second
 * unbind call throws IllegalStateException.
 */
package com.renvodex.eastjourney.adapter.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvodex.eastjourney.R;
import com.renvodex.eastjourney.view.MyBanner;

public class HomeAdapter$BannerViewHolder_ViewBinding<T extends HomeAdapter.BannerViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public HomeAdapter$BannerViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.homeBanner = Utils.findRequiredViewAsType(source, R.id.home_banner, "field 'homeBanner'", MyBanner.class
                );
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
