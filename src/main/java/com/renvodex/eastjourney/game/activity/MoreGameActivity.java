/*
 * Shows the game categories as ViewPager pages under a title bar with a back button. The tab
 * labels, the pager and a cursor are kept in step: a tab tap sets the current page, each page
 * selection recolours the labels, and each scroll step moves the cursor. Results for request 333
 * are forwarded to the fragment on the current page, and the adapter is cleared on destroy.
 */
package com.renvodex.eastjourney.game.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.renvodex.eastjourney.R;
import com.renvodex.eastjourney.activity.BaseActivity;
import com.renvodex.eastjourney.game.adapter.FragmentAdapter;

/**
 * All games, a page per category (FragmentAdapter's four TabFragments), with a tab row above the
 * pages and a cursor under the current tab.
 */
public class MoreGameActivity extends BaseActivity implements View.OnClickListener {

    private ViewPager mViewPager = null;
    private FragmentAdapter mFragmentAdapter = null;
    /**
     * The array's order is the page order: index i is page i for both selectTab and the tab taps
     * in onClick.
     */
    private TextView[] mTabTxts = null;
    private View mCursor = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_game);
        ((TextView) findViewById(R.id.tv_guide)).setText(R.string.game_title);
        findViewById(R.id.ll_back_guide).setOnClickListener(this);
        mTabTxts = new TextView[]{(TextView) findViewById(R.id.tab1_tv), (TextView) findViewById(R.id.tab2_tv),
                (TextView) findViewById(R.id.tab3_tv), (TextView) findViewById(R.id.tab4_tv)};
        for (TextView tab : mTabTxts) {
            tab.setOnClickListener(this);
        }
        mCursor = findViewById(R.id.cursor);

        mViewPager = (ViewPager) findViewById(R.id.viewpager);
        mFragmentAdapter = new FragmentAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(mFragmentAdapter);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // the cursor is as wide as a tab and follows the pages as they slide
                mCursor.setTranslationX((position + positionOffset) * mCursor.getWidth());
            }

            @Override
            public void onPageSelected(int position) {
                // Fires for swipes and for setCurrentItem from a tab tap, which is why onClick
                // does no recolouring of its own.
                selectTab(position);
            }
        });
        // Colours the first tab as current when the screen opens, before any page selection has
        // been reported.
        selectTab(0);
    }

    private void selectTab(int position) {
        for (int i = 0; i < mTabTxts.length; i++) {
            // The tab at position gets color_f7182d and all others get color_212121. A position
            // outside 0..3 leaves every tab in color_212121.
            mTabTxts[i].setTextColor(ContextCompat.getColor(this, i == position ? R.color.color_f7182d : R.color.color_212121));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back_guide:
                finish();
                break;
            case R.id.tab1_tv:
                mViewPager.setCurrentItem(0);
                break;
            case R.id.tab2_tv:
                mViewPager.setCurrentItem(1);
                break;
            case R.id.tab3_tv:
                mViewPager.setCurrentItem(2);
                break;
            case R.id.tab4_tv:
                mViewPager.setCurrentItem(3);
                break;
            // Any other clicked id is ignored.
            default:
        }
    }

    /**
     * A tab's game grid starts the login for request 333 through this activity: the result goes on
     * to the page it came from, the one shown.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 333) {
            // The fragment for the current item is fetched through the adapter and receives the
            // result. The cast requires every page to be a Fragment. Results with other request
            // codes reach only super.
            Fragment page = (Fragment) mFragmentAdapter.instantiateItem(mViewPager, mViewPager.getCurrentItem());
            page.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onDestroy() {
        mFragmentAdapter.clear();
        super.onDestroy();
    }
}
