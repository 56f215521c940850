/*
 * Inflates the theme detail layout without a parent and switches its widgets' visibility for each
 * state the detail screen asks for: data loading, APK theme, remote theme, download, progress and
 * apply. Attaching shows the AdCoverManager cover and detaching hides it, so the two calls pair
 * up. During a download, showProgressView hides every button and shows the bars,
 * updateProgressView fills them in, and showDownloadView or showApplyView hides the bars again.
 */
package com.bralerix.ui.themes.detail

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.google.android.material.snackbar.Snackbar
import com.kika.kikaguide.moduleBussiness.theme.model.Theme
import com.kk.adpack.ext.util.AdCoverManager
import com.kk.subscribe.ui.Subscribe
import com.bralerix.ext.singleClickListener
import com.bralerix.plugin.R
import com.bralerix.plugin.ad.keyboard.KeyboardDetailNativeBannerAd
import com.bralerix.plugin.databinding.ThemeDetailActivityBinding
import com.bralerix.widget.gone
import com.bralerix.widget.show

class ThemeDetailViewImpl(private val activity: Activity): ThemeDetailViewBinding() {

    /**
     * No parent and attachToRoot false, so the caller places the root returned by getRoot.
     */
    private val binding = ThemeDetailActivityBinding.inflate(activity.layoutInflater, null, false)

    private val closeIcon = binding.closeIV

    override fun attachView() {
        super.attachView()
        AdCoverManager.showAdCovered()
    }

    override fun onDetached() {
        super.onDetached()
        AdCoverManager.hideAdCovered()
    }

    override fun getRoot(): View {
        return binding.root
    }

    override val closeBtn: ImageView
        get() = closeIcon

    /**
     * Fixed local icon and preview, with the app name as the title; only the action button stays
     * visible, the progress bars are hidden, the completed mark is shown and the loading bar is
     * hidden.
     */
    override fun setApkThemeView() {
        val context = binding.root.context ?: return
        binding.iconIV.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_notif))
        binding.promotionIV.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.keyboard_preview))

        binding.nameTV.text = context.getString(com.common.R.string.app_name)

        binding.descTV.gone()
        binding.tvDownload.gone()
        binding.tvSubscribeDownload.gone()
        binding.tvAction.show()

        hideProgressView()
        completeProgressView()
    }

    override fun setThemeView(theme: Theme) {
        // pushIcon "a.png" gives "a.png", an empty pushIcon falls back to theme.icon, and a null
        // pushIcon falls back to previewCompress.
        val iconUrl = theme.pushIcon?.let {
            if (it.isEmpty()) {
                theme.icon
            } else {
                it
            }
        } ?: theme.previewCompress

        Glide.with(binding.iconIV)
            .load(iconUrl)
            .into(binding.iconIV)

        // The placeholder drawable shows until the preview image arrives.
        Glide.with(binding.promotionIV)
            .load(theme.preview)
            .placeholder(R.drawable.promotion_theme_placeholder)
            .into(binding.promotionIV)

        binding.nameTV.text = theme.name

        binding.descTV.show()

    }

    override fun showDataLoading(isLoading: Boolean) {
        // GONE rather than INVISIBLE, so the bar takes no space when hidden.
        binding.loadingBar.visibility = if(isLoading) View.VISIBLE else View.GONE
    }

    override fun showDataError(retryAction: () -> Unit) {
        Toast.makeText(binding.root.context, R.string.connection_error_network, Toast.LENGTH_SHORT).show()
    }

    /**
     * An unlocked theme shows the same download buttons as the plain download state.
     */
    override fun showUnlockView() {
        showDownloadView()
    }

    override fun showDownloadView() {
        binding.tvAction.gone()
        // Exactly one of the two download buttons is shown, depending on subscription state at the
        // time of the call.
        if (Subscribe.isSubscribed()) {
            binding.tvSubscribeDownload.show()
        } else {
            binding.tvDownload.show()
        }
        hideProgressView()
    }

    /**
     * Leaves the download buttons as they are and shows the action button with the completed mark.
     */
    override fun showApplyView() {
        binding.descTV.gone()
        binding.tvAction.show()
        binding.ivDownloadComplete.show()
        hideProgressView()
    }

    override fun showNativeAdView() {
        KeyboardDetailNativeBannerAd.show(binding.adContainer, activity)
    }

    override fun showDownloadFailedView() {
        Snackbar.make(binding.root, R.string.download_failed, Snackbar.LENGTH_SHORT)
            .show()
    }

    /**
     * Hides every button and the completed mark, so nothing can be clicked while the download
     * runs.
     */
    override fun showProgressView() {
        binding.descTV.gone()
        binding.ivDownloadComplete.gone()
        binding.tvAction.gone()
        binding.tvDownload.gone()
        binding.tvSubscribeDownload.gone()
        binding.loadingBar.show()
        binding.pbDownloadPercent.show()
        binding.tvDownloadPercent.show()
    }

    /**
     * Only the bar and percentage label are hidden; loadingBar keeps its state.
     */
    override fun hideProgressView() {
        binding.pbDownloadPercent.gone()
        binding.tvDownloadPercent.gone()
    }

    override fun completeProgressView() {
        binding.ivDownloadComplete.show()
        binding.loadingBar.gone()
    }

    override fun updateProgressView(progress: Int) {
        binding.pbDownloadPercent.progress = progress
        // Progress 45 shows "45%"; the value is not clamped.
        binding.tvDownloadPercent.text = "$progress%"
    }

    override fun initProgressView() {
        binding.pbDownloadPercent.progress = 0
        binding.tvDownloadPercent.text = "0%"
        // Resets the values to zero and hides only the label; the bar's visibility is left
        // unchanged.
        binding.tvDownloadPercent.gone()
    }

    override fun initActionView(action: () -> Unit) {
        // Each button gets its own type (0, 1, 2), but ViewClickListener runs the same action for
        // every type.
        binding.tvAction.singleClickListener(ViewClickListener(0, action))
        binding.tvDownload.singleClickListener(ViewClickListener(1, action))
        binding.tvSubscribeDownload.singleClickListener(ViewClickListener(2, action))
    }
}
