package app.device

import com.google.android.gms.ads.AdFormat
import org.json.JSONException

object AdConfig {

    /**
     * Dividing by 100.0 keeps these as doubles: 95/100.0 is 0.95, where 95/100 would be integer 0.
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
    fun getBooleanFlag(key: String) : Boolean {
        val handler = o4.d_2.l().g
        val activated = handler.c
        val activatedValue = ph.h_2.c(activated, key)
        val falsePattern = ph.h_2.f
        val truePattern = ph.h_2.e
        if (activatedValue != null) {
            if (truePattern.matcher(activatedValue).matches()) {
                // handler.a is called only when the activated value matches a pattern, never on
                // the default path.
                handler.a(key, activated.c())
                return true
            }
            if (falsePattern.matcher(activatedValue).matches()) {
                handler.a(key, activated.c())
                return false
            }
        }
        // Defaults are read only when the activated value is missing or matches neither pattern.
        val defaultValue = ph.h_2.c(handler.d, key)
        if (defaultValue != null) {
            if (truePattern.matcher(defaultValue).matches()) {
                return true
            }
            falsePattern.matcher(defaultValue).matches()
        }
        // A key that is missing or matches neither pattern in both sources yields false.
        return false
    }

    fun getStringValue(key: String) : String{
        return o4.d_2.l().d(key)
    }
    // Helper to get as AdFormat directly
    fun getAdFormat(key: String): AdFormat? {
         val value = getStringValue(key)
         // Only "banner" and "native" map to a format, so values such as "large_banner" or an
         // empty string give null.
         val format = when (value) {
            "banner" -> AdFormat.BANNER
            "native" -> AdFormat.NATIVE
            else -> null
        }
        return format
    }

    fun getDoubleValue(key: String): Double {
        val handler = o4.d_2.l().g
        val activated = handler.c
        val activatedContainer = activated.c()
        val activatedValue: Double? = if (activatedContainer != null) {
            try {
                // getDouble throws JSONException for a missing or non-numeric key, which is
                // treated here as no activated value.
                activatedContainer.b.getDouble(key)
            } catch (e: JSONException) {
                null
            }
        } else {
            null
        }
        if (activatedValue != null) {
            // As in getBooleanFlag1, handler.a runs only when the activated value is used.
            handler.a(key, activated.c())
            return activatedValue
        }
        var defaultValue: Double? = null
        val defaultContainer = handler.d.c()
        if (defaultContainer != null) {
            try {
                defaultValue = defaultContainer.b.getDouble(key)
            } catch (e: JSONException) {
            }
        }
        // A key missing from both sources returns 0.0, which cannot be told apart from a stored
        // zero.
        return defaultValue ?: 0.0
    }
}
