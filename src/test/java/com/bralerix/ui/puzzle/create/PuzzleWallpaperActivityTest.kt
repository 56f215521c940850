/*
 * Builds a one-slot template from PNG files written to the app's files directory, opens
 * PuzzleWallpaperActivity with it and waits until its maker view holds both layers. The subscriber
 * test records a purchase in StandInStore, refreshes the subscription state, fills the slot
 * through the picker and crop results, saves, and decodes the made image. The other test refreshes
 * to no subscription and checks that saving shows the unlock sheet and writes nothing. Billing and
 * subscription state live in shared objects, so the tests run in name order and StandInStore is
 * cleared after each one.
 */
package com.bralerix.ui.puzzle.create

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.view.MotionEvent
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.StandInStore
import com.bralerix.plugin.track.TrackSpec
import com.bralerix.ui.maker.PhotoMakerView
import com.bralerix.ui.maker.data.InsStoryTemplate
import com.bralerix.ui.maker.data.InsStoryTemplateLayer
import com.bralerix.ui.puzzle.result.PuzzleWallpaperResultActivity
import com.bralerix.ui.unlock.UnlockBottomSheetFragment
import com.kk.subscribe.sdk.Billing
import com.kk.subscribe.sdk.BillingDataSource
import com.kk.subscribe.ui.Subscribe
import java.io.File
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.FixMethodOrder
import org.junit.runners.MethodSorters
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** The puzzle editor: a template from files on this machine, a photo put into its slot, saved. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
class PuzzleWallpaperActivityTest {

    private val app = RuntimeEnvironment.getApplication()

    /**
     * Writes a solid 60 by 100 PNG under the given name and returns its path; the same name
     * overwrites the earlier file.
     */
    private fun image(name: String, color: Int): String {
        val file = File(app.filesDir, name)
        file.outputStream().use {
            Bitmap.createBitmap(60, 100, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }
                .compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        return file.path
    }

    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    private fun openEditor(): PuzzleWallpaperActivity {
        val template = InsStoryTemplate(
            "heart", "Heart", null, image("frame.png", Color.RED),
            listOf(InsStoryTemplateLayer(1, image("slot.png", Color.GRAY), 0.25f, 0.25f, 0.75f, 0.75f))
        )
        val intent = PuzzleWallpaperActivity.newIntent(app, template, TrackSpec(pageName = "wallpaper_page"))
        val activity = Robolectric.buildActivity(PuzzleWallpaperActivity::class.java, intent).setup().get()
        // Two layers are the template picture and the slot; the extra second of looper time then
        // lets delayed work posted during setup run before the test touches the view.
        idleUntil { activity.binding.makerView.getLayersCount() == 2 }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        return activity
    }

    /**
     * Clears the recorded purchases so each test starts from a store with none.
     */
    @After
    fun clearStore() = StandInStore.clear()

    @Test
    fun subscriberPutsAPhotoInTheSlotAndGetsTheMadeWallpaper() {
        // Waits until billing has started and reports no subscription, so the change after the
        // purchase below is the one the test observes.
        idleUntil { Billing.hasInitial && Billing.billingRepository.billingState.value == BillingDataSource.BillingState.NoSubscription }
        StandInStore.addPurchase("subs", Purchase("""{"productId":"app_full_sub_monthly","purchaseState":0,"purchaseToken":"t1"}""", ""))
        Subscribe.refreshSubscribeState()
        idleUntil { Subscribe.isSubscribed() }
        val activity = openEditor()
        val shadow = shadowOf(activity)

        // A tap on the slot asks the system for a picture, then crops it.
        val maker = activity.binding.makerView
        // The center of the view, inside the slot's bounds, so the tap lands on the slot layer.
        val (x, y) = maker.width / 2f to maker.height / 2f
        maker.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0))
        // The finger lifts 50 ms after touching down at the same point, so it counts as a short
        // tap.
        maker.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, x, y, 0))
        val pick = shadow.nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        val photo = Uri.fromFile(File(image("photo.png", Color.BLUE)))
        // The same blue file answers both the picker and the crop, so the slot ends up holding a
        // solid blue picture.
        shadow.receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(photo))
        val crop = shadow.nextStartedActivityForResult
        shadow.receiveResult(crop.intent, Activity.RESULT_OK, Intent().setData(photo))
        // The new photo counts as placed once the selected layer no longer skips drawing.
        idleUntil { activity.binding.makerView.getSelectedLayer()?.ignoreDraw == false }

        activity.binding.tvSave.performClick()
        // Saving starts the result screen and finishes the editor, so finishing marks the end of
        // the save.
        idleUntil { activity.isFinishing }
        val result = shadow.nextStartedActivity
        assertEquals(PuzzleWallpaperResultActivity::class.java.name, result.component?.className)
        val made = BitmapFactory.decodeFile(result.getParcelableExtra<Uri>("key_make_result_uri")!!.path)
        // The center lies inside the slot, which now holds the blue photo.
        assertEquals(Color.BLUE, made.getPixel(made.width / 2, made.height / 2))
        // The template picture shows round the slot (the made image keeps the editor's shape).
        assertTrue((0 until made.height).any { made.getPixel(made.width / 2, it) == Color.RED })
    }

    @Test
    fun withoutSubscriptionSavingAsksForTheUnlockFirst() {
        // Play reports no purchase (also after the other test of this class subscribed).
        idleUntil { Billing.hasInitial }
        // The store was cleared after the other test, so this refresh finds no purchase and must
        // turn the subscription off.
        Subscribe.refreshSubscribeState()
        idleUntil { !Subscribe.isSubscribed() }
        val activity = openEditor()
        activity.binding.tvSave.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(activity.supportFragmentManager.fragments.any { it is UnlockBottomSheetFragment })
        assertFalse(activity.isFinishing)
        // listFiles returns null when the folder does not exist, so the safe call covers both a
        // missing folder and an empty one.
        assertNull(File(app.filesDir, "puzzle_wallpaper").listFiles()?.firstOrNull())
    }
}
