package apiserver

import ee.evralor.security.features.hibp.network.model.EmailBreachRequest
import ee.evralor.security.features.hibp.network.model.UpdateEmailRequest
import ee.evralor.security.service.network.model.ServerResponse
import ee.evralor.security.service.network.model.ServerResponseString
import java.nio.file.Files
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/** The server stand-in answers the app's breach calls on 127.0.0.1 from its data file (stubs/, README "Stand-ins"). */
class ApiServerTest {
    private interface Api {
        @POST("hibp/check-email") suspend fun checkEmail(@Body request: EmailBreachRequest): ServerResponse
        @GET("hibp/check-data-token") suspend fun checkDataToken(@Query("dataToken") token: String): ServerResponse
        @POST("hibp-rtp/update-emails")
        suspend fun updateEmails(@Body request: UpdateEmailRequest): ServerResponseString
    }

    private lateinit var server: ApiServer
    private lateinit var api: Api

    @Before
    fun start() {
        val data = Files.createTempFile("breaches", ".json")
        Files.writeString(data, """{"Leaked@Example.com": [{"name": "ShopA", "title": "Shop A",
            "domain": "shop-a.example", "breachDate": "2020-01-02", "dataClasses": ["Email addresses", "Passwords"],
            "isVerified": true}]}""")
        server = ApiServer(0, data).also { it.start() }
        api = Retrofit.Builder().baseUrl("http://127.0.0.1:${server.port()}/")
            .addConverterFactory(GsonConverterFactory.create()).build().create(Api::class.java)
    }

    @After
    fun stop() = server.stop()

    @Test
    fun checksAnEmailAndHandsOutADataTokenForTheSameBreaches() = runBlocking {
        val checked = api.checkEmail(EmailBreachRequest("leaked@example.com", "install-1", "manual"))
        assertEquals("success", checked.status)
        assertEquals(listOf("ShopA"), checked.data!!.map { it.name })
        assertEquals(listOf("Email addresses", "Passwords"), checked.data!![0].dataClasses)
        assertEquals(true, checked.data!![0].isVerified)

        val byToken = api.checkDataToken(checked.message!!)
        assertEquals(checked.data, byToken.data)
        val clean = api.checkEmail(EmailBreachRequest("clean@example.com", "install-1", "manual"))
        assertEquals(emptyList<Any>(), clean.data)
        val unknown = runCatching { api.checkDataToken("no-such-token") }.exceptionOrNull()
        assertTrue(unknown is HttpException && unknown.code() == 404)

        val updated = api.updateEmails(UpdateEmailRequest(listOf("a@example.com", "B@example.com"), "install-1"))
        assertEquals("success", updated.status)
        assertEquals("2", updated.data)
    }
}
