/*
 * Parses the full list of health articles. Gson maps "getSinglifeArticlesFullList" to a wrapper
 * that holds an untyped error and the article list. Each article carries its text, short text,
 * image and page URLs, publication date, uuid and category names, all as plain strings. The fields
 * are public, so callers can read them directly or through the two getters.
 */
package com.zalratra.teleconsultpatientdev.models.myAppointment.healthcontent.articles;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class GetArticleListResponse {
    @SerializedName("getSinglifeArticlesFullList")
    @Expose
    public GetSinglifeArticlesFullList getSinglifeArticlesFullList;

    public class GetSinglifeArticlesFullList implements Serializable {
        /**
         * Declared as Object, so Gson fills this with whatever JSON shape arrives, such as a map,
         * list, string, number or boolean, rather than a fixed error type.
         */
        @SerializedName("error")
        @Expose
        public Object error;
        @SerializedName("listFullArticles")
        @Expose
        public List<ListFullArticle> listFullArticles;

        public List<ListFullArticle> getListFullArticles() {
            return listFullArticles;
        }

        public class ListFullArticle implements Serializable{

            @SerializedName("categories")
            @Expose
            public List<String> categories;
            @SerializedName("content")
            @Expose
            public String content;
            @SerializedName("imageURL")
            @Expose
            public String imageURL;
            /**
             * The date stays a raw string; nothing here parses it or checks its format.
             */
            @SerializedName("publicationDate")
            @Expose
            public String publicationDate;
            @SerializedName("shortContent")
            @Expose
            public String shortContent;
            @SerializedName("title")
            @Expose
            public String title;
            @SerializedName("url")
            @Expose
            public String url;
            @SerializedName("uuid")
            @Expose
            public String uuid;

            public List<String> getCategories() {
                return categories;
            }
        }
    }

}
