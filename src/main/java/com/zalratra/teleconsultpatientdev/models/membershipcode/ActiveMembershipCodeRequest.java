/*
 * Body that sends a membership code under membership_code for activation.
 */
package com.zalratra.teleconsultpatientdev.models.membershipcode;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ActiveMembershipCodeRequest {

    @Expose
    @SerializedName("membership_code")
    private String membership_code;

    public ActiveMembershipCodeRequest(String membership_code) {
        this.membership_code = membership_code;
    }
}
