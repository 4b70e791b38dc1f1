/*
 * Builds the breach API client the way the app does and points it at a local HttpServer. The
 * server address is passed through a system property that serverBaseUrl reads. The server records
 * each request's method, URI, Accept header and body, and answers with a fixed JSON envelope
 * chosen by path. This lets the test check both the decoded responses and the exact requests sent.
 * A further test checks that every NotificationType key reads back through fromString.
 */
package app.quaberex.api

import app.http.ApiInterceptor
import app.messaging2.NotificationType
import app.network.serverBaseUrl
import com.google.gson.GsonBuilder
import com.sun.net.httpserver.HttpServer
import ee.evralor.security.features.hibp.network.model.EmailBreachRequest
import ee.evralor.security.features.hibp.network.model.UpdateEmailRequest
import java.net.InetSocketAddress
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** The breach API as the app's client builds it, against a local server named by the setting. */
class HibpApiTest {
    /**
     * Requests in arrival order, each as "method URI Accept body"; the assertions below index into
     * it by call order.
     */
    private val requests = mutableListOf<String>()
    /**
     * Port 0 lets the OS pick a free port, so parallel runs don't collide; the actual port is read
     * back from server.address.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { exchange ->
            val body = exchange.requestBody.readBytes().decodeToString()
            // A GET carries an empty body, so its entry ends with the space before the body.
            requests += "${exchange.requestMethod} ${exchange.requestURI} ${exchange.requestHeaders.getFirst("Accept")} $body"
            // check-email answers "wait", check-data-token answers one breach, and every other
            // path gets a plain "ok" string as data.
            val answer = when (exchange.requestURI.path) {
                "/hibp/check-email" -> """{"status":"wait","data":null,"message":"queued","errors":null}"""
                "/hibp/check-data-token" -> """{"status":"success","data":[{"name":"Adobe","title":"Adobe","dataClasses":["Emails"]}],"message":null,"errors":null}"""
                else -> """{"status":"success","data":"ok","message":null,"errors":null}"""
            }.encodeToByteArray()
            // The length is the encoded byte count, not the character count, as the response
            // header requires.
            exchange.sendResponseHeaders(200, answer.size.toLong())
            exchange.responseBody.use { it.write(answer) }
        }
        start()
    }

    @After
    fun stop() {
        server.stop(0)
        // The property is process-wide, so it is cleared after each test to keep it from
        // redirecting others.
        System.clearProperty("ee.evralor.security.server")
    }

    @Test
    fun callsTheServerTheSettingNames() = runBlocking {
        System.setProperty("ee.evralor.security.server", "http://127.0.0.1:${server.address.port}")
        // The system property overrides the default passed in, and the result ends with a slash,
        // which Retrofit's baseUrl requires.
        val baseUrl = serverBaseUrl("https://api.service.example/")
        assertEquals("http://127.0.0.1:${server.address.port}/", baseUrl)
        val api = Retrofit.Builder()
            .client(OkHttpClient.Builder().addInterceptor(ApiInterceptor(1)).build())
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create(GsonBuilder().create()))
            .build()
            .create(HibpApi::class.java)

        // The request object is serialized to JSON by Gson; the recorded body is checked below for
        // its requestId field.
        assertEquals("wait", api.checkEmail(EmailBreachRequest("a@b.c", "inst", "req-1", "tok")).status)
        val found = api.checkDataToken("data-1")
        assertEquals("success", found.status)
        assertEquals(listOf("Adobe"), found.data!!.map { it.name })
        assertEquals("ok", api.updateEmails(UpdateEmailRequest(listOf("a@b.c"), "inst", null)).data)

        assertTrue(requests[0], requests[0].startsWith("POST /hibp/check-email application/json {"))
        assertTrue(requests[0], requests[0].contains("\"requestId\":\"req-1\""))
        // The token travels as a query parameter, and the body is empty.
        assertEquals("GET /hibp/check-data-token?dataToken=data-1 application/json ", requests[1])
        assertTrue(requests[2], requests[2].startsWith("POST /hibp-rtp/update-emails"))
    }

    @Test
    fun defaultsWithoutTheSetting() {
        System.clearProperty("ee.evralor.security.server")
        // The environment variable also takes part in choosing the URL, so the default is only
        // asserted when it is unset.
        if (System.getenv("SECURITY_SERVER_URL").isNullOrBlank()) {
            assertEquals("https://api.service.example/", serverBaseUrl("https://api.service.example/"))
        }
    }

    @Test
    fun notificationTypesReadBack() {
        for (type in NotificationType.entries) {
            // key() and fromString round-trip for every entry.
            assertEquals(type, NotificationType.fromString(type.key()))
        }
        assertEquals("DATA_BREACH", NotificationType.DATA_BREACH.value())
        // An unknown key yields null rather than throwing.
        assertNull(NotificationType.fromString("nothing"))
    }
}
