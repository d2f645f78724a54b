/*
 * Opens a screen that only hosts the welcome fragment in its UPDATE_AGENT_CODE mode. foundView
 * calls showWelcomeIncome, which passes the mode as a fragment argument and places the fragment in
 * frContainer.
 */
package com.zalratra.teleconsultpatientdev.activities.dependent;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.bases.BaseActivity;
import com.zalratra.teleconsultpatientdev.fragments.dependent.AddInformationWelcomeFragment;

public class UpdateAgentCodeActivity extends BaseActivity {

    @Override
    public int getViewResource() {
        return R.layout.activity_update_agent_code;
    }

    @Override
    public void foundView(View view) {
        showWelcomeIncome();
    }

    private void showWelcomeIncome() {
        Fragment fragment = new AddInformationWelcomeFragment();
        Bundle bundle = new Bundle();
        // The fragment reads its mode from this VIEW_TYPE argument.
        bundle.putSerializable("VIEW_TYPE", AddInformationWelcomeFragment.ViewType.UPDATE_AGENT_CODE);
        fragment.setArguments(bundle);
        // No back stack entry is added, so back leaves the activity directly.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.frContainer, fragment)
                .commit();
    }

    @Override
    public void setListener() {

    }

    @Override
    public void notFoundView() {

    }
}
