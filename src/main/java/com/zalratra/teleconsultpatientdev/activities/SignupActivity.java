/*
 * Runs patient registration inside one activity by swapping screens into the frContainer layout
 * slot as the user moves from the first signup screen through OTP checks, terms and extra details.
 * The shared `user` request object collects the user's input across these screens. The activity
 * also keeps the flow type, password rules, MyMHC prefill data and the Singlife flag. After the
 * OTP passes, the terms screen is shown, and createAccountNew then posts the collected user to a
 * GraphQL mutation and stores the returned token. getAccount uses that token to load and save the
 * account, then opens the welcome, home or onboarding activity. When the launch intent carries any
 * extras, registration is skipped and only the new-terms notice is shown.
 */
package com.zalratra.teleconsultpatientdev.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.MainApplication;
import com.zalratra.teleconsultpatientdev.bases.BaseActivity;
import com.zalratra.teleconsultpatientdev.dialogs.checkotp.CheckOtpVisitDialog;
import com.zalratra.teleconsultpatientdev.dialogs.legal.NewTermDialog;
import com.zalratra.teleconsultpatientdev.fragments.dependent.AddInformationWelcomeFragment;
import com.zalratra.teleconsultpatientdev.fragments.informationdetails.SelectCountryCodeFragment;
import com.zalratra.teleconsultpatientdev.fragments.membershipcode.MembershipCodeFragment;
import com.zalratra.teleconsultpatientdev.fragments.signup.AdditionalDetailFragment;
import com.zalratra.teleconsultpatientdev.fragments.signup.IncomeAdditionalDetailFragment;
import com.zalratra.teleconsultpatientdev.fragments.signup.IncomeTcAndPrivacyFragment;
import com.zalratra.teleconsultpatientdev.fragments.signup.IncomeTermChangeOnlyFragment;
import com.zalratra.teleconsultpatientdev.fragments.signup.PrivacyFragment;
import com.zalratra.teleconsultpatientdev.fragments.signup.SignupDearStrangerFragment;
import com.zalratra.teleconsultpatientdev.fragments.signup.TermsConditionFragment;
import com.zalratra.teleconsultpatientdev.models.Account;
import com.zalratra.teleconsultpatientdev.models.BizType;
import com.zalratra.teleconsultpatientdev.models.PasswordConfig;
import com.zalratra.teleconsultpatientdev.models.account.AccountRequest;
import com.zalratra.teleconsultpatientdev.models.account.AccountResponse;
import com.zalratra.teleconsultpatientdev.models.createuser.CreateUserDataRequest;
import com.zalratra.teleconsultpatientdev.models.createuser.CreateUserNewRequest;
import com.zalratra.teleconsultpatientdev.models.createuser.CreateUserNewResponse;
import com.zalratra.teleconsultpatientdev.models.mymhc.GetUserDetailFromMyMHCByNricResponse;
import com.zalratra.teleconsultpatientdev.models.otp.ResendOTPRegistrationRequest;
import com.zalratra.teleconsultpatientdev.models.otp.ResendOTPRegistrationResponse;
import com.zalratra.teleconsultpatientdev.models.otp.VerifyOtpRegistrationRequest;
import com.zalratra.teleconsultpatientdev.models.otp.VerifyOtpRegistrationResponse;
import com.zalratra.teleconsultpatientdev.models.singlife.VerifyOtpSinglifeRequest;
import com.zalratra.teleconsultpatientdev.models.singlife.VerifyOtpSinglifeResponse;
import com.zalratra.teleconsultpatientdev.networks.APIController;
import com.zalratra.teleconsultpatientdev.networks.BaseRequest;
import com.zalratra.teleconsultpatientdev.networks.BaseResponse;
import com.zalratra.teleconsultpatientdev.utils.Analytics;
import com.zalratra.teleconsultpatientdev.utils.AnalyticsEngine;
import com.zalratra.teleconsultpatientdev.utils.ParamsEvent;
import com.zalratra.teleconsultpatientdev.utils.Utils;
import com.zalratra.teleconsultpatientdev.utils.listener.OnConfirmListener;

