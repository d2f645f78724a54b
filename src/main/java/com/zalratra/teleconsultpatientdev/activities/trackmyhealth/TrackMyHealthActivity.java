/*
 * Shows a health-tracking screen: a list of health tips fetched over GraphQL, plus shortcut tiles
 * whose visibility depends on the cached account's business flags. foundView builds the tip list
 * and adapter, hides the tips while a group-care deep link is still valid, and then requests the
 * tips. setListener picks the tile layout and stores the record type in type. For business
 * accounts whose visit records need an OTP, opening consultation records runs a chain: a time
 * check, then an OTP send whose returned channel is kept in typeSend, then confirmation of the
 * code typed into the dialog, and only on success the records screen. isClick blocks repeat
 * launches of the medication screen until the activity resumes.
 */
package com.zalratra.teleconsultpatientdev.activities.trackmyhealth;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.activities.MedicationActivity;
import com.zalratra.teleconsultpatientdev.activities.healthtip.HealthTipsActivity;
import com.zalratra.teleconsultpatientdev.adapters.home.HealthTipsAdapter;
import com.zalratra.teleconsultpatientdev.bases.BaseActivity;
import com.zalratra.teleconsultpatientdev.dialogs.DetailsHealthDialog;
import com.zalratra.teleconsultpatientdev.dialogs.checkotp.CheckOtpVisitDialog;
import com.zalratra.teleconsultpatientdev.models.Account;
import com.zalratra.teleconsultpatientdev.models.healthtips.DataTips;
import com.zalratra.teleconsultpatientdev.models.healthtips.HealthTipsRequest;
import com.zalratra.teleconsultpatientdev.models.healthtips.HealthTipsResponse;
import com.zalratra.teleconsultpatientdev.models.requestvisit.CheckTimeVisitRequest;
import com.zalratra.teleconsultpatientdev.models.requestvisit.CheckTimeVisitResponse;
import com.zalratra.teleconsultpatientdev.models.requestvisit.RequestOtpVisit1Request;
import com.zalratra.teleconsultpatientdev.models.requestvisit.RequestOtpVisit1Response;
import com.zalratra.teleconsultpatientdev.models.requestvisit.RequestOtpVisit2Request;
import com.zalratra.teleconsultpatientdev.models.requestvisit.RequestOtpVisit2Response;
import com.zalratra.teleconsultpatientdev.networks.APIController;
import com.zalratra.teleconsultpatientdev.networks.BaseRequest;
import com.zalratra.teleconsultpatientdev.networks.BaseResponse;
import com.zalratra.teleconsultpatientdev.utils.Utils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements the adapter's click callback so that a tapped tip's content opens in a detail dialog.
 */
public class TrackMyHealthActivity extends BaseActivity implements HealthTipsAdapter.OnClickListener {

    @BindView(R.id.rcv_health_tips)
    RecyclerView rcvHealthTips;
    @BindView(R.id.textView165)
    TextView title1;
    @BindView(R.id.txt_view_all_health_tips)
    TextView title2;
    @BindView(R.id.group_track_my_health)
    Group group_track_my_health;
    @BindView(R.id.lnlResults)
    LinearLayout lnlResults;
    @BindView(R.id.group_track_my_health_2)
    Group group_track_my_health_2;
    @BindView(R.id.lnlAppointments)
    LinearLayout lnlAppointments;
    @BindView(R.id.txtThree)
    TextView txtThree;
    /**
     * The same list instance is handed to the adapter in foundView. Responses clear and refill it
     * in place, so the adapter shows the new items once notifyDataSetChanged runs.
     */
    private List<DataTips> dataTips;
    private HealthTipsAdapter healthTipsAdapter;

    /**
     * Record type passed to ConsultationRecordsActivity. After setListener it is "teleconsult" or
     * "physical visit", and it stays empty if hideAll is the branch taken.
     */
    private String type = "";
    /**
     * Delivery type returned by sendOtpAll. confirmOtpAll sends it back as type_send, so a send
     * must succeed before a confirmation can carry it.
     */
    private String typeSend = "";
    @BindView(R.id.imageView35)
    ImageView imageView35;
    private boolean isClick = false;

    public static Intent getStartIntent(Context context) {
        return new Intent(context, TrackMyHealthActivity.class);
    }
    /**
     * Returns true only when the stored campaign ID starts with "groupcare" or "mplify" and the
     * stored expiry, compared in epoch milliseconds, is later than now. An expiry 1000 ms in the
     * future gives true, and one equal to now gives false. Any other campaign ID, including the
     * default "", gives false whatever the expiry.
     */
    public boolean checkHasGroupCare() {
        String CAMPAIGN_ID = (String) Utils.shared().getSharedPreference("campaignID","");
        long deeplink_expired = (long) Utils.shared().getSharedPreference("deeplink_expired",0L);
        if( CAMPAIGN_ID.startsWith("groupcare") || CAMPAIGN_ID.startsWith("mplify") ) {
            // Validate date
            return deeplink_expired > (new Date().getTime());
        } else {
            return false;
        }
    }

