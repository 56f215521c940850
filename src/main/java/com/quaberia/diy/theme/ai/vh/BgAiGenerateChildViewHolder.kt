/*
 * Draws one AI background tile from its status and flags. It first picks which picture to load,
 * then shows at most one overlay group over it. Every tap passes the item to the shared callback,
 * whatever its status.
 */
package com.quaberia.diy.theme.ai.vh

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bralerix.plugin.databinding.ItemDiyBgAiGeneratedChildBinding
import com.bralerix.widget.gone
import com.bralerix.widget.show
import com.bumptech.glide.Glide
import com.quaberia.diy.theme.ai.data.DiyBgAiItem

/**
 * One AI background: generating (status 1), failed (3) or ready (2, showing the result, with the
 * chosen and downloading marks). Before it is generated the picked picture is shown.
 */
class BgAiGenerateChildViewHolder(
    private val binding: ItemDiyBgAiGeneratedChildBinding,
    private val onItemClick: ((Any) -> Unit)?,
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: DiyBgAiItem) {
        binding.run {
            // Every overlay is hidden before one is chosen, so a recycled holder never keeps the
            // marks of the item it showed before.
            flGenerating.gone(); flFailed.gone(); flLoading.gone(); tvReady.gone()
            bgSelected.gone(); ivSelected.gone(); bgLoading.gone(); loadingBar.gone()
            // A ready item loads its local result uri first and falls back to the online url. Any
            // other status loads the picked original.
            val image = if (item.status == 2) item.targetUri ?: item.targetOnlineUrl else item.originalUrl
            Glide.with(ivPreview).load(image).into(ivPreview)
            // A status other than 1, 2 or 3 shows the picture with no overlay at all.
            when (item.status) {
                1 -> flGenerating.show()
                3 -> flFailed.show()
                2 -> when {
                    // Downloading comes first: a ready item that is loading shows only the loading
                    // overlay, whatever its selection flags are.
                    item.hasLoading -> { flLoading.show(); bgLoading.show(); loadingBar.show() }
                    item.isSelect -> { bgSelected.show(); ivSelected.show() }
                    !item.isSelected -> tvReady.show()
                }
            }
            root.setOnClickListener { onItemClick?.invoke(item) }
        }
    }

    companion object {
        fun create(inflater: LayoutInflater, parent: ViewGroup, onItemClick: ((Any) -> Unit)?) =
            BgAiGenerateChildViewHolder(ItemDiyBgAiGeneratedChildBinding.inflate(inflater, parent, false), onItemClick)
    }
}
