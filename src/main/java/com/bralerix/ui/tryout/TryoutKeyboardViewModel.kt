/*
 * Drives the try-out page. fetchChatItems builds the chat list, and refreshDiyKeyboardItem adds
 * the make-your-own row once the keyboard is set up. applyTheme finds and applies the theme and
 * stores its name for reports. Each report is sent under the tryout_page event with that name, the
 * intent's key_source and, for show_keyboard only, the try-out type. applyTheme should therefore
 * run before the report calls, or they carry an empty name.
 */
package com.bralerix.ui.tryout

import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.bralerix.data.model.Multiple
import com.bralerix.data.model.keyboard.TryoutDiyKeyboard
import com.bralerix.data.model.keyboard.TryoutKeyboardAd
import com.bralerix.data.model.keyboard.TryoutKeyboardTitle
import com.bralerix.keyboardtheme.KeyboardTheme
import com.bralerix.keyboardtheme.ThemeManager
import com.bralerix.plugin.ad.font.ZalleRioTryoutBannerAd
import com.bralerix.plugin.ad.themepack.SuperTryoutBannerAd
import com.bralerix.plugin.manager.App
import com.bralerix.plugin.track.MultiReporter
import com.bralerix.plugin.track.imeExtra
import com.tallatro.util.Event
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The try-out page: applies the theme being tried to the keyboard and builds the chat shown above
 * it (a greeting with the time, an ad when one is loaded, and the make-your-own-keyboard row once
 * the keyboard is set up).
 */
class TryoutKeyboardViewModel : ViewModel() {

    private val _chatItems = MutableLiveData<List<Multiple>>()
    val chatItems: LiveData<List<Multiple>> = _chatItems
    /**
     * This holds whether applyTheme found a theme, not a name.
     */
    private val _applyThemeName = MutableLiveData<Boolean>()
    val applyThemeName: LiveData<Boolean> = _applyThemeName
    private val _reportDiyShowEvent = MutableLiveData<Event<Boolean>>()
    val reportDiyShowEvent: LiveData<Event<Boolean>> = _reportDiyShowEvent

    private var themeName = ""

    fun fetchChatItems(hasSetUpKeyboard: Boolean, tryoutType: Int) {
        val items = mutableListOf<Multiple>()
        // The greeting carries the time of building, such as 09:05.
        items.add(TryoutKeyboardTitle(0, SimpleDateFormat("HH:mm", Locale.getDefault()).format(Date())))
        // Type 20 takes the theme-pack banner ad and every other type takes the font one. An ad
        // that is not loaded yet leaves the row out.
        val ad = (if (tryoutType == TYPE_SUPER_THEME) SuperTryoutBannerAd else ZalleRioTryoutBannerAd).getAd()
        if (ad != null) items.add(TryoutKeyboardAd(ad))
        // Type 4 never gets the row. For example, with type 20 and a set-up keyboard, the list is
        // title, ad if loaded, then make-your-own, and the show event fires.
        if (hasSetUpKeyboard && tryoutType != TYPE_DIY) {
            items.add(TryoutDiyKeyboard())
            _reportDiyShowEvent.value = Event(true)
        }
        _chatItems.value = items
    }

    /** After the keyboard was set up on this page, the make-your-own row appears. */
    fun refreshDiyKeyboardItem(hasSetUpKeyboard: Boolean, tryoutType: Int) {
        val items = _chatItems.value ?: return
        // This returns when no list was built yet, when the keyboard is still not set up, for type
        // 4, or when the row is already there, so the row and its event appear at most once.
        if (!hasSetUpKeyboard || tryoutType == TYPE_DIY || items.any { it is TryoutDiyKeyboard }) return
        // A new list is posted, not a change to the old one, so observers get a new value.
        _chatItems.value = items + TryoutDiyKeyboard()
        _reportDiyShowEvent.value = Event(true)
    }

    fun hasExistsAd(): Boolean = _chatItems.value?.any { it is TryoutKeyboardAd } == true

    /**
     * Makes theme [packageName] the keyboard's theme: a downloaded theme, then one of the app's
     * own, then a made one, then a built-in one. Reports true once applied, false when there is
     * no such theme.
     */
    fun applyTheme(packageName: String?) {
        val manager = ThemeManager.getInstance()
        val pkg = packageName.orEmpty()
        val theme: KeyboardTheme? = manager.getPackTheme(pkg)
            ?: manager.getInstalledApkTheme(pkg)
            ?: manager.getCustomTheme(pkg)
            ?: manager.getInnerTheme(pkg)
        if (theme == null) {
            _applyThemeName.value = false
            return
        }
        // A theme with a null name is reported under its package.
        themeName = theme.name ?: pkg
        // A theme already in use is not applied again. Either way, true is posted.
        if (!manager.isCurrentUsingTheme(theme)) manager.applyKeyboardTheme(theme, false)
        _applyThemeName.value = true
    }

    /** The keyboard is about to come up for typing; the page reports it. */
    fun preparePostShowIme(tryoutType: Int, intent: Intent?) = report("show_keyboard", intent, tryoutType)

    fun reportPageShow(intent: Intent?) = report("show", intent, null)
    fun reportActiveClick(intent: Intent?) = report("activate_click", intent, null)
    fun reportDiyShow(intent: Intent?) = report("diy_show", intent, null)

    private fun report(action: String, intent: Intent?, tryoutType: Int?) {
        MultiReporter.customEvent("tryout_page", action, imeExtra(App.getContext()).apply {
            put("name", themeName)
            // A missing intent or extra leaves the source out.
            intent?.getStringExtra("key_source")?.let { put("source", it) }
            tryoutType?.let { put("type", it.toString()) }
        })
    }

    companion object {
        private const val TYPE_DIY = 4
        private const val TYPE_SUPER_THEME = 20
    }
}
