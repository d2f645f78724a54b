/*
 * Carries a promo code together with a category id and a service id, which Gson writes under the
 * snake_case keys given by each field's @SerializedName.
 */
package com.zalratra.teleconsultpatientdev.models.confirmmedicine;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CheckCodeDeliveryBasedServicesRequest {
    @SerializedName("promo_code")
    @Expose
    private String promoCode;
    @SerializedName("category_id")
    @Expose
    private int categoryId;
    @SerializedName("service_id")
    @Expose
    private int serviceId;

    /**
     * Sets all three fields; nothing else in the class writes them.
     */
    public CheckCodeDeliveryBasedServicesRequest(String promoCode, int categoryId, int serviceId) {
        this.promoCode = promoCode;
        this.categoryId = categoryId;
        this.serviceId = serviceId;
    }
}
