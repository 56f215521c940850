/*
 * Backs the board's RecyclerView with its own copy of the theme list. Selection lives in each
 * item's isSelect flag, which setSelect rewrites for every item before a full rebind, and each
 * bound row forwards taps to itemClick.
 */
package com.bralerix.newtheme.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bralerix.newtheme.data.NewThemeItem
import com.bralerix.newtheme.viewholder.NewThemeBoardViewHolder
import com.bralerix.plugin.databinding.ItemNewThemeBoardBinding

/** The themes of the new-theme board; one of them is selected (previewed), [itemClick] gets taps. */
@SuppressLint("NotifyDataSetChanged")
class NewThemeBoardAdapter : RecyclerView.Adapter<NewThemeBoardViewHolder>() {
    private val items = ArrayList<NewThemeItem>()
    var itemClick: ((NewThemeItem) -> Unit)? = null

    val selectItem: NewThemeItem?
        get() = items.firstOrNull { it.isSelect }

    fun setItems(list: List<NewThemeItem>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    fun setSelect(item: NewThemeItem) {
        // Compares by identity, so only that exact instance becomes selected; an item not in the
        // list clears every selection.
        items.forEach { it.isSelect = it === item }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = NewThemeBoardViewHolder(
        ItemNewThemeBoardBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: NewThemeBoardViewHolder, position: Int) =
        holder.bind(items[position]) { itemClick?.invoke(it) }

    override fun getItemCount() = items.size
}
