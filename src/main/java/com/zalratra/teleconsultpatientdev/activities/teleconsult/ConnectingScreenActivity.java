/*
 * Drives the waiting screen shown while the patient is matched with a doctor, or with a concierge
 * when mode_video_call is 1. foundView posts a request message over EventBus, changes a random
 * medical fact every 5 seconds and starts two 30-second timeout dialogs. Socket replies reach
 * onNewTeleconsultRequest. On a match it fetches the doctor or admin profile, then the payment
 * cards, and then opens MatchDoctorActivity. The isRequest flag makes these network calls run one
 * after another. Cancel, back and the timeout dialogs can send a cancel message, resend the
 * request, or ask for a callback; a successful callback returns home. Deep-link values in shared
 * preferences (campaignID, corporateCode, deeplink_expired) are either renewed or cleared along
 * the way.
 */
package com.zalratra.teleconsultpatientdev.activities.teleconsult;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.MainApplication;
import com.zalratra.teleconsultpatientdev.bases.BaseActivity;
import com.zalratra.teleconsultpatientdev.dialogs.CancelTimeOutOneDialog;
import com.zalratra.teleconsultpatientdev.dialogs.CancelTimeOutTwoDialog;
import com.zalratra.teleconsultpatientdev.dialogs.OnAlertDialogListener;
import com.zalratra.teleconsultpatientdev.dialogs.connecting.Timeout1Dialog;
import com.zalratra.teleconsultpatientdev.dialogs.connecting.Timeout2Dialog;
import com.zalratra.teleconsultpatientdev.models.Account;
import com.zalratra.teleconsultpatientdev.models.CallFlow;
import com.zalratra.teleconsultpatientdev.models.admindetail.AdminDetail;
import com.zalratra.teleconsultpatientdev.models.admindetail.AdminDetailRequest;
import com.zalratra.teleconsultpatientdev.models.admindetail.AdminDetailResponse;
import com.zalratra.teleconsultpatientdev.models.callback.SendCallbackAllCounselorRequest;
import com.zalratra.teleconsultpatientdev.models.callback.SendCallbackAllCounselorResponse;
import com.zalratra.teleconsultpatientdev.models.callback.SendCallbackAllDoctorRequest;
import com.zalratra.teleconsultpatientdev.models.callback.SendCallbackAllDoctorResponse;
import com.zalratra.teleconsultpatientdev.models.doctordetail.DoctorDetail;
import com.zalratra.teleconsultpatientdev.models.doctordetail.DoctorDetailRequest;
import com.zalratra.teleconsultpatientdev.models.doctordetail.DoctorDetailResponse;
import com.zalratra.teleconsultpatientdev.models.generatedeeplink.GenerateDeepLinkRequest;
import com.zalratra.teleconsultpatientdev.models.generatedeeplink.GenerateDeepLinkResponse;
import com.zalratra.teleconsultpatientdev.models.payment.listcard.ListCardRequest;
import com.zalratra.teleconsultpatientdev.models.payment.listcard.ListCardResponse;
import com.zalratra.teleconsultpatientdev.networks.APIController;
import com.zalratra.teleconsultpatientdev.networks.BaseRequest;
import com.zalratra.teleconsultpatientdev.networks.BaseResponse;
import com.zalratra.teleconsultpatientdev.services.models.SocketMessage;
import com.zalratra.teleconsultpatientdev.utils.Analytics;
import com.zalratra.teleconsultpatientdev.utils.AnalyticsEngine;
import com.zalratra.teleconsultpatientdev.utils.ParamsEvent;
import com.zalratra.teleconsultpatientdev.utils.Utils;

import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Waiting screen between the consultation request and the match. Its state comes from intent
 * extras, shared preferences, the cached Account and the static
 * MainApplication.submittedPromoCode.
 */
public class ConnectingScreenActivity extends BaseActivity {

