package app.settings2;

public abstract class SettingsKeys {
    /**
     * Key names are persisted. Renaming one makes values already stored under the old name
     * unreachable.
     */
    public static final androidx.datastore.preferences.core.Preferences.Key<Integer> tosVersionKey = new androidx.datastore.preferences.core.Preferences.Key<>("tos_version_viewed");
    public static final androidx.datastore.preferences.core.Preferences.Key<Boolean> personalizedAdsKey = androidx.datastore.preferences.core.PreferencesKeys.booleanKey("personalized_ads_enabled");
    /** The same key as tosVersionKey: the version of the terms the user accepted, 0 when none. */
    public static final androidx.datastore.preferences.core.Preferences.Key<Integer> TERMS_OF_SERVICE_VERSION_KEY = tosVersionKey;
}
