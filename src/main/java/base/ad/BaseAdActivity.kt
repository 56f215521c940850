/*
 * Shows an embedded native ad in an activity and releases it when the activity is destroyed.
 * onResume shows it in adLayout when autoShowAd is set, keeps the handle that show returns, and
 * onDestroy passes that handle to destroyAdView before the activity's own teardown.
 */
package base.ad

import android.app.Activity
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import base.BindingActivity
import com.kk.adpack.cache.Destroyable
import com.kk.adpack.show.ShowParams
import com.bralerix.plugin.ad.EmbeddedAd
import com.bralerix.plugin.ad.destroyAdView

abstract class BaseAdActivity<Bind : ViewBinding> : BindingActivity<Bind>() {

    /**
     * Handle from the latest show call, kept so the ad can be released later.
     */
    private var destroyable: Destroyable? = null

    /**
     * 是否需要强制刷新, 以获取最新的广告
     */
    open val forceRefreshAd = false

    /**
     * 是否根据 onResume 自动展示广告
     */
    open val autoShowAd: Boolean = true

    /**
     * Null means the activity has nowhere to show an ad, and showNativeAd does nothing.
     */
    abstract val adLayout: ViewGroup?

    abstract val nativeAd: EmbeddedAd?

    private fun onAdDestroy() {
        destroyAdView(adLayout, destroyable)
        // Cleared so a released handle is not used again.
        destroyable = null
    }

    override fun onDestroy() {
        onAdDestroy()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so the ad may be shown again each time the activity returns.
        if (autoShowAd) showNativeAd(this, forceRefreshAd)
    }

    open fun showNativeAd(activity: Activity? = null, forceUpdate: Boolean = false) {
        val adContainer = adLayout ?: return
        val params = ShowParams.createForceUpdate(forceUpdate)
        // A null ad or a null result leaves the previous handle as it was.
        nativeAd?.show(adContainer, activity, params)?.apply {
            destroyable = this
        }
    }
}
