/*
 * Connects MusicAlbumActivity's annotated fields to views under a source view and routes back-row
 * clicks to the activity's onClick(View). The constructor looks up each view by id and assigns it.
 * unbind reverses this by nulling every field, removing the click listener and clearing the
 * target, and it may run only once.
 */
package com.renvodex.eastjourney.music.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvodex.eastjourney.R;

public class MusicAlbumActivity_ViewBinding<T extends MusicAlbumActivity> implements Unbinder
{
    protected T target;
    
    /**
     * Kept so unbind can remove the listener from the back row.
     */
    private View view2131296727;
    
    @UiThread
    public MusicAlbumActivity_ViewBinding(final T target, View source)
    {
        this.target = target;
        
        // The quoted text names the field in the error raised when a view is missing or has the
        // wrong type.
        target.tvGuide = Utils.findRequiredViewAsType(source, R.id.tv_guide, "field 'tvGuide'", TextView.class);
        target.ivBackGuide = Utils.findRequiredViewAsType(source, R.id.iv_back_guide, "field 'ivBackGuide'", ImageView.class);
        target.rvMusic = Utils.findRequiredViewAsType(source, R.id.rv_music, "field 'rvMusic'", RecyclerView.class);
        View view;
        // One lookup serves both purposes: the back row is assigned to llBackGuide and also given
        // the click listener.
        view = Utils.findRequiredView(source, R.id.ll_back_guide, "field 'llBackGuide' and method 'onClick'");
        target.llBackGuide = Utils.castView(view, R.id.ll_back_guide, "field 'llBackGuide'", LinearLayout.class);
        view2131296727 = view;
        // The debouncing listener drops repeat clicks that arrive before the previous one is
        // handled, so a quick double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onClick(p0);
            }
        });
        target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", FrameLayout.class);
        target.emptyLL = Utils.findRequiredView(source, R.id.empty_ll, "field 'emptyLL'");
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
        target.rvMusic = null;
        target.llBackGuide = null;
        target.emptyLayout = null;
        target.emptyLL = null;
        
        // The listener is removed before the reference is dropped so the view no longer points
        // back to the activity.
        view2131296727.setOnClickListener(null);
        view2131296727 = null;
        
        this.target = null;
    }
}
