/*
 * Loads the button list as soon as it is created and downloads a style on demand. fetchButtons
 * builds title and button rows and, on the IO dispatcher, checks each button's folder so that
 * already unpacked styles start with their ButtonInfo. downloadButton fetches the zip, unpacks it
 * and reports the outcome through downloadItems. Both work in the same folder, so a key's zip and
 * its unpacked folder sit side by side as key plus SUFFIX_ZIP and key.
 */
package com.quaberia.diy.theme.res.button

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.bralerix.data.model.Item
import com.bralerix.data.source.remote.DatasetRemoteDataSource
import com.bralerix.utils.app.FileUtils2
import com.bralerix.utils.UnzipUtils
import com.quaberia.diy.theme.DiyResource
import com.quaberia.diy.theme.SUFFIX_ZIP
import com.quaberia.diy.theme.res.DiyResDownloader
import com.quaberia.diy.theme.res.button.model.ButtonInfo
import com.quaberia.diy.theme.res.button.model.DiyButtonItem
import com.quaberia.diy.theme.res.button.model.DiyButtonTitle
import com.quaberia.diy.theme.res.button.model.LoadButtonResult
import com.quaberia.diy.theme.res.model.getAllItems
import com.quaberia.diy.theme.res.model.toDiyButtonList
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The button tab of the new creator: the key button styles of the "diy_button" data set, each
 * downloaded as a zip and unpacked into its own folder, from which its [ButtonInfo] is read.
 */
class DiyButtonViewModel(application: Application) : AndroidViewModel(application) {

    private val _loading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = _loading
    private val _error = MutableLiveData<Boolean>()
    val error: LiveData<Boolean> = _error
    private val _buttons = MutableLiveData<List<Item>>()
    val buttons: LiveData<List<Item>> = _buttons
    private val _downloadItems = MutableLiveData<LoadButtonResult>()
    val downloadItems: LiveData<LoadButtonResult> = _downloadItems

    /** One download at a time. */
    var hasAlreadyDownload = false

    init {
        fetchButtons()
    }

    /**
     * Every file lives under the folder FileUtils2.getInnerFileDir gives for BUTTON_DIR_NAME. name
     * is either a key or a zip name.
     */
    private fun directory(name: String): File =
        File(FileUtils2.getInnerFileDir(getApplication(), BUTTON_DIR_NAME), name)

    /**
     * Any failure, such as a folder not yet downloaded, gives null, which leaves the item in the
     * download state.
     */
    private fun loadInfo(key: String): ButtonInfo? = try {
        ButtonInfo(directory(key))
    } catch (e: Exception) {
        null
    }

    private fun fetchButtons() {
        _loading.value = true
        viewModelScope.launch {
            val resource = DatasetRemoteDataSource.getDiyResource(DATA_SET)
            val list = withContext(Dispatchers.IO) {
                val rows = mutableListOf<Item>()
                resource.sections.orEmpty().forEach { section ->
                    val items = section.items.orEmpty().toDiyButtonList()
                    if (items.isNotEmpty()) {
                        section.title?.takeIf { it.isNotEmpty() }?.let { rows.add(DiyButtonTitle(it)) }
                        // The disk check runs once per item here, off the main thread.
                        items.forEach { it.buttonInfo = loadInfo(it.key) }
                        rows.addAll(items)
                    }
                }
                rows
            }
            // An empty list raises the error flag instead of publishing rows. This includes
            // sections whose items all fail conversion.
            if (list.isEmpty()) _error.value = true else _buttons.value = list
            _loading.value = false
        }
    }

    /** Downloads and unpacks [item]; the result names it by key, with its loaded style on success. */
    fun downloadButton(item: DiyButtonItem) {
        if (hasAlreadyDownload) return
        hasAlreadyDownload = true
        viewModelScope.launch {
            val zip = directory("${item.key}$SUFFIX_ZIP")
            val info = if (DiyResDownloader.download(item.downloadUrl, zip)) {
                withContext(Dispatchers.IO) {
                    try {
                        val dir = directory(item.key)
                        // The old folder is removed first so that files from an earlier copy of
                        // the style cannot mix with the new ones.
                        DiyResource.deleteFile(dir)
                        dir.mkdirs()
                        UnzipUtils.unzip(zip, dir.absolutePath)
                        ButtonInfo(dir)
                    } catch (e: Exception) {
                        null
                    } finally {
                        // The zip is deleted whether unpacking worked or threw.
                        DiyResource.deleteFile(zip)
                    }
                }
            } else null
            // hasSuccess follows info, so an unpack or config failure after a good download still
            // reports failure. The flag is cleared only after the result is posted.
            _downloadItems.value = LoadButtonResult(item.key, info != null, info)
            hasAlreadyDownload = false
        }
    }

    fun retry() {
        _error.value = false
        fetchButtons()
    }

    companion object {
        private const val DATA_SET = "diy_button"
        private const val BUTTON_DIR_NAME = "custom_theme_button_style"
    }
}
