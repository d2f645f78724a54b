// Stand-in for Firebase Auth's FirebaseAuth (Firebase Auth cannot be reached here): signs in with a
// provider credential holding the token that the Google Sign-In or Facebook Login stand-in issued;
// an empty token is refused. Answers come as play-services Tasks, completed, their listeners called
// on the main thread.
package com.google.firebase.auth;

import android.text.TextUtils;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseException;

public class FirebaseAuth {

    private static final FirebaseAuth instance = new FirebaseAuth();

    private FirebaseUser currentUser;

    private FirebaseAuth() {
    }

    public static FirebaseAuth getInstance() {
        return instance;
    }

    public synchronized Task<AuthResult> signInWithCredential(AuthCredential credential) {
        if (TextUtils.isEmpty(credential.token)) {
            return Tasks.forException(new FirebaseException("The supplied auth credential is malformed."));
        }
        // Any non-empty token passes without a server check, and each call makes a new
        // FirebaseUser.
        FirebaseUser user = new FirebaseUser();
        currentUser = user;
        return Tasks.forResult(() -> user);
    }

    public synchronized FirebaseUser getCurrentUser() {
        return currentUser;
    }
}
