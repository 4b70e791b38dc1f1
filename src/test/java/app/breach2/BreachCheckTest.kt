/*
 * Drives the breach check end to end under Robolectric. A local server is started once for the
 * class, and its URL reaches the app through a system property. Each test walks the app from its
 * first start to the breaches screen and submits an address. It then reads the check the server
 * recorded and pushes a data message that echoes it. The outcome is read from the screen, the
 * server's request log and the posted notifications. The server and the property outlive single
 * tests, so per-test server state such as answerWait is reset after each one.
 */
package app.breach2

import android.app.NotificationManager
import app.breach.BreachUi
import app.breach.ServerWithPush
import app.breach.breachDevice
import app.breach.newToken
import app.breach.push
import ee.evralor.security.MainActivity
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Job 14: an address checked on the breaches screen (tab 0). The app posts hibp/check-email to its
 * server (the stand-in, named by the setting); the answer comes as the DATA_BREACH data message the
 * test hands to AppMessagingService as Firebase would; the download worker fetches the breaches by
 * the data token, stores them and notifies, and the screen shows the stored check of its request.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1000dp") // tall enough for both result cards
class BreachCheckTest {
    /** The installation id the device registered with, as the check is to send it. */
    private var installationId = ""

    /** From the start to the breaches screen, where [email] is checked. */
    private fun checkFromTheStart(email: String): MainActivity {
        breachDevice()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The push token registers the device (job 22) with the id Firebase Installations made; the check sends it.
        newToken("token-1")
        // Kept in installationId so the test can compare it with the installation id carried by
        // the check the server records later.
        installationId = server.registeredId()
        // Each click waits first for its label, since screens come up asynchronously; the order is
        // the terms, then the identity entry, then the check form.
        BreachUi.waitFor(activity) { "Agree" in it }
        BreachUi.click(activity, "Agree")
        BreachUi.waitFor(activity) { "Is my identity safe?" in it }
        BreachUi.click(activity, "Is my identity safe?")
        BreachUi.waitFor(activity) { "Check breaches" in it }

        // The address is typed into the field found by its hint before the button is pressed, so
        // the check is posted with that text.
        BreachUi.type(activity, "Enter your email", email)
        BreachUi.click(activity, "Check breaches")
        return activity
    }

    @Test
    fun aCheckedAddressShowsTheBreachesThePushBrings() {
        // The address goes in with capitals; the next assertion shows the server receives it as
        // typed, not lower-cased.
        val activity = checkFromTheStart("Leaked@Example.com")
        // nextCheck yields the check the app posted; its requestId and dataToken are what the push
        // must echo back.
        val check = server.nextCheck()
        assertEquals("Leaked@Example.com", check.email)
        assertEquals(installationId, check.installationId)

        // The message repeats the check's requestId, dataToken and email so the app can tie it to
        // its request; amountOfBreaches 2 matches the two entries the server holds and the count
        // the screen must show.
        push("notificationType" to "DATA_BREACH", "requestId" to check.requestId, "dataToken" to check.dataToken,
            "email" to check.email, "checkType" to "manual", "amountOfBreaches" to "2")

        // The push runs the download worker on WorkManager's threads: give it time on a busy machine.
        // The count shows before the list's rows are laid out: wait for both.
        BreachUi.waitFor(activity, 60_000) {
            "Your email was found in 2 breaches" in it && it.containsAll(listOf("Example Shop", "Other Forum"))
        }
        // The request log is also the failure message, listing every path the server saw if no
        // data-token fetch is among them.
        assertTrue(server.requests.toString(), server.requests.any { it.startsWith("/hibp/check-data-token") })
        val notes = shadowOf(activity.getSystemService(NotificationManager::class.java)).allNotifications
        // A list of exactly one title is expected, so a second notification for the same check
        // would fail the comparison.
        assertEquals(listOf("Data breach alert"), notes.map { shadowOf(it).contentTitle })
    }

    @Test
    // A sandbox of its own (the package named is none): the app's process-wide state starts fresh for this MainActivity test.
    @Config(instrumentedPackages = ["sandbox.BreachCheckTest"])
    fun aDelayedAnswerShowsTheRequestReceivedCardUntilThePushBringsTheResult() {
        // Set before the check is posted; with it the test expects the Request received card
        // instead of an immediate result.
        server.answerWait = true
        val activity = checkFromTheStart("Leaked@Example.com")
        val check = server.nextCheck()

        // waitFor returns the texts on screen at the moment the condition held, so the next
        // assertion checks that same snapshot.
        val waiting = BreachUi.waitFor(activity) { "Request received" in it }
        assertTrue(waiting.toString(), "The result is delayed. We will notify you." in waiting)

        push("notificationType" to "DATA_BREACH", "requestId" to check.requestId, "dataToken" to check.dataToken,
            "email" to check.email, "checkType" to "manual", "amountOfBreaches" to "2")
        val texts = BreachUi.waitFor(activity, 60_000) { "Your email was found in 2 breaches" in it }
        // The waiting card must be gone once the result shows; finding both texts in one snapshot
        // would mean it stayed on screen.
        assertFalse(texts.toString(), "Request received" in texts)
    }

    @After
    fun endProcess() {
        // The server is shared by every test of the class, so the delay flag is reset here and not
        // left for the next test.
        server.answerWait = false
        BreachUi.endProcess()
    }

    companion object {
        /**
         * Created once per class in startServer and stopped in stopServer; lateinit because the
         * class hooks, not a constructor, fill it.
         */
        private lateinit var server: ServerWithPush

        @JvmStatic
        @BeforeClass
        fun startServer() {
            server = ServerWithPush(
                """{"leaked@example.com": [
                  {"name": "ExampleShop", "title": "Example Shop", "domain": "shop.example", "breachDate": "2021-03-04",
                   "description": "A made-up shop.", "dataClasses": ["Email addresses", "Passwords"], "isVerified": true},
                  {"name": "OtherForum", "title": "Other Forum", "domain": "forum.example", "breachDate": "2019-05-06",
                   "description": "A made-up forum.", "dataClasses": ["Usernames"], "isVerified": true}]}""",
            )
            // Set before any test builds MainActivity, so the app's requests go to this server.
            System.setProperty("ee.evralor.security.server", server.url)
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            // Cleared before the server stops, so no later test class inherits a URL that no
            // longer answers.
            System.clearProperty("ee.evralor.security.server")
            server.stop()
        }
    }
}
