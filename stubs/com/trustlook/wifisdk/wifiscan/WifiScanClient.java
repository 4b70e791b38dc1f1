// Stand-in for the Trustlook Wi-Fi SDK's client (com.trustlook.wifisdk, not served by Maven Central). It reads the
// connected network from WifiManager and rates it by its own rule, one check: "encryption" is UNSAFE for an open or
// WEP network (from the matching scan result's capabilities, else the connection's security type) and SAFE otherwise.
// Not connected to Wi-Fi, the scan ends in onScanError(ERROR_NOT_CONNECTED).
package com.trustlook.wifisdk.wifiscan;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import java.util.ArrayList;
import java.util.List;

public class WifiScanClient {
    public static final int ERROR_NOT_CONNECTED = 1;

    private final Context context;
    private volatile boolean canceled;

    private WifiScanClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void startQuickWifiScan(WifiScanListener listener) {
        canceled = false;
        new Thread(() -> {
            try {
                listener.onScanStarted();
                WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
                WifiInfo info = wifi != null ? wifi.getConnectionInfo() : null;
                String ssid = info != null ? unquote(info.getSSID()) : null;
                if (info == null || info.getNetworkId() == -1 || ssid == null
                        || ssid.equals(WifiManager.UNKNOWN_SSID)) {
                    listener.onScanError(ERROR_NOT_CONNECTED);
                    return;
                }
                listener.onScanReady(ssid);
                if (canceled) {
                    listener.onScanCanceled();
                    return;
                }
                List<WifiItem> items = new ArrayList<>();
                items.add(new WifiItem("encryption", weak(wifi, info, ssid) ? WifiItem.UNSAFE : WifiItem.SAFE));
                listener.onScanProgress(1, 1, items.get(0));
                if (canceled) listener.onScanCanceled();
                else listener.onScanFinished(new WifiScanResult(ssid, items));
            } catch (Exception e) {
                listener.onScanError(-1);
            }
        }, "wifi-scan").start();
    }

    public void cancelScan() {
        canceled = true;
    }

    private static String unquote(String ssid) {
        if (ssid != null && ssid.length() >= 2 && ssid.startsWith("\"") && ssid.endsWith("\"")) {
            return ssid.substring(1, ssid.length() - 1);
        }
        return ssid;
    }

    /** Open or WEP: by the scan result of the same SSID (or BSSID), else by the connection's security type. */
    private static boolean weak(WifiManager wifi, WifiInfo info, String ssid) {
        List<ScanResult> results = wifi.getScanResults();
        if (results != null) {
            for (ScanResult result : results) {
                if (ssid.equals(result.SSID) || (info.getBSSID() != null && info.getBSSID().equals(result.BSSID))) {
                    String caps = result.capabilities == null ? "" : result.capabilities;
                    return caps.contains("WEP") || !(caps.contains("WPA") || caps.contains("RSN")
                            || caps.contains("SAE") || caps.contains("EAP") || caps.contains("PSK")
                            || caps.contains("OWE"));
                }
            }
        }
        if (Build.VERSION.SDK_INT >= 31) {
            int type = info.getCurrentSecurityType();
            return type == WifiInfo.SECURITY_TYPE_OPEN || type == WifiInfo.SECURITY_TYPE_WEP;
        }
        return false;
    }

    public static class Builder {
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public WifiScanClient build() {
            return new WifiScanClient(context);
        }
    }
}
