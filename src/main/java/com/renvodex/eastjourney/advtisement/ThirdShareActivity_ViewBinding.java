/*
 * Binds the views of a ThirdShareActivity. The constructor looks up the guide text view and the
 * web view by id and stores them in the target's fields. It also sends clicks on the back area to
 * target.onClick. unbind clears these references and can run only once per binding.
 */
package com.renvodex.eastjourney.advtisement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvodex.eastjourney.R;

public class ThirdShareActivity_ViewBinding<T extends ThirdShareActivity> implements Unbinder {
  protected T target;

  private View llBackGuideView;

  @UiThread
  public ThirdShareActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent or the view is of another type, and the
    // quoted field name goes into its error message.
    target.tvGuide = Utils.findRequiredViewAsType(source, R.id.tv_guide, "field 'tvGuide'", TextView.class);
    target.wvFreeTax = Utils.findRequiredViewAsType(source, R.id.wv_freeTax, "field 'wvFreeTax'", WebView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_back_guide, "method 'onClick'");
    llBackGuideView = view;
    // The debouncing listener filters rapid repeat clicks before calling target.onClick.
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
    // A second unbind finds target already null and throws, so bindings are cleared exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvGuide = null;
    target.wvFreeTax = null;

    // Removing the listener drops the anonymous listener's hold on target.
    llBackGuideView.setOnClickListener(null);
    llBackGuideView = null;

    this.target = null;
  }
}
