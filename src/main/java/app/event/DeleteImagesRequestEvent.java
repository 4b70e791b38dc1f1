/*
 * Value event that carries an IntentSender and a request code. Equality, hash code and text form
 * all depend on both fields, and two instances are equal when their senders are equal and their
 * codes match.
 */
package app.event;

import android.content.IntentSender;

public final class DeleteImagesRequestEvent extends UiEvent {
    public final IntentSender intentSender;
    public final int requestCode;

    public DeleteImagesRequestEvent(IntentSender intentSender, int requestCode) {
        this.intentSender = intentSender;
        this.requestCode = requestCode;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof DeleteImagesRequestEvent)) return false;
        DeleteImagesRequestEvent other = (DeleteImagesRequestEvent) obj;
        // intentSender must be non-null, because both equals and hashCode call methods on it.
        return this.intentSender.equals(other.intentSender) && this.requestCode == other.requestCode;
    }

    @Override
    public final int hashCode() {
        // Hash is sender hash × 31 plus the code; e.g. a sender hash of 2 with requestCode 7 gives
        // 2 × 31 + 7 = 69.
        return Integer.hashCode(this.requestCode) + (this.intentSender.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "DeleteImagesRequestEvent(intentSender=" + this.intentSender + ", requestCode=" + this.requestCode + ")";
    }
}
