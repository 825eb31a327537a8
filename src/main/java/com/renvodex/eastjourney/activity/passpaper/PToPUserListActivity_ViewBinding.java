/*
 * Binds the one-to-one user list page into the given activity: it stores the list, the title and
 * the empty placeholder in the activity's fields and sends taps on the back area to onClick.
 * unbind clears these fields and the listener, and may run only once.
 */
package com.renvodex.eastjourney.activity.passpaper;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvodex.eastjourney.R;

public class PToPUserListActivity_ViewBinding<T extends PToPUserListActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the back area, which is stored under a name made from a literal id, only so unbind can
   * detach its listener.
   */
  private View view2131296727;

  @UiThread
  public PToPUserListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.lvPtoP = Utils.findRequiredViewAsType(source, R.id.lv_ptop, "field 'lvPtoP'", ListView.class);
    target.tvGuide = Utils.findRequiredViewAsType(source, R.id.tv_guide, "field 'tvGuide'", TextView.class);
    target.emptyLl = Utils.findRequiredViewAsType(source, R.id.empty_ll, "field 'emptyLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_back_guide, "method 'onClick'");
    view2131296727 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // This onClick takes no argument, since the back area is its only source.
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws on a second unbind, because the fields are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lvPtoP = null;
    target.tvGuide = null;
    target.emptyLl = null;

    view2131296727.setOnClickListener(null);
    view2131296727 = null;

    this.target = null;
  }
}
