// Stand-in for the Facebook SDK's CallbackManager (facebook-login is dropped: Facebook's servers
// cannot be reached): holds the login callback. The stand-in login screen does not go through an
// activity result, so onActivityResult has nothing to hand on.
package com.facebook;

import android.content.Intent;

import com.facebook.login.LoginResult;

public class CallbackManager {

    private FacebookCallback<LoginResult> loginCallback;

    private CallbackManager() {
    }

    /** The callback registered through LoginManager.registerCallback. */
    public FacebookCallback<LoginResult> getLoginCallback() {
        return loginCallback;
    }

    public void setLoginCallback(FacebookCallback<LoginResult> loginCallback) {
        this.loginCallback = loginCallback;
    }

    /** Returns whether the result was a Facebook one; none is, here. */
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        // Always false here; the SDK's manager hands results to its registered callbacks and
        // returns whether one took it.
        return false;
    }

    public static class Factory {

        public static CallbackManager create() {
            return new CallbackManager();
        }
    }
}
