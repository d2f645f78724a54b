// Stand-in for the Facebook SDK's GraphRequest (facebook-login is dropped: Facebook's servers cannot
// be reached): the "me" request answers from the profile behind the access token, with the fields
// asked for in the "fields" parameter ("email" only when that permission was granted), on the
// main thread.
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

public class GraphRequest {

    private final AccessToken accessToken;
    private final GraphJSONObjectCallback callback;
    private Bundle parameters = new Bundle();

    private GraphRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        this.accessToken = accessToken;
        this.callback = callback;
    }

    public static GraphRequest newMeRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        return new GraphRequest(accessToken, callback);
    }

    public void setParameters(Bundle parameters) {
        this.parameters = parameters;
    }

    /**
     * Answers locally from the token's profile and returns nothing, unlike the SDK, which calls
     * the Graph API over the network and returns a GraphRequestAsyncTask.
     */
    public void executeAsync() {
        JSONObject me = new JSONObject();
        try {
            String fields = parameters.getString("fields", "id,name");
            for (String field : fields.split(",")) {
                field = field.trim();
                if (field.equals("email") && !accessToken.permissions.contains("email")) {
                    continue;
                }
                if (accessToken.profile.has(field)) {
                    me.put(field, accessToken.profile.get(field));
                }
            }
        } catch (JSONException e) {
            throw new FacebookException(e.getMessage());
        }
        new Handler(Looper.getMainLooper()).post(() -> callback.onCompleted(me, new GraphResponse(me)));
    }

    public interface GraphJSONObjectCallback {

        void onCompleted(JSONObject object, GraphResponse response);
    }
}
