/*
 * Links BookDetailActivity's view fields and click handling to a view hierarchy. The constructor
 * looks up every required view by id and casts it to the field's type. Four views get a
 * DebouncingOnClickListener that passes the clicked view to target.onClick(View), so the activity
 * tells them apart by id: the shelf icon, the add button, the read button and the back row. Those
 * four views are kept in fields so that unbind() can remove their listeners. unbind() then clears
 * every field and the target, after which a second call throws.
 */
package com.renvodex.eastjourney.activity.ireader;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvodex.eastjourney.R;
import com.renvodex.eastjourney.view.ChapterListView;

public class BookDetailActivity_ViewBinding<T extends BookDetailActivity> implements Unbinder {
  protected T target;

  /**
   * The four fields below each hold one clickable view, kept only so that unbind() can remove its
   * listener.
   */
  private View view2131296640;

  private View view2131296361;

  private View view2131296377;

  private View view2131296727;

  @UiThread
  public BookDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvGuide = Utils.findRequiredViewAsType(source, R.id.tv_guide, "field 'tvGuide'", TextView.class);
    // This view is both a field and a click source, so it is looked up once as a plain View and
    // then cast for the field.
    view = Utils.findRequiredView(source, R.id.iv_bookcrack_titlebar, "field 'ivBookcrackTitlebar' and method 'onClick'");
    target.ivBookcrackTitlebar = Utils.castView(view, R.id.iv_bookcrack_titlebar, "field 'ivBookcrackTitlebar'", ImageView.class);
    view2131296640 = view;
    // The debouncing listener from ButterKnife filters rapid repeat taps before forwarding the tap
    // to target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivBookIconBookdetail = Utils.findRequiredViewAsType(source, R.id.iv_bookIcon_bookdetail, "field 'ivBookIconBookdetail'", ImageView.class);
    target.tvBooknameBookdetail = Utils.findRequiredViewAsType(source, R.id.tv_bookname_bookdetail, "field 'tvBooknameBookdetail'", TextView.class);
    target.tvReadtimeBookdetail = Utils.findRequiredViewAsType(source, R.id.tv_readtime_bookdetail, "field 'tvReadtimeBookdetail'", TextView.class);
    target.tvReadnumBookdetail = Utils.findRequiredViewAsType(source, R.id.tv_readnum_bookdetail, "field 'tvReadnumBookdetail'", TextView.class);
    target.tvPriceBookdetail = Utils.findRequiredViewAsType(source, R.id.tv_price_bookdetail, "field 'tvPriceBookdetail'", TextView.class);
    target.tvAuthorBookdetail = Utils.findRequiredViewAsType(source, R.id.tv_author_bookdetail, "field 'tvAuthorBookdetail'", TextView.class);
    target.tvTypeBookdetail = Utils.findRequiredViewAsType(source, R.id.tv_type_bookdetail, "field 'tvTypeBookdetail'", TextView.class);
    target.tvBriefBookdeatail = Utils.findRequiredViewAsType(source, R.id.tv_brief_bookdeatail, "field 'tvBriefBookdeatail'", TextView.class);
    target.lvBookdetail = Utils.findRequiredViewAsType(source, R.id.lv_bookdetail, "field 'lvBookdetail'", ChapterListView.class);
    target.llBuysuccessBookdetail = Utils.findRequiredViewAsType(source, R.id.ll_buysuccess_bookdetail, "field 'llBuysuccessBookdetail'", LinearLayout.class);
    target.llLevelBookdetail = Utils.findRequiredViewAsType(source, R.id.ll_level_bookdetail, "field 'llLevelBookdetail'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_addBookcrack_bookdetail, "field 'btnAddBookcrackBookdetail' and method 'onClick'");
    target.btnAddBookcrackBookdetail = Utils.castView(view, R.id.btn_addBookcrack_bookdetail, "field 'btnAddBookcrackBookdetail'", Button.class);
    view2131296361 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_read_bookdetail, "field 'btnReadBookdetail' and method 'onClick'");
    target.btnReadBookdetail = Utils.castView(view, R.id.btn_read_bookdetail, "field 'btnReadBookdetail'", Button.class);
    view2131296377 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back row is only a click target, not a field. It uses the same onClick(View), which must
    // handle its id.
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
    // Guards against a second unbind(), because target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvGuide = null;
    target.ivBookcrackTitlebar = null;
    target.ivBookIconBookdetail = null;
    target.tvBooknameBookdetail = null;
    target.tvReadtimeBookdetail = null;
    target.tvReadnumBookdetail = null;
    target.tvPriceBookdetail = null;
    target.tvAuthorBookdetail = null;
    target.tvTypeBookdetail = null;
    target.tvBriefBookdeatail = null;
    target.lvBookdetail = null;
    target.llBuysuccessBookdetail = null;
    target.llLevelBookdetail = null;
    target.btnAddBookcrackBookdetail = null;
    target.btnReadBookdetail = null;

    // Removing the listeners stops the views from calling into the released activity.
    view2131296640.setOnClickListener(null);
    view2131296640 = null;
    view2131296361.setOnClickListener(null);
    view2131296361 = null;
    view2131296377.setOnClickListener(null);
    view2131296377 = null;
    view2131296727.setOnClickListener(null);
    view2131296727 = null;

    this.target = null;
  }
}
