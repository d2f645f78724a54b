/*
 * A Serializable set of company-level values: Fixed and NonFixed ELOG limits, a default value and
 * two RequireHR ints.
 */
package com.zalratra.teleconsultpatientdev.models.claim;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CompanyLevelFlag implements Serializable {

    @Expose
    @SerializedName("Fixed_ELOG_Limit")
    private int fixedELOGLimit;

    @Expose
    @SerializedName("NonFixed_ELOG_Limit")
    private int nonFixedELOGLimit;

    /**
     * The JSON key here is Default_eLoG, which is cased differently from Default_ELOG in
     * CompanyFlag, so the two keys do not match.
     */
    @Expose
    @SerializedName("Default_eLoG")
    private String defaultELoG;

    @Expose
    @SerializedName("LogF_RequireHR")
    private int logFRequireHR;

    @Expose
    @SerializedName("LogNF_RequireHR")
    private int logNFRequireHR;
}
