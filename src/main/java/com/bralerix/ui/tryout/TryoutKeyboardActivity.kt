/*
 * Shows a try-out screen where the user types into a text field to preview a keyboard theme, with
 * a chat-style list above it and ads around it. The companion factories put the tryout type, theme
 * package name, source and an optional wallpaper into the intent extras, and initIntentParams
 * copies them into fields. The tryout type then picks the enter, exit and banner ads, the
 * analytics path and the activate label. When SetupManager.checkInputMethod returns false, the
 * page pops up the soft keyboard. When it returns true, it shows the in-page keyboard container,
 * and the activate button opens SetupKeyboardActivity. Closing the page normally waits for the
 * exit ad before finishing.
 */
package com.bralerix.ui.tryout

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.Log

import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.room.util.CommonHelpers

import base.BindingActivity

import com.android.inputmethod.latin.setup.SetupKeyboardActivity
import com.bumptech.glide.Glide
import com.common.util.launchCompat
import com.quaberia.diy.theme.DiyThemeReporter
import com.quaberia.diy.theme.create.CreateThemeActivity
import com.kk.adpack.ext.ad.FullscreenAd
import com.kk.adpack.ext.util.AdCoverManager
import com.kk.adpack.listener.AdListener
import com.bralerix.data.model.Multiple
import com.tallatro.util.Event
import com.bralerix.data.model.keyboard.TryoutDiyKeyboard
import com.bralerix.data.model.pack.WallPackContent
import com.bralerix.ext.startActivityCompat
import com.bralerix.keyboardtheme.KeyboardTheme
import com.bralerix.keyboardtheme.ThemeManager
import com.bralerix.keyboardtheme.custom.CustomTheme
import com.bralerix.keyboardtheme.inner.InnerTheme
import com.bralerix.keyboardtheme.installedapk.InstalledApkTheme
import com.bralerix.keyboardtheme.pack.PackTheme
import com.bralerix.manager.SetupManager
import com.bralerix.manager.TryKeyboardManager
import com.bralerix.plugin.BuildConfig
import com.bralerix.plugin.ad.EmbeddedAd
import com.bralerix.plugin.ad.diy.DiyThemeTryoutEnterAd
import com.bralerix.plugin.ad.diy.DiyThemeTryoutExitAd
import com.bralerix.plugin.ad.font.ZalleRioTryoutBannerAd
import com.bralerix.plugin.ad.font.ZalleRioTryoutEnterAd
import com.bralerix.plugin.ad.font.ZalleRioTryoutExitAd
import com.bralerix.plugin.ad.britenix.BritenixTryoutEnterAd
import com.bralerix.plugin.ad.britenix.BritenixTryoutExitAd
import com.bralerix.plugin.ad.keyboard.KeyboardTryoutEnterAd
import com.bralerix.plugin.ad.keyboard.KeyboardTryoutExitAd
import com.bralerix.plugin.ad.sticker.StickerTryoutEnterAd
import com.bralerix.plugin.ad.sticker.StickerTryoutExitAd
import com.bralerix.plugin.ad.textface.TextFaceTryoutEnterAd
import com.bralerix.plugin.ad.textface.TextFaceTryoutExitAd
import com.bralerix.plugin.ad.themepack.SuperThemeTryoutEnterAd
import com.bralerix.plugin.ad.themepack.SuperThemeTryoutExitAd
import com.bralerix.plugin.ad.themepack.SuperTryoutBannerAd
import com.bralerix.plugin.databinding.TryoutKeyboardActivityBinding
import com.bralerix.plugin.manager.App
import com.bralerix.plugin.rate.RateHelper
import com.bralerix.plugin.track.MultiReporter
import com.bralerix.plugin.track.TrackSpec
import com.bralerix.plugin.track.addTrackSpec
import com.bralerix.plugin.track.imeExtra
import com.bralerix.utils.SoftKeyboardStateWatcher
import com.bralerix.ui.dialog.appexchange.AppExchangeHelper
import com.bralerix.ui.dialog.setup.BottomSetUpStyleManager
import com.bralerix.ui.dialog.setup.getDefaultSetUpBundle
import com.bralerix.ui.dialog.setup.setUpKeyboardStatus
import com.bralerix.utils.StatusBarUtil
import com.bralerix.utils.app.CommonUtils
import com.bralerix.utils.app.DeviceUtils
import com.bralerix.widget.gone
import com.bralerix.widget.show

