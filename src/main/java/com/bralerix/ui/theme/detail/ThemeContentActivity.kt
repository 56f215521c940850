/*
 * Shows the detail page for one keyboard theme and turns each LiveData from ThemeContentViewModel
 * into view changes: the preview and avatar images, the designer name, the size text, which
 * buttons show for the theme status, and the download progress. The view model is built from the
 * launching intent by ThemeContentViewModelFactory, so the extras written by the companion's
 * newIntent builders are its input. Clicks pass download, unlock, designer and preview actions to
 * the view model, while applying a theme or trying it out starts another activity and finishes
 * this one. Download status and progress arrive as local broadcasts; a receiver registered in
 * onCreate and unregistered in onDestroy passes them to the view model.
 */
package com.bralerix.ui.theme.detail

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import base.BindingActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import com.kika.kikaguide.moduleBussiness.theme.model.Designer
import com.kika.kikaguide.moduleBussiness.theme.model.Theme
import com.bralerix.application.ApplicationHelper
import com.bralerix.inputmethod.keyboard.ui.util.RoundedCornersTransformation
import com.bralerix.model.app.Item
import com.bralerix.plugin.R
import com.bralerix.plugin.ad.font.ZalleRioTryoutBannerAd
import com.bralerix.plugin.databinding.ActivityThemeContentBinding
import com.bralerix.ui.DesignerActivity
import com.bralerix.ui.KeyboardTryActivity
import com.bralerix.ui.themes.detail.ThemeStatus
import com.bralerix.ui.tryout.TryoutKeyboardActivity
import com.bralerix.utils.ShareUtil
import com.bralerix.utils.StatusBarUtil
import com.bralerix.utils.app.DensityUtil
import com.bralerix.utils.app.MiscUtil
import com.bralerix.widget.transformations.CropCircleTransformation

class ThemeContentActivity : BindingActivity<ActivityThemeContentBinding>(), View.OnClickListener {
    /**
     * Created in bindReceiver and kept so that onDestroy can unregister the same instance; it
     * stays null if registration never ran.
     */
    private var mReceiver: DownloadPackThemeReceiver? = null
    /**
     * The factory is consulted only when the view model is first created, and the instance
     * outlives configuration changes, so it reads the intent that was present at first creation.
     */
    private val viewModel: ThemeContentViewModel by viewModels { createViewModelFactory() }
    /**
     * Each observer is bound to this activity's lifecycle, so values are delivered only while the
     * activity is at least started, and the latest value is replayed when it becomes active again.
     */
    private fun bindObserves() {
        viewModel.dataError.observe(this) { showNetworkError(it) }
        viewModel.imageUrl.observe(this) { loadImagePreview(it) }
        viewModel.authorAvatar.observe(this) { loadAuthorAvatar(it) }
        viewModel.authorName.observe(this) { showAuthorName(it) }
        viewModel.downloadSize.observe(this) { showThemeSize(it) }
        viewModel.themeStatus.observe(this) { updateThemeStatus(it) }
        viewModel.applyThemeName.observe(this) { startKeyboardTryout(it) }
        viewModel.downloadingProgress.observe(this) { updateDownloadProgress(it) }
        viewModel.downloadFailed.observe(this) { showDownloadFailed(it) }
        viewModel.showAd.observe(this) { hideAdContainer(it) }
        viewModel.openNewDesigner.observe(this) { openDesigner(it) }
        viewModel.exitThemeContent.observe(this) { finishIfRequested(it) }
        viewModel.showInterstitialAd.observe(this) { ignoreFlag(it) }
        viewModel.showReward.observe(this) { showRewardProgress(it) }
    }

    private fun createViewModelFactory(): ViewModelProvider.Factory {
        return ThemeContentViewModelFactory(intent)
    }

