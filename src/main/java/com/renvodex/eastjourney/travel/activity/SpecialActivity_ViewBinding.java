/*
 * Connects SpecialActivity's annotated fields and click handler to views in the given source view.
 * The constructor looks up each required view by id, casts it to the field's type and assigns it
 * to the target. It also wires ll_back_guide to target.onClick through a debouncing listener.
 * unbind reverses this: it nulls every bound field, detaches the click listener and drops the
 * target, so a second unbind throws.
 */
package com.renvodex.eastjourney.travel.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvodex.eastjourney.R;

public class SpecialActivity_ViewBinding<T extends SpecialActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the click listener it installed.
   */
  private View llBackGuideView;

  @UiThread
  public SpecialActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type; the
    // quoted field name goes into that error message.
    target.tvGuide = Utils.findRequiredViewAsType(source, R.id.tv_guide, "field 'tvGuide'", TextView.class);
    target.ivBackGuide = Utils.findRequiredViewAsType(source, R.id.iv_back_guide, "field 'ivBackGuide'", ImageView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.mSpecialLv = Utils.findRequiredViewAsType(source, R.id.lv_zhuanti, "field 'mSpecialLv'", ListView.class);
    target.activityZhuanti = Utils.findRequiredViewAsType(source, R.id.activity_zhuanti, "field 'activityZhuanti'", LinearLayout.class);
    target.ivBookcrackTitlebar = Utils.findRequiredViewAsType(source, R.id.iv_bookcrack_titlebar, "field 'ivBookcrackTitlebar'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_back_guide, "method 'onClick'");
    llBackGuideView = view;
    // DebouncingOnClickListener ignores further clicks that arrive before it re-enables itself, so
    // rapid taps call onClick only once.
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
    // target is null only after a previous unbind, so unbinding twice fails here instead of
    // silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvGuide = null;
    target.ivBackGuide = null;
    target.tvCancel = null;
    // Nulling mSpecialLv here is the state SpecialActivity's callbacks test before using the list.
    target.mSpecialLv = null;
    target.activityZhuanti = null;
    target.ivBookcrackTitlebar = null;

    llBackGuideView.setOnClickListener(null);
    llBackGuideView = null;

    this.target = null;
  }
}
