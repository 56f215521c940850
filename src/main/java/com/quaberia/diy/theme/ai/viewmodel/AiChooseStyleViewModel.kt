/*
 * Holds state for an AI style-picking screen. attach stores the source URL, publishes it as
 * bgItem, republishes any earlier generate item as clickItem and fetches the style list. A picked
 * style, wrapped with that URL, becomes clickItem, which unlock, retry and startAiRequest act on.
 * onNext and onApply only forward to DiyAiHelper.
 */
package com.quaberia.diy.theme.ai.viewmodel

import android.content.Context
import android.net.Uri
import androidx.core.net.toUri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quaberia.diy.theme.ai.DiyAiHelper
import com.quaberia.diy.theme.ai.data.DiyBgAiItem
import com.bralerix.application.ApplicationHelper
import com.bralerix.data.ai.data.AiPicToPicFeatureItem
import kotlinx.coroutines.launch

class AiChooseStyleViewModel : ViewModel() {

    private val _loading: MutableLiveData<Boolean> = MutableLiveData()
    fun getLoading(): LiveData<Boolean> = _loading
    private val _error: MutableLiveData<Boolean> = MutableLiveData()
    fun getError(): LiveData<Boolean> = _error
    private val _items: MutableLiveData<List<AiPicToPicFeatureItem>> = MutableLiveData()
    fun getItems(): LiveData<List<AiPicToPicFeatureItem>> = _items

    /**
     * Set only by the two-argument attach; load republishes it on every call.
     */
    var bgAiGenerateItem: DiyBgAiItem? = null

    private val _clickItem: MutableLiveData<DiyBgAiItem> = MutableLiveData()
    val clickItem: LiveData<DiyBgAiItem> get() = _clickItem

    private val application: Context get() = ApplicationHelper.getInstance().context

    private val _bgItem = MutableLiveData<Uri>()
    val bgItem: LiveData<Uri> = _bgItem
    private var url: String = ""

    /**
     * A call with only a URL resolves to this overload, since Kotlin prefers the one needing no
     * defaults, so bgAiGenerateItem keeps its old value.
     */
    fun attach(url: String) {
        this.url = url
        load()
    }

    fun attach(url: String, generateItem: DiyBgAiItem? = null) {
        this.url = url
        this.bgAiGenerateItem = generateItem
        load()
    }

    fun load() {
        val uri = url.toUri()
        _bgItem.value = uri
        bgAiGenerateItem?.let { _clickItem.value = it }
        fetchStyleList()
    }

    fun fetchStyleList() {
        // Prevents overlapping fetches; the flag is set synchronously, before the coroutine
        // starts.
        if (_loading.value == true) return
        _error.value = false
        _loading.value = true
        viewModelScope.launch {
            // loads the style list into _items, updating _loading and _error
            val items = try { DiyAiHelper.getAiStyleItems() } catch (e: Exception) { null }
            // Both a thrown exception and an empty list count as an error, and _items then keeps
            // its previous list.
            if (items.isNullOrEmpty()) _error.value = true else _items.value = items
            _loading.value = false
        }
    }

    fun update(item: AiPicToPicFeatureItem) {
        // Each pick builds a new item with the current URL, replacing any restored generate item.
        _clickItem.value = DiyBgAiItem(item, url)
    }

    fun unlock() {
        val data = _clickItem.value ?: return
        // Mutates the current object, then reassigns it so observers are notified again; anyone
        // holding that object already sees status 1.
        data.status = 1
        _clickItem.value = data
    }

    /**
     * Same as startAiRequest: it posts the current clickItem and does nothing when none is
     * selected.
     */
    fun retry() {
        val item = _clickItem.value ?: return
        DiyAiHelper.postAiRequest(item)
    }

    fun startAiRequest() {
        val item = _clickItem.value ?: return
        DiyAiHelper.postAiRequest(item)
    }

    fun onNext() {
        DiyAiHelper.onNext()
    }

    fun onApply() {
        DiyAiHelper.onApply()
    }
}
