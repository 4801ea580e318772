package com.draroro.superrecyclerview.swipe

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout

/**
 * A list row whose top (last) child slides left to uncover the child below it, such as a delete
 * button laid out at the right edge. A tap elsewhere on an open row closes it.
 */
class SwipeLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    var isSwipeEnabled = true

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downX = 0f
    private var downY = 0f
    private var startOffset = 0f
    private var dragging = false

    private val surface: View? get() = if (childCount > 1) getChildAt(childCount - 1) else null
    private val bottom: View? get() = if (childCount > 1) getChildAt(childCount - 2) else null

    /** How far the top child may slide: the width of the child below it. */
    private val range: Float get() = (bottom?.width ?: 0).toFloat()

    val isOpen: Boolean get() = (surface?.translationX ?: 0f) < 0f

    fun open() {
        surface?.animate()?.translationX(-range)?.setDuration(150)?.start()
    }

    fun close() {
        surface?.animate()?.translationX(0f)?.setDuration(150)?.start()
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (!isSwipeEnabled || surface == null) return false
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                downY = ev.y
                startOffset = surface!!.translationX
                dragging = false
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = ev.x - downX
                if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(ev.y - downY)) {
                    dragging = true
                    parent.requestDisallowInterceptTouchEvent(true)
                }
            }
        }
        return dragging
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        if (!isSwipeEnabled || surface == null) return super.onTouchEvent(ev)
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> return true
            MotionEvent.ACTION_MOVE -> {
                dragging = true
                surface!!.translationX = Math.min(0f, Math.max(-range, startOffset + ev.x - downX))
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (dragging && surface!!.translationX < -range / 2) open() else close()
                dragging = false
            }
        }
        return true
    }
}
