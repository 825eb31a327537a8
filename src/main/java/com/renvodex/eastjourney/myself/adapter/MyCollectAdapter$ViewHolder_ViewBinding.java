/*
 * Ties the eight row views of a MyCollectAdapter.ViewHolder to the children of a row layout, and
 * later lets them go. The constructor looks up each id in the source view, checks its type and
 * stores it in the holder field. unbind sets all eight fields to null and then drops its own
 * reference to the holder. Because of that, unbind can succeed only once for each instance, and
 * the constructor is marked for the UI thread.
 */
package com.renvodex.eastjourney.myself.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvodex.eastjourney.R;

public class MyCollectAdapter$ViewHolder_ViewBinding<T extends MyCollectAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public MyCollectAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // A lookup that finds no view, or a view of the wrong class, stops with an error naming the
    // quoted field.
    target.collectTypeTxt = Utils.findRequiredViewAsType(source, R.id.collect_type_txt, "field 'collectTypeTxt'", TextView.class);
    target.collectHeadImg = Utils.findRequiredViewAsType(source, R.id.collect_head_img, "field 'collectHeadImg'", ImageView.class);
    target.collectTitle = Utils.findRequiredViewAsType(source, R.id.collect_title, "field 'collectTitle'", TextView.class);
    target.musicNumTxt = Utils.findRequiredViewAsType(source, R.id.music_num_txt, "field 'musicNumTxt'", TextView.class);
    target.collectCreateTime = Utils.findRequiredViewAsType(source, R.id.collect_create_time, "field 'collectCreateTime'", TextView.class);
    // The field names differ from the ids here: mDeleteTxt is bound to item_delete and mContent to
    // item_content.
    target.mDeleteTxt = Utils.findRequiredViewAsType(source, R.id.item_delete, "field 'mDeleteTxt'", TextView.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.item_content, "field 'mContent'", RelativeLayout.class);
    target.collectInfoLL = Utils.findRequiredViewAsType(source, R.id.collect_info_ll, "field 'collectInfoLL'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call throws here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.collectTypeTxt = null;
    target.collectHeadImg = null;
    target.collectTitle = null;
    target.musicNumTxt = null;
    target.collectCreateTime = null;
    target.mDeleteTxt = null;
    target.mContent = null;
    target.collectInfoLL = null;

    // Dropping the holder last lets the null check above catch a repeated unbind.
    this.target = null;
  }
}
