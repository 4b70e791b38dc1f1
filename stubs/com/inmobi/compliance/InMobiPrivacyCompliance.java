// Stand-in for the InMobi ads SDK (com.inmobi; Maven Central serves only inmobi-ads 7.2.7 of 2019, which lacks the API
// the copied mediation adapter in ads/inmobi calls). No ad is served here: the US privacy string, which
// goes nowhere.
package com.inmobi.compliance;

public final class InMobiPrivacyCompliance {
    private InMobiPrivacyCompliance() {
    }

    /**
     * This stub ignores the string, while the InMobi SDK applies it to its ad requests.
     */
    public static void setUSPrivacyString(String privacyString) {
    }
}
