/*
 * Parses a JWT string by splitting it into three dot-separated parts and Base64url-decoding the
 * middle payload. Gson then reads the "user" and "dependent_id" claims from that JSON into this
 * object.
 */
package com.zalratra.teleconsultpatientdev.models;

import android.util.Base64;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.InvalidObjectException;
import java.io.Serializable;
import java.security.InvalidParameterException;

public class JwtToken implements Serializable {
    @Expose
    @SerializedName("user")
    private String email;

    @Expose
    @SerializedName("dependent_id")
    private int dependentId;

    public JwtToken(String jwtToken) throws Exception {
        // split takes a regex, so the dot is escaped. It drops trailing empty strings, so "a.b."
        // yields two parts and is rejected, while "a.b.c" passes.
        String[] parts = jwtToken.split("\\.");
        if (parts.length != 3) throw new InvalidParameterException("Invalid token");
        // Throws IllegalArgumentException on characters outside the URL-safe Base64 alphabet.
        byte[] payload = Base64.decode(parts[1], Base64.URL_SAFE);
        // new String uses the platform default charset to turn the decoded bytes into JSON text.
        JwtToken token = new Gson().fromJson(new String(payload), JwtToken.class);
        if (token == null) throw new InvalidObjectException("Invalid token data");

        // Gson can't call this constructor, so it builds a separate object. Its fields are copied
        // over, and dependentId stays 0 if the claim is absent.
        this.email = token.email;
        this.dependentId = token.dependentId;
    }

    public int getDependentId() {
        return dependentId;
    }
}
