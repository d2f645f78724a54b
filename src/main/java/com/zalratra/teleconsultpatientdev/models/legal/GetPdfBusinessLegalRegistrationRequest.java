/*
 * A request body with one member code, which Gson writes under the key "member_code" because of
 * @SerializedName, not under the field name.
 */
package com.zalratra.teleconsultpatientdev.models.legal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetPdfBusinessLegalRegistrationRequest {

    @Expose
    @SerializedName("member_code")
    private String memberCode;

    public GetPdfBusinessLegalRegistrationRequest(String memberCode) {
        this.memberCode = memberCode;
    }
}
