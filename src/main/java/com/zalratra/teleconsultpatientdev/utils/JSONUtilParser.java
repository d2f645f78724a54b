/*
 * Wraps org.json calls so that parse and lookup errors give fallbacks instead of exceptions.
 */
package com.zalratra.teleconsultpatientdev.utils;

import org.json.JSONObject;

public class JSONUtilParser {
    public String getString(String k, JSONObject jo) {
        String ret = "";
        try {
            // A missing key, an unusable value or a null jo all leave the empty string.
            ret = jo.getString(k);
        } catch (Exception e) {

        }
        return ret;
    }

    public JSONObject getJSONObject(String json) {
        JSONObject ret = null;
        try {
            ret = new JSONObject(json);
        } catch (Exception e) {
            ret = null;
        }
        return ret;
    }
}
