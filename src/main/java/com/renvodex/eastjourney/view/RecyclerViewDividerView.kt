/*
 * Reserves room for the divider in getItemOffsets and paints into that room in onDraw, with the
 * same test in both to skip the last adapter item and views without a position; the thickness
 * starts at 1 pixel.
 */
package com.renvodex.eastjourney.view

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View

/**
 * Divider line between the items of a RecyclerView list: below each item but the last in a
 * VERTICAL list, right of each item but the last otherwise. Its thickness (setSize, in pixels) and
 * colour (setColor) are set by the caller.
 */
class RecyclerViewDividerView(private val mOrientation: Int) : RecyclerView.ItemDecoration() {

    private var mSize = 1
    private val mPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    /**
     * Neither setter requests a layout or redraw, so a new size or colour shows once the list next
     * lays out or draws.
     */
    fun setSize(size: Int) {
        mSize = size
    }

    fun setColor(color: Int) {
        mPaint.color = color
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val count = parent.adapter?.itemCount ?: 0
        // NO_POSITION covers a view that has no adapter position; count - 1 is the last item, so
        // with 5 items positions 0 to 3 get a divider and 4 does not.
        if (position == RecyclerView.NO_POSITION || position >= count - 1) {
            outRect.set(0, 0, 0, 0)
        } else if (mOrientation == VERTICAL) {
            outRect.set(0, 0, 0, mSize)
        } else {
            outRect.set(0, 0, mSize, 0)
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val count = parent.adapter?.itemCount ?: 0
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (position == RecyclerView.NO_POSITION || position >= count - 1) {
                continue
            }
            val params = child.layoutParams as RecyclerView.LayoutParams
            if (mOrientation == VERTICAL) {
                // The child's bottom plus its bottom margin is where the reserved mSize strip
                // begins, so the rectangle fills it exactly, across the list's width inside its
                // padding.
                val top = child.bottom + params.bottomMargin
                c.drawRect(parent.paddingLeft.toFloat(), top.toFloat(),
                        (parent.width - parent.paddingRight).toFloat(), (top + mSize).toFloat(), mPaint)
            } else {
                // The horizontal case: a strip mSize wide right of the margin, over the list's
                // height inside its padding.
                val left = child.right + params.rightMargin
                c.drawRect(left.toFloat(), parent.paddingTop.toFloat(),
                        (left + mSize).toFloat(), (parent.height - parent.paddingBottom).toFloat(), mPaint)
            }
        }
    }

    companion object {
        val VERTICAL = LinearLayoutManager.VERTICAL
    }
}
