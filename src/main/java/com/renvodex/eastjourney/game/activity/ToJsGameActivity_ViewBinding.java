/*
 * Assigns the WebView and ProgressBar found under source to ToJsGameActivity's fields, throwing if
 * either id is missing. unbind nulls both fields and the target, and throws IllegalStateException
 * if called again.
 */
package com.renvodex.eastjourney.game.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvodex.eastjourney.R;

public class ToJsGameActivity_ViewBinding<T extends ToJsGameActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ToJsGameActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.wvToGame = Utils.findRequiredViewAsType(source, R.id.wv_toGame, "field 'wvToGame'", WebView.class);
    target.pbToGame = Utils.findRequiredViewAsType(source, R.id.pb_toGame, "field 'pbToGame'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target shows the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.wvToGame = null;
    target.pbToGame = null;

    this.target = null;
  }
}
