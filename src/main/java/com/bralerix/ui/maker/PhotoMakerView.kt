/*
 * Shows an editable stack of picture and text layers taken from the current story record, draws
 * them in list order, and can compose them into a bitmap of a requested size. Selecting a layer
 * goes through changeActiveLayer, which wraps a transformable layer in a stroke and an interactive
 * decorator with delete, rotate and scale icons; drawLayers then draws that wrapper in place of
 * the raw layer. Touches go to a gesture detector whose listener receives this view. Touches,
 * edits, adds, deletes and reorders end in a redraw, and most also call the status listener.
 * Layers learn the view size through onParentSizeChanged, and makeRatio ties the view's width to
 * its height while measuring.
 */
package com.bralerix.ui.maker

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.Size
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView

import androidx.annotation.ColorInt

import com.bralerix.inputmethod.keyboard.ui.view.function.PhotoMakerGestureListener
import com.bralerix.plugin.BuildConfig
import com.bralerix.plugin.R
import com.bralerix.ui.maker.layer.BitmapLayer
import com.bralerix.ui.maker.layer.Layer
import com.bralerix.ui.maker.layer.TextLayer
import com.bralerix.ui.maker.layer.decorator.interactive
import com.bralerix.ui.maker.layer.decorator.static
import com.bralerix.ui.maker.layer.decorator.isStaticLayer
import com.bralerix.ui.maker.layer.decorator.stroke
import com.bralerix.ui.maker.util.decodeResource
import com.tallatro.util.Log
import com.tallatro.util.getDp

import selection.ActiveLayerPair

import java.util.Collections

class PhotoMakerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    companion object {
        private const val TAG = "PhotoMakerView"
        /**
         * Covers the whole unit square; new bitmap layers use it by default and the background
         * always uses it.
         */
        val DEFAULT_PRESET_RECT = RectF(0f, 0f, 1f, 1f)

        const val DEFAULT_RATIO = 0.56
        /**
         * Icons are decoded on first use and cached in the companion, so every instance shares
         * them; a null decode is stored as null, so the next call decodes again.
         */
        private var deleteIcon: Bitmap? = null
        private var rotateIcon: Bitmap? = null
        private var scaleIcon: Bitmap? = null

        fun getDeleteIcon(resources: Resources) =
            deleteIcon ?: (decodeResource(
                resources,
                R.drawable.ic_story_edit_delete
            ).also { deleteIcon = it })

        fun getRotateIcon(resources: Resources) =
            rotateIcon ?: (decodeResource(
                resources,
                R.drawable.ic_story_edit_rotate
            ).also { rotateIcon = it })

        /**
         * Half the delete icon's width, or half of 24 dp when that icon can't be decoded; e.g. a
         * 48 px icon gives 24 px. Text layers get it as their edge margin.
         */
        fun getSafeEdge(resources: Resources) =
            0.5f * (getDeleteIcon(resources)?.width?.toFloat() ?: 24f.getDp())

