// Stand-in for Firebase Auth's FacebookAuthProvider (Firebase Auth cannot be reached here): a
// credential from the Facebook Login access token.
package com.google.firebase.auth;

public class FacebookAuthProvider {

    public static AuthCredential getCredential(String accessToken) {
        return new AuthCredential(accessToken);
    }
}
