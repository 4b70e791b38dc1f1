// Stand-in for Google's User Messaging Platform consent SDK (com.google.android.ump, not served by Maven Central):
// the parameters of a consent info update (no server is asked, so none is read).
package com.google.android.ump;

public class ConsentRequestParameters {
    private ConsentRequestParameters() {
    }

    public static class Builder {
        /**
         * The tag is ignored in this stub, unlike the UMP SDK, which keeps it in the parameters.
         */
        public Builder setTagForUnderAgeOfConsent(boolean tag) {
            return this;
        }

        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
