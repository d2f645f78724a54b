// Stand-in for Firebase Auth's FirebaseUser (Firebase Auth cannot be reached here): the signed-in
// user, whom the app only asks for after a sign-in.
package com.google.firebase.auth;

public class FirebaseUser {
}
