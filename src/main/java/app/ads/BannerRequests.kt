/*
 * Forwards a banner request to requestAd only when the placement has an ad format, so a placement
 * without one issues no request.
 */
package app.ads

import com.google.android.gms.ads.AdFormat
import com.google.android.gms.ads.AdSize

/**
 * Queues a banner request for the placement; a placement whose format setting names no format
 * (AdConfig.getAdFormat gives null) requests nothing.
 */
fun AdManager.loadBanner(adUnitId: Int, placement: AdPurpose, format: AdFormat?, size: AdSize) {
    if (format != null) requestAd(adUnitId, placement, format, size)
}
