/*
 * Lets a user choose between the claims screen and the e-log screen, showing each entry only when
 * the cached account's business flags allow it. A tap first asks the server, through
 * checkTimeVisitNew, whether access is open for that type. If it is, the matching activity starts;
 * if not, an OTP dialog opens while a code is sent. Users without a confirmed mobile number go to
 * AddPhoneNumberActivity first, and its result starts a second OTP flow bound to the new number.
 * The fields type and typeSend carry state between these asynchronous steps: type survives the
 * phone-number detour, and typeSend holds the send channel the server reported, which the confirm
 * call sends back.
 */
package com.zalratra.teleconsultpatientdev.activities.claim;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.bases.BaseActivity;
import com.zalratra.teleconsultpatientdev.dialogs.checkotp.CheckOtpVisitDialog;
import com.zalratra.teleconsultpatientdev.fragments.signup.AddPhoneNumberActivity;
import com.zalratra.teleconsultpatientdev.models.Account;
import com.zalratra.teleconsultpatientdev.models.requestvisit.CheckTimeVisitRequest;
import com.zalratra.teleconsultpatientdev.models.requestvisit.CheckTimeVisitResponse;
import com.zalratra.teleconsultpatientdev.models.requestvisit.RequestOtpAllVisit1Request;
import com.zalratra.teleconsultpatientdev.models.requestvisit.RequestOtpAllVisit1Response;
import com.zalratra.teleconsultpatientdev.models.requestvisit.RequestOtpAllVisit2Request;
import com.zalratra.teleconsultpatientdev.models.requestvisit.RequestOtpAllVisit2Response;
import com.zalratra.teleconsultpatientdev.models.requestvisit.RequestOtpVisit1Request;
import com.zalratra.teleconsultpatientdev.models.requestvisit.RequestOtpVisit1Response;
import com.zalratra.teleconsultpatientdev.models.requestvisit.RequestOtpVisit2Request;
import com.zalratra.teleconsultpatientdev.models.requestvisit.RequestOtpVisit2Response;
import com.zalratra.teleconsultpatientdev.networks.APIController;
import com.zalratra.teleconsultpatientdev.networks.BaseRequest;
import com.zalratra.teleconsultpatientdev.networks.BaseResponse;
import com.zalratra.teleconsultpatientdev.utils.Log;
import com.zalratra.teleconsultpatientdev.utils.Utils;

