/* Stand-in for a signed-in user of the sign-in service (see FirebaseAuth): its e-mail and password change. */
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;

public abstract class FirebaseUser {
    public abstract String getEmail();

    public abstract Task<Void> updatePassword(String password);
}
