/*
 * Hosts the request-callback flow for one symptom category. It first shows the list fragment,
 * then, after the user confirms in a dialog, shows the chosen doctor's profile in the same
 * container. The category id comes from the SYMPTOM_CATEGORY_ID extra and fragments read it
 * through getSymptomId. currentPage tracks which fragment is on screen, so back from the profile
 * returns to the list.
 */
package com.zalratra.teleconsultpatientdev.activities.teleconsult;

import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.bases.BaseActivity;
import com.zalratra.teleconsultpatientdev.dialogs.teleconsult.RequestCallbackDialog;
import com.zalratra.teleconsultpatientdev.fragments.teleconsult.requestcallback.DoctorProfileRequestCallbackFragment;
import com.zalratra.teleconsultpatientdev.fragments.teleconsult.requestcallback.RequestCallbackFragment;
import com.zalratra.teleconsultpatientdev.models.requestcallback.Doctor;

public class RequestCallBackActivity extends BaseActivity {

    int symptomId;

    String currentPage;

    @Override
    public int getViewResource() {
        return R.layout.activity_request_callback;
    }

    @Override
    public void foundView(View view) {
        // -1 means the extra is missing; in that case no fragment is shown.
        symptomId = getIntent().getIntExtra("SYMPTOM_CATEGORY_ID", -1);
        if (symptomId == -1) {
            return;
        }

        showMain();
    }

    @Override
    public void notFoundView() {

    }

    public void showMain() {
        currentPage = RequestCallbackFragment.class.getSimpleName();

        FragmentTransaction ft;

        RequestCallbackFragment motherSymptomFragment = new RequestCallbackFragment();

        ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.fragment_container, motherSymptomFragment);
        ft.commit();
    }

    @Override
    public void setListener() {
    }

    /**
     * Asks for confirmation before opening the doctor's profile. On yes the dialog closes,
     * currentPage is set to the profile, and the profile fragment replaces the list so back can
     * return to it. On no the dialog only closes.
     */
    public void showDoctorDetail(Doctor doctor) {
        RequestCallbackDialog alertDialog = new RequestCallbackDialog(this);
        alertDialog.setOnAlertDialogListener(new RequestCallbackDialog.onAlertDialogListener() {
            @Override
            public void onYes() {
                alertDialog.dismiss();

                currentPage = DoctorProfileRequestCallbackFragment.class.getSimpleName();

                FragmentTransaction ft;

                DoctorProfileRequestCallbackFragment mother = new DoctorProfileRequestCallbackFragment();
                mother.setDoctor(doctor);

                ft = getSupportFragmentManager().beginTransaction();
                ft.replace(R.id.fragment_container, mother);
                ft.commit();
            }

            @Override
            public void onNo() {
                alertDialog.dismiss();
            }
        });
        alertDialog.show();
    }

    public int getSymptomId() {
        return symptomId;
    }

    /**
     * From the profile, back rebuilds the list fragment; from the list, the press goes to super,
     * which leaves the activity.
     */
    @Override
    public void onBackPressed() {
        if (currentPage.equals(DoctorProfileRequestCallbackFragment.class.getSimpleName())) {
            showMain();
        } else {
            super.onBackPressed();
            return;
        }
    }
}
