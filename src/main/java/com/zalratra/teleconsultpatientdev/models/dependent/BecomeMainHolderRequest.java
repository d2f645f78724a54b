/*
 * Sends a single agent code under the JSON key "agent_code". The value can only be set through the
 * constructor.
 */
package com.zalratra.teleconsultpatientdev.models.dependent;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BecomeMainHolderRequest implements Serializable {
    @SerializedName("agent_code")
    @Expose
    private String agentCode;

    public BecomeMainHolderRequest(String agentCode) {
        this.agentCode = agentCode;
    }
}
