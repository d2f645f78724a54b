/*
 * Sets up a manage-appointments screen from activity_manage_appointment, binding two recycler
 * views and two option labels. foundView, setListener and notFoundView are empty, so nothing fills
 * or wires these views here, and clickBack closes the activity.
 */
package com.zalratra.teleconsultpatientdev.activities.appointment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.annotations.Expose;
import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.bases.BaseActivity;

public class ManageAppointmentActivity extends BaseActivity {

    @BindView(R.id.rv_appointments)
    @Expose
    RecyclerView rv_appointments;
    @BindView(R.id.rv_profession)
    @Expose
    RecyclerView rv_profession;
    @BindView(R.id.tv_opt_upcoming)
    @Expose
    CustomTextviewFonts tv_opt_upcoming;
    @BindView(R.id.tv_opt_past)
    @Expose
    CustomTextviewFonts tv_opt_past;

    @Override
    public int getViewResource() {
        return R.layout.activity_manage_appointment;
    }

    @Override
    public void foundView(View view) {


    }

    @Override
    public void setListener() {

    }

    @Override
    public void notFoundView() {

    }

    @OnClick
    public void clickBack() {
        finish();
    }

}
