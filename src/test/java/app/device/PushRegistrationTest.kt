/*
 * Starts a local push server before the application is created and points the app at it through a
 * system property. It then feeds tokens to AppMessagingService.onNewToken and watches the two
 * DataStores that the registration writes. waitFor runs the main looper between reads of a
 * suspending getter, so the results of background work become visible. Stopping the server in the
 * second half checks that a token the server never received is not marked sent.
 */
package app.device

import app.breach.ServerWithPush
import app.settings2.FcmTokenStore
import app.settings3.ConsentKeys
import com.google.firebase.installations.FirebaseInstallations
import ee.evralor.security.AppStores
import ee.evralor.security.MainApplication
import ee.evralor.security.service.messaging.AppMessagingService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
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
 * app's Retrofit client at before the application (and so its graph) is created, with the installation id
 * Firebase Installations made on the device.
 */
@RunWith(RobolectricTestRunner::class)
class PushRegistrationTest {
    companion object {
        /**
         * Shared by the whole class: started once before any test and stopped after all of them.
         */
        private lateinit var server: ServerWithPush

        @JvmStatic
        @BeforeClass
        fun startServer() {
            server = ServerWithPush("{}")
            // This is set in @BeforeClass, before Robolectric builds the test's application, so
            // the app is created with this server's url.
            System.setProperty("ee.evralor.security.server", server.url)
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            server.stop()
            // Clearing the property keeps later test classes in the same JVM from pointing at a
            // stopped server.
            System.clearProperty("ee.evralor.security.server")
        }
    }

    /**
     * Polls for up to 10 s, running pending main-looper tasks before each read. It returns the
     * last value even on timeout, so the caller's assertEquals shows what was seen.
     */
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
        // Starting from empty stores means a token stored by an earlier run cannot satisfy the
        // checks below.
        AppStores.clear(app)
        val settings = app.settingsRepo.dataStore
        val service = Robolectric.setupService(AppMessagingService::class.java)

        service.onNewToken("token-1")

        // Written only once the server answered "success" to the registration.
        assertEquals("token-1", waitFor({ settings.data.first()[ConsentKeys.STORED_TOKEN] }) { it != null })
        // The messaging repository has its own store, separate from the settings store; it holds
        // the token and its sent flag.
        val messaging = service.notificationHelper.repository.dataStore
        assertEquals("token-1", runBlocking { messaging.data.first()[FcmTokenStore.tokenKey] })
        assertEquals(true, waitFor({ messaging.data.first()[FcmTokenStore.tokenSentKey] }) { it == true })
        // The id is fetched on an IO thread and awaited; the server must have registered that same
        // id.
        val installationId = runBlocking(Dispatchers.IO) { FirebaseInstallations.getInstance().id.await() }
        assertEquals(installationId, server.registeredId())

        // A new token is not marked sent until the server has it.
        server.stop()
        // With the server stopped, the registration of token-2 cannot succeed.
        service.onNewToken("token-2")
        // Waiting until token-2 is stored means the sent flag read next belongs to the new token.
        waitFor({ messaging.data.first()[FcmTokenStore.tokenKey] }) { it == "token-2" }
        assertEquals(false, runBlocking { messaging.data.first()[FcmTokenStore.tokenSentKey] })
    }
}
