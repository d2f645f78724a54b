/*
 * Welcome screen with two buttons: back goes to the previous screen, and begin asks SignupActivity
 * to show the membership code step. Nothing is loaded or set up in retrieveData or setListener.
 */
package com.zalratra.teleconsultpatientdev.fragments.signup;

import android.view.View;

import butterknife.OnClick;

import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.activities.SignupActivity;
import com.zalratra.teleconsultpatientdev.bases.BaseFragment;

public class SignupDearStrangerFragment extends BaseFragment {
    @Override
    public int getViewResource() {
        return R.layout.fragment_dear_stranger1;
    }

    @Override
    public void retrieveData() {

    }

    @Override
    public void setListener() {

    }

    @OnClick({R.id.btnBack, R.id.btnBegin})
    public void onViewClicked(View view) {
        // One method handles both ids; any other id does nothing.
        switch (view.getId()) {
            case R.id.btnBack:
                getActivity().onBackPressed();
                break;
            // The cast requires the host to be SignupActivity.
            case R.id.btnBegin:

                ((SignupActivity)getActivity()).showMembershipCode();
                break;
        }
    }
}
