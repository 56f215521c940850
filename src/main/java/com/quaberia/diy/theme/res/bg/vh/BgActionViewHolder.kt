/*
 * Binds an action tile of the background list by swapping its icon. The click itself is not
 * handled here.
 */
package com.quaberia.diy.theme.res.bg.vh

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bralerix.plugin.R
import com.bralerix.plugin.databinding.ItemDiyActionViewHolderBinding
import com.quaberia.diy.theme.res.bg.model.BackgroundActionItem

/** The gallery or camera tile at the head of the background list. */
class BgActionViewHolder(private val binding: ItemDiyActionViewHolderBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: BackgroundActionItem?) {
        // Any type other than camera, including a null item, shows the gallery icon.
        val icon = if (item?.type == BackgroundActionItem.TYPE_CAMERA) {
            R.drawable.ic_custom_theme_camera
        } else {
            R.drawable.ic_custom_theme_gallery
        }
        binding.ivAction.setImageResource(icon)
    }

    companion object {
        /**
         * Inflated with attachToParent false, because RecyclerView adds the view itself.
         */
        fun create(inflater: LayoutInflater, parent: ViewGroup) =
            BgActionViewHolder(ItemDiyActionViewHolderBinding.inflate(inflater, parent, false))
    }
}
