package com.bralerix.ui.main.wallpaper2

import android.os.Looper
import com.bralerix.data.source.remote.DatasetRemoteDataSource
import com.bralerix.ui.common.ViewDataState
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The Wallpaper tab's categories, fetched from a content server on this machine (the base-URL setting). */
@RunWith(RobolectricTestRunner::class)
class HomeWallpaperCategoriesTest {

    @Test
    fun listsTheServersWallpaperSectionsAsTabs() {
        var asked = ""
        val http = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        http.createContext("/api/v1/wallpaper/page") { ex ->
            asked = ex.requestURI.query
            val json = """{"errCode":"0","success":true,"data":{"key":"wallpaper_main","title":"","sections":[
                {"layout":1,"grid":2,"type":1,"title":"Cute","key":"cute","items":[]},
                {"layout":1,"grid":2,"type":1,"title":"no key","key":"","items":[]},
                {"layout":1,"grid":2,"type":1,"title":"Nature","key":"nature","items":[]}]}}""".toByteArray()
            ex.responseHeaders.add("Content-Type", "application/json")
            ex.sendResponseHeaders(200, json.size.toLong())
            ex.responseBody.use { it.write(json) }
        }
        http.start()
        try {
            DatasetRemoteDataSource.baseUrl = "http://127.0.0.1:${http.address.port}/"
            val vm = HomeWallpaperViewModel()
            vm.fetchWallpaperHomeCategories()
            val end = System.currentTimeMillis() + 10_000
            while (vm.dataState.value?.status != ViewDataState.STATUS_COMPLETE && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }

            assertEquals(ViewDataState.COMPLETE, vm.dataState.value)
            assertEquals(listOf("cute" to "Cute", "nature" to "Nature"), vm.categories.value?.map { it.key to it.title })
            assertEquals("dataset=wallpaper_main", asked)
        } finally {
            http.stop(0)
        }
    }
}
