/*
 * Points DatasetRemoteDataSource at a loopback port that was opened and closed at once, so nothing
 * listens there and the connection fails. It then asks HomeWallpaperViewModel for the home
 * categories and polls the main looper until the view model reports an error or ten seconds pass.
 */
package com.bralerix.ui.main.wallpaper2

import android.os.Looper
import com.bralerix.data.source.remote.DatasetRemoteDataSource
import com.bralerix.ui.common.ViewDataState
import java.net.ServerSocket
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** With no content server answering and nothing cached, the Wallpaper tab ends in its error state. */
@RunWith(RobolectricTestRunner::class)
class WallpaperTabNoServerTest {

    @Test
    fun noServerGivesTheErrorState() {
        // ServerSocket(0) takes a free port and use closes it right away, so the port number is
        // known but nothing accepts on it.
        val closedPort = ServerSocket(0).use { it.localPort }
        DatasetRemoteDataSource.baseUrl = "http://127.0.0.1:$closedPort/"
        val vm = HomeWallpaperViewModel()
        vm.fetchWallpaperHomeCategories()
        val end = System.currentTimeMillis() + 10_000
        while (vm.dataState.value?.status != ViewDataState.STATUS_ERROR && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        assertEquals(ViewDataState.STATUS_ERROR, vm.dataState.value?.status)
        // A failed load leaves the categories unset rather than empty.
        assertNull(vm.categories.value)
    }
}
