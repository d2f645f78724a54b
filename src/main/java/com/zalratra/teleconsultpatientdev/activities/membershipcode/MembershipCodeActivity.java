/*
 * Checks a membership code typed by the user and applies it, adding an OTP step when the server
 * asks for one. Apply trims the input and passes it to callApiActiveMembershipCode. Its reply
 * shows an error, closes the screen with RESULT_OK through finishApplied, or opens the OTP dialog
 * through showOtp with the server's hash code. The dialog's apply button sends the OTP and that
 * hash to callApiVerifyAndApplyOtpSinglife, which dismisses the dialog and finishes when verify is
 * true. checkOtpVisitDialog is the state those two steps share, so verification can only follow
 * showOtp.
 */
package com.zalratra.teleconsultpatientdev.activities.membershipcode;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalratra.customviews.CustomEditTextFonts;
import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.bases.BaseActivity;
import com.zalratra.teleconsultpatientdev.dialogs.checkotp.CheckOtpVisitDialog;
import com.zalratra.teleconsultpatientdev.fragments.informationdetails.SelectCountryCodeFragment;
import com.zalratra.teleconsultpatientdev.models.Account;
import com.zalratra.teleconsultpatientdev.models.membershipcode.ActiveMembershipCodeRequest;
import com.zalratra.teleconsultpatientdev.models.membershipcode.ActiveMembershipCodeResponse;
import com.zalratra.teleconsultpatientdev.models.singlife.VerifyAndApplyOtpSinglifeRequest;
import com.zalratra.teleconsultpatientdev.models.singlife.VerifyAndApplyOtpSinglifeResponse;
import com.zalratra.teleconsultpatientdev.networks.APIController;
import com.zalratra.teleconsultpatientdev.networks.BaseRequest;
import com.zalratra.teleconsultpatientdev.networks.BaseResponse;
import com.zalratra.teleconsultpatientdev.utils.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lets a signed-in user apply a membership code (Account > Membership code). A code that needs a
 * Singlife OTP is applied only once the OTP is verified. Success returns RESULT_OK to the caller,
 * which shows the notice and reloads the account.
 */
public class MembershipCodeActivity extends BaseActivity {
    /**
     * Bound through ButterKnife; its trimmed text is the only input sent to the check call.
     */
    @BindView(R.id.edtMembershipCode)
    CustomEditTextFonts edtMembershipCode;
    @BindView(R.id.txtBack)
    CustomTextviewFonts txtBack;

    /**
     * Created in showOtp and kept so the verify callback can dismiss it on success; null until
     * some code needs an OTP.
     */
    private CheckOtpVisitDialog checkOtpVisitDialog;

    /**
     * Carries no extras, since the screen needs nothing from the caller.
     */
    public static Intent getStartIntent(Context context) {
        return new Intent(context, MembershipCodeActivity.class);
    }

    @Override
    public int getViewResource() {
        return R.layout.activity_membership_code;
    }

    @Override
    public void foundView(View view) {

    }

    @Override
    public void setListener() {

    }

    @Override
    public void notFoundView() {

    }

    @OnClick({R.id.txtBack, R.id.btnApply, R.id.btn_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnApply:
                // Input made only of spaces trims to empty, so "   " is rejected here without a
                // network call.
                String code = edtMembershipCode.getText().toString().trim();
                if (TextUtils.isEmpty(code)) {
                    showDialogNotification(getString(R.string.membership_code_empty));
                    return;
                }
                callApiActiveMembershipCode(code);
                break;
            case R.id.txtBack:
            case R.id.btn_back:
                onBackPressed();
                break;
        }
    }

