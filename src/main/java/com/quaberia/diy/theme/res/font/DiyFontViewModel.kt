/*
 * Supplies a font list for DIY themes and downloads chosen fonts to local storage. On creation it
 * builds a built-in default entry followed by fonts from a remote dataset, and publishes loading,
 * error and the list through LiveData. Each remote font gets a local path only when a file named
 * from its key already exists in the custom_theme_font directory; status 2 marks it usable and 0
 * marks it still to download. downloadFont writes to that same file, refreshes every listed
 * entry's status from disk, then reports the outcome through downloadItems.
 */
package com.quaberia.diy.theme.res.font

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.IntentFilters
import com.kika.kikaguide.moduleBussiness.Lock
import com.quaberia.diy.theme.SUFFIX_TTF
import com.quaberia.diy.theme.res.DiyResDownloader
import com.quaberia.diy.theme.res.font.model.DiyFontInfoItem
import com.quaberia.diy.theme.res.font.model.LoadFontResult
import com.quaberia.diy.theme.res.model.DiyResourceItem
import com.quaberia.diy.theme.res.model.getAllItems
import com.bralerix.data.model.Item
import com.bralerix.data.model.font.FontInfo
import com.bralerix.data.source.remote.DatasetRemoteDataSource
import com.bralerix.utils.app.FileUtils2
import com.xinmei365.fontsdk.bean.Font
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DiyFontViewModel(application: Application) : AndroidViewModel(application) {
    companion object {
        private const val TAG = "DiyFontViewModel"
    }

    /**
     * Set before a download's coroutine starts and cleared when it ends, whether it succeeded or
     * failed, so taps made meanwhile return early.
     */
    var hasAlreadyDownload = false

    private val _loading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = _loading

    private val _error = MutableLiveData<Boolean>()
    val error: LiveData<Boolean> = _error

    private val _fonts = MutableLiveData<List<Item>>()
    val fonts: LiveData<List<Item>> = _fonts

    private val _downloadItems = MutableLiveData<LoadFontResult>()
    val downloadItems: LiveData<LoadFontResult> = _downloadItems

    private var downloadUrl: String = ""


    /**
     * Loading starts as soon as the view model is created, with no call needed from the screen.
     */
    init {
        fetchFonts()
    }

    private fun createChildFont(item: DiyResourceItem): Font? {
        // An empty key is rejected because the key names the local file; returning null makes
        // toFontInfoList skip the item.
        if (item.key.isNullOrEmpty() || item.diyContent?.isUrlNullOrEmpty() == true) return null
        return Font().also {
            it.fontKey = item.key
            it.fontName = item.title
            it.downloadUr = item.diyContent?.resourceURL ?: ""
            it.previewUrl = item.thumbUrl
            // If the lookup throws, enLocalPath stays unset and the font is shown as not yet
            // downloaded.
            try {
                val file = getDirectoryFile(it)
                if (file.exists()) {
                    it.enLocalPath = file.absolutePath
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun fetchFonts() {
        // viewModelScope runs on the main thread, so the LiveData values set inside the coroutine
        // are set directly.
        _loading.value = true
        viewModelScope.launch {
            val itemList: MutableList<Item> = ArrayList()
            //try get data from inner
            val fontInfoList: List<DiyFontInfoItem> = getInnerFontList()
            if (fontInfoList.isNotEmpty()) {
                itemList.addAll(fontInfoList)
            }

            //try get data from network
            val diyFontInfoItems = getNetFontList()
            if (diyFontInfoItems.isNotEmpty()) {
                itemList.addAll(diyFontInfoItems)
            }
            if (itemList.isEmpty()) {
                _error.value = true
            } else {
                _fonts.value = itemList
            }
            _loading.value = false
        }
    }

    private fun getDirectoryFile(childFont: Font): File {
        // The same key always yields the same file, which createChildFont, updateFontListStatus
        // and downloadFont all rely on to agree.
        val fontName = IntentFilters.concat(childFont.fontKey, SUFFIX_TTF)
        val dir = FileUtils2.getInnerFileDir(getApplication(), "custom_theme_font")
        return File(dir, fontName)
    }

    private fun getInnerFontList(): List<DiyFontInfoItem> {
        val fontInfoList: MutableList<DiyFontInfoItem> = ArrayList()
        val defaultInfo = FontInfo("Default", null, null, null, false, 1)
        // The default entry has no Font, so it starts as usable and selected, and
        // updateFontListStatus keeps it at 2.
        defaultInfo.status = 2
        val fontInfoItem = DiyFontInfoItem(defaultInfo, Lock(0))
        fontInfoItem.setSelect(true)
        fontInfoList.add(fontInfoItem)
        return fontInfoList
    }

    private suspend fun getNetFontList(): List<DiyFontInfoItem> {
        val fontResList = DatasetRemoteDataSource.getDiyResource("diy_font", 0)
        // Only the mapping, which checks files on disk, moves to Dispatchers.Default; missing
        // sections give an empty list.
        return withContext(Dispatchers.Default) {
            (fontResList.sections?.getAllItems()?.toFontInfoList()) ?: listOf()
        }
    }

    private fun loadFontFailed(childFont: Font) {
        _downloadItems.value = LoadFontResult(childFont, false)
    }

    private fun syncFontListStatus(font: Font) {
        _fonts.value?.filterIsInstance<DiyFontInfoItem>()?.forEach {
            val info = it.getInfo()
            // Entries are matched by Font equality and their info is refreshed with the downloaded
            // font's data.
            if (info.font == font) {
                font.enLocalPath = font.enLocalPath
                info.updateFontForInfo(font)
            }
        }?.also {
            // Runs whenever a list is present, recomputing every entry's status from disk rather
            // than only the matched one.
            updateFontListStatus(_fonts.value?.filterIsInstance<DiyFontInfoItem>() ?: listOf())
        }
    }

    private fun List<DiyResourceItem>.toFontInfoList(): List<DiyFontInfoItem> {
        val fontInfoList: MutableList<DiyFontInfoItem> = mutableListOf()
        for (item in this) {
            val font = createChildFont(item) ?: continue
            val fontInfo = FontInfo(font.fontName, font.enLocalPath, "hiFont", "", false, 3).also {
                it.font = font
                // For example, a font whose file already exists gets status 2 and is not offered
                // for download again.
                val status = if (font.enLocalPath.isNullOrEmpty()) 0 else 2
                it.status = status
            }
            // An item without a lock gets Lock(0).
            fontInfoList.add(DiyFontInfoItem(fontInfo, item.lock ?: Lock(0)))
        }
        return fontInfoList
    }

    private fun updateFontListStatus(fontInfoList: List<DiyFontInfoItem>) {
        for (fontInfoItem in fontInfoList) {
            val fontInfo = fontInfoItem.getInfo()
            val font = fontInfo.font
            if (font != null) {
                val file = getDirectoryFile(font)
                // Status follows the file: after a successful download the file exists, so the
                // entry moves from 0 to 2.
                fontInfo.status = if (file.exists()) 2 else 0
            } else {
                fontInfo.status = 2
            }
        }
    }

    // Only one font download runs at a time
    fun downloadFont(fontInfoItem: DiyFontInfoItem) {
        if (hasAlreadyDownload) return
        val childFont = fontInfoItem.getInfo().font ?: return
        downloadUrl = childFont.downloadUr
        hasAlreadyDownload = true
        viewModelScope.launch {
            val file = getDirectoryFile(childFont)
            val filePath = file.absolutePath
            val downloadResult = try {
                DiyResDownloader.download(downloadUrl, file)
            } catch (e: Exception) {
                e.printStackTrace()
                false
            }
            // The flag is cleared before the failure is reported so the same font can be tried
            // again.
            if (!downloadResult) {
                hasAlreadyDownload = false
                loadFontFailed(childFont)
                return@launch
            }
            // The path is set before syncing so the refreshed list entries carry it.
            childFont.enLocalPath = filePath
            syncFontListStatus(childFont)
            _downloadItems.value = LoadFontResult(childFont, true)
            hasAlreadyDownload = false
        }
    }

    /**
     * Clearing the error first lets the screen hide its error state while fetchFonts sets loading
     * again.
     */
    fun retry() {
        _error.value = false
        fetchFonts()
    }
}
