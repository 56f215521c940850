/*
 * Maps one slider position to a label colour and back, and reports the colour of each user move to
 * the listener given to initColor. colorAt turns a position into a colour. positionOf finds the
 * position that shows an existing colour, so both functions must keep the same layout of the
 * 0..STEPS range.
 */
package com.quaberia.diy.theme.preview.layout

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.SeekBar
import androidx.annotation.ColorInt
import com.bralerix.plugin.databinding.ItemDiyControlViewBinding

/**
 * Slider for the key label colour: the left end is white, the right end black, and the range
 * between runs through the hues (0°–360°) at full saturation.
 */
class DiyFontColorLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    interface OnColorChangedListener {
        fun onColorChanged(@ColorInt color: Int)
    }

    private val binding = ItemDiyControlViewBinding.inflate(LayoutInflater.from(context), this)
    private var listener: OnColorChangedListener? = null

    init {
        binding.seekBar.max = STEPS
        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                if (fromUser) listener?.onColorChanged(colorAt(progress))
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) = Unit

            override fun onStopTrackingTouch(seekBar: SeekBar) = Unit
        })
    }

    fun initColor(@ColorInt color: Int, listener: OnColorChangedListener) {
        this.listener = listener
        // Setting progress here is not a user change, so the starting colour is not echoed back to
        // the listener.
        binding.seekBar.progress = positionOf(color)
    }

    companion object {
        /**
         * 0 is white, 1 to 361 are hues 0° to 360° (the position minus one), and 362 is black.
         */
        private const val STEPS = 362

        @ColorInt
        fun colorAt(progress: Int): Int = when {
            progress <= 0 -> Color.WHITE
            progress >= STEPS -> Color.BLACK
            else -> Color.HSVToColor(floatArrayOf((progress - 1).toFloat(), 1f, 1f))
        }

        fun positionOf(@ColorInt color: Int): Int {
            val hsv = FloatArray(3)
            Color.colorToHSV(color, hsv)
            return when {
                // Dark colours go to the black end and pale ones to the white end. Otherwise the
                // hue is truncated and shifted by one, so pure red (hue 0) lands on 1 and blue
                // (hue 240) on 241.
                hsv[2] < 0.5f -> STEPS
                hsv[1] < 0.5f -> 0
                else -> hsv[0].toInt() + 1
            }
        }
    }
}
