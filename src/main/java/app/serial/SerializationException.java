/*
 * A subtype of IllegalArgumentException, so it is unchecked and is caught by handlers for
 * IllegalArgumentException or RuntimeException.
 */
package app.serial;

public class SerializationException extends IllegalArgumentException {
    public SerializationException(String message) {
        super(message);
    }

    public SerializationException(String message, Throwable cause) {
        super(message, cause);
    }
}
