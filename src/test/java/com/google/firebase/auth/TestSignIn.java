package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/** Test code alone: signs a user in to the sign-in stand-in, to try what lies behind activation. */
public final class TestSignIn {
    public static void signIn(final String email) {
        FirebaseAuth.getInstance().currentUser = new FirebaseUser() {
            @Override
            public String getEmail() {
                return email;
            }

            @Override
            public Task<Void> updatePassword(String password) {
                return Tasks.forResult(null);
            }
        };
    }
}
