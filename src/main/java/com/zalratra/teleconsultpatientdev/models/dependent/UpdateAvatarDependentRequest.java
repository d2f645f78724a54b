/*
 * Request body pairing a dependent ID with an avatar string. Both public fields are set by the
 * constructor and serialized under "dependent_id" and "avatar".
 */
package com.zalratra.teleconsultpatientdev.models.dependent;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UpdateAvatarDependentRequest {
    @SerializedName("dependent_id")
    @Expose
    public int dependentId;

    @SerializedName("avatar")
    @Expose
    public String avatar;

    public UpdateAvatarDependentRequest(int dependentId, String avatar) {
        this.dependentId = dependentId;
        this.avatar = avatar;
    }
}
