/*
 * Serializable holder that exposes a flat string-to-string map through its only getter.
 */
package com.zalratra.teleconsultpatientdev.networks.FCM;

import java.io.Serializable;
import java.util.Map;

public class FCMMessageData2 implements Serializable {
    private Map<String, String> data;

    public FCMMessageData2(String data) {

    }


    public Map<String, String> getData() {
        return data;
    }
}
