// Stand-in for Google's User Messaging Platform consent SDK (com.google.android.ump, not served by Maven Central):
// what the app asks about the user's consent. UserMessagingPlatform holds the one instance.
package com.google.android.ump;

import android.app.Activity;

/**
 * This stub lacks getPrivacyOptionsRequirementStatus, which the UMP SDK's ConsentInformation has.
 */
public interface ConsentInformation {
    interface ConsentStatus {
        int UNKNOWN = 0;
        int NOT_REQUIRED = 1;
        int REQUIRED = 2;
        int OBTAINED = 3;
    }

    interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError formError);
    }

    void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
            OnConsentInfoUpdateSuccessListener onSuccess, OnConsentInfoUpdateFailureListener onFailure);

    int getConsentStatus();

    boolean canRequestAds();

    boolean isConsentFormAvailable();

    void reset();
}
