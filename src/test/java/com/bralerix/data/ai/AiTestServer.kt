package com.bralerix.data.ai

import android.graphics.Bitmap
import android.graphics.Color
import com.bralerix.data.ai.remote.AiRemoteDataSource
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.ByteArrayOutputStream
import java.net.InetSocketAddress

/** The AI server on this machine; the app reaches it through AiRemoteDataSource.serverUrl. */
object AiTestServer {
    @Volatile var lastUpload = ""
    private val http = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    val url: String

    init {
        http.createContext("/v3/api/comfyAi/listWorkflowStyle") { ex ->
            reply(ex, """{"success":true,"errCode":"0","data":[
                {"style":"anime","styleDescription":"Anime","stylePreview":"http://img/anime.png","isFaceRecognition":1,"type":"2","group":"1"},
                {"style":"sketch","styleDescription":"Sketch","stylePreview":"","type":"2","group":"9"},
                {"style":"poem","styleDescription":"Text","stylePreview":"","type":"1","group":"1"}]}""")
        }
        http.createContext("/v3/api/comfyAi/generateImage") { ex ->
            lastUpload = ex.requestBody.readBytes().toString(Charsets.ISO_8859_1)
            reply(ex, """{"success":true,"errCode":"0","data":"prompt-42"}""")
        }
        http.createContext("/v3/api/comfyAi/getGenerateImage") { ex ->
            reply(ex, """{"success":true,"errCode":"0","data":{"promptId":"prompt-42","url":"$url/img/result.png","status":2}}""")
        }
        http.createContext("/img/result.png") { ex ->
            val png = ByteArrayOutputStream().also {
                Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
                    .compress(Bitmap.CompressFormat.PNG, 100, it)
            }.toByteArray()
            ex.responseHeaders.add("Content-Type", "image/png")
            ex.sendResponseHeaders(200, png.size.toLong())
            ex.responseBody.use { it.write(png) }
        }
        http.start()
        url = "http://127.0.0.1:${http.address.port}"
        AiRemoteDataSource.serverUrl = url
    }

    private fun reply(ex: HttpExchange, json: String) {
        val bytes = json.toByteArray()
        ex.responseHeaders.add("Content-Type", "application/json")
        ex.sendResponseHeaders(200, bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }
}
