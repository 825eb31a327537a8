/*
 * Binds the icon, title, count and time views of an ExchangeRecordAdapter row holder by id and
 * clears them on unbind. The holder's menu view is not among them; the adapter looks it up itself
 * after binding. Each lookup throws if slide_item lacks the id or the view has another type.
 */
package com.renvodex.eastjourney.myself.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvodex.eastjourney.R;

public class ExchangeRecordAdapter$ViewHolder_ViewBinding<T extends ExchangeRecordAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ExchangeRecordAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvTitleExchangeRecord = Utils.findRequiredViewAsType(source, R.id.tv_title_exchangeRecord, "field 'tvTitleExchangeRecord'", TextView.class);
    target.tvExchangeNumExchangeRecord = Utils.findRequiredViewAsType(source, R.id.tv_exchangeNum_exchangeRecord, "field 'tvExchangeNumExchangeRecord'", TextView.class);
    target.tvExchangeTimeExchangeRecord = Utils.findRequiredViewAsType(source, R.id.tv_exchangeTime_exchangeRecord, "field 'tvExchangeTimeExchangeRecord'", TextView.class);
    target.ivIconExchangeRecord = Utils.findRequiredViewAsType(source, R.id.iv_icon_exchangeRecord, "field 'ivIconExchangeRecord'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws here, since the first one clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitleExchangeRecord = null;
    target.tvExchangeNumExchangeRecord = null;
    target.tvExchangeTimeExchangeRecord = null;
    target.ivIconExchangeRecord = null;

    this.target = null;
  }
}
