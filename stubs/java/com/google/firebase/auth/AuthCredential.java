// Stand-in for Firebase Auth's AuthCredential (Firebase Auth cannot be reached here): a provider's
// sign-in token, made by GoogleAuthProvider or FacebookAuthProvider.
package com.google.firebase.auth;

public class AuthCredential {

    final String provider;
    final String token;

    AuthCredential(String provider, String token) {
        this.provider = provider;
        this.token = token;
    }
}
