package com.bralerix.data.ai

import com.bralerix.data.ai.data.AiFeatureItem
import com.bralerix.data.ai.data.AiRequestData
import com.bralerix.data.ai.remote.AiRemoteDataSource
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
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
        val features = AiRepository.getDiyBgAiFeatureList()

        assertEquals(listOf("anime"), features.map { it.featureStyle })
        val anime = features[0]
        assertEquals(AiFeatureItem.PIC_FEATURE_GENDER_ROLE, anime.picFeatureType)
        assertEquals("http://img/anime.png", anime.featureImage)
        assertTrue(anime.isFaceRecognition)
    }

    @Test
    fun uploadsThePictureWithTheStyleAndReturnsThePromptId() = runBlocking {
        val picture = File.createTempFile("picked", ".jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }

        val result = AiRemoteDataSource.postAiRequest(AiRequestData(2, "a cat", "anime"), picture)

        assertEquals("prompt-42", result?.data)
        val body = server.lastUpload
        assertTrue(body.contains("name=\"style\"") && body.contains("anime"))
        assertTrue(body.contains("name=\"image\"; filename=\"${picture.name}\""))
    }

    companion object {
        private val server = Server()

        class Server {
            @Volatile var lastUpload = ""
            private val http = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
                createContext("/v3/api/comfyAi/listWorkflowStyle") { ex ->
                    reply(ex, """{"success":true,"errCode":"0","data":[
                        {"style":"anime","styleDescription":"Anime","stylePreview":"http://img/anime.png","isFaceRecognition":1,"type":"2","group":"1"},
                        {"style":"sketch","styleDescription":"Sketch","stylePreview":"","type":"2","group":"9"},
                        {"style":"poem","styleDescription":"Text","stylePreview":"","type":"1","group":"1"}]}""")
                }
                createContext("/v3/api/comfyAi/generateImage") { ex ->
                    lastUpload = ex.requestBody.readBytes().toString(Charsets.ISO_8859_1)
                    reply(ex, """{"success":true,"errCode":"0","data":"prompt-42"}""")
                }
                start()
            }

            init {
                AiRemoteDataSource.serverUrl = "http://127.0.0.1:${http.address.port}"
            }

            private fun reply(ex: com.sun.net.httpserver.HttpExchange, json: String) {
                val bytes = json.toByteArray()
                ex.responseHeaders.add("Content-Type", "application/json")
                ex.sendResponseHeaders(200, bytes.size.toLong())
                ex.responseBody.use { it.write(bytes) }
            }
        }
    }
}
