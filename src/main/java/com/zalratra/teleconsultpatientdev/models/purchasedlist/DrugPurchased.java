/*
 * Gson target for one marketplace purchase: its drug lines as DrugInfo, the clinic as ClinicInfo,
 * optional delivery details, codes, pick type and several monetary amounts. Only some fields have
 * getters; id, status, code_redeem, quantity and the time fields are reachable only through Gson
 * or Java serialization.
 */
package com.zalratra.teleconsultpatientdev.models.purchasedlist;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class DrugPurchased implements Serializable {

    @SerializedName("listDrug")
    @Expose
    private List<DrugInfo> listDrug;
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("order_id")
    @Expose
    private String order_id;
    @SerializedName("status")
    @Expose
    private String status;
    /**
     * Primitive float amounts like this one default to 0.0 when the key is absent, so a zero
     * amount cannot be told apart from a missing one.
     */
    @SerializedName("price_market")
    @Expose
    private float price_market;
    @SerializedName("clinic")
    @Expose
    private ClinicInfo clinic;
    @SerializedName("code_redeem")
    @Expose
    private String code_redeem;
    @SerializedName("discount_price")
    @Expose
    private float discount_price;
    @SerializedName("quantity")
    @Expose
    private int quantity;
    @SerializedName("total_price")
    @Expose
    private float total_price;
    /**
     * The annotation value must match the reply's key exactly as spelled. Held as a float, so
     * integer values above 2^24 (16,777,216) are not stored exactly.
     */
    @SerializedName("time_purcharse")
    @Expose
    private float time_purcharse;
    @SerializedName("time_redeem")
    @Expose
    private float time_redeem;
    @SerializedName("pick_type")
    @Expose
    private String pick_type;
    @SerializedName("delivery_charge_cost")
    @Expose
    private float delivery_charge_cost;
    @SerializedName("delivery")
    @Expose
    private DeliveryInfo delivery;
    @SerializedName("corporate_code")
    @Expose
    private String corporate_code;

    @SerializedName("sub_total")
    @Expose
    private float sub_total;

    /**
     * Boxed Integer, unlike the float amounts, so getGst_percentage returns null when the key is
     * missing and callers must check before unboxing.
     */
    @SerializedName("gst_percentage")
    @Expose
    private Integer gst_percentage;


    public String getCorporate_code() {
        return corporate_code;
    }

    public float getSub_total() {
        return sub_total;
    }

    public Integer getGst_percentage() {
        return gst_percentage;
    }

    public ClinicInfo getClinic() {
        return clinic;
    }

    public String getOrder_id() {
        return order_id;
    }

    public float getTotal_price() {
        return total_price;
    }

    public float getDiscount_price() {
        return discount_price;
    }

    public List<DrugInfo> getListDrug() {
        return listDrug;
    }

    public float getPrice_market() {
        return price_market;
    }

    public float getDelivery_charge_cost() {
        return delivery_charge_cost;
    }

    public String getPick_type() {
        return pick_type;
    }

    public DeliveryInfo getDelivery() {
        return delivery;
    }

}
