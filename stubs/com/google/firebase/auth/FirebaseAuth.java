// Stand-in for Firebase Authentication (com.google.firebase:firebase-auth is not served here; sign-in is an outside
// service): a plain local sign-in. Any credential signs the user in as a local account named after the credential.
// A test can make the next sign-in fail (failNextSignIn).
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    private FirebaseUser currentUser;
    private Exception nextFailure;

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public synchronized FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public synchronized void signOut() {
        currentUser = null;
    }

    public synchronized Task<AuthResult> signInWithCredential(AuthCredential credential) {
        if (nextFailure != null) {
            Exception failure = nextFailure;
            nextFailure = null;
            return Tasks.forException(failure);
        }
        currentUser = new FirebaseUser(credential.getProvider() + ":" + credential.getToken(), false);
        return Tasks.forResult(new AuthResult(currentUser));
    }

    /** For tests: the next sign-in fails with this exception. */
    public synchronized void failNextSignIn(Exception failure) {
        nextFailure = failure;
    }
}