import jp.wasabeef.glide.transformations.BlurTransformation

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus

/**
 * fetchChatItems and getBannerAd in initObservers read tryoutType, which only initIntentParams in
 * initViews sets from the intent. They see the intent's value only if BindingActivity calls
 * initViews first; otherwise they see the default of 1.
 */
class TryoutKeyboardActivity : BindingActivity<TryoutKeyboardActivityBinding>() {

    // 用于判断键盘是否弹出
    private var keyboardStateWatcher: SoftKeyboardStateWatcher? = null
    /**
     * The exit ad is shown inside a lifecycleScope coroutine, and super.finish runs after showAd
     * returns. onlyFinish is a one-shot bypass: it is cleared before finishing, so a later finish
     * call shows the ad again.
     */
    override fun finish() {
        if (onlyFinish) {
            onlyFinish = false
            super.finish()
            return
        }
        lifecycleScope.launch {
            getTryoutExitAd().showAd(this@TryoutKeyboardActivity)
            super.finish()
        }

    }

    /**
     * Defaults to 1 when the extra is missing. The factories use 1 for apk and current themes, 3
     * for pack themes, 4 for inner themes, 5 for custom themes, 15 when no theme matches, and 20
     * for super themes.
     */
    private var tryoutType: Int = 1
    /**
     * Holds a package name, or theme.name for inner and custom themes. It is an empty string when
     * the intent carries none.
     */
    private var themePackageName: String = ""

    /**
     * Only the values "keyboard", "diy" and "more_keyboard" change how the report names are
     * chosen.
     */
    private var source = ""
    /**
     * Read only when source is "more_keyboard"; it then becomes both the reported name and the
     * reported key.
     */
    private var reportTarget = ""
    /**
     * Only newSuperThemeIntent puts this extra, so it is null for every other entry point.
     */
    private var wallPackContent: WallPackContent? = null
    /**
     * Combined with tryout type 10, this switches the ads and the activate label to their super
     * theme variants. It is also passed to the chat adapter.
     */
    private var isSuperTheme = false
    /**
     * Set just before a finish call that must skip the exit ad, as when leaving for the DIY theme
     * editor.
     */
    private var onlyFinish = false
    private val tryoutChatListAdapter = TryoutChatListAdapter()
    private val viewModel: TryoutKeyboardViewModel by viewModels()
    /**
     * Registered as a field initializer so registration happens during construction, before the
     * activity starts, as the Activity Result API requires. Results are forwarded to the
     * companion's onSetupKeyboardResult.
     */
    private val openSetupKeyboardLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { it ->
            onSetupKeyboardResult(this, it)
        }
    private val chatAdListener = object : AdListener {
        override fun onAdLoaded(oid: String) {
            super.onAdLoaded(oid)
        }
    }

    override fun getPageName(): String {
        return "TryoutKeyboardActivity"
    }

    override fun getViewBinding(): TryoutKeyboardActivityBinding {
        return TryoutKeyboardActivityBinding.inflate(layoutInflater)
    }

