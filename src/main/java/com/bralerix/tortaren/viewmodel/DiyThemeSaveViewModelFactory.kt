/*
 * Builds a DiyThemeSaveViewModel from the held Intent for whatever class is requested, returning
 * it through an unchecked cast to T.
 */
package com.bralerix.tortaren.viewmodel

import android.content.Intent

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class DiyThemeSaveViewModelFactory(val intent: Intent) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return DiyThemeSaveViewModel(intent) as T
    }
}
