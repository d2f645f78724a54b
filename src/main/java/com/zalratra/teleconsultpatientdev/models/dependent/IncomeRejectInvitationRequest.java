/*
 * Request carrying one invitation id under the key invitation_id. The id is a public field set in
 * the constructor.
 */
package com.zalratra.teleconsultpatientdev.models.dependent;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class IncomeRejectInvitationRequest implements Serializable {
    @SerializedName("invitation_id")
    @Expose
    public String inviteId;

    public IncomeRejectInvitationRequest(String inviteId) {
        this.inviteId = inviteId;
    }
}