    /**
     * The watcher compares the root view against the full screen height to detect the soft
     * keyboard. Its listener drives smoothChatHeight and the rate prompt. The three LiveData
     * observers are bound to this activity's lifecycle.
     */
    override fun initObservers() {
        super.initObservers()
        viewModel.fetchChatItems(hasSetUpKeyboard(), tryoutType)
        keyboardStateWatcher = SoftKeyboardStateWatcher(
            binding.rootView,
            DeviceUtils.getScreenHeight(this)
        )
        keyboardStateWatcher?.addSoftKeyboardStateListener(softKeyboardStateListener)
        viewModel.chatItems.observe(this) { setChatItemList(it) }
        viewModel.applyThemeName.observe(this) { onApplyThemeResult(it) }
        viewModel.reportDiyShowEvent.observe(this) { onDiyShowEvent(it) }
        // 广告
        getBannerAd().show(binding.adContainer, this)
        // While another page covers this one, the banner container is hidden and then shown again
        // afterwards. realBinding is accessed with ?. so the callbacks do nothing once the binding
        // is gone.
        AdCoverManager.addObserver(this, object : AdCoverManager.OnCoverPageListener {
            override fun onCoverShow() {
                realBinding?.adContainer?.gone()
            }

            override fun onCoverClose() {
                realBinding?.adContainer?.show()
            }
        })
    }

    /** 横幅广告 */
    private fun getBannerAd(): EmbeddedAd {
        // Only type 20 gets the super theme banner; every other type, including 10 with
        // isSuperTheme set, shares ZalleRioTryoutBannerAd.
        return when (tryoutType) {
            20 -> {
                SuperTryoutBannerAd
            }

            else -> {
                ZalleRioTryoutBannerAd
            }
        }
    }

    override fun initStatusBar() {
        super.initStatusBar()
        StatusBarUtil.setNavigationMainStatusBar(this)
    }

    /**
     * initIntentParams must run first, because initTryoutKeyboardView, reportShowEvent and
     * getTryoutEnterAd all read the fields it fills from the extras.
     */
    override fun initViews() {
        super.initViews()
        initIntentParams()
        initTryoutKeyboardView()
        binding.toolBar.setNavigationListener {
            // The IME is hidden before finish, so it is already closed while the exit ad shows.
            CommonUtils.hideIME(this)
            finish()
        }
        binding.tvActivate.setOnClickListener { onClickActivate() }
        reportShowEvent()
        // 插屏
        getTryoutEnterAd().showAd(this)
    }

    fun onDiyShowEvent(event: Event<Boolean>) {
        // The Boolean inside the event is not read; the view model builds the report from the
        // activity's current intent.
        viewModel.reportDiyShow(intent)
    }

    fun onMultipleItemClicked(it: Multiple) {
        // Only TryoutDiyKeyboard items react to a click. The editor is opened with a track spec
        // whose origin is "apply_page", and this page then closes without its exit ad.
        if (it is TryoutDiyKeyboard) {
            startActivityCompat(
                CreateThemeActivity.newIntent(
                    this,
                    DiyThemeReporter.buildOriginTrackSpec(intent, "apply_page"),
                    true
                )
            )
            onlyFinish = true
            finish()
        }
    }

    private fun hasSetUpKeyboard(): Boolean {
        return SetupManager.checkInputMethod(this)
    }

    // 判断是否支持新的上报
    private fun isSupportNewReportTryout(): Boolean {
        return tryoutType == 1
                || tryoutType == 3
                || tryoutType == 9
                || tryoutType == 20
    }

    /**
     * Example: type 15, which newKeyboardThemeIntent uses when the theme is null or unknown, sends
     * only the fixed kb_open event. Type 4 sends "theme_apply_page"/"show" with name, key, setup
     * status and source.
     */
    private fun reportShowEvent() {
        when {
            isSupportNewReportTryout() -> {
                viewModel.reportPageShow(intent)
            }

            tryoutType == 15 -> {
                MultiReporter.customEvent(
                    "check_out_activity_layout",
                    "check_out_activity_layout_kb_open",
                    imeExtra(App.getContext())
                )
            }

            else -> {
                MultiReporter.customEvent(
                    "theme_apply_page",
                    "show",
                    imeExtra(App.getContext()).apply {
                        put("name", getReportThemeAppName())
                        put("key", getReportKeyName())
                        put("n", this@TryoutKeyboardActivity.setUpKeyboardStatus().toString())
                        put("source", source)
                    }
                )
            }
        }
    }

