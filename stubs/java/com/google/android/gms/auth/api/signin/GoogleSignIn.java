// Stand-in for Google Sign-In's GoogleSignIn (play-services-auth is dropped: Google's sign-in
// service cannot be reached). The Google account on this "device" is the one a run or test sets
// with setSignedInAccount; the sign-in screen (GoogleSignInActivity) returns it, or cancels when
// none is set, and getSignedInAccountFromIntent reads that result as the real one does.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class GoogleSignIn {

    /** GoogleSignInStatusCodes.SIGN_IN_CANCELLED, in play-services-auth. */
    private static final int SIGN_IN_CANCELLED = 12501;
    static final String EXTRA_ACCOUNT = "googleSignInAccount";

    /**
     * The account is kept in memory only, unlike the real library, which gets it from Google's
     * sign-in service; it lasts until the process ends or a null id clears it.
     */
    private static JSONObject account;

    private GoogleSignIn() {
    }

    /**
     * Sets the Google account that the next sign-ins pick, with the ID token they hand out; a null
     * id clears it, and sign-in is then cancelled as when the user backs out of the picker.
     */
    public static synchronized void setSignedInAccount(String id, String email, String givenName,
                                                       String familyName, String idToken) {
        if (id == null) {
            account = null;
            return;
        }
        try {
            account = new JSONObject()
                    .put("id", id)
                    .put("tokenId", idToken)
                    .put("email", email)
                    .put("displayName", (givenName + " " + familyName).trim())
                    .put("givenName", givenName)
                    .put("familyName", familyName)
                    .put("obfuscatedIdentifier", id)
                    .put("grantedScopes", new JSONArray());
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** The account picked by the sign-in screen, as GoogleSignInAccount reads it from JSON, or null. */
    static synchronized String pickAccount(boolean idTokenRequested) {
        if (account == null) {
            return null;
        }
        try {
            JSONObject picked = new JSONObject(account.toString());
            if (!idTokenRequested) {
                picked.remove("tokenId");
            }
            return picked.put("expirationTime", String.valueOf(System.currentTimeMillis() / 1000 + 3600))
                    .toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient(activity, options);
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        String json = data == null ? null : data.getStringExtra(EXTRA_ACCOUNT);
        if (json == null) {
            return Tasks.forException(new ApiException(new Status(SIGN_IN_CANCELLED)));
        }
        try {
            // GoogleSignInAccount's own JSON reader (obfuscated name in play-services-base).
            return Tasks.forResult(GoogleSignInAccount.zaa(json));
        } catch (JSONException e) {
            return Tasks.forException(new ApiException(new Status(CommonStatusCodes.INTERNAL_ERROR)));
        }
    }
}
