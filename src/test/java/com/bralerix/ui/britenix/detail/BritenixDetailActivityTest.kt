/*
 * Opens BritenixDetailActivity for the key "no-such-art" with DatasetRemoteDataSource pointed at
 * StandInServer and waits up to ten seconds for the status page's retry view. The unlock, download
 * and apply buttons and the progress bar's root must then all be GONE. The wait alternates looper
 * idles with 20 ms real sleeps so the load can post its failure back.
 */
package com.bralerix.ui.britenix.detail

import android.os.Looper
import android.view.View
import com.bralerix.data.source.remote.DatasetRemoteDataSource
import com.bralerix.plugin.R
import com.bralerix.ui.britenix.BritenixType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.StandInServer

@RunWith(RobolectricTestRunner::class)
class BritenixDetailActivityTest {

    @Test
    fun aPageThatFailedToLoadOffersNoUnlockAddApplyOrDownloadProgress() {
        // Set before the activity is built, since setup can already start the load.
        DatasetRemoteDataSource.baseUrl = StandInServer().url + "/"
        val intent = BritenixDetailActivity.newIntent(RuntimeEnvironment.getApplication(), "no-such-art", BritenixType.TEXT_ART.value, "test")
        val activity = Robolectric.buildActivity(BritenixDetailActivity::class.java, intent).setup().get()
        val retry = activity.findViewById<View>(R.id.status_page_retry)!!
        val end = System.currentTimeMillis() + 10_000
        while (!retry.isShown && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(retry.isShown)
        // progressBar is a binding of its own, so its root is the view whose visibility counts.
        val actions = activity.binding.run { listOf(btnUnlock, btnDownload, btnApply, progressBar.root) }
        assertEquals(listOf(View.GONE, View.GONE, View.GONE, View.GONE), actions.map { it.visibility })
    }
}
