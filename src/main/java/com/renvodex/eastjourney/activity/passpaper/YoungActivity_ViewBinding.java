/*
 * Binds the views of a YoungActivity. The constructor finds the guide title and the list in the
 * source view and stores them into the target's fields. It also gives the back area a debounced
 * click that calls target.onClick(). unbind() clears those fields and the click listener, and it
 * can run only once: a second call throws IllegalStateException.
 */
package com.renvodex.eastjourney.activity.passpaper;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvodex.eastjourney.R;

public class YoungActivity_ViewBinding<T extends YoungActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind() can remove the click listener from the back area.
   */
  private View view2131296727;

  @UiThread
  public YoungActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvGuide = Utils.findRequiredViewAsType(source, R.id.tv_guide, "field 'tvGuide'", TextView.class);
    target.lvYoung = Utils.findRequiredViewAsType(source, R.id.lv_young, "field 'lvYoung'", ListView.class);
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvGuide = null;
    target.lvYoung = null;

    view2131296727.setOnClickListener(null);
    view2131296727 = null;

    this.target = null;
  }
}
