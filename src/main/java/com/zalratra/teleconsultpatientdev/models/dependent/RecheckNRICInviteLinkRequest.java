/*
 * Carries an invite ID and an NRIC to check against that invite. Both are set once in the
 * constructor and read only by Gson, as there are no getters or setters.
 */
package com.zalratra.teleconsultpatientdev.models.dependent;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RecheckNRICInviteLinkRequest implements Serializable {
    @SerializedName("invite_id")
    @Expose
    private String inviteId;

    @SerializedName("nric")
    @Expose
    private String nric;

    public RecheckNRICInviteLinkRequest(String inviteId, String nric) {
        this.inviteId = inviteId;
        this.nric = nric;
    }
}
