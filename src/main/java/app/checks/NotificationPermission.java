/*
 * A permission group for posting notifications. It holds POST_NOTIFICATIONS on API 33 and later
 * and an empty list below that, and it reports API 33 as its minimum SDK.
 */
package app.checks;

import android.os.Build;

import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.collections.CollectionsKt;

public final class NotificationPermission implements PermissionGroup {
    public static final NotificationPermission INSTANCE = new NotificationPermission();
    /**
     * Evaluated once at class load; on API 32 or lower the list is empty.
     */
    public static final List PERMISSIONS = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
            ? CollectionsKt.listOf("android.permission.POST_NOTIFICATIONS")
            : EmptyList.INSTANCE;
    public static final int MIN_SDK;

    static {
        // TIRAMISU is API 33, the same level that gates the list above.
        MIN_SDK = Build.VERSION_CODES.TIRAMISU;
    }

    @Override
    public final List getPermissions() {
        return PERMISSIONS;
    }

    @Override
    public final Integer getMinSdk() {
        // Boxed to Integer, so unlike the other groups this method never returns null.
        return MIN_SDK;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof NotificationPermission)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Constant hash, matching equals, which only checks the type.
        return 1939599274;
    }

    @Override
    public final String toString() {
        return "NotificationPermission";
    }
}
