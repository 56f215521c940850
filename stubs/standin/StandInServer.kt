// Stand-in for the app's servers, which can't be had: the theme server (KikaApi and the sound list
// over RequestManager.baseUrl), the content server (DatasetApiService over
// DatasetRemoteDataSource.baseUrl), the AI background server (V3ApiService over
// AiRemoteDataSource.serverUrl), the partner server (PartnerApiService over
// PartnerRemoteDataSource.serverUrl), the push pull server (PullMsgManager.setServerUrl, at /push/pull)
// and the remote-config fetch of the FirebaseRemoteConfig stand-in (at /remote_config). Every answer is
// computed from the request and the data folder beside this file: lists paged by offset (or page) and
// page size, sections and resources found by key, files under /files/, uploads kept in memory so the
// next list shows them, an unknown key answered 404 with an error body. For runs and tests only: the
// start command starts it on 127.0.0.1 and points each setting at it. A "files/…" string in the data
// (also one inside a remote-config value) is answered as a URL of this server.
package standin

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors

class StandInServer(private val data: File = File("stubs/standin/data")) {
    private val http = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    val url = "http://127.0.0.1:${http.address.port}"
    private val docs = ConcurrentHashMap<String, JsonObject>()
    private val uploads = ConcurrentHashMap<String, ByteArray>()

    init {
        http.executor = Executors.newCachedThreadPool { Thread(it).apply { isDaemon = true } }
        http.createContext("/") { ex ->
            try {
                route(ex, ex.requestURI.path, query(ex))
            } catch (e: Exception) {
                send(ex, 500, "text/plain", e.toString().toByteArray())
            } finally {
                ex.close()
            }
        }
        http.start()
    }

    fun stop() = http.stop(0)

    private fun route(ex: HttpExchange, path: String, q: Map<String, String>) {
        val p = path.trim('/').split('/')
        when {
            p[0] == "files" -> file(ex, path.removePrefix("/files/"))
            p[0] == "remote_config" -> json(ex, doc("remote_config.json"))
            path.startsWith("/api/v1/") -> content(ex, p[2], p[3], q)
            p[0] == "v1" -> theme(ex, p.drop(1).joinToString("/"), q)
            path.startsWith("/v3/api/comfyAi/") -> ai(ex, p[3], q)
            path == "/scene/entry" -> doc("partner.json").sub("entries")[q["sk"]]
                ?.let { json(ex, obj("code" to 0, "data" to it)) } ?: error(ex)
            path == "/push/pull" -> json(ex, obj("data" to doc("push.json")["messages"]))
            else -> error(ex)
        }
    }

    /** The content server: `{type}/page?dataset=`, `{type}/section?key=`, `{type}/resource|detail?key=`, `sticker/top`. */
    private fun content(ex: HttpExchange, type: String, op: String, q: Map<String, String>) {
        val doc = doc("content/$type.json")
        val sections = doc.arr("sections").map { it.asJsonObject }
        val answer: JsonObject? = when (op) {
            "page" -> doc.sub("datasets")[q["dataset"]]?.asJsonArray?.map { key -> sections.first { it["key"] == key } }
                ?.let { page(it, q) }?.apply { addProperty("key", q["dataset"]) }
            "section", "top" -> (if (op == "top") "top" else q["key"].orEmpty())
                .let { key -> if (key.isEmpty()) sections.firstOrNull() else sections.find { it["key"].asString == key } }
                ?.let { page(listOf(it), q) }
            else -> sections.flatMap { it.arr("items") }.find { it.asJsonObject["key"].asString == q["key"] }
                ?.let { obj("item" to it) }
        }
        if (answer == null) error(ex) else json(ex, obj("errCode" to "0", "success" to true, "data" to answer))
    }

    /** The sections with their items from `offset`, `pageSize` of each; `offset` of the answer is the next one, -1 at the end. */
    private fun page(sections: List<JsonObject>, q: Map<String, String>): JsonObject {
        val offset = q["offset"]?.toInt() ?: 0
        val size = q["pageSize"]?.toInt() ?: Int.MAX_VALUE
        val paged = sections.map { s -> s.deepCopy().apply { add("items", window(s.arr("items"), offset, size)) } }
        val more = sections.any { it.arr("items").size() > offset + size }
        return obj("offset" to if (more) offset + size else -1, "sections" to JsonArray().apply { paged.forEach(::add) })
    }

    private fun window(items: JsonArray, from: Int, size: Int) =
        JsonArray().apply { items.drop(from).take(size).forEach(::add) }

