/*
 * Binds the task-name text, the reward-count text and the reward icon of a task row to the
 * UnFinishTaskAdapter.ViewHolder fields, and clears them. unbind nulls the fields and the target
 * and throws if it is called again.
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

public class UnFinishTaskAdapter$ViewHolder_ViewBinding<T extends UnFinishTaskAdapter.ViewHolder>
  implements Unbinder
{
  protected T target;
  
  @UiThread
  public UnFinishTaskAdapter$ViewHolder_ViewBinding(T target, View source)
  {
    this.target = target;
    // Each lookup fails at once if the id is missing from source or the view has a different
    // class, naming the field in the error.
    target.tvTasknameItemEasyBean = Utils.findRequiredViewAsType(source, R.id.tv_taskname_item_easyBean, "field 'tvTasknameItemEasyBean'", TextView.class);
    target.tvEasybeannumEasyBean = Utils.findRequiredViewAsType(source, R.id.tv_easybeannum_easyBean, "field 'tvEasybeannumEasyBean'", TextView.class);
    target.ivEasyBean = Utils.findRequiredViewAsType(source, R.id.iv_easyBean, "field 'ivEasyBean'", ImageView.class);
  }
  
  @Override
  @CallSuper
  public void unbind()
  {
    T target = this.target;
    // Guards against a double unbind by throwing rather than ignoring the call.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    target.tvTasknameItemEasyBean = null;
    target.tvEasybeannumEasyBean = null;
    target.ivEasyBean = null;
    this.target = null;
  }
}
