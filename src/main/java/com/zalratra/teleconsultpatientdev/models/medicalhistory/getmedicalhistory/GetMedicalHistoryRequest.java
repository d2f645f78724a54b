/*
 * Body for fetching a user's medical history; the id is transformed before it is stored.
 */
package com.zalratra.teleconsultpatientdev.models.medicalhistory.getmedicalhistory;

import android.content.Context;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalratra.teleconsultpatientdev.utils.Utils;

import java.io.Serializable;

public class GetMedicalHistoryRequest implements Serializable {

    @Expose
    @SerializedName("user_id")
    private String userId;


    public GetMedicalHistoryRequest(String userId, Context context) {
        // The stored value is whatever Utils.encryptString returns for this id and context, never
        // the raw id.
        this.userId = Utils.encryptString(userId, context);
    }
}
