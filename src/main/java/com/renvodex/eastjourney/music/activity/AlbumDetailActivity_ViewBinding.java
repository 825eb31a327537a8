/*
 * Connects AlbumDetailActivity's bound fields and back-button click to views in the inflated
 * layout, and undoes this on unbind. The constructor looks up each required view by id and fails
 * with the given field description if it is missing or has the wrong type. It also wires
 * ll_back_guide to onViewClicked. unbind nulls the same fields, detaches that click listener and
 * drops the target.
 */
package com.renvodex.eastjourney.music.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvodex.eastjourney.R;

public class AlbumDetailActivity_ViewBinding<T extends AlbumDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the click listener it set.
   */
  private View llBackGuideView;

  @UiThread
  public AlbumDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mGuideTxt = Utils.findRequiredViewAsType(source, R.id.tv_guide, "field 'mGuideTxt'", TextView.class);
    target.mCancelTxt = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'mCancelTxt'", TextView.class);
    target.mBookcrackTitlebarImg = Utils.findRequiredViewAsType(source, R.id.iv_bookcrack_titlebar, "field 'mBookcrackTitlebarImg'", ImageView.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", FrameLayout.class);
    target.mMusicRecyclerView = Utils.findRequiredViewAsType(source, R.id.musicRecyclerView, "field 'mMusicRecyclerView'", RecyclerView.class);
    // Bound as a plain View, so no type check is made.
    target.emptyLL = Utils.findRequiredView(source, R.id.empty_ll, "field 'emptyLL'");
    View view;
    view = Utils.findRequiredView(source, R.id.ll_back_guide, "method 'onViewClicked'");
    llBackGuideView = view;
    // ButterKnife's debouncing listener holds back rapid repeat clicks, so finish is not started
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target is nulled at the end of unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mGuideTxt = null;
    target.mCancelTxt = null;
    target.mBookcrackTitlebarImg = null;
    target.emptyLayout = null;
    target.mMusicRecyclerView = null;
    target.emptyLL = null;

    llBackGuideView.setOnClickListener(null);
    llBackGuideView = null;

    this.target = null;
  }
}
