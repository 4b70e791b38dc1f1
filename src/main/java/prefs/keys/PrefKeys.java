package prefs.keys;

import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKeys;

/**
 * Static preference key constants of the AV preference store, created at class load.
 */
public abstract class PrefKeys {
    public static final Preferences.Key<Integer> avPremiumPromotionCount =
            PreferencesKeys.intKey("av_premium_promotion_count");
    public static final Preferences.Key<Long> lastAvPremiumPromotionTime =
            PreferencesKeys.longKey("last_av_premium_promotion_time");

    public static final Preferences.Key<String> lastScanDate = PreferencesKeys.stringKey("last_scan_date");
    public static final Preferences.Key<Long> lastFreeScanTimestamp =
            PreferencesKeys.longKey("last_free_scan_timestamp");
    public static final Preferences.Key<Integer> scanCount = PreferencesKeys.intKey("scan_count");

    public static final Preferences.Key<Boolean> rtpEnabled = PreferencesKeys.booleanKey("rtp_enabled");
    public static final Preferences.Key<Boolean> userConsent = PreferencesKeys.booleanKey("user_consent");

    /** The cloud-scan consent under the name the onboarding uses: the same key as userConsent. */
    public static final Preferences.Key<Boolean> AV_CONSENT_GIVEN = userConsent;
    /** The same key as lastAvPremiumPromotionTime; null until a promotion has been shown. */
    public static final Preferences.Key<Long> LAST_PREMIUM_PROMO_TIME = lastAvPremiumPromotionTime;
}
