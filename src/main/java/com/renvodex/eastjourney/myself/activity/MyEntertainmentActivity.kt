package com.renvodex.eastjourney.myself.activity

import android.content.Intent
import android.os.Bundle
import android.support.design.widget.TabLayout
import android.support.v4.view.ViewPager
import android.widget.LinearLayout
import android.widget.TextView
import com.renvodex.eastjourney.R
import com.renvodex.eastjourney.activity.BaseActivity
import com.renvodex.eastjourney.base.BaseFragment
import com.renvodex.eastjourney.my.fragment.AudioFragement
import com.renvodex.eastjourney.my.fragment.GameFragement
import com.renvodex.eastjourney.my.fragment.TravelFragement
import com.renvodex.eastjourney.myself.adapter.MyConmunicationFragmentAdapter

/**
 * My entertainment: what the user listened to, played and read, one tab each. Extra "position"
 * picks the tab shown first (the music notification opens the audio one).
 */
class MyEntertainmentActivity : BaseActivity() {

    private lateinit var mTabLayout: TabLayout
    private lateinit var mViewPager: ViewPager
    private val mGameFragement = GameFragement()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_entertainment)
        findViewById<TextView>(R.id.tv_guide).setText(R.string.my_entertainment)
        findViewById<LinearLayout>(R.id.ll_back_guide).setOnClickListener { finish() }
        mTabLayout = findViewById<TabLayout>(R.id.tabLayout_my_entertainment)
        mViewPager = findViewById<ViewPager>(R.id.viewPager_my_entertainment)

        val fragments = ArrayList<BaseFragment>()
        fragments.add(AudioFragement())
        fragments.add(mGameFragement)
        fragments.add(TravelFragement())
        // all three stay alive, so switching tabs does not fetch the lists again
        mViewPager.offscreenPageLimit = fragments.size - 1
        mViewPager.adapter = MyConmunicationFragmentAdapter(fragments, supportFragmentManager)
        mTabLayout.setupWithViewPager(mViewPager)
        mTabLayout.getTabAt(0)?.setText(R.string.my_audio)
        mTabLayout.getTabAt(1)?.setText(R.string.my_game)
        mTabLayout.getTabAt(2)?.setText(R.string.my_travel)
        mViewPager.currentItem = intent.getIntExtra("position", 0)
    }

    /** The game grid starts the login for request 333 through this activity: its result goes on to the grid. */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 333) {
            mGameFragement.onActivityResult(requestCode, resultCode, data)
        }
    }
}
