/*
 * Builds the list of selectable sounds and downloads individual sound packages, publishing
 * loading, error, list and download results through LiveData. Creating the model starts the list
 * fetch at once. A download runs download, unzip and save in strict order. A single flag makes
 * later requests be ignored while one is in progress, and the outcome is reported as a sound name
 * paired with a success flag.
 */
package com.quaberia.diy.theme.res.sound

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.kika.kikaguide.moduleBussiness.Lock
import com.kika.kikaguide.moduleBussiness.sound.SoundService
import com.kika.kikaguide.moduleBussiness.sound.model.Sound
import com.kika.modulesystem.SystemContext
import com.quaberia.diy.theme.DiyResource
import com.quaberia.diy.theme.res.DiyResDownloader
import com.quaberia.diy.theme.res.model.getAllItems
import com.quaberia.diy.theme.res.model.toDiySoundList
import com.quaberia.diy.theme.res.sound.model.DiySoundItem
import com.bralerix.data.model.Item
import com.bralerix.data.source.remote.DatasetRemoteDataSource
import com.bralerix.sound.SoundHelper
import com.bralerix.utils.UnzipUtils
import com.bralerix.utils.app.FileUtils2
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DiySoundViewModel(application: Application) : AndroidViewModel(application) {
    internal val _loading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = _loading

    internal val _error = MutableLiveData<Boolean>()
    val error: LiveData<Boolean> = _error

    internal val _sounds = MutableLiveData<List<Item>>()
    val sounds: LiveData<List<Item>> = _sounds

    internal val _downloadItems = MutableLiveData<Pair<String, Boolean>>()
    val downloadItems: LiveData<Pair<String, Boolean>> = _downloadItems

    internal var downloadUrl = ""
    /**
     * Guards against overlapping downloads; set when a download starts and cleared on every
     * success or failure path.
     */
    var hasAlreadyDownload = false

    init {
        fetchSounds()
    }

    /**
     * Loading is set synchronously before the coroutine starts, so observers see it immediately.
     * An empty result only sets error to true and never clears it; retry does that.
     */
    private fun fetchSounds() {
        _loading.value = true
        viewModelScope.launch {
            val items = getSoundList()
            if (items.isEmpty()) {
                _error.value = true
            } else {
                _sounds.value = items
            }
            _loading.value = false
        }
    }

    /**
     * The list order is local sounds, then installed sounds, then remote dataset items. The
     * dataset request finishes before the work moves to the Default dispatcher.
     */
    private suspend fun getSoundList(): List<Item> {
        val dataset = DatasetRemoteDataSource.getDiyResource("diy_sound")
        return withContext(Dispatchers.Default) {
            val list = arrayListOf<Item>()

            (SystemContext.getInstance().getSystemService("kika_sound") as? SoundService)
                ?.querySoundsFromLocal()?.run {
                    if (isNotEmpty()) {
                        list.addAll(map {
                            it.title = it.name
                            // A local sound with type 1 is renamed to "sound_off" and gets lock
                            // state 0; every other local sound gets lock state 1.
                            val lockState = if (it.type == 1) {
                                it.title = "sound_off"
                                0
                            } else {
                                1
                            }
                            DiySoundItem(
                                it,
                                Lock(lockState)
                            )
                        })
                    }
                }
            // Installed sounds are always given lock state 0.
            SoundHelper.getInstance().installSound?.run {
                if (isNotEmpty()) {
                    list.addAll(map {
                        it.title = it.name
                        DiySoundItem(it, Lock(0))
                    })
                }
            }
            list.addAll(getAllItems(dataset.sections).toDiySoundList())
            //set first item as selected
            if (list.getOrNull(0) is DiySoundItem) {
                (list.getOrNull(0) as DiySoundItem).apply { sound.setSelect(true) }
            }
            list
        }
    }

    /**
     * Clears the guard so a later call to downloadSoundItem can start again after a failure.
     */
    private fun loadSoundFailed(name: String) {
        _downloadItems.value = Pair(name, false)
        hasAlreadyDownload = false
    }

    /**
     * Runs only after a successful unzip, because it deletes the zip that unzipFile extracts from.
     */
    private suspend fun saveSoundData(sound: Sound) {
        withContext(Dispatchers.Default) {
            SoundHelper.getInstance().saveData(sound)
            FileUtils2.delete(SoundHelper.getInstance().getZipPath(sound))
        }
    }

    /**
     * Any existing sound directory is deleted and recreated first, so files from an earlier
     * install do not mix with the new ones. Any exception makes this return false instead of
     * propagating.
     */
    private suspend fun unzipFile(item: Sound): Boolean {
        return withContext(Dispatchers.IO) {
            try {
                val zipFile = File(SoundHelper.getInstance().getZipPath(item))
                val soundDirectory = File(SoundHelper.getInstance().getDirectory(item))
                if (soundDirectory.exists()) {
                    DiyResource.deleteFile(soundDirectory)
                }
                soundDirectory.mkdir()
                val outputZipFile = soundDirectory.absolutePath
                UnzipUtils.unzip(zipFile, outputZipFile)
                if (zipFile.exists()) {
                    DiyResource.deleteFile(zipFile)
                }
                true
            } catch (e: Exception) {
                false
            }
        }
    }

    /**
     * A call made while a download is active returns at once. The flag is set before the coroutine
     * launches, so a second quick call is ignored.
     */
    fun downloadSoundItem(item: Sound) {
        if (hasAlreadyDownload) return
        downloadUrl = item.download_url
        hasAlreadyDownload = true
        viewModelScope.launch {
            val soundName = item.name
            val zipFile = File(SoundHelper.getInstance().getZipPath(item))
            val download = DiyResDownloader.download(downloadUrl, zipFile)
            if (!download) {
                loadSoundFailed(soundName)
                return@launch
            }

            // Unzipping is attempted only after the download reported success; either failure
            // emits the name with false.
            if (!unzipFile(item)) {
                loadSoundFailed(soundName)
                return@launch
            }
            // save sound data
            saveSoundData(item)

            // The guard is cleared only after the success result has been posted.
            _downloadItems.value = Pair(soundName, true)
            hasAlreadyDownload = false
        }
    }

    /**
     * Error is cleared before refetching, so observers stop showing the error state while loading
     * restarts.
     */
    fun retry() {
        _error.value = false
        fetchSounds()
    }

    companion object {
        private const val TAG = "DiySoundViewModel"
    }
}
