package com.quaberia.diy.theme.ai

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import com.bralerix.data.ai.AiTestServer
import com.bralerix.data.ai.data.AiPicToPicFeatureItem
import com.quaberia.diy.theme.ai.data.DiyBgAiItem
import java.io.File
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowNetworkCapabilities

/** An AI background from a picked picture: uploaded with its style, polled until made, saved locally. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DiyAiHelperTest {

    @Test
    fun generatesAndSavesTheAiBackground() {
        AiTestServer.url
        val context = RuntimeEnvironment.getApplication()
        val picked = File(context.cacheDir, "picked.png").apply {
            outputStream().use { Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        val style = AiPicToPicFeatureItem(featureName = "anime", featureImage = "", featureStyle = "anime", featureDesc = "Anime")
        val cm = context.getSystemService(ConnectivityManager::class.java)!!
        val internet = ShadowNetworkCapabilities.newInstance()
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, internet)
        val item = DiyBgAiItem(style, Uri.fromFile(picked).toString()).apply { status = 1 } // unlocked

        DiyAiHelper.postAiRequest(item)
        for (i in 0 until 200) {
            if (DiyAiHelper.generateItem.value?.status == 2) break
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            Thread.sleep(150)
        }

        val made = DiyAiHelper.generateItem.value!!
        assertEquals(2, made.status)
        assertEquals("prompt-42", made.promptId)
        assertTrue(AiTestServer.lastUpload.contains("anime"))
        val saved = BitmapFactory.decodeFile(Uri.parse(made.targetUri).path)
        assertNotNull(saved)
        assertEquals(Color.RED, saved.getPixel(0, 0))
        DiyAiHelper.onReset()
    }
}
