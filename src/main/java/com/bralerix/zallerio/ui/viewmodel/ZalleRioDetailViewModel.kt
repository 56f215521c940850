/*
 * Extends the add flow of ZalleRioLetterViewModel with the later states of one font. loadStatus
 * fills the shared status LiveData. An unlock moves LOCKED to ADD. apply hands an APPLY font to
 * CoolFontsManager and then moves it to APPLIED.
 */
package com.bralerix.zallerio.ui.viewmodel

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.bralerix.zallerio.CoolFontsManager
import com.bralerix.zallerio.model.ZalleRioResouce
import com.bralerix.zallerio.ui.ZalleRioStatus
import kotlinx.coroutines.launch

/**
 * The cool-font detail screen: the font's status (locked, addable, added, applied), adding it and
 * applying it to the keyboard.
 */
class ZalleRioDetailViewModel : ZalleRioLetterViewModel() {

    fun loadStatus(item: ZalleRioResouce) {
        viewModelScope.launch { loadZalleRioStatus(item) }
    }

    /** An unlock (reward earned) makes a locked font addable. */
    fun onUnlocked() {
        if (_zalleRioStatus.value == ZalleRioStatus.LOCKED) {
            _zalleRioStatus.value = ZalleRioStatus.ADD
        }
    }

    /** Applies an added font to the keyboard. */
    fun apply(context: Context, item: ZalleRioResouce) {
        // Only the APPLY state applies; in any other state, including no status yet, the call does
        // nothing and the status stays as it is.
        if (_zalleRioStatus.value != ZalleRioStatus.APPLY) return
        CoolFontsManager.getInstance().applyZalleRio(context, item, true)
        _zalleRioStatus.value = ZalleRioStatus.APPLIED
    }
}
