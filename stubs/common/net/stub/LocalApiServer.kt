/*
 * STAND-IN for the app's two servers (the agreement-list server and the feedback server), which
 * can't be had here. A small working HTTP server on this machine: it lists the agreement pages
 * of its data file (agreements.json) and serves those pages, and it takes feedback forms, checks
 * them and keeps them. The app reaches it through the settings feedback_server_url and
 * agreement_server_url; the tests and the start command run it.
 */
package common.net.stub

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URL
import java.util.concurrent.CopyOnWriteArrayList

object LocalApiServer {
    class Page(val protocolType: Int, val title: String, val body: String)

    private val gson = Gson()
    private var server: HttpServer? = null
    private var baseUrl = ""
    private val pages: List<Page> by lazy {
        val text = LocalApiServer::class.java.getResourceAsStream("agreements.json")!!.reader(Charsets.UTF_8).readText()
        gson.fromJson(text, object : TypeToken<List<Page>>() {}.type)
    }

    /** The feedback forms received so far, as the JSON objects the app sent. */
    val feedback: MutableList<JsonObject> = CopyOnWriteArrayList()

    /** Starts listening on the port of [url] (once; later calls keep the running server). */
    @Synchronized
    fun start(url: String) {
        if (server != null) return
        baseUrl = url.trimEnd('/') + "/"
        val http = HttpServer.create(InetSocketAddress("localhost", URL(url).port), 0)
        http.createContext("/protocol/list") { reply(it, 200, listAgreements()) }
        http.createContext("/protocol/page/") { exchange ->
            val type = exchange.requestURI.path.substringAfterLast('/').toIntOrNull()
            val page = pages.firstOrNull { it.protocolType == type }
            if (page == null) reply(exchange, 404, "<html><body>404</body></html>", "text/html")
            else reply(exchange, 200, "<html><head><title>${page.title}</title></head><body><h1>${page.title}</h1><p>${page.body}</p></body></html>", "text/html")
        }
        http.createContext("/feedback/submit") { reply(it, 200, takeFeedback(it)) }
        http.start()
        server = http
    }

    private fun listAgreements(): String {
        val data = pages.map { mapOf("protocolType" to it.protocolType, "protocolUrl" to baseUrl + "protocol/page/" + it.protocolType) }
        return gson.toJson(mapOf("code" to 200, "msg" to "success", "data" to data))
    }

    private fun takeFeedback(exchange: HttpExchange): String {
        if (exchange.requestMethod != "POST") return gson.toJson(mapOf("code" to 405, "msg" to "请使用POST提交"))
        val form = gson.fromJson(exchange.requestBody.reader(Charsets.UTF_8).readText(), JsonObject::class.java) ?: JsonObject()
        val content = form.get("content")?.asString.orEmpty()
        val contact = form.get("contactInformation")?.asString.orEmpty()
        if (content.isBlank() || contact.isBlank()) {
            return gson.toJson(mapOf("code" to 400, "msg" to "反馈内容或者联系人不能为空"))
        }
        feedback.add(form)
        return gson.toJson(mapOf("code" to 200, "msg" to "提交成功，感谢您的反馈"))
    }

    private fun reply(exchange: HttpExchange, status: Int, body: String, type: String = "application/json") {
        val bytes = body.toByteArray(Charsets.UTF_8)
        exchange.responseHeaders.add("Content-Type", "$type; charset=utf-8")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }
}
