/*
 * Mutable per-unit app-open ad record. hasFreshAppOpenAd reads its ad and loadTime.
 */
package app.ads

import com.google.android.gms.ads.appopen.AppOpenAd

data class AppOpenAdState(
    var ad: AppOpenAd? = null,
    var isLoading: Boolean = false,
    var isShowing: Boolean = false,
    var loadTime: Long = 0L,
    var wasPaused: Boolean = false,
)
