/*
 * Lets a user start a password reset by SMS: they type a user id and a phone number, pick a
 * country calling code through the host activity, and tap request. The request button stays
 * disabled until both text fields hold non-blank text. On tap, the fragment stores the full number
 * in the host activity and sends a forgetPass1New GraphQL mutation. A returned token hands control
 * back to the host for the verification-code step, while a missing token or a failed call shows a
 * dialog. The activity is cast to ResetPassSMSActivity in several places, so the fragment must be
 * hosted there.
 */
package com.zalratra.teleconsultpatientdev.fragments.signup;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalratra.customviews.CustomEditTextFonts;
import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.activities.ResetPassSMSActivity;
import com.zalratra.teleconsultpatientdev.bases.BaseFragment;
import com.zalratra.teleconsultpatientdev.models.ItemCountryCode;
import com.zalratra.teleconsultpatientdev.models.forgetpassword.ForgetTokenPhoneCodeRequest;
import com.zalratra.teleconsultpatientdev.models.forgetpassword.ForgetTokenPhoneCodeResponse;
import com.zalratra.teleconsultpatientdev.networks.APIController;
import com.zalratra.teleconsultpatientdev.networks.BaseRequest;
import com.zalratra.teleconsultpatientdev.networks.BaseResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EnterMobileResetFragment extends BaseFragment {

    @BindView(R.id.btnSelectAreaCode)
    CustomTextviewFonts btnSelectAreaCode;
    @BindView(R.id.edtPhoneNumber)
    CustomEditTextFonts edtPhoneNumber;
    @BindView(R.id.btnRequest)
    CustomTextviewFonts btnRequest;
    @BindView(R.id.edtUserId)
    CustomEditTextFonts edtUserId;

    /**
     * Calling code without a plus sign. It is prefixed directly to the typed number, and onResume
     * replaces it when the host reports a selected country.
     */
    private String countryCode = "65";



    @Override
    public int getViewResource() {
        return R.layout.fragment_enter_mobile1;
    }

    @Override
    public void setListener() {
        // Starts disabled because both fields begin empty; the watchers below enable it.
        btnRequest.setEnabled(false);
        // Both watchers apply the same rule to both fields, so an edit to either re-checks the
        // pair. For example, clearing the user id while a phone number is present disables the
        // button again.
        edtPhoneNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // trim makes whitespace-only input count as empty, so a phone field holding two
                // spaces keeps the button disabled.
                if(!edtUserId.getText().toString().trim().isEmpty() && !edtPhoneNumber.getText().toString().trim().isEmpty()){
                    btnRequest.setEnabled(true);
                }else{
                    btnRequest.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        edtUserId.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if(!edtUserId.getText().toString().trim().isEmpty() && !edtPhoneNumber.getText().toString().trim().isEmpty()){
                    btnRequest.setEnabled(true);
                }else{
                    btnRequest.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @Override
    public void retrieveData() {

    }

    @Override
    public void onResume() {
        // Runs on every resume, so the label and countryCode pick up a choice made in the
        // country-code screen when the user returns.
        super.onResume();
        ItemCountryCode itemCountryCodeSelected = ((ResetPassSMSActivity) getActivity()).getItemCountryCodeSelected();
        // With no selection, the label is set to +65 and countryCode is left unchanged.
        if (itemCountryCodeSelected == null) {
            btnSelectAreaCode.setText("+65");
        } else {
            // The label adds the plus, so a calling code of 44 is stored as 44 and shown as +44.
            this.countryCode = itemCountryCodeSelected.getCallingCode();
            btnSelectAreaCode.setText("+" + this.countryCode);
        }
    }

    /**
     * Sends the reset request for the given user name and full phone number, then routes the
     * reply. The loading indicator is shown before the call and hidden in the callbacks.
     */
    private void resendOTP(String userName, String phone) {

        if (getBaseActivity() != null) {
            getBaseActivity().showLoading();
        }
        // The literal mobile is passed as the third request argument. The query string asks
        // forgetPass1New for status, token and __typename.
        ForgetTokenPhoneCodeRequest forgetTokenPhoneCodeRequest = new ForgetTokenPhoneCodeRequest(userName, phone, "mobile");
        BaseRequest<ForgetTokenPhoneCodeRequest> baseRequest = new BaseRequest<>("forgetPass1New", forgetTokenPhoneCodeRequest, "mutation forgetPass1New($input: inputForgetPass1New) {\n" +
                "  forgetPass1New(input: $input) {\n" +
                "    status\n" +
                "    token\n" +
                "    __typename\n" +
                "  }\n" +
                "}\n");
        // enqueue runs the call asynchronously, so the callbacks may arrive after the fragment has
        // left the screen.
        APIController.builderV1().getTokenVerifyCode(baseRequest).enqueue(new Callback<BaseResponse<ForgetTokenPhoneCodeResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<ForgetTokenPhoneCodeResponse>> call, Response<BaseResponse<ForgetTokenPhoneCodeResponse>> response) {
                // Returning when the fragment is detached avoids getString and dialog calls, which
                // need an attached fragment.
                if (!isAdded()) return;
                if (getBaseActivity() != null) {
                    getBaseActivity().hideLoading();
                }
                // A missing body, data or result object counts as a generic error, so the token
                // read below never dereferences null.
                if (response.body() == null || response.body().getData() == null || response.body().getData().getResetForget() == null) {
                    showDialogNotification(getString(R.string.error_common));
                    return;
                }

                String token = response.body().getData().getResetForget().getToken();

                // With no token, the status field from the reply is shown as the message instead.
                if (TextUtils.isEmpty(token)) {
                    showDialogNotification(response.body().getData().getResetForget().getStatus());

                } else {
                    // A token moves the flow on: the host receives it along with the phone number
                    // and user name that were sent.
                    if (getActivity() != null) {
                        ((ResetPassSMSActivity)getActivity()).showVerifyCode(token, phone, userName);

                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<ForgetTokenPhoneCodeResponse>> call, Throwable t) {
                if (getBaseActivity() != null) {
                    getBaseActivity().hideLoading();
                }
                // Transport failures show a fixed retry message.
                showDialogNotification("Can’t process your request now. Please try again!");
            }
        });
    }
    @OnClick({R.id.btnBack, R.id.btnSelectAreaCode, R.id.btnRequest})
    public void onViewClicked(View viewClicked) {
        // All three bound ids are routed here by the binding class. Only the request case does
        // more than delegate to the activity.
        switch (viewClicked.getId()) {
            case R.id.btnBack:
                getActivity().onBackPressed();

                break;
            case R.id.btnSelectAreaCode:
                ((ResetPassSMSActivity) getActivity()).showSelectCountryCodeFragment();
                break;
            case R.id.btnRequest:
                String mobilePhone = edtPhoneNumber.getText().toString();
                String userName = edtUserId.getText().toString();
                // Only the phone is checked here, and without trimming. The button's enabled state
                // already required both fields to be non-blank.
                if (mobilePhone.isEmpty() ) {
                    showDialogNotification("Please enter phone number");
                    return;
                }
                ((ResetPassSMSActivity) getActivity()).setPhoneNumber(countryCode + mobilePhone);
                resendOTP(userName, countryCode + mobilePhone);
                break;
        }
    }
}
