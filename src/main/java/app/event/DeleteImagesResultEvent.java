/*
 * Value event that pairs a request code with a result code. Equality, hash code and text form
 * depend on both ints, so two events with the same pair are interchangeable.
 */
package app.event;

public final class DeleteImagesResultEvent extends UiEvent {
    public final int requestCode;
    public final int resultCode;

    public DeleteImagesResultEvent(int requestCode, int resultCode) {
        this.requestCode = requestCode;
        this.resultCode = resultCode;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof DeleteImagesResultEvent)) return false;
        DeleteImagesResultEvent other = (DeleteImagesResultEvent) obj;
        return this.requestCode == other.requestCode && this.resultCode == other.resultCode;
    }

    @Override
    public final int hashCode() {
        // Hash is requestCode × 31 plus resultCode; e.g. requestCode 1 and resultCode -1 give 31 -
        // 1 = 30.
        return Integer.hashCode(this.resultCode) + (Integer.hashCode(this.requestCode) * 31);
    }

    @Override
    public final String toString() {
        return "DeleteImagesResultEvent(requestCode=" + this.requestCode + ", resultCode=" + this.resultCode + ")";
    }
}
