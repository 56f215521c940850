/*
 * Exercises AiRepository and AiRemoteDataSource against a StandInServer whose URL is set as
 * AiRemoteDataSource.serverUrl. The feature-list test checks which returned styles are kept and
 * how they are mapped. The upload test posts a picture, reads back the prompt id, asks for the
 * generated item, and fetches the uploaded bytes back from the server.
 */
package com.bralerix.data.ai

import com.bralerix.data.ai.data.AiFeatureItem
import com.bralerix.data.ai.data.AiRequestData
import com.bralerix.data.ai.remote.AiRemoteDataSource
import java.io.File
import java.net.URL
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.StandInServer

/** The AI background service, answered by the stand-in server on this machine through the server-URL setting. */
@RunWith(RobolectricTestRunner::class)
class AiRepositoryTest {

    companion object {
        /**
         * Held in the companion so the server starts and the URL is set once, when the test class
         * is initialized and before either test calls the data source.
         */
        private val server = StandInServer().also { AiRemoteDataSource.serverUrl = it.url }
    }

    @Test
    fun keepsOnlySupportedPictureToPictureStyles() = runBlocking {
        val features = AiRepository.getDiyBgAiFeatureList()

        assertEquals(listOf("anime"), features.map { it.featureStyle })
        val anime = features[0]
        assertEquals(AiFeatureItem.PIC_FEATURE_GENDER_ROLE, anime.picFeatureType)
        assertEquals("${server.url}/files/img/ai_anime.png", anime.featureImage)
        assertTrue(anime.isFaceRecognition)
    }

    @Test
    fun uploadsThePictureWithTheStyleAndReturnsThePromptId() = runBlocking {
        val picture = File.createTempFile("picked", ".jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }

        val result = AiRemoteDataSource.postAiRequest(AiRequestData(2, "a cat", "anime"), picture)

        assertEquals("prompt-1", result?.data)
        assertEquals("${server.url}/files/img/ai_anime.png", AiRemoteDataSource.getAIGenerateItem("prompt-1")?.url)
        // Checks the upload end to end. The server exposes the received file under the prompt id
        // and the temp file's name, and its bytes must match the three written above.
        assertTrue(URL("${server.url}/files/upload/prompt-1/${picture.name}").readBytes().contentEquals(byteArrayOf(1, 2, 3)))
    }
}
