/*
 * Draws a static, non-interactive keyboard preview: a DiyKeyboard is laid out once in init from an
 * XML layout, screen width and a fixed height, and onDraw walks its keys. Each key is drawn in its
 * own coordinate space by translating the canvas to the key origin, then painting the optional
 * shared background bitmap, the centred label, a top-right hint label and a centred icon. One
 * Paint and several Rects are reused for every key, so each step resets the text size, colour and
 * typeface it needs before drawing. The measured height always comes from the keyboard layout, not
 * from the parent.
 */
package com.quaberia.diy.theme.preview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View

import androidx.core.content.ContextCompat

import kotlin.math.roundToInt

import com.bralerix.plugin.R
import com.bralerix.plugin.utils.StringUtils
import com.tallatro.util.getScreenWidth

class PreviewKeyboardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    companion object {
        private const val TAG = "PreviewKeyboardView"

        /**
         * -0x1 is 0xFFFFFFFF, opaque white.
         */
        private const val DEFAULT_TEXT_COLOR = -0x1 // white

        // Icon
        private const val ICON_KEYBOARD_DELETE = "sym_keyboard_delete"
        private const val ICON_KEYBOARD_RETURN = "sym_keyboard_return"
        private const val ICON_KEYBOARD_SMILEY = "sym_keyboard_smiley"
        private const val ICON_KEYBOARD_SHIFT = "sym_keyboard_shift"
        private const val ICON_KEYBOARD_SPACE = "btn_keyboard_spacekey_normal_normal"
        /**
         * Key code of the space bar; its label is drawn half-transparent and its icon is skipped.
         */
        private const val CODE_SPACE = 32

