/*
 * One health tip parsed from JSON, with a title, excerpt, image URL, target URL, uuid and created
 * and updated strings. Gson fills all seven fields, but only excerpt, image URL, title and url
 * have getters, so the uuid and both timestamps can't be read through this class.
 */
package com.zalratra.teleconsultpatientdev.models.healthtips;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DataTips {
    @Expose
    @SerializedName("excerpt")
    private String excerpt;
    @Expose
    @SerializedName("imageURL")
    private String imageURL;
    @Expose
    @SerializedName("created")
    private String created;
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("uuid")
    private String uuid;
    @Expose
    @SerializedName("updated")
    private String updated;
    @Expose
    @SerializedName("url")
    private String url;

    public String getExcerpt() {
        return excerpt;
    }

    public String getImageURL(){ return imageURL;}

    public String getTitle(){ return title;}

    public String getUrl(){ return url;}


}
