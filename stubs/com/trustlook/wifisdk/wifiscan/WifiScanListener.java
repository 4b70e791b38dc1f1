// Stand-in for the Trustlook Wi-Fi SDK (com.trustlook.wifisdk, not served by Maven Central): the callbacks of a Wi-Fi
// scan, called on the scan's own thread.
package com.trustlook.wifisdk.wifiscan;

public abstract class WifiScanListener {
    public abstract void onScanStarted();

    /** The network to be scanned is known (its SSID). */
    public abstract void onScanReady(String ssid);

    public abstract void onScanProgress(int progress, int total, WifiItem wifiItem);

    public abstract void onScanFinished(WifiScanResult result);

    public abstract void onScanError(int errorCode);

    public abstract void onScanInterrupt();

    public abstract void onScanCanceled();
}
