/*
 * Checked exception with an optional message and an optional cause, so callers must catch or
 * declare it.
 */
package app.error;

public final class SdkException extends Exception {
   public SdkException() {
   }

   public SdkException(String message) {
      super(message);
   }

   public SdkException(String message, Throwable cause) {
      super(message, cause);
   }
}
