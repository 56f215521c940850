/*
 * Shows a web page inside the app and reports a reward result back to the caller through
 * setResult. initViews reads the title, address, request code and reward time from the intent,
 * hands the last two to a lazily built GalvedexTimeManager and registers it as a lifecycle
 * observer. Each value the manager's reward LiveData emits is written into the result intent. The
 * WebView clients hand store links, flagged links and downloads to outside apps, and swap
 * main-frame failures for a bundled error page. The back arrow and the back key both ask the
 * manager's canShowRewardExit, which may show an exit dialog instead of leaving.
 */
package com.bralerix.ui

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.webkit.URLUtil
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.core.net.toUri

import base.BindingActivity

import com.bralerix.plugin.databinding.ActivityPartnerWebPageBinding
import com.bralerix.plugin.utils.Log
import com.bralerix.ui.fragment.GalveDexDialogFragment
import com.bralerix.utils.StatusBarUtil

class PartnerWebPageActivity : BindingActivity<ActivityPartnerWebPageBinding>() {

    /**
     * Lazy, so the manager is built from the binding only on its first read, in initObservers or
     * initViews.
     */
    private val mTimeManager: GalvedexTimeManager by lazy {
        GalvedexTimeManager(binding)
    }

    private var pageUrl: String? = null
    private var mRewardDialog: GalveDexDialogFragment? = null

    override fun getViewBinding(): ActivityPartnerWebPageBinding {
        return ActivityPartnerWebPageBinding.inflate(layoutInflater)
    }

    override fun initObservers() {
        super.initObservers()
        // Every emission replaces the activity result through onRewardChanged, so the caller sees
        // the last value emitted before the activity finishes.
        mTimeManager.reward.observe(this) { canExit: Boolean? ->
            onRewardChanged(canExit)
        }
    }

