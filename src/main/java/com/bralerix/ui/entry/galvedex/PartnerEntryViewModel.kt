/*
 * Decides whether a partner entry should appear on a host page and holds the entry that
 * galveDexEntry exposes. The host number picks how the enable check works: the theme and wallpaper
 * pages read a remote config string, and the customize banner page loads a config object and keeps
 * it in mConfig. fetchPartnerEntry runs a coroutine in viewModelScope and hands it this view
 * model. openPartnerPage and hasShowGalveDex both read the current entry value. The nested factory
 * builds the view model with a fixed host.
 */
package com.bralerix.ui.entry.galvedex

import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.bralerix.data.model.partner.GalveDexConfig
import com.bralerix.data.model.partner.GalveDexEntry
import com.bralerix.data.source.remote.PartnerRemoteDataSource
import com.bralerix.plugin.R
import com.bralerix.plugin.consts.RemoteConfigHelper
import com.bralerix.plugin.track.TrackSpec
import com.bralerix.ui.PartnerWebPageActivity
import kotlinx.coroutines.launch
import galvedex.partner.PartnerEntryFetchCoroutine

/**
 * The host selects the branch in isPartnerEntryEnable, and any value other than 1, 2 or 3,
 * including ENTRY_HOST_PAGE_REWARD, makes that check return false.
 */
class PartnerEntryViewModel(internal val host: Int) : ViewModel() {
    companion object {
        private const val TAG = "PartnerEntryViewModel"
        const val ENTRY_HOST_PAGE_THEME = 1
        const val ENTRY_HOST_PAGE_WALLPAPER = 2
        const val ENTRY_HOST_PAGE_CUSTOMIZE_BANNER = 3
        const val ENTRY_HOST_PAGE_REWARD = 4

        private const val ENTRY_CONFIG_KEY_THEME = "galvedex_theme_config"
        private const val ENTRY_CONFIG_KEY_WALLPAPER = "galvedex_config"
        const val ENTRY_CONFIG_KEY_CUSTOMIZE = "galvedex_customize_config"
        const val ENTRY_CONFIG_KEY_REWARD = "galvedex_reward_config"
        const val ENTRY_CONFIG_KEY_REWARD_TIMEOUT = "galvedex_reward_timeout_config"

        const val STATUS_DEFAULT = 0
        const val STATUS_START = 1
        const val STATUS_REFRESH = 2

        var rewardCount: Int = 0
    }

    /**
     * Within this class it is set only by the customize banner branch of the enable check, so it
     * stays null until that branch runs for host 3.
     */
    internal var mConfig: GalveDexConfig? = null
    internal val _galveDexEntry = MutableLiveData<GalveDexEntry?>()
    val galveDexEntry: LiveData<GalveDexEntry?> = _galveDexEntry

    /**
     * Suspends because the customize branch waits on PartnerRemoteDataSource.getConfig(), and for
     * host 3 each call overwrites mConfig.
     */
    suspend fun isPartnerEntryEnable(): Boolean {
        return when (host) {
            ENTRY_HOST_PAGE_THEME -> {
                // 开关
                val enable = RemoteConfigHelper.getString(ENTRY_CONFIG_KEY_THEME)
                enable == "1"
            }

            ENTRY_HOST_PAGE_WALLPAPER -> {
                val enable = RemoteConfigHelper.getString(ENTRY_CONFIG_KEY_WALLPAPER)
                enable == "0"
            }

            ENTRY_HOST_PAGE_CUSTOMIZE_BANNER -> {
                mConfig = PartnerRemoteDataSource.getConfig()
                mConfig?.run {
                    // True only when the config is enabled and picList has at least one item,
                    // while a null config gives false.
                    enable && !picList.isNullOrEmpty()
                } ?: false
            }

            else -> {
                false
            }
        }
    }

    fun fetchPartnerEntry() {
        // The coroutine belongs to viewModelScope, so it is cancelled when the view model is
        // cleared, and each call launches a new one without checking for one already running.
        viewModelScope.launch { PartnerEntryFetchCoroutine(this@PartnerEntryViewModel)() }
    }

    val hasShowGalveDex: Boolean
        get() = _galveDexEntry.value != null

    fun openPartnerPage(context: Activity, pageName: String, trackSpec: TrackSpec) {
        // When there is no entry or its link is null, neither the page nor the report happens.
        _galveDexEntry.value?.link?.let {
            val title = context.getString(R.string.web_title_galvedex)
            context.startActivity(PartnerWebPageActivity.newIntent(context, title, it))

            trackSpec.putExtra("page_name", pageName)
            GalvedexReport.reportGalvedexEnter(context, trackSpec)
        }

    }

    /**
     * Every view model it creates gets the same host, and because modelClass is ignored the
     * unchecked cast holds only when PartnerEntryViewModel is requested.
     */
    class PartnerEntryViewModelFactory(private val entryHost: Int) :
        ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return PartnerEntryViewModel(entryHost) as T
        }
    }
}
