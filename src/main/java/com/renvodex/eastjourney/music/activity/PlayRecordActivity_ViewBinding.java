/*
 * Connects PlayRecordActivity's annotated fields to views under a source view and sends back-row
 * clicks to its no-argument onClick. Unlike the other views, the back row is looked up only for
 * its listener and is never stored on the activity. unbind nulls the fields, removes that listener
 * and clears the target, and a second call throws.
 */
package com.renvodex.eastjourney.music.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvodex.eastjourney.R;

public class PlayRecordActivity_ViewBinding<T extends PlayRecordActivity> implements Unbinder
{
    protected T target;
    
    /**
     * Holds the back row only so unbind can detach its listener.
     */
    private View view2131296727;
    
    @UiThread
    public PlayRecordActivity_ViewBinding(final T target, View source)
    {
        this.target = target;
        
        target.tvGuide = Utils.findRequiredViewAsType(source, R.id.tv_guide, "field 'tvGuide'", TextView.class);
        target.ivBackGuide = Utils.findRequiredViewAsType(source, R.id.iv_back_guide, "field 'ivBackGuide'", ImageView.class);
        target.lvPlayRecord = Utils.findRequiredViewAsType(source, R.id.lv_playRecord, "field 'lvPlayRecord'", ListView.class);
        target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", FrameLayout.class);
        // emptyLL is fetched as a plain View, so no type check is made.
        target.emptyLL = Utils.findRequiredView(source, R.id.empty_ll, "field 'emptyLL'");
        View view;
        // The quoted text names the method in the error raised if the back row is missing.
        view = Utils.findRequiredView(source, R.id.ll_back_guide, "method 'onClick'");
        view2131296727 = view;
        // Repeat clicks arriving before the previous one is handled are dropped, so finish runs
        // once per tap.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onClick();
            }
        });
    }
    
    @Override
    @CallSuper
    public void unbind()
    {
        T target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        
        target.tvGuide = null;
        target.ivBackGuide = null;
        target.lvPlayRecord = null;
        target.emptyLayout = null;
        target.emptyLL = null;
        
        // Removing the listener ends the view's link back to the activity before the references
        // are dropped.
        view2131296727.setOnClickListener(null);
        view2131296727 = null;
        
        this.target = null;
    }
}
