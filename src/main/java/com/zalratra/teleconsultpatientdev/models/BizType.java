/*
 * Business types that Gson maps from the "biz_type" strings INCOME and OTHER.
 */
package com.zalratra.teleconsultpatientdev.models;

import com.google.gson.annotations.SerializedName;

public enum BizType {
    @SerializedName("INCOME")
    INCOME,

    @SerializedName("OTHER")
    OTHER
}
