/*
 * Gson target for a filter-list reply. The top-level getVisitFilter object wraps a list of filter
 * entries, each with an id and a name, plus an error value whose shape is left untyped.
 */
package com.zalratra.teleconsultpatientdev.models.tele_consult_result;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FilterListResponse {

    @SerializedName("getVisitFilter")
    @Expose
    public GetVisitFilter getVisitFilter;

    @SuppressWarnings("unused")
    public class GetVisitFilter {

        /**
         * Stays null when the reply has no listFilter key, so callers check it before iterating.
         */
        @SerializedName("listFilter")
        @Expose
        public List<ListFilter> listFilter = null;
        /**
         * Declared as Object, so Gson fills it with whatever JSON form arrives, such as a map for
         * an object or a Double for a number.
         */
        @SerializedName("error")
        @Expose
        public Object error;

        public class ListFilter {

            @SerializedName("id")
            @Expose
            public Integer id;
            @SerializedName("name")
            @Expose
            public String name;

        }
    }
}
