/*
 * Bridges a load to a later show. start stores the show params and listener, then loads the scene
 * with this object as its listener. onAdLoaded then shows into the container. Weak references keep
 * a pending load from holding the activity or the container.
 */
package com.kk.adpack.show

import android.app.Activity
import android.view.ViewGroup
import com.kk.adpack.AdPack
import com.kk.adpack.listener.AdListener
import com.kk.adpack.load.LoadParams
import com.kk.adpack.util.hasFinishing
import java.lang.ref.WeakReference

/**
 * On a cache miss, loads the scene and shows the ad into the container once it is loaded, if the
 * container is still attached and the activity alive.
 */
class EmbeddedAdLoadShower(
    private val oid: String,
    activity: Activity,
    viewGroup: ViewGroup
) : AdListener {
    private val activityRef = WeakReference(activity)
    private val viewGroupRef = WeakReference(viewGroup)
    private var showParams: ShowParams? = null
    private var listener: AdListener? = null

    fun start(preload: Boolean, loadParams: LoadParams?, showParams: ShowParams?, listener: AdListener?) {
        // Without preload, or when the activity is already gone, nothing loads and onAdLoaded
        // never fires.
        if (!preload) return
        val activity = activityRef.get() ?: return
        this.showParams = showParams
        this.listener = listener
        AdPack.load(activity, oid, loadParams, this)
    }

    override fun onAdLoaded(oid: String) {
        val activity = activityRef.get()
        val viewGroup = viewGroupRef.get()
        if (activity == null || hasFinishing(activity) || viewGroup == null) return
        AdPack.show(viewGroup, oid, null, showParams, listener)
    }
}
