// Stand-in for the Facebook SDK's GraphResponse (facebook-login is dropped: Facebook's servers
// cannot be reached): a Graph API answer.
package com.facebook;

import org.json.JSONObject;

public class GraphResponse {

    private final JSONObject jsonObject;

    GraphResponse(JSONObject jsonObject) {
        this.jsonObject = jsonObject;
    }

    public JSONObject getJSONObject() {
        return jsonObject;
    }
}
