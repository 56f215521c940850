/*
 * Builds a flat list of typed layout items describing backgrounds. On creation it adds two fixed
 * entries (drawables ic_custom_theme_gallery and ic_custom_theme_camera), then launches a
 * coroutine that reads "theme_creator_background" from remote config on Dispatchers.Default,
 * parses it with Gson and flattens the groups into items set on backgroundItems. Type 2 wraps a
 * group, 3 a fixed entry and 1 a background. Missing, empty or unparsable config falls back to a
 * default layout.
 */
package com.bralerix.tortaren.bg

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.bralerix.plugin.R
import com.bralerix.plugin.consts.RemoteConfigHelper
import com.bralerix.tortaren.model.Background
import com.bralerix.tortaren.model.BackgroundGroup
import com.bralerix.tortaren.model.BackgroundLayoutItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BackgroundViewModel : ViewModel() {
    private val backgrounds = ArrayList<Background>()

    private val _backgroundItems = MutableLiveData<List<BackgroundLayoutItem>>()
    val backgroundItems: LiveData<List<BackgroundLayoutItem>> = _backgroundItems

    init {
        // initBackground must run first, because both list builders read backgrounds.
        initBackground()
        fetchBackground()
    }

    private fun fetchBackground() = viewModelScope.launch {
        // Assigns with value rather than postValue because viewModelScope resumes on the main
        // thread after withContext.
        _backgroundItems.value = parseBackground()
    }

    private fun initBackground() {
        backgrounds.add(
            Background(
                null,
                null,
                R.drawable.ic_custom_theme_gallery,
                2
            )
        )
        backgrounds.add(
            Background(
                null,
                null,
                R.drawable.ic_custom_theme_camera,
                1
            )
        )
    }

    private fun initDefault(items: MutableList<BackgroundLayoutItem>) {
        val group = BackgroundGroup(
            "Hot",
            backgrounds
        )
        // Fallback layout: one group named Hot holding the same backgrounds list, the fixed
        // entries as type 3, then ten type 1 placeholders with null URLs and resource 0.
        items.add(BackgroundLayoutItem(2, group))
        for (i in backgrounds.indices) {
            items.add(BackgroundLayoutItem(3, backgrounds[i]))
        }

        for (i in 0 until 10) {
            val background = Background(null, null, 0)
            items.add(BackgroundLayoutItem(1, background))
        }
    }

    private suspend fun parseBackground(): List<BackgroundLayoutItem> = withContext(Dispatchers.Default) {
        try {
            val value = RemoteConfigHelper.getString("theme_creator_background")
            // A null result from fromJson makes the property access throw, and the catch then
            // builds the default layout; JSON without the backgroundList key leaves that field
            // null despite its non-null type, which toBackgroundItems treats like an empty list.
            val backgroundList = Gson().fromJson(value, BackgroundList::class.java)
            toBackgroundItems(backgroundList.backgroundList)
        } catch (e: Exception) {
            e.printStackTrace()
            toBackgroundItems(null)
        }
    }

    private fun toBackgroundItems(bgItem: List<BackgroundGroup>?): List<BackgroundLayoutItem> {
        val items = mutableListOf<BackgroundLayoutItem>()
        if (bgItem == null || bgItem.isEmpty()) {
            initDefault(items)
            return items
        }
        // Example: groups A with 2 resources and B with 1 give A, gallery, camera, the bundled
        // asset background, A's 2, B and B's 1, which is 8 items.
        for ((index, group) in bgItem.withIndex()) {
            items.add(BackgroundLayoutItem(2, group))
            // Only the first group gets the fixed entries and the bundled asset background ahead
            // of its own resources.
            if (index == 0) {
                for (i in backgrounds.indices) {
                    items.add(
                        BackgroundLayoutItem(
                            3,
                            backgrounds[i]
                        )
                    )
                }
                val defaultBg = Background(
                    "file:///android_asset/images/theme/custom_background_1.webp",
                    "file:///android_asset/images/theme/custom_background_1.webp",
                    0
                )
                items.add(BackgroundLayoutItem(1, defaultBg))
            }
            for (res in group.resources) {
                items.add(BackgroundLayoutItem(1, res))
            }
        }
        return items
    }
}
