/*
 * Stand-in for the sign-in service, which is also the app's licence server (not served here).
 * No user is signed in; sign-in always fails, since the service is not available here; signOut
 * clears the user.
 */
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseAuth {
    private static final FirebaseAuth instance = new FirebaseAuth();
    FirebaseUser currentUser;

    public static FirebaseAuth getInstance() {
        return instance;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public Task<AuthResult> signInWithEmailAndPassword(String email, String password) {
        return Tasks.forException(new IllegalStateException("Sign-in is not available here."));
    }

    public void signOut() {
        currentUser = null;
    }
}
