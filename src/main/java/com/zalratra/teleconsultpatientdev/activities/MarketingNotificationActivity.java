/*
 * Shows a marketing notification passed in the launching Intent, first as a popup fragment and
 * then as a thank-you fragment. foundView reads the notification and places the popup in
 * R.id.frContainer without a back stack entry. showPopupThankYou replaces it and adds a back stack
 * entry, so a back press pops to the popup before the activity closes.
 */
package com.zalratra.teleconsultpatientdev.activities;

import android.view.View;

import butterknife.OnClick;

import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.bases.BaseActivity;
import com.zalratra.teleconsultpatientdev.fragments.notifications.MarketingPopupNotificationFragment;
import com.zalratra.teleconsultpatientdev.fragments.notifications.MarketingPopupNotificationThankYouFragment;
import com.zalratra.teleconsultpatientdev.models.notifications.notify.MarketingNotify;

public class MarketingNotificationActivity extends BaseActivity {
    private MarketingNotify mNotify;

    @Override
    public int getViewResource() {
        return R.layout.activity_marketing_notification;
    }

    @Override
    public void foundView(View view) {
        // getSerializableExtra returns null when the extra is missing, and the cast passes null
        // through, so the popup fragment may get a null notification.
        mNotify = (MarketingNotify) getIntent().getSerializableExtra("NOTIFY_EXTRA");
        showPopup();
    }

    @Override
    public void notFoundView() {

    }

    @Override
    public void setListener() {

    }

    @OnClick({R.id.btnBack})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnBack:
                // Routes the on-screen back button through onBackPressed, so the fragment back
                // stack is popped first when the thank-you fragment is showing.
                onBackPressed();
                break;
        }
    }

    private void showPopup() {
        MarketingPopupNotificationFragment fragment = new MarketingPopupNotificationFragment(mNotify);
        // No addToBackStack here, so back from the popup itself finishes the activity.
        getSupportFragmentManager().beginTransaction().replace(R.id.frContainer, fragment).commit();
    }

    public void showPopupThankYou() {
        MarketingPopupNotificationThankYouFragment fragment = new MarketingPopupNotificationThankYouFragment();
        // addToBackStack(null) lets the back press restore the popup fragment.
        getSupportFragmentManager().beginTransaction().replace(R.id.frContainer, fragment).addToBackStack(null).commit();
    }
}
