// Stand-in for the Google Mobile Ads API (com.google.android.gms.ads; play-services-ads is served only as 25.5.0,
// whose classes are in play-services-ads-api, which is not served). No ad is served here: a version number.
package com.google.android.gms.ads;

/**
 * This stub has no getters for the parts, unlike the SDK's VersionInfo.
 */
public class VersionInfo {
    private final int major;
    private final int minor;
    private final int micro;

    public VersionInfo(int major, int minor, int micro) {
        this.major = major;
        this.minor = minor;
        this.micro = micro;
    }

    @Override
    public String toString() {
        return major + "." + minor + "." + micro;
    }
}
