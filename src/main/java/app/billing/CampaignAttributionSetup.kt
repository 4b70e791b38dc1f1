/*
 * Runs campaign attribution for purchases once: it enables device identifier collection, waits for
 * campaign data, copies each present field into the purchases SDK through dedicated setters or a
 * shared attribute map, then starts user sync when the Firebase app instance id resolves. The
 * manager.configured flag is checked first and set last, so a second call does none of the
 * attribution work.
 */
package app.billing

import android.content.Context
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics
import com.revenuecat.purchases.Purchases
import ee.evralor.security.utils.CampaignInfo
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

internal suspend fun CampaignAttributionSetup(
    manager: PurchaseManager,
    context: Context,
) {
    Purchases.sharedInstance.collectDeviceIdentifiers()
    // Waits at most 10000 ms; on timeout the fetch is cancelled and an empty CampaignInfo() is
    // used, so attribution goes ahead without campaign data.
    val campaignInfo = withTimeoutOrNull(10000) {
        CampaignInfoFetch(manager)
    } ?: CampaignInfo()

    if (!manager.configured) {
        campaignInfo.toString()

        val map = mutableMapOf<String, String>()
        campaignInfo.source?.also { source ->
            map["source"] = source
            // Medium is recorded only when a source exists; a medium on its own is dropped.
            campaignInfo.medium?.also { medium ->
                map["medium"] = medium
            }
        }
        campaignInfo.campaign?.also { campaign ->
            Purchases.sharedInstance.setCampaign(campaign)
        }
        campaignInfo.adGroup?.also { adGroup ->
            Purchases.sharedInstance.setAdGroup(adGroup)
        }
        campaignInfo.creative?.also { creative ->
            Purchases.sharedInstance.setCreative(creative)
        }
        campaignInfo.ad?.also { ad ->
            Purchases.sharedInstance.setAd(ad)
        }
        campaignInfo.keyword?.also { keyword ->
            Purchases.sharedInstance.setKeyword(keyword)
        }
        // An ad objective also attaches the Facebook anonymous device id to the purchases user.
        campaignInfo.fbAdObjective?.also { fbAdObjective ->
            map["fb_ad_objective"] = fbAdObjective
            Purchases.sharedInstance.setFBAnonymousID(
                AppEventsLogger.getAnonymousAppDeviceGUID(context)
            )
        }
        campaignInfo.fbPlatform?.also { fbPlatform ->
            map["fb_platform"] = fbPlatform
        }
        if (map.isNotEmpty()) {
            map.toString()
            Purchases.sharedInstance.setAttributes(
                map
            )
        }
        // The sync runs later in manager.scope, with the instance id or null if the task failed,
        // so configured is already true before the sync finishes.
        FirebaseAnalytics.getInstance(context)
            .appInstanceId.addOnCompleteListener { task -> manager.scope.launch { syncUserFlow(if (task.isSuccessful) task.result else null, manager) } }
        manager.configured = true
    }
}
