/*
 * Gson model of the reply under "saveVoipDevice", mapped to an inner data object with a boolean
 * "save" and an "error" object.
 */
package com.zalratra.teleconsultpatientdev.models.outapp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalratra.teleconsultpatientdev.models.ErrorResponse;

public class SaveVoipDeviceResponse {

    @SerializedName("saveVoipDevice")
    @Expose
    private SaveVoipDeviceDataResponse saveVoipDeviceDataResponse;

    public SaveVoipDeviceDataResponse getSaveVoipDeviceDataResponse() {
        return saveVoipDeviceDataResponse;
    }

    public class SaveVoipDeviceDataResponse {

        /**
         * Primitive, so it is false whenever the key is missing from the reply.
         */
        @SerializedName("save")
        @Expose
        private boolean save;

        @SerializedName("error")
        @Expose
        private ErrorResponse errorResponse;
    }
}
