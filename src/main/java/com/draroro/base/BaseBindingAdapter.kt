package com.draroro.base

import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup

/**
 * The list adapter of the base list screens: each row inflates the owner's item layout and binds
 * the owner's xmlmodel for the item as the layout's `xmlmodel` variable.
 */
class BaseBindingAdapter(private val owner: ItemBinder) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface ItemBinder {
        fun getItemLayoutID(): Int
        fun initItemXmlModel(item: Any?, binding: ViewDataBinding): BaseXmlModel
        fun onItemCreated(binding: ViewDataBinding)
    }

    private val data = ArrayList<Any?>()

    /** Replaces the rows. */
    fun setData(list: List<*>?) {
        data.clear()
        if (list != null) data.addAll(list)
        notifyDataSetChanged()
    }

    fun clear() {
        data.clear()
        notifyDataSetChanged()
    }

    fun getItem(position: Int) = data[position]

    override fun getItemCount() = data.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), owner.getItemLayoutID(), parent, false)
        owner.onItemCreated(binding)
        return Holder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val binding = (holder as Holder).binding
        binding.setVariable(BR_XMLMODEL, owner.initItemXmlModel(data[position], binding))
        binding.executePendingBindings()
    }

    class Holder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)

    companion object {
        /** The id of the `xmlmodel` variable (android.databinding.DataBinderMapper's BR lookup). */
        const val BR_XMLMODEL = 1
    }
}
