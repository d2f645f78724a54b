/*
 * Reads the object under "getProfessionBySpecialtyId" into a nested holder whose "listProfession"
 * array becomes Profession items and whose "error" key fills an ErrorResponse. Callers reach the
 * list through getGetProfessionDataResponse() and then getProfessionList(). Each step yields null
 * when its key is absent from the reply.
 */
package com.zalratra.teleconsultpatientdev.models.myAppointment.allProfessionBySpecialtyId;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalratra.teleconsultpatientdev.models.ErrorResponse;

import java.io.Serializable;
import java.util.List;

public class GetProfessionBySpecialtyIdResponse {

    @SerializedName("getProfessionBySpecialtyId")
    @Expose
    private GetProfessionDataResponse getProfessionDataResponse;

    public GetProfessionDataResponse getGetProfessionDataResponse() {
        return getProfessionDataResponse;
    }

    public class GetProfessionDataResponse implements Serializable {

        @SerializedName("listProfession")
        @Expose
        private List<Profession> professionList;

        public List<Profession> getProfessionList() {
            return professionList;
        }

        @SerializedName("error")
        @Expose
        private ErrorResponse error;

    }


}
