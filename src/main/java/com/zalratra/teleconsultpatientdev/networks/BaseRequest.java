/*
 * Generic body sent by every GraphQL call. Its three fields are fixed at construction and have no
 * getters, so Gson is their only reader.
 */
package com.zalratra.teleconsultpatientdev.networks;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * GraphQL request body: {"operationName", "variables", "query"}. The variables object is written
 * by Gson from the request model, so its keys must match the $names declared in the query.
 */
public class BaseRequest<T> {
    @Expose
    @SerializedName("operationName")
    private String operationName;

    @Expose
    @SerializedName("variables")
    private T variables;

    @Expose
    @SerializedName("query")
    private String query;

    /**
     * operationName has to name an operation inside query. If variables is null, default Gson
     * leaves the "variables" key out of the body.
     */
    public BaseRequest(String operationName, T variables, String query) {
        this.operationName = operationName;
        this.variables = variables;
        this.query = query;
    }
}
