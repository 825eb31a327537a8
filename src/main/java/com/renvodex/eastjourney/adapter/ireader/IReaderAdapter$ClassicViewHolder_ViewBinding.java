/*
 * Binds an IReaderAdapter.ClassicViewHolder: a MyGridView of classics, a title and a show-more
 * text. The show-more text is stored in the target and also gets a debounced click that calls
 * target.onClick() with no arguments. unbind() clears the three fields and that listener, then
 * drops the target, so it can run only once.
 */
package com.renvodex.eastjourney.adapter.ireader;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvodex.eastjourney.R;
import com.renvodex.eastjourney.view.MyGridView;

public class IReaderAdapter$ClassicViewHolder_ViewBinding<T extends IReaderAdapter.ClassicViewHolder> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind() can remove the show-more listener.
   */
  private View view2131297185;

  @UiThread
  public IReaderAdapter$ClassicViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.gvClassic = Utils.findRequiredViewAsType(source, R.id.gv_classic, "field 'gvClassic'", MyGridView.class);
    view = Utils.findRequiredView(source, R.id.tv_showMore_classic, "field 'tvShowMoreClassic' and method 'onClick'");
    target.tvShowMoreClassic = Utils.castView(view, R.id.tv_showMore_classic, "field 'tvShowMoreClassic'", TextView.class);
    view2131297185 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.tvTitleClassic = Utils.findRequiredViewAsType(source, R.id.tv_title_classic, "field 'tvTitleClassic'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.gvClassic = null;
    target.tvShowMoreClassic = null;
    target.tvTitleClassic = null;

    // The listener is removed before the reference is dropped, because after that this object can
    // no longer reach the view.
    view2131297185.setOnClickListener(null);
    view2131297185 = null;

    this.target = null;
  }
}
