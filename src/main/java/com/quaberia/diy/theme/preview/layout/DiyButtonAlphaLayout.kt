/*
 * Wraps the shared control slider to edit a 0–255 opacity and reports each user move to the
 * listener registered through initAlpha. The class is open so that the label-opacity slider can
 * reuse it unchanged. Unlike the blur slider, it sends no separate end-of-drag event.
 */
package com.quaberia.diy.theme.preview.layout

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.SeekBar
import com.bralerix.plugin.databinding.ItemDiyControlViewBinding

/** Slider for an opacity from 0 (clear) to 255 (opaque); here the key buttons'. */
open class DiyButtonAlphaLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    interface OnAlphaChangedListener {
        fun onAlphaChanged(alpha: Int)
    }

    private val binding = ItemDiyControlViewBinding.inflate(LayoutInflater.from(context), this)
    private var listener: OnAlphaChangedListener? = null

    init {
        binding.seekBar.max = 255
        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Programmatic changes made through setAlphaValue arrive with fromUser false and
                // are not reported.
                if (fromUser) listener?.onAlphaChanged(progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) = Unit

            override fun onStopTrackingTouch(seekBar: SeekBar) = Unit
        })
    }

    fun initAlpha(alpha: Int, listener: OnAlphaChangedListener) {
        this.listener = listener
        setAlphaValue(alpha)
    }

    fun setAlphaValue(alpha: Int) {
        // Out-of-range input is clamped, so 300 shows as 255 and -5 as 0.
        binding.seekBar.progress = alpha.coerceIn(0, 255)
    }
}
