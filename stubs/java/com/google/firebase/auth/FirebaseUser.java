// Stand-in for Firebase Auth's FirebaseUser (Firebase Auth cannot be reached here): the signed-in
// user, whose id follows from the provider and its token.
package com.google.firebase.auth;

public class FirebaseUser {

    private final String uid;

    FirebaseUser(String uid) {
        this.uid = uid;
    }

    public String getUid() {
        return uid;
    }
}
