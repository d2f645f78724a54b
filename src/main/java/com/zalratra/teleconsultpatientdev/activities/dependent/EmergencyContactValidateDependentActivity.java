/*
 * Adds a validation step to the dependent emergency-contact screen. It reuses
 * EmergencyContactDependentActivity, shows the contact list with an
 * IncomeEmergencyContractDependentAdapter, and adds a skip button, address and mobile fields, and
 * Firebase analytics events for user actions. Completing the step through onFinishedNext, which
 * the skip button also calls, opens MyFamilyBenefitActivity in VALIDATE mode for a result. When
 * that result is RESULT_OK, this activity passes it on and closes. The personal mobile number goes
 * through IncomeCrypto before logging and only the encrypted string is sent, while the other
 * fields log an empty parameter.
 */
package com.zalratra.teleconsultpatientdev.activities.dependent;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalratra.customviews.CustomEditTextFonts;
import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.activities.mc_ec.EmergencyContactDependentActivity;
import com.zalratra.teleconsultpatientdev.adapters.informationdetails.EmergencyContractDependentAdapter;
import com.zalratra.teleconsultpatientdev.adapters.informationdetails.IncomeEmergencyContractDependentAdapter;
import com.zalratra.teleconsultpatientdev.models.RequestCodes;
import com.zalratra.teleconsultpatientdev.models.dependent.ContactInformation;
import com.zalratra.teleconsultpatientdev.models.dependent.OutputDependent;
import com.zalratra.teleconsultpatientdev.utils.Analytics;
import com.zalratra.teleconsultpatientdev.utils.AnalyticsEngine;
import com.zalratra.teleconsultpatientdev.utils.IncomeCrypto;
import com.zalratra.teleconsultpatientdev.utils.ParamsEvent;
import com.zalratra.teleconsultpatientdev.utils.listener.OnCryptoListener;

import java.util.List;

public class EmergencyContactValidateDependentActivity extends EmergencyContactDependentActivity {

    @BindView(R.id.btnSkip)
    CustomTextviewFonts btnSkip;
    @BindView(R.id.edtPostalCode)
    CustomEditTextFonts edtPostalCode;
    @BindView(R.id.edtPersonalMobile)
    CustomEditTextFonts edtPersonalMobile;
    @BindView(R.id.edtAddress)
    CustomEditTextFonts edtAddress;
    @BindView(R.id.edtUnitNumber)
    CustomEditTextFonts edtUnitNumber;

    /**
     * One instance shared by foundView and the mobile field's focus listener; the result arrives
     * through OnCryptoListener, so logging happens in the callback rather than inline.
     */
    private IncomeCrypto crypto = new IncomeCrypto();

    /**
     * The dependent travels under the extra key "output_dependent", and whatever reads it must use
     * the same key.
     */
    public static Intent getStartIntent(Context context, OutputDependent dependent) {
        Intent intent = new Intent(context, EmergencyContactValidateDependentActivity.class);
        intent.putExtra("output_dependent", dependent);
        return intent;
    }

    @Override
    public void foundView(View view) {
        super.foundView(view);
        // The screen-view event is logged once the views are found, with the FAMILY_TREE_STEP_7
        // screen parameter.
        AnalyticsEngine.getInstance().log(this, Analytics.Event.SCREEN_VIEW_EVENT, Analytics.Type.FIREBASE,
                ParamsEvent.getScreenViewParams(ParamsEvent.TypeParams.FAMILY_TREE_STEP_7));
        // A mobile number already in the field when the views are found is reported here, because
        // the focus listener below only reacts to the user leaving the field later.
        if (!edtPersonalMobile.getText().toString().isEmpty()) {
            crypto.encrypt(edtPersonalMobile.getText().toString(),new OnCryptoListener() {
                @Override
                public void onSuccess(String string) {
                    AnalyticsEngine.getInstance().log(EmergencyContactValidateDependentActivity.this,
                            Analytics.Event.EVENT_3,
                            Analytics.Type.FIREBASE,
                            ParamsEvent.getParams(ParamsEvent.TypeParams.DEPENDENT_CONTACT_3
                                    , string));
                }

                @Override
                public void onFailure(Error error) {

                }
            });
        }
    }

