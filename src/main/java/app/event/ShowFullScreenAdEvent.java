/*
 * UiEvent that holds a single int, adUnitId. Equality, hash code and text form depend only on that
 * value, and the hash equals the value itself; e.g. 5 hashes to 5.
 */
package app.event;

public final class ShowFullScreenAdEvent extends UiEvent {
    public final int adUnitId;

    public ShowFullScreenAdEvent(int adUnitId) {
        this.adUnitId = adUnitId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ShowFullScreenAdEvent)) return false;
        ShowFullScreenAdEvent other = (ShowFullScreenAdEvent) obj;
        return this.adUnitId == other.adUnitId;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.adUnitId);
    }

    @Override
    public final String toString() {
        return "ShowFullScreenAdEvent(adUnitId=" + this.adUnitId + ")";
    }
}
