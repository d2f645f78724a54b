/*
 * Lists health videos from the serializable "health_videos" extra and filters them by description,
 * not title, as the user types. foundView loads the extra, builds the adapter, then attaches the
 * search watcher. setListener wires the clear and back icons. Each edit makes filterList build a
 * new list of matches from mVideoList, which stays unchanged so later searches start from the full
 * set.
 */
package com.zalratra.teleconsultpatientdev.activities.appointment;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zalratra.customviews.CustomEditTextFonts;
import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.adapters.appointment.LatestVideosAdapter;
import com.zalratra.teleconsultpatientdev.bases.BaseActivity;
import com.zalratra.teleconsultpatientdev.models.myAppointment.healthcontent.video.GetVideoListingResponse;

import java.util.ArrayList;

public class LatestVideosListing extends BaseActivity {

    @BindView(R.id.rv_latestvideoslist)
    RecyclerView rv_latestvideoslist;
    @BindView(R.id.btnBackfromvideo)
    ImageView btnBackfromvideo;
    @BindView(R.id.iv_clearsearch)
    ImageView iv_clearsearch;
    @BindView(R.id.ed_searchquery)
    CustomEditTextFonts ed_searchquery;

    /**
     * Empty default, used when the intent has no extras.
     */
    ArrayList<GetVideoListingResponse.GetSinglifeYoutubePlaylistList.ListPlaylistItem> mVideoList = new ArrayList<>();
    LatestVideosAdapter latestVideosAdapter;

    @Override
    public int getViewResource() {
        return R.layout.fragment_latestvideos;
    }

    @Override
    public void foundView(View view) {
        if (getIntent().getExtras() != null) {
            mVideoList = (ArrayList<GetVideoListingResponse.GetSinglifeYoutubePlaylistList.ListPlaylistItem>) getIntent().getSerializableExtra("health_videos");
        }
        // The adapter is created before listeners() attaches the watcher, because filterList calls
        // latestVideosAdapter.updateList.
        setLatestVideos();
        listeners();
    }

    private void listeners() {
        ed_searchquery.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                filterList(s.toString());

            }
        });
    }

    /**
     * Case-insensitive substring match on description: filterstring "yoga" keeps an item described
     * as "Morning Yoga Routine". An empty string matches every item.
     */
    void filterList(String filterstring) {
        ArrayList<GetVideoListingResponse.GetSinglifeYoutubePlaylistList.ListPlaylistItem> filteredlist = new ArrayList<>();
        for (int i = 0; i < mVideoList.size(); i++) {
            if (mVideoList.get(i).description.toLowerCase().contains(filterstring.toLowerCase())) {
                filteredlist.add(mVideoList.get(i));
            }
            latestVideosAdapter.updateList(filteredlist);
        }
    }

    private void setLatestVideos() {
        latestVideosAdapter = new LatestVideosAdapter(this, mVideoList, true);
        // Vertical, non-reversed layout, so videos appear top to bottom in list order.
        rv_latestvideoslist.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rv_latestvideoslist.setAdapter(latestVideosAdapter);

    }

    @Override
    public void setListener() {
        // Clearing the field fires afterTextChanged with an empty string, which matches every
        // video.
        iv_clearsearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ed_searchquery.getText().clear();
            }
        });
        btnBackfromvideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    @Override
    public void notFoundView() {

    }
}
