/*
 * Singleton scan state for an interrupted scan. Every InterruptedState equals INSTANCE, has one
 * fixed hash code and prints as "Interrupted".
 */
package app.scan3;

public final class InterruptedState extends ScanState {
    public static final InterruptedState INSTANCE = new InterruptedState();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof InterruptedState)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A constant hash is consistent with equals, because all instances compare equal.
        return -1830660342;
    }

    @Override
    public final String toString() {
        return "Interrupted";
    }
}
