/*
 * Supplies a pager with exactly four pages, each a TabFragment built from its page position. Every
 * fragment that getItem creates is also stored in a map keyed by that position. clear() empties
 * the map.
 */
package com.renvodex.eastjourney.game.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.Log;

import com.renvodex.eastjourney.game.fragement.TabFragment;
import com.renvodex.eastjourney.utils.ILog;

import java.util.HashMap;

/**
 * fragment显示 adapter
 */
public class FragmentAdapter extends FragmentPagerAdapter {

    /**
     * Keyed by page position. getItem overwrites the entry for its position, so each key holds
     * only the fragment created most recently for that page.
     */
    private HashMap<Integer, Fragment> mFragements = new HashMap<>();

    public FragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        Log.i("fyj", "[getItem]:" + position);
        // FragmentPagerAdapter calls getItem only when its FragmentManager has no fragment for
        // that page yet, so this is not run on every swipe.
        Fragment fragment = TabFragment.newInstance(position);
        mFragements.remove(position);
        mFragements.put(position, fragment);
        ILog.i("fyj", "FragemtnAdapter[getItem] position:" + position);
        return fragment;
    }

    @Override
    public int getCount() {
        // Fixed page count, so the positions passed to getItem run from 0 to 3.
        return 4;
    }

    public void clear() {
        if (mFragements != null) {
            mFragements.clear();
        }
    }
}
