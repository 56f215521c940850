/*
 * Walks the theme creator from picking a picture to a saved and applied theme, and checks that
 * leaving after a change asks first. setUp clears FileProvider's cached roots and points both
 * remote data sources at a port with nothing on it, so only the background tab's fixed tiles
 * appear. pickPicture drives the gallery tile, the picker result and the crop screen, and hands
 * each activity's result back to the creator by hand. The save and try-out screens are found
 * through the intents the creator and the save screen start.
 */
package com.quaberia.diy.theme.create

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.StandInStore
import com.bralerix.data.ai.remote.AiRemoteDataSource
import com.bralerix.data.source.remote.DatasetRemoteDataSource
import com.bralerix.keyboardtheme.ThemeManager
import com.bralerix.keyboardtheme.custom.CustomTheme
import com.bralerix.plugin.R
import com.bralerix.plugin.track.TrackSpec
import com.bralerix.ui.dialog.GeneralDialogFragment
import com.bralerix.ui.tryout.TryoutKeyboardActivity
import com.kk.subscribe.sdk.Billing
import com.kk.subscribe.ui.Subscribe
import com.quaberia.diy.theme.complete.DiyThemeCompleteActivity
import com.quaberia.diy.theme.complete.DiyUnlockSharedViewModel
import com.quaberia.diy.theme.crop.ImageCropActivity
import com.quaberia.diy.theme.crop.ImageCropActivityTest
import com.quaberia.diy.theme.res.bg.DiyBackgroundFragment
import java.io.File
import java.net.ServerSocket
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** The new creator: a picture picked in the background tab becomes a saved, listed and applied keyboard theme. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CreateThemeActivityTest {

    @Before
    fun setUp() {
        ImageCropActivityTest.clearFileProviderRoots()
        // Port 0 lets the system pick a free port, and use closes the socket at once, leaving that
        // number unbound.
        val closed = ServerSocket(0).use { it.localPort } // nothing listens: the resource lists stay empty
        DatasetRemoteDataSource.baseUrl = "http://127.0.0.1:$closed/"
        AiRemoteDataSource.serverUrl = "http://127.0.0.1:$closed"
    }

    /**
     * Clears the purchase added by the subscriber test, so other tests start unsubscribed.
     */
    @After
    fun tearDown() = StandInStore.clear()

    /**
     * Runs one second of main-looper time before a tap, so work that was posted with a delay has
     * already run.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    private fun openCreator(): CreateThemeActivity = Robolectric.buildActivity(CreateThemeActivity::class.java,
        CreateThemeActivity.newIntent(RuntimeEnvironment.getApplication(), TrackSpec(pageName = "test"))).setup().get()

    /** Taps the gallery tile, answers the picker with a picture and lets the crop screen crop it. */
    private fun pickPicture(creator: CreateThemeActivity) {
        val app = RuntimeEnvironment.getApplication()
        val bgTab = creator.supportFragmentManager.fragments.filterIsInstance<DiyBackgroundFragment>().first()
        val list = bgTab.requireView().findViewById<RecyclerView>(R.id.recyclerList)!!
        // Position 1 is the gallery tile, and waiting for its view holder means the list has been
        // laid out.
        ImageCropActivityTest.waitFor { list.findViewHolderForAdapterPosition(1) != null }
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick() // the gallery tile

        // The picker answers with a picture; the crop screen the code opens crops it.
        val pick = shadowOf(creator).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        // The picture goes back to the creator, which then starts the crop screen for a result;
        // that intent is read next.
        shadowOf(creator).receiveResult(pick.intent, Activity.RESULT_OK,
            Intent().setData(ImageCropActivityTest.picture(app, 400, 300)))
        val cropIntent = shadowOf(creator).nextStartedActivityForResult.intent
        val crop = Robolectric.buildActivity(ImageCropActivity::class.java, cropIntent).setup().get()
        ImageCropActivityTest.waitFor { crop.binding.cropView.drawable != null }
        idle()
        crop.binding.btnApply.performClick()
        ImageCropActivityTest.waitFor { crop.isFinishing }
        // The crop screen's own result is delivered to the creator as the answer to cropIntent,
        // and this is how the cropped picture reaches the creator.
        shadowOf(creator).receiveResult(cropIntent, Activity.RESULT_OK, shadowOf(crop).resultIntent)
    }

    @Test
    fun pickedPictureBecomesTheAppliedTheme() {
        val app = RuntimeEnvironment.getApplication()
        // A subscriber: the picked picture (unlocked by a rewarded ad otherwise) needs no unlock.
        ImageCropActivityTest.waitFor { Billing.hasInitial }
        StandInStore.addPurchase("subs", Purchase("""{"productId":"app_full_sub_monthly","purchaseState":0,"purchaseToken":"t1"}""", ""))
        Subscribe.refreshSubscribeState()
        ImageCropActivityTest.waitFor { Subscribe.isSubscribed() }

        val creator = openCreator()
        pickPicture(creator)

        val model = ViewModelProvider(creator)[CreateThemeViewModel::class.java]
        // adjustBitmapEvent gets a value once the creator has loaded the cropped picture, after
        // which isChangedResource reports a change.
        ImageCropActivityTest.waitFor { model.adjustBitmapEvent.value != null }
        assertTrue(model.isChangedResource())
        idle()
        creator.binding.tvSave.performClick()

        val save = Robolectric.buildActivity(DiyThemeCompleteActivity::class.java,
            shadowOf(creator).nextStartedActivity).setup().get()
        val unlock = ViewModelProvider(save)[DiyUnlockSharedViewModel::class.java]
        assertEquals(1, unlock.themeStateEvent.value!!.type) // nothing to unlock: save
        save.binding.btnAction.performClick()
        ImageCropActivityTest.waitFor { unlock.themeStateEvent.value!!.type == 2 }
        save.binding.btnAction.performClick() // apply

        val made = ThemeManager.getInstance().customThemes.single()
        assertTrue(File(made.customTheme2.backgroundImagePath).isFile)
        assertTrue(ThemeManager.getInstance().currentTheme is CustomTheme)
        assertEquals(made.name, ThemeManager.getInstance().currentTheme.name)
        // Applying starts TryoutKeyboardActivity, which is the save screen's next started
        // activity.
        val tryout = shadowOf(save).nextStartedActivity
        assertNotNull(tryout)
        assertEquals(TryoutKeyboardActivity::class.java.name, tryout.component!!.className)
    }

    @Test
    fun leavingAChangedThemeAsksFirst() {
        // An unchanged creator closes on the first back press, with no dialog.
        val untouched = openCreator()
        untouched.onBackPressedDispatcher.onBackPressed()
        assertTrue(untouched.isFinishing)

        val creator = openCreator()
        pickPicture(creator)
        ImageCropActivityTest.waitFor { ViewModelProvider(creator)[CreateThemeViewModel::class.java].isChangedResource() }
        creator.onBackPressedDispatcher.onBackPressed() // closes the preview the picture opened
        creator.onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        // The cast fails the test if the ExitDialog tag holds nothing or some other fragment.
        val ask = creator.supportFragmentManager.findFragmentByTag("ExitDialog") as GeneralDialogFragment
        assertFalse(creator.isFinishing)
        // tvNegative is the choice to leave, and the creator finishes only after it is tapped.
        ask.binding.tvNegative.performClick() // leave
        assertTrue(creator.isFinishing)
    }
}
