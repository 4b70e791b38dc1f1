// Stand-in for the Trustlook Wi-Fi SDK (com.trustlook.wifisdk, not served by Maven Central): a finished scan of the
// connected network, its name and the rated checks.
package com.trustlook.wifisdk.wifiscan;

import java.util.List;

public class WifiScanResult {
    public final String ssid;
    public final List<WifiItem> items;

    public WifiScanResult(String ssid, List<WifiItem> items) {
        this.ssid = ssid;
        this.items = items;
    }
}
