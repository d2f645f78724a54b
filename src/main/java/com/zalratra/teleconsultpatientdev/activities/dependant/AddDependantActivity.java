/*
 * Hosts AddInformationFragment in the frContainer area of activity_add_dependants and handles the
 * back button. When setListener runs, it swaps in a new fragment with setAddDependentCall(false)
 * set; the btnBack click is wired by AddDependantActivity_ViewBinding and delegates to
 * onBackPressed.
 */
package com.zalratra.teleconsultpatientdev.activities.dependant;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.bases.BaseActivity;
import com.zalratra.teleconsultpatientdev.fragments.teleconsult.biz.AddInformationFragment;

public class AddDependantActivity extends BaseActivity {
    /**
     * The intent carries no extras, so the screen's content depends only on the fragment set up in
     * showAddInformation.
     */
    public static Intent getStartIntent(Context context) {
        Intent intent = new Intent(context, AddDependantActivity.class);
        return intent;
    }

    /**
     * foundView and notFoundView do nothing on this screen.
     */
    @Override
    public void foundView(View view) {

    }

    @Override
    public void notFoundView() {

    }

    @Override
    public void setListener() {
        showAddInformation();
    }

    @Override
    public int getViewResource() {
        return R.layout.activity_add_dependants;
    }

    public void showAddInformation() {
        AddInformationFragment fragment = new AddInformationFragment();
        // Set before commit so the fragment has the flag when it attaches.
        fragment.setAddDependentCall(false);
        // replace removes any fragment already in frContainer, so calling this again leaves a
        // single new instance.
        getSupportFragmentManager().beginTransaction().replace(R.id.frContainer, fragment).commit();

    }

    @OnClick(R.id.btnBack)
    public void onViewClicked() {
        onBackPressed();
    }
}
