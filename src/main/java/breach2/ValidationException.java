/*
 * Checked exception carrying only a message, with no cause or extra fields.
 */
package breach2;

public final class ValidationException extends Exception {
   public ValidationException(String message) {
      super(message);
   }
}