        /**
         * Reference glyphs: "M" gives the cap height used to centre labels vertically, and "8"
         * gives a minimum width so short hints line up.
         */
        private const val KEY_LABEL_CHAR = "M"
        private const val KEY_HINT_LABEL_CHAR = "8"
        private const val LABEL_ICON_MARGIN = 0.05f
    }

    private val bgPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    /**
     * Stretched over every key as its background; when null, keys get no background. Assigning it
     * does not itself trigger a redraw.
     */
    var bgKeyBitmap: Bitmap? = null

    private val iconScale = 1f

    /**
     * Shared by all text drawing; CENTER alignment means the x passed to drawText is the text's
     * horizontal centre.
     */
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = DEFAULT_TEXT_COLOR
        textAlign = Paint.Align.CENTER
    }

    private val keyboard = DiyKeyboard()

    private var keyHintHPadding = 0f
    private var keyHintVPadding = 0f
    private var keyLetterRatio = 0f
    private var keyLabelRatio = 0f
    private var keyHintLetterRatio = 0f

    private val sizeRect = Rect()

    /**
     * Insets added around each key when stretching the background bitmap; srcKeyRect, destKeyRect
     * and textWidthBounds are scratch rects reused per key to avoid allocating while drawing.
     */
    private val keyRect = Rect()
    private val srcKeyRect = Rect()
    private val destKeyRect = Rect()
    private val textWidthBounds = Rect()

    init {
        keyHintHPadding =
            resources.getDimensionPixelSize(R.dimen.key_hint_letter_padding).toFloat()
        keyHintVPadding =
            resources.getDimensionPixelSize(R.dimen.key_hint_letter_vertical_padding)
                .toFloat()
        // A base of 1 makes getFraction return the raw ratio, which is later multiplied by the key
        // height to get a text size.
        keyLetterRatio = resources.getFraction(R.fraction.key_letter_ratio, 1, 1)
        keyLabelRatio = resources.getFraction(R.fraction.key_label_ratio, 1, 1)
        keyHintLetterRatio =
            resources.getFraction(R.fraction.key_hint_letter_ratio, 1, 1)

        val w = getScreenWidth()
        val h = resources.getDimensionPixelSize(R.dimen.diy_preview_keyboard_height)
        // Layout is fixed here with the screen width, so key positions do not follow later size
        // changes of the view.
        keyboard.initKeyboard(context, R.xml.diy_qwerty, w, h)
    }

    private fun draw(
        canvas: Canvas,
        drawable: Drawable,
        left: Int,
        top: Int,
        width: Int,
        height: Int
    ) {
        // The drawable is bounded at the origin and positioned by translating the canvas, and the
        // translation is undone so the caller's key-local origin is kept.
        canvas.translate(left.toFloat(), top.toFloat())
        drawable.setBounds(0, 0, width, height)
        drawable.draw(canvas)
        canvas.translate(-left.toFloat(), -top.toFloat())
    }

    private fun drawHint(canvas: Canvas, key: DiyKeyboard.Key) {
        val label = key.hintLabel
        if (label.isEmpty()) return
        paint.textSize = key.height * keyHintLetterRatio
        paint.color = -0x1
        paint.typeface = Typeface.DEFAULT_BOLD
        val width1 = getTextWidth(KEY_HINT_LABEL_CHAR, paint)
        val width2 = getTextWidth(label, paint)
        // The hint is centred half its width in from the right padding, using the wider of the
        // label and "8". Example: key width 100, padding 8, widths 10 and 14 give x = 100 - 8 - 7
        // = 85.
        val x: Float = key.width - keyHintHPadding - 0.5f * width1.coerceAtLeast(width2)
        // ascent is negative, so -ascent puts the baseline one ascent below the key top, less the
        // vertical padding, keeping the hint near the top edge.
        val y = -paint.ascent() - keyHintVPadding
        canvas.drawText(label, 0, label.length, x, y, paint)
        paint.setXfermode(null)
    }

    private fun drawIcon(canvas: Canvas, key: DiyKeyboard.Key, iconDrawable: Drawable?) {
        if (null == iconDrawable || CODE_SPACE == key.code) {
            return
        }
        val iconIntrinsicWidth = iconDrawable.intrinsicWidth
        val iconIntrinsicHeight = iconDrawable.intrinsicHeight
        if (iconIntrinsicWidth <= 0 || iconIntrinsicHeight <= 0) return
        val keyWidth = key.width
        val keyHeight = key.height

        // Aspect ratio is kept while shrinking to fit. Example: a 48x24 icon on a 40x60 key
        // becomes 40x20, then is centred at x 0 and y 20.
        val aspectRatio = iconIntrinsicWidth / iconIntrinsicHeight.toFloat()
        var iconWidth = iconIntrinsicWidth * iconScale
        var iconHeight = iconIntrinsicHeight * iconScale
        if (keyWidth < iconWidth) {
            iconWidth = keyWidth.toFloat()
            iconHeight = iconWidth / aspectRatio
        }
        if (keyHeight < iconHeight) {
            iconHeight = keyHeight.toFloat()
            iconWidth = iconHeight * aspectRatio
        }

        val bounds = iconDrawable.bounds
        val drawableWidth = Math.round(iconWidth)
        val drawableHeight = Math.round(iconHeight)
        // Bounds are only reset when the fitted size differs from the current bounds.
        if (iconWidth != bounds.right.toFloat() ||
            iconHeight != bounds.bottom.toFloat()
        ) {
            iconDrawable.setBounds(0, 0, drawableWidth, drawableHeight)
        }

        val x = (keyWidth - drawableWidth) / 2f
        val y = (keyHeight - drawableHeight) / 2f
        draw(
            canvas,
            iconDrawable,
            x.roundToInt(),
            y.roundToInt(),
            drawableWidth,
            drawableHeight
        )
    }

    private fun drawKey(canvas: Canvas, key: DiyKeyboard.Key?) {
        if (key == null) return
        // Padding is added so key coordinates from the layout sit inside the view's padded area.
        val x = key.x + paddingStart
        val y = key.y + paddingTop
        canvas.translate(x.toFloat(), y.toFloat())

        // The background is drawn first so that the label, hint and icon paint over it.
        drawKeyBg(canvas, key)
        drawKeyContent(canvas, key)

        canvas.translate(-x.toFloat(), -y.toFloat())
    }

    private fun drawKeyBg(canvas: Canvas, key: DiyKeyboard.Key) {
        val bitmap = bgKeyBitmap
        if (null == bitmap) {
            return
        }

        // Destination size is the key size plus the insets on both sides, and the canvas is
        // shifted back by the left and top insets so the bitmap overlaps them.
        val left = key.width + keyRect.left + keyRect.right
        val top = key.height + keyRect.top + keyRect.bottom
        srcKeyRect.set(0, 0, bitmap.width, bitmap.height)
        destKeyRect.set(0, 0, left, top)

        val x = -keyRect.left.toFloat()
        val y = -keyRect.top.toFloat()
        canvas.translate(x, y)
        canvas.drawBitmap(bitmap, srcKeyRect, destKeyRect, bgPaint)
        canvas.translate(-x, -y)
    }

    private fun drawKeyContent(canvas: Canvas, key: DiyKeyboard.Key) {
        drawLabel(canvas, key)
        drawHint(canvas, key)
        drawIcon(canvas, key, getKeyIconResource(key))
    }

    private fun drawKeyList(canvas: Canvas) {
        for (key in keyboard.keys) {
            drawKey(canvas, key)
        }
    }

    private fun drawLabel(canvas: Canvas, key: DiyKeyboard.Key) {
        val label = key.label
        if (label.isEmpty()) return
        // Single-code-point labels use the letter ratio; longer labels use the smaller label
        // ratio, so words fit.
        val ratio: Float = if (StringUtils.codePointCount(label) == 1) {
            keyLetterRatio
        } else {
            keyLabelRatio
        }
        val isKeySpace = CODE_SPACE == key.code
        paint.textSize = key.height * ratio
        if (isKeySpace) {
            paint.color = -0x1
            // Alpha must be set after the colour, because assigning color resets alpha; other keys
            // get full opacity back from that same color assignment.
            paint.setAlpha(128)
        } else {
            paint.color = -0x1
        }
        if (isKeySpace) {
            paint.typeface = Typeface.DEFAULT
        } else {
            paint.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        }
        val x: Float = key.width / 2f
        // The baseline is placed so that a cap-height glyph is centred. Example: key height 60 and
        // an "M" height of 20 give y = 40, so the glyph spans 20 to 40.
        val y: Float =
            (key.height + getTextHeight(KEY_LABEL_CHAR, paint)) / 2f
        canvas.drawText(label, 0, label.length, x, y, paint)
        paint.setXfermode(null)
    }

    private fun getKeyIconResource(key: DiyKeyboard.Key): Drawable? {
        // Only these four icon names map to a drawable; any other key gets null and drawIcon draws
        // nothing.
        return when (key.iconString) {
            ICON_KEYBOARD_RETURN -> ContextCompat.getDrawable(
                context,
                R.drawable.sym_keyboard_return_purple
            )

            ICON_KEYBOARD_DELETE -> ContextCompat.getDrawable(
                context,
                R.drawable.sym_keyboard_delete_purple
            )

            ICON_KEYBOARD_SMILEY -> ContextCompat.getDrawable(
                context,
                R.drawable.sym_keyboard_smiley_purple
            )

            ICON_KEYBOARD_SHIFT -> ContextCompat.getDrawable(
                context,
                R.drawable.sym_keyboard_shift_locked_purple
            )
            else -> null
        }
    }

    /**
     * Both text measurements share textWidthBounds, so a result must be read before the next call.
     */
    private fun getTextHeight(text: String, paint: Paint): Float {
        if (text.isEmpty()) return 0f
        paint.getTextBounds(text, 0, text.length, textWidthBounds)
        return textWidthBounds.height().toFloat()
    }

    private fun getTextWidth(text: String, paint: Paint): Float {
        if (text.isEmpty()) return 0f
        paint.getTextBounds(text, 0, text.length, textWidthBounds)
        return textWidthBounds.width().toFloat()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawKeyList(canvas)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        val height = MeasureSpec.getSize(heightMeasureSpec)
        // The width is taken from the spec size whatever its mode, and the height is always the
        // keyboard's layout height.
        setMeasuredDimension(width, keyboard.height)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // sizeRect records the current view bounds.
        sizeRect.set(0, 0, w, h)
    }

}
