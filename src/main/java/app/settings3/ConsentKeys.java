package app.settings3;

import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKeys;

/**
 * Every key of the app, breach and privacy preference stores. Where callers name one setting two
 * ways, the second name is the same key. The default given with each key is the one its readers
 * pass.
 */
public abstract class ConsentKeys {
    /**
     * Separate from PrefKeys.userConsent, whose name is lower-case user_consent.
     */
    public static final Preferences.Key<Boolean> keyUserConsent =
            PreferencesKeys.booleanKey("KEY_USER_CONSENT");
    public static final Preferences.Key<java.util.Set<String>> keyEmails = PreferencesKeys.stringSetKey("KEY_EMAILS");

    // Moved from the APP_SETTINGS SharedPreferences by SettingsMigration, named after the old keys.
    public static final Preferences.Key<Boolean> neverShowDeleteConfirmation =
            PreferencesKeys.booleanKey("never_show_delete_confirmation"); // false
    public static final Preferences.Key<String> messagingToken = PreferencesKeys.stringKey("messaging_token"); // ""
    public static final Preferences.Key<String> installationId = PreferencesKeys.stringKey("installation_id"); // ""
    public static final Preferences.Key<Boolean> noAdsOfferShown = PreferencesKeys.booleanKey("no_ads_offer_shown"); // false
    public static final Preferences.Key<Boolean> adsDisabled = PreferencesKeys.booleanKey("ads_disabled"); // false
    public static final Preferences.Key<Boolean> consentKey = PreferencesKeys.booleanKey("consent_given"); // false
    public static final Preferences.Key<Boolean> limitedAccessBanner = PreferencesKeys.booleanKey("limited_access_banner"); // false
    public static final Preferences.Key<Long> lastScanTime = PreferencesKeys.longKey("last_scan_time"); // 0
    public static final Preferences.Key<Integer> lastKnownImageCount = PreferencesKeys.intKey("last_known_image_count"); // 0
    public static final Preferences.Key<Boolean> notificationSettingPopup =
            PreferencesKeys.booleanKey("notification_setting_popup"); // false
    public static final Preferences.Key<Boolean> isInitialStartup = PreferencesKeys.booleanKey("is_initial_startup"); // true
    public static final Preferences.Key<Boolean> initialConsentRequest =
            PreferencesKeys.booleanKey("initial_consent_request"); // false
    /** The AccuracyLevel name; "" when unset reads as Average. */
    public static final Preferences.Key<String> matchPrecision = PreferencesKeys.stringKey("match_precision");
    public static final Preferences.Key<Boolean> isOneScanCompleted = PreferencesKeys.booleanKey("is_one_scan_completed"); // false
    /** The LocationPrecision name; "" when unset reads as Precise. */
    public static final Preferences.Key<String> colorMatchOption = PreferencesKeys.stringKey("color_match_option");
    /** The CacheInfo name; "" when unset reads as OneDay. */
    public static final Preferences.Key<String> comparisonTimeframe = PreferencesKeys.stringKey("comparison_timeframe");
    public static final Preferences.Key<Boolean> feedbackPopup = PreferencesKeys.booleanKey("feedback_popup"); // false
    /** "HH:mm"; "" when unset reads as 22:00. */
    public static final Preferences.Key<String> dndStart = PreferencesKeys.stringKey("dnd_start");
    /** "HH:mm"; "" when unset reads as 08:00. */
    public static final Preferences.Key<String> dndEnd = PreferencesKeys.stringKey("dnd_end");
    public static final Preferences.Key<Boolean> analyticsPerformance = PreferencesKeys.booleanKey("analytics_performance"); // false
    public static final Preferences.Key<Boolean> junkFiles = PreferencesKeys.booleanKey("junk_files"); // false
    public static final Preferences.Key<Long> lastFullScreenAdShownTime =
            PreferencesKeys.longKey("last_full_screen_ad_shown_time"); // 0
    public static final Preferences.Key<Boolean> breachOnboardingSeen = PreferencesKeys.booleanKey("breach_onboarding_seen"); // false
    public static final Preferences.Key<Boolean> onboardingScanDone = PreferencesKeys.booleanKey("onboarding_scan_done"); // false
    public static final Preferences.Key<Boolean> onboardingPaywallDone = PreferencesKeys.booleanKey("onboarding_paywall_done"); // false
    public static final Preferences.Key<Boolean> termsOfServiceAccepted =
            PreferencesKeys.booleanKey("terms_of_service_accepted"); // false
    /** Moved to SecurityAuditKeys.enabled by SettingsMigration.migrateAuditSettings. */
    public static final Preferences.Key<Boolean> auditEnabled = PreferencesKeys.booleanKey("audit_enabled"); // false

