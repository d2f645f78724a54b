/*
 * A request body for buying a market item. It sends the promo code, quantity, item id, price and
 * payment type as JSON keys.
 */
package com.zalratra.teleconsultpatientdev.models.listmarketplace;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PurchaseMarketPlaceRequest {
    @Expose
    @SerializedName("promo_code")
    private String promo_code;

    @Expose
    @SerializedName("quantity")
    private int quantity;

    @Expose
    @SerializedName("market_id")
    private int marketId;

    /**
     * The price is a float taken from the caller, and Gson writes it as a JSON number; for
     * example, 150.0f becomes 150.0.
     */
    @Expose
    @SerializedName("price")
    private float price;

    @Expose
    @SerializedName("type_payment")
    private String type_payment;

    public PurchaseMarketPlaceRequest(String promo_code, int marketId, float price, String type_payment) {
        this.promo_code = promo_code;
        // The constructor fixes the quantity at 1 and takes no quantity argument, so every request
        // built here asks for a single unit.
        this.quantity = 1;
        this.marketId = marketId;
        this.price = price;
        this.type_payment = type_payment;
    }
}
