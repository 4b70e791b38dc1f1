package app.settings2;

public abstract class SettingsKeys {
    /**
     * Key names are persisted. Renaming one makes values already stored under the old name
     * unreachable.
     */
    public static final m4.e_2 tosVersionKey = new m4.e_2("tos_version_viewed");
    public static final m4.e_2 personalizedAdsKey = dp.a_2.o("personalized_ads_enabled");
    /** The same key as tosVersionKey: the version of the terms the user accepted, 0 when none. */
    public static final m4.e_2 TERMS_OF_SERVICE_VERSION_KEY = tosVersionKey;
}
