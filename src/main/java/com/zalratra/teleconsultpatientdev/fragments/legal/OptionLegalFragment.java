/*
 * Shows the legal menu and hands the chosen entry to the host LegalActivity, which opens the
 * matching document by index and title. A separate back button forwards to the activity's back
 * handling. When Account.isIncome50() is true, the consent entry is relabelled and retitled as
 * marketing consent, so both the button text and the detail title switch together.
 */
package com.zalratra.teleconsultpatientdev.fragments.legal;

import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.activities.legal.LegalActivity;
import com.zalratra.teleconsultpatientdev.bases.BaseFragment;
import com.zalratra.teleconsultpatientdev.models.Account;

import java.util.Objects;

public class OptionLegalFragment extends BaseFragment {


    @BindView(R.id.btnConsent)
    CustomTextviewFonts btnConsent;

    @Override
    public int getViewResource() {
        return R.layout.fragment_option_legal;
    }


    @Override
    public void retrieveData() {

    }

    @Override
    public void setListener() {
        // Both this label swap and the title swap in onViewClicked read Account.isIncome50(), so
        // the button text and the opened title agree as long as the flag does not change in
        // between.
        if (Account.isIncome50()) {
            btnConsent.setText(R.string.marketing_consent);
        }
    }

    @OnClick({R.id.btnConsent, R.id.btnTerms, R.id.btnPrivacy})
    public void onViewClicked(View view) {
        // Indexes 0, 1 and 2 stand for terms, consent and privacy in LegalActivity.showDetail. The
        // cast throws ClassCastException under any other host activity, and requireNonNull throws
        // once the fragment is detached. Titles are passed with their trailing spaces as written.
        switch (view.getId()) {
            case R.id.btnTerms:
                 ((LegalActivity) Objects.requireNonNull(getActivity())).showDetail(0, "Terms of Use  ");
                break;
            case R.id.btnConsent:
                String title = "Consent to Telemedicine  ";
                if (Account.isIncome50()) {
                    title = "Marketing Consent";
                }
                ((LegalActivity) Objects.requireNonNull(getActivity())).showDetail(1, title);
                break;
            case R.id.btnPrivacy:
                 ((LegalActivity) Objects.requireNonNull(getActivity())).showDetail(2, "Privacy Policy ");
                break;
        }
    }

    @OnClick(R.id.btnBack)
    public void onViewClicked() {
        // Delegates to the host's back handling, so leaving this menu behaves like the system back
        // key.
        getActivity().onBackPressed();
    }
}
