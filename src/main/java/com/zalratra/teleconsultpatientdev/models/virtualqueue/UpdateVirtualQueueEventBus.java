/*
 * Holds one org.json JSONObject passed in at construction, which can be read through getJsonObject
 * or the public field.
 */
package com.zalratra.teleconsultpatientdev.models.virtualqueue;

import org.json.JSONObject;

public class UpdateVirtualQueueEventBus {

    public JSONObject jsonObject;

    public UpdateVirtualQueueEventBus(JSONObject jsonObject){
        this.jsonObject =jsonObject;
    }

    public JSONObject getJsonObject() {
        return jsonObject;
    }
}
