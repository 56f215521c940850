/*
 * Renders a preview of a custom keyboard theme from an inflated layout whose key views are
 * gathered into overlapping lists (letters, hint labels, space, function keys, and left, right and
 * bottom edge keys), so each theme setter can colour, tint, fonts or size one group at a time.
 * Callers pass a CustomTheme2 to the text, font and border setters; setKeyBorderStyle and
 * setDefaultButtonStyle first reset margins and backgrounds, then apply borders, dividers and the
 * key popup style. Taps play a sound and an image effect unless type is TYPE_COMPLETE.
 * showPreviewButtonEffect drives a main-looper handler that animates random keys in bursts;
 * buttonEffectItem and animatorCounter are shared by the click path, the handler and the setters,
 * and hide or toggle cancel pending handler messages.
 */
package com.quaberia.diy.theme.preview

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.ShapeDrawable
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.util.AttributeSet
import android.util.SparseIntArray
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import com.quaberia.diy.theme.res.effect.ButtonEffectItem
import com.quaberia.diy.theme.utils.DiySoundHelper
import com.bralerix.inputmethod.keyboard.ui.helper.ButtonEffectHelper
import com.bralerix.model.CustomTheme2
import com.bralerix.plugin.R
import com.bralerix.plugin.databinding.ItemKeyboardViewLayoutBinding
import com.bralerix.utils.app.BitmapUtils
import com.bralerix.utils.app.DensityUtil
import com.bralerix.utils.app.DeviceUtils
import com.bralerix.widget.gone
import com.bralerix.widget.show
import com.tallatro.util.getScreenWidth
import java.io.FileInputStream
import java.util.Random

class KeyboardViewLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    companion object {
        private const val TAG = "KeyboardViewLayout"
        /**
         * Values for the public type field; only TYPE_COMPLETE is tested, and it turns off the tap
         * sound and effect in onViewClick.
         */
        const val TYPE_PREVIEW = 0
        const val TYPE_COMPLETE = 1
    }

    private val binding = ItemKeyboardViewLayoutBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    /**
     * Every letter view, tv1 through tv27; font and text colour setters act on this whole list, so
     * tv27 is styled like the letters.
     */
    private val textViews = arrayListOf(
        binding.tv1, binding.tv2, binding.tv3, binding.tv4, binding.tv5,
        binding.tv6, binding.tv7, binding.tv8, binding.tv9, binding.tv10,
        binding.tv11, binding.tv12, binding.tv13, binding.tv14, binding.tv15,
        binding.tv16, binding.tv17, binding.tv18, binding.tv19, binding.tv20,
        binding.tv21, binding.tv22, binding.tv23, binding.tv24, binding.tv25,
        binding.tv26, binding.tv27
    )

    private val labels = arrayListOf(
        binding.tag1, binding.tag2, binding.tag3, binding.tag4, binding.tag5,
        binding.tag6, binding.tag7, binding.tag8, binding.tag9, binding.tag10
    )

    private val spaces = arrayListOf(binding.function5)

    private val textFunctionKeys = arrayListOf(
        binding.function3, binding.function4, binding.function6
    )

    private val dividers = arrayListOf(binding.divider1, binding.divider2)

    private val iconFunctionKeys = arrayListOf(
        binding.icon1, binding.icon6, binding.icon8, binding.icon4, binding.icon5
    )
    /**
     * Views that take key margins and key backgrounds: the ten first-row containers, tv11 to tv26
     * and function5 (the space); tv27 is left out here, so it never gets a key background, and
     * setPopupLayoutParams sets its height.
     */
    private val keys = arrayListOf(
        binding.keyTagContainer1, binding.keyTagContainer2,
        binding.keyTagContainer3, binding.keyTagContainer4, binding.keyTagContainer5,
        binding.keyTagContainer6, binding.keyTagContainer7, binding.keyTagContainer8,
        binding.keyTagContainer9, binding.keyTagContainer10,
        binding.tv11, binding.tv12, binding.tv13, binding.tv14, binding.tv15,
        binding.tv16, binding.tv17, binding.tv18, binding.tv19, binding.tv20,
        binding.tv21, binding.tv22, binding.tv23, binding.tv24, binding.tv25,
        binding.tv26, binding.function5
    )

    private val functionKeys = arrayListOf(
        binding.iconContainer4,
        binding.iconContainer5,
        binding.function3,
        binding.iconContainer6,
        binding.function4,
        binding.function6,
        binding.iconContainer8
    )

    /**
     * The edge lists overlap the other lists; setKeyViewsMargin applies them after the plain
     * margins, so their doubled margins win on those sides.
     */
    private val leftKeys = arrayListOf(
        binding.keyTagContainer1,
        binding.tv11,
        binding.iconContainer4,
        binding.function3
    )

    private val rightKeys = arrayListOf(
        binding.keyTagContainer10,
        binding.tv19,
        binding.iconContainer5,
        binding.iconContainer8
    )

    private val bottomKeys = arrayListOf(
        binding.function3,
        binding.iconContainer6,
        binding.function4,
        binding.function5,
        binding.function6,
        binding.iconContainer8
    )

    /**
     * Maps each tinted icon view id to the drawable that is recoloured for it; SparseIntArray.get
     * returns 0 for an id that was never put.
     */
    private val iconMap = SparseIntArray()

    var type = 0
    private var buttonEffectItem: ButtonEffectItem? = null

    private val viewClickListener = View.OnClickListener { onViewClick(it) }

    init {
        // Many views appear in several lists; setOnClickListener replaces rather than adds, so
        // each view ends up with exactly one shared listener.
        addClickListeners(
            textViews, labels, spaces, textFunctionKeys, iconFunctionKeys, dividers,
            keys, functionKeys, leftKeys, rightKeys, bottomKeys
        )

        iconMap.put(R.id.icon1, R.drawable.diy_more_option_button)
        iconMap.put(R.id.icon6, R.drawable.sym_keyboard_smiley_purple)
        iconMap.put(R.id.icon8, R.drawable.sym_keyboard_return_purple)
        iconMap.put(R.id.icon4, R.drawable.sym_keyboard_shift_locked_purple)
        iconMap.put(R.id.icon5, R.drawable.sym_keyboard_delete_purple)
        iconMap.put(R.id.gesture_line, R.drawable.ic_generic_custom_theme_gesture_line)
    }

    private fun addClickListeners(vararg views: List<View>) {
        views.forEach { list -> list.forEach { it.setOnClickListener(viewClickListener) } }
        binding.kbRootView.setOnClickListener(viewClickListener)
    }

    /**
     * Taps on the root container are ignored, and in TYPE_COMPLETE mode every tap is ignored;
     * otherwise the view id selects the sound, and the view is where the effect is anchored.
     */
    private fun onViewClick(view: View) {
        val id = view.id
        if (id != R.id.kbRootView && type != TYPE_COMPLETE) {
            DiySoundHelper.getInstance().playSound(id)
            showButtonEffect(view)
        }
    }

    private fun setDividerColor(@ColorInt color: Int) {
        dividers.forEach {
            it.setBackgroundColor(color)
            it.visibility = View.VISIBLE
        }
        // The bottom function row shares the divider colour as its background, so in border style
        // 0 it reads as one continuous divider band.
        binding.layoutFunction.apply {
            setBackgroundColor(color)
            show()
        }
    }

    /**
     * Margins are applied in layers: keys, function keys and the space get margin m on both sides,
     * then left keys get 2m on the left, right keys 2m on the right and bottom keys 2m at the
     * bottom. For example function3 is in functionKeys, leftKeys and bottomKeys, so it ends with
     * left 2m, right m, bottom 2m. The function, left, right and bottom groups are also made
     * transparent here, which the border styles may override afterwards.
     */
    private fun setKeyViewsMargin() {
        val margin = resources.getDimensionPixelSize(R.dimen.custom_keyboard_key_margin)
        keys.forEach {
            var layoutParams = it.layoutParams
            if (layoutParams is MarginLayoutParams) {
                layoutParams.leftMargin = margin
                layoutParams.rightMargin = margin
            }
            // Reassigning layoutParams is what makes the view pick up the changed margins; editing
            // the object alone does not request a new layout.
            it.layoutParams = layoutParams
        }
        functionKeys.forEach {
            it.setBackgroundColor(Color.TRANSPARENT)
            val lp = it.layoutParams
            if (lp is MarginLayoutParams) {
                lp.leftMargin = margin
                lp.rightMargin = margin
            }
            it.layoutParams = lp
        }
        spaces.forEach {
            val lp = it.layoutParams
            if (lp is MarginLayoutParams) {
                lp.leftMargin = margin
                lp.rightMargin = margin
            }
            it.layoutParams = lp
        }

        leftKeys.forEach {
            it.setBackgroundColor(Color.TRANSPARENT)
            val lp = it.layoutParams
            if (lp is MarginLayoutParams) {
                lp.leftMargin = margin * 2
            }
            it.layoutParams = lp
        }

        rightKeys.forEach {
            it.setBackgroundColor(Color.TRANSPARENT)
            val lp = it.layoutParams
            if (lp is MarginLayoutParams) {
                lp.rightMargin = margin * 2
            }
            it.layoutParams = lp
        }

        bottomKeys.forEach {
            it.setBackgroundColor(Color.TRANSPARENT)
            val lp = it.layoutParams
            if (lp is MarginLayoutParams) {
                lp.bottomMargin = margin * 2
            }
            it.layoutParams = lp
        }

        // Fixed widths are set as fractions of the screen width; on a 1080px screen that gives
        // 162px for iconContainer4 and iconContainer5, 129px for function3 (1080 * 0.12 = 129.6,
        // truncated) and 81px for iconContainer6.
        val keyboardWidth = getScreenWidth()
        val functionKeyWidth1 = (keyboardWidth * 0.15f).toInt()
        val functionKeyWidth2 = (keyboardWidth * 0.12f).toInt()
        val functionKeyWidth3 = (keyboardWidth * 0.075f).toInt()

        var lp = binding.iconContainer4.layoutParams as LinearLayout.LayoutParams
        lp.width = functionKeyWidth1
        binding.iconContainer4.layoutParams = lp

        lp = binding.iconContainer5.layoutParams as LinearLayout.LayoutParams
        lp.width = functionKeyWidth1
        binding.iconContainer5.layoutParams = lp

        lp = binding.function3.layoutParams as LinearLayout.LayoutParams
        lp.width = functionKeyWidth2
        binding.function3.layoutParams = lp

        lp = binding.iconContainer6.layoutParams as LinearLayout.LayoutParams
        lp.width = functionKeyWidth3
        binding.iconContainer6.layoutParams = lp
    }

    fun setDefaultKbTextFont() {
        val typeface = Typeface.DEFAULT
        textViews.forEach { it.typeface = typeface }
    }

    /**
     * Letter and function text and icon tints use alpha 255, while hint labels and the space
     * caption use alpha 102, so they look dimmer than the letters.
     */
    fun setDefaultKbTextColor() {
        val color = BitmapUtils.color(255, -1)
        textViews.forEach { it.setTextColor(color) }
        textFunctionKeys.forEach { it.setTextColor(color) }
        iconFunctionKeys.forEach { it.setImageBitmap(BitmapUtils.setBitmapColor(resources, iconMap[it.id], color)) }

        val labelColor = BitmapUtils.color(102, -1)
        labels.forEach { it.setTextColor(labelColor) }
        spaces.forEach { it.setTextColor(labelColor) }
    }

    fun setGestureLineColor(@ColorInt color: Int, @DrawableRes drawable: Int) {
        val bitmap = BitmapFactory.decodeResource(context.resources, drawable)
        // The gesture line is a freshly decoded resource bitmap in which pixels of colour -1 are
        // swapped for the given colour, so every call starts again from the original drawable.
        binding.gestureLine.setImageBitmap(BitmapUtils.replaceBitmapColor(context, bitmap, -1, color))
    }

    fun setKbBackground(bitmap: Bitmap?) {
        binding.background.setImageBitmap(bitmap)
    }

    fun setKbBackgroundDrawable(drawable: Drawable?) {
        binding.background.setImageDrawable(drawable)
    }

    /**
     * Text uses the theme colour combined with textAlpha, while icons are tinted from the same
     * textColor passed to BitmapUtils.setBitmapColor.
     */
    fun setKbTextColor(theme: CustomTheme2) {
        val color = theme.textColor
        val realColor = BitmapUtils.color(theme.textAlpha, color)
        textViews.forEach { it.setTextColor(realColor) }
        textFunctionKeys.forEach { it.setTextColor(realColor) }
        iconFunctionKeys.forEach { it.setImageBitmap(BitmapUtils.setBitmapColor(resources, iconMap[it.id], color)) }
        labels.forEach { it.setTextColor(realColor) }
        spaces.forEach { it.setTextColor(realColor) }
    }

    /**
     * With no font in the theme this falls back to Typeface.DEFAULT; only the letter views get the
     * font, and labels and function keys keep their current typeface.
     */
    fun setKbTextFont(theme: CustomTheme2) {
        val fontInfo = theme.font
        if (fontInfo == null) {
            setDefaultKbTextFont()
            return
        }
        val typeface = fontInfo.createTypeface(context.applicationContext)
        textViews.forEach { it.typeface = typeface }
    }

    /**
     * Style 0 keeps keys transparent and shows dividers; style 1 hides dividers and gives every
     * key its own background from the theme; style 2 also gives function keys and the space their
     * own backgrounds. Any other value changes only margins and the popup.
     */
    fun setKeyBorderStyle(theme: CustomTheme2) {
        val style = theme.keyBorderStyle
        val alpha = theme.keyBorderOpacity
        val color = theme.dividerColor
        val context = context.applicationContext

        // 最下区域的功能按键边距与键盘按键边距不同
        setKeyViewsMargin()

        when (style) {
            0 -> {
                keys.forEach { it.setBackgroundColor(Color.TRANSPARENT) }
                functionKeys.forEach { it.setBackgroundColor(Color.TRANSPARENT) }
                setDividerColor(BitmapUtils.color(alpha, color))
            }
            1 -> {
                dividers.forEach { it.visibility = View.INVISIBLE }
                binding.layoutFunction.setBackgroundColor(Color.TRANSPARENT)
                // createKeyBackground is called once per key, so each view receives its own
                // drawable object.
                keys.forEach { it.background = theme.createKeyBackground(context) }
                functionKeys.forEach { it.setBackgroundColor(Color.TRANSPARENT) }
            }
            2 -> {
                dividers.forEach { it.visibility = View.INVISIBLE }
                binding.layoutFunction.setBackgroundColor(Color.TRANSPARENT)
                keys.forEach { it.background = theme.createKeyBackground(context) }
                functionKeys.forEach { it.background = theme.createFunctionKeyBackground(context) }
                // The space is in keys as well, so in style 2 its key background is replaced here
                // by the space-key background; this line must come after the keys loop.
                spaces.forEach { it.background = theme.createSpaceKeyBackground(context) }
            }
        }

        setPopupBackgroundColor(context, theme)
    }

    /**
     * Writes the colour returned by BitmapUtils.color(255, ...) back into
     * theme.popupBackgroundColor, so the passed-in theme object is changed and callers see the new
     * value.
     */
    private fun setPopupBackgroundColor(context: Context, theme: CustomTheme2) {
        theme.popupBackgroundColor = BitmapUtils.color(255, theme.popupBackgroundColor)
        // The popup height depends on buttonInfo.isFlat; see setPopupLayoutParams.
        setPopupLayoutParams(theme.buttonInfo.isFlat)
        if (theme.buttonInfo.isOldStyle) {
            binding.popupContent.apply {
                setBackgroundResource(R.drawable.keyboard_key_popup_background)
                val drawable = background
                // Only shape and gradient drawables are recoloured; any other drawable type keeps
                // the colour it had in the resource.
                if (drawable is ShapeDrawable) {
                    drawable.paint.color = theme.popupBackgroundColor
                } else if (drawable is GradientDrawable) {
                    drawable.setColor(theme.popupBackgroundColor)
                }
                background = drawable
            }
        } else {
            binding.popupContent.background = theme.createPopupDrawable(context)
        }
    }

    fun setDefaultButtonStyle(theme: CustomTheme2?) {
        theme ?: return
        val alpha = theme.keyBorderOpacity
        val color = theme.dividerColor
        val context = context.applicationContext
        // 最下区域的功能按键边距与键盘按键边距不同
        setKeyViewsMargin()
        keys.forEach { it.setBackgroundColor(Color.TRANSPARENT) }
        functionKeys.forEach { it.setBackgroundColor(Color.TRANSPARENT) }
        setDividerColor(BitmapUtils.color(alpha, color))
        setPopupBackgroundColor(context, theme)
    }

    /**
     * Places the sample key popup one key width in from the right edge, two key rows up. For
     * example with 16dp = 48px on a 1080px screen, popupWidth = (1080 - 96) / 9 = 109 and
     * rightMargin = 48 + 109 = 157; bottomMargin = 2 * key height + 10dp.
     */
    fun setPopupLayoutParams(flat: Boolean) {
        val spaceWidth = DensityUtil.dp2px(context, 16f)
        val popupWidth = (DeviceUtils.getScreenWidth(context) - spaceWidth * 2) / 9
        val popupRightMargin = spaceWidth + popupWidth
        val keyViewHeight = context.resources.getDimensionPixelSize(R.dimen.custom_keyboard_key_height)
        val popupHeight = if (flat) {
            context.resources.getDimensionPixelSize(R.dimen.custom_keyboard_popup_content_height_flat)
        } else {
            context.resources.getDimensionPixelSize(R.dimen.custom_keyboard_popup_content_height_normal)
        }
        val popupBottomMargin = keyViewHeight * 2 + DensityUtil.dp2px(context, 10f)

        val params = binding.popup.layoutParams as FrameLayout.LayoutParams
        params.width = popupWidth
        params.rightMargin = popupRightMargin
        params.bottomMargin = popupBottomMargin
        binding.popup.layoutParams = params

        val contentParams = binding.popupContent.layoutParams
        contentParams.height = popupHeight
        binding.popupContent.layoutParams = contentParams

        val keyParams = binding.tv27.layoutParams
        keyParams.height = keyViewHeight
        binding.tv27.layoutParams = keyParams
    }

    fun clearTextMarginLayout(theme: CustomTheme2) {
        setKeyBorderStyle(theme)
    }

    /**
     * Snapshot of the preview: draws the background view's own background drawable, or white when
     * there is none, then the whole layout on top. RGB_565 has no alpha channel. When width or
     * height is 0, createBitmap throws, and the catch returns null.
     */
    val viewBitmap: Bitmap?
        get() = try {
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565)
            val canvas = Canvas(bitmap)
            val background = binding.background.background
            if (background != null) {
                background.draw(canvas)
            } else {
                canvas.drawColor(Color.WHITE)
            }
            draw(canvas)
            bitmap
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }

    private fun show() { visibility = VISIBLE }

    /**
     * Cancels pending preview-effect messages and tears down the shared sound helper instance.
     */
    fun hide() {
        handler.removeCallbacksAndMessages(null)
        DiySoundHelper.getInstance().destroy()
    }

    fun setCurrentButtonEffect(buttonEffectItem: ButtonEffectItem?) {
        this.buttonEffectItem = buttonEffectItem
    }

    /**
     * The effect image is decoded from its file on every tap; a missing path or any failure while
     * decoding or animating is swallowed, so the tap still plays its sound.
     */
    private fun showButtonEffect(view: View) {
        buttonEffectItem ?: return
        try {
            val currentImagePath = buttonEffectItem!!.currentImagePath
            if (!TextUtils.isEmpty(currentImagePath)) {
                val bitmap = BitmapFactory.decodeStream(FileInputStream(currentImagePath))
                ButtonEffectHelper.handleKeyButtonAnim(
                    binding.layoutButtonAnimator, buttonEffectItem!!.type, bitmap, view)
            }
        } catch (ignore: Throwable) {
        }
    }

    /**
     * Runs only when this view is inflated from XML; it starts with the flat popup size and hides
     * the addition view.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        setPopupLayoutParams(true)
        binding.addition.gone()
    }

    private var animatorCounter = 0
    /**
     * Each message animates one key and then posts another after 500ms, until the burst limit is
     * reached. If the root is not visible, the message is dropped without reposting, and the
     * counter is left as it is.
     */
    private val handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            if (binding.root.visibility == VISIBLE) {
                try {
                    // A null item returns from handleMessage itself, not just from the try, so no
                    // follow-up message is posted.
                    val item = buttonEffectItem ?: return
                    // Picks from the middle half of the letters: with 27 views this is nextInt(13)
                    // + 6, which is an index from 6 to 18.
                    val tvIndex = Random().nextInt(textViews.size / 2) + textViews.size / 4
                    val bitmap = BitmapFactory.decodeStream(
                        FileInputStream(item.currentImagePath))
                    ButtonEffectHelper.handleKeyButtonAnim(
                        binding.layoutButtonAnimator, item.type, bitmap, textViews[tvIndex])
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                // plays the preview effect three times, then stops
                if (++animatorCounter % 3 == 0) {
                    animatorCounter = 0
                    return
                }
                sendEmptyMessageDelayed(0, 500)
            }
        }
    }

    /**
     * Items whose type is 0 are only stored for taps and start no automatic burst. Any other item,
     * including null, resets the counter, clears queued messages so bursts never overlap, and
     * starts a new burst 200ms later; with null the handler then stops at once.
     */
    fun showPreviewButtonEffect(item: ButtonEffectItem?) {
        if (item != null && item.type == 0) {
            buttonEffectItem = item
            return
        }

        buttonEffectItem = item

        if (binding.root.visibility != VISIBLE) {
            show()
        }
        animatorCounter = 0
        handler.removeCallbacksAndMessages(null)
        handler.sendEmptyMessageDelayed(0, 200)
    }

    @SuppressLint("RestrictedApi")
    fun toggle() {
        // Flips binding.root between VISIBLE and GONE; hiding also runs hide(), which cancels the
        // burst and destroys the sound helper.
        binding.root.apply {
            visibility = if (visibility == View.VISIBLE) {
                View.GONE
            } else {
                View.VISIBLE
            }
        }
        if (binding.root.visibility == View.VISIBLE) {
            show()
        } else {
            hide()
        }
    }

    /**
     * Null-safe wrapper around setKeyBorderStyle, which also reapplies margins and the popup
     * style.
     */
    fun refreshKeyBorderStyle(theme: CustomTheme2?) {
        theme ?: return
        setKeyBorderStyle(theme)
    }
}
