/*
 * Shows the benefit screens in one container. The balance list appears at setup, and the detail
 * screen for one provider type replaces it on request with a back stack entry, so back returns to
 * the list. Fragments change the shared txtTitle through setTitle, and every back press resets it
 * to "My Benefits".
 */
package com.zalratra.teleconsultpatientdev.activities.mybenefit;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.bases.BaseActivity;
import com.zalratra.teleconsultpatientdev.fragments.mybenefit.BalanceBenefitDetailFragment;
import com.zalratra.teleconsultpatientdev.fragments.mybenefit.BalanceBenefitFragment;

public class MyBenefitActivity extends BaseActivity {
    @BindView(R.id.txtTitle)
    CustomTextviewFonts txtTitle;

    public static Intent getStartIntent(Context context) {
        return new Intent(context, MyBenefitActivity.class);
    }

    @Override
    public int getViewResource() {
        return R.layout.activity_my_benefit;
    }

    /**
     * Used here to show the first screen. Because that replace has no back stack entry, back from
     * the list leaves the activity.
     */
    @Override
    public void setListener() {
        startListBalanceBenefit();
    }

    @Override
    public void foundView(View view) {

    }

    @Override
    public void notFoundView() {

    }

    public void startListBalanceBenefit() {
        BalanceBenefitFragment mBalanceFragment = new BalanceBenefitFragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.frContainer, mBalanceFragment).commit();
    }

    /**
     * addToBackStack(null) means a single back press pops the detail and restores the list under
     * frContainer.
     */
    public void startBalanceBenefitDetail(String providerTypeId) {
        BalanceBenefitDetailFragment mBalanceBenefitDetailFragment = new BalanceBenefitDetailFragment();
        // The id is set on the fragment before it is committed, so the fragment has it when it
        // starts.
        mBalanceBenefitDetailFragment.setProviderTypeId(providerTypeId);
        getSupportFragmentManager().beginTransaction().replace(R.id.frContainer, mBalanceBenefitDetailFragment).addToBackStack(null).commit();
    }

    @Override
    public void onBackPressed() {
        // The title is reset before the pop, so after back from the detail the list shows "My
        // Benefits" even if the detail changed it through setTitle.
        txtTitle.setText("My Benefits");
        super.onBackPressed();
    }

    @OnClick({R.id.btn_back})
    public void onViewClicked() {
        // The header back button acts like the system back key, including the title reset.
        onBackPressed();
    }

    public void setTitle(String text) {
        txtTitle.setText(text);
    }
}
