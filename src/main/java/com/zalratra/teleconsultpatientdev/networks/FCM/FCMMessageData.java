package com.zalratra.teleconsultpatientdev.networks.FCM;

import java.io.Serializable;
import java.util.Map;

/**
 * Serializing it requires the held map to be serializable too.
 */
public class FCMMessageData implements Serializable {
    private Map<String, String> data;

    public FCMMessageData(String data) {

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
