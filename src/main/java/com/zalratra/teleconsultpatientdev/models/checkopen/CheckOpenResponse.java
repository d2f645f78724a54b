/*
 * Maps the checkOpenHealthscreening object of a JSON reply into CheckOpenDataResponse, which
 * carries an open flag, a title, a message, an image and an error object. Callers reach it through
 * getCheckOpenDataResponse, then read isOpen, getTitle and getMessage.
 */
package com.zalratra.teleconsultpatientdev.models.checkopen;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalratra.teleconsultpatientdev.models.ErrorResponse;

public class CheckOpenResponse {
    @Expose
    @SerializedName("checkOpenHealthscreening")
    private CheckOpenDataResponse checkOpenDataResponse;

    /**
     * Returns null when the reply lacks the checkOpenHealthscreening key, so check it before
     * calling isOpen.
     */
    public CheckOpenDataResponse getCheckOpenDataResponse(){
        return checkOpenDataResponse;
    }

    public class CheckOpenDataResponse{
        @Expose
        @SerializedName("open")
        private boolean open;

        @Expose
        @SerializedName("title")
        private String title;

        @Expose
        @SerializedName("message")
        private String message;

        @Expose
        @SerializedName("image")
        private String image;

        @Expose
        @SerializedName("error")
        private ErrorResponse errorResponse;

        /**
         * A primitive boolean, so a reply without the open key reads as false rather than null.
         */
        public boolean isOpen(){
            return open;
        }

        public String getTitle(){
            return title;
        }

        public String getMessage(){
            return message;
        }
    }
}
