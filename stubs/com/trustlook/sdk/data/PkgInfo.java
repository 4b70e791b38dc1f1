// Stand-in for the Trustlook scan SDK (com.trustlook.sdk, not served by Maven Central): a package handed to
// CloudScanClient.cloudScan.
package com.trustlook.sdk.data;

public class PkgInfo {
    private final String packageName;
    private final String apkPath;

    public PkgInfo(String packageName, String apkPath) {
        this.packageName = packageName;
        this.apkPath = apkPath;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getApkPath() {
        return apkPath;
    }
}
