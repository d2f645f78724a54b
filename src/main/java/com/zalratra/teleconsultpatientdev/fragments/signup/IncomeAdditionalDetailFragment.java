/*
 * Adds a mobile number and country code to the shared sign-up details step and reports each field
 * interaction as a Firebase analytics event. setListener keeps the base listeners and then
 * attaches focus-loss and text-change hooks; mobile and email go through IncomeCrypto first, so
 * only the encrypted string reaches the event parameters. validate widens the base check with the
 * two phone fields, beforeValidateEmail copies country code and phone into SignupActivity's second
 * user object, and submit hands account creation to that activity. The country code field is
 * filled from CountryCode events posted on the EventBus.
 */
package com.zalratra.teleconsultpatientdev.fragments.signup;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.zalratra.customviews.CustomEditTextFonts;
import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.activities.SignupActivity;
import com.zalratra.teleconsultpatientdev.models.countrycode.CountryCode;
import com.zalratra.teleconsultpatientdev.utils.Analytics;
import com.zalratra.teleconsultpatientdev.utils.AnalyticsEngine;
import com.zalratra.teleconsultpatientdev.utils.Crypto;
import com.zalratra.teleconsultpatientdev.utils.IncomeCrypto;
import com.zalratra.teleconsultpatientdev.utils.ParamsEvent;
import com.zalratra.teleconsultpatientdev.utils.Utils;
import com.zalratra.teleconsultpatientdev.utils.listener.OnCryptoListener;

