/*
 * Hosts the app's four main tab fragments and switches between them by hiding the others and
 * showing or adding the selected one in one fragment transaction. Tab changes come from the bottom
 * navigation, push handling, intent extras read at startup and in onNewIntent, a transported
 * IntentPack checked on every resume, and home banner items. currentMainTab is the shared state:
 * it changes only inside switchMainTabForFragment and is read by mainTabForFragment and the
 * currentTab callback. The activity also drives keyboard setup through a result launcher, runs the
 * GDPR and privacy flow, and preloads ads once AdManager reports it is initialized.
 */
package com.bralerix.ui.main

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.lifecycleScope
import base.BindingActivity
import com.android.inputmethod.latin.setup.SetupKeyboardActivity
import com.common.util.Tracker
import com.common.util.launchCompat
import com.kk.subscribe.ui.Subscribe
import com.bralerix.ext.getParcelableCompat
import com.bralerix.ext.getSerializableCompat
import com.bralerix.ext.singleClickListener
import com.bralerix.keyboardtheme.ThemeManager
import com.bralerix.manager.SetupManager
import com.bralerix.model.app.Item
import com.bralerix.plugin.BuildConfig
import com.bralerix.plugin.R
import com.bralerix.plugin.ad.AdManager
import com.bralerix.plugin.databinding.MainActivityBinding
import com.bralerix.plugin.privacy.PrivacyHelper
import com.bralerix.plugin.track.HomeListEntryType
import com.bralerix.plugin.track.TrackReporter
import com.bralerix.ui.dialog.appexchange.AppExchangeHelper
import com.bralerix.ui.dialog.force.ForceUpdateHelper
import com.bralerix.ui.dialog.setup.getKeyboardSetUpBundle
import com.bralerix.ui.entry.SplashLauncher
import com.bralerix.ui.fragment.StickerStoreFragment
import com.bralerix.ui.gdpr.GdprHelper
import com.bralerix.ui.main.MainTab.Companion.TAB_KEYBOARD
import com.bralerix.ui.main.MainTab.Companion.TAB_MY
import com.bralerix.ui.main.MainTab.Companion.TAB_THEME
import com.bralerix.ui.main.MainTab.Companion.TAB_WALLPAPER
import com.bralerix.ui.main.home2.ActivateSuccessDialogFragment
import com.bralerix.ui.main.home2.KeyboardHome2Fragment
import com.bralerix.ui.main.home2.KeyboardHomeHelper
import com.bralerix.ui.main.home2.data.HomeBannerItem
import com.bralerix.ui.main.my.MyFragment
import com.bralerix.ui.main.navigation.OnNavigationSelectListener
import com.bralerix.ui.main.wallpaper2.HomeWallpaperNewFragment
import com.bralerix.ui.push.AppPushHandle
import com.bralerix.ui.themes.detail.ThemeDetail
import com.bralerix.utils.IntentPack
import com.bralerix.utils.IntentTransformer
import com.bralerix.utils.StatusBarUtil
import com.bralerix.utils.app.SharedPreferencesUtils
import com.bralerix.widget.gone
import com.bralerix.widget.show
import com.tallatro.util.doOnIdle
import kotlinx.coroutines.launch

class MainActivity : BindingActivity<MainActivityBinding>(), GdprHelper.GdprListener, MainActivityCallBackListener {

