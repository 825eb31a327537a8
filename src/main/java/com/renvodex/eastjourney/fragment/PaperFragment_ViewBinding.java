/*
 * Binds the views of a PaperFragment's layout to its fields and routes clicks on seven views to
 * the fragment's single onClick method. The constructor looks each id up in the source view,
 * assigns the typed views to the target and attaches the listeners. It keeps the clicked views in
 * its own fields so that unbind can later detach them. unbind must be called at most once: it
 * clears every target field, removes the listeners and drops the target.
 */
package com.renvodex.eastjourney.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvodex.eastjourney.R;

public class PaperFragment_ViewBinding<T extends PaperFragment> implements Unbinder {
  protected T target;

  /**
   * Each of these seven fields keeps a view that received a click listener, so unbind can remove
   * it. Two of these views are also stored on the target; the other five are kept only here.
   */
  private View viewBookcrackTitlebar;

  private View viewSameDestination;

  private View viewDonghangPassenger;

  private View viewByplane;

  private View viewDestination;

  private View viewPlaygame;

  private View viewYoung;

  @UiThread
  public PaperFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvGuide = Utils.findRequiredViewAsType(source, R.id.tv_guide, "field 'tvGuide'", TextView.class);
    target.llBackGuide = Utils.findRequiredViewAsType(source, R.id.ll_back_guide, "field 'llBackGuide'", LinearLayout.class);
    // A view that is both a field and a click target is found once, cast to ImageView for the
    // field and kept here for its listener.
    view = Utils.findRequiredView(source, R.id.iv_bookcrack_titlebar, "field 'ivBookcrackTitlebar' and method 'onClick'");
    target.ivBookcrackTitlebar = Utils.castView(view, R.id.iv_bookcrack_titlebar, "field 'ivBookcrackTitlebar'", ImageView.class);
    viewBookcrackTitlebar = view;
    // All seven listeners forward to the same target.onClick, which has to tell the views apart by
    // id. DebouncingOnClickListener drops a second click that arrives before the previous one has
    // been reset on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvChatInfoTitlebar = Utils.findRequiredViewAsType(source, R.id.tv_chatInfo_titlebar, "field 'tvChatInfoTitlebar'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_sameDestination_paper_home, "field 'ivSameDestinationPaperHome' and method 'onClick'");
    target.ivSameDestinationPaperHome = Utils.castView(view, R.id.iv_sameDestination_paper_home, "field 'ivSameDestinationPaperHome'", ImageView.class);
    viewSameDestination = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The sixteen images, in four groups of four, are bound as fields only and get no listener.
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
    // These five views are bound for clicks only. The target has no field for them, so after
    // binding they are reachable only through this class's fields.
    view = Utils.findRequiredView(source, R.id.iv_donghangPassenger_paper_home, "method 'onClick'");
    viewDonghangPassenger = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_byplane_paper_home, "method 'onClick'");
    viewByplane = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_destination_paper_home, "method 'onClick'");
    viewDestination = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_playgame_paper_home, "method 'onClick'");
    viewPlaygame = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_young_paper_home, "method 'onClick'");
    viewYoung = view;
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
    // A second unbind call throws here, because the first call sets target to null at its end.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // All twenty-one target fields are set to null before the listeners are removed. The listener
    // views are handled afterwards through this class's own fields, which also cover the five
    // click-only views.
    target.tvGuide = null;
    target.llBackGuide = null;
    target.ivBookcrackTitlebar = null;
    target.tvChatInfoTitlebar = null;
    target.ivSameDestinationPaperHome = null;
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

    viewBookcrackTitlebar.setOnClickListener(null);
    viewBookcrackTitlebar = null;
    viewSameDestination.setOnClickListener(null);
    viewSameDestination = null;
    viewDonghangPassenger.setOnClickListener(null);
    viewDonghangPassenger = null;
    viewByplane.setOnClickListener(null);
    viewByplane = null;
    viewDestination.setOnClickListener(null);
    viewDestination = null;
    viewPlaygame.setOnClickListener(null);
    viewPlaygame = null;
    viewYoung.setOnClickListener(null);
    viewYoung = null;

    // Clearing target last is what marks the binding as released for the check at the start of
    // unbind.
    this.target = null;
  }
}
