// Stand-in for com.google.firebase.auth.FirebaseAuthException (Firebase Authentication; not served).
package com.google.firebase.auth;

/**
 * Extends Exception directly here, not FirebaseException as in the SDK.
 */
public class FirebaseAuthException extends Exception {
    private final String errorCode;

    public FirebaseAuthException(String errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public String getErrorCode() {
        return errorCode;
    }
}
