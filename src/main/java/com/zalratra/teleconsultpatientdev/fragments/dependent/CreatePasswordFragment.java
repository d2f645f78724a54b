/*
 * Lets an invited dependent set a password and then creates their account from the invitation. A
 * TextWatcher on both fields keeps the confirm button disabled until the trimmed entries are
 * non-empty and equal. On click, the password is checked against the PasswordConfig regex, and
 * then a Firebase messaging token is fetched. The invitation, now carrying that password and
 * token, is sent as a GraphQL mutation. When that succeeds, the returned token is saved, account
 * details are loaded through the hosting VerifyDependentActivity, and the confirm listener fires.
 */
package com.zalratra.teleconsultpatientdev.fragments.dependent;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.firebase.messaging.FirebaseMessaging;
import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.activities.dependent.VerifyDependentActivity;
import com.zalratra.teleconsultpatientdev.bases.BaseFragment;
import com.zalratra.teleconsultpatientdev.models.Account;
import com.zalratra.teleconsultpatientdev.models.PasswordConfig;
import com.zalratra.teleconsultpatientdev.models.dependent.CreateDependentNewByLinkRequest;
import com.zalratra.teleconsultpatientdev.models.dependent.CreateDependentNewByLinkResponse;
import com.zalratra.teleconsultpatientdev.models.dependent.Invitation;
import com.zalratra.teleconsultpatientdev.networks.APIController;
import com.zalratra.teleconsultpatientdev.networks.BaseRequest;
import com.zalratra.teleconsultpatientdev.networks.BaseResponse;
import com.zalratra.teleconsultpatientdev.utils.PasswordValidator;
import com.zalratra.teleconsultpatientdev.utils.Utils;
import com.zalratra.teleconsultpatientdev.utils.listener.OnConfirmListener;
import com.zalratra.teleconsultpatientdev.utils.listener.OnReturnObjectListener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CreatePasswordFragment extends BaseFragment {
    @Override
    public void retrieveData() {

    }

    @Override
    public void setListener() {
        // The button starts disabled because both fields are empty until the user types.
        btnConfirm.setEnabled(false);
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // This comparison trims whitespace, but onViewClicked compares the untrimmed text.
                // With "abc " and "abc" the button enables, yet the click then reports a mismatch.
                String pass = edtNewPassword.getText().toString().trim();
                String confirmPass = edtConfirmNewPassword.getText().toString().trim();

                if (TextUtils.isEmpty(pass) || TextUtils.isEmpty(confirmPass) || !confirmPass.equals(pass)) {
                    btnConfirm.setEnabled(false);
                } else {
                    btnConfirm.setEnabled(true);
                }


            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        // One watcher instance serves both fields, so editing either one checks the pair again.
        edtNewPassword.addTextChangedListener(textWatcher);
        edtConfirmNewPassword.addTextChangedListener(textWatcher);
        // A config without an error message gets the default message and a fallback regex. That
        // regex needs one uppercase letter, one character matched by the bracket class, and a
        // total length of 8 to 200.
        if (TextUtils.isEmpty(passwordConfig.getPassword_error_message())) {
            passwordConfig.setPassword_error_message(getString(R.string.default_password_error_message));
            passwordConfig.setPassword_regex("((?=.*[!@#$%^&*-/_])(?=.*[A-Z]).{8,200})");
        }
        // The instruction text is set from whatever config is held when setListener runs.
        password_instruction.setText(passwordConfig.getPassword_error_message());

    }

    @Override
    public int getViewResource() {
        return R.layout.fragment_create_password;
    }

    @BindView(R.id.edtNewPassword)
    EditText edtNewPassword;
    @BindView(R.id.edtConfirmNewPassword)
    EditText edtConfirmNewPassword;
    @BindView(R.id.btnConfirm)
    TextView btnConfirm;
    @BindView(R.id.btnShowHidePassword)
    ImageView btnShowHidePassword;
    @BindView(R.id.btnShowHideRePassword)
    ImageView btnShowHideRePassword;
    private boolean isShowPassword = false;
    private boolean isShowRePassword = false;
    @BindView(R.id.password_instruction)
    CustomTextviewFonts password_instruction;
    private PasswordConfig passwordConfig = new PasswordConfig();
    private Invitation mInvitation;
    private OnConfirmListener mListener;

    /**
     * A config set here replaces the default object. Its regex and message are read again on every
     * confirm click.
     */
    public void setPasswordConfig(PasswordConfig passwordConfig) {
        this.passwordConfig = passwordConfig;
    }

    public CreatePasswordFragment(Invitation invitation, OnConfirmListener listener) {
        mInvitation = invitation;
        mListener = listener;
    }

    /**
     * Checks run in this order: empty, then regex, then match. An invalid password is therefore
     * reported before a mismatch.
     */
    @OnClick(R.id.btnConfirm)
    public void onViewClicked() {

        String password = edtNewPassword.getText().toString();
        if (TextUtils.isEmpty(password)) {
            return;
        }
        // The regex comes from passwordConfig, which setListener fills with a fallback when the
        // message is empty.
        PasswordValidator passwordValidator = new PasswordValidator(password, passwordConfig.getPassword_regex());
        if (!passwordValidator.isValid()) {
            showDialogNotification(passwordConfig.getPassword_error_message());
            return;
        }

        String confirmPassword = edtConfirmNewPassword.getText().toString();

        if (password.equals(confirmPassword)) {
            createPassword(password);
        } else {
            showDialogNotification(getString(R.string.error_password_not_match));
        }
    }

    /**
     * Sets the password and clears relationship and main on the shared invitation object before it
     * is sent. Loading stays visible until the token fetch fails or the API call returns.
     */
    private void createPassword(String password) {
        getBaseActivity().showLoading();
        mInvitation.setPassword(password);
        mInvitation.setRelationship(null);
        mInvitation.setMain(null);

        // The Firebase token must arrive before the request is built. If the token fetch fails,
        // loading is hidden and no API call is made.
        FirebaseMessaging.getInstance().getToken()
                .addOnFailureListener((e) -> {
                    getBaseActivity().hideLoading();
                    showDialogNotification(getString(R.string.error_common));
                }).addOnSuccessListener((firebaseToken) -> {
            mInvitation.setFirebaseToken(firebaseToken);

            CreateDependentNewByLinkRequest createDependentRequest = new CreateDependentNewByLinkRequest(mInvitation);
            BaseRequest<CreateDependentNewByLinkRequest> request = new BaseRequest<>("createDependentNewCountryCodeByLink",
                    createDependentRequest,
                    "mutation createDependentNewCountryCodeByLink($input: DependentInfoNewCountryCodeByLink){\n" +
                            "   createDependentNewCountryCodeByLink(input: $input){\n" +
                            "      token\n" +
                            "      tokenState\n" +
                            "      error{\n" +
                            "         code\n" +
                            "         msg\n" +
                            "      }\n" +
                            "   }\n" +
                            "}");
            APIController.builderV1().createDependentNewByLink(request).enqueue(new Callback<BaseResponse<CreateDependentNewByLinkResponse>>() {
                @Override
                public void onResponse(Call<BaseResponse<CreateDependentNewByLinkResponse>> call, Response<BaseResponse<CreateDependentNewByLinkResponse>> response) {
                    getBaseActivity().hideLoading();

                    // A missing body, data or dataResponse shows the generic error and stops.
                    if (response.body() == null || response.body().getData() == null || response.body().getData().getDataResponse() == null) {
                        showDialogNotification(getString(R.string.error_common));
                        return;
                    }

                    // An error object from the server takes precedence, and its msg is shown as
                    // is, even when a token is present.
                    if (response.body().getData().getDataResponse().getErrorResponse() != null) {
                        showDialogNotification(response.body().getData().getDataResponse().getErrorResponse().getMsg());
                    } else {
                        // The token is stored before callGetAccountDetail runs. The cast assumes
                        // the host activity is a VerifyDependentActivity.
                        Utils.setToken(response.body().getData().getDataResponse().getToken());
                        ((VerifyDependentActivity) getActivity()).callGetAccountDetail(new OnReturnObjectListener<Account>() {
                            @Override
                            public void onReturn(Account object) {
                                // The same account id is written under both the current-dependent
                                // and main-account keys.
                                Utils.shared().setSharedPreference("CURRENT_DEPENDENT_ID_KEY", object.getId());
                                Utils.shared().setSharedPreference("MAIN_ACCOUNT_ID_KEY", object.getId());
                                if (mListener != null) {
                                    mListener.onConfirm();
                                }

                            }
                        });
                    }
                }

                @Override
                public void onFailure(Call<BaseResponse<CreateDependentNewByLinkResponse>> call, Throwable t) {
                    getBaseActivity().hideLoading();
                    showDialogNotification(getString(R.string.error_common));
                }
            });
        });
    }

    @OnClick({R.id.btnShowHidePassword, R.id.btnShowHideRePassword})
    public void onViewClicked(View view) {
        // Each button flips its own flag, so the two fields show and hide their text
        // independently.
        switch (view.getId()) {
            case R.id.btnShowHidePassword:
                if (!isShowPassword) {
                    edtNewPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    // Moves the cursor to the end of the text after the transformation method
                    // changes.
                    edtNewPassword.setSelection(edtNewPassword.length());
                    btnShowHidePassword.setImageDrawable(getResources().getDrawable(R.drawable.ic_eye_black));
                    isShowPassword = true;
                } else {
                    // Switches back to masked text with the white eye icon and clears the flag.
                    edtNewPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    edtNewPassword.setSelection(edtNewPassword.length());
                    btnShowHidePassword.setImageDrawable(getResources().getDrawable(R.drawable.ic_eye_white));
                    isShowPassword = false;
                }
                break;
            case R.id.btnShowHideRePassword:
                if (!isShowRePassword) {
                    edtConfirmNewPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    edtConfirmNewPassword.setSelection(edtConfirmNewPassword.length());
                    btnShowHideRePassword.setImageDrawable(getResources().getDrawable(R.drawable.ic_eye_black));
                    isShowRePassword = true;
                } else {
                    edtConfirmNewPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    edtConfirmNewPassword.setSelection(edtConfirmNewPassword.length());
                    btnShowHideRePassword.setImageDrawable(getResources().getDrawable(R.drawable.ic_eye_white));
                    isShowRePassword = false;
                }
                break;
        }
    }
}
