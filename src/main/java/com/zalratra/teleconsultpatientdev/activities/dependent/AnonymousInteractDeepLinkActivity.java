/*
 * Opens from a notification type and message passed as extras and shows one of two fragments in
 * R.id.frContainer. getStartIntent packs the type and message, and setListener reads them back and
 * picks the fragment by the type string. An "add_exist_dependent" type shows the message in an
 * AnonymousInteractDeepLinkFragment. An "income_reject_invitation" type shows a warning whose back
 * action leads to IncomeDependantActivity. Any other type closes the activity at once.
 */
package com.zalratra.teleconsultpatientdev.activities.dependent;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.activities.MainActivity;
import com.zalratra.teleconsultpatientdev.fragments.dependent.AnonymousInteractDeepLinkFragment;
import com.zalratra.teleconsultpatientdev.fragments.dependent.WarningInfoFragment;
import com.zalratra.teleconsultpatientdev.utils.listener.OnConfirmListener;

public class AnonymousInteractDeepLinkActivity extends MainActivity {
    /**
     * The extra keys here must match the ones setListener reads. The message is passed unchanged
     * to whichever fragment is shown.
     */
    public static Intent getStartIntent(Context context, String type, String msg) {
        Intent i = new Intent(context, AnonymousInteractDeepLinkActivity.class);
        i.putExtra("NOTIFY_TYPE_EXTRA", type);
        i.putExtra("MSG_EXTRA", msg);
        return i;
    }

    @Override
    public void setListener() {
        String type = getIntent().getStringExtra("NOTIFY_TYPE_EXTRA");
        switch (type) {
            case "add_exist_dependent":
                AnonymousInteractDeepLinkFragment anonymousInteractDeepLinkFragment = new AnonymousInteractDeepLinkFragment(getIntent().getStringExtra("MSG_EXTRA"));
                getSupportFragmentManager().beginTransaction().replace(R.id.frContainer, anonymousInteractDeepLinkFragment).commit();
                break;
            case "income_reject_invitation":
                WarningInfoFragment warningInfoFragment = new WarningInfoFragment(getIntent().getStringExtra("MSG_EXTRA"));
                Bundle bundle = new Bundle();
                // The back button label travels as a fragment argument, while the message goes in
                // through the constructor.
                bundle.putSerializable("BACK_NAME_EXTRA", "Go to My Family");
                warningInfoFragment.setArguments(bundle);
                warningInfoFragment.setBackListener(new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        // Confirming opens the income dependant screen, and finish() removes this
                        // one so that back does not return to the warning.
                        Intent i = IncomeDependantActivity.getStartIntent(AnonymousInteractDeepLinkActivity.this);
                        startActivity(i);
                        finish();
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                getSupportFragmentManager().beginTransaction().replace(R.id.frContainer, warningInfoFragment).commit();
                break;
            // Unknown types would leave the container empty, so the activity closes instead.
            default:
                finish();
        }
    }

    @Override
    public void foundView(View view) {

    }

    @Override
    public void notFoundView() {

    }

    @OnClick(R.id.btnBack)
    public void onViewClicked() {
        onBackPressed();
    }
}
