/*
 * Wraps the shared control slider to edit a background blur amount. The host calls initBlur once
 * to register its listener and show the starting value, and the slider then reports drags back as
 * floats. Values set from code move the thumb without calling the listener, because only user
 * changes and the end of a drag are reported.
 */
package com.quaberia.diy.theme.preview.layout

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.SeekBar
import com.bralerix.plugin.databinding.ItemDiyControlViewBinding

/** Slider for the blur of the background image, from 0 (sharp) to [MAX_BLUR]. */
class DiyBgBlurLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    interface OnBlurChangedListener {
        /** [hasStop] is true when the finger leaves the slider. */
        fun onBlurChanged(blur: Float, hasStop: Boolean)
    }

    private val binding = ItemDiyControlViewBinding.inflate(LayoutInflater.from(context), this)
    private var listener: OnBlurChangedListener? = null

    init {
        binding.seekBar.max = MAX_BLUR
        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Runs for each step of a drag with hasStop false, so the listener gets many calls
                // before the final one.
                if (fromUser) listener?.onBlurChanged(progress.toFloat(), false)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) = Unit

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                // Reports the resting value with hasStop true, even when the drag changed nothing.
                listener?.onBlurChanged(seekBar.progress.toFloat(), true)
            }
        })
    }

    fun initBlur(blur: Float, listener: OnBlurChangedListener) {
        this.listener = listener
        setBlur(blur)
    }

    fun setBlur(blur: Float) {
        // Truncates and then clamps: 12.7 shows as 12, -3 as 0 and 40 as MAX_BLUR (25).
        binding.seekBar.progress = blur.toInt().coerceIn(0, MAX_BLUR)
    }

    companion object {
        const val MAX_BLUR = 25
    }
}
