/*
 * Reads a custom keyboard theme from an Intent extra and exposes its preview values and save/apply
 * state as LiveData. The constructor fills the preview fields and sets status to PURCHASE, or, if
 * the extra is missing, sets only dataError. unlockSuccess must run before applyCustomTheme. It
 * persists the theme through ThemeManager, marks it saved and switches status to APPLY. Only after
 * that does applyCustomTheme have a CustomTheme to apply. exitContent carries the outcome of apply
 * or exit back to the observer.
 */
package com.bralerix.tortaren.viewmodel

import android.content.Intent
import android.graphics.Typeface
import android.graphics.drawable.Drawable

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.android.inputmethod.latin.AudioAndHapticFeedbackManager
import com.bralerix.application.ApplicationHelper
import com.bralerix.inputmethod.keyboard.service.SettingService
import com.bralerix.inputmethod.keyboard.service.manager.ServiceCreator
import com.bralerix.inputmethod.keyboard.service.manager.ServiceManager
import com.bralerix.keyboardtheme.ThemeManager
import com.bralerix.keyboardtheme.custom.CustomTheme
import com.bralerix.model.CustomTheme2
import com.bralerix.plugin.manager.App
import com.bralerix.sound.SoundHelper
import com.bralerix.sound.SoundItem
import com.bralerix.tortaren.TortaRenEvent
import com.bralerix.utils.app.BitmapUtils

class DiyThemeSaveViewModel(intent: Intent) : ViewModel() {
    /**
     * Null when the Intent lacks the "key_theme" extra; saving, preview filling and the PURCHASE
     * status are then skipped.
     */
    private val mCustomTheme2: CustomTheme2? =
        intent.getParcelableExtra<CustomTheme2>("key_theme")
    private var mCustomTheme: CustomTheme? = null

    private val _dataError = MutableLiveData(false)
    val dataError: LiveData<Boolean> = _dataError

    private val _diyThemeSaveStatus = MutableLiveData<DiyThemeSaveStatus>()
    val diyThemeSaveStatus: LiveData<DiyThemeSaveStatus> = _diyThemeSaveStatus

    private val _backgroundDrawable = MutableLiveData<Drawable>()
    val backgroundDrawable: LiveData<Drawable> = _backgroundDrawable

    private val _textColor = MutableLiveData<Int>()
    val textColor: LiveData<Int> = _textColor

    private val _labelColor = MutableLiveData<Int>()
    val labelColor: LiveData<Int> = _labelColor

    private val _textSize = MutableLiveData<Int>()
    val textSize: LiveData<Int> = _textSize

    private val _textTypeface = MutableLiveData<Typeface>()
    val textTypeface: LiveData<Typeface> = _textTypeface

    private val _keyBgColor = MutableLiveData<Int>()
    val keyBgColor: LiveData<Int> = _keyBgColor

    private val _keyBgDrawable = MutableLiveData<Drawable>()
    val keyBgDrawable: LiveData<Drawable> = _keyBgDrawable

    private val _functionKeyBgColor = MutableLiveData<Int>()
    val functionKeyBgColor: LiveData<Int> = _functionKeyBgColor

    private val _functionKeyBgDrawable = MutableLiveData<Drawable>()
    val functionKeyBgDrawable: LiveData<Drawable> = _functionKeyBgDrawable

    private val _dividerColor = MutableLiveData<Int>()
    val dividerColor: LiveData<Int> = _dividerColor

    private val _spaceBgDrawable = MutableLiveData<Drawable>()
    val spaceBgDrawable: LiveData<Drawable> = _spaceBgDrawable

    private val _exitContent = MutableLiveData<Boolean>()
    val exitContent: LiveData<Boolean> = _exitContent

    init {
        if (mCustomTheme2 == null) {
            _dataError.value = true
        } else {
            setModelData()
        }
        // Runs in both branches but returns early when the theme is missing, so diyThemeSaveStatus
        // then stays without a value.
        setActionPurchase()
    }

    fun getCurrentTheme(): CustomTheme? {
        return mCustomTheme
    }

