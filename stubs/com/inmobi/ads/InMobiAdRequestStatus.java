// Stand-in for the InMobi ads SDK (com.inmobi; Maven Central serves only inmobi-ads 7.2.7 of 2019, which lacks the API
// the copied mediation adapter in ads/inmobi calls). No ad is served here: why a load ended (NO_FILL).
package com.inmobi.ads;

public class InMobiAdRequestStatus {
    public enum StatusCode {
        /**
         * This is the only code in this stub, while InMobi's enum has more.
         */
        NO_FILL
    }

    private final StatusCode statusCode;

    public InMobiAdRequestStatus(StatusCode statusCode) {
        this.statusCode = statusCode;
    }

    public StatusCode getStatusCode() {
        return statusCode;
    }
}
