/*
 * Error codes that Gson reads from the "code" of an ErrorResponse. An unmatched or missing code
 * ends up as UNKNOWN through ErrorResponse.getCode.
 */
package com.zalratra.teleconsultpatientdev.models;

import com.google.gson.annotations.SerializedName;

public enum ErrorCodes {
    @SerializedName("ERROR_PAY")
    ERROR_PAY,
    @SerializedName("UNAUTHORIZED")
    UNAUTHORIZED,
    @SerializedName("INTERNAL_ERROR")
    INTERNAL_ERROR,
    @SerializedName("NRIC_EXIST")
    NRIC_EXIST,
    @SerializedName("NRIC_NOT_EXIST")
    NRIC_NOT_EXIST,

    @SerializedName("INVALID_REQUEST")
    INVALID_REQUEST,

    @SerializedName("INVALID_NRIC")
    INVALID_NRIC,

    @SerializedName("INVALID_AGENT")
    INVALID_AGENT,

    @SerializedName("NOT_MATCH")
    NOT_MATCH,

    @SerializedName("USER_EXIST")
    USER_EXIST,

    INVALID_FORMAT_NRIC,

    @SerializedName("NO_MOBILE")
    NO_MOBILE,

    UNKNOWN,

}
