/*
 * Holds an ItemRecommendThemeBinding. create inflates it against parent without attaching it, so
 * RecyclerView can add the view itself.
 */
package com.bralerix.ui.themes.download.recommend.theme

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bralerix.plugin.databinding.ItemRecommendThemeBinding

class ThemeViewHolder(val binding: ItemRecommendThemeBinding) :
    RecyclerView.ViewHolder(binding.root) {

    companion object {
        fun create(parent: ViewGroup): ThemeViewHolder {
            val binding = ItemRecommendThemeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ThemeViewHolder(binding)
        }
    }

}
