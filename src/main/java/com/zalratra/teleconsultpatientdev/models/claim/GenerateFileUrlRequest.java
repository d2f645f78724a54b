/*
 * Request body for generating a file URL: the constructor fills all four fields, and Gson writes
 * them under filename, policyNo, eLoG_ID and clientIP.
 */
package com.zalratra.teleconsultpatientdev.models.claim;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GenerateFileUrlRequest {
    @Expose
    @SerializedName("filename")
    private String filename;
    @Expose
    @SerializedName("policyNo")
    private String policyNo;
    /**
     * The key is eLoG_ID with capitals, unlike the eLoG_id key that ElogDetail reads.
     */
    @Expose
    @SerializedName("eLoG_ID")
    private String elogId;
    @Expose
    @SerializedName("clientIP")
    private String clientIp;

    public GenerateFileUrlRequest(String filename, String policyNo, String elogId, String clientIp){
        this.filename = filename;
        this.policyNo = policyNo;
        this.elogId = elogId;
        this.clientIp = clientIp;
    }
}
