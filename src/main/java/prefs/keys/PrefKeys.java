package prefs.keys;

import app.util3.ComposeUtils;

import preferences.PreferenceKey;

/**
 * Static preference key constants created at class load; some use PreferenceKey directly, others
 * the ComposeUtils factories.
 */
public abstract class PrefKeys {
    public static final PreferenceKey avPremiumPromotionCount =
            new PreferenceKey("av_premium_promotion_count");
    public static final PreferenceKey lastAvPremiumPromotionTime =
            new PreferenceKey("last_av_premium_promotion_time");

    public static final PreferenceKey lastScanDate = ComposeUtils.toNameKey("last_scan_date");
    public static final PreferenceKey lastFreeScanTimestamp =
            new PreferenceKey("last_free_scan_timestamp");
    public static final PreferenceKey scanCount = new PreferenceKey("scan_count");

    public static final PreferenceKey rtpEnabled = ComposeUtils.newNameKey("rtp_enabled");
    public static final PreferenceKey userConsent = ComposeUtils.newNameKey("user_consent");
}
