/*
 * Connects PublishTopicActivity's fields to the views found in source by id. It routes clicks on
 * tv_cancel and ll_back_guide to target.onClick through DebouncingOnClickListener. unbind undoes
 * this: it nulls every bound field, removes both click listeners and drops target.
 */
package com.renvodex.eastjourney.travel.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvodex.eastjourney.R;

public class PublishTopicActivity_ViewBinding<T extends PublishTopicActivity> implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind throws IllegalStateException.
   */
  protected T target;

  /**
   * Holds the tv_cancel view so unbind can remove its click listener.
   */
  private View view2131297105;

  /**
   * Holds the ll_back_guide view for the same reason.
   */
  private View view2131296727;

  @UiThread
  public PublishTopicActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvGuide = Utils.findRequiredViewAsType(source, R.id.tv_guide, "field 'tvGuide'", TextView.class);
    target.ivBackGuide = Utils.findRequiredViewAsType(source, R.id.iv_back_guide, "field 'ivBackGuide'", ImageView.class);
    // findRequiredView throws when the id is absent, and the description string names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    view2131297105 = view;
    // DebouncingOnClickListener suppresses rapid repeat taps, so one burst of taps sends only one
    // reply.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edHuatiRelease = Utils.findRequiredViewAsType(source, R.id.ed_huati_release, "field 'edHuatiRelease'", EditText.class);
    target.gvRelease = Utils.findRequiredViewAsType(source, R.id.gv_release, "field 'gvRelease'", GridView.class);
    target.activityReleaseHuati = Utils.findRequiredViewAsType(source, R.id.activity_release_huati, "field 'activityReleaseHuati'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_back_guide, "field 'llBackGuide' and method 'onClick'");
    target.llBackGuide = Utils.castView(view, R.id.ll_back_guide, "field 'llBackGuide'", LinearLayout.class);
    view2131296727 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivBookcrackTitlebar = Utils.findRequiredViewAsType(source, R.id.iv_bookcrack_titlebar, "field 'ivBookcrackTitlebar'", ImageView.class);
    target.mCommentCharCountTxt = Utils.findRequiredViewAsType(source, R.id.comment_char_count_txt, "field 'mCommentCharCountTxt'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.tvGuide = null;
    target.ivBackGuide = null;
    target.tvCancel = null;
    target.edHuatiRelease = null;
    target.gvRelease = null;
    target.activityReleaseHuati = null;
    target.llBackGuide = null;
    target.ivBookcrackTitlebar = null;
    target.mCommentCharCountTxt = null;

    // Listeners are removed before the view references are dropped.
    view2131297105.setOnClickListener(null);
    view2131297105 = null;
    view2131296727.setOnClickListener(null);
    view2131296727 = null;

    this.target = null;
  }
}
