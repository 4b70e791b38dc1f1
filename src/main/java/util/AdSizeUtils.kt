/*
 * Matches names exactly and case-sensitively: "Banner" or null both give the standard banner.
 */
package util

import com.google.android.gms.ads.AdSize

/**
 * The banner size a remote config key names ("dashboard_ad_size" is "banner", "result_ad_size"
 * "medium_rectangle"...); an unknown or empty name gives the standard banner.
 */
object AdSizeUtils {
    /**
     * Lets Java call AdSizeUtils.toAdSize without going through INSTANCE.
     */
    @JvmStatic
    fun toAdSize(name: String?): AdSize = when (name) {
        "large_banner" -> AdSize.LARGE_BANNER
        "medium_rectangle" -> AdSize.MEDIUM_RECTANGLE
        "full_banner" -> AdSize.FULL_BANNER
        "leaderboard" -> AdSize.LEADERBOARD
        else -> AdSize.BANNER
    }
}