    /**
     * Both actions are handled by one receiver, and LocalBroadcastManager keeps delivery inside
     * this app process.
     */
    private fun bindReceiver() {
        val filter = IntentFilter()
        filter.addAction("com.nordara.action.PACK_THEME_DOWNLOAD_STATUS_CHANGED")
        filter.addAction("com.nordara.action.PACK_THEME_DOWNLOAD_PROGRESS_CHANGED")
        if (mReceiver == null) {
            mReceiver = DownloadPackThemeReceiver()
        }
        // The non-null assertion holds because the branch above assigns the receiver whenever it
        // was null.
        LocalBroadcastManager.getInstance(applicationContext)
            .registerReceiver(mReceiver!!, filter)
    }

    /**
     * Sets this activity as the layout's click listener and starts the bound progress at 0 and
     * "0%". Observers first deliver after onCreate returns, so a progress value the view model
     * already holds replaces these initial values.
     */
    private fun initState() {
        binding.onClickListener = this
        binding.downloadProgress = 0
        binding.downloadPercent = "0%"
    }

    override fun getPageName(): String {
        return "ThemeContentActivity"
    }

    override fun getViewBinding(): ActivityThemeContentBinding {
        return ActivityThemeContentBinding.inflate(layoutInflater)
    }

    override fun initStatusBar() {
        StatusBarUtil.setNavigationMainStatusBar(this)
    }

    /**
     * The receiver is registered before the observers are attached, so a broadcast can update the
     * view model early; LiveData then hands the latest value to each observer once the activity
     * starts.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bindReceiver()
        bindObserves()
        initState()
        viewModel.mSource?.compareTo("push")
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including a return from the tryout or designer screens, so the
        // banner ad is requested again each time.
        ZalleRioTryoutBannerAd.loadAd(this)
    }

    /**
     * Unregisters before super.onDestroy so no further progress broadcasts reach the view model.
     * The receiver also checks isActivityDestroyed for any broadcast that is already in flight.
     */
    override fun onDestroy() {
        mReceiver?.let {
            LocalBroadcastManager.getInstance(applicationContext).unregisterReceiver(it)
        }
        super.onDestroy()
    }

    /**
     * A null view gives a null id, which matches no branch, so nothing happens.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_theme_content_close -> onBackPressed()
            R.id.view_ad_unlock -> {
                reportEvent("theme_detail_unlock", "")
                viewModel.showReward()
            }
            R.id.tv_theme_download -> {
                reportEvent("theme_detail_download", "")
                viewModel.proceedDownloadTheme()
            }
            R.id.tv_theme_apply -> {
                // type holds a nullable Boolean: only true is reported as "unlock", while both
                // null and false are reported as "normal".
                if (viewModel.type.value == true) {
                    reportEvent("theme_detail_apply", "unlock")
                } else {
                    reportEvent("theme_detail_apply", "normal")
                }
                onApplyTheme()
            }
            R.id.iv_theme_share -> {
                reportEvent("theme_detail_share", "")
                ShareUtil.shareMore(this, getString(R.string.theme_share_content))
            }
            R.id.iv_author_avatar, R.id.tv_author_name -> {
                viewModel.startDesigner()
            }
            // A tap on the preview reports an event only for the FREE and REWARD_UNLOCK statuses,
            // but it calls obtainTheme for every status, so the view model decides what the tap
            // does in the current state.
            R.id.image_preview -> {
                when (viewModel.themeStatus.value) {
                    ThemeStatus.FREE -> reportEvent("theme_detail_download", "")
                    ThemeStatus.REWARD_UNLOCK -> reportEvent("theme_detail_unlock", "")
                    else -> {}
                }
                viewModel.obtainTheme()
            }
        }
    }

    /**
     * Opens the pack-theme tryout using the package name from the view model, then finishes, so
     * Back goes to the screen that opened this page.
     */
    private fun onApplyTheme() {
        startActivity(TryoutKeyboardActivity.newPackThemeIntent(this, viewModel.getThemPackageName(), ""))
        finish()
    }

    private fun reportEvent(laout: String, item: String) {
    }

