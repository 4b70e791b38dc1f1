// Stand-in for Google's User Messaging Platform consent SDK (com.google.android.ump, not served by Maven Central):
// a loaded consent form and its listeners. This build loads none (UserMessagingPlatform.loadConsentForm).
package com.google.android.ump;

import android.app.Activity;

public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }

    void show(Activity activity, OnConsentFormDismissedListener listener);
}
