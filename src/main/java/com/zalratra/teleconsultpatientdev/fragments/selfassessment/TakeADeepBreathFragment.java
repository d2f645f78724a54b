/*
 * Shows the deep-breath screen with an emergency call option and two ways back. The call button
 * opens a confirmation dialog. In that dialog the call row opens the phone dialer with 995 filled
 * in, and the cancel row or a touch outside closes it. Both back handlers hand control to the
 * activity's back handling.
 */
package com.zalratra.teleconsultpatientdev.fragments.selfassessment;

import android.content.Intent;
import android.net.Uri;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.bases.BaseFragment;
import com.zalratra.teleconsultpatientdev.dialogs.selfassessment.EmergencyCallAlertDialog;

import java.util.Objects;

public class TakeADeepBreathFragment extends BaseFragment {
    @BindView(R.id.btnemergencycall)
    CustomTextviewFonts btnemergencycall;



    @OnClick
    public void emergecnyCall()
    {
        showAlertForEmergencyCall();

    }
    /**
     * The dialog's ll_call and ll_cancel views are wired before show, and both close the dialog
     * after acting.
     */
    private void showAlertForEmergencyCall() {

        EmergencyCallAlertDialog emergencyCallAlertDialog = new EmergencyCallAlertDialog(requireContext());
        emergencyCallAlertDialog.setCanceledOnTouchOutside(true);

        emergencyCallAlertDialog.ll_call.setOnClickListener(view -> {
            // ACTION_DIAL only fills in the dialer, so the user still places the call, and no call
            // permission is needed.
            Intent callIntent = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", String.valueOf(995), null));
            startActivity(callIntent);
            emergencyCallAlertDialog.dismiss();
        });

        emergencyCallAlertDialog.ll_cancel.setOnClickListener(view -> {
            emergencyCallAlertDialog.dismiss();
        });

        emergencyCallAlertDialog.show();
    }

    @OnClick
    public void onBackClick()
    {
        Objects.requireNonNull(getActivity()).onBackPressed();
    }

    /**
     * Behaves the same as onBackClick, so the got-it button also returns the user.
     */
    @OnClick
    public void onBackClickGotIt()
    {
        Objects.requireNonNull(getActivity()).onBackPressed();
    }

    @Override
    public int getViewResource() {
     return R.layout.fragment_takedeepbreadth;
    }

    @Override
    public void retrieveData() {

    }

    @Override
    public void setListener() {

    }
}
