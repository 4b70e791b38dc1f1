/*
 * Attribution fields, all nullable and defaulting to null, so CampaignInfo() is empty and callers
 * name just the fields they know.
 */
package ee.evralor.security.utils

data class CampaignInfo(
    val campaign: String? = null,
    val source: String? = null,
    val medium: String? = null,
    val adGroup: String? = null,
    val creative: String? = null,
    val keyword: String? = null,
    val ad: String? = null,
    val gclid: String? = null,
    val fbAdObjective: String? = null,
    val fbPlatform: String? = null,
    val fbPosition: String? = null
)