    companion object {
        private const val TAG = "MainActivity"

        private const val MAIN_TAB_COUNT = 4

        /**
         * Builds a launch intent carrying the tab in key_target and the child tab in
         * key_child_tab, both consumed by handleTargetIntent. For example newIntent(ctx,
         * TAB_THEME, 3) opens the theme tab and passes 3 as its pending child tab, while the
         * default childTab of -1 is passed through unchanged.
         */
        @JvmStatic
        fun newIntent(context: Context, @MainTab newTab: Int = TAB_KEYBOARD,
                      childTab: Int = -1): Intent {
            return Intent(context, MainActivity::class.java).apply {
                putExtra("key_target", newTab)
                putExtra("key_child_tab", childTab)
            }
        }

        /**
         * Runs at most once per stored preference: it returns unless
         * KeyboardHomeHelper.isActivateActive() is true and pref_show_activate_active is still
         * unset. The flag is set before anything else, so later calls return early even when no
         * setup screen was launched. When SetupManager.checkInputMethod returns true it opens the
         * keyboard setup screen through the activity's result launcher.
         */
        private fun showActivatePopup(activity: MainActivity) {
            if (!KeyboardHomeHelper.isActivateActive() || SharedPreferencesUtils.getBoolean("pref_show_activate_active")
            ) {
                return
            }
            SharedPreferencesUtils.setBoolean("pref_show_activate_active", true)
            if (SetupManager.checkInputMethod(activity)) {
                val intent = SetupKeyboardActivity.newIntent(
                    activity,
                    getKeyboardSetUpBundle("keyboard", "activepop")
                )
                activity.openSetupKeyboardLauncher.launchCompat(intent)
                return
            }

        }

        /**
         * Handles taps on the flActivate2 bar by launching the setup screen with the float_bar1
         * source when SetupManager.checkInputMethod returns true; otherwise the tap does nothing.
         */
        private fun onFloatBarClick(activity: MainActivity, v: View) {
            if (SetupManager.checkInputMethod(activity)) {
                val intent = SetupKeyboardActivity.newIntent(
                    activity,
                    getKeyboardSetUpBundle("0", "float_bar1")
                )
                activity.openSetupKeyboardLauncher.launchCompat(intent)
                return
            }
        }

        private fun refreshSubscribe() {
            Subscribe.refreshSubscribeState()
        }

        /**
         * Result callback of openSetupKeyboardLauncher: any result other than RESULT_OK is
         * ignored, otherwise the activation dialog check runs.
         */
        private fun onSetupResult(activity: MainActivity, result: ActivityResult) {
            if (result.resultCode != Activity.RESULT_OK) {
                return
            }
            activity.checkActivateResult()

        }

    }

    /**
     * The only record of the selected tab; it starts at TAB_KEYBOARD and changes only in
     * switchMainTabForFragment, which is why initObservers passes isInit to add the first
     * fragment.
     */
    @MainTab
    private var currentMainTab = TAB_KEYBOARD
    /**
     * Each tab fragment is created once with the activity and reused, so tab switches only hide
     * and show these instances rather than recreating them.
     */
    private val homeFragment = KeyboardHome2Fragment.newInstance()
    private val wallpaperFragment = HomeWallpaperNewFragment.newInstance()
    private val themeFragment = StickerStoreFragment.newInstance()
    private val myFragment = MyFragment.newInstance()

    private val pushHandle = AppPushHandle()
    private val onTabSwitchListener = object : OnMainTabSwitchListener {
        override fun onSwitchTab(@MainTab newTab: Int) {
            setCurrentTab(newTab)
        }
    }
    /**
     * Bottom bar selections record SWITCH_BAR as the entry type on the activity intent before
     * switching tabs.
     */
    private val onNavigationListener = object : OnNavigationSelectListener {
        override fun onTabSelected(@MainTab newTab: Int) {
            intent?.let { HomeListEntryType.addHomeEntryType(it, HomeListEntryType.SWITCH_BAR) }
            setCurrentTab(newTab)
            reportTabClickEvent(newTab)
        }

    }


