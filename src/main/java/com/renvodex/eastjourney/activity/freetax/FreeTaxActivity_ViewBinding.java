/*
 * Links FreeTaxActivity's view fields to a given view hierarchy and sends taps on the back row to
 * its onClick(). The constructor looks up each required view by id and fails if one is missing. It
 * keeps the clickable view so that unbind() can later remove its listener and clear the fields.
 */
package com.renvodex.eastjourney.activity.freetax;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvodex.eastjourney.R;

public class FreeTaxActivity_ViewBinding<T extends FreeTaxActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so that unbind() can detach the click listener from the back row.
   */
  private View view2131296727;

  @UiThread
  public FreeTaxActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvGuide = Utils.findRequiredViewAsType(source, R.id.tv_guide, "field 'tvGuide'", TextView.class);
    target.wvFreeTax = Utils.findRequiredViewAsType(source, R.id.wv_freeTax, "field 'wvFreeTax'", WebView.class);
    view = Utils.findRequiredView(source, R.id.ll_back_guide, "method 'onClick'");
    view2131296727 = view;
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
    // target is nulled at the end of unbind(), so a second call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvGuide = null;
    target.wvFreeTax = null;

    view2131296727.setOnClickListener(null);
    view2131296727 = null;

    this.target = null;
  }
}
