/* Stand-in for the sign-in service's result type (see FirebaseAuth); the app reads nothing from it. */
package com.google.firebase.auth;

public interface AuthResult {
}
