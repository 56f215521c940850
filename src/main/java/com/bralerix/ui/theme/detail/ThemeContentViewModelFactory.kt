/*
 * Factory that builds ThemeContentViewModel from its Intent whatever modelClass is requested, so
 * the unchecked cast fits only that class.
 */
package com.bralerix.ui.theme.detail

import android.content.Intent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ThemeContentViewModelFactory(val intent : Intent) :
    ViewModelProvider.Factory {

        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return ThemeContentViewModel(intent) as T
        }
}
