package com.renvodex.eastjourney.myself.activity

import android.os.Bundle
import android.support.design.widget.TabLayout
import android.support.v4.view.ViewPager
import android.widget.LinearLayout
import android.widget.TextView
import com.renvodex.eastjourney.R
import com.renvodex.eastjourney.activity.BaseActivity
import com.renvodex.eastjourney.base.BaseFragment
import com.renvodex.eastjourney.my.fragment.CommentResponseFragement
import com.renvodex.eastjourney.myself.adapter.MyConmunicationFragmentAdapter
import com.renvodex.eastjourney.myself.view.ChatMessageLayout

/**
 * My communication: the replies to the user's comments, under a tab whose red point tells of
 * unread ones (extra "comment_reply", their number).
 */
class MyConmunicationActivity : BaseActivity() {

    /** The replies tab: its title and red point. */
    var mChatReplyLayoutLayout: ChatMessageLayout? = null
    private lateinit var mTabLayout: TabLayout
    private lateinit var mViewPager: ViewPager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_conmunication)
        findViewById<TextView>(R.id.tv_guide).setText(R.string.my_conmunication)
        findViewById<LinearLayout>(R.id.ll_back_guide).setOnClickListener { finish() }
        mTabLayout = findViewById<TabLayout>(R.id.tabLayout_my_conmunication)
        mViewPager = findViewById<ViewPager>(R.id.viewPager_my_conmunication)

        val fragments = ArrayList<BaseFragment>()
        fragments.add(CommentResponseFragement())
        mViewPager.adapter = MyConmunicationFragmentAdapter(fragments, supportFragmentManager)
        mTabLayout.setupWithViewPager(mViewPager)

        mChatReplyLayoutLayout = ChatMessageLayout(this)
        mChatReplyLayoutLayout?.mTitleName?.setText(R.string.comment_reply)
        mTabLayout.getTabAt(0)?.customView = mChatReplyLayoutLayout
        setCommentReply(intent.getIntExtra("comment_reply", 0))
    }

    /** The number of unread replies: the red point shows while there are any. */
    fun setCommentReply(commentReply: Int) {
        if (commentReply > 0) {
            mChatReplyLayoutLayout?.showRedPoint()
        } else {
            mChatReplyLayoutLayout?.hideRedPoint()
        }
    }
}
