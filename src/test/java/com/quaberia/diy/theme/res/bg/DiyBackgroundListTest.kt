/*
 * Starts a local HTTP server that answers the content page request. The background dataset gets
 * one free background and every other dataset gets an empty list, and the background itself is
 * served as a 60x30 cyan PNG. Both remote data sources point at the server, so the background tab
 * lists that item after its fixed rows. Tapping the item must load the 60-pixel-wide picture into
 * the creator model. The save screen must then open in the nothing-to-unlock state although the
 * user is not subscribed.
 */
package com.quaberia.diy.theme.res.bg

import android.graphics.Bitmap
import android.graphics.Color
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.bralerix.data.ai.remote.AiRemoteDataSource
import com.bralerix.data.source.remote.DatasetRemoteDataSource
import com.bralerix.plugin.R
import com.bralerix.plugin.track.TrackSpec
import com.kk.subscribe.ui.Subscribe
import com.quaberia.diy.theme.complete.DiyThemeCompleteActivity
import com.quaberia.diy.theme.complete.DiyUnlockSharedViewModel
import com.quaberia.diy.theme.create.CreateThemeActivity
import com.quaberia.diy.theme.create.CreateThemeViewModel
import com.quaberia.diy.theme.crop.ImageCropActivityTest
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.ByteArrayOutputStream
import java.net.InetSocketAddress
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import android.os.Looper
import java.time.Duration

/** The background tab lists the content server's backgrounds; a free one is saved without any unlock. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DiyBackgroundListTest {

    /**
     * Sends status 200 with the body's exact length, then writes the body. use closes the response
     * stream, which ends the exchange.
     */
    private fun reply(ex: HttpExchange, type: String, body: ByteArray) {
        ex.responseHeaders.add("Content-Type", type)
        ex.sendResponseHeaders(200, body.size.toLong())
        ex.responseBody.use { it.write(body) }
    }

    @Test
    fun freeListedBackgroundNeedsNoUnlock() {
        // Port 0 takes a free port, and the real port is read back from server.address to build
        // the URLs.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        val url = "http://127.0.0.1:${server.address.port}"
        // A single handler serves every dataset. Only queries naming diy_background get the
        // section, so other lists stay empty and the item count below can be known in advance.
        server.createContext("/api/v1/diy/page") { ex ->
            val sections = if (ex.requestURI.query.contains("dataset=diy_background")) """[{"layout":1,"grid":3,"type":1,
                "title":"Sky","key":"sky","items":[{"title":"Blue sky","type":1,"thumbUrl":"$url/sky.png","key":"blue",
                "diyContent":{"resourceURL":"$url/sky.png"},"authorId":0,"lock":{"type":0}}]}]""" else "[]"
            reply(ex, "application/json", """{"errCode":"0","success":true,"data":{"sections":$sections}}""".toByteArray())
        }
        server.createContext("/sky.png") { ex ->
            val png = ByteArrayOutputStream().also {
                Bitmap.createBitmap(60, 30, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.CYAN) }
                    .compress(Bitmap.CompressFormat.PNG, 100, it)
            }.toByteArray()
            reply(ex, "image/png", png)
        }
        server.start()
        DatasetRemoteDataSource.baseUrl = "$url/"
        AiRemoteDataSource.serverUrl = url
        val app = RuntimeEnvironment.getApplication()
        assertFalse(Subscribe.isSubscribed())

        val creator = Robolectric.buildActivity(CreateThemeActivity::class.java,
            CreateThemeActivity.newIntent(app, TrackSpec(pageName = "test"))).setup().get()
        val bgTab = creator.supportFragmentManager.fragments.filterIsInstance<DiyBackgroundFragment>().first()
        val list = bgTab.requireView().findViewById<RecyclerView>(R.id.recyclerList)!!
        // the AI row, the gallery and camera tiles, the section title, then the server's background
        ImageCropActivityTest.waitFor { list.adapter!!.itemCount == 5 && list.findViewHolderForAdapterPosition(4) != null }
        // Position 4 is the server's background, after the four fixed rows.
        list.findViewHolderForAdapterPosition(4)!!.itemView.performClick()

        val model = ViewModelProvider(creator)[CreateThemeViewModel::class.java]
        ImageCropActivityTest.waitFor { model.adjustBitmapEvent.value != null }
        // A width of 60 shows the model holds the downloaded picture and not some other bitmap.
        assertEquals(60, model.adjustBitmapEvent.value!!.width)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        creator.binding.tvSave.performClick()
        val save = Robolectric.buildActivity(DiyThemeCompleteActivity::class.java,
            shadowOf(creator).nextStartedActivity).setup().get()
        // Type 1 is the nothing-to-unlock state, reached here without a subscription because the
        // listed item's lock type is 0.
        assertEquals(1, ViewModelProvider(save)[DiyUnlockSharedViewModel::class.java].themeStateEvent.value!!.type)
        // stop(0) closes the server at once, and it runs only if every assert above passed.
        server.stop(0)
    }
}
