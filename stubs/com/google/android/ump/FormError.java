// Stand-in for Google's User Messaging Platform consent SDK (com.google.android.ump, not served by Maven Central):
// why a consent form could not be loaded or shown.
package com.google.android.ump;

public class FormError {
    private final int errorCode;
    private final String message;

    public FormError(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }
}
