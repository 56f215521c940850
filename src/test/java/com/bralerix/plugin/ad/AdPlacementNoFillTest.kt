/*
 * Checks ad placements where every source that is asked answers no fill: a native placement shown
 * by a screen, and a rewarded placement. It also checks how AutoClearedAdListener hands a listener
 * to a scene. startAds registers the ad sources and runs initAdConfig in a coroutine on the main
 * dispatcher. Because Robolectric's main dispatcher runs on the main looper, the looper is pumped
 * until that job completes. Each test that adds a listener to a shared placement removes it again
 * at the end.
 */
package com.bralerix.plugin.ad

import android.os.Looper
import base.ad.BaseAdActivity
import com.bralerix.plugin.ad.keyboard.KeyboardDetailNativeAd
import com.bralerix.plugin.ad.keyboard.KeyboardRewardAd
import com.bralerix.plugin.databinding.NativeAdItemBinding
import com.kk.adpack.AdPack
import com.kk.adpack.cache.EmbeddedAd
import com.kk.adpack.listener.AdListener
import com.kk.adpack.listener.AutoClearedAdListener
import com.kk.adpack.scene.AdScene
import java.lang.reflect.Proxy
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AdPlacementNoFillTest {

    /** A screen with a native placement, shown by the first commit's BaseAdActivity on resume. */
    class HostActivity : BaseAdActivity<NativeAdItemBinding>() {
        /**
         * Read through a getter, so binding is looked up on each access rather than when the
         * object is built.
         */
        override val adLayout get() = binding.adContainer
        override val nativeAd = KeyboardDetailNativeAd
        override fun getViewBinding() = NativeAdItemBinding.inflate(layoutInflater)
    }

    @OptIn(DelicateCoroutinesApi::class)
    private fun startAds() {
        val context = RuntimeEnvironment.getApplication()
        AdManager.initAdSources()
        // On Robolectric the main dispatcher only moves when the main looper is idled, so the loop
        // below drives the job.
        val job = GlobalScope.launch(Dispatchers.Main) { AdManager.initAdConfig(context) }
        val end = System.currentTimeMillis() + 30_000
        // Gives up after 30 seconds; an unfinished config then shows up as the hasOid assertion
        // failing.
        while (!job.isCompleted && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
    }

    @Test
    fun screenAsksForItsAdAndGoesOnWithNoFill() {
        startAds()
        assertTrue("scenes parsed from ad_config", AdPack.hasOid(KeyboardDetailNativeAd.oid))

        val errors = ArrayList<String>()
        val listener = object : AdListener {
            override fun onAdLoadError(oid: String, errorMsg: String) {
                errors.add(errorMsg)
            }
        }
        // The listener is added before the activity starts, so it hears the load that the screen
        // starts on resume.
        KeyboardDetailNativeAd.addAdListener(listener)
        // setup takes the activity through create, start and resume.
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        // Exactly one error is heard, and the screen stays open with an empty container.
        assertEquals(1, errors.size)
        assertTrue(errors[0], errors[0].contains("No fill"))
        assertEquals(0, activity.binding.adContainer.childCount)
        assertFalse(KeyboardDetailNativeAd.isLoaded())
        assertFalse(activity.isFinishing)
        // Removed so later tests using the same placement object don't call this listener.
        KeyboardDetailNativeAd.removeAdListener(listener)
    }

    @Test
    fun rewardedUnlockFallsThroughBothSourcesAndGrantsNothing() {
        startAds()
        val activity = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        val errors = ArrayList<String>()
        val listener = object : EventRewardAdListener() {
            override fun onAdLoadError(oid: String, errorMsg: String) {
                errors.add(errorMsg)
            }
        }
        KeyboardRewardAd.addAdListener(listener)
        // true means the request was started; its failures arrive when the looper is idled.
        assertTrue(KeyboardRewardAd.loadAd(activity))
        shadowOf(Looper.getMainLooper()).idle()

        // MAX (first level) and then AdMob (second level) both answer no fill; one error reaches the screen.
        assertEquals(listOf("AdMob code: 3, message: No fill."), errors)
        // Nothing loaded, so nothing can be shown and rewardEarned stays false.
        assertFalse(KeyboardRewardAd.showAd(activity))
        assertFalse(listener.rewardEarned)
        KeyboardRewardAd.removeAdListener(listener)
    }

    @Test
    fun aWrappedListenerHearsAnAdLoadedForItsWaitingContainer() {
        val added = ArrayList<AdListener>()
        // A dynamic AdScene whose every method records its first argument as an AdListener and
        // returns null.
        val scene = Proxy.newProxyInstance(AdScene::class.java.classLoader, arrayOf(AdScene::class.java)) { _, _, args ->
            added.add(args[0] as AdListener)
            null
        } as AdScene
        var heard = 0
        AutoClearedAdListener.add(scene, object : AdListener {
            override fun onEmbeddedRealTimeLoaded(ad: EmbeddedAd?) {
                heard++
            }
        })

        // single asserts that exactly one listener was handed to the scene; calling it must reach
        // the wrapped listener once.
        added.single().onEmbeddedRealTimeLoaded(null)
        assertEquals(1, heard)
    }
}
