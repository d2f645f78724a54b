/*
 * Collects a dependent's medical history and then emergency contact in one activity, in add mode
 * or update mode depending on which start intent built it. setListener copies the extras into
 * fields, shows the medical history step as the base screen, then shows a success dialog about the
 * uploaded identification card. The hosted fragments read the mode data back through the getters
 * and move forward by calling showContactInformation or showSelectCountryCode.
 */
package com.zalratra.teleconsultpatientdev.activities.mc_ec;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.bases.BaseActivity;
import com.zalratra.teleconsultpatientdev.fragments.informationdetails.SelectCountryCodeFragment;
import com.zalratra.teleconsultpatientdev.fragments.mc_ec.EmergencyContactDependentFragment;
import com.zalratra.teleconsultpatientdev.fragments.mc_ec.MedicalHistoryDependentFragment;
import com.zalratra.teleconsultpatientdev.models.dependent.InputDependent;
import com.zalratra.teleconsultpatientdev.models.dependent.UpdateDependentInfoRequest;

public class EcMcDependentActivity extends BaseActivity {
    private InputDependent inputDependent;
    private UpdateDependentInfoRequest.UpdateDependentInfo updateDependentInfo;
    private boolean isAddDependantCall = false;
    private int dependent_id;

    @Override
    public void foundView(View v) {

    }

    @Override
    public void notFoundView() {

    }

    @Override
    public int getViewResource() {
        return R.layout.activity_add_dependant;
    }

    /**
     * Add mode sends the dependent input and whether the add was started from a call. It sets no
     * dependent id, so dependent_id stays 0.
     */
    public static Intent getStartIntent(Context context, InputDependent inputDependent, boolean isAddDependantCall) {
        Intent i = new Intent(context, EcMcDependentActivity.class);
        i.putExtra("input_dependent", inputDependent);
        i.putExtra("is_add_from_call", isAddDependantCall);
        return i;
    }

    /**
     * Update mode sends the update payload and the dependent's id. is_add_from_call is absent, so
     * isAddDependantCall stays false.
     */
    public static Intent getStartIntentUpdateDependent(Context context, UpdateDependentInfoRequest.UpdateDependentInfo updateDependentInfo, int dependent_id) {
        Intent i = new Intent(context, EcMcDependentActivity.class);
        i.putExtra("update_dependent_info", updateDependentInfo);
        i.putExtra("dependent_id", dependent_id);
        return i;
    }

    @Override
    public void setListener() {
        // Each extra is read only when present, so the fields for the other mode stay null or keep
        // their defaults. Both objects come back through getSerializableExtra and so must be
        // serializable.
        if (getIntent().hasExtra("input_dependent"))
            inputDependent = (InputDependent) getIntent().getSerializableExtra("input_dependent");
        if (getIntent().hasExtra("update_dependent_info")) {
            updateDependentInfo = (UpdateDependentInfoRequest.UpdateDependentInfo) getIntent().getSerializableExtra("update_dependent_info");
            dependent_id = getIntent().getIntExtra("dependent_id", 0);
        }
        if (getIntent().hasExtra("is_add_from_call"))
            isAddDependantCall = getIntent().getBooleanExtra("is_add_from_call", false);
        // Medical history goes in without a back-stack entry, so Back from it leaves the activity.
        showMedicalHistory();
        showDialogSuccessNotification("Your identification card has been uploaded!");
    }

    public void showMedicalHistory() {
        MedicalHistoryDependentFragment medicalHistoryDependantFragment = new MedicalHistoryDependentFragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.frContainer, medicalHistoryDependantFragment).commit();
    }

    public void showContactInformation() {
        EmergencyContactDependentFragment emergencyContactDependentFragment = new EmergencyContactDependentFragment();
        // Passes the id read in update mode, or 0 in add mode.
        emergencyContactDependentFragment.setDependentId(dependent_id);
        getSupportFragmentManager().beginTransaction().replace(R.id.frContainer, emergencyContactDependentFragment).addToBackStack(null).commit();
    }

    public void showSelectCountryCode() {
        SelectCountryCodeFragment selectCountryCodeFragment = new SelectCountryCodeFragment();
        // The second container lets the picker sit over the current step. Its back-stack entry
        // lets Back remove just the picker.
        getSupportFragmentManager().beginTransaction().replace(R.id.frContainer2, selectCountryCodeFragment).addToBackStack(null).commit();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    public InputDependent getInputDependent() {
        return inputDependent;
    }

    public UpdateDependentInfoRequest.UpdateDependentInfo getUpdateDependentInfo() {
        return updateDependentInfo;
    }

    public boolean isAddDependantCall() {
        return isAddDependantCall;
    }
}
