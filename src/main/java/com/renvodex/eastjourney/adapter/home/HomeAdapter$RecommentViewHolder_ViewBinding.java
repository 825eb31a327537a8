/*
 * Binds the recommendation row's views into the holder: two clickable tile images plus eight
 * display-only views (two images, two texts, four layouts). The two tile images get click
 * listeners that forward to the holder's onClick. The other eight views are only located by id and
 * checked by type. unbind nulls all ten holder fields, detaches both listeners through the private
 * view fields, and clears target so a second call throws.
 */
package com.renvodex.eastjourney.adapter.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvodex.eastjourney.R;

public class HomeAdapter$RecommentViewHolder_ViewBinding<T extends HomeAdapter.RecommentViewHolder> implements
        Unbinder {
    protected T target;
    /**
     * These two fields keep the clickable tile images, first then second, so that unbind can still
     * remove their listeners after the holder's fields are nulled.
     */
    private View view2131296654;
    private View view2131296697;

    @UiThread
    public HomeAdapter$RecommentViewHolder_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_first_recomment, "field 'ivFirstRecomment' and method " +
                "'onClick'");
        target.ivFirstRecomment = Utils.castView(view, R.id.iv_first_recomment,
                "field 'ivFirstRecomment'", ImageView.class);
        view2131296654 = view;
        // Forwards to target.onClick with the clicked view, which switches on its id to pick the
        // "left" or "right" entry. Rapid repeat clicks are suppressed by the debouncing base
        // class.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_second_recomment, "field 'ivSecondRecomment' and method " +
                "'onClick'");
        target.ivSecondRecomment = Utils.castView(view, R.id.iv_second_recomment,
                "field 'ivSecondRecomment'", ImageView.class);
        view2131296697 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Display-only views: setData shows or hides these based on each ad's fields. No listener
        // is attached, so unbind only nulls them.
        target.ivFistAdRecomment = Utils.findRequiredViewAsType(source, R.id.iv_first_advertise_recomment,
                "field 'ivFistAdRecomment'", ImageView.class);
        target.ivSecondAdRecomment = Utils.findRequiredViewAsType(source, R.id.iv_second_advertise_recomment,
                "field 'ivSecondAdRecomment'", ImageView.class);
        target.tvFirstFloatword = Utils.findRequiredViewAsType(source, R.id.tv_first_floatword,
                "field 'tvFirstFloatword'", TextView.class);
        target.tvSecondFloatword = Utils.findRequiredViewAsType(source, R.id.tv_second_floatword,
                "field 'tvSecondFloatword'", TextView.class);
        target.rlFirstRecomment = Utils.findRequiredViewAsType(source, R.id.rl_first_recomment,
                "field 'rlFirstRecomment'", RelativeLayout.class);
        target.rlSecondRecomment = Utils.findRequiredViewAsType(source, R.id.rl_second_recomment,
                "field 'rlSecondRecomment'", RelativeLayout.class);
        target.first_recomment_layout = Utils.findRequiredViewAsType(source, R.id.first_recomment_layout,
                "field 'first_recomment_layout'", RelativeLayout.class);
        target.second_recomment_layout = Utils.findRequiredViewAsType(source, R.id.second_recomment_layout,
                "field 'second_recomment_layout'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ivFirstRecomment = null;
        target.ivSecondRecomment = null;
        target.ivFistAdRecomment = null;
        target.ivSecondAdRecomment = null;
        target.tvFirstFloatword = null;
        target.tvSecondFloatword = null;
        target.rlFirstRecomment = null;
        target.rlSecondRecomment = null;
        target.first_recomment_layout = null;
        target.second_recomment_layout = null;

        // Detaching the listeners drops the closures that captured target, and nulling the fields
        // drops this binding's own view references.
        view2131296654.setOnClickListener(null);
        view2131296654 = null;
        view2131296697.setOnClickListener(null);
        view2131296697 = null;

        this.target = null;
    }
}
