// Stand-in for the Trustlook scan SDK's client (com.trustlook.sdk, not served by Maven Central). No cloud is asked:
// it walks the installed packages through PackageManager (a quick scan the user's apps, a comprehensive scan all of
// them, a folder scan the APK files under the folders), reports each app as it goes, and scores it by its own rule:
// a package named in MALWARE scores 8, one named in UNWANTED 6, any other 1. Both sets start empty; a test fills
// them, and a run through the system properties trustlook.malware and trustlook.unwanted (comma-separated names).
package com.trustlook.sdk.cloudscan;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import com.trustlook.sdk.data.AppInfo;
import com.trustlook.sdk.data.PkgInfo;
import com.trustlook.sdk.data.Region;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class CloudScanClient {
    public static final Set<String> MALWARE = names(System.getProperty("trustlook.malware"));
    public static final Set<String> UNWANTED = names(System.getProperty("trustlook.unwanted"));

    private final Context context;
    private volatile boolean canceled;

    private CloudScanClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    private static Set<String> names(String list) {
        Set<String> set = ConcurrentHashMap.newKeySet();
        if (list != null) {
            for (String name : list.split(",")) {
                if (!name.trim().isEmpty()) set.add(name.trim());
            }
        }
        return set;
    }

    /** The rule: 8 for a name in MALWARE, 6 for one in UNWANTED, 1 otherwise. */
    static int score(String packageName) {
        if (packageName != null && MALWARE.contains(packageName)) return 8;
        if (packageName != null && UNWANTED.contains(packageName)) return 6;
        return 1;
    }

    public void startQuickScan(CloudScanListener listener) {
        start(listener, null, false);
    }

    public void startComprehensiveScan(CloudScanListener listener) {
        start(listener, null, true);
    }

    public void startFolderScan(List<String> folders, CloudScanListener listener) {
        start(listener, folders, true);
    }

    public void cancelScan() {
        canceled = true;
    }

    public PkgInfo populatePkgInfo(String packageName, String apkPath, boolean unused) {
        return new PkgInfo(packageName, apkPath);
    }

    public ScanResult cloudScan(List<PkgInfo> packages, boolean unused) {
        List<AppInfo> list = new ArrayList<>();
        for (PkgInfo pkg : packages) {
            list.add(appInfo(pkg.getPackageName(), pkg.getApkPath()));
        }
        return new ScanResult(list);
    }

    private AppInfo appInfo(String packageName, String apkPath) {
        String appName = null;
        PackageManager pm = context.getPackageManager();
        try {
            ApplicationInfo info = pm.getApplicationInfo(packageName, 0);
            appName = String.valueOf(pm.getApplicationLabel(info));
        } catch (Exception notInstalled) {
            // an APK file that is not installed keeps no name
        }
        return new AppInfo(packageName, apkPath, appName, score(packageName));
    }

    private void start(CloudScanListener listener, List<String> folders, boolean all) {
        canceled = false;
        new Thread(() -> {
            try {
                List<String[]> apps = folders == null ? installed(all) : apkFiles(folders);
                listener.onScanStarted();
                List<AppInfo> results = new ArrayList<>();
                for (int i = 0; i < apps.size(); i++) {
                    if (canceled) {
                        listener.onScanCanceled();
                        return;
                    }
                    AppInfo result = appInfo(apps.get(i)[0], apps.get(i)[1]);
                    results.add(result);
                    listener.onScanProgress(i + 1, apps.size(), result);
                }
                if (canceled) listener.onScanCanceled();
                else listener.onScanFinished(results);
            } catch (Exception e) {
                listener.onScanError(-1, String.valueOf(e));
            }
        }, "cloud-scan").start();
    }

    /** Package name and APK path of each installed package: the user's apps, or all of them. */
    private List<String[]> installed(boolean all) {
        List<String[]> apps = new ArrayList<>();
        for (PackageInfo pkg : context.getPackageManager().getInstalledPackages(0)) {
            ApplicationInfo info = pkg.applicationInfo;
            boolean system = info != null && (info.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
            if (all || !system) apps.add(new String[] {pkg.packageName, info != null ? info.publicSourceDir : null});
        }
        return apps;
    }

    /** The APK files under the folders, named by the package each holds (or by the file's name). */
    private List<String[]> apkFiles(List<String> folders) {
        List<String[]> apps = new ArrayList<>();
        List<File> todo = new ArrayList<>();
        for (String folder : folders) todo.add(new File(folder));
        while (!todo.isEmpty()) {
            File file = todo.remove(todo.size() - 1);
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) todo.add(child);
            } else if (file.getName().endsWith(".apk")) {
                PackageInfo pkg = context.getPackageManager().getPackageArchiveInfo(file.getPath(), 0);
                apps.add(new String[] {pkg != null ? pkg.packageName : file.getName(), file.getPath()});
            }
        }
        return apps;
    }

    public static class Builder {
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * The region and both timeouts are ignored because this stub asks no server, while in the
         * Trustlook SDK they configure its cloud requests.
         */
        public Builder setRegion(Region region) {
            return this;
        }

        public Builder setConnectionTimeout(int millis) {
            return this;
        }

        public Builder setSocketTimeout(int millis) {
            return this;
        }

        public CloudScanClient build() {
            return new CloudScanClient(context);
        }
    }
}
