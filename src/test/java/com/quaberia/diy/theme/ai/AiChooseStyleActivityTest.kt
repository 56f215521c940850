/*
 * Drives the AI style screen from start to finish under Robolectric. It points AiRemoteDataSource
 * at a StandInServer, gives the active network the internet capability, and makes the user a
 * subscriber through StandInStore. It then taps the first style, starts generation from the unlock
 * sheet and applies the result. DiyAiHelper carries the generation state (generateItem and apply)
 * between the screen, the sheet and the test, so tearDown resets it and clears the store; the next
 * test then starts with no purchase and no item.
 */
package com.quaberia.diy.theme.ai

import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.StandInStore
import com.bralerix.data.ai.remote.AiRemoteDataSource
import com.bralerix.plugin.track.TrackSpec
import com.kk.subscribe.sdk.Billing
import com.kk.subscribe.ui.Subscribe
import com.quaberia.diy.theme.ai.dialog.AiUnlockDialogFragment
import com.quaberia.diy.theme.create.CreateThemeActivity
import com.quaberia.diy.theme.crop.ImageCropActivityTest
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowNetworkCapabilities
import standin.StandInServer

/** The AI background screen: the styles come from the AI server, the chosen one turns the picked picture into a background. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AiChooseStyleActivityTest {

    @After
    fun tearDown() {
        StandInStore.clear()
        DiyAiHelper.onReset()
    }

    @Test
    fun chosenStyleMakesTheAiBackground() {
        AiRemoteDataSource.serverUrl = StandInServer().url
        val app = RuntimeEnvironment.getApplication()
        // The active network gets the internet capability before the screen is built, so the
        // screen sees a connected device.
        val cm = app.getSystemService(ConnectivityManager::class.java)!!
        val internet = ShadowNetworkCapabilities.newInstance()
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, internet)
        // A subscriber unlocks the style without the rewarded ad.
        ImageCropActivityTest.waitFor { Billing.hasInitial }
        // A purchase in the subs list with purchaseState 0 is what makes isSubscribed true after
        // the refresh, as the next wait checks.
        StandInStore.addPurchase("subs", Purchase("""{"productId":"app_full_sub_monthly","purchaseState":0,"purchaseToken":"t1"}""", ""))
        Subscribe.refreshSubscribeState()
        ImageCropActivityTest.waitFor { Subscribe.isSubscribed() }

        CreateThemeActivity.newIntent(app, TrackSpec()) // opened from the creator, as in the app: the AI state starts empty
        val picked = ImageCropActivityTest.picture(app, 64, 64)
        val screen = Robolectric.buildActivity(AiChooseStyleActivity::class.java,
            AiChooseStyleActivity.newInstance(app, picked)).setup().get()
        val styles = screen.binding.rvStyle
        // The test waits for both a count and a bound view holder, because the list fills from the
        // server reply on another thread and the click needs position 0 laid out.
        ImageCropActivityTest.waitFor { styles.adapter!!.itemCount > 0 && styles.findViewHolderForAdapterPosition(0) != null }
        styles.findViewHolderForAdapterPosition(0)!!.itemView.performClick() // "anime"
        shadowOf(Looper.getMainLooper()).idle()

        // single() fails the test if the tap opened no unlock sheet, or more than one.
        val sheet = screen.supportFragmentManager.fragments.filterIsInstance<AiUnlockDialogFragment>().single()
        sheet.binding.btnUnlockAd.performClick()
        // Polls at most 200 times. Each round advances the main looper 500 ms and sleeps 100 ms of
        // real time so that network threads can progress. Status 2 ends the loop early, and the
        // assert below fails if it never came.
        for (i in 0 until 200) {
            if (DiyAiHelper.generateItem.value?.status == 2) break
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            Thread.sleep(100)
        }
        val made = DiyAiHelper.generateItem.value!!
        assertEquals(2, made.status)
        assertTrue(made.targetOnlineUrl!!.endsWith("/files/img/ai_anime.png")) // the server made it in the anime style
        // The file is decoded from the path of targetUri and its first pixel must be red, which
        // tells it apart from the blue picture that was picked.
        assertEquals(Color.RED, BitmapFactory.decodeFile(Uri.parse(made.targetUri).path).getPixel(0, 0))

        sheet.binding.btnApply.performClick() // the background tab takes it
        shadowOf(Looper.getMainLooper()).idle()
        // Applying finishes the screen and publishes a value on DiyAiHelper.apply.
        assertTrue(screen.isFinishing)
        assertNotNull(DiyAiHelper.apply.value)
    }
}
