/*
 * Request holding an invitation id, an NRIC and a Firebase token, sent as invitation_id, nric and
 * fb_token. All three are set in the constructor and none has a getter. The id key is
 * invitation_id here, unlike invite_id in GetInvitationRequest.
 */
package com.zalratra.teleconsultpatientdev.models.dependent;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class IncomeAddDependentExistByLinkRequest implements Serializable {
    @SerializedName("invitation_id")
    @Expose
    private String inviteId;

    @SerializedName("nric")
    @Expose
    private String nric;

    @SerializedName("fb_token")
    @Expose
    private String firebaseToken;

    public IncomeAddDependentExistByLinkRequest(String inviteId, String nric, String firebaseToken) {
        this.inviteId = inviteId;
        this.nric = nric;
        this.firebaseToken = firebaseToken;
    }
}
