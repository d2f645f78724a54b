/*
 * Holds one reward's details as parsed from JSON by Gson, with each field bound to the key named
 * in its @SerializedName, so a Java name can differ from its wire key. Nested objects arrive as
 * ContactDetailData, MerchantData, RedeemDetailData and a list of LocationData. Only some fields
 * have getters; the others are filled by Gson but have no accessor here.
 */
package com.zalratra.teleconsultpatientdev.models.rewards;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RewardDetailData {
    @SerializedName("pk")
    @Expose
    private String pk;
    @SerializedName("website")
    @Expose
    private String website;

    @SerializedName("terms_and_conditions")
    @Expose
    private String terms_and_conditions;

    @SerializedName("contact_details")
    @Expose
    private ContactDetailData contact_details;

    @SerializedName("locations")
    @Expose
    private List<LocationData> locations;

    @SerializedName("display_img_url")
    @Expose
    private String display_img_url;

    @SerializedName("thumbnail_img_url")
    @Expose
    private String thumbnail_img_url;

    /**
     * Primitive flags such as this one, redeemable, delivery_supported and qr_enabled stay false
     * when the key is missing, so a missing key looks the same as an explicit false.
     */
    @SerializedName("is_featured")
    @Expose
    private boolean is_featured;

    @SerializedName("display_description")
    @Expose
    private String display_description;

    /**
     * Kept as a String, so callers must parse it before doing arithmetic, and a missing key leaves
     * it null rather than zero.
     */
    @SerializedName("points")
    @Expose
    private String points;

    @SerializedName("redemption_type")
    @Expose
    private String redemption_type;

    @SerializedName("valid_until")
    @Expose
    private String valid_until;

    @SerializedName("title")
    @Expose
    private String title;

    @SerializedName("allow_bulk")
    @Expose
    private String allow_bulk;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("excerpt")
    @Expose
    private String excerpt;

    @SerializedName("redeemable")
    @Expose
    private boolean redeemable;

    @SerializedName("redeemedDetails")
    @Expose
    private RedeemDetailData redeemedDetails;

    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("merchant")
    @Expose
    private MerchantData merchant;

    @SerializedName("brochure")
    @Expose
    private String brochure;

    /**
     * A primitive int, so a missing key reads as 0, and a non-integer JSON value such as 12.5
     * makes Gson throw while parsing.
     */
    @SerializedName("delivery_fees")
    @Expose
    private int delivery_fees;

    @SerializedName("quantity")
    @Expose
    private String quantity;

    @SerializedName("description")
    @Expose
    private String description;

    @SerializedName("thumbnailURL")
    @Expose
    private String thumbnailURL;

    @SerializedName("delivery_supported")
    @Expose
    private boolean delivery_supported;

    @SerializedName("tier")
    @Expose
    private String tier;

    @SerializedName("endDate")
    @Expose
    private String endDate;

    @SerializedName("reward_description")
    @Expose
    private String reward_description;

    @SerializedName("qr_enabled")
    @Expose
    private boolean qr_enabled;

    @SerializedName("real_money")
    @Expose
    private String real_money;

    public String getPk() {
        return pk;
    }

    public String getName() {
        return name;
    }

    public MerchantData getMerchant() {
        return merchant;
    }

    public String getDescription() {
        return description;
    }

    public ContactDetailData getContact_details() {
        return contact_details;
    }

    public String getWebsite() {
        return website;
    }

    public String getTerms_and_conditions() {
        return terms_and_conditions;
    }

    /**
     * Returns the list Gson built, not a copy, so a caller's changes show up in this object; null
     * when the JSON had no locations key.
     */
    public List<LocationData> getLocations() {
        return locations;
    }

    public String getDisplay_img_url() {
        return display_img_url;
    }

    public String getTitle() {
        return title;
    }

    public String getExcerpt() {
        return excerpt;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getThumbnailURL() {
        return thumbnailURL;
    }

    public RedeemDetailData getRedeemedDetails() {
        return redeemedDetails;
    }
}