    /**
     * Registered in a field initializer because AndroidX requires registerForActivityResult before
     * the activity is started; the companion helpers launch through it and results go to
     * onSetupResult.
     */
    private val openSetupKeyboardLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onSetupResult(this, result)
        }


    /**
     * Shows the activation dialog only when SetupManager.checkInputMethod returns false after a
     * successful setup result.
     */
    private fun checkActivateResult() {
        if (!SetupManager.checkInputMethod(this)) {
            ActivateSuccessDialogFragment().show(supportFragmentManager, "ActivateDialog")
        }
    }

    /**
     * Called on every resume so the flActivate2 bar follows the current
     * SetupManager.checkInputMethod result: shown when true, hidden when false.
     */
    private fun checkSetupStatus() {
        if (SetupManager.checkInputMethod(this)) {
            binding.flActivate2.show()
        } else {
            if (binding.flActivate2.visibility == View.VISIBLE) {
                binding.flActivate2.gone()
            }
        }
    }

    override val currentTab: Int
        get() = currentMainTab


    /**
     * Maps currentMainTab to its fragment; any value outside the four known tabs, including
     * TAB_EXTENSION, resolves to homeFragment, matching the else branch in
     * switchMainTabForFragment.
     */
    private val mainTabForFragment: MainTabFragment<*>
        get() = when (currentMainTab) {
            TAB_WALLPAPER -> wallpaperFragment
            TAB_THEME -> themeFragment
            TAB_MY -> myFragment
            TAB_KEYBOARD -> homeFragment
            else -> homeFragment
        }

    /**
     * Order matters: the navigation listener is registered first, then the keyboard tab is forced
     * with isInit, because currentMainTab already equals TAB_KEYBOARD and the same-tab guard would
     * otherwise skip adding the fragment. Push handling is attached before the launch intent is
     * processed, so a push or key_target extra can then move to another tab.
     */
    override fun initObservers() {
        super.initObservers()
        initMainIndicator()
        setCurrentTab(TAB_KEYBOARD, true)
        pushHandle.attach(this, onTabSwitchListener)
        handleIntent(intent)
    }

    override fun initStatusBar() {
        StatusBarUtil.setActivityForStatusBar(this, ContextCompat.getColor(this, R.color.main_status_bar_color))
    }

    override fun initViews() {
        ThemeManager.getInstance().startScanTheme(null)
        super.initViews()
        loadGdpr()
        AdManager.addInitializedListener(adInitListener)
        ForceUpdateHelper.startForceUpdateDialog(supportFragmentManager)
        binding.flActivate2.singleClickListener {
            onFloatBarClick(this, it)
        }
    }

    /**
     * The check runs inside lifecycleScope, so it is cancelled if the activity is destroyed first;
     * when an app exit prompt is showing, that prompt is handled instead of finishing.
     */
    override fun onBackPressed() {
        lifecycleScope.launch {
            if (AppExchangeHelper.isAnyAppExitShowing()) {
                AppExchangeHelper.showAppExitInactive(this@MainActivity)
            } else {
                finish()
                AppExchangeHelper.closeCurrentPage()
            }
        }
    }

    @SuppressLint("MissingSuperCall")
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // setIntent comes before handling so later reads of intent, such as handleTransportIntent
        // in onResume and the SWITCH_BAR tagging, see the new extras rather than the launch
        // intent.
        setIntent(intent)
        handleIntent(intent)
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // The subscription refresh only happens in builds with SUBSCRIBE_ENABLED, and is handed to
        // doOnIdle rather than run during creation.
        if (BuildConfig.SUBSCRIBE_ENABLED) {
            doOnIdle { refreshSubscribe() }
        }
    }

    /**
     * A push_type extra takes precedence, so an intent carrying both push_type and key_target goes
     * to the push handler only. handleNewIntent then runs for every non-null intent, whichever
     * branch matched.
     */
    private fun handleIntent(newIntent: Intent?) {
        if (newIntent == null) {
            return
        }
        when {
            newIntent.hasExtra("push_type") -> pushHandle.onProcess(newIntent)
            newIntent.hasExtra("key_target") -> handleTargetIntent(newIntent)
        }
        handleNewIntent(newIntent)
    }

    /**
     * use handleTargetIntent()
     */
    @Deprecated("use handleTargetIntent() ")
    private fun handleNewIntent(newIntent: Intent?) {
        // Copies an extra_home_list_entry_type value onto the activity's current intent. When both
        // pub_id and open_page are present, it may open a theme detail screen and then reports a
        // push source event.
        newIntent?.run {
            getSerializableCompat<HomeListEntryType>(
                "extra_home_list_entry_type", HomeListEntryType::class.java
            )?.let { type ->
                HomeListEntryType.addHomeEntryType(intent, type)
            }
            if (hasExtra("pub_id") && hasExtra("open_page")) {
                val pageId = getIntExtra("open_page", -1)
                // Only open_page 5 opens ThemeDetail, building an Item whose key is the theme_key
                // extra and passing pub_id, defaulting to 0, as the push id.
                if (pageId == 5) {
                    val fontKey = getStringExtra("theme_key")
                    val pushId = getIntExtra("pub_id", 0)
                    val item = Item().apply {
                        key = fontKey
                    }
                    val intent = ThemeDetail.newIntent(this@MainActivity, item, "push", pushId)
                    intent.putExtra("page_name", "push")
                    startActivity(intent)
                }
                // Re-reads the same extras with -1 defaults so the event is reported only when
                // both values differ from -1. For example pub_id 12 and open_page 5 give push_id
                // 12 and page_id 5 as strings, a missing newsType becomes an empty string, and
                // is_pull defaults to 0.
                val pushId = getIntExtra("pub_id", -1)
                val pageName = getIntExtra("open_page", -1)
                if (pushId != -1 && pageName != -1) {
                    val newsType = getStringExtra("newsType")
                    val extra = Tracker.newExtra()
                    extra.put("push_id", pushId.toString())
                    extra.put("page_id", pageName.toString())
                    extra.put("news_type", newsType ?: "")
                    extra.put("is_pull", getIntExtra("is_pull", 0).toString())
                    // news_id is added only when the extra exists, so it is absent from the event
                    // rather than reported as 0.
                    if (hasExtra("news_id")) {
                        extra.put("news_id", getIntExtra("news_id", 0).toString())
                    }
                    val metadata = extra.bundle()
                    TrackReporter.firebaseEvent("push", "source", metadata)
                }
            }
        }
    }

    /**
     * Consumes key_target and key_child_tab by removing them after reading, so the same intent
     * cannot switch tabs again when handled later. The tab is switched before setPendingChildTab
     * so mainTabForFragment already resolves to the new tab. For example key_target 1 with
     * key_child_tab 2 selects the wallpaper tab and hands it 2, and a missing child tab passes -1.
     */
    private fun handleTargetIntent(intent: Intent) {
        val targetTab = intent.getIntExtra("key_target", TAB_KEYBOARD)
        intent.removeExtra("key_target")
        setCurrentTab(targetTab)
        val childTab = intent.getIntExtra("key_child_tab", -1)
        intent.removeExtra("key_child_tab")
        mainTabForFragment.setPendingChildTab(childTab)
        if (BuildConfig.DEV) Log.i(TAG, "handleTargetIntent: targetTab = $targetTab , childTab = $childTab")
        when (targetTab) {
            TAB_KEYBOARD -> {
                // Only the keyboard tab uses MORE_APPS, scrolling the home fragment to its themes;
                // on that tab the extra is removed whether or not it was present.
                if (intent.hasExtra("MORE_APPS")) {
                    homeFragment.scrollToThemes()
                }
                intent.removeExtra("MORE_APPS")
            }
        }
    }

    /**
     * Runs on every resume: a pending transported intent is handled first, then the app-open ad
     * status is cleared, shared ads are preloaded and the activate bar is refreshed.
     */
    override fun onResume() {
        super.onResume()
        handleTransportIntent()
        SplashLauncher.clearAppOpenAdStatus()
        preloadAds()
        checkSetupStatus()
    }

    /**
     * Handles an IntentPack stored under key_intent, removing the extra once a pack has been read
     * so later resumes skip it.
     */
    private fun handleTransportIntent() {
        if (!intent.hasExtra("key_intent")) {
            return
        }
        val pack = intent.getParcelableCompat<IntentPack>("key_intent",IntentPack::class.java) ?: return
        intent.removeExtra("key_intent")
        // A pack aimed at this activity only switches the tab instead of starting a new activity.
        if (pack.className?.endsWith("MainActivity") == true) {
            // A pack with no extras, or whose extras lack key_target, yields -1 and leaves the tab
            // unchanged.
            val index = pack.extras?.getInt("key_target", -1) ?: -1
            if (index != -1) {
                setCurrentTab(index)
            }
            return
        }
        // Any other pack is rebuilt into an intent, marked with the app-open ad status and started
        // with the NEW_TASK and CLEAR_TOP flags.
        val transIntent = IntentTransformer.extractToIntent(this, pack).apply {
            SplashLauncher.addAppOpenAdStatus(this)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }
        startActivity(transIntent)
    }


    private fun initMainIndicator() {
        binding.navigation.registerOnSelectListener(onNavigationListener)
    }

    private fun loadGdpr() {
        GdprHelper.loadGdpr(this, 2)
    }

    private fun preloadAds() {
        AdManager.preloadSharedAds(this@MainActivity)
    }

    /**
     * Hides each other tab fragment that is already added, then shows the target, adding it to
     * fragmentContent under tagName the first time. Nothing is committed here; the caller owns the
     * transaction.
     */
    private fun showTargetFragment(
            ft: FragmentTransaction,
            target: Fragment,
            tagName: String,
            vararg others: Fragment
    ) {
        HomeListEntryType.takeEntryTypeFromHome(this, target)
        others.forEach {
            if (it.isAdded) {
                ft.hide(it)
            }
        }
        if (target.isAdded) {
            ft.show(target)
        } else {
            ft.add(R.id.fragmentContent, target, tagName).show(target)
        }
    }

    /**
     * Returns early when the tab is unchanged unless isInit forces the transaction. The commit
     * allows state loss and is executed at once, so the target fragment is already added and shown
     * when callers such as setCurrentPage call into it on the next line.
     */
    private fun switchMainTabForFragment(@MainTab newTab: Int, isInit: Boolean = false) {
        if (!isInit && currentMainTab == newTab) {
            return
        }
        currentMainTab = newTab
        val ft = supportFragmentManager.beginTransaction()
        // Unknown values, including TAB_EXTENSION, fall through to the keyboard home fragment
        // while currentMainTab keeps the raw value.
        when (newTab) {
            TAB_WALLPAPER -> {
                showTargetFragment(
                    ft,
                    wallpaperFragment,
                    "WallpaperFragment",
                    homeFragment,
                    myFragment,
                    themeFragment
                )
            }

            TAB_THEME -> {
                showTargetFragment(
                    ft,
                    themeFragment,
                    "StickerStoreFragment",
                    homeFragment,
                    wallpaperFragment,
                    myFragment
                )
            }

            TAB_MY -> {
                showTargetFragment(ft, myFragment, "MyFragment", homeFragment, wallpaperFragment, themeFragment)
            }

            else -> {
                showTargetFragment(
                    ft,
                    homeFragment,
                    "KeyboardHomeNewFragment",
                    wallpaperFragment,
                    themeFragment,
                    myFragment
                )
            }
        }
        ft.commitAllowingStateLoss()
        supportFragmentManager.executePendingTransactions()
    }

    /**
     * Public entry for tab switches; it never forces, so selecting the current tab again does
     * nothing beyond reselecting the navigation item.
     */
    fun setCurrentTab(@MainTab newTab: Int) {
        setCurrentTab(newTab, false)
    }

    private fun reportTabClickEvent(newTab: Int) {
    }

    /**
     * Updates the navigation bar selection before swapping fragments; when realBinding is null
     * only the fragments change.
     */
    private fun setCurrentTab(@MainTab newTab: Int, isInit: Boolean = false) {
        realBinding?.navigation?.selectTab(newTab)
        switchMainTabForFragment(newTab, isInit)
    }

    /**
     * Closing the activity always also calls AppExchangeHelper.closeCurrentPage.
     */
    override fun finish() {
        super.finish()
        AppExchangeHelper.closeCurrentPage()
    }


    @SuppressLint("MissingSuperCall")
    override fun onSaveInstanceState(outState: Bundle) {
    }


    /**
     * Called when the GDPR flow ends. The privacy dialog is skipped if the activity is finishing
     * or destroyed, and its callback tries the one-time activate popup.
     */
    override fun finishGdpr(isRequested: Boolean) {
        if (!isFinishing && !isDestroyed) {
            PrivacyHelper.showDialog(this) { showActivatePopup(this) }
        }
    }

    override fun getViewBinding(): MainActivityBinding = MainActivityBinding.inflate(layoutInflater, null, false)


    /**
     * Ads are preloaded both on each resume and when AdManager reports initialization; this
     * listener does nothing if the activity is already finishing.
     */
    private val adInitListener = object : AdManager.InitializedListener {
        override fun onInitialized() {
            if (isFinishing) {
                return
            }
            preloadAds()
        }
    }


    /**
     * Maps a home banner type to a tab plus a fixed child index on that tab. isInit is passed so
     * the transaction runs even when the tab is already current, and unknown types do nothing. For
     * example a sticker banner selects TAB_THEME and then child index 5, while a wallpaper banner
     * passes its pageName to the wallpaper fragment.
     */
    fun setCurrentPage(item: HomeBannerItem) {
        when (item.type) {
            "wallpaper" -> {
                setCurrentTab(TAB_WALLPAPER, true)
                wallpaperFragment.selectTab(item.pageName)
            }

            "sticker" -> {
                setCurrentTab(TAB_THEME, true)
                themeFragment.onSwitchChildTab(5)
            }

            "textart" -> {
                setCurrentTab(TAB_THEME, true)
                themeFragment.onSwitchChildTab(2)
            }

            "textface" -> {
                setCurrentTab(TAB_THEME, true)
                themeFragment.onSwitchChildTab(3)
            }

            "sound" -> {
                setCurrentTab(TAB_THEME, true)
                themeFragment.onSwitchChildTab(4)
            }

            "cool_font" -> {
                setCurrentTab(TAB_THEME, true)
                themeFragment.onSwitchChildTab(1)
            }
        }
    }
}
