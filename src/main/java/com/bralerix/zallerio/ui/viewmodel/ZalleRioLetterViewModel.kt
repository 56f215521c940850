/*
 * Holds the status and download progress that the screen observes through read-only LiveData,
 * while subclasses write the internal mutable copies. add starts downloadZalleRio in
 * viewModelScope, so that work is cancelled when the ViewModel is cleared.
 */
package com.bralerix.zallerio.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bralerix.zallerio.model.ZalleRioResouce
import com.bralerix.zallerio.ui.ZalleRioStatus
import kotlinx.coroutines.launch

/**
 * Adding a cool font: the status of the font shown and the progress while it is added.
 */
open class ZalleRioLetterViewModel : ViewModel() {

    internal val _zalleRioStatus = MutableLiveData<ZalleRioStatus>()
    val zalleRioStatus: LiveData<ZalleRioStatus> = _zalleRioStatus

    internal val _downloadingProgress = MutableLiveData<Int>()
    val downloadingProgress: LiveData<Int> = _downloadingProgress

    /** Adds the font to the user's cool fonts; only an addable font is added. */
    fun add(item: ZalleRioResouce) {
        // Any status other than ADD, including no status yet, makes this a no-op.
        if (_zalleRioStatus.value != ZalleRioStatus.ADD) return
        viewModelScope.launch { downloadZalleRio(item) }
    }
}
