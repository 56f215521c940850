/*
 * Draws a Bitmap as a Layer. place fits or crops the picture into presetRect, scaled to the parent
 * size. It runs the first time a size arrives and on every size change, replacing any user
 * transform; resetCorners forces it again. For CENTER_CROP, drawing clips to the same rectangle so
 * the overflow stays hidden.
 */
package com.bralerix.ui.maker.layer

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.SizeF
import android.widget.ImageView

/**
 * A picture placed into [presetRect] (fractions of the view) by [scaleType] (CENTER_CROP fills
 * it, anything else fits inside). [type] 1 is a template photo slot: selectable, not movable.
 */
class BitmapLayer(
    bitmap: Bitmap,
    private val scaleType: ImageView.ScaleType,
    private val presetRect: RectF,
    private val safeZone: RectF
) : Layer() {
    var bitmap: Bitmap = bitmap
        private set
    var type = 0
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
    private var placed = false

    override val transformable: Boolean
        get() = type != 1

    override val contentWidth: Float
        get() = bitmap.width.toFloat()
    override val contentHeight: Float
        get() = bitmap.height.toFloat()

    override fun drawContent(canvas: Canvas) {
        if (scaleType == ImageView.ScaleType.CENTER_CROP) {
            canvas.save()
            val inverse = android.graphics.Matrix()
            matrix.invert(inverse)
            // The target is in view pixels. Mapping it through the inverse matrix gives the clip
            // in bitmap coordinates, because draw has already applied matrix.
            val clip = target()
            inverse.mapRect(clip)
            canvas.clipRect(clip)
            canvas.drawBitmap(bitmap, 0f, 0f, paint)
            canvas.restore()
        } else {
            canvas.drawBitmap(bitmap, 0f, 0f, paint)
        }
    }

    private fun target() = RectF(
        presetRect.left * parentWidth, presetRect.top * parentHeight,
        presetRect.right * parentWidth, presetRect.bottom * parentHeight
    )

    override fun onParentSizeChanged(width: Int, height: Int) {
        // Compared before super overwrites the stored size.
        val changed = width != parentWidth || height != parentHeight
        super.onParentSizeChanged(width, height)
        if (!placed || changed) place()
    }

    private fun place() {
        // Waits for a real size; resetCorners zeroes the size so placement is redone on the next
        // size change.
        if (parentWidth <= 0 || parentHeight <= 0) return
        val target = target()
        // safeZone is in view pixels, like the target, and only narrows fitted pictures.
        // RectF.intersect leaves the target unchanged when the two do not overlap.
        if (!safeZone.isEmpty && scaleType != ImageView.ScaleType.CENTER_CROP) target.intersect(safeZone)
        val sx = target.width() / contentWidth
        val sy = target.height() / contentHeight
        // E.g. a 400x400 bitmap into a 500x800 target at (0,0): sx is 1.25 and sy is 2.
        // CENTER_CROP scales by 2 and shifts x by -150; fitting scales by 1.25 and shifts y by
        // 150.
        val scale = if (scaleType == ImageView.ScaleType.CENTER_CROP) maxOf(sx, sy) else minOf(sx, sy)
        matrix.reset()
        matrix.postScale(scale, scale)
        matrix.postTranslate(
            target.centerX() - contentWidth * scale / 2f,
            target.centerY() - contentHeight * scale / 2f
        )
        placed = true
    }

    /** The size the picture takes in the view now. */
    fun getCurrentSizeF(): SizeF = bounds().let { SizeF(it.width(), it.height()) }

    fun replaceBitmap(bitmap: Bitmap) {
        // The matrix is kept, so a bitmap of another size keeps the old scale until the next
        // placement.
        this.bitmap = bitmap
    }

    /** Places the picture back into its preset rectangle on the next size change. */
    fun resetCorners() {
        placed = false
        parentWidth = 0
        parentHeight = 0
    }
}
