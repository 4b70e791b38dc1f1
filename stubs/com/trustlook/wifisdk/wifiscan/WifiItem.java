// Stand-in for the Trustlook Wi-Fi SDK (com.trustlook.wifisdk, not served by Maven Central): one check of a Wi-Fi
// scan, its name and its rating (SAFE or UNSAFE).
package com.trustlook.wifisdk.wifiscan;

public class WifiItem {
    public static final int SAFE = 0;
    public static final int UNSAFE = 1;

    public final String name;
    public final int isSafe;

    public WifiItem(String name, int isSafe) {
        this.name = name;
        this.isSafe = isSafe;
    }

    @Override
    public String toString() {
        return name + (isSafe == SAFE ? ": safe" : ": unsafe");
    }
}
