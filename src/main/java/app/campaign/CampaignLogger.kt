/*
 * Logs campaign attribution at most once per stored flag. It runs only while ads are enabled and
 * CAMPAIGN_LOGGED is false. It skips when the repository returns null or every campaign field is
 * null. Otherwise it logs the event, sets user properties, then sets the flag.
 */
package app.campaign

import android.util.Log

import app.settings3.ConsentKeys

import ee.evralor.security.utils.CampaignInfo

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

class CampaignLogger(private val manager: CampaignDataManager) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (!manager.campaignRepository.getAdsEnabled()) return
        if (manager.campaignRepository.dataStore.observeKeyWithDefault(ConsentKeys.CAMPAIGN_LOGGED, false).first()) return
        val sdkCampaignData: CampaignInfo? = manager.campaignRepository.collectCampaignParams()
        if (sdkCampaignData == null) return
        if (sdkCampaignData.campaign == null &&
            sdkCampaignData.source == null &&
            sdkCampaignData.medium == null &&
            sdkCampaignData.adGroup == null &&
            sdkCampaignData.creative == null &&
            sdkCampaignData.keyword == null &&
            sdkCampaignData.ad == null &&
            sdkCampaignData.gclid == null
        ) return
        try {
            sdkCampaignData.toString()
            manager.logCampaignEvent(sdkCampaignData)
            manager.setCampaignUserProperties(sdkCampaignData)
            // The flag is written last, so if logging or setting properties throws, it stays false
            // and a later run tries again.
            manager.campaignRepository.dataStore.writeKey(ConsentKeys.CAMPAIGN_LOGGED, true)
        } catch (e: Exception) {
            Log.e("CampaignDataManager", "Error logging campaign data to Firebase", e)
        }
    }

}