    override fun initStatusBar() {
        StatusBarUtil.setNavigationMainStatusBar(this)
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun initViews() {
        pageUrl = intent?.getStringExtra(EXTRA_URL)
        val title = intent?.getStringExtra(EXTRA_TITLE)
        // newIntent puts no request extra, so intents built by it get REQUEST_REWARD_TIMEOUT (2)
        // here; the elvis fallback only covers a null intent.
        val request = intent?.getIntExtra(EXTRA_REQUEST, REQUEST_REWARD_TIMEOUT) ?: REQUEST_REWARD_TIMEOUT
        val timeReward = intent?.getIntExtra(EXTRA_REWARD_TIME, 0) ?: 0

        mTimeManager.initTimeParams(request, timeReward)
        binding.name.text = title
        binding.ivBack.setOnClickListener { v: View -> onExitClicked(v) }
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.domStorageEnabled = true
        binding.webView.webViewClient = object : WebViewClient() {
            // Hides the bar once loading ends, even if the last progress callback left it visible.
            override fun onPageFinished(view: WebView?, url: String?) {
                binding.progressBar.visibility = View.GONE
            }

            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                super.onReceivedError(view, request, error)
                val url = request?.url?.toString()
                // Only main-frame failures switch pages, so a broken image or script leaves the
                // page as it is; skipping the error page's own address keeps a failure of that
                // page from reloading it again and again.
                if (request?.isForMainFrame == true && "file:///android_asset/network_error.html" != url && view != null) {
                    view.loadUrl("file:///android_asset/network_error.html")
                }
            }

            // Returning true keeps the address out of the WebView, while false lets it load in
            // place; this string overload and the WebResourceRequest one below apply the same
            // rules.
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                Log.d { formatLoadUrlLog(url) }
                if (url != null) {
                    val uri = Uri.parse(url)
                    try {
                        // An address carrying lz_open_browser=1 is sent to an outside browser, and
                        // even if that throws, true is returned so the WebView does not load it
                        // itself.
                        if (url.contains("lz_open_browser=1")) {
                            handleOpenBrowser(url)
                            return true
                        }
                    } catch (e: Throwable) {
                        return true
                    }

                    if (url.startsWith("market:") || url.startsWith("https://play.google.com/store/") || url.startsWith(
                            "http://play.google.com/store/"
                        )
                    ) {
                        openInBrowser(uri)
                        return true
                    }
                }

                return false
            }

            @TargetApi(Build.VERSION_CODES.N)
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?,
            ): Boolean {
                Log.d {
                    formatRequestLoadUrlLog(request)
                }
                val uri = request?.url
                // orEmpty gives the checks a string; a null request skips them all and returns
                // false.
                val s = uri?.toString().orEmpty()
                if (uri != null) {
                    try {
                        if (s.contains("lz_open_browser=1")) {
                            handleOpenBrowser(s)
                            return true
                        }
                    } catch (e: Throwable) {
                        return true
                    }

                    if (s.startsWith("market:") || s.startsWith("https://play.google.com/store/") || s.startsWith(
                            "http://play.google.com/store/"
                        )
                    ) {
                        openInBrowser(uri)
                        return true
                    }
                }

                return false
            }
        }

        binding.webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                // The bar shows only for progress 1 to 99, so both 0 and 100 hide it.
                binding.progressBar.visibility = if (1 <= newProgress && newProgress < 100) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                binding.progressBar.progress = newProgress
            }

            override fun onReceivedTitle(view: WebView?, title: String?) {
                // Keeps the intent's title when the page reports none or reports a bare http or
                // https address as its title.
                if (!title.isNullOrEmpty() && !URLUtil.isNetworkUrl(title)) {
                    binding.name.text = title
                }
            }
        }
        binding.webView.setDownloadListener { url: String?, userAgent: String?, contentDisposition: String?, mimetype: String?, contentLength: Long ->
            Log.d { formatDownloadLog(url) }
            // Downloads are never saved here; the address goes to whatever app handles it through
            // openDownloadInBrowser.
            openDownloadInBrowser(url!!.toUri())
        }
        mTimeManager.initTimeParams(request, timeReward)
        // From here on the manager receives this activity's lifecycle events.
        lifecycle.addObserver(mTimeManager)
    }

    private fun handleOpenBrowser(url: String) {
        // When Chrome is installed the intent is pinned to it and there is no fallback, so if
        // Chrome's activity is not exported nothing opens.
        if (isAppInstalled(this, "com.android.chrome")) {
            val chromeIntent = Intent(Intent.ACTION_VIEW, url.toUri()).apply {
                setPackage("com.android.chrome")
            }
            // Starting only an activity that resolves and is exported means a missing handler
            // leaves the tap without effect instead of throwing ActivityNotFoundException; the
            // other launchers below follow the same check.
            if (chromeIntent.resolveActivityInfo(packageManager, 0)?.exported == true) {
                startActivity(chromeIntent)
            }
        } else {
            val browserIntent = Intent(Intent.ACTION_VIEW, url.toUri())
            if (browserIntent.resolveActivityInfo(packageManager, 0)?.exported == true) {
                startActivity(browserIntent)
            }
        }
    }

    /**
     * The result always carries the manager's requestCode with the emitted flag, so the caller can
     * tell which request it answers.
     */
    private fun onRewardChanged(canExit: Boolean?) {
        val rewardResult = Intent()
        rewardResult.putExtra(EXTRA_REQUEST, mTimeManager.requestCode)
        rewardResult.putExtra(EXTRA_REWARD_RESULT, canExit!!)
        setResult(RESULT_OK, rewardResult)
    }

    private fun onExitClicked(view: View) {
        // While the manager allows a reward exit, the back arrow opens the dialog instead of
        // closing the page.
        if (mTimeManager.canShowRewardExit()) {
            showRewardExtDialog()
        } else {
            onClose()
            finish()
        }
    }

    private fun openDownloadInBrowser(uri: Uri) {
        val intent = Intent(Intent.ACTION_VIEW, uri).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        if (intent.resolveActivityInfo(packageManager, 0)?.exported == true) {
            startActivity(intent)
        }
    }

    private fun isAppInstalled(context: Context, packageName: String?): Boolean {
        // Null or empty names count as not installed; getPackageInfo throws NameNotFoundException
        // for an unknown package, which maps to false.
        if (packageName.isNullOrEmpty()) return false
        return try {
            context.packageManager.getPackageInfo(packageName, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    private fun onRewardDialogDismissed(di: DialogInterface) {
        mTimeManager.isExitDialogShow = false
    }

    fun openInBrowser(uri: Uri) {
        var s = uri.toString()
        val intent = Intent(Intent.ACTION_VIEW)
        if (s.startsWith("market://details?id=")) {
            s = s.replace("market://details", "https://play.google.com/store/apps/details")
            intent.data = s.toUri()
        } else {
            intent.data = uri
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        if (intent.resolveActivityInfo(packageManager, 0)?.exported == true) {
            startActivity(intent)
        }
    }

    private fun showRewardExtDialog() {
        // A single dialog instance is reused, and a second request while it is showing does
        // nothing.
        if (mRewardDialog != null && mRewardDialog!!.isDialogShowing) {
            return
        }
        if (mRewardDialog == null) {
            mRewardDialog = GalveDexDialogFragment.newInstance { di ->
                onRewardDialogDismissed(di)
            }
        }
        if (mRewardDialog != null) {
            mRewardDialog!!.showAllowingStateLoss(supportFragmentManager, "exit")
        }
        // The manager is told the dialog is up; onRewardDialogDismissed clears the flag when it
        // closes.
        mTimeManager.isExitDialogShow = true
    }

    fun onClose() {
        // A null reward value counts as false. When the reward is true the result from
        // onRewardChanged is left as it is; otherwise it is overwritten with false.
        val canExit = mTimeManager.reward.value == true
        if (!canExit) {
            val intent = Intent()
            intent.putExtra(EXTRA_REQUEST, mTimeManager.requestCode)
            intent.putExtra(EXTRA_REWARD_RESULT, false)
            setResult(RESULT_OK, intent)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The WebView is detached from the layout before destroy, and the dialog's listener is
        // cleared so a late dismiss no longer reaches this activity.
        binding.root.removeAllViews()
        binding.webView.destroy()
        mRewardDialog?.addListener(null)
        mRewardDialog = null
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // On the error page, back skips the failed address too, which would only fail again.
            val steps = if ("file:///android_asset/network_error.html" == binding.webView.url) -2 else -1
            // Back is handled in priority order: close an open dialog, offer the reward exit, step
            // back through web history, and only then record the result and let the default
            // handling leave.
            if (mRewardDialog != null && mRewardDialog!!.isDialogShowing) {
                mRewardDialog?.dismissAllowingStateLoss()
                return true
            }
            if (mTimeManager.canShowRewardExit()) {
                showRewardExtDialog()
                return true
            } else if (binding.webView.canGoBackOrForward(steps)) {
                binding.webView.goBackOrForward(steps)
                return true
            } else {
                onClose()
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // With no address in the intent the WebView stays blank.
        if (pageUrl != null) {
            binding.webView.loadUrl(pageUrl!!)
        }
    }

    companion object {
        private const val EXTRA_TITLE = "extra_title"
        private const val EXTRA_URL = "extra_url"
        /**
         * Request codes returned under EXTRA_REQUEST; REQUEST_REWARD_TIMEOUT is also the default
         * when the intent has none.
         */
        const val REQUEST_REWARD_TIMEOUT = 2
        const val REQUEST_REWARD = 1
        const val EXTRA_REQUEST = "request"
        private const val EXTRA_REWARD_TIME = "galvedex_reward_time"
        const val EXTRA_REWARD_RESULT = "galvedex_reward_result"

    /**
     * rewardTime defaults to 0, the same value initViews falls back to when the extra is missing.
     */
    fun newIntent(
            context: Context, title: String, url: String,
            rewardTime: Int = 0,
            source: String? = null,
        ): Intent {
            return Intent(context, PartnerWebPageActivity::class.java).apply {
                putExtra(EXTRA_TITLE, title)
                putExtra(EXTRA_URL, url)
                putExtra(EXTRA_REWARD_TIME, rewardTime)
                putExtra("key_source", source)
            }
        }

        private fun formatLoadUrlLog(url: String?): String {
            return "load url=$url"
        }

        private fun formatRequestLoadUrlLog(request: WebResourceRequest?): String {
            return "load url=" + request?.url
        }

        private fun formatDownloadLog(url: String?): String {
            return "download url=$url"
        }
    }
}
