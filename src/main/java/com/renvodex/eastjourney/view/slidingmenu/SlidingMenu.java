/*
 * Sizes both panels to its own width, scrolls to the panel isOpen names after each layout change,
 * and on release animates to the nearer panel. Scroll x 0 shows the menu, mMenuWidth the content.
 */
package com.renvodex.eastjourney.view.slidingmenu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

/**
 * 横向滑动菜单：唯一的子 View 是一个横向 LinearLayout，第一个子 View 是菜单，第二个是内容，
 * 两者都与本 View 同宽。打开时显示菜单，关闭时显示内容；松手时滑向较近的一边。
 */
public class SlidingMenu extends HorizontalScrollView {

    /** 菜单是否打开 */
    public boolean isOpen = true;

    private int mMenuWidth;

    public SlidingMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // The widths are written only when the width changes, so layout params are not rewritten
        // on every pass; a width of 0 is skipped.
        if (width > 0 && width != mMenuWidth) {
            mMenuWidth = width;
            ViewGroup wrapper = (ViewGroup) getChildAt(0);
            wrapper.getChildAt(0).getLayoutParams().width = width;
            wrapper.getChildAt(1).getLayoutParams().width = width;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (changed) {
            scrollTo(isOpen ? 0 : mMenuWidth, 0);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            // With a width of 1080, a release at scroll 500 opens the menu, and one at 540 or more
            // closes it.
            if (getScrollX() < mMenuWidth / 2) {
                openMenu();
            } else {
                closeMenu();
            }
            // Taking the release here keeps HorizontalScrollView from flinging against the snap.
            return true;
        }
        return super.onTouchEvent(ev);
    }

    public void openMenu() {
        isOpen = true;
        smoothScrollTo(0, 0);
    }

    public void closeMenu() {
        isOpen = false;
        smoothScrollTo(mMenuWidth, 0);
    }
}
