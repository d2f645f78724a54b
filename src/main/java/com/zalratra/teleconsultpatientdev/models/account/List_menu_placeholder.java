/*
 * One menu entry as read from JSON, with public fields that Gson binds to snake_case keys such as
 * menu_name and menu_code.
 */
package com.zalratra.teleconsultpatientdev.models.account;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class List_menu_placeholder {

    /**
     * Primitive int, so an entry without "id" keeps 0.
     */
    @Expose
    @SerializedName("id")
    public int id;
    @Expose
    @SerializedName("menu_name")
    public String menu_name;
    @Expose
    @SerializedName("menu_code")
    public String menu_code;
    @Expose
    @SerializedName("description")
    public String description;

    @Expose
    @SerializedName("hyperlink")
    public String hyperlink;

    @Expose
    @SerializedName("image")
    public String image;

}