import java.util.Calendar;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SignupActivity extends BaseActivity {
    public static String token;
    /**
     * Re-entry guard for getAccount, so only one account request runs at a time; it is set before
     * the call is queued and cleared in both callbacks.
     */
    boolean isRequestGetAccount = false;
    /**
     * Picks the Singlife OTP dialog variant and decides whether the finish-registration analytics
     * event is logged once the account loads.
     */
    boolean isSinglife = false;
    /**
     * The OTP dialog currently on screen. Each showOtp or checkSingLifeOtpVisit call replaces it,
     * and the verify callbacks dismiss it through this field.
     */
    private CheckOtpVisitDialog checkOtpVisitDialog;
    /**
     * Registration data shared by every step and returned by reference from getUser_2. It is
     * created in foundView only when the activity starts without extras.
     */
    private CreateUserDataRequest user;
    /**
     * Optional prefill for the additional details screen; it is passed on only when non-null and
     * is cleared by initialiseUser.
     */
    private GetUserDetailFromMyMHCByNricResponse.UserDetailMyMHC userDetailMyMHC;
    boolean isShowOtp;

    /**
     * Defaults to INCOME, so the income variant of the additional details screen is used unless
     * setFlowType switches to NORMAL.
     */
    private FlowType mFlowType = FlowType.INCOME;

    public enum FlowType {
        NORMAL,
        INCOME
    }

    /**
     * Plain launch with no extras, so foundView starts a fresh registration.
     */
    public static Intent getStartIntent(Context context) {
        return new Intent(context, SignupActivity.class);
    }

    /**
     * foundView only checks that extras exist, so this "term" entry sends the activity down the
     * new-terms path; its value is not read here.
     */
    public static Intent getStartIntentNewTerm(Context context) {
        Intent newIntent = new Intent(context, SignupActivity.class);
        newIntent.putExtra("term", "true");
        return newIntent;
    }

    @Override
    public int getViewResource() {
        return R.layout.activity_signup1;
    }

    @Override
    protected int getWindowSoftInputMode() {
        return WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN;
    }

    /**
     * Chooses the path once the layout is found: without extras it starts registration, with
     * extras it shows only the new-terms notice. The null check keeps data already collected if
     * this runs again while user is still set.
     */
    @Override
    public void foundView(View view) {
        if (getIntent().getExtras() == null) {
            if (user == null) {
                initialiseUser();
            }
            showDearStranger();
        } else {
            showNewTermDialog();
        }

    }

    public void setFlowType(FlowType flowType) {
        this.mFlowType = flowType;
    }

    @Override
    public void setListener() {

    }

    @Override
    public void notFoundView() {

    }

    //singlife
    public boolean isSinglife() {
        return isSinglife;
    }

    public void setSinglife(boolean singlife) {
        isSinglife = singlife;
    }

    /**
     * The first screen replaces the container without a back stack entry, so pressing back on it
     * finishes the activity. commitAllowingStateLoss lets the replace go through even after state
     * has been saved.
     */
    public void showDearStranger() {
        Fragment fragment = new SignupDearStrangerFragment();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.frContainer, fragment);
        transaction.commitAllowingStateLoss();
    }

    /**
     * The country code picker goes into the second container frContainer2 and is added to the back
     * stack, so back pops the picker instead of leaving the signup step under it.
     */
    public void showSelectCountryCode() {
        Fragment fragment = new SelectCountryCodeFragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.frContainer2, fragment).addToBackStack(null).commit();
    }

    /**
     * The server has new terms for this account: the notice leads to the terms screen, whose
     * agreement takes the user home.
     */
    public void showNewTermDialog() {
        NewTermDialog newTermDialog = new NewTermDialog(this);
        // Not cancelable, so the notice can only be left through the proceed button.
        newTermDialog.setCancelable(false);
        newTermDialog.btnProceed.setOnClickListener(v -> {
            newTermDialog.dismiss();
            // The terms-change screen replaces the container without a back stack entry, which
            // makes it the root: back from it finishes the activity.
            getSupportFragmentManager().beginTransaction().replace(R.id.frContainer, new IncomeTermChangeOnlyFragment()).commitAllowingStateLoss();
        });
        newTermDialog.show();
    }

    /**
     * Added to the back stack, so back returns to the screen that opened it.
     */
    public void showMembershipCode() {
        Fragment fragment = new MembershipCodeFragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.frContainer, fragment).addToBackStack(null).commit();
    }

    /**
     * Password rules given to the additional details screen. The default empty config is either
     * replaced through setPasswordConfig or filled from shared preferences when dontHaveCode is
     * true.
     */
    private PasswordConfig passwordConfig = new PasswordConfig();

    public void setPasswordConfig(PasswordConfig passwordConfig) {
        this.passwordConfig = passwordConfig;
    }

    /**
     * When true, showAdditionalDetailFragment overwrites the password regex and error message with
     * the values stored in shared preferences.
     */
    private Boolean dontHaveCode = true;

    public void setDontHaveCode(Boolean dontHaveCode) {
        this.dontHaveCode = dontHaveCode;
    }

    public void setUserDetailMyMHC(GetUserDetailFromMyMHCByNricResponse.UserDetailMyMHC userDetailMyMHC) {
        this.userDetailMyMHC = userDetailMyMHC;
    }

    public void showAdditionalDetailFragment() {
        // Returns without navigating once the fragment manager has saved its state, so a call made
        // while the activity is stopped is dropped rather than queued.
        if (getSupportFragmentManager().isStateSaved()) return;
        AdditionalDetailFragment fragment;
        // The income variant is assigned to an AdditionalDetailFragment variable, so both screens
        // take the same prefill and password setters below.
        if (mFlowType == FlowType.INCOME) {
            fragment = new IncomeAdditionalDetailFragment();
        } else {
            fragment = new AdditionalDetailFragment();
        }
        if (dontHaveCode) {
            // Reads "password_regex" and "password_error_message" from shared preferences and
            // defaults each to an empty string when it is absent. These values replace whatever
            // setPasswordConfig supplied.
            passwordConfig.setPassword_regex((String) Utils.shared().getSharedPreference("password_regex", ""));
            passwordConfig.setPassword_error_message((String) Utils.shared().getSharedPreference("password_error_message", ""));
        }
        if (userDetailMyMHC != null) {
            fragment.setUserDetailMyMHC(userDetailMyMHC);
        }
        fragment.setPasswordConfig(passwordConfig);

        // Added to the back stack so back returns to the terms or code screen before it.
        getSupportFragmentManager().beginTransaction().replace(R.id.frContainer, fragment).addToBackStack(null).commitAllowingStateLoss();
    }

    // check otp email or phone
    public void showOtp(String otpType) {
        // Compared case-insensitively, so "EMAIL" and "email" both choose the email dialog, and
        // any other value is treated as phone. otpType must be non-null.
        if (otpType.toLowerCase().equals("email")) {
            checkOtpVisitDialog = new CheckOtpVisitDialog(this, getUser_2().getEmail());
        } else {  //"phone"
            checkOtpVisitDialog = new CheckOtpVisitDialog(this, getUser_2().getCountry_code(), getUser_2().getPhoneNumber());
        }
        // Turns on the dialog's countdown, which callApiResendOtpRegistration restarts after each
        // successful resend.
        checkOtpVisitDialog.setIsTimerNeeded(true);
        checkOtpVisitDialog.setOnClickListener(new CheckOtpVisitDialog.OnClickListener() {
            @Override
            public void onClickApply(String otp) {
                // The entered code is sent as an int, so it must parse as a decimal number; a
                // non-numeric string throws NumberFormatException here.
                callApiVerifyOtpRegistration(otpType, getUser_2().getEmail(), getUser_2().getCountry_code(), getUser_2().getPhoneNumber(), Integer.parseInt(otp));
            }

            @Override
            public void onClickRequest() {
                // Resends using the membership code and contact details currently in user. The
                // dialog is passed along so a successful resend can restart its countdown.
                callApiResendOtpRegistration(getUser_2().getMembership_code(), otpType, getUser_2().getEmail(), getUser_2().getCountry_code(), getUser_2().getPhoneNumber(), checkOtpVisitDialog);
            }

            @Override
            public void onBack() {
                checkOtpVisitDialog.dismiss();
            }
        });
        checkOtpVisitDialog.show();
    }

    /**
     * Overload for the Singlife path; the two-string signature selects it instead of the
     * email/phone variant.
     */
    public void showOtp(String countryCode, String mobile) {
        checkSingLifeOtpVisit(countryCode, mobile);
    }

    public void checkSingLifeOtpVisit(String countryCode, String mobile) {
        // Passes isSinglife to the dialog. No countdown is enabled, and the request-again callback
        // below is empty, so asking for a new code does nothing here.
        checkOtpVisitDialog = new CheckOtpVisitDialog(this, isSinglife, countryCode, mobile);

        checkOtpVisitDialog.setOnClickListener(new CheckOtpVisitDialog.OnClickListener() {
            @Override
            public void onClickApply(String otp) {
                callApiVerifySingLifeOtp(countryCode, mobile, otp);
            }

            @Override
            public void onClickRequest() {

            }

            @Override
            public void onBack() {
                checkOtpVisitDialog.dismiss();
            }
        });
        checkOtpVisitDialog.show();
    }

    /**
     * Sends the country code, mobile and code to the verifyOtpSinglife mutation along with the
     * token from Utils.getToken(). A true verify flag moves on to the terms screen and closes the
     * dialog. False shows the wrong-code message, and a response missing any level shows the
     * common error.
     */
    public void callApiVerifySingLifeOtp(String countryCode, String mobile, String code) {
        showLoading();
        BaseRequest<VerifyOtpSinglifeRequest> baseRequest = new BaseRequest<>("verifyOtpSinglife", new VerifyOtpSinglifeRequest(countryCode, mobile, code), "mutation verifyOtpSinglife($country_code: String, $mobile: String,$code: String) {\n  verifyOtpSinglife(country_code: $country_code, mobile: $mobile, code: $code) {\n       error {\n      code\n      msg\n    }\nverify\n  }\n}");
        APIController.builderV1().verifyOtpSinglife(Utils.getToken(), baseRequest).enqueue(new Callback<BaseResponse<VerifyOtpSinglifeResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<VerifyOtpSinglifeResponse>> call, Response<BaseResponse<VerifyOtpSinglifeResponse>> response) {
                hideLoading();
                // Every level down to the verify flag is checked first, so the Boolean is non-null
                // before it is unboxed in the next test.
                if (response.body() != null && response.body().getData() != null &&
                        response.body().getData().getVerifyOtpSinglifeDataResponse() != null
                        && response.body().getData().getVerifyOtpSinglifeDataResponse().getVerify() != null) {
                    if (response.body().getData().getVerifyOtpSinglifeDataResponse().getVerify()) {
                        showTerms();
                        isShowOtp = false;
                        // The terms fragment is committed before the dialog is dismissed, so the
                        // new screen is already in place behind the dialog when it closes.
                        checkOtpVisitDialog.dismiss();
                    } else {
                        showDialogNotification(getResources().getString(R.string.error_code_verify));
                    }
                } else
                    showDialogNotification(getString(R.string.error_common));
            }

            @Override
            public void onFailure(Call<BaseResponse<VerifyOtpSinglifeResponse>> call, Throwable t) {
                hideLoading();
                showDialogNotification(getString(R.string.error_common));
            }
        });
    }

    /**
     * Asks the server to send the registration OTP again. An error object in the result shows its
     * message. A result without one restarts the dialog countdown. A response missing the result
     * shows the resend error. A network failure shows a fixed English message.
     */
    private void callApiResendOtpRegistration(String membershipCode, String otpType, String
            email, String countryCode, String mobile, CheckOtpVisitDialog checkOtpVisitDialog) {
        showLoading();
        ResendOTPRegistrationRequest request = new ResendOTPRegistrationRequest(membershipCode, otpType, email, countryCode, mobile);
        BaseRequest<ResendOTPRegistrationRequest> baseRequest = new BaseRequest<>("resendOTPRegistration", request, "mutation resendOTPRegistration ($input: AUTH_REGISTRATION_RESEND_OTP) {   resendOTPRegistration (input: $input) {       success       error {           code           msg       }   }}");
        APIController.builderV1().resendOTPRegistration(baseRequest).enqueue(new Callback<BaseResponse<ResendOTPRegistrationResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<ResendOTPRegistrationResponse>> call, Response<BaseResponse<ResendOTPRegistrationResponse>> response) {
                hideLoading();
                if (response.body() != null && response.body().getData() != null &&
                        response.body().getData().getResendOTPRegistration() != null) {
                    // An error object wins over success: the countdown restarts only when the
                    // result carries no error.
                    if (response.body() != null && response.body().getData() != null && response.body().getData().getResendOTPRegistration() != null
                            && response.body().getData().getResendOTPRegistration().getError() != null) {
                        showDialogNotification(response.body().getData().getResendOTPRegistration().getError().getMsg());
                    } else {
                        // Stopped and then started so the dialog's countdown resets after a new
                        // code has been sent.
                        checkOtpVisitDialog.stopCountDown();
                        checkOtpVisitDialog.startCountDown();
                    }
                } else {
                    showDialogNotification(getString(R.string.error_resend_otp));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<ResendOTPRegistrationResponse>> call, Throwable t) {
                hideLoading();
                showDialogNotification("Can’t process your request now. Please try again!");

            }
        });

    }

    /**
     * Verifies the email or phone OTP through the verifyOtpRegistration mutation. A server error
     * object shows its message. verified true opens the terms screen and closes the dialog, and
     * false asks the user to check the code. A response missing the result shows the verify error.
     */
    private void callApiVerifyOtpRegistration(String otpType, String email, String countryCode, String mobile, int otp) {
        showLoading();
        VerifyOtpRegistrationRequest request = new VerifyOtpRegistrationRequest(otpType, email, countryCode, mobile, otp);
        BaseRequest<VerifyOtpRegistrationRequest> baseRequest = new BaseRequest<>("verifyOtpRegistration", request, "mutation verifyOtpRegistration ($input: AUTH_REGISTRATION_OTP_VERIFY) {   verifyOtpRegistration (input: $input) {       verified       error {           code           msg       }   }}");
        APIController.builderV1().verifyOtpRegistration(baseRequest).enqueue(new Callback<BaseResponse<VerifyOtpRegistrationResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<VerifyOtpRegistrationResponse>> call, Response<BaseResponse<VerifyOtpRegistrationResponse>> response) {
                hideLoading();
                if (response.body() != null && response.body().getData() != null &&
                        response.body().getData().getVerifyOtpRegistration() != null) {
                    if (response.body() != null && response.body().getData() != null && response.body().getData().getVerifyOtpRegistration() != null
                            && response.body().getData().getVerifyOtpRegistration().getError() != null) {
                        showDialogNotification(response.body().getData().getVerifyOtpRegistration().getError().getMsg());
                    } else {
                        if (response.body().getData().getVerifyOtpRegistration().getVerified() == true) {

                            showTerms();
                            checkOtpVisitDialog.dismiss();
                        } else {
                            showDialogNotification(getString(R.string.ensure_correct_otp));
                        }
                    }
                } else {
                    showDialogNotification(getString(R.string.error_verify_otp));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<VerifyOtpRegistrationResponse>> call, Throwable t) {
                hideLoading();
                showDialogNotification("Can’t process your request now. Please try again!");
            }
        });

    }

    public void showTerms() {
        // Terms come after a successful OTP check from either verify call and are added to the
        // back stack.
        Fragment fragment = new TermsConditionFragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.frContainer, fragment).addToBackStack(null).commit();
    }

    public void showPrivacy() {
        Fragment fragment = new PrivacyFragment();
        // The "tc_key" argument "tc_sign_up" tells the privacy screen which document set it
        // belongs to.
        Bundle bundle = new Bundle();
        bundle.putString("tc_key", "tc_sign_up");
        fragment.setArguments(bundle);
        getSupportFragmentManager().beginTransaction().replace(R.id.frContainer, fragment).addToBackStack(null).commit();
    }

    public void showWelcomeIncome() {
        Fragment fragment = new AddInformationWelcomeFragment();
        Bundle bundle = new Bundle();
        // VIEW_TYPE SIGN_UP is passed as a Serializable so the shared welcome screen shows its
        // signup form.
        bundle.putSerializable("VIEW_TYPE", AddInformationWelcomeFragment.ViewType.SIGN_UP);
        fragment.setArguments(bundle);
        getSupportFragmentManager().beginTransaction().replace(R.id.frContainer, fragment).addToBackStack(null).commit();
    }

    public void showIncomeTcAndPrivacy() {
        // Confirming moves to the additional details screen. Cancel is empty, so the user stays on
        // this screen.
        IncomeTcAndPrivacyFragment fragment = new IncomeTcAndPrivacyFragment(new OnConfirmListener() {
            @Override
            public void onConfirm() {
                showAdditionalDetailFragment();
            }

            @Override
            public void onCancel() {

            }
        });
        Bundle bundle = new Bundle();
        bundle.putString("tc_key", "tc_sign_up");
        fragment.setArguments(bundle);

        getSupportFragmentManager().beginTransaction().replace(R.id.frContainer, fragment).addToBackStack(null).commit();

    }

    /**
     * Sends the collected user to the createUserNewCountryCode mutation. A server error shows its
     * message. A returned user stores its token and then loads the account. Any other response or
     * failure shows the common error.
     */
    public void createAccountNew() {
        showLoading();
        CreateUserNewRequest request = new CreateUserNewRequest();
        CreateUserDataRequest createUserDataRequest = getUser_2();
        // This writes into the shared user object itself, because getUser_2 returns the field
        // rather than a copy.
        createUserDataRequest.setDoctor(false);
        request.setCreateUserDataRequest(createUserDataRequest);
        BaseRequest<CreateUserNewRequest> baseRequest = new BaseRequest<>("createUserNewCountryCode", request, "mutation createUserNewCountryCode($user: CREATE_USER_INPUT) {\n  createUserNewCountryCode(user: $user) {\n    user {\n      id\n      type\n      email\n      firstName\n      lastName\n      country\n       gender\n      icNumber\n      phoneNumber\n    country_code\n      created_on\n     nric_pic\n  address_line1\n  address_line2\n  unit_number\n  postal_code\n  token\n}\n    error {\n      code\n      msg\n      __typename\n    }\n    __typename\n  }\n}\n");
        APIController.builderV1().createUserNew(baseRequest).enqueue(new Callback<BaseResponse<CreateUserNewResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<CreateUserNewResponse>> call, Response<BaseResponse<CreateUserNewResponse>> response) {
                hideLoading();
                if (response.body() != null && response.body().getData() != null && response.body().getData().getUserDataResponse() != null) {
                    if (response.body().getData().getUserDataResponse().getError() != null) {
                        showDialogNotification(response.body().getData().getUserDataResponse().getError().getMsg());
                    } else if (response.body().getData().getUserDataResponse().getUser() != null) {

                        // The token must be stored before getAccount runs, because getAccount
                        // reads it back through Utils.getToken() for its request.
                        Utils.setToken(response.body().getData().getUserDataResponse().getUser().getToken());
                        // The membership code is taken from the request sent to the server and is
                        // later passed to the welcome screen as the agent code.
                        getAccount(createUserDataRequest.getMembership_code());
                        // Clears the app-wide member code once the account exists, so a later
                        // registration does not pick it up.
                        if (!TextUtils.isEmpty(MainApplication.memberCode))
                            MainApplication.memberCode = "";
                    } else {
                        showDialogNotification(getString(R.string.error_common));
                    }
                } else {
                    showDialogNotification(getString(R.string.error_common));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<CreateUserNewResponse>> call, Throwable t) {
                hideLoading();
                showDialogNotification(getString(R.string.error_common));
            }
        });
    }

    /**
     * Loads the full account with the stored token and routes the user. A missing account or a
     * network failure leads to onboarding. Otherwise the account is saved, income accounts go to
     * the welcome screen with the member code, and every other type goes home. Each outcome
     * finishes this activity.
     */
    private void getAccount(String memberCode) {
        // A second call while a request is still running returns at once, so navigation happens
        // only once.
        if (isRequestGetAccount) return;
        isRequestGetAccount = true;
        BaseRequest<AccountRequest> baseRequest = new BaseRequest<>("getAccountDetail", new AccountRequest(), "query getAccountDetail { getAccountDetail {    account {        id        email        name        firstName        lastName        mobile        nric        is_nric        nationality        img        gender        birthday        nric_pic        emergency_status        user_address        postal_code        __typename        doctor_online        exist_cards        notify        count_cart        is_business        is_ecard        ecard_active        balance        rewards        main_account        stripeId        unreadNofity        delivery_fee        consultation_fee        business_pending        business_teleconsult        business_gp        country_code        is_mobile_updated        corporate_checkout        industry        job_designation        otp_visit_record        reset_hold        session_timeout        house_unit_number        type_self        valid_member        business_claim_elog        logo_dashboard        is_show_detail_invoice        is_hide_ewallet        is_hide_checkout_code        is_mandatory_credit_card        show_pre_message_teleconsult       is_use_qr_code       is_mbs_business        is_booking        show_chat        show_profile        show_user_guides        show_rewards        show_user_legal        business_id        business_elog        business_claim        send_otp        agent_code        can_become_main        registration        changed_password        biz_type        isConfirmTerm        is_new_term        record_id        business_id        income_user_type        show_marketplace        show_track_my_health        show_health_screening        show_health_tips        show_dependant_feature        flag_vip        show_clinic_booking        income_tutorial{             display_tutorial            display_checkBox        }        payment_method_remarks       gst_percentage       list_menu_placeholder {            id            menu_name           menu_code           image           description           hyperlink       }        is_hide_teleconsult_gp       hash_code       is_allow_delete_account       max_ae_day_elog       is_show_price_panel       is_show_carousel_banner   }    error {        code        msg        __typename    }    __typename\n  }\n}\n");
        APIController.builderV1().getAccount(Utils.getToken(), baseRequest).enqueue(new Callback<BaseResponse<AccountResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<AccountResponse>> call, Response<BaseResponse<AccountResponse>> response) {
                // The guard is cleared first so every exit below, including the early return,
                // leaves it reset.
                isRequestGetAccount = false;
                if (response.body() != null && response.body().getData() != null && response.body().getData().getAccountDetail() != null
                        && response.body().getData().getAccountDetail().getAccount() != null) {

                } else {
                    startActivity(OnboardActivityOld.getStartIntent(SignupActivity.this));
                    finish();
                    return;
                }
                Account account = response.body().getData().getAccountDetail().getAccount();
                // Saved before any analytics or navigation, so the screen that opens next can read
                // it.
                account.save();
                if (isSinglife()) {
                    // Logs age from the birthday, gender in upper case, the account hash code and
                    // the current time formatted as "yyyy-MM-dd HH:mm:ss". Gender must be non-null
                    // for toUpperCase.
                    AnalyticsEngine.getInstance().log(SignupActivity.this, Analytics.Event.PROJECT_NEO_EVENT, Analytics.Type.FIREBASE,
                            ParamsEvent.getParams(ParamsEvent.TypeParams.BH_SINGLIFE_FINISH_REGISTRATION, getAge(account.getBirthday()), account.getGender().toUpperCase(), account.getHashCode(), Utils.convertStringToDateLocal(Calendar.getInstance().getTime(), "yyyy-MM-dd HH:mm:ss")));
                }
                // Income accounts log the SIGN_UP_STEP_4 screen view and open the welcome screen
                // with the member code as AGENT_CODE_EXTRA; every other biz type goes straight
                // home.
                if (account.getBizType() == BizType.INCOME) {
                    AnalyticsEngine.getInstance().log(SignupActivity.this, Analytics.Event.SCREEN_VIEW_EVENT, Analytics.Type.FIREBASE, ParamsEvent.getScreenViewParams(ParamsEvent.TypeParams.SIGN_UP_STEP_4));
                    Intent intent = WelcomeActivity.getStartIntent(SignupActivity.this);
                    intent.putExtra("AGENT_CODE_EXTRA", memberCode);
                    startActivity(intent);
                } else
                    startActivity(HomeActivity.getStartIntent(SignupActivity.this));
                // Finishing removes signup from the task, so back from the next screen does not
                // return here.
                finish();
            }

            @Override
            public void onFailure(Call<BaseResponse<AccountResponse>> call, Throwable t) {
                // A network failure also resets the guard and falls back to onboarding, the same
                // as a missing account.
                isRequestGetAccount = false;
                startActivity(OnboardActivityOld.getStartIntent(SignupActivity.this));
                finish();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Pops one screen at a time and finishes only when the back stack is empty. For example,
        // first screen to membership code, then back, returns to the first screen, and back again
        // finishes, because the root screen was never added to the stack.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
        } else {
            finish();
        }

    }

    /**
     * Returns the shared instance, so screens that change it change the data createAccountNew
     * sends. It is null until initialiseUser has run.
     */
    public CreateUserDataRequest getUser_2() {
        return user;
    }

    /**
     * Opens home without finishing this activity, so back from home comes back to signup.
     */
    public void gotoHome() {
        Intent intent = HomeActivity.getStartIntent(SignupActivity.this);
        startActivity(intent);
    }

    /**
     * Starts a fresh registration with the country set to "Singapore" and drops any MyMHC prefill,
     * so details from an earlier attempt are not carried into the new one.
     */
    public void initialiseUser() {
        user = new CreateUserDataRequest();
        user.setCountry("Singapore");
        if (userDetailMyMHC != null)
            userDetailMyMHC = null;
    }
}
