/*
 * An activity whose overrides do nothing: it returns 0 as its layout resource and leaves the
 * found-view, not-found and listener hooks empty.
 */
package com.zalratra.teleconsultpatientdev.activities;

import android.view.View;

import com.zalratra.teleconsultpatientdev.bases.BaseActivity;

public class NotificationDetailsActivity extends BaseActivity {
    @Override
    public int getViewResource() {
        return 0;
    }

    @Override
    public void foundView(View view) {

    }

    @Override
    public void notFoundView() {

    }

    @Override
    public void setListener() {

    }
}
