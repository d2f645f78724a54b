/*
 * Serializable Gson request body that wraps a single invite id string, sent under invite_id. The
 * field is private and is set only by the constructor.
 */
package com.zalratra.teleconsultpatientdev.models.dependent;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ValidateInviteLinkRequest implements Serializable {
    @Expose
    @SerializedName(value = "invite_id")
    private String inviteId;

    public ValidateInviteLinkRequest(String inviteId) {
        this.inviteId = inviteId;
    }
}
