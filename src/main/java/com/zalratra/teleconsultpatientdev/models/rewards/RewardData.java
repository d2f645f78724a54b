/*
 * Gson model for one reward entry in the "rewards" lists of GetListRewardResponse and
 * GetListRedeemResponse, with nested MerchantData, ContactDetailData and RedeemDetailData objects
 * that stay null when absent. Every scalar field is a String, so numbers and flags arrive as text,
 * and any arithmetic or comparison needs parsing by the caller. Seven getters exist: pk, name,
 * display_img_url, excerpt, endDate, thumbnailURL and redeemDetailData.
 */
package com.zalratra.teleconsultpatientdev.models.rewards;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RewardData {

    @Expose
    @SerializedName("website")
    private String website;

    @Expose
    @SerializedName("thumbnail_img_url")
    private String thumbnail_img_url;

    @Expose
    @SerializedName("excerpt")
    private String excerpt;

    @Expose
    @SerializedName("pk")
    private String pk;

    @Expose
    @SerializedName("valid_until")
    private String valid_until;

    @Expose
    @SerializedName("tier")
    private String tier;

    /**
     * Gson's String adapter turns a JSON number such as 12.50 into the text "12.50" and JSON true
     * into "true", so this field accepts either form.
     */
    @Expose
    @SerializedName("real_money")
    private String real_money;

    @Expose
    @SerializedName("display_description")
    private String display_description;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("endDate")
    private String endDate;

    /**
     * A JSON boolean true arrives here as the string "true", so compare it with equals rather than
     * treating it as a flag.
     */
    @Expose
    @SerializedName("redeemable")
    private String redeemable;

    @Expose
    @SerializedName("merchant")
    private MerchantData merchant;

    /**
     * Same key and type as GetRewardRedeemResponse uses, so one RedeemDetailData shape serves
     * both; null when the reply has no redemption for this reward.
     */
    @Expose
    @SerializedName("redeemedDetails")
    private RedeemDetailData redeemDetailData;

    @Expose
    @SerializedName("is_featured")
    private String is_featured;

    @Expose
    @SerializedName("reward_description")
    private String reward_description;

    @Expose
    @SerializedName("points")
    private String points;

    @Expose
    @SerializedName("quantity")
    private String quantity;

    @Expose
    @SerializedName("display_img_url")
    private String display_img_url;

    @Expose
    @SerializedName("title")
    private String title;

    /**
     * Separate key from thumbnail_img_url; getThumbnailURL() reads only this one, so a reply that
     * fills just thumbnail_img_url leaves it null.
     */
    @Expose
    @SerializedName("thumbnailURL")
    private String thumbnailURL;

    @Expose
    @SerializedName("status")
    private String status;

    @Expose
    @SerializedName("description")
    private String description;

    @Expose
    @SerializedName("contact_details")
    private ContactDetailData contact_details;

    public String getPk() {
        return pk;
    }

    public String getName() {
        return name;
    }

    public String getDisplay_img_url() {
        return display_img_url;
    }

    public String getExcerpt() {
        return excerpt;
    }

    /**
     * Returns the "endDate" text, not "valid_until"; the two keys are mapped independently.
     */
    public String getEndDate() {
        return endDate;
    }

    public String getThumbnailURL() {
        return thumbnailURL;
    }

    public RedeemDetailData getRedeemDetailData() {
        return redeemDetailData;
    }
}
