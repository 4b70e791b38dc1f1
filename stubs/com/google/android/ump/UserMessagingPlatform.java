// Stand-in for Google's User Messaging Platform consent SDK (com.google.android.ump, not served by Maven Central).
// No consent server is asked: the status is NOT_REQUIRED unless a test sets another with setConsentStatus. No form
// is loaded or shown here: loading a form, showing the privacy options, or a form while consent is REQUIRED end with a
// FormError, and the status stays.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;

public final class UserMessagingPlatform {
    /** The code of the FormError given when a form would be needed: none can be shown in this build. */
    public static final int NO_FORM = 1;

    private static volatile int status = ConsentInformation.ConsentStatus.NOT_REQUIRED;

    private static final ConsentInformation INFORMATION = new ConsentInformation() {
        @Override
        public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
                OnConsentInfoUpdateSuccessListener onSuccess, OnConsentInfoUpdateFailureListener onFailure) {
            // In this stub the update succeeds at once on the calling thread and leaves the status
            // as it was, while the UMP SDK asks its server first and may change the status.
            onSuccess.onConsentInfoUpdateSuccess();
        }

        @Override
        public int getConsentStatus() {
            return status;
        }

        @Override
        public boolean canRequestAds() {
            return status == ConsentStatus.NOT_REQUIRED || status == ConsentStatus.OBTAINED;
        }

        @Override
        public boolean isConsentFormAvailable() {
            // Always false in this stub, while the UMP SDK reports whether a form is set up.
            return false;
        }

        @Override
        public void reset() {
            status = ConsentStatus.NOT_REQUIRED;
        }
    };

    private UserMessagingPlatform() {
    }

    /** Sets the consent status this stand-in reports (a ConsentInformation.ConsentStatus value). */
    public static void setConsentStatus(int consentStatus) {
        status = consentStatus;
    }

    public static ConsentInformation getConsentInformation(Context context) {
        return INFORMATION;
    }

    public static void loadAndShowConsentFormIfRequired(Activity activity,
            ConsentForm.OnConsentFormDismissedListener listener) {
        listener.onConsentFormDismissed(status == ConsentInformation.ConsentStatus.REQUIRED
                ? new FormError(NO_FORM, "No consent form can be shown in this build") : null);
    }

    public interface OnConsentFormLoadSuccessListener {
        void onConsentFormLoadSuccess(ConsentForm consentForm);
    }

    public interface OnConsentFormLoadFailureListener {
        void onConsentFormLoadFailure(FormError formError);
    }

    public static void loadConsentForm(Context context, OnConsentFormLoadSuccessListener onSuccess,
            OnConsentFormLoadFailureListener onFailure) {
        onFailure.onConsentFormLoadFailure(new FormError(NO_FORM, "No consent form can be loaded in this build"));
    }

    public static void showPrivacyOptionsForm(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
        listener.onConsentFormDismissed(new FormError(NO_FORM, "No privacy options form can be shown in this build"));
    }
}