    /**
     * Hides both tip headers and the tip list while a group-care deep link is valid, and shows
     * them otherwise. foundView calls it before the adapter is built.
     */
    public void hasDeepLink() {
        if (checkHasGroupCare()) {
            title1.setVisibility(View.GONE);
            title2.setVisibility(View.GONE);
            rcvHealthTips.setVisibility(View.GONE);
        } else {
            title1.setVisibility(View.VISIBLE);
            title2.setVisibility(View.VISIBLE);
            rcvHealthTips.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void foundView(View view) {
        // The list must exist before the adapter is created, because the adapter receives this
        // same reference.
        dataTips = new ArrayList<>();
        hasDeepLink();
        // The adapter also receives the group-care state, which is evaluated again here rather
        // than reused from hasDeepLink.
        healthTipsAdapter = new HealthTipsAdapter(this, dataTips, checkHasGroupCare());
        healthTipsAdapter.setOnClickListener(this);
        // Vertical scrolling is disabled in the layout manager, so the tip list does not scroll by
        // itself.
        rcvHealthTips.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        rcvHealthTips.setAdapter(healthTipsAdapter);
        // The request is sent only after the adapter is attached, because onResponse notifies
        // healthTipsAdapter.
        callApiGetHealthTips();
    }

    @Override
    public void notFoundView() {

    }

    public void callApiGetHealthTips() {
        // The query asks for each tip's created, excerpt, imageURL, title, updated, url and uuid
        // fields, plus an error object. The request object carries no variables.
        BaseRequest baseRequest = new BaseRequest("getHealthyTips", new HealthTipsRequest(),
                "query getHealthyTips{\n getHealthyTips {\n tips {\n    created\n    excerpt\n    imageURL\n    title\n   updated\n   url\n   uuid\n}\nerror {\n         code\n         msg\n         __typename\n    }\n }\n}\n");
        APIController.builderV1()
                .getHealthTips(Utils.getToken(), baseRequest)
                .enqueue(new Callback<BaseResponse<HealthTipsResponse>>() {
                    @Override
                    public void onResponse(Call<BaseResponse<HealthTipsResponse>> call, Response<BaseResponse<HealthTipsResponse>> response) {
                        // Each level of the nested response is null-checked. If any level is null,
                        // or the call fails, the current list stays as it is and the user is shown
                        // nothing.
                        if (response.body() != null && response.body().getData() != null && response.body().getData().getHealthTipsDataResponse() != null && response.body().getData().getHealthTipsDataResponse().getDataTips() != null) {
                            dataTips.clear();
                            dataTips.addAll(response.body().getData().getHealthTipsDataResponse().getDataTips());
                            healthTipsAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseResponse<HealthTipsResponse>> call, Throwable t) {

                    }
                });
    }

    /**
     * The three show methods toggle the first tile group and the results row, relabel the records
     * tile, and set type to match.
     */
    public void showTeleconsultOnly() {
        group_track_my_health.setVisibility(View.VISIBLE);
        lnlResults.setVisibility(View.GONE);
        txtThree.setText("Consultation\nRecords");
        type = "teleconsult";
    }

    public void showGPOnly() {
        group_track_my_health.setVisibility(View.GONE);
        lnlResults.setVisibility(View.VISIBLE);
        txtThree.setText("My Visits");
        type = "physical visit";
    }

    /**
     * Produces the same layout and type as showTeleconsultOnly.
     */
    public void showTeleconsultAndGP() {
        group_track_my_health.setVisibility(View.VISIBLE);
        lnlResults.setVisibility(View.GONE);
        txtThree.setText("Consultation\nRecords");
        type = "teleconsult";
    }

    /**
     * Hides both tile groups and both link rows, and leaves type unchanged.
     */
    public void hideAll() {
        group_track_my_health.setVisibility(View.GONE);
        group_track_my_health_2.setVisibility(View.GONE);
        lnlResults.setVisibility(View.GONE);
        lnlAppointments.setVisibility(View.GONE);
    }

    /**
     * Non-business accounts get the teleconsult layout. For business accounts, a companypay
     * account that is not a valid member is checked first and sees nothing. Otherwise the
     * teleconsult and GP flags choose the layout, and both-set and neither-set both fall through
     * to showTeleconsultAndGP.
     */
    @Override
    public void setListener() {
        Account account = Account.getCache();
        if (account.isBusiness()) {
            if(account.getType_self().equals("companypay") && !account.isValid_member()){
                hideAll();
            }else if (account.isBusiness_teleconsult() && !account.isBusiness_gp()) {
                showTeleconsultOnly();
            } else if (!account.isBusiness_teleconsult() && account.isBusiness_gp()) {
                showGPOnly();
            } else {
                showTeleconsultAndGP();
            }
        } else {
            showTeleconsultOnly();
        }
    }

    @OnClick(R.id.txt_view_all_health_tips)
    public void viewAllHealthTips() {
        startActivity(HealthTipsActivity.getStartIntent(this));
    }

    @OnClick(R.id.btn_back)
    public void back() {
        onBackPressed();
    }

    /**
     * RESULT_OK is set before finishing, so a caller that started this screen for a result gets OK
     * from either the back button view or system back.
     */
    @Override
    public void onBackPressed() {
        setResult(RESULT_OK);
        super.onBackPressed();
    }

    @OnClick(R.id.imageView30)
    public void goToAppointments() {
        startActivity(AppointmentsActivity.getStartIntent(this));
    }

    @OnClick(R.id.imageView41)
    public void goToConsultationRecord() {
        // Only business accounts with OTP-guarded visit records go through the time check. Other
        // accounts open the records directly with the current type. Objects.requireNonNull throws
        // NullPointerException if no account is cached.
        if(Objects.requireNonNull(Account.getCache()).isBusiness() && Objects.requireNonNull(Account.getCache()).isOtp_visit_record()){
            callApiCheckTime();
        }else{
            startActivity(ConsultationRecordsActivity.getStartIntent(this, type));
        }
    }

    public void callApiCheckTime() {
        // The "my_visit" type is sent as the mutation's single variable.
        BaseRequest baseRequest = new BaseRequest("checkTimeVisitNew", new CheckTimeVisitRequest("my_visit"),
                "mutation checkTimeVisitNew($type: String!) {\n  checkTimeVisitNew(type: $type)    {\n      __typename\n       status\n     }\n}");
        APIController.builderV1()
                .checkTimeVisit(Utils.getToken(), baseRequest)
                .enqueue(new Callback<BaseResponse<CheckTimeVisitResponse>>() {
                    @Override
                    public void onResponse(Call<BaseResponse<CheckTimeVisitResponse>> call, Response<BaseResponse<CheckTimeVisitResponse>> response) {
                        // A missing payload or status, like a failed call, shows the common error
                        // message.
                        if (response.body() != null && response.body().getData() != null && response.body().getData().getCheckTimeVisitDataResponse() != null && response.body().getData().getCheckTimeVisitDataResponse().getStatus() != null) {
                            // A true status opens the records screen directly. A false status
                            // shows the OTP dialog and then requests a code, in that order, so
                            // that checkOtpVisitDialog is assigned before the send response calls
                            // setEdtOtp on it.
                            if (response.body().getData().getCheckTimeVisitDataResponse().getStatus()) {
                                startActivity(ConsultationRecordsActivity.getStartIntent(TrackMyHealthActivity.this, type));
                            } else {
                                checkOtpVisit();
                                callApiRequestVisit1();
                            }
                        } else {
                            showDialogNotification(getString(R.string.error_common));
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseResponse<CheckTimeVisitResponse>> call, Throwable t) {
                        showDialogNotification(getString(R.string.error_common));
                    }
                });
    }

    /**
     * Kept as a field because the request callbacks reach it after checkOtpVisit returns. Each
     * call to checkOtpVisit replaces it with a new dialog.
     */
    private CheckOtpVisitDialog checkOtpVisitDialog;

    /**
     * In the dialog, Apply confirms the typed code, Request sends a fresh code, and Back only
     * closes the dialog.
     */
    public void checkOtpVisit() {
        checkOtpVisitDialog = new CheckOtpVisitDialog(this);
        checkOtpVisitDialog.setOnClickListener(new CheckOtpVisitDialog.OnClickListener() {
            @Override
            public void onClickApply(String code) {
                callApiRequestVisit2(code);
            }

            @Override
            public void onClickRequest() {
                callApiRequestVisit1();
            }

            @Override
            public void onBack() {
                checkOtpVisitDialog.dismiss();
            }
        });

        checkOtpVisitDialog.show();
    }

    /**
     * Sends an OTP for "my_visit". The loading indicator is hidden on every response path. A
     * server error message is shown as received, and a missing payload or a failed call shows the
     * common error.
     */
    public void callApiRequestVisit1() {
        showLoading();
        BaseRequest baseRequest = new BaseRequest("sendOtpAll", new RequestOtpVisit1Request("my_visit"),
                "mutation sendOtpAll($type: String!) {\n  sendOtpAll(type: $type) {\n      error {\n      code\n      msg\n    }\n   __typename\n       status\n     type\n  }\n}");
        APIController.builderV1()
                .requestVisit1(Utils.getToken(), baseRequest)
                .enqueue(new Callback<BaseResponse<RequestOtpVisit1Response>>() {
                    @Override
                    public void onResponse(Call<BaseResponse<RequestOtpVisit1Response>> call, Response<BaseResponse<RequestOtpVisit1Response>> response) {
                        hideLoading();
                        if (response.body() != null && response.body().getData() != null && response.body().getData().getRequestOtpVisit1DataResponse() != null) {
                            if (response.body().getData().getRequestOtpVisit1DataResponse().getError() != null) {
                                showDialogNotification(response.body().getData().getRequestOtpVisit1DataResponse().getError().getMsg());
                            } else {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // On success the returned type is stored before the
                                        // dialog's OTP field is updated, so a later confirmation
                                        // sends it.
                                        typeSend = response.body().getData().getRequestOtpVisit1DataResponse().getType();
                                        checkOtpVisitDialog.setEdtOtp();
                                    }
                                });
                            }
                        } else {
                            showDialogNotification(getString(R.string.error_common));
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseResponse<RequestOtpVisit1Response>> call, Throwable t) {
                        hideLoading();
                        showDialogNotification(getString(R.string.error_common));
                    }
                });
    }

    /**
     * Confirms the typed code with "my_visit" and typeSend from the last successful send. If no
     * send has succeeded, typeSend is still the empty initial value.
     */
    public void callApiRequestVisit2(String code) {
        showLoading();
        BaseRequest baseRequest = new BaseRequest("confirmOtpAll", new RequestOtpVisit2Request(code, "my_visit", typeSend),
                "mutation confirmOtpAll($code: String!,$type: String!,$type_send: String!) {\n  confirmOtpAll(code: $code,type: $type,type_send: $type_send) {\n       error {\n      code\n      msg\n    }\n__typename\n    status\n     type\n  }\n}");
        APIController.builderV1()
                .requestVisit2(Utils.getToken(), baseRequest)
                .enqueue(new Callback<BaseResponse<RequestOtpVisit2Response>>() {
                    @Override
                    public void onResponse(Call<BaseResponse<RequestOtpVisit2Response>> call, Response<BaseResponse<RequestOtpVisit2Response>> response) {
                        hideLoading();
                        if (response.body() != null && response.body().getData() != null && response.body().getData().getRequestOtpVisit2DataResponse() != null && response.body().getData().getRequestOtpVisit2DataResponse().getStatus() != null) {
                            // A true status closes the dialog and opens the records. A false
                            // status leaves the dialog open and shows the verify error, so the
                            // user can retry.
                            if (response.body().getData().getRequestOtpVisit2DataResponse().getStatus()) {
                                checkOtpVisitDialog.dismiss();
                                startActivity(ConsultationRecordsActivity.getStartIntent(TrackMyHealthActivity.this, type));
                            } else {
                                showDialogNotification(getResources().getString(R.string.error_code_verify_1));
                            }
                        } else {
                            showDialogNotification(getString(R.string.error_common));
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseResponse<RequestOtpVisit2Response>> call, Throwable t) {
                        hideLoading();
                        showDialogNotification(getString(R.string.error_common));
                    }
                });
    }

    @OnClick(R.id.imageView8)
    public void goToResults() {
        startActivity(ResultsActivity.getStartIntent(this));
    }

    /**
     * Called by HealthTipsAdapter with a tip's content, which is shown in a new
     * DetailsHealthDialog for each tap.
     */
    @Override
    public void onClick(String content) {
        DetailsHealthDialog detailsHealthDialog = new DetailsHealthDialog(this, content);
        detailsHealthDialog.show();
    }

    @Override
    public int getViewResource() {
        return R.layout.activity_track_my_health;
    }

    /**
     * One handler serves three views, told apart by view ID. The results and appointments rows do
     * the same as goToResults and goToAppointments.
     */
    @OnClick({R.id.lnlResults, R.id.lnlAppointments, R.id.imageView35})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lnlResults:
                startActivity(ResultsActivity.getStartIntent(this));
                break;
            case R.id.lnlAppointments:
                startActivity(AppointmentsActivity.getStartIntent(this));
                break;
            case R.id.imageView35:
                // Guards against opening the medication screen twice until resumed
                if(isClick){
                    return;
                }
                isClick = true;
                startActivity(MedicationActivity.getStartIntent(this));
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clearing the flag here lets the medication tile open its screen again once the user is
        // back on this one.
        isClick = false;
    }
}
