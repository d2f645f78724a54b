/*
 * Parses the reply that lists every profession. The outer class takes the "getAllProfession"
 * object, and the nested type holds an error and the professions, using the Profession type from
 * the specialty package. Callers go through getGetAllProfessionResponse() and then
 * getProfessionList(), and either may return null.
 */
package com.zalratra.teleconsultpatientdev.models.myAppointment.manageappointment.getAllProfession;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalratra.teleconsultpatientdev.models.ErrorResponse;
import com.zalratra.teleconsultpatientdev.models.myAppointment.allProfessionBySpecialtyId.Profession;

import java.io.Serializable;
import java.util.List;

public class getAllProfessionResponse {
    @SerializedName("getAllProfession")
    @Expose
    public GetAllProfessionResponse getAllProfessionResponse;

    public GetAllProfessionResponse getGetAllProfessionResponse() {
        return getAllProfessionResponse;
    }

    public class GetAllProfessionResponse implements Serializable {
        @SerializedName("error")
        @Expose
        private ErrorResponse error;

        /**
         * The Java name differs from the JSON key "listProfession"; the annotation binds the two.
         */
        @SerializedName("listProfession")
        @Expose
        private List<Profession> professionList;


        public List<Profession> getProfessionList() {
            return professionList;
        }
    }
}
