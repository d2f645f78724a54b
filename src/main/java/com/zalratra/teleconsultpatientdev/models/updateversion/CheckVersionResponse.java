/*
 * Gson target for a version-check reply. The getVersion key holds a wrapper with a list of Version
 * entries, an ErrorResponse and a PasswordConfig.
 */
package com.zalratra.teleconsultpatientdev.models.updateversion;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalratra.teleconsultpatientdev.models.ErrorResponse;
import com.zalratra.teleconsultpatientdev.models.PasswordConfig;

import java.util.List;

public class CheckVersionResponse {

    @Expose
    @SerializedName("getVersion")
    private CheckVersionDataResponse checkVersionDataResponse;

    /**
     * Null when the reply lacks getVersion, so callers check it before reading nested fields.
     */
    public CheckVersionDataResponse getCheckVersionDataResponse() {
        return checkVersionDataResponse;
    }

    @SuppressWarnings("unused")
    public class CheckVersionDataResponse {

        @Expose
        @SerializedName("error")
        private ErrorResponse errorResponse;

        /**
         * The JSON key listVersion maps to a field named getVersion, which is read through
         * getGetVersion; it is null when the key is absent.
         */
        @Expose
        @SerializedName("listVersion")
        private List<Version> getVersion;

        @Expose
        @SerializedName("passwordConfig")
        private PasswordConfig passwordConfig;

        public List<Version> getGetVersion() {
            return getVersion;
        }

        public PasswordConfig getPasswordConfig() {
            return passwordConfig;
        }
    }
}