    /**
     * Updates the keypress sound if the theme carries one, builds a CustomTheme through
     * ThemeManager, saves and rescans custom themes, marks the source theme saved and reports the
     * save.
     */
    private fun saveCustomTheme() {
        if (mCustomTheme2 == null) return

        // Save sound
        if (mCustomTheme2.sound != null) {
            val soundItem: SoundItem? = SoundHelper.convertSound(mCustomTheme2.sound)
            if (soundItem != null) {
                val settings = ServiceManager.getService(ServiceCreator.SERVICE_SETTING) as SettingService
                // The converted sound takes the volume stored in settings, then becomes the active
                // keypress sound with sound switched on.
                soundItem.updateVolume(settings.keypressSoundVolume)
                AudioAndHapticFeedbackManager.getInstance().updateSoundItem(soundItem)
                settings.setSoundOn(true)
            } else {
                // A sound that cannot be converted clears the active keypress sound and switches
                // sound off.
                val settings = ServiceManager.getService(ServiceCreator.SERVICE_SETTING) as SettingService
                AudioAndHapticFeedbackManager.getInstance().updateSoundItem(null)
                settings.setSoundOn(false)
            }
        }

        // Save theme
        mCustomTheme = ThemeManager.getInstance().createCustomTheme(mCustomTheme2)
        // isSaved is set only after creation, save and rescan have all returned, so hasSaved turns
        // true only then.
        ThemeManager.getInstance().saveAllCustomTheme()
        ThemeManager.getInstance().startScanCustomTheme(null)
        mCustomTheme2.isSaved = true
        TortaRenEvent.saveTheme(App.getInstance())

        // If has button effect save
        val buttonEffectItem = mCustomTheme2.buttonEffect
        // A button effect of type 0 is not reported.
        if (buttonEffectItem != null && buttonEffectItem.type != 0) {
            TortaRenEvent.buttonEffectSave(buttonEffectItem.id)
        }
    }

    private fun setActionPurchase() {
        if (mCustomTheme2 == null) return
        _diyThemeSaveStatus.value = DiyThemeSaveStatus.PURCHASE
    }

    private fun setModelData() {
        if (mCustomTheme2 == null) return

        // 背景
        _backgroundDrawable.value = mCustomTheme2.createKeyboardBackground(
            ApplicationHelper.getInstance().context
        )
        // 文字颜色
        _textColor.value = mCustomTheme2.textColor
        // 符号颜色
        _labelColor.value = mCustomTheme2.hintLabelColor
        // Border style picks which key backgrounds are set; any value other than 0, 1 or 2 leaves
        // the key, function-key, divider and space fields unset.
        when (mCustomTheme2.keyBorderStyle) {
            0 -> {
                _keyBgColor.value = 0
                _functionKeyBgColor.value = 0
                // Style 0 clears key backgrounds to colour 0 and keeps dividers, whose colour
                // BitmapUtils builds from border opacity and divider colour.
                _dividerColor.value = BitmapUtils.color(
                    mCustomTheme2.keyBorderOpacity,
                    mCustomTheme2.dividerColor
                )
            }
            1 -> {
                _keyBgDrawable.value = mCustomTheme2.createKeyBackground(
                    ApplicationHelper.getInstance().context
                )
                _functionKeyBgColor.value = 0
                _dividerColor.value = 0
            }
            2 -> {
                _keyBgDrawable.value = mCustomTheme2.createKeyBackground(
                    ApplicationHelper.getInstance().context
                )
                _functionKeyBgDrawable.value = mCustomTheme2.createFunctionKeyBackground(
                    ApplicationHelper.getInstance().context
                )
                _dividerColor.value = 0
                _spaceBgDrawable.value = mCustomTheme2.createSpaceKeyBackground(
                    ApplicationHelper.getInstance().context
                )
            }
        }
    }

    /**
     * Does nothing until unlockSuccess has created mCustomTheme; afterwards it applies that theme
     * and posts exitContent true.
     */
    fun applyCustomTheme() {
        mCustomTheme?.let {
            ThemeManager.getInstance().applyKeyboardTheme(it, false)
            _exitContent.value = true
        }
    }

    /**
     * Posts false only for a saved theme, so leaving before an unlock posts nothing.
     */
    fun exitThemeSave() {
        if (mCustomTheme2 != null && mCustomTheme2.isSaved) {
            _exitContent.value = false
        }
    }

    fun hasSaved(): Boolean {
        return mCustomTheme2 != null && mCustomTheme2.isSaved
    }

    /**
     * Saving runs before the status switch, so mCustomTheme is already set once status reads
     * APPLY; the status changes even when no theme was passed in.
     */
    fun unlockSuccess() {
        saveCustomTheme()
        _diyThemeSaveStatus.value = DiyThemeSaveStatus.APPLY
    }
}
