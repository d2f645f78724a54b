/*
 * Order payload for buying drugs. It holds a list of DrugData lines, a pick type, a Delivery, a
 * promo code, a clinic id, a cart flag and a payment type, all fixed in the constructor and
 * written under snake_case keys. ConfirmPurcharseDrugRequest nests it under input.
 */
package com.zalratra.teleconsultpatientdev.models.marketplace;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalratra.teleconsultpatientdev.models.confirmmedicine.Delivery;

import java.util.List;

public class PurcharseDrug {

    @SerializedName("list_drug")
    @Expose
    private List<DrugData> list_drug;

    @SerializedName("pick_type")
    @Expose
    private String pick_type;

    @SerializedName("delivery")
    @Expose
    private Delivery delivery;


    @SerializedName("promo_code")
    @Expose
    private String promo_code;


    @SerializedName("clinic_id")
    @Expose
    private int clinic_id;


    @SerializedName("is_cart")
    @Expose
    private boolean is_cart;

    @SerializedName("type_payment")
    @Expose
    private String type_payment;

    public PurcharseDrug(List<DrugData> list_drug, String pick_type, Delivery delivery, String promo_code, int clinic_id, boolean is_cart, String type_payment) {
        // The caller's list is kept by reference, so any change to it before serialization shows
        // up in the JSON.
        this.list_drug = list_drug;
        this.pick_type = pick_type;
        this.delivery = delivery;
        this.promo_code = promo_code;
        this.clinic_id = clinic_id;
        this.is_cart = is_cart;
        this.type_payment = type_payment;
    }
}