    /**
     * Runs from both initViews and onNewIntent and overwrites every field each time. Missing
     * extras reset the fields to their defaults: type 1, empty strings, null wallpaper and false
     * for isSuperTheme.
     */
    private fun initIntentParams() {
        intent?.apply {
            tryoutType = getIntExtra("key_tryout_type", 1)
            themePackageName = getStringExtra("key_package_name") ?: ""
            wallPackContent = getParcelableExtra("wallpaper_pack")
            isSuperTheme = getBooleanExtra("is_super", false)
            source = getStringExtra("key_source") ?: ""
            reportTarget = getStringExtra("key_target") ?: ""
        }
    }

    /**
     * Hides the preview and the activate button at once, then runs showIMERunnable 200 ms later
     * through the text field's handler.
     */
    private fun postShowKeyBoard() {
        val etKeyboardTry = binding.etKeyboardTry
        binding.flPreview.gone()
        binding.tvActivate.gone()
        etKeyboardTry.postDelayed(showIMERunnable, 200)
    }

    /**
     * This also runs again from onNewIntent, so the layout manager and adapter are set afresh, and
     * the branch below is chosen again from the current checkInputMethod result.
     */
    private fun initTryoutKeyboardView() {
        binding.recyclerList.apply {
            layoutManager = LinearLayoutManager(this@TryoutKeyboardActivity).apply {
                orientation = LinearLayoutManager.VERTICAL
            }
            tryoutChatListAdapter.setItemClick { onMultipleItemClicked(it) }
            tryoutChatListAdapter.setSuperTheme(isSuperTheme)
            adapter = tryoutChatListAdapter
        }
        parseWallpaperBg()
        parsePackThemeActionBar()
        binding.toolBar.initToolBarView(themePackageName)
        if (!hasSetUpKeyboard()) {
            showKeyboard()
        } else {
            // The in-page keyboard container is created for the theme only on the branch where
            // checkInputMethod returns true; onResume and onPause forward to it afterwards.
            binding.KeyboardContainer.onCreate(themePackageName)
        }
    }

    // 弹出键盘
    private fun showKeyboard() {
        // The check stops a second delayed show from being posted while the IME is already up for
        // the field.
        if (!CommonUtils.isKeyboardShow(this, binding.etKeyboardTry)) {
            // 延迟弹出键盘
            postShowKeyBoard()
        }
    }

    private val softKeyboardStateListener: SoftKeyboardStateWatcher.SoftKeyboardStateListener =
        object : SoftKeyboardStateWatcher.SoftKeyboardStateListener {
            override fun onSoftKeyboardOpened(keyboardHeightInPx: Int) {
                smoothChatHeight()
            }

            // The rate check is skipped while the activity is finishing, so no dialog is opened on
            // a page that is closing.
            override fun onSoftKeyboardClosed() {
                if (!isFinishing) {
                    checkRateShow()
                }
            }
        }