    // Analytics and ads consent.
    public static final Preferences.Key<Boolean> collectionEnabled = PreferencesKeys.booleanKey("collection_enabled"); // false
    public static final Preferences.Key<Boolean> adsEnabled = PreferencesKeys.booleanKey("ads_enabled"); // false
    public static final Preferences.Key<Boolean> ANALYTICS_ENABLED = collectionEnabled;
    /** Read by AdsInitCoroutine; true when unset. */
    public static final Preferences.Key<Boolean> ADS_INIT_FLAG = PreferencesKeys.booleanKey("ads_init_flag");
    /** Set to false once the consent dialog has finished, whatever its result. */
    public static final Preferences.Key<Boolean> FLAG = PreferencesKeys.booleanKey("consent_dialog_pending");
    /** A request to show the consent form again; true when unset. */
    public static final Preferences.Key<Boolean> RESET_CONSENT = PreferencesKeys.booleanKey("reset_consent");
    public static final Preferences.Key<Boolean> CONSENT_STATUS = PreferencesKeys.booleanKey("consent_status"); // false
    public static final Preferences.Key<Boolean> CONSENT_REQUIRED = PreferencesKeys.booleanKey("consent_required"); // false
    /** Whether the consent form applies to this user, as runConsentFlow stores it; the settings read it under this name. */
    public static final Preferences.Key<Boolean> ENABLED = CONSENT_REQUIRED;
    public static final Preferences.Key<Boolean> SAVE_STATE = PreferencesKeys.booleanKey("save_state_consent"); // false
    public static final Preferences.Key<Boolean> consentShownKey = PreferencesKeys.booleanKey("consent_shown"); // false
    public static final Preferences.Key<Boolean> consentCompletedKey = PreferencesKeys.booleanKey("consent_completed"); // false
    public static final Preferences.Key<Boolean> consentAcceptedKey = PreferencesKeys.booleanKey("consent_accepted"); // false

    // The consent prompt state and the privacy choices, written together by the default blocks.
    public static final Preferences.Key<Boolean> consentState = PreferencesKeys.booleanKey("consent_state");
    public static final Preferences.Key<Long> lastPromptTime = PreferencesKeys.longKey("last_prompt_time"); // 0
    public static final Preferences.Key<Integer> promptCount = PreferencesKeys.intKey("prompt_count"); // 0
    public static final Preferences.Key<Boolean> promptCompleted = PreferencesKeys.booleanKey("prompt_completed"); // false
    public static final Preferences.Key<Boolean> marketingConsent = PreferencesKeys.booleanKey("marketing_consent"); // false
    public static final Preferences.Key<Boolean> analyticsConsent = PreferencesKeys.booleanKey("analytics_consent"); // false
    public static final Preferences.Key<Boolean> essentialConsent = PreferencesKeys.booleanKey("essential_consent"); // true
    public static final Preferences.Key<Boolean> crashReportsEnabled = PreferencesKeys.booleanKey("crash_reports_enabled"); // true
    public static final Preferences.Key<Boolean> usageStatsEnabled = PreferencesKeys.booleanKey("usage_stats_enabled"); // true
    public static final Preferences.Key<Boolean> securityAlertsEnabled =
            PreferencesKeys.booleanKey("security_alerts_enabled"); // true

