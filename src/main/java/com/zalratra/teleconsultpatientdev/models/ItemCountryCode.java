/*
 * Entry in a country list holding a name and, for real countries, a code and a calling code. The
 * one-argument constructor sets only the name and marks isAlplabet true, so such entries return
 * null from getCallingCode.
 */
package com.zalratra.teleconsultpatientdev.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ItemCountryCode {

    boolean isAlplabet = false;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("code")
    private String code;

    @Expose
    @SerializedName("callingCode")
    private String callingCode;

    public ItemCountryCode(String name) {
        this.name = name;
        this.isAlplabet = true;
    }

    public ItemCountryCode(String name, String code, String callingCode) {
        this.name = name;
        this.code = code;
        this.callingCode = callingCode;
    }

    public boolean isAlplabet() {
        return isAlplabet;
    }

    public String getName() {
        return this.name;
    }

    public String getCallingCode() {
        return this.callingCode;
    }
}
