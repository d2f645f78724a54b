/*
 * Holds one attachment's source, its stored filename and its original_filename from JSON, and
 * exposes both file names through getters.
 */
package com.zalratra.teleconsultpatientdev.models.claim;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AttachmentClaimResponse {

    @Expose
    @SerializedName("source")
    private String source;

    @Expose
    @SerializedName("filename")
    private String filename;

    @Expose
    @SerializedName("original_filename")
    private String originalFilename;

    public String getFilename(){
        return filename;
    }

    public String getOriginalFilename(){
        return originalFilename;
    }
}
