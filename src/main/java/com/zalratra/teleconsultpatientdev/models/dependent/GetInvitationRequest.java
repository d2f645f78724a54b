/*
 * Request body carrying one invitation id under the JSON key invite_id. The id is set in the
 * constructor and has no getter.
 */
package com.zalratra.teleconsultpatientdev.models.dependent;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GetInvitationRequest implements Serializable {
    @SerializedName("invite_id")
    @Expose
    private String inviteId;

    public GetInvitationRequest(String inviteId) {
        this.inviteId = inviteId;
    }
}
