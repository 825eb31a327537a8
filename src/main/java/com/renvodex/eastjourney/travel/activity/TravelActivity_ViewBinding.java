/*
 * Binds TravelActivity's view fields and its back-button click for ButterKnife. The constructor
 * looks up each required view by id in source and assigns it to the target's field, then routes
 * clicks on ll_back_guide to target.onClick(). unbind reverses this by nulling the fields and the
 * listener and dropping the target.
 */
package com.renvodex.eastjourney.travel.activity;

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

public class TravelActivity_ViewBinding<T extends TravelActivity> implements Unbinder {
  protected T target;

  private View backGuideView;

  @UiThread
  public TravelActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has another type; the string
    // names the field in that message.
    target.tvGuide = Utils.findRequiredViewAsType(source, R.id.tv_guide, "field 'tvGuide'", TextView.class);
    target.ivBackGuide = Utils.findRequiredViewAsType(source, R.id.iv_back_guide, "field 'ivBackGuide'", ImageView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.rvItraval = Utils.findRequiredViewAsType(source, R.id.rv_itraval, "field 'rvItraval'", RecyclerView.class);
    target.ivBookcrackTitlebar = Utils.findRequiredViewAsType(source, R.id.iv_bookcrack_titlebar, "field 'ivBookcrackTitlebar'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_back_guide, "method 'onClick'");
    backGuideView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a quick double tap calls onClick once.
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
    // Clearing target at the end is what makes a second unbind throw here instead of touching
    // released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvGuide = null;
    target.ivBackGuide = null;
    target.tvCancel = null;
    target.rvItraval = null;
    target.ivBookcrackTitlebar = null;

    backGuideView.setOnClickListener(null);
    backGuideView = null;

    this.target = null;
  }
}
