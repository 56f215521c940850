/*
 * Base class for a photo maker layer. matrix maps content coordinates onto the view. draw applies
 * it around drawContent, and bounds and contains use it to measure and hit-test. translate and
 * scaleAndRotate add user gestures after the existing transform.
 */
package com.bralerix.ui.maker.layer

import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.RectF

/**
 * One layer of the photo maker: content of [contentWidth] x [contentHeight] placed in the view by
 * [matrix] (move, scale, rotate).
 */
abstract class Layer {
    val matrix = Matrix()
    /**
     * Set by onParentSizeChanged; subclasses place their content from them.
     */
    protected var parentWidth = 0
    protected var parentHeight = 0

    /** Whether the user may select, move, scale and rotate it. */
    open val transformable: Boolean = true

    /** Left out of a make() that ignores normal layers. */
    open var ignoreDraw: Boolean = false

    abstract val contentWidth: Float
    abstract val contentHeight: Float

    /** Width of the layer as placed in the view. */
    val width: Float
        get() = bounds().width()

    protected abstract fun drawContent(canvas: Canvas)

    open fun draw(canvas: Canvas) {
        canvas.save()
        canvas.concat(matrix)
        drawContent(canvas)
        canvas.restore()
    }

    open fun onParentSizeChanged(width: Int, height: Int) {
        parentWidth = width
        parentHeight = height
    }

    /** A finger was lifted at (x, y) while this layer was active. */
    open fun onUp(x: Float, y: Float) = Unit

    /** The content rectangle mapped into the view. */
    open fun bounds(): RectF = RectF(0f, 0f, contentWidth, contentHeight).also { matrix.mapRect(it) }

    /** Whether view point (x, y) falls on the content. */
    open fun contains(x: Float, y: Float): Boolean {
        val inverse = Matrix()
        // A collapsed matrix, such as one scaled to 0, cannot be inverted and hits nothing.
        if (!matrix.invert(inverse)) return false
        val point = floatArrayOf(x, y)
        inverse.mapPoints(point)
        // E.g. with scale 2 then a move of (100, 50), point (250, 150) maps to (75, 50), inside a
        // 100x100 content; point (350, 150) maps to (125, 50), outside.
        return point[0] in 0f..contentWidth && point[1] in 0f..contentHeight
    }

    fun translate(dx: Float, dy: Float) {
        matrix.postTranslate(dx, dy)
    }

    /** Scales and rotates around the layer's centre. */
    fun scaleAndRotate(scale: Float, degrees: Float) {
        // The bounding box's centre is the content's mapped centre even when rotated, so the pivot
        // does not drift.
        val b = bounds()
        matrix.postScale(scale, scale, b.centerX(), b.centerY())
        matrix.postRotate(degrees, b.centerX(), b.centerY())
    }
}
