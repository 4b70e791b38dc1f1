/*
 * UiEvent without fields whose instances all compare equal and share one fixed hash code; toString
 * returns a constant description.
 */
package app.event;

public final class SendEmailEvent extends UiEvent {
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof SendEmailEvent)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is constant because there is no state to hash, which matches equals treating
        // every instance as equal.
        return 1696916639;
    }

    @Override
    public final String toString() {
        return "SendEmailEvent(email=support@acmeguard.example, subject=Acme Guard Support, body=Hello,\n\nI have a question about Acme Guard.\n\n)";
    }
}
