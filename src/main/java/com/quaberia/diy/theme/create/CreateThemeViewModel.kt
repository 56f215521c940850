/*
 * Holds the theme being built in the DIY editor and applies each resource choice to it. Setters
 * for background, button, font, sound, effect, text color and alpha write into customTheme2 and
 * post a LiveData flag so observers can refresh. The background, button, font, sound and effect
 * setters also record the matching lock in lockGroup. Several setters also post a preview event
 * wrapped in Event. Background images are parsed and blurred in coroutines on viewModelScope. The
 * init block replays the default theme's own resources through the same setters and then clears
 * the changed flag, and getCustomThemeResult copies the current state into one reused
 * DiyCompleteTheme.
 */
package com.quaberia.diy.theme.create

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.util.Log

import androidx.annotation.ColorInt
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.kika.kikaguide.moduleBussiness.Lock
import com.quaberia.diy.theme.complete.model.DiyCompleteTheme
import com.quaberia.diy.theme.create.model.DiyThemeLockGroup
import com.quaberia.diy.theme.res.bg.DiyBgBitmapBlurTask
import com.quaberia.diy.theme.res.bg.DiyBgBitmapHandle
import com.quaberia.diy.theme.res.bg.model.DiyBgSelectItem
import com.quaberia.diy.theme.res.button.model.ButtonInfo
import com.quaberia.diy.theme.res.button.model.DiyButtonItem
import com.quaberia.diy.theme.res.effect.ButtonEffectItem
import com.quaberia.diy.theme.res.font.model.DiyFontInfoItem
import com.quaberia.diy.theme.res.sound.model.DiySoundItem
import com.quaberia.diy.theme.utils.DiySoundHelper
import com.bralerix.model.CustomTheme2
import com.bralerix.plugin.BuildConfig
import com.bralerix.plugin.track.TrackSpec
import com.bralerix.utils.app.BitmapUtils
import com.tallatro.util.Event
import com.tallatro.util.toStringOrEmpty

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CreateThemeViewModel(
    application: Application,
) : AndroidViewModel(application) {

    /**
     * Set by user-driven changes and reset to false at the end of init, so replaying the default
     * theme's resources does not count as a change; read through isChangedResource.
     */
    private var _hasChangedResource = false

    /**
     * Unblurred source for every blur pass; adjustImageBitmap starts as this same bitmap when a
     * background arrives.
     */
    private var imageBitmap: Bitmap? = null
    internal var adjustImageBitmap: Bitmap? = null

    var resType: Int = 0

    internal val blurTask = DiyBgBitmapBlurTask()
    internal val bgBitmapHandle = DiyBgBitmapHandle()

    internal val _adjustBitmapEvent = MutableLiveData<Bitmap>()
    val adjustBitmapEvent: LiveData<Bitmap> get() = _adjustBitmapEvent

    private val _buttonChangedEvent = MutableLiveData<Boolean>()
    val buttonChangedEvent: LiveData<Boolean> get() = _buttonChangedEvent
    private val _textColorChangedEvent = MutableLiveData<Boolean>()
    val textColorChangedEvent: LiveData<Boolean> get() = _textColorChangedEvent
    private val _textAlphaChangedEvent = MutableLiveData<Boolean>()
    val textAlphaChangedEvent: LiveData<Boolean> get() = _textAlphaChangedEvent
    private val _textMarginEvent = MutableLiveData<Boolean>()
    val textMarginEvent: LiveData<Boolean> get() = _textMarginEvent
    private val _textFontChangedEvent = MutableLiveData<Boolean>()
    val textFontChangedEvent: LiveData<Boolean> get() = _textFontChangedEvent

    private val _effectItemChangedEvent = MutableLiveData<Boolean>()
    val effectItemChangedEvent: LiveData<Boolean> get() = _effectItemChangedEvent

    private val _showPreviewEvent = MutableLiveData<Event<Boolean>>()
    val showPreviewEvent: LiveData<Event<Boolean>> get() = _showPreviewEvent

    /**
     * Created once per view model; every setter mutates this instance rather than replacing it.
     */
    val customTheme2: CustomTheme2 = CustomTheme2.createDefaultTheme()
    /**
     * Reused across getCustomThemeResult calls, so each call returns the same object updated in
     * place.
     */
    private val completeTheme = DiyCompleteTheme()
    private val lockGroup = DiyThemeLockGroup()

    init {
        initCurrentThemeResource()
    }

    /**
     * Fills the shared completeTheme with the current theme, bitmaps and locks; a caller holding
     * an earlier result sees it change too.
     */
    fun getCustomThemeResult(track: TrackSpec): DiyCompleteTheme {
        completeTheme.theme = customTheme2
        completeTheme.track = track
        completeTheme.imageBitmap = imageBitmap
        completeTheme.adjustImageBitmap = adjustImageBitmap
        completeTheme.lockGroup = lockGroup
        if (BuildConfig.DEV) {
            Log.i(TAG, "getCustomThemeResult: completeTheme = $completeTheme")
        }
        return completeTheme
    }

    fun isChangedResource() = _hasChangedResource

    /**
     * Marks a change only when the URI string or download URL differs from what the theme already
     * stores, so it must run before setBgImageUri overwrites those fields.
     */
    private fun checkChangedBgResource(uri: Uri, downloadUrl: String?) {
        if (customTheme2.originalImagePath == uri.toStringOrEmpty() && customTheme2.downloadUrl == downloadUrl) {
            return
        }
        _hasChangedResource = true
    }

    /**
     * Called from init: replays the default theme's background (average color only when the theme
     * is unsaved, no preview), then text color, popup color, sound and font, and finally clears
     * the change flag that these calls set.
     */
    private fun initCurrentThemeResource() {
        if (customTheme2.originalImagePath?.isNotEmpty() == true) {
            val originalBackgroundUri = customTheme2.getOriginalBackgroundUri()
            val downloadUrl = customTheme2.downloadUrl
            setBgImageUri(originalBackgroundUri, downloadUrl, customTheme2.isSaved.not(), false, Lock.DEFAULT)
        }
        setTextColor(customTheme2.textColor)
        customTheme2.popupBackgroundColor = BitmapUtils.color(255, customTheme2.popupBackgroundColor)
        val sound = customTheme2.getSound()
        DiySoundHelper.getInstance().updateSoundItem(sound)
        // A null item keeps the current font but still posts the font event, clears isSaved and
        // sets the change flag, which the next line resets.
        setFontInfoItem(null, false)
        _hasChangedResource = false
    }

    private fun setPopupBackgroundColor(@ColorInt color: Int) {
        customTheme2.popupBackgroundColor = BitmapUtils.color(255, color)
    }

    private fun setBgImageUri(
        uri: Uri?,
        downloadUrl: String?,
        isAverageColor: Boolean,
        hasShowPreview: Boolean = true,
        lock: Lock?,
    ) {
        // A null URI leaves everything unchanged, including the lock.
        if (uri == null) return
        // Without preview, as on the init path, the change check is skipped.
        if (hasShowPreview) checkChangedBgResource(uri, downloadUrl)
        customTheme2.originalImagePath = uri.toString()
        customTheme2.downloadUrl = downloadUrl
        lockGroup.bgLock = lock ?: Lock(0)
        // Parsing runs asynchronously; the path, URL and lock above are already stored before any
        // bitmap arrives.
        viewModelScope.launch { ParseBitmapCoroutine(uri, isAverageColor, hasShowPreview) }
    }

    /**
     * Stores the new background as both source and adjusted bitmap, posts it, and re-applies the
     * theme's current blur. A white color leaves the popup background as it was.
     */
    internal fun setDiyBgImageBitmap(bitmap: Bitmap, @ColorInt color: Int) {
        imageBitmap = bitmap
        adjustImageBitmap = bitmap
        _adjustBitmapEvent.setValue(bitmap)
        customTheme2.backgroundColor = Color.WHITE
        if (color != Color.WHITE) {
            customTheme2.popupBackgroundColor = color
            // Overwrites the value just assigned with the result of BitmapUtils.color with 255.
            setPopupBackgroundColor(color)
        }
        setBgBlurBitmap(customTheme2.blur)
    }

    /**
     * Returns without effect until a background bitmap exists; each pass starts from imageBitmap,
     * with brightness truncated to Int.
     */
    fun setBgBlurBitmap(blur: Float) {
        val source = imageBitmap ?: return
        customTheme2.isSaved = false
        customTheme2.blur = blur
        val brightness = customTheme2.brightness
        if (BuildConfig.DEV) {
            Log.i(TAG, "setBgBlurBitmap: blur = $blur , brightness = $brightness")
        }
        viewModelScope.launch { BlurBitmapCoroutine(source, blur, brightness.toInt()) }
    }

    /**
     * Maps the chosen button to a border style: flat 0, normal 1, anything else 2; a null item or
     * null button info uses ButtonInfo.getDefault().
     */
    fun setButtonItem(item: DiyButtonItem?) {
        customTheme2.isSaved = false
        var buttonInfo = item?.buttonInfo
        if (buttonInfo == null) buttonInfo = ButtonInfo.getDefault()
        val keyBorderStyle = when (buttonInfo?.id) {
            ButtonInfo.getFlat().id -> 0
            ButtonInfo.getNormal().id -> 1
            else -> 2
        }
        val isOldStyle = buttonInfo?.isOldStyle == true
        val isCurOldStyle = customTheme2.getButtonInfo()?.isOldStyle == true
        // Moving between two buttons of the same style generation keeps the user's previous
        // opacity.
        val keyBorderOpacity = when {
            isOldStyle && !isCurOldStyle -> 48 // 如果点击旧版， opacity 改为 48
            !isOldStyle && isCurOldStyle -> 255 // 如果点击非旧版， opacity 改为 100%
            else -> customTheme2.keyBorderOpacity
        }
        customTheme2.keyBorderOpacity = keyBorderOpacity
        customTheme2.setKeyBorderStyle(keyBorderStyle, buttonInfo)
        // Empty string rather than null when the item or its thumb URL is missing.
        completeTheme.buttonThumbUrl = item?.thumbUrl ?: ""
        lockGroup.buttonLock = item?.lock ?: Lock(0)
        _buttonChangedEvent.setValue(true)
        _hasChangedResource = true
        showPreviewKeyboard()
        if (BuildConfig.DEV) {
            Log.i(TAG, "setButtonItem: item = $item")
            Log.i(TAG, "setButtonItem: keyBorderStyle = $keyBorderStyle ， keyBorderOpacity = $keyBorderOpacity")
        }
    }

    /**
     * Text and hint colors come from the same input, passed through BitmapUtils.color with 255 and
     * 102 respectively, and both are stored before observers are notified.
     */
    fun setTextColor(@ColorInt color: Int) {
        val textColor = BitmapUtils.color(255, color)
        val hintColor = BitmapUtils.color(102, color)
        customTheme2.textColor = textColor
        customTheme2.hintLabelColor = hintColor
        _textColorChangedEvent.setValue(true)
        if (BuildConfig.DEV) {
            Log.i(TAG, "setTextColor: color = $color")
        }
    }


    /**
     * Unlike most setters, this neither clears isSaved nor marks a resource change.
     */
    fun setTextAlpha(alpha: Int) {
        customTheme2.textAlpha = alpha
        _textAlphaChangedEvent.setValue(true)
    }

    fun setFontInfoItem(item: DiyFontInfoItem?, hasShowPreview: Boolean = true) {
        customTheme2.isSaved = false
        val diyFontInfo = item?.info
        if (diyFontInfo != null) {
            customTheme2.font = diyFontInfo
            lockGroup.fontLock = item.lock
        }
        _textFontChangedEvent.setValue(true)
        _hasChangedResource = true
        if (hasShowPreview) {
            showPreviewKeyboard()
        }
        if (BuildConfig.DEV) {
            Log.i(TAG, "setFontInfoItem: item = $item")
        }
    }

    fun setSoundItem(item: DiySoundItem?) {
        if (BuildConfig.DEV) {
            Log.i(TAG, "setSoundItem: item = $item")
        }
        // A null item or null sound returns after logging, with no state touched.
        val sound = item?.sound ?: return
        customTheme2.setSound(sound)
        lockGroup.soundLock = item.lock
        // Keeps the shared sound helper in step with the theme; the helper is destroyed in
        // onCleared.
        DiySoundHelper.getInstance().updateSoundItem(sound)
        _hasChangedResource = true
        showPreviewKeyboard()
    }

    fun setButtonEffectItem(item: ButtonEffectItem?) {
        if (BuildConfig.DEV) {
            Log.i(TAG, "setButtonEffectItem: item = $item")
        }
        if (item == null) return
        customTheme2.setButtonEffect(item)
        lockGroup.effectLock = item.lock ?: Lock(0)
        _effectItemChangedEvent.setValue(true)
        _hasChangedResource = true
        showPreviewKeyboard()
    }

    /**
     * Only changes opacity and re-applies the current style and button info; it marks no resource
     * change and shows no preview.
     */
    fun setButtonAlpha(alpha: Int) {
        if (BuildConfig.DEV) {
            Log.i(TAG, "setButtonAlpha: alpha = $alpha")
        }
        customTheme2.isSaved = false
        customTheme2.keyBorderOpacity = alpha
        customTheme2.setKeyBorderStyle(customTheme2.getKeyBorderStyle(), customTheme2.getButtonInfo())
        _buttonChangedEvent.setValue(true)
    }

    /**
     * Entry for a picked background: always requests average-color handling, and copies the item's
     * flags onto completeTheme after the parse has been launched.
     */
    fun setBgImageUri(item: DiyBgSelectItem) {
        setBgImageUri(item.uri, item.downloadUrl, true, item.hasPreview, item.lock)
        completeTheme.hasCustomBackground = item.hasCustomBackground
        completeTheme.isCurrentTheme = item.isCurrentTheme
        completeTheme.isAiTheme = item.isAiTheme
    }

    /**
     * Releases the sound helper singleton that init and setSoundItem updated.
     */
    override fun onCleared() {
        DiySoundHelper.getInstance().destroy()
        super.onCleared()
    }

    internal fun showPreviewKeyboard() {
        _showPreviewEvent.setValue(Event(true))
    }

    /**
     * Re-applies opacity, divider color and border style from the theme's own values, then posts
     * the text margin event.
     */
    fun recoverNinePatchDrawable() {
        customTheme2.keyBorderOpacity = customTheme2.keyBorderOpacity
        customTheme2.dividerColor = customTheme2.dividerColor
        customTheme2.setKeyBorderStyle(customTheme2.getKeyBorderStyle(), customTheme2.getButtonInfo())
        _textMarginEvent.setValue(true)
    }

    companion object {
        private const val TAG = "CreateThemeViewModel"
    }
}
