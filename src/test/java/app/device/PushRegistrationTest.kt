package app.device

import apiserver.ApiServer
import app.settings2.FcmTokenStore
import app.settings3.ConsentKeys
import androidx.datastore.preferences.core.edit
import ee.evralor.security.AppStores
import ee.evralor.security.MainApplication
import ee.evralor.security.service.messaging.AppMessagingService
import java.nio.file.Paths
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/**
 * Job 22: a new push token (AppMessagingService.onNewToken) goes through MessagingTokenManager and
 * RegisterDeviceCoroutine to the server's `register` (stubs/apiserver), which the setting points the
 * app's Retrofit client at before the application (and so its graph) is created.
 */
@RunWith(RobolectricTestRunner::class)
class PushRegistrationTest {
    companion object {
        private lateinit var server: ApiServer

        @JvmStatic
        @BeforeClass
        fun startServer() {
            server = ApiServer(0, Paths.get("stubs/apiserver/breaches.example.json")).apply { start() }
            System.setProperty("ee.evralor.security.server", "http://127.0.0.1:${server.port()}/")
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            server.stop()
            System.clearProperty("ee.evralor.security.server")
        }
    }

    private fun <T> waitFor(read: suspend () -> T, until: (T) -> Boolean): T {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            ShadowLooper.idleMainLooper()
            val value = runBlocking { read() }
            if (until(value) || System.currentTimeMillis() > end) return value
            Thread.sleep(50)
        }
    }

    @Test
    fun aNewTokenIsRegisteredWithTheServerAndMarkedSent() {
        val app = RuntimeEnvironment.getApplication() as MainApplication
        // The installation id an earlier registration stored: Firebase Installations, which makes
        // a new one, is not registered here (the manifest names no Firebase ComponentDiscoveryService).
        AppStores.clear(app)
        val settings = app.settingsRepo.dataStore
        runBlocking { settings.edit { it[ConsentKeys.installationId] = "installation-1" } }
        val service = Robolectric.setupService(AppMessagingService::class.java)

        service.onNewToken("token-1")

        // Written only once the server answered "success" to the registration.
        assertEquals("token-1", waitFor({ settings.data.first()[ConsentKeys.STORED_TOKEN] }) { it != null })
        val messaging = service.notificationHelper.repository.dataStore
        assertEquals("token-1", runBlocking { messaging.data.first()[FcmTokenStore.tokenKey] })
        assertEquals(true, waitFor({ messaging.data.first()[FcmTokenStore.tokenSentKey] }) { it == true })
    }
}
