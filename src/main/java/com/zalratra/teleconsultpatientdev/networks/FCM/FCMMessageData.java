package com.zalratra.teleconsultpatientdev.networks.FCM;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Serializing it requires the held map to be serializable too.
 */
public class FCMMessageData implements Serializable {
    private Map<String, String> data;

    /**
     * Reads a notification's data JSON into the same flat map a push carries. Data that is not a
     * flat JSON object leaves the map null.
     */
    public FCMMessageData(String data) {
        try {
            this.data = new Gson().fromJson(data, new TypeToken<HashMap<String, String>>() {}.getType());
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the given map itself, not a copy; getData returns that same map.
     */
    public FCMMessageData(Map<String, String> data) {
        this.data = data;
    }

    public Map<String, String> getData() {
        return data;
    }
}
