// Stand-in for Firebase Authentication's account-collision error (firebase-auth is not served here).
package com.google.firebase.auth;

public class FirebaseAuthUserCollisionException extends Exception {
    private final String errorCode;
    private final String email;
    private final AuthCredential updatedCredential;

    public FirebaseAuthUserCollisionException(String errorCode, String email, AuthCredential updatedCredential) {
        super(errorCode);
        this.errorCode = errorCode;
        this.email = email;
        this.updatedCredential = updatedCredential;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getEmail() {
        return email;
    }

    public AuthCredential getUpdatedCredential() {
        return updatedCredential;
    }
}
