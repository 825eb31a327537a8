/*
 * Assigns the three annotated views of an OrderRecordActivity from the source view by id and
 * clears them again on unbind. Each lookup throws if the id is missing or the view has another
 * type.
 */
package com.renvodex.eastjourney.myself.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvodex.eastjourney.R;

public class OrderRecordActivity_ViewBinding<T extends OrderRecordActivity> implements Unbinder {
  protected T target;

  @UiThread
  public OrderRecordActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.tvGuide = Utils.findRequiredViewAsType(source, R.id.tv_guide, "field 'tvGuide'", TextView.class);
    target.ivBackGuide = Utils.findRequiredViewAsType(source, R.id.iv_back_guide, "field 'ivBackGuide'", ImageView.class);
    target.lvOrderRecord = Utils.findRequiredViewAsType(source, R.id.lv_orderRecord, "field 'lvOrderRecord'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws here, because the target reference is cleared at the end of the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvGuide = null;
    target.ivBackGuide = null;
    target.lvOrderRecord = null;

    this.target = null;
  }
}