    /**
     * The theme server: themes, layouts, designers, sticker groups, emoticons, sounds and dictionaries (the
     * newest of the locale, or of its language, above the version the device has).
     */
    private fun theme(ex: HttpExchange, op: String, q: Map<String, String>) {
        val doc = doc("theme.json")
        val themes = doc.arr("themes").map { it.asJsonObject }
        val groups = doc.arr("stickerGroups")
        val page = q["page"]?.toInt() ?: 1
        fun byKey(list: Iterable<JsonElement>) = list.find { it.asJsonObject["key"]?.asString == q["key"] }
        fun themeList(list: List<JsonObject>) = obj("themeList" to JsonArray().apply { list.forEach(::add) })
        fun groupPage(list: JsonArray, size: Int) = obj("stickerGroups" to window(list, (page - 1) * size, size))
        val answer: JsonElement? = when (op) {
            "sounds/list" -> return json(ex, obj("sound_list" to doc["sounds"]))
            "themes/category/page" -> obj("layoutList" to doc.sub("layouts")["category"])
            "themes/home/page", "themes/theme/page" -> doc.sub("layouts")[if (op == "themes/home/page") "home" else q["key"] ?: q["category"]]
                ?.let { obj("layoutList" to window(it.asJsonArray, (page - 1) * q["pageSize"]!!.toInt(), q["pageSize"]!!.toInt())) }
            "themes/theme" -> byKey(themes)
            "themes/category/themes" -> themeList(themes.filter { q["key"].isNullOrEmpty() || it["category"].asString == q["key"] })
            "themes/designer" -> byKey(doc.arr("designers"))
            "themes/designer/themes" -> themeList(themes.filter { it.sub("author")["key"].asString == q["key"] })
            "themes/list" -> themeList(themes.drop((page - 1) * 20).take(20))
            "stickers/group" -> byKey(groups)?.let { obj("stickerGroups" to JsonArray().apply { add(it) }) }
            "stickers/all" -> groupPage(groups, q["pageSize"]!!.toInt())
            // The trending list counts its pages from 0 (the store's trending page asks for page 0 first).
            "stickers/trending" -> q["pageSize"]!!.toInt().let { size -> obj("stickerGroups" to window(JsonArray().apply {
                groups.filter { it.asJsonObject["trending"]?.asBoolean == true }.forEach(::add) }, page * size, size)) }
            "emoticons" -> obj("list" to doc["emoticons"])
            "dictionary/download" -> doc.arr("dictionaries").map { it.asJsonObject }
                .filter { it["locale"].asString in listOf(q["locale"], q["locale"]?.substringBefore('_')) && it["version"].asInt > q["version"]!!.toInt() }
                .maxByOrNull { it["version"].asInt }.let { if (it == null) JsonObject() else obj("dictInfo" to it) }
            "stickers/upload" -> obj("uploadStickerInfos" to JsonArray().apply {
                multipart(ex).filter { it.first.contains("filename=") }.forEach { (_, bytes) ->
                    val key = "upload${uploads.size + 1}"
                    uploads["upload/$key.png"] = bytes
                    add(obj("key" to key, "icon" to "files/upload/$key.png",
                        "image" to obj("url" to "files/upload/$key.png", "preview" to "files/upload/$key.png")))
                }
            })
            "stickers/group/create" -> {
                val stickers = q["stickers"].orEmpty().split(',').filter { uploads.containsKey("upload/$it.png") }
                if (stickers.isEmpty()) null else JsonObject().also {
                    groups.add(obj("key" to "group${groups.size() + 1}", "name" to q["name"], "description" to q["creator"],
                        "icon" to "files/upload/${stickers[0]}.png", "stickers" to JsonArray().apply {
                            stickers.forEach { k -> add(obj("key" to k, "icon" to "files/upload/$k.png",
                                "image" to obj("url" to "files/upload/$k.png", "preview" to "files/upload/$k.png"))) }
                        }))
                }
            }
            else -> null
        }
        if (answer == null) error(ex) else json(ex, obj("errorCode" to 0, "data" to answer))
    }

