/*
 * Binds three views of a HomeFragment's layout into its fields when constructed, and clears them
 * again in unbind. Each lookup goes through Butter Knife's required-view helpers, which throw if
 * the id is absent from the source view.
 */
package com.renvodex.eastjourney.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvodex.eastjourney.R;

public class HomeFragment_ViewBinding<T extends HomeFragment> implements Unbinder {
  protected T target;

  @UiThread
  public HomeFragment_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted string only names the field in the error raised when R.id.rv_homeFragment is
    // missing.
    target.rvHomeFragment = Utils.findRequiredViewAsType(source, R.id.rv_homeFragment, "field 'rvHomeFragment'", RecyclerView.class);
    target.mSearchLayout = Utils.findRequiredView(source, R.id.searchLayout, "field 'mSearchLayout'");
    target.llBackGuide = Utils.findRequiredViewAsType(source, R.id.ll_back_guide, "field 'llBackGuide'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target is nulled at the end of unbind, so a second unbind fails here instead of silently
    // clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvHomeFragment = null;
    target.mSearchLayout = null;
    target.llBackGuide = null;

    this.target = null;
  }
}
