/*
 * Request body carrying one agent code under "agent_code", set only through the constructor and
 * read by Gson.
 */
package com.zalratra.teleconsultpatientdev.models.dependent;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UpdateAgentCodeRequest implements Serializable {
    @SerializedName("agent_code")
    @Expose
    private String agentCode;

    public UpdateAgentCodeRequest(String agentCode) {
        this.agentCode = agentCode;
    }
}
