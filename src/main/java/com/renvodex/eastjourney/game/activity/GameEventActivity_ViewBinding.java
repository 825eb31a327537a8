/*
 * Binds GameEventActivity's back-guide image into its field and sends that view's clicks to
 * target.onClick(). unbind clears the field, detaches the listener and drops the target.
 */
package com.renvodex.eastjourney.game.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvodex.eastjourney.R;

public class GameEventActivity_ViewBinding<T extends GameEventActivity> implements Unbinder {
  protected T target;

  /**
   * The view is kept so that unbind can remove the click listener it was given.
   */
  private View view2131296630;

  @UiThread
  public GameEventActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back_guide, "field 'ivBackGuide' and method 'onClick'");
    target.ivBackGuide = Utils.castView(view, R.id.iv_back_guide, "field 'ivBackGuide'", ImageView.class);
    view2131296630 = view;
    // Butter Knife's debouncing listener drops further clicks until the reset it posts to the main
    // thread has run, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target is nulled below, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBackGuide = null;

    view2131296630.setOnClickListener(null);
    view2131296630 = null;

    this.target = null;
  }
}
