/*
 * Reads the available log types: the getLogType key holds a LogType with an error object and a
 * log_type array, each entry a LogTypeDetail pairing a name with a value.
 */
package com.zalratra.teleconsultpatientdev.models.claim;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalratra.teleconsultpatientdev.models.ErrorResponse;

import java.io.Serializable;
import java.util.List;

public class GetLogTypeResponse {
    @Expose
    @SerializedName("getLogType")
    private LogType mLogType;
    public LogType getLogType() {
        return mLogType;
    }

    public class LogType implements Serializable{
        @Expose
        @SerializedName("error")
        private ErrorResponse error;
        @Expose
        @SerializedName("log_type")
        private List<LogTypeDetail> log_type;

        public ErrorResponse getError() {
            return error;
        }

        public List<LogTypeDetail> getLog_type() {
            return log_type;
        }
    }

    /**
     * The fields are public as well as having getters, so they can be read either way; name is
     * what toString returns, and value is kept beside it.
     */
    public class LogTypeDetail implements Serializable{
        @Expose
        @SerializedName("name")
        public String name;
        @Expose
        @SerializedName("value")
        public String value;

        public String getName() {
            return name;
        }
        public String getValue() {
            return value;
        }

        /**
         * Returns name, so string conversion of an item gives that text; with no name key it
         * returns null.
         */
        @Override
        public String toString() {
            return name;
        }
    }
}
