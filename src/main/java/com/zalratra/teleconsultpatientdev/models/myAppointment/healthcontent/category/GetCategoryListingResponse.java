/*
 * Parses the list of health-article categories. Gson maps "getSinglifeArticleCategories" to a
 * wrapper holding an untyped error and the category names as strings. There are no getters, so
 * callers read the public fields.
 */
package com.zalratra.teleconsultpatientdev.models.myAppointment.healthcontent.category;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class GetCategoryListingResponse {
    @SerializedName("getSinglifeArticleCategories")
    @Expose
    public GetSinglifeArticleCategories getSinglifeArticleCategories;

    public class GetSinglifeArticleCategories implements Serializable {
        @SerializedName("error")
        @Expose
        public Object error;
        @SerializedName("listCategories")
        @Expose
        public List<String> listCategories;
    }


}
