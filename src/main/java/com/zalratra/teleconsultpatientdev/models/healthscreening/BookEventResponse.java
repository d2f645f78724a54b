/*
 * Gson model for the "bookEventMyJourney" response, holding a nested object with a boolean "book"
 * result and an ErrorResponse.
 */
package com.zalratra.teleconsultpatientdev.models.healthscreening;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalratra.teleconsultpatientdev.models.ErrorResponse;

public class BookEventResponse {
    @Expose
    @SerializedName("bookEventMyJourney")
    private BookEventDataResponse bookEventDataResponse;

    public BookEventDataResponse getBookEventDataResponse() {
        return bookEventDataResponse;
    }

    /**
     * Neither the book flag nor the error has a getter here. Only the nested object itself can be
     * reached, through getBookEventDataResponse.
     */
    public class BookEventDataResponse {
        @Expose
        @SerializedName("book")
        private boolean book;

        @Expose
        @SerializedName("error")
        private ErrorResponse error;
    }
}
