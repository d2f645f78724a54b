/*
 * Shows playlist videos as rows with a thumbnail, title, description, channel name and a relative
 * age, and opens a player screen when a row's navigation area is tapped. The caller supplies the
 * list and a flag at construction and can swap the list later through updateList. The flag chooses
 * between showing every item and a preview of at most four. Each bind reads fields straight from
 * the list item at that position, so the count and the list must stay in step.
 */
package com.zalratra.teleconsultpatientdev.adapters.appointment;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.activities.appointment.YoutubePlayerWebView;
import com.zalratra.teleconsultpatientdev.bases.BaseViewHolder;
import com.zalratra.teleconsultpatientdev.models.myAppointment.healthcontent.video.GetVideoListingResponse;
import com.zalratra.teleconsultpatientdev.utils.Utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.TimeZone;

public class LatestVideosAdapter extends RecyclerView.Adapter<LatestVideosAdapter.ViewHolder> {

    ArrayList<GetVideoListingResponse.GetSinglifeYoutubePlaylistList.ListPlaylistItem> mVideoList = new ArrayList<>();
    /**
     * Must not be null, because getItemCount unboxes it on every call.
     */
    Boolean isFromVideoListing = false;

    private Context context;

    public LatestVideosAdapter(Context context, ArrayList<GetVideoListingResponse.GetSinglifeYoutubePlaylistList.ListPlaylistItem> mVideoList, Boolean isFromVideoListing) {

        this.context = context;
        // The list is kept by reference, not copied, so changes the caller makes to it show up on
        // later binds but need a notify call before rows refresh.
        this.mVideoList = mVideoList;
        this.isFromVideoListing = isFromVideoListing;
    }

    @NonNull
    @Override
    public LatestVideosAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_latestvideos, parent, false);
        return new ViewHolder(v, context);
    }

    @Override
    public void onBindViewHolder(@NonNull LatestVideosAdapter.ViewHolder holder, int position) {
        holder.loadData(mVideoList, position);
    }

    public void updateList(ArrayList<GetVideoListingResponse.GetSinglifeYoutubePlaylistList.ListPlaylistItem> mVideoList){
        this.mVideoList = mVideoList;
        // Redraws every row, since the old and new lists are not compared.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // With the flag set every item is shown; otherwise the count is capped, so a list of 7
        // gives 4 rows and a list of 3 gives 3.
        if (isFromVideoListing) {
            return mVideoList.size();
        } else {
            if (mVideoList.size() > 4)
                return 4;
            else
                return mVideoList.size();
        }
    }

    class ViewHolder extends BaseViewHolder {

        @BindView(R.id.tv_videotittle)
        TextView tv_videotittle;

        @BindView(R.id.tv_videotittledescription)
        TextView tv_videotittledescription;

        @BindView(R.id.tv_categoryfield)
        TextView tv_categoryfield;

        @BindView(R.id.tv_dateandtime)
        CustomTextviewFonts tv_dateandtime;

        @BindView(R.id.iv_videobackgroundimage)
        ImageView iv_videobackgroundimage;

        @BindView(R.id.ll_videonavigation)
        LinearLayout ll_videonavigation;


        public ViewHolder(View itemView, Context context) {
            super(itemView, context);
        }

        @Override
        protected void clear() {

        }

        public void loadData(ArrayList<GetVideoListingResponse.GetSinglifeYoutubePlaylistList.ListPlaylistItem> mVideoList, int pos) {

            // The thumbnail address goes through Utils.getExactUrl before Glide loads it
            // asynchronously into the background image.
            Glide.with(LatestVideosAdapter.this.context).load(Utils.getExactUrl(mVideoList.get(pos).thumbnailImgUrl)).into(iv_videobackgroundimage);
            tv_videotittle.setText(mVideoList.get(pos).title);
            tv_videotittledescription.setText(mVideoList.get(pos).description);
            tv_categoryfield.setText(mVideoList.get(pos).channelTitle);

            // 'T' and 'Z' are quoted, so they are matched as plain text. Both times are read in
            // UTC.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
            dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            // Formatting now and parsing it back drops the milliseconds, so both dates compared
            // below have whole-second precision.
            String currentTimeStamp = dateFormat.format(new Date()); // Find todays date

            Date currentTime = null; // Date current time
            Date creationtime = null; // Date request created time

            // publishedAt must follow the same pattern; if it does not, the exception is only
            // logged and the date view keeps whatever text it already had.
            try {
                currentTime = dateFormat.parse(currentTimeStamp);
                creationtime = dateFormat.parse(mVideoList.get(pos).publishedAt);
                // Utils.printDifference receives the current time first and the publication time
                // second.
                tv_dateandtime.setText(Utils.printDifference(currentTime, creationtime));
            } catch (ParseException e) {
                e.printStackTrace();
            }

            // The listener captures this bind's list and position and puts the item's videoId
            // under the key "videoID" in the intent that starts the player screen.
            ll_videonavigation.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(LatestVideosAdapter.this.context, YoutubePlayerWebView.class);
                    intent.putExtra("videoID", mVideoList.get(pos).videoId);
                    LatestVideosAdapter.this.context.startActivity(intent);
                }
            });
        }
    }
}
