// Stand-in for Google Sign-In's account picker screen (play-services-auth is dropped): finishes at
// once with the account set through GoogleSignIn.setSignedInAccount (RESULT_OK), or cancelled when
// none is set. Under Robolectric a test runs it with the intent the app started and hands its
// result back to the app's onActivityResult.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class GoogleSignInActivity extends Activity {

    static final String EXTRA_ID_TOKEN_REQUESTED = "idTokenRequested";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String account = GoogleSignIn.pickAccount(getIntent().getBooleanExtra(EXTRA_ID_TOKEN_REQUESTED, false));
        if (account == null) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putExtra(GoogleSignIn.EXTRA_ACCOUNT, account));
        }
        finish();
    }
}
