// Stand-in for the Facebook SDK's LoginResult (facebook-login is dropped: Facebook's servers cannot
// be reached): the access token of a successful login.
package com.facebook.login;

import com.facebook.AccessToken;

/**
 * Holds only the token, without the SDK's granted and denied permission sets.
 */
public class LoginResult {

    private final AccessToken accessToken;

    LoginResult(AccessToken accessToken) {
        this.accessToken = accessToken;
    }

    public AccessToken getAccessToken() {
        return accessToken;
    }
}
