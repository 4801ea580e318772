package com.draroro.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup

/**
 * Grid lines: a `size`-pixel line of `divider` below and to the right of each non-empty cell.
 */
class DividerGridItemDecoration(context: Context, private val divider: Drawable?, private val size: Int) : RecyclerView.ItemDecoration() {

    /** Empty containers (such as a list's empty header or footer row) get no lines. */
    private fun isCell(view: View) = !(view is ViewGroup && view.childCount == 0)

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val d = divider ?: return
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (!isCell(child)) continue
            val p = child.layoutParams as RecyclerView.LayoutParams
            val left = child.left - p.leftMargin
            val right = child.right + p.rightMargin + size
            val top = child.top - p.topMargin
            val bottom = child.bottom + p.bottomMargin
            d.setBounds(left, bottom, right, bottom + size)
            d.draw(c)
            d.setBounds(child.right + p.rightMargin, top, child.right + p.rightMargin + size, bottom)
            d.draw(c)
        }
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (isCell(view)) outRect.set(0, 0, size, size) else outRect.set(0, 0, 0, 0)
    }
}
