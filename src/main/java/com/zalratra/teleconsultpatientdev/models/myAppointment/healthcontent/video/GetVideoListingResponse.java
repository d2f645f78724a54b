/*
 * Parses a list of video playlist items. Gson maps "getSinglifeYoutubePlaylistList" to a wrapper
 * holding an untyped error and the items. Each item keeps its channel id and title, description,
 * ids, publish time, thumbnail URL and title as strings. There are no getters, so callers read the
 * public fields.
 */
package com.zalratra.teleconsultpatientdev.models.myAppointment.healthcontent.video;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class GetVideoListingResponse {
    @SerializedName("getSinglifeYoutubePlaylistList")
    @Expose
    public GetSinglifeYoutubePlaylistList getSinglifeYoutubePlaylistList;

    public class GetSinglifeYoutubePlaylistList implements Serializable {

        /**
         * Typed as Object, so any JSON value Gson meets here, whether a map, list, string, number
         * or boolean, is kept as is.
         */
        @SerializedName("error")
        @Expose
        public Object error;
        @SerializedName("listPlaylistItems")
        @Expose
        public List<ListPlaylistItem> listPlaylistItems;


        public class ListPlaylistItem implements Serializable{

            @SerializedName("channelId")
            @Expose
            public String channelId;
            @SerializedName("channelTitle")
            @Expose
            public String channelTitle;
            @SerializedName("description")
            @Expose
            public String description;
            /**
             * Kept apart from videoId: both come from separate JSON keys, and nothing here links
             * or checks them.
             */
            @SerializedName("id")
            @Expose
            public String id;
            /**
             * The publish time stays an unparsed string.
             */
            @SerializedName("publishedAt")
            @Expose
            public String publishedAt;
            @SerializedName("thumbnailImgUrl")
            @Expose
            public String thumbnailImgUrl;
            @SerializedName("title")
            @Expose
            public String title;
            @SerializedName("videoId")
            @Expose
            public String videoId;

        }
    }

}
