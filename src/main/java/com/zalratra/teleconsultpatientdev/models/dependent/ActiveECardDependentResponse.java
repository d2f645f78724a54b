/*
 * Reads the reply under "activeEcardDependent" into the same DataResponse shape that
 * ActiveEcardResponse uses, so both calls expose isSuccess() and getErrorResponse() in the same
 * way.
 */
package com.zalratra.teleconsultpatientdev.models.dependent;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Response object for active ECard dependent service
 */
public class ActiveECardDependentResponse {
    @SerializedName("activeEcardDependent")
    @Expose
    public ActiveEcardResponse.DataResponse dataResponse;

    public ActiveEcardResponse.DataResponse getDataResponse() {
        return dataResponse;
    }
}
