/*
 * Builds the body for confirming a medicine order. The public constructor passes its eight
 * arguments straight into a private inner object, which Gson writes under the single key input,
 * giving JSON shaped like {"input":{"roomId":...,"pick_type":...,"medication_choosen":[...]}}. The
 * inner class is private, so the outer constructor is the only place that creates it.
 */
package com.zalratra.teleconsultpatientdev.models.confirmmedicine;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ConfirmMedicineRequest implements Serializable {
    @SerializedName("input")
    @Expose
    private ConfirmMedicineDataRequest confirmMedicineDataRequest;

    /**
     * Argument order matches the inner constructor exactly; swapping two Strings such as pickType
     * and promoCode still compiles but sends the wrong values.
     */
    public ConfirmMedicineRequest(String roomId, String pickType, Delivery delivery, String promoCode, List<Integer> medicationChoosen, int clinicId, String type_payment, boolean isShowDetailInvoice) {
        confirmMedicineDataRequest = new ConfirmMedicineDataRequest(roomId, pickType, delivery, promoCode, medicationChoosen, clinicId, type_payment, isShowDetailInvoice);
    }

    private class ConfirmMedicineDataRequest implements Serializable {
        /**
         * The key roomId is camelCase while the others in this object are snake_case, so keep each
         * key exactly as written.
         */
        @SerializedName("roomId")
        @Expose
        private String roomId;
        @SerializedName("pick_type")
        @Expose
        private String pickType;
        @SerializedName("delivery")
        @Expose
        private Delivery delivery;
        @SerializedName("promo_code")
        @Expose
        private String promoCode;
        /**
         * Stores the caller's list itself, so changes made to that list before serialization
         * appear in the JSON that is sent.
         */
        @SerializedName("medication_choosen")
        @Expose
        private List<Integer> medicationChoosen;
        @SerializedName("clinic_id")
        @Expose
        private int clinicId;
        @SerializedName("type_payment")
        @Expose
        private String type_payment;
        @SerializedName("is_show_detail_invoice")
        @Expose
        private boolean isShowDetailInvoice;

        public ConfirmMedicineDataRequest(String roomId, String pickType, Delivery delivery, String promoCode, List<Integer> medicationChoosen, int clinicId, String type_payment, boolean isShowDetailInvoice) {
            this.roomId = roomId;
            this.pickType = pickType;
            this.delivery = delivery;
            this.promoCode = promoCode;
            this.medicationChoosen = medicationChoosen;
            this.clinicId = clinicId;
            this.type_payment = type_payment;
            this.isShowDetailInvoice = isShowDetailInvoice;
        }
    }
}
