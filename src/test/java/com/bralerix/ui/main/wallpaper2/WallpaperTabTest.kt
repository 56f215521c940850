/*
 * One server in the companion object is shared by both tests: it is built and started with the
 * companion, sets DatasetRemoteDataSource's base URL, and records every request's path and query
 * in queries. Each test creates a view model, starts a load, waits with waitFor until it settles,
 * then checks both what the view model holds and which query reached the server.
 */
package com.bralerix.ui.main.wallpaper2

import android.os.Looper
import com.bralerix.data.model.WallpaperItem
import com.bralerix.data.model.wallpaper.Wallpaper
import com.bralerix.data.source.remote.DatasetRemoteDataSource
import com.bralerix.ui.common.ViewDataState
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The Wallpaper tab's data, from a content server on this machine (the base-URL setting). */
@RunWith(RobolectricTestRunner::class)
class WallpaperTabTest {

    companion object {
        /**
         * Handler threads append here while the test thread reads, so each append locks on the
         * list itself.
         */
        private val queries = mutableListOf<String>()
        /**
         * Built in the companion initializer, so it starts once for the class; no test here stops
         * it.
         */
        private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/api/v1/wallpaper/page") { reply(it, """[
                {"layout":1,"grid":2,"type":1,"title":"Cute","key":"cute","items":[]},
                {"layout":1,"grid":2,"type":1,"title":"Nature","key":"nature","items":[]}]""") }
            createContext("/api/v1/wallpaper/section") { reply(it, """[{"layout":1,"grid":3,"type":1,"title":"Cute","key":"cute","items":[
                {"title":"Cat","type":1,"thumbUrl":"http://127.0.0.1:1/cat.jpg","key":"cat"},
                {"title":"no key","type":1,"thumbUrl":"","key":""},
                {"title":"Dog","type":1,"thumbUrl":"http://127.0.0.1:1/dog.jpg","key":"dog"}]}]""") }
            start()
            // Set inside apply right after start, so the URL is in place before any test can use
            // the server.
            DatasetRemoteDataSource.baseUrl = "http://127.0.0.1:${address.port}/"
        }

        private fun reply(ex: HttpExchange, sections: String) {
            // Stored as path, "?", query, the same form as the strings asserted; a request with no
            // query would be stored ending in "?null", because Kotlin turns a null into "null" in
            // string concatenation.
            synchronized(queries) { queries.add(ex.requestURI.path + "?" + ex.requestURI.query) }
            val json = """{"errCode":"0","success":true,"data":{"offset":0,"sections":$sections}}""".toByteArray()
            ex.responseHeaders.add("Content-Type", "application/json")
            ex.sendResponseHeaders(200, json.size.toLong())
            ex.responseBody.use { it.write(json) }
        }

        /**
         * Idles the main looper every 20 ms until done holds or ten seconds pass; it never fails
         * on its own, so a timeout shows up in the assertion that follows.
         */
        private fun waitFor(done: () -> Boolean) {
            val end = System.currentTimeMillis() + 10_000
            while (!done() && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }
        }
    }

    @Test
    fun listsTheServersWallpaperSectionsAndTheDiyCategoryAsTabs() {
        // Reading server makes sure the companion is set up, so the server is running and the base
        // URL is set before the view model makes a request.
        server.address
        val vm = HomeWallpaperViewModel()
        vm.fetchWallpaperHomeCategories()
        waitFor { vm.dataState.value?.status == ViewDataState.STATUS_COMPLETE }

        // The DIY (puzzle) category goes third.
        assertEquals(listOf("cute" to "Cute", "nature" to "Nature", "puzzle_wallpaper" to "DIY"), vm.categories.value?.map { it.key to it.title })
        // Shows that the home categories come from the page endpoint with the
        // dataset=wallpaper_main parameter.
        assertEquals(true, queries.contains("/api/v1/wallpaper/page?dataset=wallpaper_main"))
    }

    @Test
    fun theFirstTabListsTheBuiltInWallpaperThenTheCategorysWallpapers() {
        server.address
        val vm = WallpaperListViewModel()
        // Attached as the primary list page, the case in which the built-in wallpaper leads the
        // list.
        vm.attach("cute", "", isPrimaryListPage = true)
        waitFor { vm.items.value != null }

        val keys = vm.items.value!!.filterIsInstance<WallpaperItem>().map { it.wallpaper.key }
        assertEquals(listOf(Wallpaper.INTERNAL_KEY, "cat", "dog"), keys)
        // The first section page is asked for at offset 0 with a page size of 20.
        assertEquals(true, queries.contains("/api/v1/wallpaper/section?key=cute&offset=0&pageSize=20"))
        // Loading must be switched off once the items have arrived.
        assertEquals(false, vm.loading.value)
    }
}