    // Install campaign, in the order saveCampaignInfo writes them; null when unset.
    public static final Preferences.Key<String> campaign = PreferencesKeys.stringKey("campaign");
    public static final Preferences.Key<String> source = PreferencesKeys.stringKey("source");
    public static final Preferences.Key<String> medium = PreferencesKeys.stringKey("medium");
    public static final Preferences.Key<String> adGroup = PreferencesKeys.stringKey("ad_group");
    public static final Preferences.Key<String> creative = PreferencesKeys.stringKey("creative");
    public static final Preferences.Key<String> ad = PreferencesKeys.stringKey("ad");
    public static final Preferences.Key<String> keyword = PreferencesKeys.stringKey("keyword");
    public static final Preferences.Key<String> gclid = PreferencesKeys.stringKey("gclid");
    public static final Preferences.Key<String> fbAdObjective = PreferencesKeys.stringKey("fb_ad_objective");
    public static final Preferences.Key<String> fbPlatform = PreferencesKeys.stringKey("fb_platform");
    public static final Preferences.Key<String> fbPosition = PreferencesKeys.stringKey("fb_position");
    public static final Preferences.Key<String> campaignId = PreferencesKeys.stringKey("campaign_id");
    public static final Preferences.Key<Boolean> CAMPAIGN_LOGGED = PreferencesKeys.booleanKey("campaign_logged"); // false

    /** Whether the user has premium, as the purchase flows last stored it; false when unset. */
    public static final Preferences.Key<Boolean> premiumActive = PreferencesKeys.booleanKey("premium_active");

    // Similar photos and the settings screen; the enum keys hold the constant's name.
    public static final Preferences.Key<String> precisionMode = colorMatchOption;
    public static final Preferences.Key<String> LOCATION_PRECISION = colorMatchOption;
    public static final Preferences.Key<String> resetInterval = comparisonTimeframe;
    public static final Preferences.Key<String> CACHE_INFO = comparisonTimeframe;
    public static final Preferences.Key<String> aggregationMode = matchPrecision;
    public static final Preferences.Key<String> ACCURACY_LEVEL = matchPrecision;
    public static final Preferences.Key<String> stringSetting = PreferencesKeys.stringKey("string_setting"); // ""
    public static final Preferences.Key<Boolean> onboardingCompleted = PreferencesKeys.booleanKey("onboarding_completed"); // false
    public static final Preferences.Key<Boolean> TERMS_ACCEPTED = termsOfServiceAccepted;
    public static final Preferences.Key<Boolean> debugMode = PreferencesKeys.booleanKey("debug_mode"); // false
    public static final Preferences.Key<Boolean> SETTING_FLAG = PreferencesKeys.booleanKey("setting_flag"); // true
    public static final Preferences.Key<Boolean> SYNC_PENDING = PreferencesKeys.booleanKey("sync_pending"); // false

    // New-photos reminder: on/off, the quiet hours and the last notification.
    public static final Preferences.Key<Boolean> notificationsEnabled = PreferencesKeys.booleanKey("notifications_enabled");
    public static final Preferences.Key<Boolean> NOTIFICATIONS_ENABLED = notificationsEnabled;
    public static final Preferences.Key<String> TIME_RANGE_START = dndStart;
    public static final Preferences.Key<String> TIME_RANGE_END = dndEnd;
    public static final Preferences.Key<String> NOTIFICATION_START_TIME = dndStart;
    public static final Preferences.Key<String> NOTIFICATION_END_TIME = dndEnd;
    public static final Preferences.Key<String> FIRST_VALUE = dndStart;
    public static final Preferences.Key<String> SECOND_VALUE = dndEnd;
    // The photo reminder waits for a first cleaning: the time CleanerResultsViewModel saves (scanTimeKey); nothing else writes one.
    public static final Preferences.Key<Long> LAST_NOTIFICATION_TIME = lastScanTime; // 0

    // Ads, rating, scans and the device registration.
    public static final Preferences.Key<Long> LAST_FULL_SCREEN_AD_TIME = lastFullScreenAdShownTime;
    public static final Preferences.Key<Boolean> rateDialogShownKey = PreferencesKeys.booleanKey("rate_dialog_shown"); // false
    public static final Preferences.Key<Boolean> rateDialogAskedKey = PreferencesKeys.booleanKey("rate_dialog_asked"); // false
    public static final Preferences.Key<Boolean> rateDialogDismissedKey = PreferencesKeys.booleanKey("rate_dialog_dismissed"); // false
    public static final Preferences.Key<Long> scanTimeKey = lastScanTime;
    public static final Preferences.Key<String> APP_USER_ID = PreferencesKeys.stringKey("app_user_id");
    public static final Preferences.Key<String> OS_VERSION = installationId; // the registration stores the installation id here
    public static final Preferences.Key<String> STORED_TOKEN = messagingToken;
}
