package com.kk.adpack.scene

import android.app.Activity
import android.view.ViewGroup
import com.kk.adpack.cache.Ad
import com.kk.adpack.cache.EmbeddedAd
import com.kk.adpack.config.AdUnit
import com.kk.adpack.listener.AdListener
import com.kk.adpack.load.LoadParams
import com.kk.adpack.show.ShowParams

/**
 * 可以用于发布自定义接口的 [AdScene]，
 * 也可以用于构建可供调用、插入或修改的可用 Scene
 */
interface AdScene {

    /**
     * get scene oid
     */
    fun getOid(): String

    /**
     * get cache ads
     */
    fun getCacheAds(): List<Ad>

    /**
     * save ad cache
     */
    fun putCacheAds(ads: List<Ad>)

    /**
     * 刷新某一 ad 的 revenue
     */
    fun refreshAdRevenue(adUnit: AdUnit, revenue: Double)

    /**
     * verify whether ad cache exists
     */
    fun hasCache(source: String? = null): Boolean

    /**
     * verify whether there is enough cache available to display an ad
     */
    fun isFilled(): Boolean

    /**
     * verify whether the format of requested ad is fullscreen
     */
    fun isFullscreenFormat(): Boolean

    /**
     * verify whether any ad is loading
     */
    fun isLoading(source: String? = null): Boolean

    /**
     * 当前广告位是否支持 revenue 刷新
     */
    fun isSupportRevenueLoad(): Boolean

    /**
     * pop an ad from the cache queue
     */
    fun popAd(): Ad?

    /***************************** ad load *************************************/

    /**
     * load ad
     */
    fun load(activity: Activity, params: LoadParams?): Boolean

    /**
     * add a load listener
     */
    fun addAdListener(listener: AdListener)

    /**
     * Removes every registered entry equal to the listener, whether it was added as a normal or an
     * auto-cleared listener.
     */
    fun removeAdListener(listener: AdListener)

    /**
     * Entries already registered are not added twice. Duplicates inside the list itself pass
     * through only when no listener is registered yet.
     */
    fun addAdListeners(list: List<AdListener>)

    /**
     * get added listener
     */
    fun getAdListeners(): List<AdListener>

    /**
     * remove all added listeners
     */
    fun removeAdLoadListeners()

    /***************************** ad show *************************************/

    /**
     * 设置 show 相关参数并调用 source
     */
    fun show(activity: Activity, params: ShowParams?): AdUnit?

    /**
     * 设置 show 相关参数并调用 source
     */
    fun show(viewGroup: ViewGroup, params: ShowParams?): EmbeddedAd?

    /****************************** lifecycle *****************************************/

    /**
     * clear the scene and activity
     */
    fun clear()
}