import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyClaimsElogActivity extends BaseActivity {

    /**
     * Both containers start with whatever visibility the layout gives them; setListener only turns
     * them visible and never hides them.
     */
    @BindView(R.id.btnClaim)
    RelativeLayout btnClaim;
    @BindView(R.id.btnELog)
    RelativeLayout btnELog;
    /**
     * Delivery type returned by the last successful send-code call. It is empty until then and is
     * sent as type_send when confirming a code.
     */
    private String typeSend = "";
    @BindView(R.id.tv_my_claim)
    CustomTextviewFonts tvMyClaim;
    /**
     * The OTP dialog currently shown. It is replaced each time a flow opens a dialog, and the
     * send-code callbacks update whichever dialog is stored here.
     */
    private CheckOtpVisitDialog checkOtpVisitDialog;
    /**
     * Type of the last checked tap, my_claim or my_elog, kept so onActivityResult can resume the
     * same flow after the phone-number screen.
     */
    private String type = "";

    public static Intent getStartIntent(Context context) {
        return new Intent(context, MyClaimsElogActivity.class);
    }

    @Override
    public int getViewResource() {
        return R.layout.activity_my_claims_elog;
    }

    @Override
    public void foundView(View contentView) {

    }

    /**
     * Reads the cached account each time the listeners are set; no server call is made here.
     */
    @Override
    public void setListener() {
        if (Account.getCache().isBusiness_claim()) {
            btnClaim.setVisibility(View.VISIBLE);
        }

        if (Account.getCache().isBusiness_elog()) {
            btnELog.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void notFoundView() {

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @OnClick
    public void onClickBack() {
        onBackPressed();
    }

    /**
     * The two tap handlers differ only in the type string, which later selects the destination
     * activity; any value other than my_claim leads to the e-log screen.
     */
    @OnClick
    public void onClickMyClaims(View view) {
        callApiCheckTime("my_claim");
    }

    @OnClick
    public void onClickElog(View view) {
        callApiCheckTime("my_elog");
    }

    @Override
    public void callApiCheckTime(String type) {
        // Stored before the call so the value is still there if the flow leaves for
        // AddPhoneNumberActivity and comes back through onActivityResult.
        setType(type);
        // The GraphQL mutation text is sent with its variables wrapped in a BaseRequest; the
        // response nests status under data, which is read below through
        // getCheckTimeVisitDataResponse.
        BaseRequest baseRequest = new BaseRequest<>("checkTimeVisitNew", new CheckTimeVisitRequest(type), "mutation checkTimeVisitNew($type: String!) {\n  checkTimeVisitNew(type: $type)    {\n      __typename\n       status\n     }\n}");
        APIController.builderV1()
                .checkTimeVisit(Utils.getToken(), baseRequest)
                .enqueue(new Callback<BaseResponse<CheckTimeVisitResponse>>() {
                    @Override
                    public void onResponse(Call<BaseResponse<CheckTimeVisitResponse>> call, Response<BaseResponse<CheckTimeVisitResponse>> response) {
                        // Any missing layer, including a null status, is reported as the common
                        // error rather than treated as false.
                        if (response.body() != null && response.body().getData() != null && response.body().getData().getCheckTimeVisitDataResponse() != null && response.body().getData().getCheckTimeVisitDataResponse().getStatus() != null) {
                            // The status is acted on only when the cached account holds a
                            // confirmed, non-empty mobile; otherwise the phone-number screen runs
                            // first, whatever the status said.
                            if (Account.getCache().isMobileUpdated() && !TextUtils.isEmpty(Account.getCache().getMobile())) {
                                // On a false status the dialog is opened first, so the send-code
                                // callback finds checkOtpVisitDialog set when it calls setEdtOtp.
                                if (!response.body().getData().getCheckTimeVisitDataResponse().getStatus()) {
                                    checkOtpVisit(type);
                                    callApiRequestVisit1(type);
                                } else {
                                    // On a true status access is open, and the destination opens
                                    // directly without any code.
                                    if (type.equals("my_claim")) {
                                        Intent intent = MyClaimsActivity.getStartIntent(MyClaimsElogActivity.this);
                                        startActivity(intent);
                                    } else {
                                        Intent intent = ElogActivity.getStartIntent(MyClaimsElogActivity.this);
                                        startActivity(intent);
                                    }
                                }
                            } else {
                                // 4000: request code for adding a phone number, handled in onActivityResult
                                startActivityForResult(AddPhoneNumberActivity.getStartIntent(Utils.getToken(), false, getBaseContext()), 4000);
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
     * Opens a dialog for the account's stored mobile. Apply confirms the entered code, request
     * asks for a new one, and back only dismisses the dialog, leaving this screen in place.
     */
    @Override
    public void checkOtpVisit(String type) {
        checkOtpVisitDialog = new CheckOtpVisitDialog(this);
        checkOtpVisitDialog.setOnClickListener(new CheckOtpVisitDialog.OnClickListener() {
            @Override
            public void onClickApply(String otp) {
                callApiRequestVisit2(otp, type);
            }

            @Override
            public void onClickRequest() {
                callApiRequestVisit1(type);
            }

            @Override
            public void onBack() {
                checkOtpVisitDialog.dismiss();
            }
        });
        checkOtpVisitDialog.show();
    }

    /**
     * Same dialog flow as checkOtpVisit, but for the number just returned by
     * AddPhoneNumberActivity, so both send and confirm use the mobile-carrying mutations.
     */
    public void checkOtpVerifyVisit(String type, String countryCode, String phoneNumber) {
        checkOtpVisitDialog = new CheckOtpVisitDialog(this, countryCode, phoneNumber);
        checkOtpVisitDialog.setOnClickListener(new CheckOtpVisitDialog.OnClickListener() {
            @Override
            public void onClickApply(String otp) {
                callApiRequestAllVisit2(countryCode, phoneNumber, otp, type);
            }

            @Override
            public void onClickRequest() {
                callApiRequestAllVisit1(countryCode, phoneNumber, type);
            }

            @Override
            public void onBack() {
                checkOtpVisitDialog.dismiss();
            }
        });
        checkOtpVisitDialog.show();
    }
    /**
     * Sends a code to the given number. A server error object is shown as its own message and
     * stops the flow; on success typeSend is saved and the dialog's OTP field is prepared through
     * setEdtOtp.
     */
    public void callApiRequestAllVisit1(String countryCode, String phoneNumber, String type) {
        showLoading();
        BaseRequest baseRequest = new BaseRequest<>("sendOtpAllWithMobile", new RequestOtpAllVisit1Request(countryCode, phoneNumber, type), "mutation sendOtpAllWithMobile($country_code: String!, $mobile: String!, $type: String!) {\n  sendOtpAllWithMobile(country_code: $country_code, mobile: $mobile, type: $type) {\n      error {\n      code\n      msg\n    }\n   __typename\n       status\n     type\n  }\n}");
        APIController.builderV1()
                .requestAllVisit1(Utils.getToken(), baseRequest)
                .enqueue(new Callback<BaseResponse<RequestOtpAllVisit1Response>>() {
                    @Override
                    public void onResponse(Call<BaseResponse<RequestOtpAllVisit1Response>> call, Response<BaseResponse<RequestOtpAllVisit1Response>> response) {
                        hideLoading();
                        if (response.body() != null && response.body().getData() != null && response.body().getData().getRequestOtpVisit1DataResponse() != null) {
                            if (response.body().getData().getRequestOtpVisit1DataResponse().getError() != null) {
                                showDialogNotification(response.body().getData().getRequestOtpVisit1DataResponse().getError().getMsg());
                                return;
                            }
                            // typeSend must be set before the user applies a code, because
                            // callApiRequestAllVisit2 reads it when building its request.
                            runOnUiThread(() -> {
                                typeSend = response.body().getData().getRequestOtpVisit1DataResponse().getType();
                                checkOtpVisitDialog.setEdtOtp();
                            });

                        } else {
                            showDialogNotification(getString(R.string.error_common));
                        }

                    }

                    @Override
                    public void onFailure(Call<BaseResponse<RequestOtpAllVisit1Response>> call, Throwable t) {
                        hideLoading();
                        showDialogNotification(getString(R.string.error_common));
                    }
                });
    }
    /**
     * Same as callApiRequestAllVisit1 but without a country code or number, for an account whose
     * mobile is already confirmed.
     */
    @Override
    public void callApiRequestVisit1(String type) {
        showLoading();
        BaseRequest baseRequest = new BaseRequest<>("sendOtpAll", new RequestOtpVisit1Request(type), "mutation sendOtpAll($type: String!) {\n  sendOtpAll(type: $type) {\n      error {\n      code\n      msg\n    }\n   __typename\n       status\n     type\n  }\n}");
        APIController.builderV1()
                .requestVisit1(Utils.getToken(), baseRequest)
                .enqueue(new Callback<BaseResponse<RequestOtpVisit1Response>>() {
                    @Override
                    public void onResponse(Call<BaseResponse<RequestOtpVisit1Response>> call, Response<BaseResponse<RequestOtpVisit1Response>> response) {
                        hideLoading();
                        if (response.body() != null && response.body().getData() != null && response.body().getData().getRequestOtpVisit1DataResponse() != null) {
                            if (response.body().getData().getRequestOtpVisit1DataResponse().getError() != null) {
                                showDialogNotification(response.body().getData().getRequestOtpVisit1DataResponse().getError().getMsg());
                                return;
                            }
                            // Each resend overwrites typeSend, so the confirm call always uses the
                            // channel of the latest code.
                            runOnUiThread(() -> {
                                typeSend = response.body().getData().getRequestOtpVisit1DataResponse().getType();
                                checkOtpVisitDialog.setEdtOtp();
                            });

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
     * Confirms a code for a newly entered number and, on success, opens the destination chosen by
     * type.
     */
    public void callApiRequestAllVisit2(String countryCode, String phoneNumber, String otp, String type) {
        showLoading();
        BaseRequest baseRequest = new BaseRequest<>("confirmOtpAllWithMobile", new RequestOtpAllVisit2Request(countryCode, phoneNumber, otp, type, typeSend), "mutation confirmOtpAllWithMobile($country_code: String!, $mobile: String!, $code: String!,$type: String!,$type_send: String!) {\n  confirmOtpAllWithMobile(country_code: $country_code, mobile: $mobile, code: $code,type: $type,type_send: $type_send) {\n       error {\n      code\n      msg\n    }\n__typename\n    status\n     type\n  }\n}");
        APIController.builderV1()
                .requestAllVisit2(Utils.getToken(), baseRequest)
                .enqueue(new Callback<BaseResponse<RequestOtpAllVisit2Response>>() {
                    @Override
                    public void onResponse(Call<BaseResponse<RequestOtpAllVisit2Response>> call, Response<BaseResponse<RequestOtpAllVisit2Response>> response) {
                        hideLoading();
                        if (response.body() != null && response.body().getData() != null && response.body().getData().getRequestOtpVisit2DataResponse() != null && response.body().getData().getRequestOtpVisit2DataResponse().getStatus() != null) {
                            // On a true status the number is written into the cached account and
                            // marked updated, so the next tap passes the mobile check in
                            // callApiCheckTime and skips the phone-number screen. A false status
                            // keeps the dialog open with the verification error, so the user can
                            // retry or request another code.
                            if (response.body().getData().getRequestOtpVisit2DataResponse().getStatus()) {
                                Account.getCache().setMobileUpdated(true);
                                Account.getCache().setCountry_code(countryCode);
                                Account.getCache().setMobile(phoneNumber);
                                checkOtpVisitDialog.dismiss();
                                if (type.equals("my_claim")) {
                                    Intent intent = MyClaimsActivity.getStartIntent(MyClaimsElogActivity.this);
                                    startActivity(intent);
                                } else {
                                    Intent intent = ElogActivity.getStartIntent(MyClaimsElogActivity.this);
                                    startActivity(intent);
                                }
                            } else {
                                showDialogNotification(getResources().getString(R.string.error_code_verify_1));
                            }

                        } else {
                            showDialogNotification(getString(R.string.error_common));
                        }

                    }

                    @Override
                    public void onFailure(Call<BaseResponse<RequestOtpAllVisit2Response>> call, Throwable t) {
                        hideLoading();
                        showDialogNotification(getString(R.string.error_common));
                    }
                });
    }

    /**
     * Confirms a code for the stored mobile. Unlike callApiRequestAllVisit2, it changes no account
     * data and only opens the destination on success.
     */
    @Override
    public void callApiRequestVisit2(String otp, String type) {
        showLoading();
        BaseRequest baseRequest = new BaseRequest<>("confirmOtpAll", new RequestOtpVisit2Request(otp, type, typeSend), "mutation confirmOtpAll($code: String!,$type: String!,$type_send: String!) {\n  confirmOtpAll(code: $code,type: $type,type_send: $type_send) {\n       error {\n      code\n      msg\n    }\n__typename\n    status\n     type\n  }\n}");
        APIController.builderV1()
                .requestVisit2(Utils.getToken(), baseRequest)
                .enqueue(new Callback<BaseResponse<RequestOtpVisit2Response>>() {
                    @Override
                    public void onResponse(Call<BaseResponse<RequestOtpVisit2Response>> call, Response<BaseResponse<RequestOtpVisit2Response>> response) {
                        hideLoading();
                        if (response.body() != null && response.body().getData() != null && response.body().getData().getRequestOtpVisit2DataResponse() != null && response.body().getData().getRequestOtpVisit2DataResponse().getStatus() != null) {
                            if (response.body().getData().getRequestOtpVisit2DataResponse().getStatus()) {
                                checkOtpVisitDialog.dismiss();
                                // Example: type my_claim opens MyClaimsActivity, while my_elog or
                                // any other value opens ElogActivity.
                                if (type.equals("my_claim")) {
                                    Intent intent = MyClaimsActivity.getStartIntent(MyClaimsElogActivity.this);
                                    startActivity(intent);
                                } else {
                                    Intent intent = ElogActivity.getStartIntent(MyClaimsElogActivity.this);
                                    startActivity(intent);
                                }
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
    public void setCountryCode(String countryCode) {
    }

    public void setPhoneNumber(String phoneNumber) {
    }
    /**
     * Called from callApiCheckTime; the stored value is what onActivityResult later passes on.
     */
    public void setType(String type) {
        this.type = type;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 4000 with RESULT_OK continues; a cancelled phone-number screen leaves
        // the user here with nothing shown.
        if (resultCode == RESULT_OK && requestCode == 4000) {
            // requireNonNull throws a NullPointerException if the OK result carries no intent.
            Objects.requireNonNull(data);
            String countryCode = data.getStringExtra("country_code");
            String phoneNumber = data.getStringExtra("mobile");
            setCountryCode(countryCode);
            setPhoneNumber(phoneNumber);
            // Both extras must be present. The dialog is created before the send call, so
            // setEdtOtp in the send callback has a dialog to act on.
            if (countryCode != null && phoneNumber != null) {
                Log.d("countryphone", countryCode + phoneNumber);
                checkOtpVerifyVisit(type,countryCode,phoneNumber);
                callApiRequestAllVisit1(countryCode, phoneNumber, type);
            } else {
                showDialogNotification(getString(R.string.error_common));
            }
        }
    }
}
