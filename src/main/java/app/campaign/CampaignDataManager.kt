/*
 * Turns an install referrer string into campaign attribution and reports it to Firebase Analytics.
 * processInstallReferrer reads the referrer and hands it to parseDeepLink. For most sources
 * parseDeepLink builds a Bundle from plain UTM query parameters; for Facebook or Instagram sources
 * it first asks getFacebookCampaignBundle, which reads the referrer provider or an encrypted
 * utm_content payload. The Bundle is copied into a CampaignInfo, which is stored in campaignInfo,
 * saved to the cache store, passed once to campaignCallback and recorded as processed in shared
 * preferences. logCampaignEvent and setCampaignUserProperties are separate calls that push a
 * CampaignInfo to analytics.
 */
package app.campaign

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.util.Log
import androidx.core.content.edit
import androidx.core.net.toUri
import app.billing.ResultForwarder
import app.facebook.FacebookDecryption
import app.facebook.FacebookReferrerProvider
import app.settings2.CacheStore
import com.google.firebase.analytics.FirebaseAnalytics
import ee.evralor.security.MainApplication
import ee.evralor.security.utils.CampaignInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withTimeout
import org.json.JSONObject

/**
 * Handles install referrer retrieval and deep-link processing for [MainApplication].
 */
class CampaignDataManager(
    @JvmField val application: MainApplication,
    val campaignRepository: CacheStore,
    private val dataSource: FacebookReferrerProvider,
    private val facebookDecryptor: FacebookDecryption
) {

    /**
     * SupervisorJob keeps one failed child coroutine from cancelling the others launched in this
     * scope, and the work runs on the IO dispatcher.
     */
    val scope =
        CoroutineScope(kotlinx.coroutines.SupervisorJob() + Dispatchers.IO)
    private val analytics = FirebaseAnalytics.getInstance(application)
    val maxRetries = 5
    /**
     * Upper bound on the wait for the Facebook referrer provider in getFacebookCampaignBundle;
     * when it runs out, the code falls back to the utm_content payload.
     */
    private val timeoutMillis = 5000L
    @JvmField
    var referrerClient: com.android.installreferrer.api.InstallReferrerClient? = null
    var campaignInfo: CampaignInfo? = null
    var retries = 0
    var campaignCallback: ResultForwarder? = null

    /** Whether data collection is on as the campaign store holds it (ConsentKeys.collectionEnabled); null while unset. */
    val campaignFlow get() = campaignRepository.dataStore.observeKey(app.settings3.ConsentKeys.collectionEnabled)

    /**
     * Works on the client passed in, not the referrerClient field, and ends that client's
     * connection in finally on every path. If reading or parsing throws, the catch ends the
     * attempt with nothing saved, no callback and no ReferrerProcessed flag written.
     */
    suspend fun processInstallReferrer(referrerClient: com.android.installreferrer.api.InstallReferrerClient) {
        try {
            val raw = referrerClient.installReferrer.installReferrer!!
            val b = parseDeepLink(raw)
            // These keys must match the ones parseDeepLink and getFacebookCampaignBundle write,
            // and a key the Bundle lacks comes back null. For example, gclid is null on both
            // Facebook paths, and fb_platform is null on the decrypted-payload path.
            val campaignInfo = CampaignInfo(
                b.getString("campaign"),
                b.getString("source"),
                b.getString("medium"),
                b.getString("utm_adgroup"),
                b.getString("utm_creative"),
                b.getString("utm_keyword"),
                b.getString("ad_unit_name"),
                b.getString("gclid"),
                b.getString("fb_ad_objective"),           // fbAdObjective
                b.getString("fb_platform"),               // fbPlatform
                b.getString("fb_position")                // fbPosition
            )
            this.campaignInfo = campaignInfo
            campaignRepository.saveCampaignInfo(campaignInfo)
            campaignCallback?.invoke(campaignInfo)
            // Cleared after one call so that a later referrer pass does not notify the same
            // listener again.
            campaignCallback = null
            application.getSharedPreferences("AppPrefs", Context.MODE_PRIVATE)
                .edit { putBoolean("ReferrerProcessed", true) }
        } catch (e: Exception) {
        } finally {
            referrerClient.endConnection()
        }
    }

    /**
     * Sends one campaign_details event. The eight UTM-style fields are put even when null, while
     * the three Facebook fields are added only when present, under key names that differ from
     * those in the parsed Bundle.
     */
    fun logCampaignEvent(campaignInfo: CampaignInfo) {
        Bundle().also { bundle ->
            bundle.putString("campaign", campaignInfo.campaign)
            bundle.putString("source", campaignInfo.source)
            bundle.putString("medium", campaignInfo.medium)
            bundle.putString("utm_adgroup", campaignInfo.adGroup)
            bundle.putString("utm_creative", campaignInfo.creative)
            bundle.putString("utm_keyword", campaignInfo.keyword)
            bundle.putString("ad_unit_name", campaignInfo.ad)
            bundle.putString("gclid", campaignInfo.gclid)

            // Facebook parameters
            campaignInfo.fbAdObjective?.let {
                bundle.putString("ad_objective", it)
            }
            campaignInfo.fbPlatform?.let {
                bundle.putString("publisher_platform", it)
            }
            campaignInfo.fbPosition?.let {
                bundle.putString("placement_position", it)
            }

            analytics.logEvent("campaign_details", bundle)
        }
    }

    /**
     * Each non-null field is written under two property names, one starting with campaign_ and one
     * with utm_, while gclid and fbPlatform are not written at all. The fb_ copies of campaign, ad
     * group, creative and ad are set only when fbAdObjective is non-null.
     */
    fun setCampaignUserProperties(info: CampaignInfo) {
        info.campaign?.let {
            analytics.setUserProperty("campaign_name", it)
            analytics.setUserProperty("utm_campaign", it)
        }
        info.source?.let {
            analytics.setUserProperty("campaign_source", it)
            analytics.setUserProperty("utm_source", it)
        }
        info.medium?.let {
            analytics.setUserProperty("campaign_medium", it)
            analytics.setUserProperty("utm_medium", it)
        }
        info.creative?.let {
            analytics.setUserProperty("campaign_creative", it)
            analytics.setUserProperty("utm_creative", it)
        }
        info.adGroup?.let {
            analytics.setUserProperty("campaign_adgroup", it)
            analytics.setUserProperty("utm_adgroup", it)
        }
        info.keyword?.let {
            analytics.setUserProperty("campaign_term", it)
            analytics.setUserProperty("utm_term", it)
        }

        // FB user properties
        info.fbAdObjective?.let {
            analytics.setUserProperty("fb_ad_objective", it)
            // also set fb_* copies of the campaign fields
            info.campaign?.let { c -> analytics.setUserProperty("fb_campaign_name", c) }
            info.adGroup?.let { g -> analytics.setUserProperty("fb_adgroup", g) }
            info.creative?.let { cr -> analytics.setUserProperty("fb_creative", cr) }
            info.ad?.let { ad -> analytics.setUserProperty("fb_campaign_content", ad) }
        }
        info.fbPosition?.let {
            analytics.setUserProperty("campaign_position", it)
            analytics.setUserProperty("utm_position", it)
        }
        info.ad?.let {
            analytics.setUserProperty("campaign_content", it)
            analytics.setUserProperty("utm_content", it)
        }
    }

    /**
     * Tries the referrer provider first, bounded by timeoutMillis. A timeout or other failure is
     * logged and, like a null result, falls through to the utm_content query parameter. That
     * parameter must be JSON holding a source object with non-empty data and nonce strings, which
     * facebookDecryptor turns into JSON carrying the campaign fields. Any missing piece or parse
     * error returns null, so parseDeepLink uses the plain UTM bundle.
     */
    private suspend fun getFacebookCampaignBundle(uri: Uri): Bundle? {
        try {
            val data =
                withTimeout(timeoutMillis) { dataSource.getReferrerData() }
            data?.let {
                return Bundle().apply {
                    putString("source", if (it.isInstagram()) "instagram_ads" else "facebook_ads")
                    putString("medium", "paid")
                    putString("campaign", it.getCampaignGroupName())
                    putString("utm_adgroup", it.getCampaignName())
                    putString("ad_unit_name", it.getAdgroupName())
                    putString("fb_ad_objective", it.getAdObjectiveName())
                    putString("fb_campaign_group_name", it.getCampaignGroupName())
                    putString("fb_platform", it.getPublisherPlatform())  // fbPlatform
                    putString("fb_position", it.getPlatformPosition())    // fbPosition
                }
            }
        } catch (e: Exception) {
            Log.e("CampaignDataManager", "Error getting data from Facebook ContentProvider", e)
        }

        val raw = uri.getQueryParameter("utm_content") ?: return null
        return try {
            val json = JSONObject(raw)

            val source = json.optJSONObject("source") ?: return null
            val encrypted = source.optString("data")
            val nonce = source.optString("nonce")
            if (encrypted.isEmpty() || nonce.isEmpty()) return null

            val decrypted = facebookDecryptor.decryptData(encrypted, nonce) ?: return null

            JSONObject(decrypted).let { dec ->
                Bundle().apply {
                    putString("source", "facebook")
                    putString("medium", "paid")
                    putString("campaign", dec.optString("campaign_group_name"))
                    putString("utm_adgroup", dec.optString("campaign_name"))
                    putString("ad_unit_name", dec.optString("adgroup_name"))
                    putString("fb_account_id", dec.optString("account_id"))
                    putString("fb_adgroup_id", dec.optString("adgroup_id"))
                    putString("fb_ad_objective", dec.optString("ad_objective_name"))
                    putString("fb_campaign_id", dec.optString("campaign_group_id"))
                    putString("fb_campaign_group_id", dec.optString("campaign_group_id"))
                    putString("fb_campaign_group_name", dec.optString("campaign_group_name"))
                }
            }
        } catch (e: Exception) {
            Log.e("CampaignDataManager", "Error parsing Facebook data", e)
            null
        }
    }

    /**
     * The referrer arrives URL-encoded, so it is decoded once before parsing; for example,
     * utm_source%3Dgoogle%26utm_campaign%3Dspring becomes utm_source=google&utm_campaign=spring.
     */
    private suspend fun parseDeepLink(url: String): Bundle {
        val decodedUrl = Uri.decode(url)
        val uri =
            if (decodedUrl.startsWith("http://") || decodedUrl.startsWith("https://")) {
                decodedUrl.toUri()
            } else {
                "http://dummy.com?$decodedUrl".toUri()
            }

        val source = uri.getQueryParameter("utm_source")
        // Uses a case-sensitive substring match, so any utm_source containing facebook or
        // instagram takes the Facebook path; if that path returns null, the plain UTM bundle is
        // built instead.
        if (source?.contains("facebook") == true || source?.contains("instagram") == true) {
            getFacebookCampaignBundle(uri)?.let { fbBundle -> return fbBundle }
        }

        // Maps query names to the keys processInstallReferrer reads, so utm_content goes to
        // ad_unit_name and utm_term to utm_keyword; utm_id and utm_position are stored here but
        // not read there.
        return Bundle().apply {
            putString("campaign", uri.getQueryParameter("utm_campaign"))
            putString("source", uri.getQueryParameter("utm_source"))
            putString("medium", uri.getQueryParameter("utm_medium"))
            putString("ad_unit_name", uri.getQueryParameter("utm_content"))
            putString("utm_keyword", uri.getQueryParameter("utm_term"))
            putString("utm_id", uri.getQueryParameter("utm_id"))
            putString("utm_adgroup", uri.getQueryParameter("utm_adgroup"))
            putString("utm_creative", uri.getQueryParameter("utm_creative"))
            putString("utm_position", uri.getQueryParameter("utm_position"))
            putString("gclid", uri.getQueryParameter("gclid"))
        }
    }
}
