/*
 * Immutable value of four flags, with equality, hash and text all taken from every flag in
 * declaration order.
 */
package app.startup2;

public final class ServiceState {
    public final boolean isSubscribed;
    public final boolean networkEnabled;
    public final boolean antiVirusEnabled;
    public final boolean isInForeground;

    public ServiceState(boolean isSubscribed, boolean networkEnabled, boolean antiVirusEnabled, boolean isInForeground) {
        this.isSubscribed = isSubscribed;
        this.networkEnabled = networkEnabled;
        this.antiVirusEnabled = antiVirusEnabled;
        this.isInForeground = isInForeground;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        // instanceof also rejects null, so equals(null) returns false.
        if (!(other instanceof ServiceState)) {
            return false;
        }

        ServiceState state = (ServiceState) other;
        // The flags are compared in declaration order, and the first difference returns false.
        if (this.isSubscribed != state.isSubscribed) {
            return false;
        }
        if (this.networkEnabled != state.networkEnabled) {
            return false;
        }
        if (this.antiVirusEnabled != state.antiVirusEnabled) {
            return false;
        }
        return this.isInForeground == state.isInForeground;
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false. With all four flags false the
        // result is ((1237*31+1237)*31+1237)*31+1237 = 38079808, so equal states always hash
        // alike.
        return ((((Boolean.hashCode(this.isSubscribed) * 31) + Boolean.hashCode(this.networkEnabled)) * 31 + Boolean.hashCode(this.antiVirusEnabled)) * 31) + Boolean.hashCode(this.isInForeground);
    }

    @Override
    public final String toString() {
        return "ServiceState(isSubscribed=" + this.isSubscribed + ", networkEnabled=" + this.networkEnabled + ", antiVirusEnabled=" + this.antiVirusEnabled + ", isInForeground=" + this.isInForeground + ")";
    }
}
