// Stand-in for Google Sign-In's GoogleSignInClient (play-services-auth is dropped: Google's
// sign-in service cannot be reached): the sign-in intent opens the stand-in GoogleSignInActivity.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class GoogleSignInClient {

    private final Activity activity;
    private final GoogleSignInOptions options;

    GoogleSignInClient(Activity activity, GoogleSignInOptions options) {
        this.activity = activity;
        this.options = options;
    }

    public Intent getSignInIntent() {
        // Only the ID token request is passed on; scopes and other options change nothing here.
        return new Intent(activity, GoogleSignInActivity.class)
                .putExtra(GoogleSignInActivity.EXTRA_ID_TOKEN_REQUESTED, options.isIdTokenRequested());
    }

    /** Nothing is cached between sign-ins here: each one goes through the sign-in screen. */
    public Task<Void> signOut() {
        return Tasks.forResult(null);
    }
}