    /** The AI background server: the styles, a generation request (kept), and a generation by its prompt id. */
    private fun ai(ex: HttpExchange, op: String, q: Map<String, String>) {
        val doc = doc("ai.json")
        val answer: JsonElement? = when (op) {
            "listWorkflowStyle" -> doc["styles"]
            "generateImage" -> {
                val parts = multipart(ex)
                val form = parts.associate { (head, body) ->
                    Regex("name=\"([^\"]*)\"").find(head)!!.groupValues[1] to String(body, Charsets.UTF_8)
                }
                doc.arr("styles").find { it.asJsonObject["style"].asString == form["style"] }?.let { style ->
                    val promptId = form["promptId"] ?: "prompt-${doc.arr("generations").size() + 1}"
                    parts.forEach { (head, body) ->
                        Regex("filename=\"([^\"]+)\"").find(head)?.let { uploads["upload/$promptId/${it.groupValues[1]}"] = body }
                    }
                    doc.arr("generations").add(obj("promptId" to promptId, "style" to form["style"], "positive" to form["positive"],
                        "url" to style.asJsonObject["stylePreview"], "status" to 2))
                    com.google.gson.JsonPrimitive(promptId)
                }
            }
            "getGenerateImage" -> doc.arr("generations").find { it.asJsonObject["promptId"].asString == q["promptId"] }
            else -> null
        }
        if (answer == null) error(ex) else json(ex, obj("success" to true, "errCode" to "0", "data" to answer))
    }

    private fun file(ex: HttpExchange, name: String) {
        val bytes = uploads[name] ?: File(data, "files/$name").takeIf { it.isFile }?.readBytes()
        if (bytes == null) error(ex) else send(ex, 200, "application/octet-stream", bytes)
    }

    private fun doc(name: String): JsonObject = docs.getOrPut(name) { JsonParser.parseString(File(data, name).readText()).asJsonObject }

    private fun error(ex: HttpExchange) = send(ex, 404, "application/json",
        """{"errCode":"404","errorCode":404,"success":false,"errMessage":"not found: ${ex.requestURI}"}""".toByteArray())

    private fun json(ex: HttpExchange, body: JsonObject) =
        send(ex, 200, "application/json", body.toString().replace("\"files/", "\"$url/files/").toByteArray())

    private fun send(ex: HttpExchange, code: Int, type: String, body: ByteArray) {
        ex.responseHeaders.add("Content-Type", type)
        ex.sendResponseHeaders(code, body.size.toLong())
        ex.responseBody.use { it.write(body) }
    }

    /** The URL's query, plus the fields of a url-encoded form body. */
    private fun query(ex: HttpExchange): Map<String, String> {
        val form = if (ex.requestHeaders.getFirst("Content-Type")?.startsWith("application/x-www-form-urlencoded") == true)
            ex.requestBody.readBytes().toString(Charsets.UTF_8) else ""
        return listOfNotNull(ex.requestURI.rawQuery, form).flatMap { it.split('&') }.filter { it.isNotEmpty() }
            .associate { it.substringBefore('=').decode() to it.substringAfter('=', "").decode() }
    }

    private fun String.decode() = URLDecoder.decode(this, "UTF-8")

    /** The parts of a multipart body: each part's headers and its bytes. */
    private fun multipart(ex: HttpExchange): List<Pair<String, ByteArray>> {
        val boundary = "--" + ex.requestHeaders.getFirst("Content-Type")!!.substringAfter("boundary=")
        val body = ex.requestBody.readBytes().toString(Charsets.ISO_8859_1)
        return body.split(boundary).drop(1).dropLast(1).map { part ->
            val head = part.substringBefore("\r\n\r\n")
            head to part.substringAfter("\r\n\r\n").removeSuffix("\r\n").toByteArray(Charsets.ISO_8859_1)
        }
    }

    private fun JsonObject.sub(name: String) = getAsJsonObject(name)
    private fun JsonObject.arr(name: String): JsonArray = getAsJsonArray(name) ?: JsonArray().also { add(name, it) }
    private operator fun JsonElement.get(name: String): JsonElement? = asJsonObject[name]

    private fun obj(vararg fields: Pair<String, Any?>) = JsonObject().apply {
        fields.forEach { (k, v) ->
            when (v) {
                is JsonElement -> add(k, v)
                is Number -> addProperty(k, v)
                is Boolean -> addProperty(k, v)
                null -> {}
                else -> addProperty(k, v.toString())
            }
        }
    }

    companion object {
        /** Runs the server alone: `java … standin.StandInServer [data folder]`; prints its address. */
        @JvmStatic
        fun main(args: Array<String>) {
            println(StandInServer(File(args.firstOrNull() ?: "stubs/standin/data")).url)
            Thread.currentThread().join()
        }
    }
}
