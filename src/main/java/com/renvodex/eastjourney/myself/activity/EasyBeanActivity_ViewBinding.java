package com.renvodex.eastjourney.myself.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvodex.eastjourney.R;

public class EasyBeanActivity_ViewBinding<T extends EasyBeanActivity> implements Unbinder {
  protected T target;

  private View view2131296727;

  private View view2131296367;

  @UiThread
  public EasyBeanActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTextView4 = Utils.findRequiredViewAsType(source, R.id.textView4, "field 'mTextView4'", TextView.class);
    target.tvRankingEasyBean = Utils.findRequiredViewAsType(source, R.id.tv_ranking_easyBean, "field 'tvRankingEasyBean'", TextView.class);
    target.tvNumEasyBeanEasyBean = Utils.findRequiredViewAsType(source, R.id.tv_numEasyBean_easyBean, "field 'tvNumEasyBeanEasyBean'", TextView.class);
    target.lvEasyBean = Utils.findRequiredViewAsType(source, R.id.lv_easyBean, "field 'lvEasyBean'", ListView.class);
    target.tvGuide = Utils.findRequiredViewAsType(source, R.id.tv_guide, "field 'tvGuide'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_back_guide, "method 'onClick'");
    view2131296727 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_exchangeRecord_easyBean, "method 'onClick'");
    view2131296367 = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTextView4 = null;
    target.tvRankingEasyBean = null;
    target.tvNumEasyBeanEasyBean = null;
    target.lvEasyBean = null;
    target.tvGuide = null;

    view2131296727.setOnClickListener(null);
    view2131296727 = null;
    view2131296367.setOnClickListener(null);
    view2131296367 = null;

    this.target = null;
  }
}
