/*
 * A permission group for core networking, made by adding network-state, phone-state and
 * Bluetooth-scan permissions to the Wi-Fi list from BluetoothPermissions. It has no minimum SDK,
 * and every instance is treated as equal.
 */
package app.checks;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class CoreNetworkPermission implements PermissionGroup {
    public static final CoreNetworkPermission INSTANCE = new CoreNetworkPermission();
    /**
     * The Wi-Fi entries come first and the three extra ones follow. For example, on API 33 the
     * list holds 3 + 3 = 6 names, and on API 30 it holds 2 + 3 = 5, with the legacy BLUETOOTH name
     * last.
     */
    public static final List PERMISSIONS = CollectionsKt.plus(
            (Collection) BluetoothPermissions.wifiPermissions,
            (Iterable) CollectionsKt.listOf(new String[]{
                    "android.permission.ACCESS_NETWORK_STATE",
                    "android.permission.READ_PHONE_STATE",
                    BluetoothPermissions.scanPermission,
            }));

    @Override
    public final List getPermissions() {
        return PERMISSIONS;
    }

    @Override
    public final Integer getMinSdk() {
        // Null means no minimum SDK applies to this group.
        return null;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CoreNetworkPermission)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A constant hash, consistent with equals treating all instances alike.
        return 191565055;
    }

    @Override
    public final String toString() {
        return "CoreNetwork";
    }
}
