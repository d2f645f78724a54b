/*
 * Builds the request body for adding an open visit: the public constructor packs identification,
 * dependent id and clinic master code into an inner object, so Gson emits them nested as
 * {"input":{"identification":...,"dependent_id":...,"clinic_master_code":...}}.
 */
package com.zalratra.teleconsultpatientdev.models.qrcode;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AddNewOpenVisitRequest implements Serializable {

    /**
     * Not static, so each instance is bound to an enclosing request; the outer constructor is the
     * only place that creates it.
     */
    class InputAddNewOpenVisit implements Serializable {
        @SerializedName("identification")
        @Expose
        private String identification;

        @SerializedName("dependent_id")
        @Expose
        private String dependent_id;

        @SerializedName("clinic_master_code")
        @Expose
        private String clinic_master_code;

        public InputAddNewOpenVisit(String identification, String dependent_id, String clinic_master_code) {
            this.identification = identification;
            this.dependent_id = dependent_id;
            this.clinic_master_code = clinic_master_code;
        }
    }

    @SerializedName("input")
    @Expose
    private InputAddNewOpenVisit input;

    public AddNewOpenVisitRequest(String identification, String dependentId, String clinicMasterCode) {
        input = new InputAddNewOpenVisit(identification,dependentId,clinicMasterCode);
    }
}
