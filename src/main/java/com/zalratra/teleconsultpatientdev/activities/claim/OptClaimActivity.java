/*
 * Uses the activity_opt_claim layout as its screen content; the three other hooks it overrides
 * from BaseActivity have empty bodies.
 */
package com.zalratra.teleconsultpatientdev.activities.claim;

import android.view.View;

import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.bases.BaseActivity;

public class OptClaimActivity extends BaseActivity {

    @Override
    public int getViewResource() {
        return R.layout.activity_opt_claim;
    }

    @Override
    public void foundView(View v) {

    }

    @Override
    public void notFoundView() {

    }

    @Override
    public void setListener() {

    }
}
