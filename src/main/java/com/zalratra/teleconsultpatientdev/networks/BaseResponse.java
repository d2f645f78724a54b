/*
 * Generic envelope; T is the response model of each call, fixed by the Call<BaseResponse<T>> type
 * of its service method.
 */
package com.zalratra.teleconsultpatientdev.networks;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * GraphQL response envelope {"data": T}. Failures come inside data as an error object, so a null
 * data means the body could not be read at all.
 */
public class BaseResponse<T> {
    @Expose
    @SerializedName("data")
    private T data;

    /**
     * Null when the body lacked "data" or could not be parsed into T.
     */
    public T getData() {
        return data;
    }
}
