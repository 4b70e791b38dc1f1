/*
 * Picks the Bluetooth scan permission name and the Wi-Fi permission list once, when the class is
 * loaded, based on the running SDK level. CoreNetworkPermission builds its list from these values.
 */
package app.checks;

import android.os.Build;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class BluetoothPermissions {
    public static final String scanPermission;
    public static final List wifiPermissions;

    static {
        int sdk = Build.VERSION.SDK_INT;
        // API 31 (S) and later use BLUETOOTH_SCAN; earlier releases fall back to the legacy
        // BLUETOOTH permission.
        scanPermission = sdk >= Build.VERSION_CODES.S
                ? "android.permission.BLUETOOTH_SCAN"
                : "android.permission.BLUETOOTH";
        // From API 33 NEARBY_WIFI_DEVICES is added in front of the two Wi-Fi state permissions, so
        // this list has 3 entries there and 2 below it.
        wifiPermissions = sdk >= Build.VERSION_CODES.TIRAMISU
                ? CollectionsKt.listOf(new String[]{
                        "android.permission.NEARBY_WIFI_DEVICES",
                        "android.permission.ACCESS_WIFI_STATE",
                        "android.permission.CHANGE_WIFI_STATE",
                })
                : CollectionsKt.listOf(new String[]{
                        "android.permission.ACCESS_WIFI_STATE",
                        "android.permission.CHANGE_WIFI_STATE",
                });
    }
}
