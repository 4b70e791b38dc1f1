/*
 * Value object carrying one ad index; two markers are equal exactly when their indices match, and
 * hashCode and toString derive from that index.
 */
package app.cleaner;

import unnamed.MiscUtils;

public final class AdMarker extends MarkerBase {
    public final int adIndex;

    public AdMarker(int adIndex) {
        this.adIndex = adIndex;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        // instanceof also rejects null, so equals(null) returns false.
        if (!(other instanceof AdMarker)) return false;
        AdMarker that = (AdMarker) other;
        return adIndex == that.adIndex;
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(adIndex);
    }

    @Override
    public String toString() {
        return MiscUtils.appendIntString(new StringBuilder("AdMarker(adIndex="), adIndex, ")");
    }
}