    /**
     * The picker goes into fragment_container_2 on the back stack, as in EcMcMainActivity.
     */
    public void showSelectCountryCode() {
        SelectCountryCodeFragment selectCountryCodeFragment = new SelectCountryCodeFragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container_2, selectCountryCodeFragment).addToBackStack(null).commit();
    }

    private void callApiActiveMembershipCode(String code) {
        showLoading();
        // The operation name and the GraphQL mutation go with the code. The mutation asks for
        // valid, is_singlife, biz_type, is_send_otp, hash_code and error, but only error, valid,
        // is_send_otp and hash_code are read below.
        BaseRequest<ActiveMembershipCodeRequest> request = new BaseRequest<>("checkMemberShipCode", new ActiveMembershipCodeRequest(code),
                "mutation checkMemberShipCode($membership_code: String) {\n  checkMemberShipCode(membership_code: $membership_code) {\n    valid\n    is_singlife\n    biz_type\n    is_send_otp\n    hash_code\n    error {\n      code\n      msg\n    }\n  }\n}");
        // Retrofit runs the call off the main thread and delivers the callback on it, so the
        // dialogs in the callback may touch the UI.
        APIController.builderV1().activeMembershipCode(Utils.getToken(), request).enqueue(new Callback<BaseResponse<ActiveMembershipCodeResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<ActiveMembershipCodeResponse>> call, Response<BaseResponse<ActiveMembershipCodeResponse>> response) {
                // Hidden before any branch, so every outcome, a malformed body included, clears
                // the loading view.
                hideLoading();
                // A missing body, data wrapper or result object counts as a generic error, not as
                // a rejected code.
                if (response.body() == null || response.body().getData() == null
                        || response.body().getData().getActiveMembershipCodeDataResponse() == null) {
                    showDialogNotification(getString(R.string.error_common));
                    return;
                }
                ActiveMembershipCodeResponse.ActiveMembershipCodeDataResponse data = response.body().getData().getActiveMembershipCodeDataResponse();
                // The order of the checks matters: a server error message wins even when valid is
                // true, and is_send_otp is only looked at once valid is true.
                if (data.getErrorResponse() != null) {
                    showDialogNotification(data.getErrorResponse().getMsg());
                } else if (!data.getValid()) {
                    showDialogNotification(getString(R.string.membership_code_invalid));
                } else if (data.isSendOtp()) {
                    // The code is held by the server until the OTP sent to the user's mobile is
                    // verified with this hash.
                    showOtp(data.getHashCode());
                } else {
                    // A valid code with no OTP requested is treated as applied, and the screen
                    // closes with RESULT_OK.
                    finishApplied();
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<ActiveMembershipCodeResponse>> call, Throwable t) {
                hideLoading();
                showDialogNotification(getString(R.string.error_common));
            }
        });
    }

    /**
     * The listener captures hashCode, so every apply in this dialog is verified against the hash
     * from the same check call.
     */
    private void showOtp(String hashCode) {
        Account account = Account.getCache();
        // Each call replaces the field with a new dialog, and the verify callback dismisses only
        // the latest one.
        checkOtpVisitDialog = new CheckOtpVisitDialog(this, true, account.getCountry_code(), account.getMobile());
        checkOtpVisitDialog.setOnClickListener(new CheckOtpVisitDialog.OnClickListener() {
            @Override
            public void onClickApply(String otp) {
                callApiVerifyAndApplyOtpSinglife(otp, hashCode);
            }

            @Override
            public void onClickRequest() {

            }

            @Override
            public void onBack() {
                // Closes only the dialog and leaves the code unapplied; Apply must be tapped again
                // to get a new hash.
                checkOtpVisitDialog.dismiss();
            }
        });
        checkOtpVisitDialog.show();
    }

    private void callApiVerifyAndApplyOtpSinglife(String otp, String hashCode) {
        showLoading();
        // otp is sent as $code and hashCode as $hash_code; only verify is read from the reply.
        BaseRequest<VerifyAndApplyOtpSinglifeRequest> request = new BaseRequest<>("verifyAndApplyOtpSinglife", new VerifyAndApplyOtpSinglifeRequest(otp, hashCode),
                "mutation verifyAndApplyOtpSinglife($code: String, $hash_code: String) {\n  verifyAndApplyOtpSinglife(code: $code, hash_code: $hash_code) {\n    verify\n    hash_code\n    is_singlife\n    valid\n    error {\n      code\n      msg\n    }\n  }\n}");
        APIController.builderV1().verifyAndApplyOtpSinglife(Utils.getToken(), request).enqueue(new Callback<BaseResponse<VerifyAndApplyOtpSinglifeResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<VerifyAndApplyOtpSinglifeResponse>> call, Response<BaseResponse<VerifyAndApplyOtpSinglifeResponse>> response) {
                hideLoading();
                // A null verify is handled like a missing body, so only an explicit true or false
                // reaches the branches below.
                if (response.body() == null || response.body().getData() == null
                        || response.body().getData().getVerifyAndApplyOtpSinglifeDataResponse() == null
                        || response.body().getData().getVerifyAndApplyOtpSinglifeDataResponse().getVerify() == null) {
                    showDialogNotification(getString(R.string.error_common));
                } else if (response.body().getData().getVerifyAndApplyOtpSinglifeDataResponse().getVerify()) {
                    // Dismissed before finish so the dialog does not outlive the activity's
                    // window.
                    checkOtpVisitDialog.dismiss();
                    finishApplied();
                } else {
                    // On false the dialog stays open, so the user can type the OTP again and the
                    // same hash is reused.
                    showDialogNotification(getString(R.string.error_code_verify));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<VerifyAndApplyOtpSinglifeResponse>> call, Throwable t) {
                hideLoading();
                showDialogNotification(getString(R.string.error_common));
            }
        });
    }

    /**
     * Shared end of both success paths, the plain valid code and the verified OTP.
     */
    private void finishApplied() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back closes the country picker first, when it is open.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            // Pops one entry per press, so two stacked pickers need two presses.
            getSupportFragmentManager().popBackStack();
        } else {
            // No result was set on this path, so the caller receives RESULT_CANCELED unless
            // finishApplied ran.
            finish();
        }
    }
}
