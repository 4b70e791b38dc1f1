package app.prefs.keys;

import app.util3.a_2;

import m4.e_2;

// Preference keys for paywall state.
public abstract class PreferenceKeys {
    public static final e_2 paywallShownCount;
    public static final e_2 firstPaywallPlacement;
    public static final e_2 lastPaywallPlacement;
    public static final e_2 lastSeenFeatureSet;

    static {
        // These strings identify stored values; renaming one leaves values saved under the old
        // name unread.
        paywallShownCount = a_2.X("paywall_shown_count");
        firstPaywallPlacement = a_2.X("first_paywall_placement");
        lastPaywallPlacement = a_2.X("last_paywall_placement");
        lastSeenFeatureSet = a_2.X("last_seen_feature_set");
    }

    /**
     * The getters return the same instances created once in the static block.
     */
    public static e_2 getFirstPaywallPlacement() {
        return firstPaywallPlacement;
    }

    public static e_2 getLastPaywallPlacement() {
        return lastPaywallPlacement;
    }

    public static e_2 getLastSeenFeatureSet() {
        return lastSeenFeatureSet;
    }

    public static e_2 getPaywallShownCount() {
        return paywallShownCount;
    }
}
