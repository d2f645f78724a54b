/*
 * Carries the list of emergency contacts to save, serialized under the key "emergency". The list
 * is held by reference, so later changes to the caller's list show up if it is serialized
 * afterwards.
 */
package com.zalratra.teleconsultpatientdev.models.emergency.emergencycontact;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EmergencyUpdateInput {
    @SerializedName("emergency")
    @Expose
    private List<EmergencyContact> emergencyContacts;

    public EmergencyUpdateInput(List<EmergencyContact> emergencyContacts) {
        this.emergencyContacts = emergencyContacts;
    }
}
