/*
 * Binds a feed row that previews a theme on the keyboard and routes its two taps to the row's
 * onApply callback. The companion builds the holder from its binding and offers two fixed-argument
 * handlers.
 */
package com.bralerix.ui.themes.vh

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bralerix.data.model.keyboard.PreviewItem
import com.bralerix.plugin.databinding.PreviewKeyboardItemBinding

/**
 * A feed row showing the keyboard in a theme with an apply button. A tap on the keyboard asks to
 * apply it without the button (false), the button with it (true).
 */
class PreviewKeyboardViewHolder(private val binding: PreviewKeyboardItemBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: PreviewItem, onApply: (Boolean) -> Unit) {
        binding.KeyboardContainer.set(item.packageName)
        // Both listeners are replaced on every bind, so a recycled row calls the callback it was
        // last given.
        binding.KeyboardContainer.setOnClickListener(PreviewKeyboardClickListener(0, onApply))
        binding.applyV.setOnClickListener(PreviewKeyboardClickListener(1, onApply))
    }

    companion object {
        @JvmStatic
        fun apply(parent: ViewGroup) =
            PreviewKeyboardViewHolder(PreviewKeyboardItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        @JvmStatic
        fun onPreviewClick(function: Function1<Boolean, Unit>, view: View) {
            // Always passes false. onKeyboardClick always passes true, and the view argument is
            // ignored in both.
            function(false)
        }

        @JvmStatic
        fun onKeyboardClick(function: Function1<Boolean, Unit>, view: View) {
            function(true)
        }
    }
}
