/*
 * Checked exception that carries only a message, passed straight to Exception.
 */
package breach2;

public final class CheckFailedException extends Exception {
   public CheckFailedException(String message) {
      super(message);
   }
}
