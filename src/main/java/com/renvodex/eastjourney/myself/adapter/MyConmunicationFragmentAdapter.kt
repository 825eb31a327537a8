/*
 * Gives a ViewPager the fragments in mFragmentList by position. The page count comes from the
 * list's size, and FragmentStatePagerAdapter creates the pages and saves their state.
 */
package com.renvodex.eastjourney.myself.adapter

import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentStatePagerAdapter

import com.renvodex.eastjourney.base.BaseFragment

import java.util.ArrayList

class MyConmunicationFragmentAdapter(var mFragmentList: ArrayList<BaseFragment>?, fm: FragmentManager) : FragmentStatePagerAdapter(fm) {
    override fun getItem(position: Int): Fragment {
        return mFragmentList?.get(position)!!
    }

    override fun getCount(): Int {
        return mFragmentList?.size!!
    }

    fun clear(){

    }
}
