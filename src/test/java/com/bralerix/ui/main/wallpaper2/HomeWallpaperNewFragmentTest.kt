/*
 * Drives the wallpaper home screen against a local HttpServer that serves two endpoints, then
 * reads the results back through the view tree. The fragment is added to a plain
 * AppCompatActivity. The main looper is idled while the background fetch runs, and the nested
 * WallpaperListFragment's RecyclerView is polled until it fills. A tap on its third row must start
 * the detail activity with the whole list. A shorter category list handed to the pager adapter
 * must then trim both tabs and pages.
 */
package com.bralerix.ui.main.wallpaper2

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.bralerix.data.model.wallpaper.Wallpaper
import com.bralerix.data.model.wallpaper.WallpaperCategory
import com.bralerix.data.source.remote.DatasetRemoteDataSource
import com.bralerix.plugin.R
import com.bralerix.ui.wallpaper.detail.WallpaperDetailNewActivity
import com.google.android.material.tabs.TabLayout
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The Wallpaper tab lists what a content server on this machine serves, and opens a wallpaper. */
@RunWith(RobolectricTestRunner::class)
class HomeWallpaperNewFragmentTest {

    @Test
    fun listsTheServedWallpapersAndOpensTheTappedOne() {
        // Port 0 lets the system pick a free port, which is read back from server.address when the
        // base URL is set; a backlog of 0 takes the system default.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            val pages = mapOf(
                "/api/v1/wallpaper/page" to """[{"layout":1,"grid":2,"type":1,"title":"Cute","key":"cute","items":[]},
                    {"layout":1,"grid":2,"type":1,"title":"Nature","key":"nature","items":[]}]""",
                "/api/v1/wallpaper/section" to """[{"layout":1,"grid":3,"type":1,"title":"Cute","key":"cute","items":[
                    {"title":"Cat","type":1,"thumbUrl":"","key":"cat"},{"title":"Dog","type":1,"thumbUrl":"","key":"dog"}]}]"""
            )
            // Every path gets a handler that answers with the same envelope; only the section
            // entries inside it differ.
            pages.forEach { (path, sections) ->
                createContext(path) { ex ->
                    // A later page (offset > 0) is empty, which ends paging.
                    val page = if (ex.requestURI.query.orEmpty().contains("offset=0") || path.endsWith("page")) sections else "[]"
                    // Each reply carries a data offset of -1, and the length passed to
                    // sendResponseHeaders is the byte count of this body.
                    val json = """{"errCode":"0","success":true,"data":{"offset":-1,"sections":$page}}""".toByteArray()
                    ex.sendResponseHeaders(200, json.size.toLong())
                    ex.responseBody.use { it.write(json) }
                }
            }
            start()
        }
        DatasetRemoteDataSource.baseUrl = "http://127.0.0.1:${server.address.port}/"
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, HomeWallpaperNewFragment.newInstance(), HomeWallpaperNewFragment.FRAGMENT_TAG_NAME).commitNow()

        // The chain yields null until the child WallpaperListFragment and its view exist, and the
        // polling loop treats that as zero items.
        fun list() = activity.supportFragmentManager.fragments.first().childFragmentManager.fragments
            .filterIsInstance<WallpaperListFragment>().firstOrNull()?.view?.findViewById<RecyclerView>(R.id.moreRV)
        val end = System.currentTimeMillis() + 30_000
        // Three items means the built-in wallpaper plus cat and dog. idleFor advances the main
        // looper clock by 100 ms, and the sleep gives background work real time, for up to 30
        // seconds in all.
        while ((list()?.adapter?.itemCount ?: 0) < 3 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        val tabs = activity.findViewById<TabLayout>(R.id.tabLayout)!!
        // The two served categories come first, followed by a third tab titled DIY.
        assertEquals(listOf("Cute", "Nature", "DIY"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.customView!!.findViewById<android.widget.TextView>(R.id.tabTitle)!!.text.toString() })

        // The first tab starts with the built-in wallpaper, then the category's.
        val rv = list()!!
        // Measure spec 0 is UNSPECIFIED. The explicit layout binds view holders, without which
        // findViewHolderForAdapterPosition returns null. Position 2 is "dog".
        rv.measure(0, 0); rv.layout(0, 0, 1080, 1920)
        rv.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(WallpaperDetailNewActivity::class.java.name, started.component?.className)
        val passed = started.getParcelableArrayListExtra<Wallpaper>("extra_wallpaper_list")!!.map { it.key }
        assertEquals(listOf(Wallpaper.INTERNAL_KEY, "cat", "dog"), passed)
        assertEquals("dog", started.getParcelableExtra<Wallpaper>("extra_select_wallpaper")!!.key)

        // A refresh with a shorter category list removes the pages past it, the one showing too.
        tabs.getTabAt(2)!!.select()
        // Gives the selection of the third tab a second to settle, so the page being removed is
        // the one showing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val pager = activity.findViewById<ViewPager2>(R.id.viewPager2)!!
        (pager.adapter as HomeWallpaperNewPagerAdapter).updatePagerCategories(listOf(WallpaperCategory("cute", "Cute")))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(1, tabs.tabCount)
        assertEquals(0, pager.currentItem)
        server.stop(0)
    }
}
