// Stand-in for the Trustlook scan SDK (com.trustlook.sdk, not served by Maven Central): what CloudScanClient.cloudScan
// returns.
package com.trustlook.sdk.cloudscan;

import com.trustlook.sdk.data.AppInfo;
import java.util.List;

public class ScanResult {
    private final List<AppInfo> list;

    public ScanResult(List<AppInfo> list) {
        this.list = list;
    }

    public List<AppInfo> getList() {
        return list;
    }
}
