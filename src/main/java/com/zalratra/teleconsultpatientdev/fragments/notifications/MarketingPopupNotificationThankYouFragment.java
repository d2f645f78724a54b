/*
 * Thank-you screen shown after a marketing response; its single button finishes the hosting
 * activity.
 */
package com.zalratra.teleconsultpatientdev.fragments.notifications;

import android.view.View;

import butterknife.OnClick;

import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.bases.BaseFragment;

import java.util.Objects;

public class MarketingPopupNotificationThankYouFragment extends BaseFragment {
    @Override
    public void retrieveData() {

    }

    @Override
    public void setListener() {

    }

    @Override
    public int getViewResource() {
        return R.layout.fragment_marketing_popup_notification_thank_you;
    }

    @OnClick(R.id.btnGoHome)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnGoHome:
                // requireNonNull throws if the fragment has already been detached when the click
                // arrives.
                Objects.requireNonNull(getActivity()).finish();
                break;
        }
    }

}
