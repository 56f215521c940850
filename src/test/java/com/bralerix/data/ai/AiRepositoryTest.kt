package com.bralerix.data.ai

import com.bralerix.data.ai.data.AiFeatureItem
import com.bralerix.data.ai.data.AiRequestData
import com.bralerix.data.ai.remote.AiRemoteDataSource
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The AI background service, answered by a server on this machine through the server-URL setting. */
@RunWith(RobolectricTestRunner::class)
class AiRepositoryTest {

    @Test
    fun keepsOnlySupportedPictureToPictureStyles() = runBlocking {
        AiTestServer.url
        val features = AiRepository.getDiyBgAiFeatureList()

        assertEquals(listOf("anime"), features.map { it.featureStyle })
        val anime = features[0]
        assertEquals(AiFeatureItem.PIC_FEATURE_GENDER_ROLE, anime.picFeatureType)
        assertEquals("http://img/anime.png", anime.featureImage)
        assertTrue(anime.isFaceRecognition)
    }

    @Test
    fun uploadsThePictureWithTheStyleAndReturnsThePromptId() = runBlocking {
        AiTestServer.url
        val picture = File.createTempFile("picked", ".jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }

        val result = AiRemoteDataSource.postAiRequest(AiRequestData(2, "a cat", "anime"), picture)

        assertEquals("prompt-42", result?.data)
        val body = AiTestServer.lastUpload
        assertTrue(body.contains("name=\"style\"") && body.contains("anime"))
        assertTrue(body.contains("name=\"image\"; filename=\"${picture.name}\""))
    }
}
