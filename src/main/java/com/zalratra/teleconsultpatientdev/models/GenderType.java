/*
 * Genders serialized as "m" and "f". fromRaw maps those same strings and returns null for anything
 * else.
 */
package com.zalratra.teleconsultpatientdev.models;

import com.google.gson.annotations.SerializedName;

public enum GenderType {
    @SerializedName("m")
    MALE,

    @SerializedName("f")
    FEMALE;

    public static GenderType fromRaw(String raw) {
        // A null raw throws NullPointerException, because a switch on a String calls its hashCode.
        // Case matters: "M" returns null.
        switch (raw) {
            case "m":
                return GenderType.MALE;


            case "f":
                return GenderType.FEMALE;
        }

        return null;
    }
}
