/*
 * Saves a user-built keyboard theme off the main thread and reports the outcome to observers
 * through LiveData. saveCustomTheme checks its inputs, then in viewModelScope runs
 * saveCustomThemeInfo on Dispatchers.Default. That step writes the preview and background JPEGs,
 * sets up the key sound and registers the theme with ThemeManager, posting progress 80 and then
 * 90. Success sets downloadComplete and createThemeEvent, and failure sets saveThemeFailedEvent.
 * applyTheme depends on a save having succeeded first, because it reads the last value of
 * createThemeEvent.
 */
package com.quaberia.diy.theme.complete

import android.app.Application
import android.graphics.Bitmap
import android.text.TextUtils
import android.util.Log
import androidx.annotation.IntRange
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.android.inputmethod.latin.AudioAndHapticFeedbackManager
import com.quaberia.diy.theme.complete.model.DiyCompleteTheme
import com.bralerix.inputmethod.keyboard.service.SettingService
import com.bralerix.inputmethod.keyboard.service.manager.ServiceCreator
import com.bralerix.inputmethod.keyboard.service.manager.ServiceManager
import com.bralerix.keyboardtheme.ThemeManager
import com.bralerix.keyboardtheme.custom.CustomTheme
import com.bralerix.model.CustomTheme2
import com.bralerix.plugin.BuildConfig
import com.bralerix.sound.SoundHelper
import com.bralerix.utils.app.BitmapUtils
import java.util.HashSet
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DiyCompleteViewModel(application: Application) : AndroidViewModel(application) {

    companion object {
        private const val TAG = "DiyCompleteViewModel"
    }

    /**
     * The save path only ever posts 80 and 90 here, both from a background thread.
     */
    private val _downloadProgress = MutableLiveData<Int>()
    val downloadProgress: LiveData<Int> = _downloadProgress

    private val _downloadComplete = MutableLiveData<Boolean>()
    val downloadComplete: LiveData<Boolean> = _downloadComplete

    private val _saveThemeFailedEvent = MutableLiveData<Boolean>()
    val saveThemeFailedEvent: LiveData<Boolean> = _saveThemeFailedEvent

    /**
     * Besides notifying observers, the last value kept here is the theme that applyTheme later
     * applies.
     */
    private val _createThemeEvent = MutableLiveData<CustomTheme>()
    val createThemeEvent: LiveData<CustomTheme> = _createThemeEvent

    private val _applyThemeEvent = MutableLiveData<Boolean>()
    val applyThemeEvent: LiveData<Boolean> = _applyThemeEvent

    /**
     * Creates the theme, persists every custom theme and starts a rescan, in that order. isSaved
     * is set only if all three calls return, and any exception gives null with isSaved left
     * unchanged.
     */
    private fun insertCustomThemeInfo(customTheme2: CustomTheme2): CustomTheme? {
        return try {
            val createCustomTheme = ThemeManager.getInstance().createCustomTheme(customTheme2)
            ThemeManager.getInstance().saveAllCustomTheme()
            ThemeManager.getInstance().startScanCustomTheme(null)
            customTheme2.isSaved = true
            return createCustomTheme
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Returns null if the background files could not be written or if anything throws. The sound
     * step runs either way.
     */
    private suspend fun saveCustomThemeInfo(
        customTheme2: CustomTheme2,
        previewBitmap: Bitmap?,
        diyComplete: DiyCompleteTheme?,
        unlockedSet: Set<String?>,
    ): CustomTheme? = withContext(Dispatchers.Default) {
        try {
            // This runs before the bitmaps are read from diyComplete, so those reads see its state
            // after the call.
            diyComplete?.leaveOutLockedParts()
            val saveThemeBackgroundInfo = saveThemeBackgroundInfo(
                customTheme2,
                previewBitmap,
                diyComplete?.backgroundBitmap,
                diyComplete?.adjustBitmap
            )
            // When the background save failed, passing false here switches the key sound off
            // before null is returned.
            saveThemeMediaInfo(customTheme2, saveThemeBackgroundInfo)
            if (saveThemeBackgroundInfo) {
                updateSaveCustomProgress(80)  // 保存背景信息完成
                val customTheme = insertCustomThemeInfo(customTheme2)
                updateSaveCustomProgress(90)  // 插入主题信息完成
                return@withContext customTheme
            }
            null
        } catch (e: SecurityException) {
            return@withContext null
        } catch (e: Exception) {
            return@withContext null
        }
    }

    private fun saveThemeFailed() {
        _saveThemeFailedEvent.postValue(true)
    }

    /**
     * Returns false if previewBitmap is null, if any saveBitmap returns null, or if anything
     * throws. Fields already assigned stay assigned. For example, if the preview writes but the
     * original fails, previewImagePath and version are updated even though the result is false.
     */
    private fun saveThemeBackgroundInfo(
        customTheme2: CustomTheme2,
        previewBitmap: Bitmap?,
        imageBitmap: Bitmap?,
        adjustImageBitmap: Bitmap?
    ): Boolean {
        try {

            var compressPath = BitmapUtils.saveBitmap(
                previewBitmap ?: return false,
                customTheme2.getPreviewFile(getApplication()),
                Bitmap.CompressFormat.JPEG,
                90
            )?.absolutePath ?: return false
            customTheme2.previewImagePath = compressPath
            customTheme2.version = 4

            // With no background image, both image paths are cleared and no background file is
            // written.
            if (imageBitmap == null) {
                customTheme2.originalImagePath = null
                customTheme2.backgroundImagePath = null
            } else {

                compressPath = BitmapUtils.saveBitmap(
                    imageBitmap,
                    customTheme2.getOriginalBackgroundFile(
                        getApplication()
                    ),
                    Bitmap.CompressFormat.JPEG,
                    90
                )?.absolutePath ?: return false

                // A path that points into /android_asset/ is kept, and any other non-empty path is
                // replaced. For example, "/android_asset/a.jpg" survives, while an older file path
                // is overwritten with the new one.
                if (!TextUtils.isEmpty(customTheme2.originalImagePath)) {
                    if (!customTheme2.originalImagePath.contains("/android_asset/")) {
                        customTheme2.originalImagePath = compressPath
                    }
                } else {
                    customTheme2.originalImagePath = compressPath
                }

                // 保存原图调整后的数据
                compressPath = BitmapUtils.saveBitmap(
                    adjustImageBitmap ?: imageBitmap,
                    customTheme2.getBackgroundFile(getApplication()),
                    Bitmap.CompressFormat.JPEG,
                    90
                )?.absolutePath ?: return false

                // This file holds adjustImageBitmap when one is given, and otherwise a second copy
                // of imageBitmap.
                customTheme2.backgroundImagePath = compressPath
                customTheme2.backgroundColor = -1
            }
            return true
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
    }

    /**
     * Does nothing when the theme has no sound. Otherwise it ends in one of three states: a failed
     * save resets to the default sound style with sound off; a convertible sound is installed with
     * sound on; an unconvertible sound leaves sound off.
     */
    private fun saveThemeMediaInfo(customTheme2: CustomTheme2, hasSaveSound: Boolean) {
        customTheme2.sound?.let {
            if (!hasSaveSound) {
                customTheme2.setDefaultSoundStyle()
                val settingService = ServiceManager.getService<SettingService>(ServiceCreator.SERVICE_SETTING)
                AudioAndHapticFeedbackManager.getInstance().updateSoundItem(null)
                settingService.setSoundOn(false)
                return
            }
            val item = SoundHelper.convertSound(it)
            if (item != null) {
                val settingService = ServiceManager.getService<SettingService>(ServiceCreator.SERVICE_SETTING)
                // The item takes the user's current keypress volume before it is handed to the
                // feedback manager.
                item.updateVolume(settingService.keypressSoundVolume)
                AudioAndHapticFeedbackManager.getInstance().updateSoundItem(item)
                settingService.setSoundOn(true)
                return
            }
            val settingService = ServiceManager.getService<SettingService>(ServiceCreator.SERVICE_SETTING)
            AudioAndHapticFeedbackManager.getInstance().updateSoundItem(null)
            settingService.setSoundOn(false)
        }
    }

    /**
     * Does nothing until a save has set createThemeEvent, and it applies the most recently created
     * theme.
     */
    fun applyTheme() {
        if (BuildConfig.DEV) {
            Log.i(TAG, "applyTheme: ")
        }
        _createThemeEvent.value?.let {
            ThemeManager.getInstance().applyKeyboardTheme(it, false)
            // setValue requires the main thread, so applyTheme must be called there.
            _applyThemeEvent.value = true
        }
    }

    fun saveCustomTheme(
        customTheme2: CustomTheme2?,
        previewBitmap: Bitmap?,
        diyComplete: DiyCompleteTheme?,
        unlockedSet: Set<String?>,
    ) {
        if (BuildConfig.DEV) {
            Log.i(TAG, "saveCustomTheme: customTheme2 = $customTheme2 , previewBitmap = $previewBitmap , diyComplete = $diyComplete")
            Log.i(TAG, "saveCustomTheme: unlockedSet = $unlockedSet ")
        }
        // This failure is reported synchronously with setValue, so the method must be called on
        // the main thread.
        if (customTheme2 == null || previewBitmap == null) {
            _saveThemeFailedEvent.value = true
            return
        }
        viewModelScope.launch {
            val customTheme = saveCustomThemeInfo(
                customTheme2,
                previewBitmap,
                diyComplete,
                unlockedSet
            )
            // After withContext returns, execution is back on viewModelScope's main dispatcher,
            // which makes setValue valid here. Observers see downloadComplete before
            // createThemeEvent.
            if (customTheme != null) {
                _downloadComplete.value = true
                _createThemeEvent.value = customTheme
            } else {
                saveThemeFailed()
            }
        }
    }

    /**
     * postValue lets this be called from the Default dispatcher. Posts made in quick succession
     * can merge, so an observer may see only the later value, for example 90 without 80.
     */
    fun updateSaveCustomProgress(@IntRange value: Int) {
        _downloadProgress.postValue(value)
    }
}