    private static final String TAG = ConnectingScreenActivity.class.getSimpleName();
    /**
     * Only one profile or card request runs at a time. Each callback resets this flag before it
     * calls getCards, so the profile-then-cards chain can go on. A second match event that arrives
     * while a call is in flight is dropped.
     */
    boolean isRequest = false;
    /**
     * Both timeout runnables read this flag; while it is true they show no dialog.
     */
    boolean isMatchDoctor = false;
    /**
     * Public and static, so every instance shares it. foundView resets it to null, and ADD or REJ
     * socket events fill it in.
     */
    public static String room;
    @BindView(R.id.txtRandom)
    TextView txtRandom;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.viewPlaceholder)
    View viewPlaceholder;
    @BindView(R.id.imagePhoneCall)
    ImageView imagePhoneCall;
    /**
     * Dependent status taken from the status_dependent extra in setListener. It goes into
     * data_call for dependent requests.
     */
    private String status;
    /**
     * Stays -1 unless the intent carries id_dependent and setListener has run.
     */
    private int idDependent = -1;
    /**
     * The -1 initializer is overwritten in foundView, which falls back to 0 when the specialty_id
     * extra is missing.
     */
    private int specialtyId = -1;
    @BindView(R.id.ctNoDoctor)
    ConstraintLayout ctNoDoctor;
    String symptom;
    String typeCall;
    String durationVal, durationType;
    private int categoryId;
    /**
     * Built by requestCallback: a JSON string for dependent calls, empty otherwise. Sent with the
     * callback mutations.
     */
    String dataCall;
    /**
     * A value of 1 selects the concierge/counselor path everywhere in this class; any other value
     * selects the doctor path.
     */
    private int modeVideoCall;
    /**
     * Filled by the doctor or admin profile callback and then passed to MatchDoctorActivity. Admin
     * profiles are copied into this type.
     */
    DoctorDetail doctorDetail;
    ListCardResponse.ListCardDataResponse listCardResponse;
    /**
     * Kept as a field so timingDialogTimeout2 can dismiss it if it is still open.
     */
    Timeout1Dialog timeout1Dialog;
    /**
     * Kept so that onDestroy can stop the self-reposting fact rotation.
     */
    private Handler factHandler;

    /**
     * Puts the request parameters into extras that foundView and setListener read back. There is
     * no specialty_id here, so foundView reads it as 0.
     */
    public static Intent getStartIntent(Context context, String SymptomCategoryID, int symptomCategoryId, String DurationVal, String DurationType, String TypeCall, int idDependent, String statusDependent, int mode_video_call) {
        Intent intent = new Intent(context, ConnectingScreenActivity.class);
        intent.putExtra("SYMPTOMS", SymptomCategoryID);
        intent.putExtra("DURATION_VAL", DurationVal);
        intent.putExtra("DURATION_TYPE", DurationType);
        intent.putExtra("SYMPTOM_CATEGORY_ID", symptomCategoryId);
        intent.putExtra("TYPE_CALL", TypeCall);
        intent.putExtra("id_dependent", idDependent);
        intent.putExtra("status_dependent", statusDependent);
        intent.putExtra("mode_video_call", mode_video_call);
        return intent;
    }

    /**
     * Same extras as the overload above, plus specialty_id, which is sent in the request and in
     * the counselor callback.
     */
    public static Intent getStartIntent(Context context, String SymptomCategoryID, int symptomCategoryId, String DurationVal, String DurationType, String TypeCall, int idDependent, String statusDependent, int mode_video_call, int specialty_id) {
        Intent intent = new Intent(context, ConnectingScreenActivity.class);
        intent.putExtra("SYMPTOMS", SymptomCategoryID);
        intent.putExtra("DURATION_VAL", DurationVal);
        intent.putExtra("DURATION_TYPE", DurationType);
        intent.putExtra("SYMPTOM_CATEGORY_ID", symptomCategoryId);
        intent.putExtra("TYPE_CALL", TypeCall);
        intent.putExtra("id_dependent", idDependent);
        intent.putExtra("status_dependent", statusDependent);
        intent.putExtra("mode_video_call", mode_video_call);
        intent.putExtra("specialty_id", specialty_id);
        return intent;
    }

    @Override
    public int getViewResource() {
        return R.layout.activity_connecting_screen;
    }

    @Override
    protected void onStart() {
        super.onStart();
    }


    @Override
    protected void onStop() {
        super.onStop();
    }

    // Escapes a value for embedding inside a JSON string literal; null stays null.
    private static String escapeJson(String value) {
        if (value == null)
            return null;
        // JSONObject.quote wraps the value in double quotes and escapes it; the substring removes
        // those two outer quotes. For example, a"b becomes "a\"b" and then a\"b, which can go
        // between the quotes in the hand-built request.
        String quoted = JSONObject.quote(value);
        return quoted.substring(1, quoted.length() - 1);
    }

    @Override
    public void foundView(View view) {
        Glide.with(this).load(R.drawable.phonecall).into(imagePhoneCall);
        // Clears any room id left by an earlier instance, because the field is static.
        room = null;
        symptom = getIntent().getStringExtra("SYMPTOMS");
        typeCall = getIntent().getStringExtra("TYPE_CALL");
        durationVal = getIntent().getStringExtra("DURATION_VAL");
        durationType = getIntent().getStringExtra("DURATION_TYPE");
        categoryId = getIntent().getIntExtra("SYMPTOM_CATEGORY_ID", 0);
        modeVideoCall = getIntent().getIntExtra("mode_video_call", 0);
        specialtyId = getIntent().getIntExtra("specialty_id", 0);
        // The deep code is the stored corporateCode only when no promo code was submitted, or when
        // the campaign starts with groupcare. For example, promo "X" with campaign "mplify1"
        // leaves deepCode empty.
        String corporateCode = (String) Utils.shared().getSharedPreference("corporateCode", "");
        String campaignId = (String) Utils.shared().getSharedPreference("campaignID", "");
        String deepCode = "";
        if (MainApplication.submittedPromoCode.isEmpty() || campaignId.startsWith("groupcare"))
            deepCode = corporateCode;
        if (modeVideoCall == 1)
            tvTitle.setText(getString(R.string.we_are_connecting_you_with_a_concierge));
        else
            tvTitle.setText(getString(R.string.we_are_connecting_you_with_a_doctor));
        String biz_type;
        // Without a call type nothing else runs: no request is posted, and there is no fact
        // rotation, no timeout dialogs and no screen-view event.
        if (typeCall == null)
            return;

        // A cached account with a biz type is required, because it goes into data_call. Without
        // one the method returns early, just as for a null typeCall.
        Account account = Account.getCache();
        if (account != null && account.getBizType() != null) {
            biz_type = account.getBizType().toString();
        } else {
            return;
        }

        // Only the symptom goes through escapeJson before it is placed between quotes in the
        // message below.
        String escapedSymptom = escapeJson(symptom);

        // The concierge request always carries the dependent id and status, whatever the call
        // type. Every value is sent as a quoted string, so category 12 appears as "12".
        if (modeVideoCall == 1)
            EventBus.getDefault().post(new SocketMessage("{\n" +
                    "\"type\": \"request_counselor\",\n" +
                    "\"data\": {\n" +
                    "     \"symptom\": \"" + escapedSymptom + "\",\n" +
                    "     \"deep_code\": \"" + deepCode + "\",\n" +
                    "     \"promo_code\": \"" + MainApplication.submittedPromoCode + "\",\n" +
                    "    \"durationtype\": \"" + durationType + "\",\n" +
                    "   \"category_id\": \"" + categoryId + "\",\n" +
                    "   \"type_call\": \"" + typeCall + "\",\n" +
                    "   \"data_call\": {\n" +
                    "   \"dependent_id\": \"" + idDependent + "\",\n" +
                    "   \"biz_type\": \"" + biz_type + "\",\n" +
                    "   \"status\": \"" + status + "\"\n" +
                    "     },\n" +
                    "   \"durationval\": \"" + durationVal + "\",\n" +
                    "   \"specialty_id\": \"" + specialtyId + "\"\n" +
                    "},\n" +
                    "\"code\": \"REQUEST\"\n" +
                    "}"));
        else {
            // For doctor requests, only the "dependent" call type sends the real dependent id and
            // status. Any other type sends both as empty strings.
            if (typeCall.equals("dependent"))
                EventBus.getDefault().post(new SocketMessage("{\n" +
                        "\"type\": \"request_doctor\",\n" +
                        "\"data\": {\n" +
                        "     \"symptom\": \"" + escapedSymptom + "\",\n" +
                        "     \"deep_code\": \"" + deepCode + "\",\n" +
                        "     \"promo_code\": \"" + MainApplication.submittedPromoCode + "\",\n" +
                        "    \"durationtype\": \"" + durationType + "\",\n" +
                        "   \"category_id\": \"" + categoryId + "\",\n" +
                        "   \"type_call\": \"" + typeCall + "\",\n" +
                        "   \"data_call\": {\n" +
                        "   \"dependent_id\": \"" + idDependent + "\",\n" +
                        "   \"biz_type\": \"" + biz_type + "\",\n" +
                        "   \"status\": \"" + status + "\"\n" +
                        "     },\n" +
                        "   \"durationval\": \"" + durationVal + "\",\n" +
                        "   \"specialty_id\": \"" + specialtyId + "\"\n" +
                        "},\n" +
                        "\"code\": \"REQUEST\"\n" +
                        "}"));
            else
                EventBus.getDefault().post(new SocketMessage("{\n" +
                        "\"type\": \"request_doctor\",\n" +
                        "\"data\": {\n" +
                        "     \"symptom\": \"" + escapedSymptom + "\",\n" +
                        "     \"deep_code\": \"" + deepCode + "\",\n" +
                        "     \"promo_code\": \"" + MainApplication.submittedPromoCode + "\",\n" +
                        "    \"durationtype\": \"" + durationType + "\",\n" +
                        "   \"category_id\": \"" + categoryId + "\",\n" +
                        "   \"type_call\": \"" + typeCall + "\",\n" +
                        "   \"data_call\": {\n" +
                        "   \"dependent_id\": \"" + "" + "\",\n" +
                        "   \"biz_type\": \"" + biz_type + "\",\n" +
                        "   \"status\": \"" + "" + "\"\n" +
                        "     },\n" +
                        "   \"durationval\": \"" + durationVal + "\",\n" +
                        "   \"specialty_id\": \"" + specialtyId + "\"\n" +
                        "},\n" +
                        "\"code\": \"REQUEST\"\n" +
                        "}"));
        }

        // Hides the no-doctor layout while the search is running.
        ctNoDoctor.setVisibility(View.GONE);
        txtRandom.setText(getMessage());
        // One fact is shown at once. The runnable then reposts itself every 5000 ms until
        // onDestroy removes all callbacks from factHandler.
        factHandler = new Handler();
        factHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                txtRandom.setText(getMessage());
                factHandler.postDelayed(this, 5000);
            }
        }, 5000);

        // Starts the timeout chain: the first dialog after 30 s and, from it, the second 30 s
        // later.
        timingDialogTimeout1();

        AnalyticsEngine.getInstance().log(this, Analytics.Event.SCREEN_VIEW_EVENT, Analytics.Type.FIREBASE, ParamsEvent.getScreenViewParams(ParamsEvent.TypeParams.TELE_CONSUL_CONNECTING));
    }

    /**
     * Each field is set only when its extra is present; otherwise idDependent stays -1 and status
     * stays null.
     */
    @Override
    public void setListener() {
        if (getIntent().hasExtra("id_dependent"))
            idDependent = getIntent().getIntExtra("id_dependent", -1);
        if (getIntent().hasExtra("status_dependent"))
            status = getIntent().getStringExtra("status_dependent");
    }

    @Override
    public void notFoundView() {

    }

    /**
     * Receives socket replies on the main thread and dispatches on "code". Unknown codes are
     * ignored. A JSONException, for example a missing code or msg, is printed, and any steps after
     * it are skipped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNewTeleconsultRequest(JSONObject obj) {
        try {
            String code = obj.getString("code");
            switch (code) {
                case "ADD":
                    // The first msg entry is the email of the matched person. type_add "admin"
                    // loads an admin profile; any other value loads a doctor profile.
                    room = obj.getString("id");
                    final JSONArray msg = obj.getJSONArray("msg");
                    String deeplink_category = (String) Utils.shared().getSharedPreference("campaignID", "");
                    long deeplink_expired = (long) Utils.shared().getSharedPreference("deeplink_expired", 0L);
                    if (obj.getString("type_add").equals("admin"))
                        getAdminAndCardList((String) msg.get(0));
                    else
                        getDoctorAndCardList((String) msg.get(0));
                    // Only groupcare or mplify campaigns whose expiry is still in the future get a
                    // new deep code. Expired ones are cleared, and so is every other campaign.
                    // With the default expiry of 0, the link is always treated as expired and
                    // cleared.
                    if (deeplink_category.startsWith("groupcare") || deeplink_category.startsWith("mplify")) {
                        if (deeplink_expired < new Date().getTime()) {//expired deeplink
                            Utils.clearDeepLink();
                        } else {//generate deeplink
                            generateDeepCode();
                        }
                    } else
                        Utils.clearDeepLink();
                    // The promo code has been used for this match, so it is reset for later
                    // requests.
                    MainApplication.submittedPromoCode = "";
                    break;
                case "REJ":
                    // A rejection names the next person either as the first entry of "users" or,
                    // when that array is missing, as the userId inside the "id" object.
                    try {
                        final JSONArray msgRA = obj.getJSONArray("users");
                        getDoctorAndCardList((String) msgRA.get(0));
                    } catch (JSONException e) {
                        final JSONObject msgId = obj.getJSONObject("id");
                        getDoctorAndCardList(msgId.getString("userId"));
                    }
                    // The room is updated only when "msg" is present; otherwise it keeps its
                    // earlier value.
                    try {
                        room = obj.getString("msg");
                    } catch (JSONException ex) {

                    }
                    break;
                case "REM":
                    // The room was cancelled, so the user is told and the screen closes.
                    showDialogNotification("Room cancelled");
                    finish();
                    break;
                case "FOUND_DOCTOR":
                    break;
                case "END":
                    finish();
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks the server for a new deep code for the stored campaign; with an empty campaign no call
     * is made. An error in the response, or an empty code, shows a dialog and clears the deep
     * link. A valid code is stored as corporateCode, which foundView and requestCallback read
     * later. A missing body or a network failure clears the link without a dialog.
     */
    private void generateDeepCode() {
        String campaign = (String) Utils.shared().getSharedPreference("campaignID", "");
        if (TextUtils.isEmpty(campaign))
            return;
        GenerateDeepLinkRequest generateDeepLinkRequest = new GenerateDeepLinkRequest(campaign);
        BaseRequest baseRequest = new BaseRequest<>("generateDeeplink",
                generateDeepLinkRequest,
                "query generateDeeplink($campaign: String!) { generateDeeplink(campaign: $campaign) { code  cost  error { code msg } dataIntro { logo title message }}}");
        Call<BaseResponse<GenerateDeepLinkResponse>> call = APIController.builderV1().generateDeeplink(Utils.getToken(), baseRequest);

        call.enqueue(new Callback<BaseResponse<GenerateDeepLinkResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<GenerateDeepLinkResponse>> call, Response<BaseResponse<GenerateDeepLinkResponse>> response) {
                if (response.body() != null && response.body().getData() != null && response.body().getData().getGenerateDeepLinkResponseData() != null) {
                    GenerateDeepLinkResponse.GenerateDeepLinkResponseData resp = response.body().getData().getGenerateDeepLinkResponseData();
                    if (resp.getErrorResponse() != null) {
                        showDialogNotification(response.body().getData().getGenerateDeepLinkResponseData().getErrorResponse().getMsg());
                        Utils.clearDeepLink();
                    } else if (TextUtils.isEmpty(resp.getCode())) {
                        showDialogNotification(getString(R.string.error_common));
                        Utils.clearDeepLink();
                    } else {
                        Utils.shared().setSharedPreference("corporateCode", resp.getCode());
                    }
                } else {
                    Utils.clearDeepLink();
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<GenerateDeepLinkResponse>> call, Throwable t) {
                Utils.clearDeepLink();
            }
        });
    }

    /**
     * Picks a random entry from the medical_fact string array; foundView calls it on each 5-second
     * tick.
     */
    public String getMessage() {
        String[] medicalReadings = getResources().getStringArray(R.array.medical_fact);
        return medicalReadings[(int) (Math.floor(Math.random() * (medicalReadings.length - 1)))];
    }

    /**
     * Logs the cancel event, tells the server to drop the request, then closes the screen.
     */
    @OnClick
    public void cancel() {
        AnalyticsEngine.getInstance().log(this, Analytics.Event.EVENT_1, Analytics.Type.FIREBASE, ParamsEvent.getParams(ParamsEvent.TypeParams.CONNECTING_CANCEL, ""));
        sendMessageCancel();
        finish();
    }

    @Override
    public void onBackPressed() {
        // The cancel message is posted before the default back handling closes the activity.
        sendMessageCancel();
        super.onBackPressed();
    }

    /**
     * Loads the matched doctor's profile and then chains to getCards. It returns without a call
     * when the email is the cached account's own, or while another request is in flight. The
     * cached account must exist here, because its email is read without a null check. Any error in
     * the response shows a retry message, and the chain stops there.
     */
    public void getDoctorAndCardList(String email) {
        if (email.equals(Account.getCache().getEmail()))
            return;
        if (isRequest) {
            return;
        }
        isRequest = true;
        DoctorDetailRequest checkAdminRequest = new DoctorDetailRequest(email);
        BaseRequest baseRequest = new BaseRequest<>("getDoctorDetail",
                checkAdminRequest,
                "query getDoctorDetail($email: String!) {\n  getDoctorDetail(email: $email) {\n    doctor {\n      id\n      email\n      title\n      name\n      firstName\n      lastName\n      rate\n      background\n      img\n      registration_no\n      clinic\n      mobile\n      location\n      identification\n      speciality {\n        name\n        id\n        __typename\n      }\n      certificate {\n        id\n        name\n        __typename\n      }\n      __typename\n    }\n    error {\n      code\n      msg\n      __typename\n    }\n    __typename\n  }\n}\n");
        Call<BaseResponse<DoctorDetailResponse>> call = APIController.builderV1().getDoctorProfile(Utils.getToken(), baseRequest);

        call.enqueue(new Callback<BaseResponse<DoctorDetailResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<DoctorDetailResponse>> call, Response<BaseResponse<DoctorDetailResponse>> response) {
                isRequest = false;
                if (response.body() != null && response.body().getData() != null && response.body().getData().getDoctorDetailDataResponse() != null && response.body().getData().getDoctorDetailDataResponse().getError() == null) {
                    doctorDetail = response.body().getData().getDoctorDetailDataResponse().getDoctorDetail();
                    doctorDetail.setName(doctorDetail.getName());
                    getCards();
                } else {
                    showDialogNotification("Can not get doctor profile. Please try again");
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<DoctorDetailResponse>> call, Throwable t) {
                isRequest = false;
                showDialogNotification(getString(R.string.error_common));
            }
        });
    }

    /**
     * Same flow as getDoctorAndCardList, but for an admin. The admin's fields are copied into a
     * new DoctorDetail marked as admin, so MatchDoctorActivity always receives one type.
     */
    public void getAdminAndCardList(String email) {
        if (email.equals(Account.getCache().getEmail()))
            return;
        if (isRequest) {
            return;
        }

        isRequest = true;
        AdminDetailRequest checkAdminRequest = new AdminDetailRequest(email);
        BaseRequest baseRequest = new BaseRequest<>("getAccountAdminDetail",
                checkAdminRequest,
                "query getAccountAdminDetail($email: String!) {\n  getAccountAdminDetail(email: $email) {\n    admin {\n      id\n      email\n      title\n      name\n      firstName\n      lastName\n      img\n      mobile\n      signature\n    }\n    error {\n      code\n      msg\n    }\n  }\n}");
        Call<BaseResponse<AdminDetailResponse>> call = APIController.builderV1().getAdminProfile(Utils.getToken(), baseRequest);

        call.enqueue(new Callback<BaseResponse<AdminDetailResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<AdminDetailResponse>> call, Response<BaseResponse<AdminDetailResponse>> response) {
                isRequest = false;
                if (response.body() != null && response.body().getData() != null && response.body().getData().getAdminDetailDataResponse() != null && response.body().getData().getAdminDetailDataResponse().getError() == null) {
                    AdminDetail resp = response.body().getData().getAdminDetailDataResponse().getAdminDetail();
                    doctorDetail = new DoctorDetail();
                    doctorDetail.setId(resp.getId());
                    doctorDetail.setEmail(resp.getEmail());
                    doctorDetail.setTitle(resp.getTitle());
                    doctorDetail.setName(resp.getName());
                    doctorDetail.setFirstName(resp.getFirstName());
                    doctorDetail.setLastName(resp.getLastName());
                    doctorDetail.setImg(resp.getImg());
                    doctorDetail.setMobile(resp.getMobile());
                    doctorDetail.setAdmin(true);
                    getCards();
                } else {
                    showDialogNotification("Can not get doctor profile. Please try again");
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<AdminDetailResponse>> call, Throwable t) {
                isRequest = false;
                showDialogNotification(getString(R.string.error_common));
            }
        });
    }

    /**
     * Fetches the user's payment cards. When the card list is present, even if it is empty, it
     * opens MatchDoctorActivity with callFlow(), doctorDetail and the cards. The Timer runs the
     * task 1500 ms later on its own thread, so runOnUiThread is needed to start the activity.
     * isRequest is already cleared during that delay.
     */
    public void getCards() {
        if (isRequest) {
            return;
        }
        isRequest = true;
        ListCardRequest listCardRequest = new ListCardRequest();
        BaseRequest baseRequest = new BaseRequest<>("getUserPaymentCards",
                listCardRequest,
                "query getUserPaymentCards {\n  getUserPaymentCards {\n    cards {\n      type\n      id\n      default\n      cardId\n expire_date     __typename\n    }\n    error {\n      code\n      msg\n      __typename\n    }\n    __typename\n  }\n}\n");
        Call<BaseResponse<ListCardResponse>> call = APIController.builderV1().getCards(Utils.getToken(), baseRequest);

        call.enqueue(new Callback<BaseResponse<ListCardResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<ListCardResponse>> call, Response<BaseResponse<ListCardResponse>> response) {
                isRequest = false;
                if (response.body() != null && response.body().getData() != null && response.body().getData().getListCardDataResponse() != null && response.body().getData().getListCardDataResponse().getCard() != null) {
                    Timer timer = new Timer();
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    listCardResponse = response.body().getData().getListCardDataResponse();
                                    startActivity(MatchDoctorActivity.getStartIntent(ConnectingScreenActivity.this, callFlow(), doctorDetail, listCardResponse));
                                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);

                                }
                            });
                        }
                    }, 1500);
                } else {
                    showDialogNotification(getString(R.string.error_common));
                }
            }
            @Override
            public void onFailure(Call<BaseResponse<ListCardResponse>> call, Throwable t) {
                showDialogNotification(getString(R.string.error_common));
                isRequest = false;
            }
        });
    }

    /**
     * Protected, so a subclass can pass a different flow to MatchDoctorActivity; here it is always
     * NORMAL.
     */
    protected CallFlow callFlow() {
        return CallFlow.NORMAL;
    }

    @Override
    protected void onDestroy() {
        // Only the fact rotation is removed here. The timeout runnables use their own handlers,
        // which is why they check isFinishing.
        if (factHandler != null)
            factHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Thirty seconds after it is scheduled, shows the first timeout dialog, unless the activity is
     * finishing or already matched. Right resends the request once; rightClicked blocks repeated
     * taps. Left asks whether to cancel. Showing this dialog also schedules the second timeout,
     * about 60 s after the search started.
     */
    protected void timingDialogTimeout1() {
        new Handler().postDelayed(() -> {
            if (isFinishing())
                return;
            if (isMatchDoctor)
                return;
            timeout1Dialog = new Timeout1Dialog(this);
            timeout1Dialog.setOnAlertDialogListener(new OnAlertDialogListener() {
                boolean rightClicked = false;

                @Override
                public void onRightClick() {
                    if (rightClicked) {
                        return;
                    }
                    rightClicked = true;
                    resendCall();
                    timeout1Dialog.dismiss();
                }

                @Override
                public void onLeftClick() {
                    timeout1Dialog.dismiss();
                    showCancelTimeoutDialog();
                }
            });
            timeout1Dialog.show();
            timingDialogTimeout2();
        }, 30 * 1000);
    }

    /**
     * No cancels the request and closes the screen, with isClicked ignoring extra taps. Yes only
     * closes the dialog, so the search and the pending second timeout go on.
     */
    protected void showCancelTimeoutDialog() {
        CancelTimeOutOneDialog cancelTimeOutOneDialog = new CancelTimeOutOneDialog(this);
        cancelTimeOutOneDialog.btnNo.setOnClickListener(new View.OnClickListener() {
            boolean isClicked = false;

            @Override
            public void onClick(View view) {
                if (isClicked) {
                    return;
                }
                isClicked = true;
                cancelTimeOutOneDialog.dismiss();
                sendMessageCancel();
                finish();
            }
        });
        cancelTimeOutOneDialog.btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cancelTimeOutOneDialog.dismiss();
            }
        });
        cancelTimeOutOneDialog.show();
    }

    /**
     * The second timeout closes the first dialog if it is still open, then offers a callback.
     * Right, taken once, cancels the socket request and asks for a callback from all doctors or
     * counselors. Left opens a confirmation: Yes dismisses both dialogs and keeps waiting, while
     * No dismisses them and closes the screen.
     */
    protected void timingDialogTimeout2() {
        new Handler().postDelayed(() -> {
            if (isFinishing())
                return;
            if (isMatchDoctor)
                return;
            if (timeout1Dialog != null && timeout1Dialog.isShowing())
                timeout1Dialog.dismiss();
            Timeout2Dialog timeout2Dialog = new Timeout2Dialog(this);
            timeout2Dialog.setOnAlertDialogListener(new OnAlertDialogListener() {
                private boolean isClicked;

                @Override
                public void onRightClick() {
                    if (isClicked) {
                        return;
                    }
                    isClicked = true;
                    timeout2Dialog.dismiss();
                    sendMessageCancel();
                    requestCallback();
                }

                @Override
                public void onLeftClick() {
                    CancelTimeOutTwoDialog cancelTimeOutTwoDialog = new CancelTimeOutTwoDialog(ConnectingScreenActivity.this);
                    cancelTimeOutTwoDialog.btnYes.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            timeout2Dialog.dismiss();
                            cancelTimeOutTwoDialog.dismiss();
                        }
                    });
                    cancelTimeOutTwoDialog.btnNo.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            timeout2Dialog.dismiss();
                            cancelTimeOutTwoDialog.dismiss();
                            finish();
                        }
                    });
                    cancelTimeOutTwoDialog.show();
                }
            });
            timeout2Dialog.show();
        }, 30 * 1000);
    }

    /**
     * Posts a cancel message identified by the cached account's email; true is passed as the
     * second SocketMessage argument. JSONObject.put with these string values does not fail in
     * practice, so the empty catch only satisfies the checked exception.
     */
    protected void sendMessageCancel() {
        try {
            JSONObject data = new JSONObject();
            data.put("code", "REQUEST");
            data.put("type", "cancel");
            data.put("id", Account.getCache().getEmail());
            data.put("msg", "");
            EventBus.getDefault().post(new SocketMessage(data.toString(), true));
        } catch (JSONException e) {

        }
    }

    /**
     * Asks the server to resend the pending request, using the counselor type when modeVideoCall
     * is 1.
     */
    protected void resendCall() {
        try {
            JSONObject data = new JSONObject();
            data.put("code", "REQUEST");
            if (modeVideoCall == 1)
                data.put("type", "resend_teleconsult_counselor");
            else
                data.put("type", "resend_teleconsult");
            data.put("msg", "");
            EventBus.getDefault().post(new SocketMessage(data.toString(), true));
        } catch (JSONException e) {

        }
    }

    @OnClick
    public void emergencyCall() {
        // Uses the fixed emergency number 995 through Utils.emergencyCall.
        Utils.emergencyCall(this, "995");
    }

    /**
     * Chooses the category and whether to renew the deep code. An expired link is cleared, and the
     * category stays empty with no renewal. A live groupcare or mplify link sends corporateCode
     * and renews it afterwards. Any other live link sends corporateCode but clears the link now.
     * Dependent calls need the cached biz type and build dataCall, for example
     * {"dependent_id":"7","status":"s","biz_type":"b"}; without a biz type nothing is sent.
     */
    @OnClick
    public void requestCallback() {
        String category = "";
        boolean isNeedRenewDeepCode = false;
        long deeplink_expired = (long) Utils.shared().getSharedPreference("deeplink_expired", 0L);
        if (deeplink_expired < new Date().getTime()) {//expired deeplink
            Utils.clearDeepLink();
            isNeedRenewDeepCode = false;
        } else {
            String deeplink_category = (String) Utils.shared().getSharedPreference("campaignID", "");

            if (deeplink_category.startsWith("groupcare") || deeplink_category.startsWith("mplify")) {
                category = (String) Utils.shared().getSharedPreference("corporateCode", "");
                isNeedRenewDeepCode = true;
            } else {
                // corporateCode is read before clearDeepLink, so this request still carries the
                // old code.
                category = (String) Utils.shared().getSharedPreference("corporateCode", "");
                Utils.clearDeepLink();
                isNeedRenewDeepCode = false;
            }
        }
        if (typeCall.equals("dependent")) {
            Account account = Account.getCache();
            if (account != null && account.getBizType() != null) {
                String category_biz_type = account.getBizType().toString();
                dataCall = "{\"dependent_id\":\"" + this.idDependent + "\",\"status\":\"" + status + "\",\"biz_type\":\"" + category_biz_type + "\"}";
            } else {
                return;
            }
        }
        else
            dataCall = "";
        // The concierge mode goes to the counselor mutation, which also carries specialtyId; every
        // other mode goes to the doctor mutation.
        if (modeVideoCall == 1)
            sendCallbackAllCounselor(category,isNeedRenewDeepCode);
        else
            sendCallbackAllDoctor(category,isNeedRenewDeepCode);
    }

    /**
     * Sends the callback-all-doctors mutation. An error object, a missing body or a false status
     * shows the callback error dialog, and the user stays on the screen. Success clears the promo
     * code, then either renews or clears the deep link, and returns home.
     */
    private void sendCallbackAllDoctor(String category,boolean isNeedRenewDeepCode) {
        SendCallbackAllDoctorRequest createSendCallbackAllDoctorRequest = new SendCallbackAllDoctorRequest(symptom, durationVal, durationType, category, typeCall, MainApplication.submittedPromoCode, dataCall);

        BaseRequest request = new BaseRequest<>("sendRequestCallbackAllDoctor",
                createSendCallbackAllDoctorRequest,
                "mutation sendRequestCallbackAllDoctor ($input: requestCallbackAll) {\n  sendRequestCallbackAllDoctor(input: $input) {\n    error {\n      code\n      msg\n    }\n    status\n  }\n}");

        Call<BaseResponse<SendCallbackAllDoctorResponse>> getDataServiceCall = APIController.builderV1().sendCallBackAllDoctor(Utils.getToken(), request);

        getDataServiceCall.enqueue(new Callback<BaseResponse<SendCallbackAllDoctorResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<SendCallbackAllDoctorResponse>> call, Response<BaseResponse<SendCallbackAllDoctorResponse>> response) {
                if (response.body() == null || response.body().getData() == null || response.body().getData().getSendCallbackAllDoctorDataResponse() == null || response.body().getData().getSendCallbackAllDoctorDataResponse().getError() != null) {
                    showDialogNotification(getString(R.string.error_request_callback));
                } else {
                    if (!response.body().getData().getSendCallbackAllDoctorDataResponse().getStatus()) {
                        showDialogNotification(getString(R.string.error_request_callback));
                    } else {
                        MainApplication.submittedPromoCode = "";
                        if (isNeedRenewDeepCode)
                            generateDeepCode();
                        else
                            Utils.clearDeepLink();
                        Utils.backToHome(ConnectingScreenActivity.this);
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<SendCallbackAllDoctorResponse>> call, Throwable t) {
                showDialogNotification(getString(R.string.error_request_callback));
            }
        });
    }
    /**
     * Counselor version of sendCallbackAllDoctor. It sends specialtyId as well, and its error and
     * success handling is the same.
     */
    private void sendCallbackAllCounselor(String category,boolean isNeedRenewDeepCode) {
        SendCallbackAllCounselorRequest createSendCallbackAllCounselorRequest = new SendCallbackAllCounselorRequest(symptom, durationVal, durationType, category, typeCall, MainApplication.submittedPromoCode, dataCall, specialtyId);

        BaseRequest request = new BaseRequest<>("sendRequestCallbackAllCounselor",
                createSendCallbackAllCounselorRequest,
                "mutation sendRequestCallbackAllCounselor ($input: requestCallbackAllCounselor) {\n  sendRequestCallbackAllCounselor(input: $input) {\n    error {\n      code\n      msg\n    }\n    status\n  }\n}");

        Call<BaseResponse<SendCallbackAllCounselorResponse>> getDataServiceCall = APIController.builderV1().sendCallBackAllCounselor(Utils.getToken(), request);

        getDataServiceCall.enqueue(new Callback<BaseResponse<SendCallbackAllCounselorResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<SendCallbackAllCounselorResponse>> call, Response<BaseResponse<SendCallbackAllCounselorResponse>> response) {
                if (response.body() == null || response.body().getData() == null || response.body().getData().getSendCallbackAllCounselorDataResponse() == null || response.body().getData().getSendCallbackAllCounselorDataResponse().getError() != null) {
                    showDialogNotification(getString(R.string.error_request_callback));
                } else {
                    if (!response.body().getData().getSendCallbackAllCounselorDataResponse().getStatus()) {
                        showDialogNotification(getString(R.string.error_request_callback));
                    } else {
                        MainApplication.submittedPromoCode = "";
                        if (isNeedRenewDeepCode)
                            generateDeepCode();
                        else
                            Utils.clearDeepLink();
                        Utils.backToHome(ConnectingScreenActivity.this);
                    }
                }
            }
            @Override
            public void onFailure(Call<BaseResponse<SendCallbackAllCounselorResponse>> call, Throwable t) {
                showDialogNotification(getString(R.string.error_request_callback));
            }
        });
    }
}
