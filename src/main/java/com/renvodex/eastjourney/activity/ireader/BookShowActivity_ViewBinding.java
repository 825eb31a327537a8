/*
 * Binds BookShowActivity's guide text, title-bar icon and list from the layout. Clicks on the
 * title-bar icon and on the back area go to the activity's single onClick, which receives the
 * clicked view. unbind undoes each step and may be called once.
 */
package com.renvodex.eastjourney.activity.ireader;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvodex.eastjourney.R;

public class BookShowActivity_ViewBinding<T extends BookShowActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the click listener from the title-bar icon.
   */
  private View view2131296640;

  /**
   * The back area is bound only for its click and has no field on the activity, so this reference
   * is the only way unbind can reach it.
   */
  private View view2131296727;

  @UiThread
  public BookShowActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvGuide = Utils.findRequiredViewAsType(source, R.id.tv_guide, "field 'tvGuide'", TextView.class);
    // The lookup and the cast are split so that one view serves both the field and its listener.
    // castView fails if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_bookcrack_titlebar, "field 'ivBookcrackTitlebar' and method 'onClick'");
    target.ivBookcrackTitlebar = Utils.castView(view, R.id.iv_bookcrack_titlebar, "field 'ivBookcrackTitlebar'", ImageView.class);
    view2131296640 = view;
    // DebouncingOnClickListener ignores a click on any bound view until the main thread has
    // handled the previous one, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvBookshow = Utils.findRequiredViewAsType(source, R.id.rv_bookshow, "field 'rvBookshow'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_back_guide, "method 'onClick'");
    view2131296727 = view;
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

    target.tvGuide = null;
    target.ivBookcrackTitlebar = null;
    target.rvBookshow = null;

    // Listeners are detached so these views stop calling target.onClick after unbind.
    view2131296640.setOnClickListener(null);
    view2131296640 = null;
    view2131296727.setOnClickListener(null);
    view2131296727 = null;

    this.target = null;
  }
}
