/*
 * Collects an agent code and passes it to the hosting upgrade activity, or leaves the screen.
 * Submit trims the typed text and calls callUpgradeAccount on the host, while Cancel hands off to
 * the activity's back handling. The companion binding class fills the view fields and routes both
 * buttons here, so those fields are usable only between binding and unbind.
 */
package com.zalratra.teleconsultpatientdev.fragments.dependent;

import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalratra.customviews.CustomEditTextFonts;
import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.activities.dependent.UpgradeAccountActivity;
import com.zalratra.teleconsultpatientdev.bases.BaseFragment;

import java.util.Objects;

public class UpgradeIndependentAccountFragment extends BaseFragment {
    @BindView(R.id.edtAgentCode)
    CustomEditTextFonts edtAgentCode;
    @BindView(R.id.llAgentCode)
    LinearLayout llAgentCode;
    
    @OnClick({R.id.btnCancel, R.id.btnSubmit})
    void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnCancel:
                // Cancel reuses the activity's back-press path instead of navigating itself;
                // requireNonNull throws NullPointerException if the fragment is no longer
                // attached.
                Objects.requireNonNull(getActivity()).onBackPressed();
                break;
            // The host must be an UpgradeAccountActivity or the cast throws ClassCastException;
            // the code is trimmed first, so " A12 " is sent as "A12" and an empty field sends an
            // empty string.
            case R.id.btnSubmit:
                ((UpgradeAccountActivity) Objects.requireNonNull(getActivity())).callUpgradeAccount(
                                edtAgentCode.getText().toString().trim());
                break;
        }
    }

    /**
     * No listeners to register here because click routing comes from the binding class.
     */
    @Override
    public void setListener() {
    }

    @Override
    public void retrieveData() {

    }

    @Override
    public int getViewResource() {
        return R.layout.fragment_income_upgrade_independent_account;
    }
}
