/*
 * Runs the membership-code step of sign-up. setListener wires back, skip and apply, and apply
 * sends the trimmed code to the checkValidMemberShipCode query. The reply is checked in order:
 * first a missing body, then a server error, then an invalid code. Only a valid code writes its
 * state onto SignupActivity, and when the business asks for identification, a dialog opens whose
 * submit runs a second query for the user's details. Every path forward ends in showWelcomeIncome.
 * The fragment must be hosted by SignupActivity, because getSignupActivity casts without checking.
 */
package com.zalratra.teleconsultpatientdev.fragments.membershipcode;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.MainApplication;
import com.zalratra.teleconsultpatientdev.activities.SignupActivity;
import com.zalratra.teleconsultpatientdev.bases.BaseFragment;
import com.zalratra.teleconsultpatientdev.dialogs.RegistrationWithIdentificationDialog;
import com.zalratra.teleconsultpatientdev.models.membershipcode.CheckValidMembershipCodeRequest;
import com.zalratra.teleconsultpatientdev.models.membershipcode.CheckValidMembershipCodeResponse;
import com.zalratra.teleconsultpatientdev.models.mymhc.GetUserDetailFromMyMHCByNricRequest;
import com.zalratra.teleconsultpatientdev.models.mymhc.GetUserDetailFromMyMHCByNricResponse;
import com.zalratra.teleconsultpatientdev.networks.APIController;
import com.zalratra.teleconsultpatientdev.networks.BaseRequest;
import com.zalratra.teleconsultpatientdev.networks.BaseResponse;
import com.zalratra.teleconsultpatientdev.utils.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sign-up step after the intro: an optional membership code. A valid code is kept on the user
 * being built (with the business's password rule and Singlife flag); a business that registers by
 * identification first looks the user up by NRIC to prefill the details. Without a code the
 * server's general password rule applies. Both go on to the welcome step of SignupActivity.
 */
public class MembershipCodeFragment extends BaseFragment {
    /**
     * Looked up in setListener and read by the apply handler.
     */
    private EditText edtMembershipCode;

    @Override
    public int getViewResource() {
        return R.layout.fragment_membership_code;
    }

    @Override
    public void setListener() {
        View view = getContainerView();
        edtMembershipCode = view.findViewById(R.id.edtMembershipCode);
        // A campaign link may have brought a member code already.
        if (!TextUtils.isEmpty(MainApplication.memberCode)) {
            edtMembershipCode.setText(MainApplication.memberCode);
        }
        view.findViewById(R.id.btnBack).setOnClickListener(v -> getActivity().onBackPressed());
        // Skip clears every value that an earlier valid code or identification lookup may have
        // left on the activity. That way, going back and skipping after applying a code does not
        // carry over the old business's flags or user details.
        view.findViewById(R.id.btnSkip).setOnClickListener(v -> {
            getSignupActivity().getUser_2().setMembership_code("");
            getSignupActivity().setDontHaveCode(true);
            getSignupActivity().setSinglife(false);
            getSignupActivity().setUserDetailMyMHC(null);
            getSignupActivity().showWelcomeIncome();
        });
        view.findViewById(R.id.btnApply).setOnClickListener(v -> {
            // Trimmed, so a code made only of spaces counts as empty and is refused before any
            // request is made.
            String code = edtMembershipCode.getText().toString().trim();
            if (TextUtils.isEmpty(code)) {
                showDialogNotification(getString(R.string.membership_code_empty));
                return;
            }
            callApiCheckValidMembershipCode(code);
        });
    }

    @Override
    public void retrieveData() {

    }

    /**
     * Throws ClassCastException when the host is another activity. Once the fragment is detached,
     * getActivity gives null, which is why the callbacks check it first.
     */
    private SignupActivity getSignupActivity() {
        return (SignupActivity) getActivity();
    }

    /**
     * An empty token is sent as no token at all: the user has no account yet.
     */
    private String getTokenOrNull() {
        String token = Utils.getToken();
        return TextUtils.isEmpty(token) ? null : token;
    }

    private void callApiCheckValidMembershipCode(String code) {
        // Both callbacks hide the loading indicator, but only while the fragment is still
        // attached.
        getBaseActivity().showLoading();
        // BaseRequest carries the operation name, the variables object and the query text. The
        // query asks for every field the reply handler reads, including passwordConfig,
        // company_uuid and the identification flag.
        BaseRequest<CheckValidMembershipCodeRequest> request = new BaseRequest<>("checkValidMemberShipCode", new CheckValidMembershipCodeRequest(code),
                "query checkValidMemberShipCode($membership_code: String) {\n  checkValidMemberShipCode(membership_code: $membership_code) {\n    valid\n    is_singlife\n    biz_type\n    registration_with_identification\n    company_uuid\n    passwordConfig {\n      password_regex\n      password_error_message\n    }\n    error {\n      code\n      msg\n    }\n  }\n}");
        APIController.builderV1().checkValidMembershipCode(getTokenOrNull(), request).enqueue(new Callback<BaseResponse<CheckValidMembershipCodeResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<CheckValidMembershipCodeResponse>> call, Response<BaseResponse<CheckValidMembershipCodeResponse>> response) {
                // The reply can arrive after the user has left. getString and the activity calls
                // below need an attached fragment, so the reply is dropped instead.
                if (getActivity() == null) return;
                getBaseActivity().hideLoading();
                // If any layer of the envelope is missing, for example a body whose data is null,
                // the common error is shown instead of dereferencing further.
                if (response.body() == null || response.body().getData() == null
                        || response.body().getData().getCheckValidMembershipCodeDataResponse() == null) {
                    showDialogNotification(getString(R.string.error_common));
                    return;
                }
                CheckValidMembershipCodeResponse.CheckValidMembershipCodeDataResponse data = response.body().getData().getCheckValidMembershipCodeDataResponse();
                // A server error takes precedence over the valid flag: its message is shown as
                // sent and nothing is stored.
                if (data.getErrorResponse() != null) {
                    showDialogNotification(data.getErrorResponse().getMsg());
                    return;
                }
                if (!data.isValid()) {
                    showDialogNotification(getString(R.string.membership_code_invalid));
                    return;
                }
                // The code names the business whose terms TermFragment shows.
                MainApplication.memberCode = code;
                getSignupActivity().getUser_2().setMembership_code(code);
                getSignupActivity().setDontHaveCode(false);
                // Set on every valid code, so applying a second, different code overwrites the
                // flag left by the first.
                getSignupActivity().setSinglife(data.isSinglife());
                // When the reply has no passwordConfig, the activity keeps whatever rule it
                // already had.
                if (data.getPasswordConfig() != null) {
                    getSignupActivity().setPasswordConfig(data.getPasswordConfig());
                }
                // Boolean.TRUE.equals treats a missing flag as false. A null from the server
                // therefore goes straight to the welcome step instead of throwing on unboxing.
                if (Boolean.TRUE.equals(data.getRegistration_with_identification())) {
                    showRegistrationWithIdentification(data.getCompany_uuid());
                } else {
                    getSignupActivity().showWelcomeIncome();
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<CheckValidMembershipCodeResponse>> call, Throwable t) {
                if (getActivity() == null) return;
                getBaseActivity().hideLoading();
                showDialogNotification(getString(R.string.error_common));
            }
        });
    }

    private void showRegistrationWithIdentification(String companyUUID) {
        // The dialog stays open while the lookup runs and after any failure, so the user can
        // correct the identification and submit again. Each submit starts a new request with the
        // same companyUUID.
        RegistrationWithIdentificationDialog dialog = new RegistrationWithIdentificationDialog(getActivity());
        dialog.setOnSubmitListener(nric -> callApiGetUserDetailFromMyMHCByNric(companyUUID, nric, dialog));
        dialog.show();
    }

    /**
     * Handles the reply in the same order as the code check: missing envelope, then server error,
     * then missing user_detail. Only a found user dismisses the dialog.
     */
    private void callApiGetUserDetailFromMyMHCByNric(String companyUUID, String nric, RegistrationWithIdentificationDialog dialog) {
        getBaseActivity().showLoading();
        BaseRequest<GetUserDetailFromMyMHCByNricRequest> request = new BaseRequest<>("getUserDetailFromMyMHCByNric", new GetUserDetailFromMyMHCByNricRequest(companyUUID, nric),
                "query getUserDetailFromMyMHCByNric($companyUUID: String, $identification: String) {\n  getUserDetailFromMyMHCByNric(companyUUID: $companyUUID, identification: $identification) {\n    user_detail {\n      record_id\n      user_uuid\n      name\n      nric\n      birthday\n      email\n      country_code\n      mobile\n    }\n    error {\n      code\n      msg\n    }\n  }\n}");
        APIController.builderV1().getUserDetailFromMyMHCByNric(getTokenOrNull(), request).enqueue(new Callback<BaseResponse<GetUserDetailFromMyMHCByNricResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<GetUserDetailFromMyMHCByNricResponse>> call, Response<BaseResponse<GetUserDetailFromMyMHCByNricResponse>> response) {
                if (getActivity() == null) return;
                getBaseActivity().hideLoading();
                if (response.body() == null || response.body().getData() == null
                        || response.body().getData().getUserDetailFromMyMHCByNricDataResponse() == null) {
                    showDialogNotification(getString(R.string.error_common));
                    return;
                }
                GetUserDetailFromMyMHCByNricResponse.GetUserDetailFromMyMHCByNricDataResponse data = response.body().getData().getUserDetailFromMyMHCByNricDataResponse();
                if (data.getErrorResponse() != null) {
                    showDialogNotification(data.getErrorResponse().getMsg());
                } else if (data.getUserDetailMyMHC() == null) {
                    showDialogNotification(getString(R.string.error_common));
                } else {
                    dialog.dismiss();
                    // Stored before moving on, so it is already in place when the welcome step
                    // starts; skip resets it to null.
                    getSignupActivity().setUserDetailMyMHC(data.getUserDetailMyMHC());
                    getSignupActivity().showWelcomeIncome();
                }
            }

            // A transport failure leaves the dialog open for a retry, just as a server error does.
            @Override
            public void onFailure(Call<BaseResponse<GetUserDetailFromMyMHCByNricResponse>> call, Throwable t) {
                if (getActivity() == null) return;
                getBaseActivity().hideLoading();
                showDialogNotification(getString(R.string.error_common));
            }
        });
    }
}