    @Override
    public void setListener() {
        super.setListener();
        // Skip goes straight to the next step through onFinishedNext and logs no analytics event
        // of its own.
        btnSkip.setOnClickListener(v -> {
            onFinishedNext();
        });
        // Each focus listener logs only when focus is lost and only for a non-empty field, so
        // leaving an empty field sends nothing, while leaving a filled field again logs again.
        edtPostalCode.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                if (!edtPostalCode.getText().toString().isEmpty()) {
                    AnalyticsEngine.getInstance().log(this, Analytics.Event.EVENT_2,
                            Analytics.Type.FIREBASE,
                            ParamsEvent.getParams(ParamsEvent.TypeParams.DEPENDENT_CONTACT_2, ""));
                }
            }
        });

        edtAddress.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                if (!edtAddress.getText().toString().isEmpty()) {
                    AnalyticsEngine.getInstance().log(this, Analytics.Event.EVENT_4,
                            Analytics.Type.FIREBASE,
                            ParamsEvent.getParams(ParamsEvent.TypeParams.DEPENDENT_CONTACT_4, ""));
                }
            }
        });

        edtUnitNumber.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                if (!edtUnitNumber.getText().toString().isEmpty()) {
                    AnalyticsEngine.getInstance().log(this, Analytics.Event.EVENT_5,
                            Analytics.Type.FIREBASE,
                            ParamsEvent.getParams(ParamsEvent.TypeParams.DEPENDENT_CONTACT_5, ""));
                }
            }
        });

        edtPersonalMobile.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                if (!edtPersonalMobile.getText().toString().isEmpty()) {
                    // This follows the same encrypt-then-log path as foundView but uses the
                    // current text, so the event carries the encrypted number and not the typed
                    // one.
                    crypto.encrypt(edtPersonalMobile.getText().toString(),new OnCryptoListener() {
                        @Override
                        public void onSuccess(String string) {
                            AnalyticsEngine.getInstance().log(EmergencyContactValidateDependentActivity.this,
                                    Analytics.Event.EVENT_3,
                                    Analytics.Type.FIREBASE,
                                    ParamsEvent.getParams(ParamsEvent.TypeParams.DEPENDENT_CONTACT_3
                                            , string));
                        }

                        @Override
                        public void onFailure(Error error) {

                        }
                    });
                }
            }
        });

    }

    @Override
    protected EmergencyContractDependentAdapter adapterWithContactList(List<ContactInformation> list) {
        return new IncomeEmergencyContractDependentAdapter(this, list);
    }

    @Override
    public void onBackPressed() {
        // The event is logged before super, because super.onBackPressed may finish the activity.
        AnalyticsEngine.getInstance().log(this, Analytics.Event.EVENT_1, Analytics.Type.FIREBASE,
                ParamsEvent.getParams(ParamsEvent.TypeParams.DEPENDENT_CONTACT_1, ""));
        super.onBackPressed();
    }

    @Override
    protected void onFinishedNext() {
        // The VALIDATE_DEPENDENT request code lets onActivityResult match the answer to this call.
        startActivityForResult(MyFamilyBenefitActivity.getStartIntent(this, MyFamilyBenefitActivity.ViewType.VALIDATE)
                , RequestCodes.VALIDATE_DEPENDENT.getCode());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Super runs first so any handling in the parent still happens; only RESULT_OK for
        // VALIDATE_DEPENDENT is acted on, so for example a cancelled benefit screen leaves this
        // one open.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RequestCodes.VALIDATE_DEPENDENT.getCode() && resultCode == RESULT_OK) {
            // Passing the code on lets the activity that started this one see the same RESULT_OK
            // and unwind in turn.
            setResult(resultCode);
            finish();
        }
    }

    @Override
    public int getViewResource() {
        return R.layout.activity_emergency_contact_v2;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind(this) fills this class's @BindView fields from the activity's window,
        // so it has to run after super.onCreate.
        ButterKnife.bind(this);
    }

    @Override
    protected void handleEventAdd() {
        // Super runs first, so this event is sent only after the parent's add handling has
        // returned normally.
        super.handleEventAdd();
        AnalyticsEngine.getInstance().log(this, Analytics.Event.EVENT_8, Analytics.Type.FIREBASE,
                ParamsEvent.getParams(ParamsEvent.TypeParams.DEPENDENT_CONTACT_8, ""));
    }

    @Override
    protected void handleEventFinish() {
        // As with add, the finish event is logged only after the parent's finish handling has
        // returned.
        super.handleEventFinish();
        AnalyticsEngine.getInstance().log(this, Analytics.Event.EVENT_9, Analytics.Type.FIREBASE,
                ParamsEvent.getParams(ParamsEvent.TypeParams.DEPENDENT_CONTACT_9, ""));
    }
}
