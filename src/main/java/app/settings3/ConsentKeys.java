package app.settings3;

import app.util3.ComposeUtils;

import preferences.PreferenceKey;

public abstract class ConsentKeys {
    /**
     * Separate from PrefKeys.userConsent, whose name is lower-case user_consent.
     */
    public static final PreferenceKey keyUserConsent =
            ComposeUtils.newNameKey("KEY_USER_CONSENT");
    public static final PreferenceKey keyEmails = new PreferenceKey("KEY_EMAILS");
}
