/*
 * Hosts the horizontal strip of the AI row. The inner adapter and layout manager are set up once
 * in init and kept for the holder's life, so bind only swaps the list. A click on any tile goes on
 * to the listener's onItemClick.
 */
package com.quaberia.diy.theme.ai.vh

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bralerix.plugin.databinding.ItemDiyBgAiGeneratedBinding
import com.quaberia.diy.theme.ai.adapter.BgAiGenerateAdapter
import com.quaberia.diy.theme.ai.data.DiyBgAiGroupItem
import com.quaberia.diy.theme.res.bg.BgAiListener

/** The AI row of the background list: a horizontal strip of the gallery/camera tiles and the AI backgrounds made. */
class BgAiGenerateViewHolder(
    private val binding: ItemDiyBgAiGeneratedBinding,
    listener: BgAiListener?,
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Built once per holder. With a null listener, taps on the tiles do nothing.
     */
    private val adapter = BgAiGenerateAdapter().apply {
        onItemClick = { listener?.onItemClick(it) }
    }

    init {
        binding.rvGenerated.layoutManager = LinearLayoutManager(binding.root.context, RecyclerView.HORIZONTAL, false)
        // With no item animator, a list swap redraws the tiles in place without change animations.
        binding.rvGenerated.itemAnimator = null
        binding.rvGenerated.adapter = adapter
    }

    fun bind(item: DiyBgAiGroupItem?) {
        // A null group clears the strip by passing an empty list.
        adapter.setList(item?.items ?: emptyList())
    }

    companion object {
        fun create(inflater: LayoutInflater, parent: ViewGroup, listener: BgAiListener?) =
            BgAiGenerateViewHolder(ItemDiyBgAiGeneratedBinding.inflate(inflater, parent, false), listener)
    }
}
