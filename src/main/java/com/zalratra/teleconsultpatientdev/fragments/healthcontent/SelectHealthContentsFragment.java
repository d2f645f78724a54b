/*
 * Shows health content: a horizontal row of article categories plus lists of the latest articles
 * and videos, with a search box and a category filter over them. Loading runs as a chain of three
 * requests: categories, then articles, then videos, and each step starts only when the step before
 * it got a reply with data. The full lists kept in the fields are the source for every filter and
 * for the view-all screens. Filtering hands new sublists to the adapters and shows or hides
 * sections. Each request shows the base activity's loading indicator and hides it on reply or
 * failure.
 */
package com.zalratra.teleconsultpatientdev.fragments.healthcontent;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zalratra.customviews.CustomEditTextFonts;
import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.activities.appointment.LatestArticlesListing;
import com.zalratra.teleconsultpatientdev.activities.appointment.LatestVideosListing;
import com.zalratra.teleconsultpatientdev.adapters.appointment.HealthContentsAdapter;
import com.zalratra.teleconsultpatientdev.adapters.appointment.LatestArticlesAdapter;
import com.zalratra.teleconsultpatientdev.adapters.appointment.LatestVideosAdapter;
import com.zalratra.teleconsultpatientdev.bases.BaseFragment;
import com.zalratra.teleconsultpatientdev.models.myAppointment.healthcontent.articles.GetArticleListResponse;
import com.zalratra.teleconsultpatientdev.models.myAppointment.healthcontent.articles.GetArticlesListing;
import com.zalratra.teleconsultpatientdev.models.myAppointment.healthcontent.category.GetCategoryListingResponse;
import com.zalratra.teleconsultpatientdev.models.myAppointment.healthcontent.category.GetHealthCategoryListing;
import com.zalratra.teleconsultpatientdev.models.myAppointment.healthcontent.video.GetVideoListingResponse;
import com.zalratra.teleconsultpatientdev.models.myAppointment.healthcontent.video.GetVideosArticlesListing;
import com.zalratra.teleconsultpatientdev.networks.APIController;
import com.zalratra.teleconsultpatientdev.networks.BaseRequest;
import com.zalratra.teleconsultpatientdev.networks.BaseResponse;
import com.zalratra.teleconsultpatientdev.utils.Utils;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Serves as the click listener for its own back, clear and view-all views, and as the category
 * adapter's click callback.
 */
public class SelectHealthContentsFragment extends BaseFragment implements HealthContentsAdapter.CategoryCLickItemListener, View.OnClickListener {
    @BindView(R.id.rv_categorylisting)
    RecyclerView rv_categorylisting;

    @BindView(R.id.rv_latestarticles)
    RecyclerView rv_latestarticles;

    @BindView(R.id.rv_latestvideos)
    RecyclerView rv_latestvideos;

    @BindView(R.id.tv_articlesviewall)
    CustomTextviewFonts tv_articlesviewall;

    @BindView(R.id.tv_videoviewall)
    CustomTextviewFonts tv_videoviewall;

    @BindView(R.id.btnBackfromhealth)
    ImageView btnBackfromhealth;

    @BindView(R.id.ed_search)
    CustomEditTextFonts ed_search;

    @BindView(R.id.iv_clearsearch)
    ImageView iv_clearsearch;

    @BindView(R.id.ll_articlelisting)
    LinearLayout ll_articlelisting;

    @BindView(R.id.ll_videolisting)
    LinearLayout ll_videolisting;

    @BindView(R.id.tv_nodataavailable)
    CustomTextviewFonts tv_nodataavailable;

    /**
     * The article and video adapters stay null until their first reply with data arrives. The
     * category adapter is built in setListener.
     */
    HealthContentsAdapter healthContentsAdapter;
    LatestArticlesAdapter latestArticlesAdapter;
    LatestVideosAdapter latestVideosAdapter;

    /**
     * Full, unfiltered results of the last load. Each load clears its list first, so calling it
     * again does not duplicate items.
     */
    ArrayList<GetArticleListResponse.GetSinglifeArticlesFullList.ListFullArticle> mArticlesList = new ArrayList<>();
    /**
     * Handed to the category adapter, which is told to redraw once this list has been filled.
     */
    ArrayList<String> mCategoryList = new ArrayList<>();
    ArrayList<GetVideoListingResponse.GetSinglifeYoutubePlaylistList.ListPlaylistItem> mVideoList = new ArrayList<>();

