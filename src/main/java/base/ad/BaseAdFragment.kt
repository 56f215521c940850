/*
 * Fragment version of the embedded-ad base: the ad is shown once the view is created and released
 * in onDestroyView, which ties its life to the view rather than to the fragment. It also registers
 * an optional activity-result launcher in onCreate, which a subclass supplies by overriding
 * registerResultLauncher.
 */
package base.ad

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.viewbinding.ViewBinding
import base.BindingFragment
import com.kk.adpack.cache.Destroyable
import com.kk.adpack.show.ShowParams
import com.bralerix.plugin.ad.EmbeddedAd
import com.bralerix.plugin.ad.destroyAdView

abstract class BaseAdFragment<Bind : ViewBinding> : BindingFragment<Bind>() {

    /**
     * Handle returned by the latest show, released with the view.
     */
    private var destroyable: Destroyable? = null

    /**
     * 是否需要强制刷新, 以获取最新的广告
     */
    open val forceRefreshAd = false

    /**
     * 是否根据 onViewCreated 自动展示广告
     */
    open val autoShowAd: Boolean = true

    abstract val adLayout: ViewGroup?

    abstract val nativeAd: EmbeddedAd?

    var requestLauncher: ActivityResultLauncher<Intent>? = null

    private fun onAdDestroy() {
        destroyAdView(adLayout, destroyable)
        destroyable = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate, before the fragment is started, which is where a result launcher
        // has to be registered.
        requestLauncher = registerResultLauncher()
    }

    /**
     * Default of null means requestLauncher stays null unless a subclass returns a launcher.
     */
    open fun registerResultLauncher(): ActivityResultLauncher<Intent>? {
        return null
    }

    override fun onDestroyView() {
        // The ad is released with the view, since adLayout belongs to that view.
        onAdDestroy()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireActivity is safe here because the fragment is attached once its view exists.
        if (autoShowAd) showNativeAd(requireActivity(), forceRefreshAd)
    }

    open fun showNativeAd(activity: Activity? = null, forceUpdate: Boolean = false) {
        val adContainer = adLayout ?: return
        val params = ShowParams.createForceUpdate(forceUpdate)
        nativeAd?.show(adContainer, activity, params)?.apply {
            destroyable = this
        }
    }

}
