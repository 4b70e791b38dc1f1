/*
 * An HTTP front on a free local port that records each request and relays it unchanged to an
 * ApiServer, which runs on another free port and is built from the given breach data. Answers to
 * check-email calls are parsed for the push a real server would send, queued as Check values, and
 * rewritten to a "wait" answer when answerWait is set. Requests arrive on the server's threads
 * while tests wait on the queues with BreachUi.await, which runs the main looper. stop shuts down
 * both servers.
 */
package app.breach

import apiserver.ApiServer
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpServer
import java.net.HttpURLConnection
import java.net.InetSocketAddress
import java.net.URI
import java.nio.file.Files
import java.util.concurrent.LinkedBlockingQueue

/**
 * The app's server replacement (stubs/apiserver) behind a thin front that notes what the real
 * server would push after a check: the request id the app sent and the data token it handed out.
 * [breaches] is the server's data file: e-mail address to its breaches (Breach fields).
 */
class ServerWithPush(breaches: String) {
    /** One check the server answered: the data message it would send by push. */
    data class Check(val requestId: String, val email: String, val dataToken: String, val installationId: String)

    /**
     * Port 0 picks a free port; the breach data is written to a temporary file for the ApiServer
     * to read.
     */
    private val api = ApiServer(0, Files.createTempFile("breaches", ".json").also { Files.writeString(it, breaches) })
        .also { it.start() }
    /**
     * A blocking queue, because the server thread fills it while the test thread reads it.
     */
    val checks = LinkedBlockingQueue<Check>()
    /** Path and body of each request, in order. */
    val requests = LinkedBlockingQueue<String>()
    /** When set, a check is answered "wait" (result delayed, still by push), as the real server does when it is not ready. */
    @Volatile var answerWait = false

    /**
     * Port 0 picks a free port, and a backlog of 0 leaves the system default.
     */
    private val front = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { exchange ->
            val body = exchange.requestBody.readBytes()
            // The recorded form is the path, a space and then the body; registeredId splits on
            // that first space.
            requests += "${exchange.requestURI.path} ${body.decodeToString()}"
            // requestURI keeps the query string, so the relayed call reaches the same path and
            // query.
            val call = URI("http://127.0.0.1:${api.port()}${exchange.requestURI}").toURL().openConnection() as HttpURLConnection
            call.requestMethod = exchange.requestMethod
            // Only POST requests carry a body onward; other methods are relayed without one.
            if (exchange.requestMethod == "POST") {
                call.doOutput = true
                call.setRequestProperty("Content-Type", "application/json")
                call.outputStream.use { it.write(body) }
            }
            val code = call.responseCode
            // For error codes the body is read from the error stream; the code itself is passed
            // back unchanged.
            var answer = (if (code < 400) call.inputStream else call.errorStream).use { it.readBytes() }
            if (exchange.requestURI.path == "/hibp/check-email" && code == 200) {
                val sent = JsonParser.parseString(body.decodeToString()).asJsonObject
                val reply = JsonParser.parseString(answer.decodeToString()).asJsonObject
                // The data token is the message field of the reply.
                checks += Check(sent["requestId"].asString, sent["email"].asString, reply["message"].asString, sent["installationId"].asString)
                // The status becomes "wait" and the data is removed, but the check is still
                // queued, so a test can push its result later.
                if (answerWait) answer = reply.apply { addProperty("status", "wait"); remove("data") }.toString().encodeToByteArray()
            }
            exchange.responseHeaders.set("Content-Type", "application/json")
            // The declared length is exactly the size of the answer sent.
            exchange.sendResponseHeaders(code, answer.size.toLong())
            exchange.responseBody.use { it.write(answer) }
        }
        start()
    }

    val url = "http://127.0.0.1:${front.address.port}/"

    /** The installation id of the app's first device registration, waiting for it while the main looper runs. */
    fun registeredId(): String = BreachUi.await(what = { "the app registered no device; requests: $requests" }) {
        // Takes the first register request; the body after its first space is parsed for the
        // installation id.
        requests.firstOrNull { it.startsWith("/register ") }
    }.let { JsonParser.parseString(it.substringAfter(' ')).asJsonObject["installationId"].asString }

    /** The next check the app sent, waiting for it while the main looper runs. */
    fun nextCheck(): Check = BreachUi.await(what = { "the app sent no check; requests: $requests" }) { checks.poll() }

    /**
     * A data token for [email]'s breaches, as the server makes one when its monitoring finds a
     * breach of a watched address (the stand-in makes tokens for checks only).
     */
    fun tokenFor(email: String): String {
        // Goes straight to the ApiServer, bypassing the front, so this call appears neither in
        // requests nor in checks.
        val call = URI("http://127.0.0.1:${api.port()}/hibp/check-email").toURL().openConnection() as HttpURLConnection
        call.requestMethod = "POST"
        call.doOutput = true
        call.setRequestProperty("Content-Type", "application/json")
        // The address is put into the JSON as it is, without escaping.
        call.outputStream.use { it.write("""{"email": "$email"}""".encodeToByteArray()) }
        return JsonParser.parseString(call.inputStream.use { it.readBytes() }.decodeToString()).asJsonObject["message"].asString
    }

    fun stop() {
        front.stop(0)
        api.stop()
    }
}
