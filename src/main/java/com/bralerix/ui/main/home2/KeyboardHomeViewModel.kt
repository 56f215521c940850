/*
 * Holds the Keyboard tab's data state and category list as LiveData. fetchKeyboardHomeCategories
 * launches the block built by loadHomeData, which writes the internal fields.
 */
package com.bralerix.ui.main.home2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bralerix.data.model.keyboard.HomeCategory
import com.bralerix.ui.common.ViewDataState
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** The Keyboard tab's categories (its pager tabs), loaded from the theme server. */
class KeyboardHomeViewModel : ViewModel() {

    /**
     * Internal, not private, so loadHomeData in this module can set it.
     */
    internal val _dataState = MutableLiveData<ViewDataState>()
    val dataState: LiveData<ViewDataState> = _dataState

    internal val _categories = MutableLiveData<List<HomeCategory>>()
    val categories: LiveData<List<HomeCategory>> = _categories

    private var loadJob: Job? = null

    /** Loads the categories; a load already running is kept. */
    fun fetchKeyboardHomeCategories() {
        // Once a load finishes or is cancelled, the next call starts a new one.
        if (loadJob?.isActive == true) return
        loadJob = viewModelScope.launch(block = loadHomeData(this))
    }
}
