// Stand-in for the Facebook SDK's LoginManager (facebook-login is dropped: Facebook's servers cannot
// be reached). The Facebook account on this "device" is the one a run or test sets with
// setAccount; logging in with it makes the current AccessToken and reports onSuccess to the
// registered callback on the main thread, or onCancel when no account is set (the user backed out).
package com.facebook.login;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Collection;

public class LoginManager {

    private static final LoginManager instance = new LoginManager();
    private static String accountToken;
    private static JSONObject accountProfile;

    private CallbackManager callbackManager;

    private LoginManager() {
    }

    public static LoginManager getInstance() {
        return instance;
    }

    /**
     * Sets the Facebook account that the next logins use and the access token they hand out; a
     * null token clears it, and login is then cancelled.
     */
    public static synchronized void setAccount(String token, String userId, String firstName,
                                               String lastName, String email) {
        if (token == null) {
            accountToken = null;
            accountProfile = null;
            return;
        }
        try {
            accountToken = token;
            accountProfile = new JSONObject()
                    .put("id", userId)
                    .put("name", (firstName + " " + lastName).trim())
                    .put("first_name", firstName)
                    .put("last_name", lastName)
                    .put("email", email);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        callbackManager.setLoginCallback(callback);
        this.callbackManager = callbackManager;
    }

    public void logOut() {
        // Clears only the token; the SDK's logOut also clears the current Profile.
        AccessToken.setCurrentAccessToken(null);
    }

    /**
     * Starts no activity and posts the outcome at once, unlike the SDK, which opens a login screen
     * and reports through CallbackManager.onActivityResult.
     */
    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        CallbackManager manager = callbackManager;
        AccessToken accessToken;
        synchronized (LoginManager.class) {
            accessToken = accountToken == null ? null : new AccessToken(accountToken, permissions, accountProfile);
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            FacebookCallback<LoginResult> callback = manager == null ? null : manager.getLoginCallback();
            if (accessToken == null) {
                if (callback != null) {
                    callback.onCancel();
                }
                return;
            }
            AccessToken.setCurrentAccessToken(accessToken);
            if (callback != null) {
                callback.onSuccess(new LoginResult(accessToken));
            }
        });
    }
}
