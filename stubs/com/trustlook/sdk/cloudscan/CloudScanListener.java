// Stand-in for the Trustlook scan SDK (com.trustlook.sdk, not served by Maven Central): the callbacks of a scan, called
// on the scan's own thread.
package com.trustlook.sdk.cloudscan;

import com.trustlook.sdk.data.AppInfo;
import java.util.List;

public abstract class CloudScanListener {
    public abstract void onScanStarted();

    /** After each app: how many are done, how many there are, and the app's result. */
    public abstract void onScanProgress(int index, int total, AppInfo result);

    public abstract void onScanFinished(List<AppInfo> results);

    public abstract void onScanInterrupt();

    public abstract void onScanCanceled();

    public abstract void onScanError(int errCode, String errMsg);
}
