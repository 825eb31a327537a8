/*
 * Fills MainActivity's four navigation views from the inflated layout and clears them again in
 * unbind. A view missing from the layout makes the constructor fail with the quoted field name in
 * the error. No click listeners are set here.
 */
package com.renvodex.eastjourney.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvodex.eastjourney.R;

public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MainActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.rbHome = Utils.findRequiredViewAsType(source, R.id.rb_home, "field 'rbHome'", RadioButton.class);
    target.rbPaper = Utils.findRequiredViewAsType(source, R.id.rb_paper, "field 'rbPaper'", RadioButton.class);
    target.rbMyself = Utils.findRequiredViewAsType(source, R.id.rb_myself, "field 'rbMyself'", RadioButton.class);
    target.rgMain = Utils.findRequiredViewAsType(source, R.id.rg_main, "field 'rgMain'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind may run only once; a second call throws because target was nulled at the end of the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rbHome = null;
    target.rbPaper = null;
    target.rbMyself = null;
    target.rgMain = null;

    // Nulling target marks this binding as used up for the check above.
    this.target = null;
  }
}
