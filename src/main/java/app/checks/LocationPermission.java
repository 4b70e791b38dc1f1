/*
 * A permission group for foreground location. It always asks for fine location, and on API 33 and
 * later it also asks for nearby Wi-Fi devices. It has no minimum SDK, and every instance is
 * treated as equal.
 */
package app.checks;

import android.os.Build;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class LocationPermission implements PermissionGroup {
    public static final LocationPermission INSTANCE = new LocationPermission();
    /**
     * On API 33 and later NEARBY_WIFI_DEVICES is also in BluetoothPermissions.wifiPermissions, so
     * it shows up in both this group and the core network group.
     */
    public static final List PERMISSIONS = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
            ? CollectionsKt.listOf(new String[]{
                    "android.permission.NEARBY_WIFI_DEVICES",
                    "android.permission.ACCESS_FINE_LOCATION",
            })
            : CollectionsKt.listOf("android.permission.ACCESS_FINE_LOCATION");

    @Override
    public final List getPermissions() {
        return PERMISSIONS;
    }

    @Override
    public final Integer getMinSdk() {
        // Null means no minimum SDK for this group.
        return null;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LocationPermission)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A fixed hash that fits the type-only equality above.
        return -2023159227;
    }

    @Override
    public final String toString() {
        return "Location";
    }
}
