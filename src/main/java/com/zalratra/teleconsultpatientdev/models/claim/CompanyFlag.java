/*
 * A Serializable set of per-policy values read from JSON: Fixed, NonFixed and Presigned ELOG
 * limits and their counts, a Default_ELOG string and two RequireHR ints. The class declares no
 * methods.
 */
package com.zalratra.teleconsultpatientdev.models.claim;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CompanyFlag implements Serializable {

    @Expose
    @SerializedName("policyNo")
    private String policyNo;

    @Expose
    @SerializedName("Fixed_ELOG_Limit")
    private int fixedELOGLimit;

    @Expose
    @SerializedName("NonFixed_ELOG_Limit")
    private int nonFixedELOGLimit;

    @Expose
    @SerializedName("Presigned_ELOG_Limit")
    private int presignedELOGLimit;

    /**
     * The counts sit beside the matching limits under keys that end in _Count, for example
     * Fixed_ELOG_Limit_Count next to Fixed_ELOG_Limit.
     */
    @Expose
    @SerializedName("Fixed_ELOG_Limit_Count")
    private int fixedELOGLimitCount;

    @Expose
    @SerializedName("NonFixed_ELOG_Limit_Count")
    private int nonFixedELOGLimitCount;

    @Expose
    @SerializedName("Presigned_ELOG_Limit_Count")
    private int presignedELOGLimitCount;

    @Expose
    @SerializedName("Default_ELOG")
    private String defaultELOG;

    /**
     * These are ints, so an absent key reads as 0.
     */
    @Expose
    @SerializedName("LogF_RequireHR")
    private int logFRequireHR;

    @Expose
    @SerializedName("LogNF_RequireHR")
    private int logNFRequireHR;

}
