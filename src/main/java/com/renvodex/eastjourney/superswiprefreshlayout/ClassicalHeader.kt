package com.renvodex.eastjourney.superswiprefreshlayout

import android.content.Context
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView
import com.renvodex.eastjourney.R

/**
 * The pull header of KRefreshLayout: one line of text that follows the pull
 * (pull down / release / refreshing / done).
 */
class ClassicalHeader(context: Context) : FrameLayout(context) {

    private val mStateTxt: TextView = TextView(context)

    init {
        val padding = resources.getDimensionPixelSize(R.dimen.east_dip_14)
        mStateTxt.setPadding(0, padding, 0, padding)
        mStateTxt.gravity = Gravity.CENTER
        mStateTxt.setTextColor(resources.getColor(R.color.me_text_grey))
        addView(mStateTxt, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        mStateTxt.setText(R.string.pull_to_refresh)
    }

    /** The content is pulled down by offset; past threshold a release refreshes. */
    fun onPull(offset: Int, threshold: Int) {
        mStateTxt.setText(if (offset >= threshold) R.string.release_to_refresh else R.string.pull_to_refresh)
    }

    fun onRefresh() {
        mStateTxt.setText(R.string.refreshing)
    }

    fun onComplete(success: Boolean) {
        mStateTxt.setText(if (success) R.string.refresh_complete else R.string.refresh_fail)
    }
}
