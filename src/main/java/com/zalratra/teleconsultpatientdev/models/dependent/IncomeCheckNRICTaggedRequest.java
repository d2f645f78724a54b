/*
 * Request holding one NRIC, which the constructor encrypts through Utils.encryptString.
 */
package com.zalratra.teleconsultpatientdev.models.dependent;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalratra.teleconsultpatientdev.utils.Utils;

import java.io.Serializable;

public class IncomeCheckNRICTaggedRequest implements Serializable {
    @SerializedName("nric")
    @Expose
    public String nric;

    public IncomeCheckNRICTaggedRequest(Context context, String nric) {
        // An empty or null NRIC skips encryption and leaves nric null. Gson omits null fields by
        // default, so the body then has no nric key.
        if (!TextUtils.isEmpty(nric)) this.nric = Utils.encryptString(nric, context);
    }
}
