/*
 * Serves four themes from a loopback HttpServer's keyboard section path and a two-banner slideshow
 * through RemoteConfigHelper. ThemeList2HotViewModel loads them, and the result is bound into
 * KeyboardTheme2ListAdapter in a two-column grid. The checks follow that path in order. First
 * comes the exact query the model sends. Then the top row must hold the first two themes as cards
 * and the banners sorted by priority, and the next rows must be plain theme items. Finally, a tap
 * on the second card must reach onThemeItemClick.
 */
package com.bralerix.ui.main.home2

import android.app.Activity
import android.os.Looper
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bralerix.data.model.ThemePageItem
import com.bralerix.data.source.remote.DatasetRemoteDataSource
import com.bralerix.plugin.R
import com.bralerix.plugin.consts.RemoteConfigHelper
import com.bralerix.ui.banner.BannerView
import com.bralerix.ui.main.home2.data.HomeBannerItem
import com.bralerix.ui.themes.KeyboardTheme2ListAdapter
import com.bralerix.ui.themes.vh.ThemeItemViewHolder
import com.bralerix.ui.themes.vh.ThemeTopListener
import com.bralerix.ui.themes.vh.ThemeTopViewHolder
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The Keyboard tab's hot feed, from the theme server on this machine: two themes head the feed as cards under the banners, the rest follow in the grid. */
@RunWith(RobolectricTestRunner::class)
class KeyboardHotFeedTest {

    /**
     * Port 0 picks a free port. JUnit makes a new test instance per test, so each test gets its
     * own server.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)

    @After
    fun stop() = server.stop(0)

    @Test
    fun theHotFeedListsTheServersThemesAndOpensATappedOne() {
        val queries = mutableListOf<String>()
        // Each request's query string is recorded, so the test can check that the model asked once
        // and with which paging.
        server.createContext("/api/v1/keyboard/section") { ex ->
            queries.add(ex.requestURI.query)
            // Keys and package names are the lowercased titles, so the Blue theme is opened under
            // the key blue.
            val items = listOf("Pink", "Blue", "Neon", "Gold").joinToString(",") {
                """{"title":"$it","type":1,"thumbUrl":"","key":"${it.lowercase()}","pkgName":"com.theme.${it.lowercase()}"}"""
            }
            // One section keyed hot with grid 2 holds all four items, and the response starts at
            // offset 0.
            val json = """{"errCode":"0","success":true,"data":{"offset":0,"sections":[{"layout":1,"grid":2,"type":1,"title":"Hot","key":"hot","items":[$items]}]}}""".toByteArray()
            ex.sendResponseHeaders(200, json.size.toLong())
            ex.responseBody.use { it.write(json) }
        }
        server.start()
        DatasetRemoteDataSource.baseUrl = "http://127.0.0.1:${server.address.port}/"
        // Low has priority 1 and High has priority 5. The check below expects High first, so a
        // higher priority sorts earlier.
        RemoteConfigHelper.update(mapOf("home_slideshow" to
            """{"interval_time":3,"banner_content":[{"priority":1,"title":"Low","pic_url":"","type":"sticker","page_name":"a"},
               {"priority":5,"title":"High","pic_url":"","type":"keyboard","page_name":"b"}]}"""))

        val vm = ThemeList2HotViewModel()
        vm.attach("hot")
        // Waits at most 10 seconds of wall time for the items, draining the looper and sleeping 20
        // ms each round.
        val end = System.currentTimeMillis() + 10_000
        while (vm.items.value == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // single fails unless there was exactly one request. That request must ask for key hot at
        // offset 0 with page size 20.
        assertEquals("key=hot&offset=0&pageSize=20", queries.single())

        val activity = Robolectric.setupActivity(Activity::class.java)
        val opened = mutableListOf<String>()
        val adapter = KeyboardTheme2ListAdapter(activity).apply {
            onThemeTopListener = object : ThemeTopListener {
                // Only onThemeItemClick records anything. The other callbacks do nothing, and no
                // lifecycle owner is given.
                override fun getLifecycleOwner(): LifecycleOwner? = null
                override fun onAppThemeItemClick() {}
                override fun onDiyClick(isAiStyle: Boolean) {}
                override fun onThemeItemClick(item: ThemePageItem) { opened.add(item.pageItem.key!!) }
                override fun onBannerItemClick(item: HomeBannerItem) {}
            }
            setThemeList(vm.items.value!!)
        }
        val list = RecyclerView(activity).apply {
            layoutManager = GridLayoutManager(activity, 2)
            this.adapter = adapter
        }
        activity.setContentView(list)
        // The window's own layout pass runs first; the tall layout after it holds the first rows.
        shadowOf(Looper.getMainLooper()).idle()
        // An exact 1080 by 4000 size is tall enough to lay out the top row and the next two theme
        // rows, so positions 0 to 2 all have view holders.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)

        val top = list.findViewHolderForAdapterPosition(0) as ThemeTopViewHolder
        assertEquals("Pink", top.itemView.findViewById<View>(R.id.previewIV1)!!.contentDescription)
        assertEquals("Blue", top.itemView.findViewById<View>(R.id.previewIV2)!!.contentDescription)
        // realCount is the number of actual banners. Mapping 0 until realCount through
        // getItemByPosition gives them in display order.
        val banners = top.itemView.findViewById<BannerView>(R.id.banner_view)!!.viewPager2.adapter as
            com.bralerix.ui.main.home2.adapter.HomeBannerAdapter
        assertEquals(listOf("High", "Low"), (0 until banners.realCount).map { banners.getItemByPosition(it).title })
        val rest = (1..2).map { list.findViewHolderForAdapterPosition(it) }
        // Neon and Gold, the third and fourth themes, fill positions 1 and 2 because Pink and Blue
        // were taken into the top row.
        assertTrue(rest.all { it is ThemeItemViewHolder })
        assertEquals(listOf("Neon", "Gold"), rest.map { it!!.itemView.findViewById<View>(R.id.previewIV)!!.contentDescription })

        // cardTheme2 is the second card, Blue, so the tap must report the key blue and nothing
        // else.
        top.itemView.findViewById<View>(R.id.cardTheme2)!!.performClick()
        assertEquals(listOf("blue"), opened)
    }
}
