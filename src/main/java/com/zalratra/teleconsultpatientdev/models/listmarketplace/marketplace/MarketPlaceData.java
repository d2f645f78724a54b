/*
 * Holds one marketplace entry as Gson reads it from JSON, with each field bound to the key in its
 * SerializedName annotation. It covers catalogue data (name, descriptions, image, type and a list
 * of PriceMarket price tiers) and purchase data (purchase id, quantity, totals, redeem code and
 * times). Nothing in the class sets a field, so every value comes from deserialization and is read
 * back through the getters. Implementing Serializable lets the whole object, with its price list,
 * go through Java serialization.
 */
package com.zalratra.teleconsultpatientdev.models.listmarketplace.marketplace;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class MarketPlaceData implements Serializable {
    @SerializedName("time_redeem")
    @Expose
    private float timeRedeem;

    @SerializedName("breakdown")
    @Expose
    private String breakdown;

    /**
     * Time values are held as float exactly as sent. A missing key leaves 0 here, as it does for
     * every primitive field in this class.
     */
    @SerializedName("time_purcharse")
    @Expose
    private float timePurcharse;

    @SerializedName("quantity")
    @Expose
    private int quantity;

    @SerializedName("total_price")
    @Expose
    private float totalPrice;

    @SerializedName("discount_price")
    @Expose
    private float discountPrice;

    @SerializedName("id")
    @Expose
    private int id;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("market_type")
    @Expose
    private String marketType;

    @SerializedName("is_appointment")
    @Expose
    private boolean isAppointment;

    /**
     * Bound to the JSON key del rather than to the field name. If the annotation value no longer
     * matches the reply's key, the flag quietly stays false.
     */
    @SerializedName("del")
    @Expose
    private boolean isMarketDel;

    @SerializedName("code_redeem")
    @Expose
    private String codeRedeem;

    @SerializedName("price_market")
    @Expose
    private float priceMarket;

    @SerializedName("purchase_id")
    @Expose
    private int purchaseId;

    @SerializedName("image")
    @Expose
    private String image;

    @SerializedName("short_description")
    @Expose
    private String shortDescription;

    /**
     * Each element of the price array becomes a PriceMarket. An absent key leaves this null rather
     * than an empty list.
     */
    @SerializedName("price")
    @Expose
    private List<PriceMarket> prices;

    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("description")
    @Expose
    private String description;

    public boolean isMarketDel() {
        return isMarketDel;
    }

    public boolean isAppointment() {
        return isAppointment;
    }

    public String getMarketType() {
        return marketType;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getBreakdown() {
        return breakdown;
    }

    public String getImage() {
        return image;
    }

    public int getPurchaseId() {
        return purchaseId;
    }

    public float getTimePurcharse() {
        return timePurcharse;
    }

    public float getTotalPrice() {
        return totalPrice;
    }

    public float getDiscountPrice() {
        return discountPrice;
    }

    public int getQuantity() {
        return quantity;
    }

    public String getCodeRedeem() {
        return codeRedeem;
    }
}
