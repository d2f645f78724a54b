/*
 * Gson target that holds only the integer "code" from a response.
 */
package com.zalratra.teleconsultpatientdev.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ActiveResponse implements Serializable {
    @SerializedName("code")
    public int code;
}
