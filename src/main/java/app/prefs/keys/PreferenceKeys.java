package app.prefs.keys;



import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKeys;
import app.settings3.ConsentKeys;

// Preference keys for paywall state.
public abstract class PreferenceKeys {
    public static final Preferences.Key<String> paywallShownCount;
    public static final Preferences.Key<String> firstPaywallPlacement;
    public static final Preferences.Key<String> lastPaywallPlacement;
    public static final Preferences.Key<String> lastSeenFeatureSet;

    // Keys of the other screens, in the app preference store.
    /** Whether MainActivity still asks for the notification permission; true when unset. */
    public static final Preferences.Key<Boolean> CHECK_NOTIFICATION_PERMISSION =
            PreferencesKeys.booleanKey("check_notification_permission");
    /** The same key as ConsentKeys.lastFullScreenAdShownTime; 0 when no ad has been shown. */
    public static final Preferences.Key<Long> LAST_FULLSCREEN_AD_TIME = ConsentKeys.lastFullScreenAdShownTime;
    /** The same key as ConsentKeys.neverShowDeleteConfirmation; false when unset. */
    public static final Preferences.Key<Boolean> SKIP_GROUP_DELETION_CONFIRM = ConsentKeys.neverShowDeleteConfirmation;
    /** Set once the similar-photos progress has been seen; false when unset. */
    public static final Preferences.Key<Boolean> PROGRESS_FLAG = PreferencesKeys.booleanKey("progress_flag");

    static {
        // These strings identify stored values; renaming one leaves values saved under the old
        // name unread.
        paywallShownCount = PreferencesKeys.stringKey("paywall_shown_count");
        firstPaywallPlacement = PreferencesKeys.stringKey("first_paywall_placement");
        lastPaywallPlacement = PreferencesKeys.stringKey("last_paywall_placement");
        lastSeenFeatureSet = PreferencesKeys.stringKey("last_seen_feature_set");
    }

    /**
     * The getters return the same instances created once in the static block.
     */
    public static Preferences.Key<String> getFirstPaywallPlacement() {
        return firstPaywallPlacement;
    }

    public static Preferences.Key<String> getLastPaywallPlacement() {
        return lastPaywallPlacement;
    }

    public static Preferences.Key<String> getLastSeenFeatureSet() {
        return lastSeenFeatureSet;
    }

    public static Preferences.Key<String> getPaywallShownCount() {
        return paywallShownCount;
    }
}
