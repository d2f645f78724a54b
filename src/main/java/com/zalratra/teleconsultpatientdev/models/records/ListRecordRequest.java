/*
 * Request body holding only the completed flag, converted in the constructor to 1 for true or 0
 * for false so Gson writes "complete" as a number.
 */
package com.zalratra.teleconsultpatientdev.models.records;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ListRecordRequest implements Serializable {

    @SerializedName("complete")
    @Expose
    private int complete;

    public ListRecordRequest(boolean complete) {
        if (complete)
            this.complete = 1;
        else this.complete = 0;
    }
}
