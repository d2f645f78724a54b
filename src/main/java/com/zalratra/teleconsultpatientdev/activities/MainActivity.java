/*
 * Abstract base activity that supplies the activity_main layout, binds a required viewGroup and an
 * optional action bar title, and removes any blur from viewGroup before the default back handling
 * runs.
 */
package com.zalratra.teleconsultpatientdev.activities;

import android.view.ViewGroup;

import butterknife.BindView;

import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.bases.BaseActivity;

import jp.wasabeef.blurry.Blurry;

public abstract class MainActivity extends BaseActivity {
    @BindView(R.id.viewGroup)
    protected ViewGroup viewGroup;
    @BindView(R.id.tvActionBar)
    protected CustomTextviewFonts tvActionBar;

    @Override
    public int getViewResource() {
        return R.layout.activity_main;
    }

    @Override
    public void onBackPressed() {
        // Blurry.delete removes the blur overlay it added to viewGroup. Running it before super
        // keeps a blur from staying on screen.
        Blurry.delete(viewGroup);
        super.onBackPressed();
    }
}
