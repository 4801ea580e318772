package com.draroro.superrecyclerview

import android.content.Context
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

/**
 * Wraps a list adapter with a header row before it and a footer row after it. Each row is a
 * vertical container of the views added to it (empty containers take no room), spanning the
 * whole width in a grid.
 */
class WrapperAdapter(context: Context, private val inner: RecyclerView.Adapter<RecyclerView.ViewHolder>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val headerContainer: ViewGroup = container(context)
    val footerContainer: ViewGroup = container(context)

    init {
        inner.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() = notifyDataSetChanged()
            override fun onItemRangeChanged(positionStart: Int, itemCount: Int) = notifyDataSetChanged()
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = notifyDataSetChanged()
            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = notifyDataSetChanged()
            override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) = notifyDataSetChanged()
        })
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        val manager = recyclerView.layoutManager
        if (manager is GridLayoutManager) {
            manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int =
                        if (getItemViewType(position) == HEADER || getItemViewType(position) == FOOTER) manager.spanCount else 1
            }
        }
    }

    private fun container(context: Context) = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    fun addHeaderView(view: View) {
        headerContainer.addView(view)
    }

    fun addFooterView(view: View) {
        footerContainer.addView(view)
    }

    override fun getItemCount() = inner.itemCount + 2

    override fun getItemViewType(position: Int) = when (position) {
        0 -> HEADER
        itemCount - 1 -> FOOTER
        else -> inner.getItemViewType(position - 1)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val container = when (viewType) {
            HEADER -> headerContainer
            FOOTER -> footerContainer
            else -> return inner.onCreateViewHolder(parent, viewType)
        }
        (container.parent as? ViewGroup)?.removeView(container)
        return object : RecyclerView.ViewHolder(container) {}.apply { setIsRecyclable(false) }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (position > 0 && position < itemCount - 1) {
            inner.onBindViewHolder(holder, position - 1)
        }
    }

    companion object {
        const val HEADER = Int.MIN_VALUE
        const val FOOTER = Int.MIN_VALUE + 1
    }
}
