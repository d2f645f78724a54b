/*
 * Request body for an NRIC and agent-code check, sent under the keys "nric", "agent_code" and
 * "code".
 */
package com.zalratra.teleconsultpatientdev.models.account;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ValidateNRICAndAgentCodeRequest implements Serializable {

    @Expose
    @SerializedName("nric")
    private String nric;
    @Expose
    @SerializedName("agent_code")
    private String agentCode;
    /**
     * memberCode is written under the plain "code" key.
     */
    @Expose
    @SerializedName("code")
    private String memberCode;



    public ValidateNRICAndAgentCodeRequest(String nric, String agentCode, String memberCode) {
        this.nric = nric;
        this.agentCode = agentCode;
        this.memberCode = memberCode;
    }
}
