/*
 * Wraps an Invitation under the JSON key "input" as the payload for creating a dependent from a
 * link. The invitation is fixed at construction.
 */
package com.zalratra.teleconsultpatientdev.models.dependent;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CreateDependentNewByLinkRequest implements Serializable {
    @SerializedName("input")
    @Expose
    private Invitation invitation;

    public CreateDependentNewByLinkRequest(Invitation invitation) {
        this.invitation = invitation;
    }
}
