/*
 * Lists health tips fetched from the backend with a GraphQL query and opens a tapped tip's url in
 * a DetailsHealthDialog. setListener builds an empty list and adapter, starts the first fetch, and
 * hooks pull-to-refresh to fetch again. Each usable response clears and refills the dataTips list
 * handed to the adapter and then notifies the adapter. checkGroupCare reads two shared preferences
 * to give the adapter a flag telling whether a group-care style campaign is still active.
 */
package com.zalratra.teleconsultpatientdev.activities.healthtip;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.adapters.home.HealthTipsAllAdapter;
import com.zalratra.teleconsultpatientdev.bases.BaseActivity;
import com.zalratra.teleconsultpatientdev.dialogs.DetailsHealthDialog;
import com.zalratra.teleconsultpatientdev.models.healthtips.DataTips;
import com.zalratra.teleconsultpatientdev.models.healthtips.HealthTipsRequest;
import com.zalratra.teleconsultpatientdev.models.healthtips.HealthTipsResponse;
import com.zalratra.teleconsultpatientdev.networks.APIController;
import com.zalratra.teleconsultpatientdev.networks.BaseRequest;
import com.zalratra.teleconsultpatientdev.networks.BaseResponse;
import com.zalratra.teleconsultpatientdev.utils.Utils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@SuppressLint("NonConstantResourceId")
public class HealthTipsActivity extends BaseActivity implements HealthTipsAllAdapter.OnClickListener {


    @BindView(R.id.rcvHealthTips)
    RecyclerView rcvHealthTips;
    private HealthTipsAllAdapter healthTipsAdapter;
    /**
     * callApiGetHealthTips clears and refills this same instance rather than assigning a new list.
     */
    private List<DataTips> dataTips;
    @BindView(R.id.swRefresh)
    SwipeRefreshLayout swRefresh;

    /**
     * Builds the Intent that opens this screen; it carries no extras.
     */
    public static Intent getStartIntent(Context context) {
        return new Intent(context, HealthTipsActivity.class);
    }

    @Override
    public void setHeader() {
        super.setHeader();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            window.setStatusBarColor(Color.parseColor("#FFFFFF"));
        }
    }


    @Override
    public int getViewResource() {
        return R.layout.activity_health_tips;
    }

    @Override
    public void notFoundView() {

    }

    @Override
    public void foundView(View view) {

    }

    @Override
    public void setListener() {
        // setUpHealthTips must run first so that dataTips and healthTipsAdapter exist when
        // onResponse uses them.
        setUpHealthTips();
        callApiGetHealthTips();
        swRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                callApiGetHealthTips();
                // The swipe spinner is turned off right away; the request's own progress goes
                // through showLoading and hideLoading in callApiGetHealthTips.
                swRefresh.setRefreshing(false);
            }
        });
    }
    /**
     * Returns true only when the stored campaign id starts with "groupcare" or "mplify" and
     * deeplink_expired, in epoch milliseconds, is still in the future. Example: id "groupcare01"
     * with expiry now plus 60000 gives true. The same id with expiry 0, the default when unset,
     * gives false. Id "clinic01" gives false whatever the expiry.
     */
    public boolean checkGroupCare(){
        String campaignID = (String) Utils.shared().getSharedPreference("campaignID", "");
        // The casts expect the preferences to be stored as a String and a Long; the defaults keep
        // both checks working when nothing was saved.
        long deepLinkDate = (Long) Utils.shared().getSharedPreference("deeplink_expired", 0L);
        if (campaignID.startsWith("groupcare") || campaignID.startsWith("mplify")) {
            return deepLinkDate > new Date().getTime();
        } else return false;
    }

    private void setUpHealthTips() {
        dataTips = new ArrayList<>();
        // The cast holds because dataTips was just created as an ArrayList. The group-care flag is
        // computed once here, so a refresh does not re-evaluate it.
        healthTipsAdapter = new HealthTipsAllAdapter(this, (ArrayList<DataTips>) dataTips, checkGroupCare());
        healthTipsAdapter.setOnClickListener(this);
        rcvHealthTips.setLayoutManager(new LinearLayoutManager(this));
        rcvHealthTips.setAdapter(healthTipsAdapter);
    }

    public void callApiGetHealthTips() {
        // Each showLoading is matched by hideLoading in both callbacks, so the indicator clears on
        // success, on failure and on a null body alike.
        showLoading();
        HealthTipsRequest tipsRequest = new HealthTipsRequest();
        // Only the fields named here come back for each tip. The error block is requested, but
        // this screen never reads it.
        String query = "query getHealthyTips{\n" +
                " getHealthyTips {\n" +
                " tips {\n" +
                "    created\n" +
                "    excerpt\n" +
                "    imageURL\n" +
                "    title\n" +
                "   updated\n" +
                "   url\n" +
                "   uuid\n" +
                "}\n" +
                "error {\n" +
                "         code\n" +
                "         msg\n" +
                "         __typename\n" +
                "    }\n" +
                " }\n" +
                "}\n";
        // The operation name and this query travel together in BaseRequest; tipsRequest is sent as
        // created, with nothing set on it.
        BaseRequest<HealthTipsRequest> baseRequest = new BaseRequest<>("getHealthyTips", tipsRequest, query);
        // enqueue runs the call asynchronously. Retrofit on Android delivers these callbacks on
        // the main thread, which is why they touch the adapter directly.
        APIController.builderV1().getHealthTips(Utils.getToken(), baseRequest).enqueue(new Callback<BaseResponse<HealthTipsResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<HealthTipsResponse>> call, Response<BaseResponse<HealthTipsResponse>> response) {
                hideLoading();
                // Any level of the response may be null. The list changes only when all three are
                // present, so a missing body or data leaves the current tips on screen.
                if (response.body() != null && response.body().getData() != null
                        && response.body().getData().getHealthTipsDataResponse() != null){
                    // Clearing before the tips null check means a response with no tips list
                    // empties the screen instead of keeping the old items.
                    dataTips.clear();
                    if (response.body().getData().getHealthTipsDataResponse().getDataTips() != null)
                        dataTips.addAll(response.body().getData().getHealthTipsDataResponse().getDataTips());
                    healthTipsAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<HealthTipsResponse>> call, Throwable t) {
                hideLoading();
            }
        });
    }

    @Override
    public void onClick(String url) {
        // A tapped tip opens in a dialog with its url; DetailsHealthTipsActivity is not started
        // from here.
        new DetailsHealthDialog(HealthTipsActivity.this, url).show();
    }

    @OnClick(R.id.btnBack)
    public void onViewClicked() {
        onBackPressed();
    }
}
