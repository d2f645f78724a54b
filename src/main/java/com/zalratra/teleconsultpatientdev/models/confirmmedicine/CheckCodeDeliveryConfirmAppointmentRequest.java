/*
 * Extends the category-and-service promo check with appointment context: a flag, an appointment id
 * and a room id, all set once by the constructor and written by Gson under their @SerializedName
 * keys.
 */
package com.zalratra.teleconsultpatientdev.models.confirmmedicine;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CheckCodeDeliveryConfirmAppointmentRequest {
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
     * The key isAppointment is camelCase while its neighbours use snake_case, so keep each key
     * exactly as written.
     */
    @SerializedName("isAppointment")
    @Expose
    private boolean isAppointment;
    @SerializedName("appointment_id")
    @Expose
    private int appointmentId;
    @SerializedName("room_id")
    @Expose
    private String roomId;

    /**
     * Because appointmentId is an int, a request without an appointment still sends whatever
     * appointment_id the caller passes.
     */
    public CheckCodeDeliveryConfirmAppointmentRequest(String promoCode, int categoryId, int serviceId, boolean isAppointment, int appointmentId, String roomId) {
        this.promoCode = promoCode;
        this.categoryId = categoryId;
        this.serviceId = serviceId;
        this.isAppointment = isAppointment;
        this.appointmentId = appointmentId;
        this.roomId = roomId;
    }
}
