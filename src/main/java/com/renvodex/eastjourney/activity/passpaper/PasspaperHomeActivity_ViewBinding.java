/*
 * Wires PasspaperHomeActivity's views through ButterKnife. The constructor looks up each required
 * view in source, stores it in the target's field, and gives the clickable ones debouncing
 * listeners that all forward to the single target.onClick(View). Each clickable view is also kept
 * in a field of its own so that unbind can detach its listener. unbind then clears the target's
 * view fields, removes every listener and drops the target. A second call throws
 * IllegalStateException.
 */
package com.renvodex.eastjourney.activity.passpaper;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvodex.eastjourney.R;

public class PasspaperHomeActivity_ViewBinding<T extends PasspaperHomeActivity> implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, and that null is how a cleared
   * binding is recognised.
   */
  protected T target;

  /**
   * Each of these eight fields holds one clickable view. They are kept only so unbind can remove
   * the listeners.
   */
  private View view2131296640;

  private View view2131296937;

  private View view2131296916;

  private View view2131296911;

  private View view2131296914;

  private View view2131296932;

  private View view2131296944;

  private View view2131296727;

  @UiThread
  public PasspaperHomeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is not found under source or the view has another
    // type. The quoted text names the field in that error message.
    target.tvGuide = Utils.findRequiredViewAsType(source, R.id.tv_guide, "field 'tvGuide'", TextView.class);
    // This title-bar image is both a bound field and a click source, so it is looked up once with
    // findRequiredView and then cast to ImageView.
    view = Utils.findRequiredView(source, R.id.iv_bookcrack_titlebar, "field 'ivBookcrackTitlebar' and method 'onClick'");
    target.ivBookcrackTitlebar = Utils.castView(view, R.id.iv_bookcrack_titlebar, "field 'ivBookcrackTitlebar'", ImageView.class);
    view2131296640 = view;
    // DebouncingOnClickListener filters out repeated clicks that come in quick succession, so a
    // fast double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every click source reaches this same handler, so target.onClick has to tell them apart
        // by the id of the view passed in.
        target.onClick(p0);
      }
    });
    target.tvChatInfoTitlebar = Utils.findRequiredViewAsType(source, R.id.tv_chatInfo_titlebar, "field 'tvChatInfoTitlebar'", TextView.class);
    target.tvByplanepaper_home = Utils.findRequiredViewAsType(source, R.id.tv_byplane_passPaperHome, "field 'tvByplanepaper_home'", TextView.class);
    target.tvSamepaper_home = Utils.findRequiredViewAsType(source, R.id.tv_same_passPaperHome, "field 'tvSamepaper_home'", TextView.class);
    target.tvGamepaper_home = Utils.findRequiredViewAsType(source, R.id.tv_game_passPaperHome, "field 'tvGamepaper_home'", TextView.class);
    target.tvYoungpaper_home = Utils.findRequiredViewAsType(source, R.id.tv_young_passPaperHome, "field 'tvYoungpaper_home'", TextView.class);
    target.img1Plane = Utils.findRequiredViewAsType(source, R.id.img1_plane, "field 'img1Plane'", ImageView.class);
    target.img2Plane = Utils.findRequiredViewAsType(source, R.id.img2_plane, "field 'img2Plane'", ImageView.class);
    target.img3Plane = Utils.findRequiredViewAsType(source, R.id.img3_plane, "field 'img3Plane'", ImageView.class);
    target.img4Plane = Utils.findRequiredViewAsType(source, R.id.img4_plane, "field 'img4Plane'", ImageView.class);
    target.img1Destination = Utils.findRequiredViewAsType(source, R.id.img1_destination, "field 'img1Destination'", ImageView.class);
    target.img2Destination = Utils.findRequiredViewAsType(source, R.id.img2_destination, "field 'img2Destination'", ImageView.class);
    target.img3Destination = Utils.findRequiredViewAsType(source, R.id.img3_destination, "field 'img3Destination'", ImageView.class);
    target.img4Destination = Utils.findRequiredViewAsType(source, R.id.img4_destination, "field 'img4Destination'", ImageView.class);
    target.img1Play = Utils.findRequiredViewAsType(source, R.id.img1_play, "field 'img1Play'", ImageView.class);
    target.img2Play = Utils.findRequiredViewAsType(source, R.id.img2_play, "field 'img2Play'", ImageView.class);
    target.img3Play = Utils.findRequiredViewAsType(source, R.id.img3_play, "field 'img3Play'", ImageView.class);
    target.img4Play = Utils.findRequiredViewAsType(source, R.id.img4_play, "field 'img4Play'", ImageView.class);
    target.img1Young = Utils.findRequiredViewAsType(source, R.id.img1_young, "field 'img1Young'", ImageView.class);
    target.img2Young = Utils.findRequiredViewAsType(source, R.id.img2_young, "field 'img2Young'", ImageView.class);
    target.img3Young = Utils.findRequiredViewAsType(source, R.id.img3_young, "field 'img3Young'", ImageView.class);
    target.img4Young = Utils.findRequiredViewAsType(source, R.id.img4_young, "field 'img4Young'", ImageView.class);
    // From here on the views are click-only. The target has no field for them, just a listener,
    // plus a reference kept here for unbind.
    view = Utils.findRequiredView(source, R.id.rl_sameDestination_passPaperHome, "method 'onClick'");
    view2131296937 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_donghangPassenger_passPaperHome, "method 'onClick'");
    view2131296916 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_byplane_passPaperHome, "method 'onClick'");
    view2131296911 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_destination_passPaperHome, "method 'onClick'");
    view2131296914 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_playgame_passPaperHome, "method 'onClick'");
    view2131296932 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_young_passPaperHome, "method 'onClick'");
    view2131296944 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back control uses the same shared handler. Telling it apart from the other sources is up
    // to target.onClick.
    view = Utils.findRequiredView(source, R.id.ll_back_guide, "method 'onClick'");
    view2131296727 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Catches a second unbind, because the first one left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clears every view field on the activity, so it no longer points at views after unbinding.
    target.tvGuide = null;
    target.ivBookcrackTitlebar = null;
    target.tvChatInfoTitlebar = null;
    target.tvByplanepaper_home = null;
    target.tvSamepaper_home = null;
    target.tvGamepaper_home = null;
    target.tvYoungpaper_home = null;
    target.img1Plane = null;
    target.img2Plane = null;
    target.img3Plane = null;
    target.img4Plane = null;
    target.img1Destination = null;
    target.img2Destination = null;
    target.img3Destination = null;
    target.img4Destination = null;
    target.img1Play = null;
    target.img2Play = null;
    target.img3Play = null;
    target.img4Play = null;
    target.img1Young = null;
    target.img2Young = null;
    target.img3Young = null;
    target.img4Young = null;

    // Removing the listeners breaks the path from each view back to the target through the
    // anonymous listener objects.
    view2131296640.setOnClickListener(null);
    view2131296640 = null;
    view2131296937.setOnClickListener(null);
    view2131296937 = null;
    view2131296916.setOnClickListener(null);
    view2131296916 = null;
    view2131296911.setOnClickListener(null);
    view2131296911 = null;
    view2131296914.setOnClickListener(null);
    view2131296914 = null;
    view2131296932.setOnClickListener(null);
    view2131296932 = null;
    view2131296944.setOnClickListener(null);
    view2131296944 = null;
    view2131296727.setOnClickListener(null);
    view2131296727 = null;

    // Marks the binding as cleared for the check at the top of unbind.
    this.target = null;
  }
}
