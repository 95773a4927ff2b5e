// Stand-in for BRV's BindingAdapter (JitPack only, not served): only the members the app calls.
package com.drake.brv

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * A RecyclerView adapter over [headers] then [models]. A model's view type is the layout
 * registered for its exact class with [addType].
 */
class BindingAdapter : RecyclerView.Adapter<BindingAdapter.BindingViewHolder>() {
    @PublishedApi
    internal val typePool = HashMap<Class<*>, Int>()
    private var bindBlock: (BindingViewHolder.() -> Unit)? = null
    private val clickIds = mutableListOf<Int>()
    private var clickBlock: (BindingViewHolder.(Int) -> Unit)? = null
    private val headerList = mutableListOf<Any?>()
    val headers: List<Any?> get() = headerList
    var models: List<Any?>? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    inline fun <reified M> addType(layout: Int) {
        typePool[M::class.java] = layout
    }

    fun onBind(block: BindingViewHolder.() -> Unit) {
        bindBlock = block
    }

    /**
     * Each call replaces the block for every id registered so far, unlike BRV, which keeps a
     * separate click block for each id.
     */
    fun onClick(vararg id: Int, block: BindingViewHolder.(viewId: Int) -> Unit) {
        clickIds.addAll(id.toList())
        clickBlock = block
    }

    /** Puts [model] first among the headers. */
    fun addHeader(model: Any?) {
        headerList.add(0, model)
        notifyItemInserted(0)
    }

    fun clearHeader() {
        headerList.clear()
        notifyDataSetChanged()
    }

    private fun getItem(position: Int): Any? =
        if (position < headerList.size) headerList[position] else models!![position - headerList.size]

    override fun getItemCount() = headerList.size + (models?.size ?: 0)

    override fun getItemViewType(position: Int): Int {
        val model = getItem(position)
        return model?.let { typePool[it.javaClass] } ?: throw NoSuchElementException("No addType for ${model?.javaClass}")
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val holder = BindingViewHolder(LayoutInflater.from(parent.context).inflate(viewType, parent, false))
        for (id in clickIds) {
            holder.itemView.findViewById<View>(id)?.setOnClickListener { clickBlock?.invoke(holder, id) }
        }
        return holder
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        holder.model = getItem(position)
        bindBlock?.invoke(holder)
    }

    inner class BindingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        internal var model: Any? = null

        @Suppress("UNCHECKED_CAST")
        fun <M> getModel(): M = model as M

        fun <V : View> findView(id: Int): V = itemView.findViewById(id)
    }
}
