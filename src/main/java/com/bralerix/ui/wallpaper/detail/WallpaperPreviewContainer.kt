/*
 * Card container that forces a 9:16 portrait shape inside whatever space its parent offers.
 * onMeasure compares the offered width-to-height ratio with 9/16. If the space is too wide, it
 * narrows the width to height × 9/16; otherwise it sets the height to width × 16/9. For example,
 * 1200×1920 becomes 1080×1920, and 1080×2400 becomes 1080×1920.
 */
package com.bralerix.ui.wallpaper.detail

import android.content.Context
import android.util.AttributeSet
import androidx.cardview.widget.CardView

class WallpaperPreviewContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : CardView(context, attrs, defStyleAttr) {

    @Suppress("MagicNumber")
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val height = MeasureSpec.getSize(heightMeasureSpec)

        var widthSpec = widthMeasureSpec
        var heightSpec = heightMeasureSpec
        // A zero height takes the width-driven branch, so the ratio is never divided by zero.
        if (height > 0 && width / height.toFloat() > WALLPAPER_RATIO) {
            widthSpec = MeasureSpec.makeMeasureSpec((height * WALLPAPER_RATIO).toInt(), MeasureSpec.EXACTLY)
        } else {
            heightSpec = MeasureSpec.makeMeasureSpec((width / WALLPAPER_RATIO).toInt(), MeasureSpec.EXACTLY)
        }
        super.onMeasure(widthSpec, heightSpec)
    }

    companion object {
        private const val WALLPAPER_RATIO = 9 * 1.0 / 16
    }
}
