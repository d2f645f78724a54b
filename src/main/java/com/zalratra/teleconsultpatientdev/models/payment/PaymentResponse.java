/*
 * Reads the reply to a card-creation request. Gson fills the nested result from
 * "createValidateUserCard", which holds the new card, a "__typename" marker and an error.
 */
package com.zalratra.teleconsultpatientdev.models.payment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalratra.teleconsultpatientdev.models.ErrorResponse;

import java.io.Serializable;

public class PaymentResponse implements Serializable {
    @SerializedName("createValidateUserCard")
    @Expose
    private CreateValidateUserCard createValidateUserCard;

    /**
     * Returns null when the reply has no "createValidateUserCard" key; otherwise getError() on the
     * result reports a failure.
     */
    public CreateValidateUserCard getCreateValidateUserCard() {
        return createValidateUserCard;
    }

    public class CreateValidateUserCard implements Serializable {

        @SerializedName("card")
        @Expose
        private Card card;

        @SerializedName("__typename")
        @Expose
        private String typename;

        @SerializedName("error")
        @Expose
        private ErrorResponse error;

        public ErrorResponse getError() {
            return error;
        }
    }
}