    private fun ignoreFlag(flag: Boolean) {
    }

    /**
     * A null or blank URL leaves the current image unchanged. The 12dp corner radius is converted
     * to pixels for the screen density, for example 36px at density 3.0. CenterCrop runs before
     * the rounding, so the corners are cut from the cropped image.
     */
    fun loadImagePreview(url: String?) {
        if (url.isNullOrBlank()) {
            return
        }
        Glide.with(this)
            .load(url)
            .placeholder(R.drawable.img_placeholder_corners_12dp)
            .error(R.drawable.img_placeholder_corners_12dp)
            .apply(
                RequestOptions()
                    .transform(
                        CenterCrop(),
                        RoundedCornersTransformation(
                            this,
                            DensityUtil.dp2px(this, 12f),
                            0
                        )
                    )
            )
            .into(binding.imagePreview)
    }

    /**
     * A null or blank avatar URL leaves the view as it is. The image is loaded as a bitmap and
     * drawn through CropCircleTransformation, and the same placeholder is used while loading and
     * on error.
     */
    fun loadAuthorAvatar(avatar: String?) {
        if (avatar.isNullOrBlank()) {
            return
        }
        Glide.with(this).asBitmap()
            .load(avatar)
            .apply(
                RequestOptions().placeholder(R.drawable.placeholder_avatar)
                    .centerCrop()
                    .error(R.drawable.placeholder_avatar)
                    .transform(CropCircleTransformation(this))
            )
            .into(binding.ivAuthorAvatar)
    }

    /**
     * The placeholder view is hidden even when the name is blank; in that case tvAuthorName keeps
     * whatever text it already had. A non-blank name is inserted into the designer string
     * resource.
     */
    fun showAuthorName(name: String?) {
        binding.viewAuthorNamePlaceholder.visibility = View.GONE
        if (!name.isNullOrBlank()) {
            binding.tvAuthorName.text = getString(R.string.theme_designer_name, name)
        }
    }

    /**
     * A size of zero or less leaves the size view in its current state. A positive byte count is
     * formatted by MiscUtil.calculatePkgSize and then placed into the size string.
     */
    fun showThemeSize(downloadSize: Long) {
        if (downloadSize > 0) {
            binding.tvThemeSize.apply {
                text = getString(R.string.theme_download_size, MiscUtil.calculatePkgSize(downloadSize))
                visibility = View.VISIBLE
            }
        }
    }

    /**
     * Each handled status shows at most one of the applied, apply and download buttons, plus at
     * most one of the progress and unlock groups. Only DOWNLOADING hides the author views and the
     * size and clears the container background, and no branch here restores them. A null status,
     * or one not listed, leaves every view unchanged.
     */
    fun updateThemeStatus(status: ThemeStatus?) {
        when (status) {
            ThemeStatus.DOWNLOADING -> {
                binding.isProgressGroupVisible = true
                binding.tvThemeApplied.visibility = View.GONE
                binding.tvThemeApply.visibility = View.GONE
                binding.tvThemeDownload.visibility = View.GONE
                binding.isUnlockGroupVisible = false
                binding.ivAuthorAvatar.visibility = View.GONE
                binding.tvAuthorName.visibility = View.GONE
                binding.tvThemeSize.visibility = View.GONE
                binding.rlContentContainer.background = null
            }
            ThemeStatus.APPLIED -> {
                binding.tvThemeApplied.visibility = View.VISIBLE
                binding.tvThemeApply.visibility = View.GONE
                binding.tvThemeDownload.visibility = View.GONE
                binding.isProgressGroupVisible = false
                binding.isUnlockGroupVisible = false
            }
            ThemeStatus.DOWNLOAD -> {
                binding.tvThemeDownload.visibility = View.VISIBLE
                binding.tvThemeApplied.visibility = View.GONE
                binding.tvThemeApply.visibility = View.GONE
                binding.isProgressGroupVisible = false
                binding.isUnlockGroupVisible = false
            }
            ThemeStatus.REWARD_UNLOCK -> {
                binding.isUnlockGroupVisible = true
                binding.tvThemeApplied.visibility = View.GONE
                binding.tvThemeApply.visibility = View.GONE
                binding.tvThemeDownload.visibility = View.GONE
                binding.isProgressGroupVisible = false
            }
            ThemeStatus.APPLY -> {
                binding.tvThemeApply.visibility = View.VISIBLE
                binding.tvThemeApplied.visibility = View.GONE
                binding.tvThemeDownload.visibility = View.GONE
                binding.isProgressGroupVisible = false
                binding.isUnlockGroupVisible = false
            }
            ThemeStatus.FREE -> {
                binding.isUnlockGroupVisible = false
                binding.tvThemeApplied.visibility = View.GONE
                binding.tvThemeApply.visibility = View.GONE
                binding.tvThemeDownload.visibility = View.VISIBLE
                binding.isProgressGroupVisible = false
            }
            else -> {}
        }
    }

