/*
 * Holds fallback values for ad and feature settings and reads live values from Firebase Remote
 * Config by key. Every getter asks FirebaseRemoteConfig.getInstance() on each call and keeps
 * nothing itself, so callers get whatever values are active at that moment. getAdFormat,
 * getDoubleValue and getSizeSetting all build on getStringValue, turning its text into an
 * AdFormat, a Double or a plain size name.
 */
package app.device

import com.google.android.gms.ads.AdFormat
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

object AdConfig {

    /**
     * Holds strings, booleans, doubles, an Int and a Long. The percent entries divide by 100.0, so
     * 95/100.0 gives 0.95 where Int division would give 0.
     */
    val defaults = mapOf(
        "review_screen_bottom_ad_format" to "banner",
        "dashboard_ad_format" to "banner",
        "cleaner_ad_format" to "banner",
        "result_screen_ad_format" to "banner",

        "result_rate_us_dialog_visibility" to true,

        "show_full_screen_result_ad" to true ,

        "match_precision_value_precise" to 90.0,
        "match_precision_value_average" to 100.0,
        "match_precision_value_poor" to 150.0,

        "match_precision_value_precise_percent" to (95/ 100.0),
        "match_precision_value_average_percent" to (85/100.0),
        "match_precision_value_poor_percent" to (75/ 100.0),


        "review_screen_show_ad" to false,

        "delay_between_full_screen_ads" to 2 ,


        "dashboard_ad_size" to "banner",
        "cleaner_ad_size" to "large_banner",
        "review_ad_size" to "banner",
        "result_ad_size" to "medium_rectangle",
        "review_screen_bottom_ad_format" to "banner",
        "junk_ad_size" to "banner",

        "show_av_promotion" to false ,

        "av_scan_timer_duration" to 10000L ,


        "show_feedback_dialog_on_breach_check" to true,



        "security_audit_ad_size" to "banner",
        "security_audit_ad_format" to "banner"
    )

    // Activated values win over defaults; only matching true/false strings count
    @JvmStatic
    fun getBooleanFlag(key: String) : Boolean {
        return FirebaseRemoteConfig.getInstance().getBoolean(key)
    }

    @JvmStatic
    fun getStringValue(key: String) : String{
        return FirebaseRemoteConfig.getInstance().getString(key)
    }
    // Helper to get as AdFormat directly
    @JvmStatic
    fun getAdFormat(key: String): AdFormat? {
         val value = getStringValue(key)
         // Only the exact lowercase "banner" and "native" map to a format. A size name such as
         // "large_banner", or any other text, gives null, and callers must handle that.
         val format = when (value) {
            "banner" -> AdFormat.BANNER
            "native" -> AdFormat.NATIVE
            else -> null
        }
        return format
    }

    // The values are numbers as text; one that is not, or a missing key, reads 0.0.
    fun getDoubleValue(key: String): Double {
        return getStringValue(key).toDoubleOrNull() ?: 0.0
    }

    // The ad size names ("banner", "large_banner"...) of the *_ad_size keys
    fun getSizeSetting(key: String): String = getStringValue(key)
}
