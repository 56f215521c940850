/*
 * Checks the subscription gate through Billing, its billing repository and SubscribeActivity, with
 * products and purchases supplied by StandInStore. The first test waits for billing to start with
 * no subscription, registers the monthly plan, opens the screen and presses continue. That press
 * shows a not-available toast and leaves the gate closed. Subscribe.isSubscribed turns true only
 * after a purchase is added and Subscribe.refreshSubscribeState runs. The second test checks that
 * the plan rows and the buttons sit within the window and measure at least 40 dp each way.
 */
package com.kk.subscribe

import android.os.Looper
import android.widget.Toast
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.StandInStore
import com.kk.subscribe.sdk.Billing
import com.kk.subscribe.sdk.BillingDataSource
import com.kk.subscribe.ui.Subscribe
import com.kk.subscribe.ui.SubscribeActivity
import com.bralerix.plugin.R
import com.bralerix.plugin.track.TrackSpec
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SubscriptionGateTest {

    /**
     * Polls the condition for up to 30 seconds, idling the main looper and sleeping 5 ms between
     * checks, then idles once more; past the deadline it returns anyway and leaves the next
     * assertion to fail.
     */
    private fun idleUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Empties StandInStore after each test, so products and purchases added here do not reach the
     * next one.
     */
    @After
    fun clearStore() = StandInStore.clear()

    @Test
    fun gateStaysClosedUntilPlayReportsAPurchase() {
        val app = RuntimeEnvironment.getApplication()
        // Billing must have started and settled on NoSubscription before the gate is checked.
        idleUntil { Billing.hasInitial && Billing.billingRepository.billingState.value == BillingDataSource.BillingState.NoSubscription }
        assertFalse(Subscribe.isSubscribed())

        // Play knows the monthly plan; the screen shows its price, and buying it answers "billing
        // unavailable": nothing unlocks.
        StandInStore.addProduct(
            SkuDetails("""{"productId":"app_full_sub_monthly","type":"subs","price":"$2.99","price_amount_micros":2990000,"price_currency_code":"USD"}""")
        )
        // Asks the repository to fetch details for the plan; the wait below ends once they can be
        // read.
        Billing.billingRepository.addSkus(listOf("app_full_sub_monthly"), "subs")
        idleUntil { Billing.billingRepository.getSkuDetailsForValue("app_full_sub_monthly") != null }
        val intent = SubscribeActivity.newIntent(app, TrackSpec(pageName = "test"), 0)
        val activity = Robolectric.buildActivity(SubscribeActivity::class.java, intent).setup().get()
        // The three plan rows must be bound before they are read.
        idleUntil { activity.binding.recyclerItems.adapter?.itemCount == 3 }
        assertEquals(3, activity.binding.recyclerItems.adapter?.itemCount)
        // The monthly plan is the one selected by default.
        assertEquals("app_full_sub_monthly", activity.selectedPlan?.sku)
        val monthlyRow = activity.binding.recyclerItems.layoutManager!!.findViewByPosition(1)!!
        // Row 1 shows the price string from the product JSON.
        assertEquals("$2.99", monthlyRow.findViewById<android.widget.TextView>(R.id.tvDesc)!!.text.toString())
        activity.binding.continueLayout.performClick()
        idleUntil { ShadowToast.getLatestToast() != null }
        // Buying here is answered with the not-available message.
        assertEquals(app.getString(R.string.subscribe_not_available), ShadowToast.getTextOfLatestToast())
        assertFalse(Subscribe.isSubscribed())
        // The screen stays open after the failed purchase.
        assertFalse(activity.isFinishing)

        // Only a purchase Play reports opens the gate.
        StandInStore.addPurchase(
            "subs",
            Purchase("""{"productId":"app_full_sub_monthly","purchaseState":0,"purchaseToken":"t1"}""", "")
        )
        // The added purchase is picked up by refreshing the subscription state.
        Subscribe.refreshSubscribeState()
        idleUntil { Subscribe.isSubscribed() }
        assertTrue(Subscribe.isSubscribed())
    }

    @Test
    fun plansContinueAndCloseAreOnTheScreenAndFingerSized() {
        val intent = SubscribeActivity.newIntent(RuntimeEnvironment.getApplication(), TrackSpec(pageName = "test"), 0)
        val activity = Robolectric.buildActivity(SubscribeActivity::class.java, intent).setup().get()
        idleUntil { activity.binding.recyclerItems.layoutManager?.findViewByPosition(2) != null }
        val rows = (0..2).map { activity.binding.recyclerItems.layoutManager!!.findViewByPosition(it)!! }
        // 40 dp in pixels; at density 2.0 this is 80 pixels.
        val minSize = 40 * activity.resources.displayMetrics.density
        for (view in rows + activity.binding.continueLayout + activity.binding.closeIV) {
            val at = IntArray(2).also { view.getLocationOnScreen(it) }
            // The bottom edge, at[1] plus height, must not pass the window height, and both width
            // and height must reach minSize; the top edge is not checked.
            assertTrue(at[1] + view.height <= activity.window.decorView.height && view.height >= minSize && view.width >= minSize)
        }
    }
}
