// Stand-in for Firebase Auth's AuthCredential (Firebase Auth cannot be reached here): a provider's
// sign-in token, made by GoogleAuthProvider or FacebookAuthProvider.
package com.google.firebase.auth;

public class AuthCredential {

    final String token;

    AuthCredential(String token) {
        this.token = token;
    }
}
