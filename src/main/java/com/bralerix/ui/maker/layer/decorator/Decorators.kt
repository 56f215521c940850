/*
 * Wraps a layer to change how it is drawn or handled. Sizes, bounds, hit tests, size changes and
 * the draw-ignore flag all go to the wrapped layer, so wrappers can be stacked and the inner layer
 * keeps its place. StaticLayer only reports itself as not transformable. StrokeLayer and
 * InteractiveLayer draw the inner layer first and then draw their frame or corner handles on its
 * bounds. The top-level functions build each wrapper typed as Layer, and isStaticLayer tells a
 * background apart by its wrapper type.
 */
@file:JvmName("Decorators")

package com.bralerix.ui.maker.layer.decorator

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import com.bralerix.ui.maker.layer.Layer

/** A layer drawn through another one; placement stays the wrapped layer's. */
open class LayerDecorator(val layer: Layer) : Layer() {
    override val transformable: Boolean
        get() = layer.transformable
    override var ignoreDraw: Boolean
        get() = layer.ignoreDraw
        set(value) {
            layer.ignoreDraw = value
        }
    override val contentWidth: Float
        get() = layer.contentWidth
    override val contentHeight: Float
        get() = layer.contentHeight

    /**
     * draw is forwarded whole to the inner layer, so this class's own content drawing is not used
     * by it.
     */
    override fun drawContent(canvas: Canvas) = Unit

    override fun draw(canvas: Canvas) = layer.draw(canvas)

    override fun onParentSizeChanged(width: Int, height: Int) = layer.onParentSizeChanged(width, height)

    override fun onUp(x: Float, y: Float) = layer.onUp(x, y)

    override fun bounds() = layer.bounds()

    override fun contains(x: Float, y: Float) = layer.contains(x, y)
}

/** A background: never selected or moved, always kept in a made image. */
class StaticLayer(layer: Layer) : LayerDecorator(layer) {
    override val transformable: Boolean
        get() = false
}

/** Draws a frame around the layer (the selected look). */
class StrokeLayer(layer: Layer, color: Int, width: Float) : LayerDecorator(layer) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        this.color = color
        strokeWidth = width
    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        // The frame uses the inner layer's bounds, the same box on which InteractiveLayer places
        // its handles.
        canvas.drawRect(layer.bounds(), paint)
    }
}

/** The selected layer with its delete, rotate and scale handles on the corners. */
class InteractiveLayer(
    layer: Layer,
    private val deleteIcon: Bitmap?,
    private val rotateIcon: Bitmap?,
    private val scaleIcon: Bitmap?,
    private val onDelete: () -> Unit,
    private val onClick: () -> Unit
) : LayerDecorator(layer) {

    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        val b = bounds()
        // Each icon is centred on its corner: a 40-pixel icon at a left edge of 100 is drawn from
        // x 80. A null icon is skipped.
        deleteIcon?.let { canvas.drawBitmap(it, b.left - it.width / 2f, b.top - it.height / 2f, null) }
        rotateIcon?.let { canvas.drawBitmap(it, b.right - it.width / 2f, b.top - it.height / 2f, null) }
        scaleIcon?.let { canvas.drawBitmap(it, b.right - it.width / 2f, b.bottom - it.height / 2f, null) }
    }

    /** Lifting on the delete handle deletes the layer; on the layer itself it is a click. */
    override fun onUp(x: Float, y: Float) {
        val b = bounds()
        // The delete hit box is a square as wide as the icon, centred on the top-left corner. With
        // a 48-pixel icon and the corner at (100, 50), it spans 76..124 by 26..74.
        val half = (deleteIcon?.width ?: 0) / 2f
        if (deleteIcon != null && x in b.left - half..b.left + half && y in b.top - half..b.top + half) {
            onDelete()
        } else if (layer.contains(x, y)) {
            onClick()
        }
    }
}

fun static(layer: Layer): Layer = StaticLayer(layer)

/**
 * Only a direct StaticLayer counts; a StaticLayer wrapped in another decorator is not matched.
 */
fun isStaticLayer(layer: Layer): Boolean = layer is StaticLayer

fun stroke(layer: Layer, color: Int, width: Float): Layer = StrokeLayer(layer, color, width)

fun interactive(
    layer: Layer,
    deleteIcon: Bitmap?,
    rotateIcon: Bitmap?,
    scaleIcon: Bitmap?,
    onDelete: () -> Unit,
    onClick: () -> Unit
): Layer = InteractiveLayer(layer, deleteIcon, rotateIcon, scaleIcon, onDelete, onClick)
