/*
 * Collects a new user's name, birthday, gender, phone, email and password, and writes them onto
 * the user object held by SignupActivity before starting the registration calls. setListener wires
 * text watchers so Next is enabled only while every field has text. It also preselects a stored
 * gender, applies the password rule and prefills fields from a MyMHC record if one was set
 * beforehand. Pressing Next runs next(), which checks fields in order and then queries email
 * availability. For Singlife sign-ups it then validates the user to get a hash code, then checks
 * the password and calls submit(). Each network step continues only from the previous call's
 * success callback, so the chain runs strictly one step at a time.
 */
package com.zalratra.teleconsultpatientdev.fragments.signup;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalratra.customviews.CustomEditTextFonts;
import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.activities.SignupActivity;
import com.zalratra.teleconsultpatientdev.bases.BaseFragment;
import com.zalratra.teleconsultpatientdev.models.PasswordConfig;
import com.zalratra.teleconsultpatientdev.models.countrycode.CountryCode;
import com.zalratra.teleconsultpatientdev.models.email.EmailAvailableRequest;
import com.zalratra.teleconsultpatientdev.models.email.EmailAvailableResponse;
import com.zalratra.teleconsultpatientdev.models.mymhc.GetUserDetailFromMyMHCByNricResponse;
import com.zalratra.teleconsultpatientdev.models.otp.VerifyAndGenerateOtpRegistrationRequest;
import com.zalratra.teleconsultpatientdev.models.otp.VerifyAndGenerateOtpRegistrationResponse;
import com.zalratra.teleconsultpatientdev.models.singlife.ValidateSinglifeUserRequest;
import com.zalratra.teleconsultpatientdev.models.singlife.ValidateSinglifeUserResponse;
import com.zalratra.teleconsultpatientdev.networks.APIController;
import com.zalratra.teleconsultpatientdev.networks.BaseRequest;
import com.zalratra.teleconsultpatientdev.networks.BaseResponse;
import com.zalratra.teleconsultpatientdev.utils.PasswordValidator;
import com.zalratra.teleconsultpatientdev.utils.Utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Objects;
import java.util.Timer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AdditionalDetailFragment extends BaseFragment {
    @BindView(R.id.edtFirstName)
    CustomEditTextFonts edtFirstName;
    @BindView(R.id.edtLastName)
    CustomEditTextFonts edtLastName;
    @BindView(R.id.btnDate)
    ImageView btnDate;
    @BindView(R.id.txtBirthday)
    CustomTextviewFonts txtBirthday;

    @BindView(R.id.edtCountryCode)
    CustomEditTextFonts edtCountryCode;
    @BindView(R.id.edtMobile)
    CustomEditTextFonts edtMobile;

    @BindView(R.id.edtEmail)
    CustomEditTextFonts edtEmail;

    @BindView(R.id.btnSelectMale)
    LinearLayout btnSelectMale;

    @BindView(R.id.btnSelectFemale)
    LinearLayout btnSelectFemale;
    @BindView(R.id.imgMale)
    ImageView imgMale;
    @BindView(R.id.imgFemale)
    ImageView imgFemale;
    @BindView(R.id.txtMale)
    CustomTextviewFonts txtMale;
    @BindView(R.id.txtFemale)
    CustomTextviewFonts txtFemale;
    @BindView(R.id.btnNext)
    CustomTextviewFonts btnNext;

    @BindView(R.id.edtPassword)
    CustomEditTextFonts edtPassword;
    @BindView(R.id.btnShowHidePassword)
    ImageView btnShowHidePassword;

    @BindView(R.id.edtConfirmPassword)
    CustomEditTextFonts edtConfirmPassword;
    @BindView(R.id.btnShowHideRePassword)
    ImageView btnShowHideRePassword;

    @BindView(R.id.password_instruction)
    CustomTextviewFonts password_instruction;

    /**
     * Tracks whether the password field currently shows plain text; each tap on its eye icon flips
     * it and swaps the transformation method.
     */
    private boolean isShowPassword = false;
    private boolean isShowRePassword = false;
    protected TextWatcher textWatcher;
    protected DatePickerDialog datePickerDialog;
    /**
     * Birthday as shown in the form, in MM/dd/yyyy; onStart copies it back into txtBirthday.
     */
    private String birthDateShow;
    /**
     * Birthday in yyyy-MM-dd form, the value written to the signup user.
     */
    private String birthDate;
    /**
     * Calendar that seeds the fallback picker's initial date; getBirthDay sets it only if it is
     * still null, and each pick overwrites it.
     */
    private Calendar birthDay;
    /**
     * Optional MyMHC record used to prefill the form; it must be set through setUserDetailMyMHC
     * before setListener runs to have any effect.
     */
    private GetUserDetailFromMyMHCByNricResponse.UserDetailMyMHC userDetailMyMHC;
    private PasswordConfig passwordConfig;

    public AdditionalDetailFragment() {
        new Timer();
        // Gives the field a non-null config, so setListener can read it even when
        // setPasswordConfig is never called.
        passwordConfig = new PasswordConfig();
    }

    @Override
    public int getViewResource() {
        return R.layout.fragment_additional_details;
    }

    @Override
    public void retrieveData() {
    }

    @Override
    public void onResume() {
        super.onResume();
        checkEnableButtonNext();
    }

    private void checkEnableButtonNext() {
        // Next's enabled state mirrors validate(), which only checks that fields are non-empty;
        // format, email and password rules are checked later in next() and its callbacks.
        btnNext.setEnabled(validate());
    }

    @Override
    public void setListener() {
        // The picker must be built here, before any click can call datePickerDialog.show().
        // getBirthDay may also prefill the birthday from userDetailMyMHC and recheck the Next
        // button.
        getBirthDay();
        btnNext.setEnabled(false);

        // One watcher is shared by all seven text fields, so any edit rechecks the Next button.
        // The birthday label is not watched; datePickerSetting rechecks the button itself after
        // each pick.
        textWatcher = new TextWatcher() {

            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                checkEnableButtonNext();
            }
        };

        edtFirstName.addTextChangedListener(textWatcher);
        edtLastName.addTextChangedListener(textWatcher);
        edtCountryCode.addTextChangedListener(textWatcher);
        edtMobile.addTextChangedListener(textWatcher);
        edtEmail.addTextChangedListener(textWatcher);
        edtPassword.addTextChangedListener(textWatcher);
        edtConfirmPassword.addTextChangedListener(textWatcher);
        // Restores a gender already stored on the user, for example after returning to this
        // screen: "m" or "f" selects the matching button, and any other value leaves both
        // unselected.
        String gender = ((SignupActivity) getActivity()).getUser_2().getGender();
        if (gender != null) {
            if (gender.equals("m"))
                handleEventSelectMale();
            else if (gender.equals("f")) {
                handleEventSelectFemale();
            }
        }
        // Falls back to the built-in rule only when no error message was supplied. It needs at
        // least one character from the symbol class and one uppercase letter, with 8 to 200
        // characters in total. A config that has a message but no regex keeps that null regex.
        if (TextUtils.isEmpty(passwordConfig.getPassword_error_message())) {
            passwordConfig.setPassword_error_message(getString(R.string.default_password_error_message));
            passwordConfig.setPassword_regex("((?=.*[!@#$%^&*-/_])(?=.*[A-Z]).{8,200})");
        }
        // Shows the rule's message under the password field up front, the same text that
        // checkPasswordAndShowNRIC shows when the regex fails.
        password_instruction.setText(passwordConfig.getPassword_error_message());

        // Prefills from the MyMHC record. The full name goes into the first-name field only, so
        // the last name still has to be typed before Next enables. NRIC and user UUID are copied
        // straight onto the user, as the form has no fields for them.
        if(userDetailMyMHC != null) {
            edtFirstName.setText(userDetailMyMHC.getName());
            edtEmail.setText(userDetailMyMHC.getEmail());
            edtCountryCode.setText(userDetailMyMHC.getCountry_code());
            edtMobile.setText(userDetailMyMHC.getMobile());

            Objects.requireNonNull(getActivity());
            ((SignupActivity) getActivity()).getUser_2().setIcNumber(userDetailMyMHC.getNric());
            Objects.requireNonNull(getActivity());
            ((SignupActivity) getActivity()).getUser_2().setUser_uuid(userDetailMyMHC.getUser_uuid());
        }
    }

    public void setPasswordConfig(PasswordConfig passwordConfig){
        // Takes effect on the form only if called before setListener, where the default rule and
        // instruction text are applied.
        this.passwordConfig = passwordConfig;
    }

    public void setUserDetailMyMHC(GetUserDetailFromMyMHCByNricResponse.UserDetailMyMHC userDetailMyMHC){
        this.userDetailMyMHC = userDetailMyMHC;
    }

    /**
     * Delegates to the activity's back handling, so the activity decides which step is shown next.
     */
    protected void handleEventBack() {
        getActivity().onBackPressed();
    }

    @OnClick({R.id.btnBack, R.id.btnDate, R.id.txtBirthday, R.id.btnNext, R.id.btnSelectFemale, R.id.btnSelectMale, R.id.ll_country_code, R.id.dropDown1, R.id.btnShowHidePassword, R.id.btnShowHideRePassword})
    public void onViewClicked(View view) {
        // Buttery Knife routes all the listed view ids here. Each case delegates to the matching
        // helper or toggles a password field in place.
        switch (view.getId()) {
            case R.id.btnBack:
                handleEventBack();
                break;
            case R.id.btnDate:
            case R.id.txtBirthday:
                // Opens whichever picker getBirthDay kept: one seeded from the MyMHC birthday, or
                // the fallback seeded from birthDay.
                datePickerDialog.show();
                break;
            case R.id.btnNext:
                next();
                break;
            case R.id.dropDown1:
            case R.id.ll_country_code:
                // Dropping focus and making the field unfocusable stops the keyboard from editing
                // the code by hand. The chosen code comes back through onMessageEvent once the
                // activity's selector posts a CountryCode event.
                edtCountryCode.clearFocus();
                edtCountryCode.setFocusable(false);

                ((SignupActivity) Objects.requireNonNull(getActivity())).showSelectCountryCode();

                break;
            case R.id.btnSelectMale:
                handleEventSelectMale();
                break;
            case R.id.btnSelectFemale:
                handleEventSelectFemale();
                break;
            case R.id.btnShowHidePassword:
                if (!isShowPassword) {
                    // HideReturnsTransformationMethod shows the password as plain text. The cursor
                    // is then moved to the end, because swapping the transformation changes where
                    // it sits. The black eye icon marks the visible state.
                    edtPassword.setTransformationMethod(HideReturnsTransformationMethod
                            .getInstance());
                    btnShowHidePassword.setImageDrawable(getResources().getDrawable(R.drawable.ic_eye_black));
                    edtPassword.setSelection(edtPassword.length());
                    isShowPassword = true;
                } else {
                    edtPassword.setTransformationMethod(PasswordTransformationMethod
                            .getInstance());
                    btnShowHidePassword.setImageDrawable(getResources().getDrawable(R.drawable.ic_eye_white));
                    edtPassword.setSelection(edtPassword.length());
                    isShowPassword = false;
                }
                break;
            case R.id.btnShowHideRePassword:
                if (!isShowRePassword) {
                    // Same toggle as the password field, but tracked separately so each field can
                    // be shown or hidden on its own.
                    edtConfirmPassword.setTransformationMethod(HideReturnsTransformationMethod
                            .getInstance());
                    btnShowHideRePassword.setImageDrawable(getResources().getDrawable(R.drawable.ic_eye_black));
                    edtConfirmPassword.setSelection(edtConfirmPassword.length());
                    isShowRePassword = true;
                } else {
                    edtConfirmPassword.setTransformationMethod(PasswordTransformationMethod
                            .getInstance());
                    btnShowHideRePassword.setImageDrawable(getResources().getDrawable(R.drawable.ic_eye_white));
                    edtConfirmPassword.setSelection(edtConfirmPassword.length());
                    isShowRePassword = false;
                }
                break;
        }
    }

    protected void handleEventSelectMale() {
        ((SignupActivity) getActivity()).getUser_2().setGender("m");
        btnSelectMale.setEnabled(false);
        txtMale.setTextColor(getResources().getColor(R.color.color_white));
        imgMale.setImageDrawable(getResources().getDrawable(R.drawable.ic_male));

        btnSelectFemale.setEnabled(true);
        txtFemale.setTextColor(getResources().getColor(R.color.color_gray_9));
        imgFemale.setImageDrawable(getResources().getDrawable(R.drawable.ic_female_gray));
    }

    protected void handleEventSelectFemale() {
        ((SignupActivity) getActivity()).getUser_2().setGender("f");
        btnSelectFemale.setEnabled(false);
        txtFemale.setTextColor(getResources().getColor(R.color.color_white));
        imgFemale.setImageDrawable(getResources().getDrawable(R.drawable.ic_female));

        btnSelectMale.setEnabled(true);
        txtMale.setTextColor(getResources().getColor(R.color.color_gray_9));
        imgMale.setImageDrawable(getResources().getDrawable(R.drawable.ic_male_gray));

    }

    protected boolean validate() {
        // Only the names and email are trimmed before the emptiness test, so a mobile or password
        // of a single space still counts as filled. Gender is not checked here; next() checks it
        // when Next is pressed.
        return !(edtFirstName.getText().toString().trim().isEmpty()
                || edtLastName.getText().toString().trim().isEmpty()
                || txtBirthday.getText().toString().isEmpty()

                || edtCountryCode.getText().toString().isEmpty()
                || edtMobile.getText().toString().isEmpty()
                || edtEmail.getText().toString().trim().isEmpty()
                || edtPassword.getText().toString().isEmpty()
                || edtConfirmPassword.getText().toString().isEmpty());
    }

    protected void next() {
        // Gender is the only check here that explains itself to the user. The later empty-field
        // checks just return, since the Next button is normally disabled while any of them is
        // empty.
        if (((SignupActivity) Objects.requireNonNull(getActivity())).getUser_2().getGender() == null) {
            showDialogNotification("Please select your gender to complete registration.");
            return;
        }

        // Names are stored untrimmed, exactly as typed; validate() only made sure they are not
        // blank.
        String firstName = edtFirstName.getText().toString();
        if (!TextUtils.isEmpty(firstName)) {
            ((SignupActivity) Objects.requireNonNull(getActivity())).getUser_2().setFirstName(firstName);
        } else {
            return;
        }

        // After the last name is stored, job designation and industry are set to empty strings on
        // the user, as this form has no fields for them.
        String lastName = edtLastName.getText().toString();
        if (!TextUtils.isEmpty(lastName)) {
            ((SignupActivity) Objects.requireNonNull(getActivity())).getUser_2().setLastName(lastName);
        } else {
            return;
        }

        ((SignupActivity) Objects.requireNonNull(getActivity())).getUser_2().setJob_designation("");
        ((SignupActivity) Objects.requireNonNull(getActivity())).getUser_2().setIndustry("");

        // Only presence is checked; the yyyy-MM-dd value was already written to the user when the
        // date was picked or prefilled.
        if (TextUtils.isEmpty(txtBirthday.getText().toString().trim()))
            return;

        // Hook for subclasses; in this class it always returns true, so the flow carries on.
        if (!beforeValidateEmail())
            return;

        // Country code and mobile are stored on the user untrimmed, but the trimmed copies are
        // what the Singlife validation receives.
        String countryCode = edtCountryCode.getText().toString();
        if (!TextUtils.isEmpty(countryCode)) {
            ((SignupActivity) Objects.requireNonNull(getActivity())).getUser_2().setCountry_code(countryCode);
        } else {
            return;
        }

        String mobile = edtMobile.getText().toString();
        if (!TextUtils.isEmpty(mobile)) {
            ((SignupActivity) Objects.requireNonNull(getActivity())).getUser_2().setPhoneNumber(mobile);
        } else {
            return;
        }

        // An empty email ends the method without a message; an invalid one shows the invalid-email
        // dialog and stops. The email is stored on the user only after the server reports it as
        // available.
        String email = edtEmail.getText().toString();
        if (!TextUtils.isEmpty(email)) {
            if (Utils.isEmailValid(email.trim())) {
                afterValidateValidEmail(email.trim(), countryCode.trim(), mobile.trim());
            } else {
                showDialogNotification(getString(R.string.error_email_invalid));
            }
        }
    }

    protected void afterValidateValidEmail(String email, String countryCode, String mobile) {
        // Protected so a subclass can add steps before the availability check; here it passes
        // straight through.
        checkEmailAvailableAndCheckPassword(email, countryCode, mobile);
    }

    private void datePickerSetting(int year, int month, int dayOfMonth) {
        // month is 0-based as DatePickerDialog reports it. For example, (1990, 2, 5) becomes month
        // 3 and gives birthDate "1990-03-05" and birthDateShow "03/05/1990", with single digits
        // zero-padded.
        birthDay.set(year, month, dayOfMonth);
        int MonthTemp = month + 1;
        birthDate = year + "-" + (MonthTemp < 10 ? "0" + MonthTemp : MonthTemp) + "-" + (dayOfMonth < 10 ? "0" + dayOfMonth : dayOfMonth);
        birthDateShow = (MonthTemp < 10 ? "0" + MonthTemp : MonthTemp) + "/" + (dayOfMonth < 10 ? "0" + dayOfMonth : dayOfMonth)
                + "/" + year;
        txtBirthday.setText(birthDateShow);
        Objects.requireNonNull(getActivity());
        ((SignupActivity) getActivity()).getUser_2().setBirthday(birthDate);
        checkEnableButtonNext();
    }

    /**
     * Builds the birthday picker and caps it one year before today. It prefers a picker seeded
     * from the MyMHC birthday and falls back to one seeded from birthDay when no usable birthday
     * exists.
     */
    private void getBirthDay() {
        Calendar calendar1 = Calendar.getInstance();
        // calendar1 is now minus one year. It is the default start date and also the picker's
        // maximum, so a birthday can be at most one year ago.
        calendar1.add(Calendar.YEAR, -1);
        if (birthDay == null)
            birthDay = calendar1;
        DatePickerDialog dateTemp = new DatePickerDialog(getActivity(), (view, year, month, dayOfMonth) -> {
            datePickerSetting(year, month, dayOfMonth);
        }, birthDay.get(Calendar.YEAR), birthDay.get(Calendar.MONTH),
                birthDay.get(Calendar.DATE));

        try {
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
            // With no MyMHC record or no birthday, the empty string fails to parse and throws
            // ParseException, which selects the fallback picker. Reaching the next lines therefore
            // means userDetailMyMHC and its birthday are non-null.
            Date date = dateFormat.parse(userDetailMyMHC != null && userDetailMyMHC.getBirthday() != null ? userDetailMyMHC.getBirthday(): "");
            datePickerDialog = new DatePickerDialog(getActivity(), (view, year, month, dayOfMonth) -> {
                datePickerSetting(year, month, dayOfMonth);
            }, date.getYear() + 1900, date.getMonth(), date.getDate());
            // The server string is kept as-is as the stored value, and only the display text is
            // reformatted to MM/dd/yyyy from the parsed date.
            birthDate = userDetailMyMHC.getBirthday();
            SimpleDateFormat df = new SimpleDateFormat("MM/dd/yyyy");
            birthDateShow = df.format(date);
            txtBirthday.setText(df.format(date));
            Objects.requireNonNull(getActivity());
            ((SignupActivity) getActivity()).getUser_2().setBirthday(birthDate);
            checkEnableButtonNext();
        } catch (ParseException e) {
            // Falls back to the picker built above from birthDay. In that case the birthday label
            // stays empty until the user picks a date.
            datePickerDialog = dateTemp;
        }

        long timesNow = calendar1.getTime().getTime();
        // Applied to whichever picker was kept, so both the prefilled and the fallback dialog
        // share the one-year-ago limit.
        datePickerDialog.getDatePicker().setMaxDate(timesNow);

    }

    /**
     * Sends the GraphQL checkEmailAvailability query and branches on its success flag. The
     * countryCode and mobile arguments are only passed on to the Singlife validation.
     */
    private void checkEmailAvailableAndCheckPassword(String email, String countryCode, String mobile) {
        EmailAvailableRequest request = new EmailAvailableRequest(email);
        BaseRequest<EmailAvailableRequest> baseRequest = new BaseRequest<>("checkEmailAvailability", request, "query checkEmailAvailability($email: String!) {\n" +
                "  checkEmailAvailability(email: $email) {\n" +
                "    success\n" +
                "    error {\n" +
                "      code\n" +
                "      msg\n" +
                "      __typename\n" +
                "    }\n" +
                "    __typename\n" +
                "  }\n" +
                "}\n");
        APIController.builderV1().checkEmailIsAvailable(baseRequest).enqueue(new Callback<BaseResponse<EmailAvailableResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<EmailAvailableResponse>> call, Response<BaseResponse<EmailAvailableResponse>> response) {
                // A missing body, data or email result is treated the same as a taken email and
                // shows the already-registered message.
                if (response.body() != null &&
                        response.body().getData() != null &&
                        response.body().getData().getEmail() != null) {
                    if (response.body().getData().getEmail().isSuccess()) {
                        Objects.requireNonNull(getActivity());
                        ((SignupActivity) getActivity()).getUser_2().setEmail(email);
                        // Singlife sign-ups go through validateSinglifeUser, which supplies a hash
                        // code. Other sign-ups clear the hash code to an empty string, and
                        // submit() reads that empty value as the cue to call the OTP registration
                        // API.
                        if(((SignupActivity) Objects.requireNonNull(getActivity())).isSinglife()){
                            validateSinglifeUser(countryCode, mobile);
                        } else {
                            Objects.requireNonNull(getActivity());
                            ((SignupActivity) getActivity()).getUser_2().setHashCode("");
                            checkPasswordAndShowNRIC();
                        }
                    } else {
                        showDialogNotification("Your email has been previously registered in our system. Please use an alternative email for registration instead.");
                    }
                } else {
                    showDialogNotification("Your email has been previously registered in our system. Please use an alternative email for registration instead.");
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<EmailAvailableResponse>> call, Throwable t) {
                // Transport failures stop the chain with a retry message; nothing about the email
                // is stored.
                showDialogNotification("Can’t process your request now. Please try again!");
            }
        });
    }

    private void validateSinglifeUser(String countryCode, String mobile){
        // The loading indicator is hidden in both callbacks, so it never stays up after a response
        // or a failure.
        if (getBaseActivity() != null) {
            getBaseActivity().showLoading();
        }
        ValidateSinglifeUserRequest request = new ValidateSinglifeUserRequest(countryCode, mobile);
        BaseRequest<ValidateSinglifeUserRequest> baseRequest = new BaseRequest<>("validateSinglifeUser", request, "mutation validateSinglifeUser($country_code: String, " +
                "$mobile: String) {\n  validateSinglifeUser(country_code: $country_code, " +
                "mobile: $mobile) {\n    is_send_otp\n" +
                "hash_code\n" +
                "error {\n      code\n      msg\n      __typename\n    }\n  }\n}\n");
        APIController.builderV1().validateSinglifeUser(baseRequest).enqueue(new Callback<BaseResponse<ValidateSinglifeUserResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<ValidateSinglifeUserResponse>> call, Response<BaseResponse<ValidateSinglifeUserResponse>> response) {
                if (getBaseActivity() != null) {
                    getBaseActivity().hideLoading();
                }
                if(response.body() != null &&
                        response.body().getData() != null &&
                        response.body().getData().getValidateSinglifeUserDataResponse() != null) {
                    // A server error message and the go-ahead are checked independently. The flow
                    // continues only when an OTP is to be sent and a hash code came back, and that
                    // hash code then makes submit() go straight to the OTP screen. Otherwise it
                    // stops after any message.
                    if (response.body().getData().getValidateSinglifeUserDataResponse().getError() != null) {
                        showDialogNotification(response.body().getData().getValidateSinglifeUserDataResponse().getError().getMsg());
                    }
                    if(response.body().getData().getValidateSinglifeUserDataResponse().isSendOtp() && response.body().getData().getValidateSinglifeUserDataResponse().getHashCode() != null){
                        Objects.requireNonNull(getActivity());
                        ((SignupActivity) getActivity()).getUser_2().setHashCode(response.body().getData().getValidateSinglifeUserDataResponse().getHashCode());
                        checkPasswordAndShowNRIC();
                    }
                } else {
                    // Reached when the body, data or validation result is absent; shows the common
                    // error text.
                    showDialogNotification(getActivity().getString(R.string.error_common));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<ValidateSinglifeUserResponse>> call, Throwable t) {
                if (getBaseActivity() != null) {
                    getBaseActivity().hideLoading();
                }
                showDialogNotification("Can’t process your request now. Please try again!");
            }
        });
    }

    void checkPasswordAndShowNRIC() {
        // An empty password ends the chain silently; validate() normally keeps Next disabled in
        // that case.
        String password = edtPassword.getText().toString();
        if (!TextUtils.isEmpty(password)) {
            // Checks the password against the config's regex, either the supplied one or the
            // default set in setListener.
            PasswordValidator validator = new PasswordValidator(password, passwordConfig.getPassword_regex());
            if (validator.isValid()) {
                String confirmPassword = edtConfirmPassword.getText().toString();

                if (password.equals(confirmPassword)) {
                    // Only after the regex and the confirmation match is the password encrypted
                    // with Utils.encryptString and stored on the user; the plain text is never
                    // written to it.
                    Objects.requireNonNull(getActivity());
                    ((SignupActivity) getActivity()).getUser_2().setPassword(Utils.encryptString(password, getActivity()));
                    submit();
                } else {
                    showDialogNotification(getString(R.string.error_password_not_match));
                }
            } else {
                showDialogNotification(passwordConfig.getPassword_error_message());
            }

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CountryCode countryCode) {
        // Delivered on the main thread, so the field can be updated directly. Events arrive only
        // between onStart and onStop, while this fragment is registered.
        edtCountryCode.setText(countryCode.getCode());
    }

    @Override
    public void onStart() {
        super.onStart();
        // Puts the last shown birthday back into the label, since the view can be rebuilt while
        // the field keeps its value.
        txtBirthday.setText(birthDateShow);
        // Enables Next unconditionally here; onResume runs right after and recomputes the state
        // from validate().
        btnNext.setEnabled(true);
        // Registration is paired with the unregister in onStop, so country-code events are only
        // received while the fragment is started.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @OnClick({})
    public void onViewClicked() {
        btnDate.setOnClickListener(view -> datePickerDialog.show());
    }

    protected boolean beforeValidateEmail() {
        // Default pre-email check; always true here, so next() only stops at this point if a
        // subclass overrides it.
        return true;
    }

    protected void submit(){
        // An empty hash code, as set on the non-Singlife path, calls the OTP registration API with
        // the stored email and phone, and an empty membership code if none is set. A Singlife hash
        // code goes straight to the OTP screen using the trimmed field text.
        if(TextUtils.isEmpty(((SignupActivity) Objects.requireNonNull(getActivity()))
                .getUser_2()
                .getHashCode())){
            callApiVerifyAndGenerateOtpRegistration(!TextUtils.isEmpty(((SignupActivity) getActivity()).getUser_2().getMembership_code()) ?
                            ((SignupActivity) getActivity()).getUser_2().getMembership_code() : "",
                    ((SignupActivity) getActivity()).getUser_2().getEmail(),
                    ((SignupActivity) getActivity()).getUser_2().getCountry_code(),
                    ((SignupActivity) getActivity()).getUser_2().getPhoneNumber());
        } else {
            ((SignupActivity) Objects.requireNonNull(getActivity()))
                    .showOtp(edtCountryCode.getText().toString().trim(),
                            edtMobile.getText().toString().trim());
        }
    }

    /**
     * Runs the verifyAndGenerateOtpRegistration mutation with the loading indicator shown, then
     * routes from the result either to the OTP screen or to the terms screen.
     */
    private void callApiVerifyAndGenerateOtpRegistration(String membershipCode, String email, String country_code, String phone_number) {
        if (getBaseActivity() != null) {
            getBaseActivity().showLoading();
        }
        VerifyAndGenerateOtpRegistrationRequest request = new VerifyAndGenerateOtpRegistrationRequest(membershipCode, email, country_code, phone_number);
        BaseRequest<VerifyAndGenerateOtpRegistrationRequest> baseRequest = new BaseRequest<>("verifyAndGenerateOtpRegistration", request, "mutation verifyAndGenerateOtpRegistration " +
                "($input: AUTH_REGISTRATION_OTP) { " +
                "  verifyAndGenerateOtpRegistration (input: $input) { " +
                "      required_registration_otp " +
                "      otp_type " +
                "      error { " +
                "          code " +
                "          msg " +
                "      } " +
                "  }" +
                "}");
        APIController.builderV1().verifyAndGenerateOtpRegistration(baseRequest).enqueue(new Callback<BaseResponse<VerifyAndGenerateOtpRegistrationResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<VerifyAndGenerateOtpRegistrationResponse>> call, Response<BaseResponse<VerifyAndGenerateOtpRegistrationResponse>> response) {
                if (getBaseActivity() != null) {
                    getBaseActivity().hideLoading();
                }
                if(response.body() != null &&
                        response.body().getData() != null &&
                        response.body().getData().getVerifyAndGenerateOtpRegistration() != null) {
                    if (response.body() != null &&
                            response.body().getData() != null &&
                            response.body().getData().getVerifyAndGenerateOtpRegistration() != null &&
                            response.body().getData().getVerifyAndGenerateOtpRegistration().getError() != null) {
                        // Shows the server's error message, but the flow still continues to the
                        // checks below if the response also carries required_registration_otp.
                        showDialogNotification(response.body().getData().getVerifyAndGenerateOtpRegistration().getError().getMsg());
                    }

                    // A response without required_registration_otp stops here, after any error
                    // message shown above.
                    Boolean required_registration_otp = response.body().getData().getVerifyAndGenerateOtpRegistration().getRequired_registration_otp();
                    if (required_registration_otp == null) {
                        return;
                    }
                    String otp_type = response.body().getData().getVerifyAndGenerateOtpRegistration().getOtp_type();
                    // true opens the OTP screen with the returned otp_type, and false skips OTP
                    // and goes to the terms screen.
                    if(required_registration_otp){
                        ((SignupActivity) Objects.requireNonNull(getActivity()))
                                .showOtp(otp_type);
                    } else {
                        ((SignupActivity) Objects.requireNonNull(getActivity()))
                                .showTerms();
                    }
                } else {
                    // Reached when the body, data or mutation result is absent; shows the
                    // registration error text.
                    showDialogNotification(getString(R.string.error_register));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<VerifyAndGenerateOtpRegistrationResponse>> call, Throwable t) {
                if (getBaseActivity() != null) {
                    getBaseActivity().hideLoading();
                }
                // Network failure shows the retry message after hiding the loading indicator, and
                // no screen change happens.
                showDialogNotification("Can’t process your request now. Please try again!");
            }
        });
    }
}