    /**
     * A null or blank theme name is ignored. The fourth argument is true only when the launching
     * intent's category name equals the localized for-you title; if the extra is missing, the
     * comparison gives false. This activity then finishes.
     */
    fun startKeyboardTryout(theme: String?) {
        if (theme.isNullOrBlank()) {
            return
        }
        startActivity(KeyboardTryActivity.newIntent(this, "theme", theme,
            intent.getStringExtra("key_category_name") == getString(R.string.title_category_foryou), -1))
        finish()
    }

    /**
     * Values outside 0..100 are skipped, so -1 or 150 leave the bar alone, while 42 sets the bar
     * to 42 and the text to "42%". The completion icon appears only at exactly 100, and nothing in
     * this class hides it again.
     */
    fun updateDownloadProgress(progress: Int) {
        if (progress in 0..100) {
            binding.downloadProgress = progress
            binding.downloadPercent = "${progress}%"
        }
        if (progress == 100) {
            binding.ivDownloadComplete.visibility = View.VISIBLE
        }
    }

    /**
     * A false value shows nothing, so the flag can be cleared without showing a message.
     */
    private fun showDownloadFailed(result: Boolean) {
        if (result) {
            showSnackbar(R.string.download_failed)
        }
    }

    /**
     * This only hides the container: a later true does not show it again.
     */
    fun hideAdContainer(showAd: Boolean) {
        if (showAd.not()) binding.adContainer.visibility = View.GONE
    }

    /**
     * The toast uses the application context from ApplicationHelper instead of this activity.
     */
    fun showNetworkError(hasNoNetwork: Boolean) {
        if (hasNoNetwork) Toast.makeText(
            ApplicationHelper.getInstance().context,
            R.string.connection_error_network, Toast.LENGTH_SHORT
        ).show()
    }

    /**
     * A null designer is ignored; otherwise the designer page opens on top of this one, which
     * stays in the back stack.
     */
    fun openDesigner(designer: Designer?) {
        designer?.let {
            startActivity(DesignerActivity.newIntent(this, it))
        }
    }

    fun finishIfRequested(close: Boolean) {
        if (close) {
            finish()
        }
    }

    /**
     * This only sets the reward progress flag to true; nothing here sets it back to false.
     */
    fun showRewardProgress(result: Boolean) {
        if (result) {
            binding.rewardAdProgress = true
        }
    }

