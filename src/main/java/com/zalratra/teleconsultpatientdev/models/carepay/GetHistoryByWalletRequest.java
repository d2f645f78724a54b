/*
 * Request body asking for one page of wallet payment history, with the page number and page size
 * sent as JSON integers.
 */
package com.zalratra.teleconsultpatientdev.models.carepay;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetHistoryByWalletRequest {
    @Expose
    @SerializedName("page")
    private int page;

    @Expose
    @SerializedName("limit")
    private int limit;

    public GetHistoryByWalletRequest(int page, int limit) {
        this.page = page;
        this.limit = limit;
    }
}
