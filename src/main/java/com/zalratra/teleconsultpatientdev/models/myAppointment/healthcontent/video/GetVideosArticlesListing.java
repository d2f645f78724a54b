/*
 * Builds the request body that names one playlist. The constructor sets the id, which Gson writes
 * under "playlist_id".
 */
package com.zalratra.teleconsultpatientdev.models.myAppointment.healthcontent.video;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetVideosArticlesListing {
    @SerializedName("playlist_id")
    @Expose
    private String playlist_id;

    public GetVideosArticlesListing(String playlist_id) {
        this.playlist_id = playlist_id;
    }

}
