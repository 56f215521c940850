/*
 * Binds one DiySoundItem to a sound row. The picture is loaded by Glide when the sound has a
 * preview address and comes from the bundled drawable otherwise. The overlay marks follow the
 * sound's downloading and chosen flags.
 */
package com.quaberia.diy.theme.res.sound.vh

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bralerix.plugin.databinding.ItemDiySoundViewHolderBinding
import com.bralerix.widget.gone
import com.bralerix.widget.show
import com.bumptech.glide.Glide
import com.quaberia.diy.theme.res.model.getLocalSoundDrawable
import com.quaberia.diy.theme.res.sound.model.DiySoundItem

/** A key sound: its preview picture (or bundled icon) with the chosen and downloading marks. */
class DiySoundViewHolder(private val binding: ItemDiySoundViewHolderBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: DiySoundItem) {
        val sound = item.sound
        val preview = sound.preview
        // A null preview and an empty preview both take the bundled drawable.
        if (preview.isNullOrEmpty()) {
            binding.ivContent.setImageDrawable(sound.getLocalSoundDrawable(binding.root.context))
        } else {
            Glide.with(binding.ivContent).load(preview).into(binding.ivContent)
        }
        binding.run {
            // Downloading wins over chosen, so the chosen marks stay hidden during a download and
            // the loading marks show.
            if (sound.isDownloading) {
                bgLoading.show(); loadingBar.show(); bgSelected.gone(); ivSelected.gone()
            } else {
                bgLoading.gone(); loadingBar.gone()
                if (sound.isSelect) { bgSelected.show(); ivSelected.show() } else { bgSelected.gone(); ivSelected.gone() }
            }
        }
    }

    companion object {
        /**
         * Inflates without attaching to the parent; the RecyclerView attaches the row itself.
         */
        fun create(inflater: LayoutInflater, parent: ViewGroup) =
            DiySoundViewHolder(ItemDiySoundViewHolderBinding.inflate(inflater, parent, false))
    }
}
