// Stand-in for Firebase Auth's GoogleAuthProvider (Firebase Auth cannot be reached here): a
// credential from the Google Sign-In ID token (or access token).
package com.google.firebase.auth;

public class GoogleAuthProvider {

    public static AuthCredential getCredential(String idToken, String accessToken) {
        if (idToken == null && accessToken == null) {
            throw new IllegalArgumentException("Must specify an idToken or an accessToken.");
        }
        return new AuthCredential(idToken != null ? idToken : accessToken);
    }
}
