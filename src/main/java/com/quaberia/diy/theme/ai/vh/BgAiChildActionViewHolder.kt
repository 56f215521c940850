/*
 * Binds one action tile of the AI background strip. The camera drawable is shown only when the
 * item's type equals the camera type, and every other type gets the gallery drawable. A tap hands
 * the whole item to the shared click callback, and a null callback ignores it. create inflates the
 * tile without attaching it to the parent, because RecyclerView attaches holders itself.
 */
package com.quaberia.diy.theme.ai.vh

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bralerix.plugin.R
import com.bralerix.plugin.databinding.ItemDiyAiActionViewHolderBinding
import com.quaberia.diy.theme.res.bg.model.BackgroundActionItem

/** The gallery or camera tile that starts a new AI background. */
class BgAiChildActionViewHolder(
    private val binding: ItemDiyAiActionViewHolderBinding,
    private val onItemClick: ((Any) -> Unit)?,
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: BackgroundActionItem) {
        binding.ivAction.setImageResource(
            if (item.type == BackgroundActionItem.TYPE_CAMERA) R.drawable.ic_custom_theme_camera
            else R.drawable.ic_custom_theme_gallery
        )
        binding.root.setOnClickListener { onItemClick?.invoke(item) }
    }

    companion object {
        fun create(inflater: LayoutInflater, parent: ViewGroup, onItemClick: ((Any) -> Unit)?) =
            BgAiChildActionViewHolder(ItemDiyAiActionViewHolderBinding.inflate(inflater, parent, false), onItemClick)
    }
}
