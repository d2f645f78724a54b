/*
 * Maps the country code reply: Gson reads the object under getCountriesCode, and its countriesCode
 * array becomes a list of CountryCode entries.
 */
package com.zalratra.teleconsultpatientdev.models.countrycode;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalratra.teleconsultpatientdev.models.ErrorResponse;

import java.util.List;

public class GetCountriesCodeResponse {

    @SerializedName("getCountriesCode")
    @Expose
    private DataResponse dataResponse;

    public DataResponse getDataResponse() {
        return dataResponse;
    }

    public class DataResponse {
        @SerializedName("error")
        @Expose
        private ErrorResponse errorResponse;
        @SerializedName("countriesCode")
        @Expose
        private List<CountryCode> countryCode;

        /**
         * Null, not an empty list, when the countriesCode key is missing.
         */
        public List<CountryCode> getCountryCode() {
            return countryCode;
        }
    }
}
