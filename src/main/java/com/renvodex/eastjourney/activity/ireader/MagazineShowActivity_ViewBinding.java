/*
 * Links MagazineShowActivity's view fields and click handling to a view hierarchy. The constructor
 * looks up each required view by id, failing if one is missing, and casts it to the field's type.
 * The shelf icon and the back row both get a DebouncingOnClickListener that passes the clicked
 * view to target.onClick(View), so the activity must tell them apart by id. Those two views are
 * kept in fields so that unbind() can remove their listeners. unbind() then clears every field and
 * the target, after which a second call throws.
 */
package com.renvodex.eastjourney.activity.ireader;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvodex.eastjourney.R;

public class MagazineShowActivity_ViewBinding<T extends MagazineShowActivity> implements Unbinder {
  protected T target;

  /**
   * This field and the next one hold the two clickable views only so that unbind() can detach
   * their listeners.
   */
  private View view2131296640;

  private View view2131296727;

  @UiThread
  public MagazineShowActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvGuide = Utils.findRequiredViewAsType(source, R.id.tv_guide, "field 'tvGuide'", TextView.class);
    // The shelf icon is both a field and a click source, so it is looked up once as a View and
    // then cast.
    view = Utils.findRequiredView(source, R.id.iv_bookcrack_titlebar, "field 'ivBookcrackTitlebar' and method 'onClick'");
    target.ivBookcrackTitlebar = Utils.castView(view, R.id.iv_bookcrack_titlebar, "field 'ivBookcrackTitlebar'", ImageView.class);
    view2131296640 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvHintMagazinShow = Utils.findRequiredViewAsType(source, R.id.tv_hint_magazinShow, "field 'tvHintMagazinShow'", TextView.class);
    target.rvMagazineshow = Utils.findRequiredViewAsType(source, R.id.rv_magazineshow, "field 'rvMagazineshow'", RecyclerView.class);
    target.llMagazineShow = Utils.findRequiredViewAsType(source, R.id.ll_magazineShow, "field 'llMagazineShow'", LinearLayout.class);
    // The back row is bound only as a click target. It has no field on the activity.
    view = Utils.findRequiredView(source, R.id.ll_back_guide, "method 'onClick'");
    view2131296727 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind(), so calling it twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvGuide = null;
    target.ivBookcrackTitlebar = null;
    target.tvHintMagazinShow = null;
    target.rvMagazineshow = null;
    target.llMagazineShow = null;

    // Removing the listeners stops later taps from reaching the released activity.
    view2131296640.setOnClickListener(null);
    view2131296640 = null;
    view2131296727.setOnClickListener(null);
    view2131296727 = null;

    this.target = null;
  }
}
