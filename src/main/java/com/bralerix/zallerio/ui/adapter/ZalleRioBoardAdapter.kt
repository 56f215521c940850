/*
 * Backs the board grid: submitList replaces the whole list, and each row shows the font's own
 * preview rewritten by CoolFontsManager in that font.
 */
package com.bralerix.zallerio.ui.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bralerix.plugin.databinding.ZalleRioBoardListItemBinding
import com.bralerix.zallerio.CoolFontsManager
import com.bralerix.zallerio.model.ZalleRioResouce

/** The keyboard's cool-font board: each font's name written in it; the applied one is marked. */
class ZalleRioBoardAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val items = ArrayList<ZalleRioResouce>()
    /**
     * Set by the board before rows are bound; every title takes this colour.
     */
    var textColor = 0
    /**
     * When null, taps on rows do nothing.
     */
    var itemClick: ((ZalleRioResouce) -> Unit)? = null

    @SuppressLint("NotifyDataSetChanged")
    fun submitList(list: List<ZalleRioResouce>) {
        items.clear()
        items.addAll(list)
        // The whole grid is redrawn, since the new list may share nothing with the old one.
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(
            ZalleRioBoardListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false).root) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val font = items[position]
        val binding = ZalleRioBoardListItemBinding.bind(holder.itemView)
        binding.titleTV.text = CoolFontsManager.getInstance().getZalleRioString(font.preview, font)
        binding.titleTV.setTextColor(textColor)
        // The applied check runs at bind time, so the mark changes only when rows are bound again.
        binding.statusIV.visibility =
            if (CoolFontsManager.getInstance().isApplyZalleRio(font)) View.VISIBLE else View.GONE
        holder.itemView.setOnClickListener { itemClick?.invoke(font) }
    }
}
