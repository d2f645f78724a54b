// Stand-in for Firebase Auth's AuthResult (Firebase Auth cannot be reached here): the outcome of a
// sign-in.
package com.google.firebase.auth;

public interface AuthResult {

    FirebaseUser getUser();
}
