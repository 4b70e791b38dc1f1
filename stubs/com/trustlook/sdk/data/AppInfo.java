// Stand-in for the Trustlook scan SDK (com.trustlook.sdk, not served by Maven Central): one scanned app and its score
// (the app reads 8 and up as malware, 6 and 7 as potentially unwanted).
package com.trustlook.sdk.data;

public class AppInfo {
    private final String packageName;
    private final String apkPath;
    private final String appName;
    private final int score;

    public AppInfo(String packageName, String apkPath, String appName, int score) {
        this.packageName = packageName;
        this.apkPath = apkPath;
        this.appName = appName;
        this.score = score;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getApkPath() {
        return apkPath;
    }

    public String getAppName() {
        return appName;
    }

    public int getScore() {
        return score;
    }

    @Override
    public String toString() {
        return "AppInfo(" + packageName + ", score=" + score + ")";
    }
}
