/*
 * Tries the three authorities in list order and stops at the first that yields a referrer it can
 * decrypt, so a Facebook result wins over Instagram, and Instagram over Lite. Each step that finds
 * nothing (no provider, no row, no source object, failed decryption) moves on to the next
 * authority. Everything runs on Dispatchers.IO. ReferrerData turns missing or empty text fields
 * into null.
 */
package app.facebook

import android.net.Uri
import com.facebook.FacebookSdk
import ee.evralor.security.MainApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * Reads the install referrer that the Facebook, Instagram or Facebook Lite app keeps for this app
 * (their InstallReferrerProvider, queried with the Facebook app id) and opens its encrypted
 * campaign data. Null when none of those apps has a referrer for us or it cannot be opened.
 */
class FacebookReferrerProvider(
    private val context: MainApplication,
    private val decryption: FacebookDecryption,
) {
    suspend fun getReferrerData(): ReferrerData? = withContext(Dispatchers.IO) {
        val appId = FacebookSdk.getApplicationId()
        for (authority in AUTHORITIES) {
            val uri = Uri.parse("content://$authority/$appId")
            // query gives null when no provider has this authority. use closes the cursor, and
            // only column 0 of the first row is read.
            val referrer = context.contentResolver.query(uri, arrayOf("install_referrer"), null, null, null)
                ?.use { if (it.moveToFirst()) it.getString(0) else null } ?: continue
            // The referrer must be a JSON object with utm_content.source, whose data and nonce are
            // hex. A missing source skips this authority, but text that is not JSON makes
            // JSONObject throw JSONException out of this method.
            val source = JSONObject(referrer).optJSONObject("utm_content")?.optJSONObject("source") ?: continue
            val decrypted = decryption.decryptData(source.optString("data"), source.optString("nonce")) ?: continue
            return@withContext ReferrerData(JSONObject(decrypted))
        }
        null
    }

    /** The decrypted campaign fields of a Facebook install referrer. */
    class ReferrerData(private val json: JSONObject) {
        /**
         * optBoolean gives false when is_instagram is missing. The getters below map a missing
         * field (optString's empty default) or an empty one to null via ifEmpty.
         */
        fun isInstagram(): Boolean = json.optBoolean("is_instagram")
        fun getCampaignGroupName(): String? = json.optString("campaign_group_name").ifEmpty { null }
        fun getCampaignName(): String? = json.optString("campaign_name").ifEmpty { null }
        fun getAdgroupName(): String? = json.optString("adgroup_name").ifEmpty { null }
        fun getAdObjectiveName(): String? = json.optString("ad_objective_name").ifEmpty { null }
        fun getPublisherPlatform(): String? = json.optString("publisher_platform").ifEmpty { null }
        fun getPlatformPosition(): String? = json.optString("platform_position").ifEmpty { null }
    }

    companion object {
        private val AUTHORITIES = listOf(
            "com.facebook.katana.provider.InstallReferrerProvider",
            "com.instagram.contentprovider.InstallReferrerProvider",
            "com.facebook.lite.provider.InstallReferrerProvider",
        )
    }
}
