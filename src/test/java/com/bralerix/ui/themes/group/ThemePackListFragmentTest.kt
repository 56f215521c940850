/*
 * Checks that the pack list fragment asks the local server for its category's section, and that
 * tapping the first pack opens ThemePackDetailActivity1 when super_detail is 1. The server is
 * created with the test instance, records each query, and always answers with one section holding
 * one locked pack. The test points the data source's base URL at the server, adds the fragment to
 * a bare activity, polls until the list has items, lays it out and clicks the first child. @After
 * stops the server and clears the switch.
 */
package com.bralerix.ui.themes.group

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.bralerix.data.source.remote.DatasetRemoteDataSource
import com.bralerix.plugin.R
import com.bralerix.plugin.consts.RemoteConfigHelper
import com.bralerix.ui.themes.group.detail.ThemePackDetailActivity1
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.InetSocketAddress
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ThemePackListFragmentTest {

    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/api/v1/pack/section") { exchange ->
            requests.add(exchange.requestURI.query)
            val body = """{"errorCode":0,"data":{"sections":[{"key":"sea","title":"Sea","items":[
                {"title":"Ocean","key":"ocean","themeContent":{"key":"ocean_kb","pkgName":"com.pack.ocean"},"lock":{"type":1}}]}]}}"""
                .toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        start()
    }
    private val requests = mutableListOf<String>()

    @After
    fun stop() {
        server.stop(0)
        RemoteConfigHelper.update(mapOf("super_detail" to ""))
    }

    @Test
    fun loadsTheCategorysPacksAndOpensOneInTheDetailVariantTheSwitchPicks() {
        // Set inside the test because the port is known only after the server has bound to it.
        DatasetRemoteDataSource.baseUrl = "http://127.0.0.1:${server.address.port}/"
        RemoteConfigHelper.update(mapOf("super_detail" to "1"))
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, ThemePackListFragment.newInstance("sea", "Sea")).commitNow()

        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)!!
        // Up to 100 passes, each moving the looper 100 ms, checking the adapter and sleeping 30
        // ms. The item count is not asserted, and requests.first() below throws if no request was
        // made at all.
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if ((list.adapter?.itemCount ?: 0) > 0) break
            Thread.sleep(30)
        }
        assertTrue(requests.first().contains("key=sea"))

        shadowOf(Looper.getMainLooper()).idle()
        val exactly = android.view.View.MeasureSpec.EXACTLY
        // An exact 1080 by 1920 layout makes the list create its child views, so getChildAt(0) is
        // the first pack row.
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, exactly), android.view.View.MeasureSpec.makeMeasureSpec(1920, exactly))
        list.layout(0, 0, 1080, 1920)
        list.getChildAt(0)!!.performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(ThemePackDetailActivity1::class.java.name, next.component!!.className)
    }
}
