/*
 * Draws lines of text as a layer. The content box is the widest measured line by the line count
 * times the font spacing, padded by safeEdge on every side, and drawContent lays the lines out
 * inside that box from its top-left. The layer is centred only once, on the first non-zero parent
 * size, in the safe zone, or in the whole parent when that zone is empty. After that its matrix is
 * not set again here, so later text or style changes restyle the layer where it already is.
 */
package com.bralerix.ui.maker.layer

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.Typeface

/** A text layer: lines of text, centred in the safe zone when first placed. */
class TextLayer(
    text: String,
    textColor: Int,
    textSize: Float,
    typeface: Typeface?,
    private val safeEdge: Float,
    private val safeZone: RectF
) : Layer() {
    var text: String = text
        private set
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = textColor
        this.textSize = textSize
        this.typeface = typeface
        textAlign = Paint.Align.LEFT
    }
    private var placed = false

    private val lines: List<String>
        get() = text.split("\n")

    override val contentWidth: Float
        get() = (lines.maxOfOrNull { paint.measureText(it) } ?: 0f) + 2 * safeEdge
    override val contentHeight: Float
        get() = lines.size * paint.fontSpacing + 2 * safeEdge

    fun isEmpty() = text.isBlank()

    override fun drawContent(canvas: Canvas) {
        // Paint.ascent() is negative, so subtracting it puts the first baseline one ascent below
        // the top padding, and the tallest glyphs start at safeEdge.
        var y = safeEdge - paint.ascent()
        lines.forEach {
            canvas.drawText(it, safeEdge, y, paint)
            y += paint.fontSpacing
        }
    }

    override fun onParentSizeChanged(width: Int, height: Int) {
        super.onParentSizeChanged(width, height)
        if (placed || width <= 0 || height <= 0) return
        val zone = if (safeZone.isEmpty) RectF(0f, 0f, width.toFloat(), height.toFloat()) else safeZone
        // Example: a zone from (0,0) to (300,200) and content 120×40 give a translate of (150−60,
        // 100−20) = (90, 80).
        matrix.setTranslate(zone.centerX() - contentWidth / 2f, zone.centerY() - contentHeight / 2f)
        placed = true
    }

    fun setText(text: String) {
        this.text = text
    }

    fun setTextColor(color: Int) {
        // The shader is cleared first because a shader set by setShader would otherwise paint the
        // letters instead of the new colour.
        paint.shader = null
        paint.color = color
    }

    fun setTextAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    fun setTypeface(typeface: Typeface?) {
        paint.typeface = typeface
    }

    /** Fills the letters with [bitmap] instead of a colour. */
    fun setShader(bitmap: Bitmap) {
        paint.shader = BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT)
    }
}
