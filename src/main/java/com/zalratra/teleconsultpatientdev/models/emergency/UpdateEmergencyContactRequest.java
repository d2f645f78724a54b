/*
 * Wraps an EmergencyUpdateInput under the "input" key, giving the request body the form {"input":
 * {"emergency": [...]}}.
 */
package com.zalratra.teleconsultpatientdev.models.emergency;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalratra.teleconsultpatientdev.models.emergency.emergencycontact.EmergencyUpdateInput;

public class UpdateEmergencyContactRequest {
    /**
     * The key "input" differs from the field name, so renaming this field in Java does not change
     * the JSON sent.
     */
    @SerializedName("input")
    @Expose
    private EmergencyUpdateInput emergencyUpdateInput;

    public UpdateEmergencyContactRequest(EmergencyUpdateInput emergencyUpdateInput) {
        this.emergencyUpdateInput = emergencyUpdateInput;
    }
}
