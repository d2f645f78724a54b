// Stand-in for the Facebook SDK's AccessToken (facebook-login is dropped: Facebook's servers cannot
// be reached): the token of the current login, the granted permissions and the profile
// that the Graph API answers for it.
package com.facebook;

import org.json.JSONObject;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

public class AccessToken {

    private static AccessToken current;

    private final String token;
    final Set<String> permissions;
    final JSONObject profile;

    public AccessToken(String token, Collection<String> permissions, JSONObject profile) {
        this.token = token;
        this.permissions = new HashSet<>(permissions);
        this.profile = profile;
    }

    public static synchronized AccessToken getCurrentAccessToken() {
        return current;
    }

    public static synchronized void setCurrentAccessToken(AccessToken accessToken) {
        // Only a static field is set here; the SDK also saves the token and broadcasts the change.
        current = accessToken;
    }

    public String getToken() {
        return token;
    }
}
