/*
 * Wires a MyCollectActivity's view fields and its back-row click to the inflated layout, then
 * undoes both. The constructor looks up each view under the given source by id and stores it on
 * the target. unbind clears those same fields and the listener, so the two methods must be kept in
 * step when a field is added or removed.
 */
package com.renvodex.eastjourney.myself.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvodex.eastjourney.R;

public class MyCollectActivity_ViewBinding<T extends MyCollectActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the clickable back row so unbind can detach its listener; it is null after unbind.
   */
  private View view2131296727;

  @UiThread
  public MyCollectActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvGuide = Utils.findRequiredViewAsType(source, R.id.tv_guide, "field 'tvGuide'", TextView.class);
    target.ivBackGuide = Utils.findRequiredViewAsType(source, R.id.iv_back_guide, "field 'ivBackGuide'", ImageView.class);
    target.lvMyCollect = Utils.findRequiredViewAsType(source, R.id.lv_myCollect, "field 'lvMyCollect'", ListView.class);
    target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'mEmptyLayout'", FrameLayout.class);
    target.emptyImg = Utils.findRequiredViewAsType(source, R.id.empty_img, "field 'emptyImg'", ImageView.class);
    target.emptyTxt = Utils.findRequiredViewAsType(source, R.id.empty_txt, "field 'emptyTxt'", TextView.class);
    target.emptyLl = Utils.findRequiredViewAsType(source, R.id.empty_ll, "field 'emptyLl'", LinearLayout.class);
    // findRequiredView throws if the layout lacks this id, so a missing back row fails at bind
    // time rather than on click.
    view = Utils.findRequiredView(source, R.id.ll_back_guide, "method 'onClick'");
    view2131296727 = view;
    // The debouncing listener drops rapid repeated clicks, so onClick runs once per burst.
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
    // A second unbind fails here instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvGuide = null;
    target.ivBackGuide = null;
    target.lvMyCollect = null;
    target.mEmptyLayout = null;
    target.emptyImg = null;
    target.emptyTxt = null;
    target.emptyLl = null;

    view2131296727.setOnClickListener(null);
    view2131296727 = null;

    this.target = null;
  }
}
