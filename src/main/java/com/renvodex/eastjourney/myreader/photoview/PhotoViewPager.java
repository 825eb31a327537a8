package com.renvodex.eastjourney.myreader.photoview;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * The ViewPager of the magazine pages. A page's PhotoView handles its own touches while the pager
 * decides whether to take a swipe; a pointer index that went away during a gesture makes
 * ViewPager throw IllegalArgumentException, which this pager treats as "not intercepted".
 */
public class PhotoViewPager extends ViewPager {

    public PhotoViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }
}
