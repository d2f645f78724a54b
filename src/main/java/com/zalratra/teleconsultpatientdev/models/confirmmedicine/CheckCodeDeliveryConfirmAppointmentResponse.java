/*
 * Maps the reply to the appointment-aware promo check: Gson fills the object under
 * checkPromoCodeTeleconsultConfirmAppointment. Only the error and the promo code are exposed
 * through getters; the ids, the flag and the room id that come back have no accessors.
 */
package com.zalratra.teleconsultpatientdev.models.confirmmedicine;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalratra.teleconsultpatientdev.models.ErrorResponse;
import com.zalratra.teleconsultpatientdev.models.listmarketplace.marketplace.PromoCode;

public class CheckCodeDeliveryConfirmAppointmentResponse {

    @SerializedName("checkPromoCodeTeleconsultConfirmAppointment")
    @Expose
    private CheckCodeDeliveryConfirmAppointmentDataResponse checkCodeDeliveryConfirmAppointmentDataResponse;

    /**
     * Null when the reply has no checkPromoCodeTeleconsultConfirmAppointment key, so test it
     * before using the inner getters.
     */
    public CheckCodeDeliveryConfirmAppointmentDataResponse getCheckCodeDeliveryConfirmAppointmentDataResponse() {
        return checkCodeDeliveryConfirmAppointmentDataResponse;
    }

    public class CheckCodeDeliveryConfirmAppointmentDataResponse {
        @SerializedName("error")
        @Expose
        private ErrorResponse errorResponse;
        @SerializedName("promo_code")
        @Expose
        private PromoCode promoCode;
        @SerializedName("category_id")
        @Expose
        private int categoryId;
        @SerializedName("service_id")
        @Expose
        private int serviceId;
        /**
         * Absent keys leave this flag at false and the int ids at 0, rather than null.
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

        public ErrorResponse getErrorResponse() {
            return errorResponse;
        }

        public PromoCode getPromoCode() {
            return promoCode;
        }

    }
}
