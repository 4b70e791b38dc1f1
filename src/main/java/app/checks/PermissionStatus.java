/*
 * Holds the grant results for four permission groups as maps from permission to Boolean. In the
 * constructor it works out three all-granted flags (core, location, background) and, for all four
 * groups, the list of denied permission names. EMPTY uses empty maps, so all three flags are true
 * and every denied list is empty. Equality, hashing and toString use only the four maps, since
 * everything else is derived from them.
 */
package app.checks;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

public final class PermissionStatus {
    /**
     * With empty maps each all-granted loop runs zero times, so the flags stay true.
     */
    public static final PermissionStatus EMPTY;
    public final Object corePermissions;
    public final Object locationPermissions;
    public final Object backgroundLocationPermissions;
    public final Object notificationPermissions;
    public final boolean coreGranted;
    public final boolean locationGranted;
    public final boolean backgroundGranted;
    // Detailed permission status for each group
    public final List coreDenied;
    public final List locationDenied;
    public final List backgroundDenied;
    public final List notificationDenied;

    static {
        Map empty;
        // A single empty map is shared by all four fields.
        EMPTY = new PermissionStatus(empty = MapsKt.emptyMap(), empty, empty, empty);
    }

    /**
     * Each map value must be a non-null Boolean: a null value fails when unboxed, and a value of
     * another type fails the cast.
     */
    public PermissionStatus(Map corePermissions, Map locationPermissions,
                            Map backgroundLocationPermissions, Map notificationPermissions) {
        this.corePermissions = corePermissions;
        this.locationPermissions = locationPermissions;
        this.backgroundLocationPermissions = backgroundLocationPermissions;
        this.notificationPermissions = notificationPermissions;

        // Starts true and flips to false at the first denied entry. So an empty map counts as
        // granted, and for {A=true, B=false} coreGranted ends up false.
        boolean allCore = true;
        for (Map.Entry entry : (Set<Map.Entry>) ((Map) this.corePermissions).entrySet()) {
            if (!(Boolean) entry.getValue()) {
                allCore = false;
                break;
            }
        }
        coreGranted = allCore;

        boolean allLocation = true;
        for (Map.Entry entry : (Set<Map.Entry>) ((Map) this.locationPermissions).entrySet()) {
            if (!(Boolean) entry.getValue()) {
                allLocation = false;
                break;
            }
        }
        locationGranted = allLocation;

        boolean allBackground = true;
        for (Map.Entry entry : (Set<Map.Entry>) ((Map) this.backgroundLocationPermissions).entrySet()) {
            if (!(Boolean) entry.getValue()) {
                allBackground = false;
                break;
            }
        }
        backgroundGranted = allBackground;

        // Notification values are read the same way, but no flag is kept for them
        for (Map.Entry entry : (Set<Map.Entry>) ((Map) this.notificationPermissions).entrySet()) {
            if (!(Boolean) entry.getValue()) {
                break;
            }
        }

        // A LinkedHashMap keeps the input map's iteration order, so for {A=false, B=true, C=false}
        // coreDenied is [A, C].
        LinkedHashMap coreDeniedMap = new LinkedHashMap<>();
        for (Map.Entry entry : (Set<Map.Entry>) ((Map) this.corePermissions).entrySet()) {
            if (!(Boolean) entry.getValue()) {
                coreDeniedMap.put(entry.getKey(), entry.getValue());
            }
        }
        // Only the keys are kept; the false values were needed just to fill the map.
        coreDenied = CollectionsKt.toList((Iterable) coreDeniedMap.keySet());

        LinkedHashMap locationDeniedMap = new LinkedHashMap<>();
        for (Map.Entry entry : (Set<Map.Entry>) ((Map) this.locationPermissions).entrySet()) {
            if (!(Boolean) entry.getValue()) {
                locationDeniedMap.put(entry.getKey(), entry.getValue());
            }
        }
        locationDenied = CollectionsKt.toList((Iterable) locationDeniedMap.keySet());

        LinkedHashMap backgroundDeniedMap = new LinkedHashMap<>();
        for (Map.Entry entry : (Set<Map.Entry>) ((Map) this.backgroundLocationPermissions).entrySet()) {
            if (!(Boolean) entry.getValue()) {
                backgroundDeniedMap.put(entry.getKey(), entry.getValue());
            }
        }
        backgroundDenied = CollectionsKt.toList((Iterable) backgroundDeniedMap.keySet());

        LinkedHashMap notificationDeniedMap = new LinkedHashMap<>();
        for (Map.Entry entry : (Set<Map.Entry>) ((Map) this.notificationPermissions).entrySet()) {
            if (!(Boolean) entry.getValue()) {
                notificationDeniedMap.put(entry.getKey(), entry.getValue());
            }
        }
        // notificationDenied is the only place notification results show up, since there is no
        // granted flag for them.
        notificationDenied = CollectionsKt.toList((Iterable) notificationDeniedMap.keySet());
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PermissionStatus)) {
            return false;
        }
        PermissionStatus other = (PermissionStatus) o;
        // Comparing the four maps is enough, because the flags and denied lists are computed from
        // them.
        if (!corePermissions.equals(other.corePermissions)) {
            return false;
        }
        if (!locationPermissions.equals(other.locationPermissions)) {
            return false;
        }
        if (!backgroundLocationPermissions.equals(other.backgroundLocationPermissions)) {
            return false;
        }
        if (!notificationPermissions.equals(other.notificationPermissions)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the four map hashes in the usual 31-multiplier way, in the same order that
        // equals checks them.
        int result = corePermissions.hashCode() * 31;
        result = (locationPermissions.hashCode() + result) * 31;
        result = (backgroundLocationPermissions.hashCode() + result) * 31;
        return notificationPermissions.hashCode() + result;
    }

    @Override
    public final String toString() {
        // The derived flags and denied lists are left out, because they can be rebuilt from the
        // maps.
        return "PermissionStatus(corePermissions=" + corePermissions + ", locationPermissions=" + locationPermissions
                + ", backgroundLocationPermissions=" + backgroundLocationPermissions
                + ", notificationPermissions=" + notificationPermissions + ")";
    }
}