    @Override
    public int getViewResource() {
        return R.layout.activity_health_content;
    }

    @Override
    public void setListener() {
        // The adapter is built over the still-empty category list. getCategoryListing then fills
        // the list and starts the rest of the chain.
        healthContentsAdapter = new HealthContentsAdapter(requireContext(), mCategoryList, this);
        rv_categorylisting.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false));
        rv_categorylisting.setAdapter(healthContentsAdapter);

        getCategoryListing();
    }

    @Override
    public void retrieveData() {
        // Wires the clicks and the search box only. The data load is started from setListener.
        listeners();
    }

    @Override
    public void onClick(View view) {
        // Dispatches on view id. Ids not listed here are ignored.
        switch (view.getId()) {
            case R.id.btnBackfromhealth:
                getActivity().onBackPressed();
                break;
            case R.id.iv_clearsearch:
                ed_search.getText().clear();
                break;
            case R.id.tv_articlesviewall:
                Intent intent = new Intent(requireContext(), LatestArticlesListing.class);
                // The view-all screens get the full loaded list, not the filtered one on screen,
                // passed as a Serializable extra.
                intent.putExtra("health_articles", mArticlesList);
                startActivity(intent);
                break;
            case R.id.tv_videoviewall:
                Intent intent1 = new Intent(requireContext(), LatestVideosListing.class);
                intent1.putExtra("health_videos", mVideoList);
                startActivity(intent1);
                break;
        }
    }


    private void listeners() {
        iv_clearsearch.setOnClickListener(this);
        btnBackfromhealth.setOnClickListener(this);
        tv_articlesviewall.setOnClickListener(this);
        tv_videoviewall.setOnClickListener(this);

        // Replaces the listener set on iv_clearsearch a few lines up. Both clear the search text,
        // so a clear click behaves the same either way.
        iv_clearsearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ed_search.getText().clear();
            }
        });

        ed_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every edit, including the clear from iv_clearsearch. An empty text
                // matches every title, so clearing the search restores the full lists.
                String match = s.toString();
                filterList(match);
            }
        });
    }

    private void getVideosListing() {
        mVideoList.clear();

        if (getBaseActivity() != null) {
            getBaseActivity().showLoading();
        }

        // Names the playlist by a fixed id and asks, for each item, for its id, title,
        // description, publish time, channel, thumbnail and video id, plus an error block.
        BaseRequest baseRequest = new BaseRequest("getSinglifeYoutubePlaylistList", new GetVideosArticlesListing("PL8hJFBXbVl8XU4SU2fmagnbVx3nNshEN2"), "mutation getSinglifeYoutubePlaylistList($playlist_id : String!){\n getSinglifeYoutubePlaylistList(playlist_id: $playlist_id){\n listPlaylistItems {\n id,\n title,\n description,\n publishedAt,\n channelId,\n channelTitle,\n thumbnailImgUrl,\n videoId\n }\n error{\n code,\n msg\n }\n }\n }");

        APIController.builderV1().getVideoListing(Utils.getToken(), baseRequest).enqueue(new Callback<BaseResponse<GetVideoListingResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<GetVideoListingResponse>> call, Response<BaseResponse<GetVideoListingResponse>> response) {
                // The indicator is hidden before the isAdded return, so a reply that comes after
                // the fragment has left still clears it when the activity is reachable.
                if (getBaseActivity() != null) {
                    getBaseActivity().hideLoading();
                }
                // requireContext and the bound views are used below, and requireContext throws
                // when the fragment is not attached, so a late reply is dropped here.
                if (!isAdded()) return;

                // With no body (an error status) or null data the list stays empty and no dialog is
                // shown. The sections below are still made visible.
                if (response.body() != null && response.body().getData() != null) {
                    // An error answer (such as a playlist not found) carries no list, and counts as
                    // no videos.
                    if (response.body().getData().getSinglifeYoutubePlaylistList.listPlaylistItems != null)
                        mVideoList.addAll(response.body().getData().getSinglifeYoutubePlaylistList.listPlaylistItems);
                    // A new adapter is set on each reply, so a reload replaces the old adapter
                    // instead of updating it.
                    latestVideosAdapter = new LatestVideosAdapter(requireContext(), mVideoList, false);
                    rv_latestvideos.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false));
                    rv_latestvideos.setAdapter(latestVideosAdapter);
                }
                // The only place the load sets the two sections visible. It is reached only when
                // the whole chain got this far, and onFailure shows the error dialog instead.
                ll_articlelisting.setVisibility(View.VISIBLE);
                ll_videolisting.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFailure(Call<BaseResponse<GetVideoListingResponse>> call, Throwable t) {
                if (getBaseActivity() != null) {
                    getBaseActivity().hideLoading();
                }
                t.printStackTrace();
                // getString needs an attached fragment, so the dialog is shown only while the
                // fragment is added.
                if (isAdded()) showDialogNotification(getString(R.string.error_common));
            }
        });
    }

    private void getArticleListing() {
        mArticlesList.clear();

        if (getBaseActivity() != null) {
            getBaseActivity().showLoading();
        }

        // Takes no arguments and asks, for each article, for its id, title, content, short
        // content, categories, publication date, image and url, plus an error block.
        BaseRequest baseRequest = new BaseRequest("getSinglifeArticlesFullList", new GetArticlesListing(), "mutation getSinglifeArticlesFullList{\n getSinglifeArticlesFullList{\n listFullArticles {\n uuid,\n title,\n content,\n shortContent,\n categories,\n publicationDate,\n imageURL,\n url\n }\n error{\n code,\n msg\n }\n }\n }");

        APIController.builderV1().getArticlesListing(Utils.getToken(), baseRequest).enqueue(new Callback<BaseResponse<GetArticleListResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<GetArticleListResponse>> call, Response<BaseResponse<GetArticleListResponse>> response) {
                if (getBaseActivity() != null) {
                    getBaseActivity().hideLoading();
                }
                if (!isAdded()) return;

                // With no body (an error status) or null data the chain stops here: videos are never
                // requested, and no error dialog is shown.
                if (response.body() != null && response.body().getData() != null) {
                    // An error answer carries no list, and counts as no articles.
                    if (response.body().getData().getSinglifeArticlesFullList.getListFullArticles() != null)
                        mArticlesList.addAll(response.body().getData().getSinglifeArticlesFullList.getListFullArticles());
                    latestArticlesAdapter = new LatestArticlesAdapter(requireContext(), mArticlesList, false);
                    rv_latestarticles.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false));
                    rv_latestarticles.setAdapter(latestArticlesAdapter);

                    // Videos are requested only after the articles have loaded, so the three
                    // requests run one after another and never overlap.
                    getVideosListing();
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<GetArticleListResponse>> call, Throwable t) {
                if (getBaseActivity() != null) {
                    getBaseActivity().hideLoading();
                }
                t.printStackTrace();
                // A failure here ends the chain, and videos are never requested.
                if (isAdded()) showDialogNotification(getString(R.string.error_common));
            }
        });
    }

    private void getCategoryListing() {
        mCategoryList.clear();

        if (getBaseActivity() != null) {
            getBaseActivity().showLoading();
        }

        // Categories come back as a plain list of strings in listCategories, plus an error block.
        BaseRequest baseRequest = new BaseRequest("getSinglifeArticleCategories", new GetHealthCategoryListing(), "mutation getSinglifeArticleCategories{\n getSinglifeArticleCategories{\n listCategories\n error{\n code,\n msg\n }\n }\n }");

        APIController.builderV1().getCategoryListing(Utils.getToken(), baseRequest).enqueue(new Callback<BaseResponse<GetCategoryListingResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<GetCategoryListingResponse>> call, Response<BaseResponse<GetCategoryListingResponse>> response) {
                if (getBaseActivity() != null) {
                    getBaseActivity().hideLoading();
                }
                if (!isAdded()) return;

                // With no body (an error status) or null data the chain stops here and neither
                // articles nor videos are requested.
                if (response.body() != null && response.body().getData() != null) {
                    // An error answer carries no list, and counts as no categories.
                    if (response.body().getData().getSinglifeArticleCategories.listCategories != null)
                        mCategoryList.addAll(response.body().getData().getSinglifeArticleCategories.listCategories);
                    // Redraws the category row from the filled list, then moves on to the
                    // articles.
                    healthContentsAdapter.notifyDataSetChanged();
                    getArticleListing();
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<GetCategoryListingResponse>> call, Throwable t) {
                if (getBaseActivity() != null) {
                    getBaseActivity().hideLoading();
                }
                t.printStackTrace();
                // A failure here ends the chain before articles and videos are requested.
                if (isAdded()) showDialogNotification(getString(R.string.error_common));
            }
        });
    }

    @Override
    public void onCategoryItemClick(String category) {
        // Category clicks go straight to filter, which ignores whatever is typed in the search
        // box.
        filter(category);
    }

    /**
     * Keeps items whose title contains the search text, ignoring case, always starting from the
     * full lists, so any category choice is dropped. For example, "sleep" keeps "Better Sleep
     * Habits" but drops "Diet Basics". When neither list has a match, both sections hide and the
     * no-data text shows.
     */
    void filterList(String searchtext) {
        ArrayList<GetArticleListResponse.GetSinglifeArticlesFullList.ListFullArticle> articlesList = new ArrayList<>();
        for (int i = 0; i < mArticlesList.size(); i++) {
            if (mArticlesList.get(i).title.toLowerCase().contains(searchtext.toLowerCase())) {
                articlesList.add(mArticlesList.get(i));
            }
        }
        // The adapters exist only once their list has loaded; a load that got no reply body
        // leaves them null.
        if (latestArticlesAdapter != null)
            latestArticlesAdapter.updateList(articlesList);

        ArrayList<GetVideoListingResponse.GetSinglifeYoutubePlaylistList.ListPlaylistItem> videoList = new ArrayList<>();
        for (int i = 0; i < mVideoList.size(); i++) {
            if (mVideoList.get(i).title.toLowerCase().contains(searchtext.toLowerCase())) {
                videoList.add(mVideoList.get(i));
            }
            latestVideosAdapter.updateList(videoList);
        }

        // The no-data text needs both lists empty. A match in either list shows both sections,
        // even if one of them is then empty.
        if (articlesList.size() == 0 && videoList.size() == 0) {
            tv_nodataavailable.setVisibility(View.VISIBLE);
            ll_videolisting.setVisibility(View.GONE);
            ll_articlelisting.setVisibility(View.GONE);
        } else {
            tv_nodataavailable.setVisibility(View.GONE);
            ll_videolisting.setVisibility(View.VISIBLE);
            ll_articlelisting.setVisibility(View.VISIBLE);

        }
    }

    /**
     * Category filter over the full lists that ignores the search text. "All" must match exactly,
     * case included. Any other value is compared, ignoring case, with each article's first
     * category only. With "Nutrition", an article tagged [nutrition, fitness] stays, one tagged
     * [fitness, nutrition] is dropped, and an untagged article is skipped.
     */
    private void filter(String category) {

        ArrayList<GetArticleListResponse.GetSinglifeArticlesFullList.ListFullArticle> articlesList = new ArrayList<>();

        articlesList.clear();

        if (category.equals("All")) {
            articlesList.addAll(mArticlesList);

        } else {
            for (int i = 0; i < mArticlesList.size(); i++) {
                if (!mArticlesList.get(i).categories.isEmpty() && mArticlesList.get(i).categories.get(0).toLowerCase().equals(category.toLowerCase())) {
                    articlesList.add(mArticlesList.get(i));
                }
            }
        }
        if (latestArticlesAdapter != null)
            latestArticlesAdapter.updateList(articlesList);
        // Only the article section is shown or hidden here. The video section and the no-data text
        // keep whatever state they already had.
        if (articlesList.size() > 0) {
            ll_articlelisting.setVisibility(View.VISIBLE);
        } else {
            ll_articlelisting.setVisibility(View.GONE);

        }


        ArrayList<GetVideoListingResponse.GetSinglifeYoutubePlaylistList.ListPlaylistItem> videoList = new ArrayList<>();
        videoList.clear();

        // "All" shows every loaded video, matched with the same exact, case-sensitive check as the
        // articles.
        if (category.equals("All")) {
            videoList.addAll(mVideoList);

        } else {
            // Any category other than "All" shows only the videos of this one channel
            for (int i = 0; i < mVideoList.size(); i++) {
                if (mVideoList.get(i).channelTitle.toLowerCase().equals("Sample Wellness Channel".toLowerCase())) {
                    videoList.add(mVideoList.get(i));

                }
            }
        }
        // The video list is passed even when it is empty, and its section stays visible.
        if (latestVideosAdapter != null)
            latestVideosAdapter.updateList(videoList);
    }
}
