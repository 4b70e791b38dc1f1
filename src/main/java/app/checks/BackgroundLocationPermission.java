/*
 * A permission group for background location. On Android Q (API 29) and later it holds the single
 * background-location permission, and on older releases it holds an empty list. It has no minimum
 * SDK, and every instance is treated as equal.
 */
package app.checks;

import android.os.Build;

import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.collections.CollectionsKt;

public final class BackgroundLocationPermission implements PermissionGroup {
    public static final BackgroundLocationPermission INSTANCE = new BackgroundLocationPermission();
    /**
     * Chosen once, when the class is initialised; on API 28 or lower getPermissions returns an
     * empty list.
     */
    public static final List PERMISSIONS = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
            ? CollectionsKt.listOf("android.permission.ACCESS_BACKGROUND_LOCATION")
            : EmptyList.INSTANCE;

    @Override
    public final List getPermissions() {
        return PERMISSIONS;
    }

    @Override
    public final Integer getMinSdk() {
        // Null here means the group sets no minimum SDK, unlike NotificationPermission.
        return null;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof BackgroundLocationPermission)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A fixed hash matches equals, which counts any two instances as equal.
        return -395656813;
    }

    @Override
    public final String toString() {
        return "BackgroundLocation";
    }
}
