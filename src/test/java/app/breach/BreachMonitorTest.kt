/*
 * A Robolectric test of address monitoring against a local ServerWithPush. The app reaches the
 * server through a system property that is set for the whole class. The test registers the device
 * through a push token, adds an address first as a free user and then as a premium one, and feeds
 * in a breach push. Each test ends with BreachUi.endProcess, so stored data and the database do
 * not carry over to the next test.
 */
package app.breach

import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.EntitlementInfo
import com.revenuecat.purchases.EntitlementInfos
import com.revenuecat.purchases.OwnershipType
import com.revenuecat.purchases.PeriodType
import com.revenuecat.purchases.Store
import ee.evralor.security.MainActivity
import java.util.Date
import org.json.JSONObject
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * Job 15: the monitored addresses (breaches tab 1), premium only. A free user's add sends nothing;
 * once RevenueCat reports the premium entitlement, the address goes to hibp-rtp/update-emails and
 * is listed. The server's monitoring push (checkType rtp) stores a check, which the history tab
 * lists and breach_details/{id} shows.
 */
@RunWith(RobolectricTestRunner::class)
class BreachMonitorTest {
    @Test
    fun aWatchedAddressIsPremiumAndItsBreachesReachHistoryAndDetails() {
        // breachDevice must run before the activity is built, so the app starts online with frames
        // on the looper's clock.
        breachDevice()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The push token registers the device (job 22) with the id Firebase Installations made.
        newToken("token-2")
        // Waits for the register request and takes its installation id, which the update request
        // is compared against later.
        val installationId = server.registeredId()
        BreachUi.waitFor(activity) { "Agree" in it }
        // After the terms, the home screen's button opens the breach checks; the switch to the
        // Protection tab is confirmed when the check button's text disappears.
        BreachUi.click(activity, "Agree")
        BreachUi.waitFor(activity) { "Is my identity safe?" in it }
        BreachUi.click(activity, "Is my identity safe?")
        BreachUi.waitFor(activity) { "Check breaches" in it }
        BreachUi.click(activity, "Protection")
        BreachUi.waitFor(activity) { "Check breaches" !in it }

        // Free: the add button only asks for the paywall (none loads offline); nothing is sent.
        BreachUi.type(activity, "", "watched@example.com")
        BreachUi.clickFieldButton(activity)
        // The always-true condition returns after one 100 ms run of the looper clock, which gives
        // the click's work time to run; the 1000 ms limit is never reached.
        BreachUi.waitFor(activity, 1000) { true }
        assertTrue(server.requests.toString(), server.requests.none { it.startsWith("/hibp-rtp/update-emails") })

        // RevenueCat hands over the customer info with the active "premium" entitlement.
        activity.subscriptionManager.onReceived(premium())
        // takeIf turns false into null, so await keeps polling until premium is true.
        BreachUi.await { activity.subscriptionManager.premiumState.value.takeIf { it } }
        // The same button is clicked again; the field still holds the address typed earlier.
        BreachUi.clickFieldButton(activity)
        BreachUi.waitFor(activity) { "watched@example.com" in it }
        // single fails unless there is exactly one update request, so the free click sent none and
        // the premium click sent one.
        val update = server.requests.single { it.startsWith("/hibp-rtp/update-emails") }
        // The recorded request is the path, a space and then the body; the body's JSON is matched
        // as compact text for the e-mail list and the registered installation id.
        assertTrue(update, update.contains("\"emails\":[\"watched@example.com\"]") && update.contains("\"installationId\":\"$installationId\""))

        // The server's monitoring finds the address in a breach and pushes it.
        push("notificationType" to "DATA_BREACH", "dataToken" to server.tokenFor("watched@example.com"),
            "email" to "watched@example.com", "checkType" to "rtp", "amountOfBreaches" to "1")
        BreachUi.click(activity, "History")
        BreachUi.waitFor(activity) { "watched@example.com" in it && "No data found" !in it }
        BreachUi.click(activity, "watched@example.com")

        // "1 breaches" echoes the amountOfBreaches value in the push.
        val details = BreachUi.waitFor(activity) { "Your email was found in 1 breaches" in it }
        assertTrue(details.toString(), details.containsAll(listOf("Breach details", "watched@example.com", "Example Shop")))
        BreachUi.click(activity, "Example Shop")
        BreachUi.waitFor(activity) { "A made-up shop." in it }
    }

    @After
    fun endProcess() = BreachUi.endProcess()

    /**
     * An active premium entitlement that expires a day (86_400_000 ms) from now.
     */
    private fun premium(): CustomerInfo {
        val now = Date()
        val entitlement = EntitlementInfo("premium", true, true, PeriodType.NORMAL, now, now, Date(now.time + 86_400_000),
            Store.PLAY_STORE, "premium_monthly", null, false, null, null, OwnershipType.PURCHASED, JSONObject())
        return CustomerInfo(EntitlementInfos(mapOf("premium" to entitlement)), emptyMap(), emptyMap(), now, 3, now,
            "user-2", null, now, JSONObject("""{"subscriber": {}}"""))
    }

    companion object {
        private lateinit var server: ServerWithPush

        @JvmStatic
        @BeforeClass
        fun startServer() {
            // The server data holds one breach for the address; its title is what the details list
            // shows, and its description is what the breach page shows.
            server = ServerWithPush(
                """{"watched@example.com": [
                  {"name": "ExampleShop", "title": "Example Shop", "domain": "shop.example", "breachDate": "2021-03-04",
                   "description": "A made-up shop.", "dataClasses": ["Email addresses", "Passwords"], "isVerified": true}]}""",
            )
            // The app reads its server URL from this property.
            System.setProperty("ee.evralor.security.server", server.url)
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            // Cleared so that later test classes use the app's own server setting.
            System.clearProperty("ee.evralor.security.server")
            server.stop()
        }
    }
}
