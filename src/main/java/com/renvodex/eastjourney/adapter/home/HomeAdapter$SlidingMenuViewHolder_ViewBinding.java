/*
 * Binds the flight row's seventeen views into the holder: the sliding menu, its layouts, the
 * flight detail texts, the add-trip button and the bottom carousel. Each field is located by id in
 * the inflated row and checked against its declared type. No click listeners are attached here;
 * the holder sets its own in its constructor and initView. unbind nulls every field and clears
 * target, so calling it again throws IllegalStateException.
 */
package com.renvodex.eastjourney.adapter.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvodex.eastjourney.R;
import com.renvodex.eastjourney.view.MyBanner;
import com.renvodex.eastjourney.view.slidingmenu.SlidingMenu;

public class HomeAdapter$SlidingMenuViewHolder_ViewBinding<T extends HomeAdapter.SlidingMenuViewHolder> implements
        Unbinder {
    protected T target;

    @UiThread
    public HomeAdapter$SlidingMenuViewHolder_ViewBinding(T target, View source) {
        // Each lookup throws when the id is missing or the view has another type. So the row
        // layout must contain all seventeen ids.
        this.target = target;

        target.mSlidingMenu = Utils.findRequiredViewAsType(source, R.id.slidingMenu, "field 'mSlidingMenu'",
                SlidingMenu.class);
        target.orderPlaneLayout = Utils.findRequiredViewAsType(source, R.id.order_plane_layout, "field " +
                "'orderPlaneLayout'", LinearLayout.class);
        target.myTravelLinearLayout = Utils.findRequiredViewAsType(source, R.id.myTravelLinearLayout, "field " +
                "'myTravelLinearLayout'", LinearLayout.class);
        target.myTravelLayout = Utils.findRequiredViewAsType(source, R.id.my_travel_layout, "field 'myTravelLayout'",
                RelativeLayout.class);
        target.startTimeTxt = Utils.findRequiredViewAsType(source, R.id.start_time_txt, "field 'startTimeTxt'",
                TextView.class);
        target.depairCityTxt = Utils.findRequiredViewAsType(source, R.id.depair_city_txt, "field 'depairCityTxt'",
                TextView.class);
        target.depairPortTxt = Utils.findRequiredViewAsType(source, R.id.depair_port_txt, "field 'depairPortTxt'",
                TextView.class);
        target.arrialTimeTxt = Utils.findRequiredViewAsType(source, R.id.arrial_time_txt, "field 'arrialTimeTxt'",
                TextView.class);
        target.arrivalCityTxt = Utils.findRequiredViewAsType(source, R.id.arrival_city_txt, "field 'arrivalCityTxt'",
                TextView.class);
        target.arrivalAirportTxt = Utils.findRequiredViewAsType(source, R.id.arrival_airport_txt,
                "field 'arrivalAirportTxt'", TextView.class);
        target.arraivalDateTxt = Utils.findRequiredViewAsType(source, R.id.arrival_date_txt, "field " +
                "'arraivalDateTxt'", TextView.class);
        target.flightInfoTxt = Utils.findRequiredViewAsType(source, R.id.flight_info_txt, "field 'flightInfoTxt'",
                TextView.class);
        target.myPlaneTitleTxt = Utils.findRequiredViewAsType(source, R.id.my_plane_title_txt, "field " +
                "'myPlaneTitleTxt'", TextView.class);
        target.myTravelTxt = Utils.findRequiredViewAsType(source, R.id.my_travel_txt, "field 'myTravelTxt'",
                TextView.class);
        target.btnAddTrivalHomeFragment = Utils.findRequiredViewAsType(source, R.id.btn_addTrival_homeFragment,
                "field 'btnAddTrivalHomeFragment'", Button.class);
        target.flightLayout = Utils.findRequiredViewAsType(source, R.id.flight_layout, "field 'flightLayout'",
                RelativeLayout.class);
        // The carousel here uses the id home_banner, the same id the banner row uses. The two
        // layouts are separate, so each holder finds its own instance.
        target.addTravelBanner = Utils.findRequiredViewAsType(source, R.id.home_banner, "field 'addTravelBanner'",
                MyBanner.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A null target means the bindings were already released, so the second call fails without
        // touching the views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Only references are cleared. Listeners the holder attached itself stay on the views,
        // since this binding never registered any.
        target.mSlidingMenu = null;
        target.orderPlaneLayout = null;
        target.myTravelLinearLayout = null;
        target.myTravelLayout = null;
        target.startTimeTxt = null;
        target.depairCityTxt = null;
        target.depairPortTxt = null;
        target.arrialTimeTxt = null;
        target.arrivalCityTxt = null;
        target.arrivalAirportTxt = null;
        target.arraivalDateTxt = null;
        target.flightInfoTxt = null;
        target.myPlaneTitleTxt = null;
        target.myTravelTxt = null;
        target.btnAddTrivalHomeFragment = null;
        target.flightLayout = null;
        target.addTravelBanner = null;

        // Clearing target arms the null check above against any further unbind call.
        this.target = null;
    }
}
