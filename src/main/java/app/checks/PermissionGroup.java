package app.checks;

import java.util.List;

/**
 * A named set of Android permission strings, plus an optional minimum SDK level, with null meaning
 * none.
 */
public interface PermissionGroup {
    List getPermissions();

    Integer getMinSdk();
}