    @SuppressLint("MissingSuperCall")
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        setIntent(intent)
        initIntentParams()
        initTryoutKeyboardView()
    }

    override fun onResume() {
        super.onResume()
        binding.KeyboardContainer.onResume()
        // The exit ad is loaded on every resume, so finish can show it, and the native ad used by
        // the setup bottom sheet is preloaded too.
        getTryoutExitAd().loadAd(this)
        BottomSetUpStyleManager.getPreNativeAd().loadAd(this)
    }

    override fun onPause() {
        super.onPause()
        binding.KeyboardContainer.onPause()
    }

    /**
     * Runs after every resume, including the return from SetupKeyboardActivity. The input method
     * check is repeated, and the DIY chat item is refreshed with the current result.
     */
    override fun onPostResume() {
        super.onPostResume()
        // 尝试弹出键盘，如果已经弹出过就不在弹出
        val hasSetUp = hasSetUpKeyboard()
        if (!hasSetUp && !CommonUtils.isKeyboardShow(this, binding.etKeyboardTry)) {
            postShowKeyBoard()
        }
        viewModel.refreshDiyKeyboardItem(hasSetUp, tryoutType)
    }

    override fun onStart() {
        super.onStart()
        // TryKeyboardManager's flag is true only between onStart and onStop of this page.
        TryKeyboardManager.setInTryActivity(true)
    }

    override fun onStop() {
        super.onStop()
        TryKeyboardManager.setInTryActivity(false)
    }

    override fun onDestroy() {
        // The keyboard watcher is released, and CommonHelpers posts its event to the default
        // EventBus before super.onDestroy runs.
        keyboardStateWatcher?.onDestroy()
        CommonHelpers.postEvent(23, EventBus.getDefault())
        super.onDestroy()
    }

    /**
     * If ThemeManager already uses this package, it returns without calling the view model.
     * Otherwise the result comes back through applyThemeName to onApplyThemeResult.
     */
    private fun onApplyTheme() {
        if (ThemeManager.getInstance().isUsingTheme(themePackageName)) {
            if (BuildConfig.DEV) Log.w(TAG, "onApplyTheme: themePackageName: $themePackageName is Using")
            return
        }
        viewModel.applyTheme(themePackageName)
    }

    fun onApplyThemeResult(hasComplete: Boolean) {
        // Only a completed apply raises the keyboard; a false result leaves the page unchanged.
        if (hasComplete) {
            showKeyboard()
        }
    }

    private fun smoothChatHeight() {
    }

    /**
     * Focus is requested before showIME because the IME opens for the focused field.
     * preparePostShowIme receives the type and intent before the keyboard is asked to appear.
     */
    private val showIMERunnable = Runnable {
        binding.etKeyboardTry.isFocusableInTouchMode = true
        binding.etKeyboardTry.requestFocus()
        binding.etKeyboardTry.performClick()
        viewModel.preparePostShowIme(tryoutType, intent)
        CommonUtils.showIME(this, binding.etKeyboardTry)
    }

    /**
     * Example: type 10 with isSuperTheme set gives SuperThemeTryoutEnterAd, and without it gives
     * ZalleRioTryoutEnterAd. Types 1, 3, 4 and 15 fall through to KeyboardTryoutEnterAd.
     */
    private fun getTryoutEnterAd(): FullscreenAd {
        return when (tryoutType) {
            9 -> {
                ZalleRioTryoutEnterAd
            }

            10 -> {
                if (isSuperTheme) {
                    SuperThemeTryoutEnterAd
                } else {
                    ZalleRioTryoutEnterAd
                }
            }

            13 -> {
                TextFaceTryoutEnterAd
            }

            17 -> {
                BritenixTryoutEnterAd.TextArtAd
            }

            11 -> {
                StickerTryoutEnterAd
            }

            5 -> {
                DiyThemeTryoutEnterAd
            }

            20 -> {
                SuperThemeTryoutEnterAd
            }

            else -> {
                KeyboardTryoutEnterAd
            }
        }
    }

    /**
     * Mirrors getTryoutEnterAd case by case, so a type added to one mapping needs the same case
     * here. The ad returned is loaded in onResume and shown in finish.
     */
    fun getTryoutExitAd(): FullscreenAd {
        return when (tryoutType) {
            9 -> {
                ZalleRioTryoutExitAd
            }

            10 -> {
                if (isSuperTheme) {
                    SuperThemeTryoutExitAd
                } else {
                    ZalleRioTryoutExitAd
                }
            }

            13 -> {
                TextFaceTryoutExitAd
            }

            17 -> {
                BritenixTryoutExitAd.TextArtAd
            }

            11 -> {
                StickerTryoutExitAd
            }

            5 -> {
                DiyThemeTryoutExitAd
            }

            20 -> {
                SuperThemeTryoutExitAd
            }

            else -> {
                KeyboardTryoutExitAd
            }
        }
    }

    private fun onClickActivate() {
        // When checkInputMethod returns true, the user goes through SetupKeyboardActivity, and the
        // theme is applied only on an OK result. Otherwise the theme is applied directly. The
        // click is reported on both paths.
        if (hasSetUpKeyboard()) {
            val bundle = getDefaultSetUpBundle(
                source,
                getReportThemeAppName(),
                themePackageName,
                getReportActivateType(),
                "rs_preview_page"
            )
            openSetupKeyboardLauncher.launchCompat(SetupKeyboardActivity.newIntent(this, bundle))
        } else {
            onApplyTheme()
        }
        reportActivateEvent()
    }

    private fun getReportActivateType(): String {
        // Example: type 10 gives "cool_font" unless isSuperTheme is set. Unlisted types, such as
        // 1, 3, 4, 15 and 20, give "keyboard".
        return when (tryoutType) {
            5 -> {
                "diy"
            }

            13 -> {
                "textface"
            }

            17 -> {
                "textart"
            }

            11 -> {
                "sticker"
            }

            18 -> {
                "quote"
            }

            16 -> {
                "britenix"
            }

            9 -> {
                "cool_font"
            }

            10 -> if (isSuperTheme) {
                "supertheme"
            } else {
                "cool_font"
            }

            else -> {
                "keyboard"
            }
        }
    }

    /**
     * The fallback reads the toolbar's themeName, which initToolBarView fills in
     * initTryoutKeyboardView. initViews runs that step before reportShowEvent.
     */
    private fun getReportThemeAppName(): String {
        return when (source) {
            "keyboard" -> {
                "keyboard"
            }

            "diy" -> {
                "diy"
            }

            "more_keyboard" -> {
                reportTarget
            }

            else -> {
                binding.toolBar.themeName
            }
        }
    }

    /**
     * Same source cases as getReportThemeAppName, but the fallback is the raw package name instead
     * of the toolbar's display name.
     */
    private fun getReportKeyName(): String {
        return when (source) {
            "keyboard" -> {
                "keyboard"
            }

            "diy" -> {
                "diy"
            }

            "more_keyboard" -> {
                reportTarget
            }

            else -> {
                themePackageName
            }
        }
    }

    private fun reportActivateEvent() {
        if (isSupportNewReportTryout()) {
            viewModel.reportActiveClick(intent)
        } else {
            MultiReporter.customEvent(
                "theme_apply_page",
                "activate_click",
                imeExtra(App.getContext()).apply {
                    put("name", getReportThemeAppName())
                    put("key", getReportKeyName())
                    put("n", this@TryoutKeyboardActivity.setUpKeyboardStatus().toString())
                    put("source", source)
                }
            )
        }
    }

    private fun parseWallpaperBg() {
        // The early return leaves the whole function when the URL is empty. The wallpaper view is
        // shown and loaded with a blur only for a non-empty URL.
        wallPackContent?.wallContent?.imageUrl?.let {
            if (it.isEmpty()) return
            binding.bgWallIV.show()
            Glide.with(this)
                .load(it).transform(BlurTransformation())
                .into(binding.bgWallIV)
        }
    }

    private fun checkRateShow() {
        // A new RateHelper is built on each keyboard close, and the app exchange dialog opens only
        // when checkSetUpKeyboardRate returns true.
        val rateHelper = RateHelper(this@TryoutKeyboardActivity)
        if (rateHelper.checkSetUpKeyboardRate(this@TryoutKeyboardActivity, null)) {
            AppExchangeHelper.displayDialogOnCurrentPage()
        }
    }

    fun setChatItemList(items: List<Multiple>) {
        tryoutChatListAdapter.setChatList(items)
        // After the adapter gets the new list, smoothChatHeight runs only when the view model
        // reports an ad and the preview is still visible.
        if (viewModel.hasExistsAd() && binding.flPreview.isVisible) {
            smoothChatHeight()
        }
    }

    private fun parsePackThemeActionBar(): Job = lifecycleScope.launch {
    }

    companion object {
        private const val TAG = "TryoutKeyboard"

        private fun onSetupKeyboardResult(activity: TryoutKeyboardActivity, result: ActivityResult) {
            // A cancelled setup is ignored. The theme is applied only for RESULT_OK while
            // checkInputMethod returns false.
            if (result.resultCode == Activity.RESULT_OK && !SetupManager.checkInputMethod(activity)) {
                activity.onApplyTheme()
            }
        }

        // 创建Intent
        @JvmStatic
        fun newPackThemeIntent(
            context: Context,
            themePackageName: String,
            source: String,
            trackSpec: TrackSpec? = null
        ): Intent {
            // Pack themes use type 3. The given package name is stored directly, and the track
            // spec is attached only when one is passed.
            return Intent(context, TryoutKeyboardActivity::class.java).apply {
                putExtra("key_tryout_type", 3)
                putExtra("key_package_name", themePackageName)
                putExtra("key_source", source)
                trackSpec?.let { addTrackSpec(it) }
            }
        }

        /**
         * newIntent fills key_package_name with the current theme, and putExtra here replaces it
         * with the given package under type 1.
         */
        @JvmStatic
        fun newApkThemeIntent(
            context: Context,
            themePackageName: String,
            source: String,
            trackSpec: TrackSpec? = null
        ): Intent {
            return newIntent(context, 1, source, trackSpec)
                .apply {
                    putExtra("key_package_name", themePackageName)
                }
        }

        @JvmStatic
        fun newSuperThemeIntent(
            context: Context,
            themePackageName: String,
            wallpaper: WallPackContent?,
            source: String,
            trackSpec: TrackSpec? = null
        ): Intent {
            // Type 20 with is_super set to true; the wallpaper may be null, in which case
            // parseWallpaperBg shows nothing.
            return Intent(context, TryoutKeyboardActivity::class.java).apply {
                putExtra("key_tryout_type", 20)
                putExtra("key_package_name", themePackageName)
                putExtra("wallpaper_pack", wallpaper)
                putExtra("is_super", true)
                putExtra("key_source", source)
                trackSpec?.let { addTrackSpec(it) }
            }
        }

        @JvmStatic
        fun newKeyboardThemeIntent(
            context: Context,
            source: String,
            theme: KeyboardTheme?,
            trackSpec: TrackSpec? = null
        ): Intent {
            // Example: an InnerTheme gives type 4 with its name, and a CustomTheme gives type 5
            // with its name. A null or unrecognized theme gives type 15 with an empty package
            // name.
            return when (theme) {
                is InnerTheme -> {
                    newIntent(context, 4, source, trackSpec).apply {
                        putExtra("key_package_name", theme.name)
                    }
                }
                is InstalledApkTheme -> {
                    newApkThemeIntent(context, theme.packageName, source, trackSpec)
                }
                is PackTheme -> {
                    newPackThemeIntent(context, theme.packageName, source, trackSpec)
                }
                is CustomTheme -> {
                    newIntent(context, 5, source, trackSpec)
                        .apply {
                            putExtra("key_package_name", theme.name)
                        }
                }
                else -> Intent(context, TryoutKeyboardActivity::class.java).apply {
                    putExtra("key_tryout_type", 15)
                    putExtra("key_package_name", "")
                    putExtra("key_source", source)
                    trackSpec?.let { addTrackSpec(it) }
                }
            }
        }

        private fun getCurrentThemePackageName(): String {
            // Returns an empty string when there is no current theme or its type is not one of the
            // four handled here. Inner and custom themes give their name, and the others give
            // their package name.
            val currentTheme = ThemeManager.getInstance().currentTheme ?: return ""
            return when (currentTheme) {
                is InnerTheme -> {
                    currentTheme.name
                }
                is InstalledApkTheme -> {
                    currentTheme.packageName
                }
                is PackTheme -> {
                    currentTheme.packageName
                }
                is CustomTheme -> {
                    currentTheme.name
                }
                else -> {
                    ""
                }
            }
        }

        fun newIntent(
            context: Context,
            tryoutType: Int,
            source: String,
            trackSpec: TrackSpec? = null
        ): Intent {
            // The package extra defaults to the current theme's identifier; callers that target
            // another theme overwrite it afterwards.
            return Intent(context, TryoutKeyboardActivity::class.java).apply {
                putExtra("key_tryout_type", tryoutType)
                putExtra("key_source", source)
                putExtra("key_package_name", getCurrentThemePackageName())
                trackSpec?.let { addTrackSpec(it) }
            }
        }
    }
}