import java.util.Objects;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class IncomeAdditionalDetailFragment  extends AdditionalDetailFragment {
    @BindView(R.id.edtMobile)
    CustomEditTextFonts edtMobile;

    @BindView(R.id.edtCountryCode)
    CustomEditTextFonts edtCountryCode;

    @BindView(R.id.llMobile)
    LinearLayout llMobile;

    @BindView(R.id.password_instruction)
    CustomTextviewFonts password_instruction;

    /**
     * Encrypts mobile and email asynchronously; the result arrives through OnCryptoListener
     * callbacks rather than as a return value, so logging happens inside onSuccess.
     */
    Crypto mCrypto = new IncomeCrypto();

    @Override
    public void setListener() {
        // Base listeners go on first; a view keeps only one OnFocusChangeListener, so any focus
        // listener the base put on edtEmail, edtFirstName or edtLastName is replaced below, while
        // text watchers are added alongside existing ones.
        super.setListener();

        // Mobile and country code run the same inherited textWatcher as the base fields, so edits
        // to them get the same reaction as the rest of the form.
        edtMobile.addTextChangedListener(textWatcher);
        edtMobile.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Fires only when the field loses focus with text in it, so leaving an empty field
                // logs nothing; the event carries the encrypted number, not the raw digits.
                if (!hasFocus && !TextUtils.isEmpty(edtMobile.getText().toString()))
                    mCrypto.encrypt(edtMobile.getText().toString(), new OnCryptoListener() {
                        @Override
                        public void onSuccess(String result) {
                            AnalyticsEngine.getInstance().log(getActivity(), Analytics.Event.EVENT_5, Analytics.Type.FIREBASE,
                                    ParamsEvent.getParams(ParamsEvent.TypeParams.PERSONAL_DETAIL_5, result));
                        }

                        @Override
                        public void onFailure(Error e) {

                        }
                    });
            }
        });
        edtCountryCode.addTextChangedListener(textWatcher);
        edtEmail.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Same pattern as mobile: the email is encrypted first and EVENT_6 is logged only
                // on success.
                if (!hasFocus && !TextUtils.isEmpty(edtEmail.getText().toString()))
                    mCrypto.encrypt(edtEmail.getText().toString(), new OnCryptoListener() {
                        @Override
                        public void onSuccess(String result) {
                            AnalyticsEngine.getInstance().log(getActivity(), Analytics.Event.EVENT_6, Analytics.Type.FIREBASE,
                                    ParamsEvent.getParams(ParamsEvent.TypeParams.PERSONAL_DETAIL_6, result));
                        }

                        @Override
                        public void onFailure(Error e) {

                        }
                    });
            }
        });
        edtFirstName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The name fields log only that they were filled; the parameter value is empty, so
                // no name text is sent.
                if (!hasFocus && !TextUtils.isEmpty(edtFirstName.getText().toString()))
                    AnalyticsEngine.getInstance().log(getActivity(), Analytics.Event.EVENT_2, Analytics.Type.FIREBASE,
                            ParamsEvent.getParams(ParamsEvent.TypeParams.PERSONAL_DETAIL_2, ""));
            }
        });
        edtLastName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus && !TextUtils.isEmpty(edtLastName.getText().toString()))
                    AnalyticsEngine.getInstance().log(getActivity(), Analytics.Event.EVENT_3, Analytics.Type.FIREBASE,
                            ParamsEvent.getParams(ParamsEvent.TypeParams.PERSONAL_DETAIL_3, ""));
            }
        });
        txtBirthday.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Birthday is a text view whose text is set in code, so a text watcher stands in
                // for focus loss; it logs on every non-empty change, so picking a date twice logs
                // twice.
                if (!TextUtils.isEmpty(txtBirthday.getText().toString()))
                    AnalyticsEngine.getInstance().log(getActivity(), Analytics.Event.EVENT_4, Analytics.Type.FIREBASE,
                            ParamsEvent.getParams(ParamsEvent.TypeParams.PERSONAL_DETAIL_4, ""));
            }
        });
    }

    /**
     * Receives the country picked elsewhere via EventBus on the main thread, which is needed
     * because it writes to a view; setText also triggers the shared textWatcher.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CountryCode countryCode) {
        edtCountryCode.setText(countryCode.getCode());
    }

    @Override
    public void retrieveData() {
        // Only logs the step-3 screen view; no data is loaded here.
        AnalyticsEngine.getInstance().log(getActivity(), Analytics.Event.SCREEN_VIEW_EVENT, Analytics.Type.FIREBASE,
                ParamsEvent.getScreenViewParams(ParamsEvent.TypeParams.SIGN_UP_STEP_3));
    }

    @Override
    protected boolean validate() {
        // Short-circuits after the base check; blank or whitespace-only country code or mobile
        // makes the form invalid, e.g. a mobile of "  " is empty after trim and fails.
        return super.validate() && !edtCountryCode.getText().toString().trim().isEmpty()
                && !edtMobile.getText().toString().trim().isEmpty();
    }

    @Override
    protected boolean beforeValidateEmail() {
        // Returns false for an empty country code; otherwise true unless a phone is present and
        // rejected by Utils.isPhoneValid, in which case a dialog is shown and the phone is not
        // stored.
        String countryCode = edtCountryCode.getText().toString();
        if (!TextUtils.isEmpty(countryCode)) {
            // requireNonNull throws NullPointerException if the fragment is detached; the cast
            // below assumes the host is SignupActivity.
            Objects.requireNonNull(getActivity());
            ((SignupActivity) getActivity()).getUser_2().setCountry_code(countryCode);

            String phone = edtMobile.getText().toString();
            // An empty phone skips both validation and storage yet still returns true here;
            // validate is what requires the mobile.
            if (!TextUtils.isEmpty(phone)) {
                if (!Utils.isPhoneValid(phone)) {
                    showDialogNotification(getString(R.string.error_phone_invalid));
                    return false;
                }
                Objects.requireNonNull(getActivity());
                ((SignupActivity) getActivity()).getUser_2().setPhoneNumber(phone);
            }
            return true;
        }
        return false;
    }

    @Override
    protected void submit() {
        // Account creation is owned by SignupActivity; this fragment only triggers it.
        Objects.requireNonNull(getActivity());
        ((SignupActivity) getActivity()).createAccountNew();
    }

    @Override
    protected void handleEventBack() {
        // Each of these overrides keeps the base behaviour and logs one analytics event after it;
        // male and female selection share EVENT_7.
        super.handleEventBack();

        AnalyticsEngine.getInstance().log(getActivity(), Analytics.Event.EVENT_1, Analytics.Type.FIREBASE,
                ParamsEvent.getParams(ParamsEvent.TypeParams.PERSONAL_DETAIL_1, ""));
    }

    @Override
    protected void handleEventSelectMale() {
        super.handleEventSelectMale();

        AnalyticsEngine.getInstance().log(getActivity(), Analytics.Event.EVENT_7, Analytics.Type.FIREBASE,
                ParamsEvent.getParams(ParamsEvent.TypeParams.PERSONAL_DETAIL_7, ""));
    }

    @Override
    protected void handleEventSelectFemale() {
        super.handleEventSelectFemale();

        AnalyticsEngine.getInstance().log(getActivity(), Analytics.Event.EVENT_7, Analytics.Type.FIREBASE,
                ParamsEvent.getParams(ParamsEvent.TypeParams.PERSONAL_DETAIL_7, ""));
    }

    @Override
    protected void next() {
        super.next();

        AnalyticsEngine.getInstance().log(getActivity(), Analytics.Event.EVENT_8, Analytics.Type.FIREBASE,
                ParamsEvent.getParams(ParamsEvent.TypeParams.PERSONAL_DETAIL_8, ""));
    }

    @Override
    public int getViewResource() {
        return R.layout.fragment_income_additional_details;
    }
}
