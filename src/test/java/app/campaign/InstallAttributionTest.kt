/*
 * Checks that ReferrerConnectionListener turns an install referrer into campaign data. A hand-made
 * InstallReferrerClient answers the connection at once with a given referrer string; the listener
 * reads it and ends the connection. The test waits for that end before reading what
 * CampaignDataManager holds. Two referrers run in turn: one percent-encoded with a content part
 * the app cannot open, and one plain. The start-up check then runs with the processed flag already
 * set.
 */
package app.campaign

import android.os.Bundle
import app.referrer.ReferrerConnectionListener
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.android.installreferrer.api.ReferrerDetails
import ee.evralor.security.MainApplication
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Job 24. The Play Store's install referrer service is Google's and absent here, so the test hands
 * the app's connection listener a client of its own that answers with the referrer the store would
 * give.
 */
@RunWith(RobolectricTestRunner::class)
class InstallAttributionTest {
    /**
     * Reports OK synchronously from startConnection, so the listener's callback runs inside that
     * call; isReady stays true until endConnection, and ended is what the test waits on as the
     * sign the listener is done.
     */
    private class StoreClient(private val referrer: String) : InstallReferrerClient() {
        var ended = false
        override fun isReady() = !ended
        override fun startConnection(listener: InstallReferrerStateListener) = listener.onInstallReferrerSetupFinished(InstallReferrerResponse.OK)
        override fun endConnection() { ended = true }
        /**
         * Puts the referrer under install_referrer in a Bundle, the key ReferrerDetails reads it
         * from.
         */
        override fun getInstallReferrer() = ReferrerDetails(Bundle().apply { putString("install_referrer", referrer) })
    }

    /**
     * Polls every 10 ms for up to 10 s; once the deadline passes, check throws
     * IllegalStateException naming what was awaited.
     */
    private fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            Thread.sleep(10)
        }
    }

    @Test
    fun theInstallReferrerIsSavedAsCampaignInfoOnce() {
        val app = RuntimeEnvironment.getApplication() as MainApplication
        val manager = app.campaignDataManager

        // A Facebook referrer whose encrypted part the app cannot open (its key tables are hidden
        // data) falls back to the plain UTM parameters.
        val facebook = StoreClient("utm_source%3Dfacebook_ads%26utm_medium%3Dpaid%26utm_campaign%3Dspring" +
            "%26utm_content%3D%7B%22source%22%3A%7B%22data%22%3A%2200ff%22%2C%22nonce%22%3A%2211aa%22%7D%7D")
        // The listener gets the same client it is connected through, so it can read the referrer
        // from it and end the connection.
        facebook.startConnection(ReferrerConnectionListener(manager, facebook))
        waitFor("the referrer") { facebook.ended }
        // Only source and campaign are asserted, taken from the plain UTM parameters as
        // facebook_ads and spring.
        assertEquals("facebook_ads", manager.campaignInfo?.source)
        assertEquals("spring", manager.campaignInfo?.campaign)

        val google = StoreClient("utm_source=google&utm_medium=cpc&utm_campaign=summer&utm_adgroup=g1&gclid=abc&utm_term=shoes&utm_content=banner")
        google.startConnection(ReferrerConnectionListener(manager, google))
        waitFor("the referrer") { google.ended }
        // Read back from the repository instead of campaignInfo, so this checks what was
        // persisted; !! fails the test if nothing was saved.
        val saved = runBlocking { manager.campaignRepository.collectCampaignParams() }!!
        assertEquals(listOf("google", "cpc", "summer", "g1", "abc"), listOf(saved.source, saved.medium, saved.campaign, saved.adGroup, saved.gclid))
        // The term and the content are kept as the keyword and the ad.
        assertEquals(listOf("shoes", "banner"), listOf(saved.keyword, saved.ad))
        // The processed flag lives in the AppPrefs preferences, opened with mode 0, MODE_PRIVATE.
        assertTrue(app.getSharedPreferences("AppPrefs", 0).getBoolean("ReferrerProcessed", false))

        // Once processed, the start-up check opens no new connection.
        manager.referrerClient = null
        // Runs the start-up check once directly; with ReferrerProcessed set it must leave
        // referrerClient null.
        ReferrerCheckCoroutine(manager, null).invokeSuspend(Unit)
        assertNull(manager.referrerClient)
    }
}
