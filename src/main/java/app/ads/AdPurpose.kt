/*
 * Names the app's ad placements, each with the tag that keeps its cached ad apart from the ads of
 * other placements.
 */
package app.ads

/**
 * Where in the app an ad is shown. The tag goes into the cache key "tag|adUnitId" that
 * AdLoadAction, AdViewLoader and AdBanner build alike, so each screen keeps its own ad.
 */
enum class AdPurpose(val tag: String) {
    /**
     * With an ad unit id of 7, this placement's cache key is "dashboard_cleaner|7". Tags must stay
     * distinct, or two placements would share one cached ad.
     */
    DASHBOARD_CLEANER("dashboard_cleaner"),
    DASHBOARD_SECURITY("dashboard_security"),
    CLEANER_SCREEN("cleaner_screen"),
    RESULT_SCREEN("result_screen"),
    REVIEW_SCREEN_BOTTOM("review_screen_bottom"),
    SECURITY_AUDIT("security_audit"),
    AV_SCAN("av_scan"),
    BREACH_SCREEN("breach_screen");

    // Callers read the tag under these names too.
    val key: String get() = tag
    val id: String get() = tag
}
