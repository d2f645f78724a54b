/*
 * Confirmation screen shown after a purchase: it displays the current date as the purchase date
 * and offers two exits. Request opens RequestAppointmentActivity for the id set through
 * setPurchaseId under request code 102, and a RESULT_OK return leaves the screen. Skip leaves at
 * once. Both exits go to the marketplace when the host is HealthScreeningActivity and to home
 * otherwise.
 */
package com.zalratra.teleconsultpatientdev.fragments.healthscreening;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.activities.healthscreening.HealthScreeningActivity;
import com.zalratra.teleconsultpatientdev.activities.healthscreening.RequestAppointmentActivity;
import com.zalratra.teleconsultpatientdev.bases.BaseFragment;
import com.zalratra.teleconsultpatientdev.utils.Log;
import com.zalratra.teleconsultpatientdev.utils.Utils;

import java.util.Calendar;

public class PurchaseSuccessFragment extends BaseFragment {
    @BindView(R.id.textView198)
    public TextView txtTime;


    @Override
    public int getViewResource() {
        return R.layout.fragment_purchase_success;
    }

    @Override
    public void setListener() {
        // The date shown is the device's current date when the view is set up, formatted dd/MM/yy,
        // not a stored purchase time.
        txtTime.setText("Date of purchase: " + com.zalratra.teleconsultpatientdev.utils.Utils.convertCalendarToFormat(Calendar.getInstance(), "dd/MM/yy"));
    }

    @Override
    public void retrieveData() {

    }

    @OnClick({R.id.btnRequest, R.id.btnSkip})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnRequest:
                // Tells the appointment screen whether it was opened from the health screening
                // flow.
                boolean isHealthScreening = getActivity() instanceof HealthScreeningActivity;
                // id must be set through setPurchaseId beforehand; otherwise null is passed. Code
                // 102 is matched in onActivityResult.
                startActivityForResult(RequestAppointmentActivity.getStartIntent(getActivity(), id, isHealthScreening), 102);
                break;
            case R.id.btnSkip:
                // Inside health screening, the user returns to the marketplace; otherwise the back
                // stack is cleared and home is shown.
                if (getActivity() instanceof HealthScreeningActivity) {
                    ((HealthScreeningActivity) getActivity()).showMarketPlace();
                } else {
                    Utils.shared().clearStackAndGoToHome(getActivity(), -1);
                }
                break;
        }
    }

    /**
     * Purchase id passed to the appointment request, held only in this field.
     */
    private String id;

    public void setPurchaseId(String id) {
        this.id = id;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code or result, such as a cancel, leaves the user on this screen.
        if (requestCode == 102 && resultCode == Activity.RESULT_OK) {
            if (getActivity() instanceof HealthScreeningActivity) {
                ((HealthScreeningActivity) getActivity()).showMarketPlace();
            } else {
                Utils.backToHome(getActivity());
            }
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        Log.d("PurchaseSuccessFragment", "onSaveInstanceState");
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d("PurchaseSuccessFragment", "onResume");
    }
}
