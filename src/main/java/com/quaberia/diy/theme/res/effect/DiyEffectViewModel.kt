/*
 * Loads the list of button press effects and downloads the one the user picks. `fetchEffects` runs
 * once from `init` and again on `retry`, and reports through the `loading`, `error` and `effects`
 * LiveData. `downloadEffectItem` fetches `<key>.zip` into the app's inner directory, unzips it
 * into a folder named by the key and reports `(key, success)` through `downloadItems`.
 * `hasAlreadyDownload` lets only one download run at a time.
 */
package com.quaberia.diy.theme.res.effect

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.kika.kikaguide.moduleBussiness.Lock
import com.quaberia.diy.theme.DiyResource
import com.quaberia.diy.theme.SUFFIX_ZIP
import com.quaberia.diy.theme.res.DiyResDownloader
import com.quaberia.diy.theme.res.model.getAllItems
import com.quaberia.diy.theme.res.model.toDiyButtonEffectList
import com.bralerix.data.model.Item
import com.bralerix.data.source.remote.DatasetRemoteDataSource
import com.bralerix.utils.UnzipUtils
import com.bralerix.utils.app.FileUtils2
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DiyEffectViewModel(application: Application) : AndroidViewModel(application) {

    private val _loading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = _loading
    private val _error = MutableLiveData<Boolean>()
    val error: LiveData<Boolean> = _error
    private val _effects = MutableLiveData<List<Item>>()
    val effects: LiveData<List<Item>> = _effects
    /**
     * Pairs the item key with whether its download and unzip both succeeded.
     */
    private val _downloadItems = MutableLiveData<Pair<String, Boolean>>()
    val downloadItems: LiveData<Pair<String, Boolean>> = _downloadItems
    private var downloadUrl: String = ""
    /**
     * Set when a download starts and cleared on every reported outcome, so further calls return
     * early in the meantime.
     */
    var hasAlreadyDownload: Boolean = false

    init {
        // 请求网络
        fetchEffects()
    }

    private fun fetchEffects() {
        // Set before the coroutine starts, so observers see loading at once; it is cleared on the
        // main thread once the result has been published.
        _loading.value = true
        viewModelScope.launch {
            val list = getEffectList()
            if (list.isEmpty()) {
                _error.value = true
            } else {
                _effects.value = list
            }
            _loading.value = false
        }
    }

    /**
     * Every effect zip and unzipped folder lives directly under the `BUTTON_DIR_NAME` inner
     * directory.
     */
    private fun getDirectoryFile(fileName: String): File {
        val directory = FileUtils2.getInnerFileDir(getApplication(), BUTTON_DIR_NAME)
        return File(directory, fileName)
    }

    private suspend fun getEffectList(): List<Item> {
        // The result puts a selected "NotEffect" default with id 0 first, then the remote items.
        // For example, three remote effects give a list of four.
        val resultList = ArrayList<ButtonEffectItem>()
        val resource = DatasetRemoteDataSource.getDiyResource("diy_effect")
        val items = resource.sections.getAllItems().toDiyButtonEffectList()
        return withContext(Dispatchers.Default) {
            val item = ButtonEffectItem()
            item.key = "NotEffect"
            item.title = "animation_default"
            item.id = 0
            item.type = 0
            item.isSelect = true
            item.lock = Lock(0)
            // Points each remote item at its local folder, so effects downloaded earlier are found
            // without a new download.
            updateItemList(items)
            resultList.add(item)
            resultList.addAll(items)
            resultList
        }
    }

    private fun loadButtonFailed(key: String) {
        _downloadItems.value = Pair(key, false)
        hasAlreadyDownload = false
    }

    private fun syncItemButtonEffectFile(item: ButtonEffectItem, file: File) {
        // The item passed in may not be the same instance held in `effects`, so every entry with
        // the same key gets the new folder.
        val updateSet = _effects.value?.filterIsInstance<ButtonEffectItem>()
        updateSet?.forEach {
            if (it.key == item.key) {
                it.setEffectPathListByFile(file)
            }
        }
    }

    private suspend fun unzipFile(item: ButtonEffectItem): Boolean {
        return withContext(Dispatchers.IO) {
            try {
                // The zip is `<key>.zip`, and it is extracted into a sibling folder named `<key>`.
                val zipFile = getDirectoryFile("${item.key}${SUFFIX_ZIP}")
                val directoryFile = File(zipFile.parentFile, item.key)
                // An existing folder is removed first so files from an older version cannot mix
                // with the new ones.
                if (directoryFile.exists()) {
                    DiyResource.deleteFile(directoryFile)
                }
                directoryFile.mkdir()
                UnzipUtils.unzip(zipFile, directoryFile.absolutePath)
                if (zipFile.exists()) {
                    DiyResource.deleteFile(zipFile)
                }
                true
            } catch (e: Exception) {
                false
            }
        }
    }

    private fun updateItemList(items: List<ButtonEffectItem>) {
        items.forEach {
            // Every remote item must have a non-null key, or this throws.
            val file = getDirectoryFile(it.key!!)
            it.setEffectPathListByFile(file)
        }
    }

    fun downloadEffectItem(item: ButtonEffectItem) {
        if (hasAlreadyDownload) {
            return
        }
        downloadUrl = item.downloadUrl
        hasAlreadyDownload = true
        viewModelScope.launch {
            val key = item.key
            val destFile = getDirectoryFile("${key}${SUFFIX_ZIP}")
            val isSuccess = DiyResDownloader.download(downloadUrl, destFile)
            if (!isSuccess) {
                loadButtonFailed(key!!)
                return@launch
            }

            val unzipSuccess = unzipFile(item)
            if (!unzipSuccess) {
                loadButtonFailed(key!!)
                return@launch
            }

            // This is the same folder that `unzipFile` extracted into.
            val directoryFile = getDirectoryFile(key!!)
            item.setEffectPathListByFile(directoryFile)
            // 同步数据
            syncItemButtonEffectFile(item, directoryFile)
            _downloadItems.value = Pair(key, true)
            hasAlreadyDownload = false
        }
    }

    fun retry() {
        _error.value = false
        fetchEffects()
    }

    companion object {
        private const val TAG = "DiyEffectViewModel"
        private const val BUTTON_DIR_NAME = "custom_theme_button_effect_style"
    }
}
