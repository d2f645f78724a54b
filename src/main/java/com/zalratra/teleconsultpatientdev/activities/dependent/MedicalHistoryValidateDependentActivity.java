/*
 * Runs the medical-history step of the dependant validation flow on top of the dependant version
 * of the screen, with its own layout and a Skip button. Both Skip and normal completion go to the
 * emergency-contact step, passing along the dependant received in the output_dependent extra. When
 * that step returns RESULT_OK, this activity sets the same result and finishes, so success unwinds
 * back up the chain of steps.
 */
package com.zalratra.teleconsultpatientdev.activities.dependent;

import android.content.Context;
import android.content.Intent;

import butterknife.BindView;

import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.activities.mc_ec.MedicalHistoryDependentActivity;
import com.zalratra.teleconsultpatientdev.models.RequestCodes;
import com.zalratra.teleconsultpatientdev.models.dependent.OutputDependent;

public class MedicalHistoryValidateDependentActivity extends MedicalHistoryDependentActivity {
    public static Intent getStartIntent(Context context , OutputDependent outputDependent) {
        Intent startIntent = new Intent(context, MedicalHistoryValidateDependentActivity.class);
        startIntent.putExtra("output_dependent" , outputDependent);
        return startIntent;
    }


    @Override
    public int getViewResource() {
        return R.layout.activity_medical_history_v2;
    }

    @BindView(R.id.btnSkip)
    CustomTextviewFonts btnSkip;

    @Override
    public void setListener() {
        super.setListener();
        // super.setListener runs first, so the parent's listeners stay in place, and Skip moves on
        // without running any extra checks.
        btnSkip.setOnClickListener(view -> onFinishedNext());
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onFinishedNext() {
        // Sends the same dependant the activity was started with, under the VALIDATE_DEPENDENT
        // request code.
        startActivityForResult(EmergencyContactValidateDependentActivity.getStartIntent(this,(OutputDependent) getIntent().getSerializableExtra("output_dependent")), RequestCodes.VALIDATE_DEPENDENT.getCode());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result, such as a cancel from the next step, leaves this screen open so the
        // user can go on with it.
        if (requestCode == RequestCodes.VALIDATE_DEPENDENT.getCode() && resultCode == RESULT_OK) {
            setResult(resultCode);
            finish();
        }
    }
}
