/*
 * Defines the view contract for the theme detail screen as an abstract ViewBinding. Callers drive
 * loading, error, download, progress, unlock and apply states through it, and the companion
 * factory supplies the concrete implementation.
 */
package com.bralerix.ui.themes.detail

import android.app.Activity
import android.widget.ImageView
import androidx.viewbinding.ViewBinding
import com.kika.kikaguide.moduleBussiness.theme.model.Theme

abstract class ThemeDetailViewBinding : ViewBinding {
    abstract fun setThemeView(theme: Theme)
    abstract fun setApkThemeView()
    abstract fun showNativeAdView()
    abstract fun showDownloadView()
    abstract fun showUnlockView()
    abstract fun showApplyView()
    abstract fun showDownloadFailedView()
    abstract fun showDataError(retryAction: () -> Unit)
    abstract fun showDataLoading(loading: Boolean)
    abstract fun initActionView(action: () -> Unit)
    /**
     * attachView and onDetached default to no-ops, so implementations override them only when they
     * need the hooks.
     */
    open fun attachView() {}
    abstract fun showProgressView()
    abstract fun hideProgressView()
    abstract fun updateProgressView(progress: Int)
    abstract fun completeProgressView()
    open fun onDetached() {}
    abstract fun initProgressView()

    /**
     * Exposed so callers can attach their own close handling.
     */
    abstract val closeBtn: ImageView

    companion object {
        /**
         * Always returns a ThemeDetailViewImpl built from the given activity.
         */
        fun createThemeDetailBinding(activity: Activity): ThemeDetailViewBinding {
            return ThemeDetailViewImpl(activity)
        }
    }
}