        fun getScaleIcon(resources: Resources) =
            scaleIcon ?: (decodeResource(
                resources,
                R.drawable.ic_story_edit_scale
            ).also { scaleIcon = it })
    }

    /**
     * The same RectF instance is handed to every layer created here, so setSafeZone changes the
     * zone all of them see.
     */
    val safeZone = RectF()
    /**
     * Pairs the selected layer with its decorated drawing wrapper; the wrapper is null for a
     * non-transformable bitmap layer of type 1.
     */
    @JvmField
    var activeLayer: ActiveLayerPair? = null
    private val gestureDetector: GestureDetector
    private var strokeWidth = 0f
    /**
     * Record whose layer list this view draws and edits; most list operations do nothing while it
     * is null.
     */
    @JvmField
    var currentRecord: InsStoryRecord? = null

    @Suppress("MemberVisibilityCanBePrivate")
    @ColorInt
    private var strokeColor: Int = Color.WHITE

    /**
     * Width divided by height, used by onMeasure to derive whichever side isn't fixed; 0 turns
     * this off. A change requests a new layout.
     */
    var makeRatio = 0f
        set(value) {
            if (field != value) {
                field = value
                requestLayout()
            }
        }

    var onActiveLayerChangedListener: ((prev: Layer?, next: Layer?) -> Unit)? = null
    var statusChangedListener: (() -> Unit)? = null
    var onLayerClick: (() -> Unit)? = null

    init {
        gestureDetector =
            GestureDetector(context, PhotoMakerGestureListener(this, 1))
        strokeColor = Color.WHITE
        initAttr(context, attrs)
    }

    private fun initAttr(context: Context, attrs: AttributeSet?) {
        // Reads stroke color, stroke width (2 dp by default) and make ratio from XML, then
        // recycles the typed array; setting makeRatio here goes through its setter.
        context.obtainStyledAttributes(attrs, R.styleable.PhotoMakerView).apply {
            strokeColor = getColor(R.styleable.PhotoMakerView_pmv_stroke_color, Color.WHITE)
            strokeWidth = getDimensionPixelSize(
                R.styleable.PhotoMakerView_pmv_stroke_width,
                2f.getDp().toInt()
            ).toFloat()
            makeRatio = getFloat(R.styleable.PhotoMakerView_pmv_make_ratio, 0f)
            recycle()
        }
    }

    /**
     * A transformable layer gets an outline stroke and then an interactive wrapper whose delete
     * action removes the active layer and whose click forwards to onLayerClick. A
     * non-transformable bitmap layer of type 1 is selected without a wrapper, so it draws plainly
     * with no handles; any other layer, or null, clears the selection.
     */
    fun changeActiveLayer(layer: Layer?) {
        val pair = layer?.takeIf { it.transformable }?.let { itItem ->
            ActiveLayerPair(
                itItem, interactive(
                    stroke(itItem, strokeColor, strokeWidth),
                    getDeleteIcon(resources),
                    getRotateIcon(resources),
                    getScaleIcon(resources),
                    {
                        delete()
                    }, {
                        onSingleClick()
                    })
            )
        } ?: if (layer is BitmapLayer && layer.type == 1) {
            ActiveLayerPair(layer, null)
        } else null
        setActiveLayer(pair)
    }

    private fun drawLayers(canvas: Canvas) {
        // Later layers in the list are drawn on top; the active one is drawn through its wrapper
        // so its frame and icons appear.
        currentRecord?.layers?.forEach { layer ->
            if (layer !== activeLayer?.layer) {
                layer.draw(canvas)
            } else {
                val interactive = activeLayer?.interactive ?: layer
                interactive.draw(canvas)
            }
        }
    }

    fun onSingleClick() {
        onLayerClick?.invoke()
    }

    /**
     * Keeps the record's active layer in step and fires the change listener only when the
     * underlying layer differs, so reselecting the same layer with a new wrapper stays silent.
     */
    private fun setActiveLayer(value: ActiveLayerPair?) {
        val preLayer = activeLayer?.layer
        activeLayer = value
        val currentLayer = value?.layer
        currentRecord?.setActiveLayer(currentLayer)
        if (preLayer != currentLayer) {
            onActiveLayerChangedListener?.invoke(preLayer, currentLayer)
        }
    }

    /**
     * The bitmap layer fits inside the preset rect with the given scale type and shares this
     * view's safe zone.
     */
    fun addLayer(
        bitmap: Bitmap,
        scaleType: ImageView.ScaleType = ImageView.ScaleType.CENTER_INSIDE,
        presetRect: RectF = DEFAULT_PRESET_RECT
    ) {
        addLayer(BitmapLayer(bitmap, scaleType, presetRect, safeZone))
    }

    /**
     * Moving down must stay above the background: with the background at 0, an active index of 1
     * gives false and 2 gives true. With no background index, -1 is used, so any index above 0
     * passes.
     */
    fun canMoveDown(): Boolean {
        val backgroundIndex = currentRecord?.backgroundIndex ?: -1
        val lastIndex = currentRecord?.layers?.indexOfActive() ?: -1
        return lastIndex > 0 && lastIndex > backgroundIndex + 1
    }

    /**
     * True when a layer is active and isn't already last; e.g. a size of 3 allows indices 0 and 1.
     */
    fun canMoveUp(): Boolean {
        val size = currentRecord?.layers?.size ?: 0
        val lastIndex = currentRecord?.layers?.indexOfActive() ?: -1
        return lastIndex in 0 until size - 1
    }

    /**
     * Looks the layer up by equality; with nothing active it searches for null.
     */
    private fun MutableList<Layer>.indexOfActive() = indexOf(activeLayer?.layer)

    /**
     * Removes empty text layers through the iterator, so removing during the walk is allowed;
     * clearing the selection when it was one of them keeps activeLayer from pointing at a removed
     * layer.
     */
    fun clearEmptyLayers() {
        val iterator = currentRecord?.layers?.iterator() ?: return
        while (iterator.hasNext()) {
            val layer = iterator.next()
            if (layer is TextLayer && layer.isEmpty()) {
                iterator.remove()
                if (activeLayer?.layer === layer) {
                    setActiveLayer(null)
                }
                invalidate()
            }
        }
    }

    /**
     * Deselecting also tells the change listener that the text layer is no longer active.
     */
    fun completeTextEdit() {
        changeActiveLayer(null)
        invalidate()
    }

    /**
     * Removes the active layer by index and clears the selection; with nothing selected, nothing
     * changes and no listener fires.
     */
    fun delete() {
        val index = currentRecord?.layers?.indexOfActive() ?: -1
        if (index >= 0) {
            currentRecord?.layers?.removeAt(index)
            setActiveLayer(null)
            invalidate()
            statusChangedListener?.invoke()
        }
    }

    fun getLayersCount() = currentRecord?.layers?.size ?: 0

    fun getSelectedLayer() = activeLayer?.layer

    fun getTextSelected() = (activeLayer?.layer as? TextLayer)?.text

    fun getStoryRecord() = currentRecord

    fun isTextSelected() = activeLayer?.layer is TextLayer

    /**
     * Returns null for a non-positive size or an empty layer list; a null record passes both
     * checks and yields a blank image.
     */
    fun make(size: Size, isIgnoreNormal: Boolean = false): Bitmap? {
        if (size.width <= 0 || size.height <= 0) {
            if (BuildConfig.DEV) Log.w(TAG, "make: width and height must be greater then 0")
            return null
        }
        val w = size.width
        val h = size.height
        if (BuildConfig.DEV) Log.d(TAG, "make: w = $w , h = $h")
        val layers = currentRecord?.layers
        if (null != layers && layers.isEmpty()) {
            if (BuildConfig.DEV) Log.w(TAG, "make: layers is empty")
            return null
        }

        // 先将所有的图层都绘制在一个Bitmap上
        val dstBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        // The intermediate bitmap takes the view's current size, not the requested one, so layers
        // draw at their on-screen coordinates; the view needs a nonzero size here.
        val dstBmpCanvas = Canvas(dstBitmap)
        // With isIgnoreNormal, layers flagged ignoreDraw are skipped unless they are static, so
        // the background still renders.
        currentRecord?.layers?.forEach { layer ->
            if (isIgnoreNormal) {
                if (isStaticLayer(layer) || !layer.ignoreDraw) {
                    layer.draw(dstBmpCanvas)
                }
            } else {
                layer.draw(dstBmpCanvas)
            }
        }
        // 在将生成的Bitmap缩放,使其可以完快的适应指定的尺寸
        val matrix = Matrix()
        //目标宽高
        val dstWidth = w.toFloat()
        val dstHeight = h.toFloat()
        val scaleX = dstWidth / dstBitmap.width
        val scaleY = dstHeight / dstBitmap.height
        //选择最小的缩放比,保证所有的内容一定可以显示出来
        val scale = scaleX.coerceAtMost(scaleY)
        matrix.postScale(scale, scale)
        matrix.postTranslate(
            (dstWidth - dstBitmap.width * scale) / 2f, (dstHeight - dstBitmap.height * scale) / 2f
        )
        val realSizeBmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        val realSizeCvs = Canvas(realSizeBmp)
        realSizeCvs.drawBitmap(dstBitmap, matrix, null)
        return realSizeBmp
    }

    /**
     * Swaps the active layer with the one below it only when its index is above 1, so layers at 0
     * and 1 never move down here.
     */
    fun moveDown() {
        val lastIndex = currentRecord?.layers?.indexOfActive() ?: -1
        if (lastIndex > 1) {
            try {
                currentRecord?.layers?.apply {
                    Collections.swap(this, lastIndex, lastIndex - 1)
                }
            } catch (e: Exception) {
            }
            invalidate()
            statusChangedListener?.invoke()
        }
    }

    /**
     * Swaps the active layer with the next one toward the top; an exception from the swap is
     * swallowed, and the redraw and status callback still run.
     */
    fun moveUp() {
        val lastIndex = currentRecord?.layers?.indexOfActive() ?: -1
        if (lastIndex >= 0) {
            try {
                currentRecord?.layers?.apply {
                    Collections.swap(this, lastIndex, lastIndex + 1)
                }
            } catch (e: Exception) {
            }
            invalidate()
            statusChangedListener?.invoke()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        //绘制所有的图层
        drawLayers(canvas)
    }

    /**
     * With width EXACTLY and height open, height is the vertical padding plus the content width
     * divided by makeRatio, rounded; e.g. a width of 1080 with no padding and a ratio of 0.5625
     * gives 1920. The reverse case multiplies the content height by the ratio. Other specs pass
     * through unchanged, and the second super.onMeasure sets the final size.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val height = MeasureSpec.getSize(heightMeasureSpec)
        val newWidthSpec: Int
        val newHeightSpec: Int
        val makeRatio = makeRatio
        when {
            widthMode == MeasureSpec.EXACTLY && heightMode != MeasureSpec.EXACTLY && makeRatio != 0f -> {
                newHeightSpec = MeasureSpec.makeMeasureSpec(
                    paddingTop + ((width.toFloat() - paddingLeft - paddingRight) / makeRatio + .5f).toInt() + paddingBottom,
                    MeasureSpec.EXACTLY
                )
                newWidthSpec = widthMeasureSpec
            }
            widthMode != MeasureSpec.EXACTLY && heightMode == MeasureSpec.EXACTLY && makeRatio != 0f -> {
                newWidthSpec = MeasureSpec.makeMeasureSpec(
                    paddingLeft + ((height.toFloat() - paddingTop - paddingBottom) * makeRatio + .5f).toInt() + paddingRight,
                    MeasureSpec.EXACTLY
                )
                newHeightSpec = heightMeasureSpec
            }
            else -> {
                newWidthSpec = widthMeasureSpec
                newHeightSpec = heightMeasureSpec
            }
        }
        super.onMeasure(newWidthSpec, newHeightSpec)
    }

    /**
     * Each layer gets the new size so it can recompute its placement.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (BuildConfig.DEV) Log.i(TAG, "onSizeChanged: w: $w, h: $h, oldw: $oldw, oldh: $oldh")
        currentRecord?.layers?.forEach { layer -> layer.onParentSizeChanged(w, h) }
    }

    /**
     * Every event goes to the gesture detector first; on ACTION_UP the interactive wrapper also
     * gets onUp at the lift point. A redraw and the status callback follow each event, whether or
     * not it was consumed.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val result = gestureDetector.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_UP -> {
                if (activeLayer?.interactive != null) {
                    activeLayer?.interactive?.onUp(event.x, event.y)
                }
            }
        }
        invalidate()
        statusChangedListener?.invoke()
        return result
    }

    /**
     * Switches records and sizes their layers if the view already has a size, since otherwise only
     * onSizeChanged would size them; the top layer then becomes active.
     */
    fun renderStory(recorder: InsStoryRecord) {
        currentRecord = recorder
        if (isLaidOut) {
            currentRecord?.layers?.forEach { layer ->
                layer.onParentSizeChanged(width, height)
            }
        }
        changeActiveLayer(recorder.layers.lastOrNull())
        invalidate()
        statusChangedListener?.invoke()
    }

    /**
     * Acts only when the active layer is a bitmap layer; after the swap, corners are reset and
     * placement is recomputed from the view size.
     */
    fun replaceBitmapLayer(bitmap: Bitmap) {
        (activeLayer?.layer as? BitmapLayer)?.apply {
            replaceBitmap(bitmap)
            resetCorners()
            onParentSizeChanged(this@PhotoMakerView.width, this@PhotoMakerView.height)
            invalidate()
            statusChangedListener?.invoke()
        }
    }

    /**
     * The background uses CENTER_CROP over the full rect and is wrapped as static, which also
     * keeps it in make when isIgnoreNormal is set; the record decides where it goes.
     */
    fun setBg(bitmap: Bitmap) {
        val bgLayer = static(
            BitmapLayer(bitmap, ImageView.ScaleType.CENTER_CROP, DEFAULT_PRESET_RECT, safeZone)
        )
        if (isLaidOut) {
            bgLayer.onParentSizeChanged(width, height)
        }
        currentRecord?.setBackgroundLayer(bgLayer)
        invalidate()
    }

    /**
     * Copies into the shared rect rather than replacing it, so existing layers see the new zone.
     */
    fun setSafeZone(rect: RectF) {
        safeZone.set(rect)
    }

    /**
     * This and the text setters below act only when a text layer is active; otherwise the call is
     * ignored and nothing is redrawn.
     */
    fun setShader(bitmap: Bitmap) {
        if (activeLayer?.layer is TextLayer) {
            (activeLayer?.layer as TextLayer).setShader(bitmap)
            invalidate()
        }
    }

    fun setText(text: String) {
        if (activeLayer?.layer is TextLayer) {
            (activeLayer?.layer as TextLayer).setText(text)
            invalidate()
        }
    }

    fun setTextAlpha(alpha: Int) {
        if (activeLayer?.layer is TextLayer) {
            (activeLayer?.layer as TextLayer).setTextAlpha(alpha)
            invalidate()
        }
    }

    fun setTextColor(color: Int) {
        if (activeLayer?.layer is TextLayer) {
            (activeLayer?.layer as TextLayer).setTextColor(color)
            invalidate()
        }
    }

    fun setTypeface(typeface: Typeface?) {
        if (activeLayer?.layer is TextLayer) {
            (activeLayer?.layer as TextLayer).setTypeface(typeface)
            invalidate()
        }
    }

    /**
     * The text layer gets the icon-based safe edge as its margin.
     */
    private fun addLayer(
        text: String, textColor: Int, textSize: Float, typeface: Typeface?
    ) {
        addLayer(TextLayer(text, textColor, textSize, typeface, getSafeEdge(resources), safeZone))
    }

    /**
     * Sizes the layer at once if the view is laid out, hands it to the record and selects it so it
     * appears with handles; with no record, the layer isn't stored but still becomes the
     * selection.
     */
    fun addLayer(layer: Layer) {
        if (isLaidOut) {
            layer.onParentSizeChanged(width, height)
        }
        currentRecord?.addLayer(layer)
        changeActiveLayer(layer)
        invalidate()
        statusChangedListener?.invoke()
    }


}
