/*
 * Shows a welcome line for a validated dependent and, when Proceed is tapped, returns RESULT_OK to
 * the caller and closes.
 */
package com.zalratra.teleconsultpatientdev.activities.dependent;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.bases.BaseActivity;
import com.zalratra.teleconsultpatientdev.models.dependent.OutputDependent;

public class CompletedValidateDependentActivity extends BaseActivity {
    @BindView(R.id.tvWelcome)
    TextView tvWelcome;

    @Override
    public void foundView(View view) {
        // The dependent arrives as a serializable "output_dependent" extra, and when it is absent
        // the welcome text keeps its layout value. With first name A and last name B, the line
        // reads "Welcome A B,".
        OutputDependent outputDependent = (OutputDependent) getIntent().getSerializableExtra("output_dependent");
        if (outputDependent != null)
            tvWelcome.setText(String.format("Welcome %s %s,", outputDependent.getFirstName(), outputDependent.getLastName()));
    }

    @Override
    public int getViewResource() {
        return R.layout.activity_completed_validate_dependent;
    }

    @Override
    public void setListener() {

    }

    @Override
    public void notFoundView() {

    }

    @OnClick
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnProceed:
                // The starting activity receives RESULT_OK, set before finish(), as its sign that
                // this flow completed.
                setResult(Activity.RESULT_OK);
                finish();
                break;
        }
    }
}
