/*
 * Binds BookShelfActivity's title bar buttons, grid, empty-state layout and empty text to its
 * fields. Clicks from the back row and the complete, edit and delete buttons are sent to the
 * activity. Each clickable view is also held in one of the view2131… fields, so unbind() can
 * remove its listener. unbind() clears everything and drops target, so a second call throws.
 */
package com.renvodex.eastjourney.myreader;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvodex.eastjourney.R;

public class BookShelfActivity_ViewBinding<T extends BookShelfActivity> implements Unbinder {
  protected T target;

  /**
   * This holds the back row after binding. The next three fields hold the complete, edit and
   * delete buttons, in that order.
   */
  private View view2131296727;

  private View view2131297115;

  private View view2131297122;

  private View view2131297119;

  @UiThread
  public BookShelfActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The lookup fails if the id is missing or the view is not a LinearLayout.
    view = Utils.findRequiredView(source, R.id.ll_back_guide, "field 'llBackGuide', method 'onClick', and method 'onClick'");
    target.llBackGuide = Utils.castView(view, R.id.ll_back_guide, "field 'llBackGuide'", LinearLayout.class);
    view2131296727 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // A back click runs both handlers in this order: first onClick(View) with the clicked
        // view, then the no-argument onClick().
        target.onClick(p0);
        target.onClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_complete_titlebar1, "field 'tvCompleteTitlebar1' and method 'onClick'");
    target.tvCompleteTitlebar1 = Utils.castView(view, R.id.tv_complete_titlebar1, "field 'tvCompleteTitlebar1'", TextView.class);
    view2131297115 = view;
    // The debouncing listener drops a second click that comes right after the first. The complete,
    // edit and delete buttons all go to onClick(View), which tells them apart by the view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_edit_titlebar1, "field 'tvEditTitlebar1' and method 'onClick'");
    target.tvEditTitlebar1 = Utils.castView(view, R.id.tv_edit_titlebar1, "field 'tvEditTitlebar1'", TextView.class);
    view2131297122 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.gvBookShelf = Utils.findRequiredViewAsType(source, R.id.gv_bookShelf, "field 'gvBookShelf'", GridView.class);
    target.emptyLl = Utils.findRequiredViewAsType(source, R.id.empty_ll, "field 'emptyLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_delete_titlebar1, "field 'tvDeleteTitlebar1' and method 'onClick'");
    target.tvDeleteTitlebar1 = Utils.castView(view, R.id.tv_delete_titlebar1, "field 'tvDeleteTitlebar1'", TextView.class);
    view2131297119 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.emptyText = Utils.findRequiredViewAsType(source, R.id.empty_txt, "field 'emptyText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llBackGuide = null;
    target.tvCompleteTitlebar1 = null;
    target.tvEditTitlebar1 = null;
    target.gvBookShelf = null;
    target.emptyLl = null;
    target.tvDeleteTitlebar1 = null;
    target.emptyText = null;

    // The listeners capture target, so they are removed before the view fields are cleared.
    view2131296727.setOnClickListener(null);
    view2131296727 = null;
    view2131297115.setOnClickListener(null);
    view2131297115 = null;
    view2131297122.setOnClickListener(null);
    view2131297122 = null;
    view2131297119.setOnClickListener(null);
    view2131297119 = null;

    this.target = null;
  }
}
