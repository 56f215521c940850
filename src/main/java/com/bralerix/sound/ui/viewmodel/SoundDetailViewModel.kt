/*
 * Drives a sound detail screen. attach stores a Sound, reads the applied key-sound setting name
 * and fills the LiveData for the icon, the play button and the action status. The screen then
 * calls downloadSound, applySound, playKeySound and the report methods. setActionStatus is the
 * only place that computes the status, from the applied name, the sound type and the mState flow
 * flag, and every path that changes one of these calls it again. For type 5 sounds missing on
 * disk, attach starts a background zip download and unzip. downloadSound only records the sound in
 * a "bought" preference set and then moves the flow to apply.
 */
package com.bralerix.sound.ui.viewmodel

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.common.util.Tracker
import com.kika.kikaguide.moduleBussiness.sound.model.Sound
import com.quaberia.diy.theme.utils.DiySoundHelper
import com.bralerix.application.ApplicationHelper
import com.bralerix.download.IFile
import com.bralerix.inputmethod.keyboard.service.SettingService
import com.bralerix.keyboardtheme.KeyboardTheme
import com.bralerix.keyboardtheme.ThemeManager
import com.bralerix.plugin.R
import com.bralerix.plugin.manager.App
import com.bralerix.plugin.track.MultiReporter
import com.bralerix.plugin.track.TrackSpec
import com.bralerix.plugin.track.getTrackSpec
import com.bralerix.plugin.track.imeExtra
import com.bralerix.plugin.track.putSpec
import com.bralerix.plugin.track.appsflyer.AppsFlyerReporter
import com.bralerix.sound.SoundHelper
import com.bralerix.sound.ui.SoundStatus
import com.bralerix.utils.UnzipUtils
import com.bralerix.utils.app.DeviceUtils
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SoundDetailViewModel : ViewModel() {

    private val _soundIconDrawable = MutableLiveData<Drawable>()
    val soundIconDrawable: LiveData<Drawable> = _soundIconDrawable

    private val _soundIconUrl = MutableLiveData<String>()
    val soundIconUrl: LiveData<String> = _soundIconUrl

    private val _soundStatus = MutableLiveData<SoundStatus>()
    val soundStatus: LiveData<SoundStatus> = _soundStatus

    private val _isSoundPlayEnabled = MutableLiveData(false)
    val isSoundPlayEnabled: LiveData<Boolean> = _isSoundPlayEnabled

    private val _dataError = MutableLiveData(false)
    val dataError: LiveData<Boolean> = _dataError

    internal val _downloadingProgress = MutableLiveData(0)
    val downloadingProgress: LiveData<Int> = _downloadingProgress

    private val _exitContent = MutableLiveData(false)
    val exitContent: LiveData<Boolean> = _exitContent


    /**
     * Set by attach even when attach then reports a data error, so getSound can return a sound
     * whose screen shows an error.
     */
    private var mSound: Sound? = null
    private var FLOW_NONE = 0
    internal val FLOW_DOWNLOADING = 1
    private val FLOW_APPLY = 2
    /**
     * FLOW_NONE until downloadSound runs. FLOW_DOWNLOADING while a sound not yet in the bought set
     * is being recorded. FLOW_APPLY after onDownloadComplete. setActionStatus reads this only for
     * types 2 and 5.
     */
    internal var mState: Int = FLOW_NONE

    /**
     * Name of the applied key sound from the settings, replaced by attach and applySound and
     * compared by suffix in setActionStatus.
     */
    private var mCurrentSoundPkg: String? = null

    fun getSound(): Sound? {
        return mSound
    }

    /**
     * Reuses the tracking spec carried by the intent or starts an empty one, tags it as a sound
     * with the sound name as title (empty when there is no sound), and wraps it in an ime extra.
     */
    private fun buildReportParam(intent: Intent): Tracker.Extra {
        val spec = intent.getTrackSpec() ?: TrackSpec()
        spec.type = "sound"
        spec.title = mSound?.let { it.name } ?: ""
        val extra = imeExtra(App.getContext())
        extra.putSpec(spec)
        return extra
    }

    /**
     * The checks run in priority order: being applied wins over everything. Types other than 2 and
     * 5 need no download and go straight to APPLY. Only types 2 and 5 fall through to the mState
     * flow.
     */
    internal fun setActionStatus() {
        val sound = mSound ?: return
        val soundName = mCurrentSoundPkg

        // A suffix match on either name or pkgName counts as applied, e.g. applied name "Piano"
        // with sound name "Piano". The blank checks matter because every string ends with an empty
        // string, so a blank field would otherwise match any setting.
        if (!soundName.isNullOrBlank() &&
            (!sound.name.isNullOrBlank() && soundName.endsWith(sound.name) ||
                    !sound.pkgName.isNullOrBlank() && soundName.endsWith(sound.pkgName))
        ) {
            _soundStatus.value = SoundStatus.APPLIED
        } else if (5 != sound.type && 2 != sound.type) {
            _soundStatus.value = SoundStatus.APPLY
        } else if (mState == FLOW_DOWNLOADING) {
            _soundStatus.value = SoundStatus.DOWNLOADING
        } else if (mState == FLOW_APPLY) {
            _soundStatus.value = SoundStatus.APPLY
        } else {
            _soundStatus.value = SoundStatus.DOWNLOAD
        }
    }

    /**
     * Chooses the icon source by type and then publishes the status. resId 0 is how getIdentifier
     * reports a missing resource, and that value triggers the fallback icon below.
     */
    private fun setModelData() {
        val sound = mSound ?: return


        val appContext: Context = ApplicationHelper.getInstance().context
        val resources = appContext.resources

        var resId = 0
        var context = appContext

        when (sound.type) {
            4, 5 -> {
                // These types show a theme preview or a remote preview instead of a drawable resource
            }
            // Loads the "ic_preview" drawable from the sound's own installed package. If the
            // package is missing, the exception leaves context as appContext and resId as 0.
            3 -> {
                try {
                    context = appContext.createPackageContext(
                        sound.pkgName,
                        Context.CONTEXT_IGNORE_SECURITY
                    )
                    resId =
                        context.resources.getIdentifier("ic_preview", "drawable", sound.pkgName)
                } catch (e: PackageManager.NameNotFoundException) {
                    e.printStackTrace()
                }
            }
            // Type 2 can be played at once; its icon is looked up by name among this app's
            // drawables.
            2 -> {
                _isSoundPlayEnabled.value = true

                resId = resources.getIdentifier(
                    sound.icon,
                    "drawable",
                    appContext.packageName
                )
            }
            else -> resId = resources.getIdentifier(
                sound.icon,
                "drawable",
                appContext.packageName
            )
        }

        // Type 4 shows the current theme's preview, or the app icon when there is no theme or no
        // preview.
        if (4 == sound.type) {
            val theme: KeyboardTheme? = ThemeManager.getInstance().currentTheme
            var drawable: Drawable? = theme?.previewDrawable
            if (drawable == null) {
                drawable = ContextCompat.getDrawable(
                    ApplicationHelper.getInstance().context,
                    R.drawable.ic_icon
                )

            }
            _soundIconDrawable.value = drawable
        } else if (5 == sound.type) {
            if (!sound.preview.isNullOrBlank()) {
                _soundIconUrl.value = sound.preview
            }

            val hasDownloaded =
                SoundHelper.getInstance().hasDownloaded(mSound)

            _isSoundPlayEnabled.value = hasDownloaded

            if (!hasDownloaded) {
                silenceDownloadSound()
            }
        } else {
            // The fallback id belongs to this app, so context is reset from any package context
            // chosen for type 3.
            if (resId == 0) {
                context = appContext
                resId =
                    R.drawable.sound_item_img
            }

            // getDrawable can throw for an id that does not resolve in the given context; the
            // default sound image is used then.
            try {
                _soundIconDrawable.value = ContextCompat.getDrawable(
                    context,
                    resId
                )

            } catch (e: Exception) {
                e.printStackTrace()

                _soundIconDrawable.value = ContextCompat.getDrawable(
                    appContext,
                    R.drawable.sound_item_img
                )

            }

        }
        setActionStatus()
    }

    /**
     * Downloads the type 5 zip to SoundHelper's zip path, mirrors progress into the Sound, and at
     * 100 unzips into the sound's directory. A download error is only printed.
     */
    private fun silenceDownloadSound() {
        val sound = mSound ?: return
        if (5 != sound.type) {
            return
        }
        sound.isDownloading = true
        IFile().setUrl(sound.download_url)
            .setLocalPath(SoundHelper.getInstance().getZipPath(sound))
            .setProgressCallback { progress, e, file ->
                if (e == null) {
                    val value = progress

                    sound.progress = value

                    if (progress == 100) {
                        sound.isDownloading = false
                        try {
                            val zipPath = SoundHelper.getInstance().getZipPath(sound)
                            val parentFolder = SoundHelper.getInstance().getDirectory(sound)
                            UnzipUtils.unzip(
                                zipPath,
                                parentFolder
                            )
                            // Checks again after unzipping, so the sound is saved and play is
                            // enabled only when SoundHelper now finds it downloaded.
                            if (SoundHelper.getInstance().hasDownloaded(sound)) {
                                SoundHelper.getInstance().saveData(sound)
                                _isSoundPlayEnabled.value = true
                            }
                        } catch (e1: IOException) {
                            e1.printStackTrace()
                        }
                    }
                } else {
                    e.printStackTrace()
                }
            }
            .download()
    }

    /**
     * Prefers the name and falls back to pkgName when the name is blank. This value is the key
     * stored in the bought set.
     */
    internal fun getSoundPrimaryKey(): String? {
        val sound = mSound ?: return null
        if (!sound.name.isNullOrBlank()) {
            return sound.name
        }
        return sound.pkgName
    }

    private fun reportDownload() {
    }


    /**
     * A null sound or no network sets dataError and returns before the icon or status is
     * published.
     */
    fun attach(sound: Sound?) {
        mSound = sound
        if (sound == null || !DeviceUtils.isNetworkConnected(ApplicationHelper.getInstance().context)) {
            _dataError.value = true
            return
        }


        val theme: KeyboardTheme? = ThemeManager.getInstance().currentTheme
        mCurrentSoundPkg = SettingService.readKeySoundSettingName(
            ApplicationHelper.getInstance().context,
            "Sound Off"
        )
        // "Theme.Sound" only makes sense while the current theme carries sounds; otherwise the
        // shown status and the stored setting both fall back to "Default".
        if ((theme == null || !theme.hasSound()) && "Theme.Sound" == mCurrentSoundPkg) {
            mCurrentSoundPkg = "Default"
            SettingService.writeKeySoundSettingName(
                ApplicationHelper.getInstance().context,
                "Default"
            )
        }
        setModelData()
    }

    /**
     * Example: on the first call for "Piano" the set lacks it, so DOWNLOADING is shown, progress
     * jumps straight to 100 and "Piano" is stored. On a later call the key is found and this block
     * is skipped. Both paths end in onDownloadComplete, so the status becomes APPLY. A missing key
     * is stored as an empty string.
     */
    private fun proceedDownloadSound() {
        viewModelScope.launch {
            val sprimaryKey: String = getSoundPrimaryKey() ?: ""
            val boughtSlotsList: List<String> = readBoughtSounds()
            val result: Boolean = boughtSlotsList.contains(sprimaryKey)
            if (!result) {
                mState = FLOW_DOWNLOADING
                setActionStatus()
                _downloadingProgress.value = 100
                writeBoughtSounds(sprimaryKey)
            }
            onDownloadComplete()
        }
    }

    /**
     * A missing preference yields an empty list rather than null.
     */
    internal suspend fun readBoughtSounds(): List<String> = withContext(Dispatchers.IO) {
        App.getContext().getSharedPreferences("sound_bought", Context.MODE_PRIVATE)
            .getStringSet("bought_sounds", null)?.toList() ?: emptyList()
    }

    internal suspend fun writeBoughtSounds(primaryKey: String) {
        withContext(Dispatchers.IO) {
            // Copying into a mutable set avoids modifying the preference set, and adding an
            // existing key leaves it unchanged. apply() writes asynchronously.
            val boughtSounds = readBoughtSounds().toMutableSet()
            boughtSounds.add(primaryKey)
            App.getContext().getSharedPreferences("sound_bought", Context.MODE_PRIVATE)
                .edit()
                .putStringSet("bought_sounds", boughtSounds)
                .apply()
        }
    }

    internal fun onDownloadComplete() {
        mState = FLOW_APPLY
        setActionStatus()
    }

    /**
     * Type 5 is recorded by name and other types by pkgName, which is what setActionStatus matches
     * by suffix, so the status normally turns to APPLIED before exitContent asks the screen to
     * close.
     */
    fun applySound() {
        val sound = mSound ?: return
        SoundHelper.setCurrentKeySound(sound)
        mCurrentSoundPkg = if (5 == sound.type) sound.name else sound.pkgName
        setActionStatus()
        _exitContent.value = true
    }

    fun downloadSound() {
        reportDownload()
        proceedDownloadSound()
    }

    /**
     * Loads the sound into the shared DiySoundHelper and plays its index 0; does nothing before
     * attach supplies a sound.
     */
    fun playKeySound() {
        val sound: Sound? = mSound
        if (sound != null) {
            DiySoundHelper.getInstance().updateSoundItem(sound)
            DiySoundHelper.getInstance().playSound(0)
        }
    }

    /**
     * Each report method skips a null intent. The page-show event is also sent to AppsFlyer as a
     * bundle.
     */
    fun reportApplyClick(intent: Intent?) {
        if (intent == null) return
        MultiReporter.customEvent("rs_detail_page", "apply_click", buildReportParam(intent))
    }

    fun reportPageShow(intent: Intent?) {
        if (intent == null) return
        val param: Tracker.Extra = buildReportParam(intent)
        MultiReporter.customEvent("rs_detail_page", "show", param)
        AppsFlyerReporter.reportEvent("rs_detail_page", "show", param.bundle())
    }

    fun reportApply(intent: Intent?) {
        if (intent == null) return
        MultiReporter.customEvent("rs_detail_page", "apply", buildReportParam(intent))
    }

    /**
     * Calls destroy on the DiySoundHelper instance used by playKeySound before the view model is
     * cleared.
     */
    override fun onCleared() {
        DiySoundHelper.getInstance().destroy()
        super.onCleared()
    }
}
