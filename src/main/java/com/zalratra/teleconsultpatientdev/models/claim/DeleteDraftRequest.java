/*
 * Request body that holds only the int draftId of the draft to delete, sent under the key draftId.
 */
package com.zalratra.teleconsultpatientdev.models.claim;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DeleteDraftRequest {
    @Expose
    @SerializedName("draftId")
    private int draftId;

    public DeleteDraftRequest(int draftId){
        this.draftId = draftId;
    }
}
