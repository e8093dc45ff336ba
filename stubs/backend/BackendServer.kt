// Stands in for the app's backend (/api/app/v1/...), which can't be had: a small HTTP server on
// 127.0.0.1 answering in the backend's envelope {code, msg, data} from what was posted to it,
// kept in memory. Each part adds the endpoints its jobs call with BackendServer.on(...).
// Use: AppEnvironment.switchTo("local", BackendServer.start()) points the app at it (before the
// network client is first resolved: it reads the base URL once); BackendServer.stop() ends it.
// An unknown path is HTTP 404, a handler's Failure(code, msg) envelope code `code`, any other
// exception HTTP 500. A request for another host (the host's WebView, through the stand-in as its
// proxy) gets the web page kept in table("pages"), else 404. Phone login: verify_code/send puts the code in table("sms")[phone].
package backend

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.ConcurrentHashMap
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

object BackendServer {
    /** One request as a handler sees it; body is null when nothing was posted. */
    class Call(
        val method: String,
        val path: String,
        val query: Map<String, String>,
        val headers: Map<String, String>,
        val body: JsonElement?,
    ) {
        val userId: String get() = headers["x-user-id"].orEmpty()

        fun text(name: String): String? = (field(name) as? JsonPrimitive)?.content
        fun field(name: String): JsonElement? = (body as? JsonObject)?.get(name) ?: query[name]?.let(::JsonPrimitive)
    }

    /** Thrown by a handler to answer HTTP 200 with envelope code [code] and message [msg]. */
    class Failure(val code: Int, val msg: String) : Exception(msg)

    /** In-memory tables, by name, then key. Cleared by stop(). */
    val tables = ConcurrentHashMap<String, ConcurrentHashMap<String, JsonElement>>()
    fun table(name: String): ConcurrentHashMap<String, JsonElement> = tables.getOrPut(name) { ConcurrentHashMap() }

    private val routes = ConcurrentHashMap<String, (Call) -> JsonElement?>()

    /** Files served as they are on GET (path to content type and bytes), e.g. an image a handler made. Cleared by stop(). */
    val files = ConcurrentHashMap<String, Pair<String, ByteArray>>()
    private var server: HttpServer? = null

    /**
     * Adds or replaces a handler that answers raw bytes itself (the object store): every [method]
     * request whose path starts with [prefix], before the JSON routes.
     */
    fun onRaw(method: String, prefix: String, handler: (HttpExchange) -> Unit) {
        rawRoutes["$method $prefix"] = handler
    }
    private val rawRoutes = ConcurrentHashMap<String, (HttpExchange) -> Unit>()

    /** Adds or replaces the handler of [method] [path]; its result is the envelope's data. */
    fun on(method: String, path: String, handler: (Call) -> JsonElement?) {
        routes["$method $path"] = handler
    }

    /** Starts on 127.0.0.1 (port 0 picks a free one) and returns the base URL, e.g. http://127.0.0.1:40123 */
    @Synchronized
    fun start(port: Int = 0): String {
        server?.let { return baseUrl(it) }
        AppEndpoints.install()
        val s = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
        s.createContext("/") { exchange -> exchange.use { answer(it) } }
        s.start()
        server = s
        System.getProperty("seed")?.takeIf { it.isNotEmpty() }?.let { seed(java.io.File(it).readText(), baseUrl(s)) }
        return baseUrl(s)
    }

    /**
     * Fills the tables from [json] (table name, then key, then row), "${base}" standing for [base]:
     * what users posted before this start (the host's -Dseed, e.g. users and the feeds they published),
     * and the files uploaded ("files").
     */
    fun seed(json: String, base: String) {
        for ((name, rows) in Json.parseToJsonElement(json.replace("\${base}", base)) as JsonObject) {
            // "files": the bytes (base64) a path serves with its content type, as an upload leaves them.
            if (name == "files") for ((path, file) in rows as JsonObject) {
                val (type, bytes) = (file as JsonObject).let { it["type"] as JsonPrimitive to it["base64"] as JsonPrimitive }
                files[path] = type.content to java.util.Base64.getDecoder().decode(bytes.content)
            } else table(name).putAll(rows as JsonObject)
        }
    }

    @Synchronized
    fun stop() {
        server?.stop(0)
        server = null
        tables.clear()
        files.clear()
    }

    private fun baseUrl(s: HttpServer) = "http://127.0.0.1:${s.address.port}"

    private fun answer(exchange: HttpExchange) {
        if (exchange.requestURI.isAbsolute && exchange.requestURI.host != "127.0.0.1") return page(exchange)
        val method = exchange.requestMethod
        val path = exchange.requestURI.path
        rawRoutes.entries.firstOrNull { (key, _) -> key.substringBefore(' ') == method && path.startsWith(key.substringAfter(' ')) }
            ?.let { return it.value(exchange) }
        val file = files[path]
        if (method == "GET" && file != null) {
            exchange.responseHeaders.add("Content-Type", file.first)
            exchange.sendResponseHeaders(200, file.second.size.toLong())
            exchange.responseBody.write(file.second)
            return
        }
        val handler = routes["$method $path"]
        val (status, envelope) = if (handler == null) {
            404 to envelope(404, "no such endpoint: $method $path", JsonNull)
        } else {
            try {
                200 to envelope(0, "success", handler(readCall(exchange)) ?: JsonNull)
            } catch (f: Failure) {
                200 to envelope(f.code, f.msg, JsonNull)
            } catch (e: Exception) {
                500 to envelope(500, e.toString(), JsonNull)
            }
        }
        val bytes = envelope.toString().toByteArray(Charsets.UTF_8)
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    /**
     * A web page asked for through the stand-in as a proxy (the host's WebView): the HTML kept in
     * table("pages") under host + path (e.g. "www.app.example/terms"), else HTTP 404.
     */
    private fun page(exchange: HttpExchange) {
        val uri = exchange.requestURI
        val html = (table("pages")[uri.host + uri.path] as? JsonPrimitive)?.content
        val bytes = (html ?: "<html><head><title>404</title></head><body>no such page: ${uri.host}${uri.path}</body></html>").toByteArray(Charsets.UTF_8)
        exchange.responseHeaders.add("Content-Type", "text/html; charset=utf-8")
        exchange.sendResponseHeaders(if (html == null) 404 else 200, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    private fun readCall(exchange: HttpExchange): Call {
        val query = exchange.requestURI.rawQuery.orEmpty().split('&').filter { it.isNotEmpty() }.associate {
            val parts = it.split('=', limit = 2)
            URLDecoder.decode(parts[0], "UTF-8") to URLDecoder.decode(parts.getOrElse(1) { "" }, "UTF-8")
        }
        val headers = exchange.requestHeaders.entries.associate { it.key.lowercase() to it.value.firstOrNull().orEmpty() }
        val text = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
        val body = if (text.isBlank()) null else Json.parseToJsonElement(text)
        return Call(exchange.requestMethod, exchange.requestURI.path, query, headers, body)
    }

    private fun envelope(code: Int, msg: String, data: JsonElement) = buildJsonObject {
        put("code", code)
        put("msg", msg)
        put("data", data)
    }
}