    /**
     * The builders store extras under the string keys that the factory reads from the intent. They
     * differ only in which extras they set: the Item builders write "key_item" instead of
     * "key_theme", and one builder identifies the theme only by "key" and "package_name". An extra
     * a builder does not set is simply absent from the intent.
     */
    companion object {
        fun newIntent(context: Context, theme: Theme, source: String?): Intent {
            val intent = Intent(context, ThemeContentActivity::class.java)
            intent.putExtra("key_theme", theme)
            intent.putExtra("key_source", source)
            return intent
        }

        fun newIntent(
            context: Context,
            theme: Theme,
            source: String?,
            categoryName: String?,
            position: Int,
            showAd: Boolean
        ): Intent {
            val intent = Intent(context, ThemeContentActivity::class.java)
            intent.putExtra("key_theme", theme)
            intent.putExtra("key_source", source)
            intent.putExtra("key_category_name", categoryName)
            intent.putExtra("key_postion", position)
            intent.putExtra("key_show_ad", showAd)
            return intent
        }

        fun newIntent(
            context: Context,
            theme: Theme,
            source: String?,
            position: Int,
            showAd: Boolean,
            forVip: Boolean
        ): Intent {
            val intent = Intent(context, ThemeContentActivity::class.java)
            intent.putExtra("key_theme", theme)
            intent.putExtra("key_source", source)
            intent.putExtra("key_postion", position)
            intent.putExtra("key_show_ad", showAd)
            intent.putExtra("key_for_vip", forVip)
            return intent
        }

        fun newIntent(
            context: Context,
            theme: Theme,
            source: String?,
            categoryName: String?,
            position: Int,
            showAd: Boolean,
            forVip: Boolean
        ): Intent {
            val intent = Intent(context, ThemeContentActivity::class.java)
            intent.putExtra("key_theme", theme)
            intent.putExtra("key_source", source)
            intent.putExtra("key_category_name", categoryName)
            intent.putExtra("key_postion", position)
            intent.putExtra("key_show_ad", showAd)
            intent.putExtra("key_for_vip", forVip)
            return intent
        }

        /**
         * Writes the push id under "key_push" and sets no category, position or ad flag.
         */
        fun newIntent(context: Context, item: Item, source: String?, pushId: Int): Intent {
            val intent = Intent(context, ThemeContentActivity::class.java)
            intent.putExtra("key_item", item)
            intent.putExtra("key_source", source)
            intent.putExtra("key_push", pushId)
            return intent
        }
        fun newIntent(
            context: Context,
            theme: Theme, designer: Designer?, source: String?, position: Int,
            showAd: Boolean, forVip: Boolean
        ): Intent {
            val intent = Intent(context, ThemeContentActivity::class.java)
            intent.putExtra("key_theme", theme)
            intent.putExtra("key_designer", designer)
            intent.putExtra("key_source", source)
            intent.putExtra("key_postion", position)
            intent.putExtra("key_show_ad", showAd)
            intent.putExtra("key_for_vip", forVip)
            return intent
        }

        /**
         * Carries no Theme or Item, only a key and a package name, along with the source and
         * flags.
         */
        fun newIntent(context: Context, source: String?, showAd: Boolean,
                      key: String?, packageName: String?, forVip: Boolean): Intent {
            val intent = Intent(context, ThemeContentActivity::class.java)
            intent.putExtra("key", key)
            intent.putExtra("package_name", packageName)
            intent.putExtra("key_source", source)
            intent.putExtra("key_show_ad", showAd)
            intent.putExtra("key_for_vip", forVip)
            return intent
        }

        /**
         * Uses the category name, position and preview hint instead of the ad and VIP flags.
         */
        fun newIntent(
            context: Context,
            item: Item,
            source: String?,
            categoryName: String?,
            position: Int,
            previewHint: String?
        ): Intent {
            val intent = Intent(context, ThemeContentActivity::class.java)
            intent.putExtra("key_item", item)
            intent.putExtra("key_source", source)
            intent.putExtra("key_category_name", categoryName)
            intent.putExtra("key_postion", position)
            intent.putExtra("key_preview_hint", previewHint)
            return intent
        }
    }

    /**
     * Declared as an inner class so it can reach the activity's viewModel. The isActivityDestroyed
     * check drops broadcasts that arrive after the activity has been destroyed.
     */
    inner class DownloadPackThemeReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (isActivityDestroyed()) {
                return
            }
            viewModel.handleDownloadingProgress(intent)
        }
    }
}
