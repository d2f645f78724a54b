/*
 * Gson request body that wraps a room id, a float rating and a testimonial text in one nested
 * object under the JSON key "input". The outer constructor builds that nested object, so callers
 * pass the three values and never create the data object themselves.
 */
package com.zalratra.teleconsultpatientdev.models.givefeedback;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GiveFeedbackRequest implements Serializable {
    @Expose
    @SerializedName("input")
    private GiveFeedbackRequestData input;

    public GiveFeedbackRequest(String roomId, float rating, String testimoni){
        input = new GiveFeedbackRequestData(roomId, rating, testimoni);
    }

     /**
      * A non-static inner class, so each instance belongs to one enclosing request. Its three
      * fields become the keys inside the "input" object.
      */
     class GiveFeedbackRequestData implements Serializable{
        @Expose
        @SerializedName("roomId")
        private String roomId;

        @Expose
        @SerializedName("rating")
        private float rating;

        @Expose
        @SerializedName("testimoni")
        private String testimoni;

        public GiveFeedbackRequestData(String roomId, float rating, String testimoni){
            this.roomId = roomId;
            this.rating = rating;
            this.testimoni = testimoni;
        }
    }
}
