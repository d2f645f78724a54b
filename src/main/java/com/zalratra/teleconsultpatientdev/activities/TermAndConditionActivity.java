/*
 * Shows the terms pages in a ViewPager and only moves between them when Next is pressed. Next is
 * enabled the first time a page reports that its content was scrolled to the bottom, and it is
 * disabled again each time a new page is selected. On the last page, Next asks for confirmation.
 * On confirm, the screen opens a dependent-validation screen chosen by the dependent's type, and
 * it finishes with RESULT_OK once that screen returns OK. readTermsStates is shared between the
 * scroll listener and the page flow, and mAdapter must be set in setListener before any click
 * reads its count.
 */
package com.zalratra.teleconsultpatientdev.activities;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.activities.dependent.MedicalHistoryValidateDependentActivity;
import com.zalratra.teleconsultpatientdev.activities.dependent.MyFamilyBenefitActivity;
import com.zalratra.teleconsultpatientdev.adapters.TermsAdapter;
import com.zalratra.teleconsultpatientdev.bases.BaseActivity;
import com.zalratra.teleconsultpatientdev.customviews.NoneSwipeViewPager;
import com.zalratra.teleconsultpatientdev.fragments.TermFragment;
import com.zalratra.teleconsultpatientdev.models.RequestCodes;
import com.zalratra.teleconsultpatientdev.models.dependent.DependentType;
import com.zalratra.teleconsultpatientdev.models.dependent.OutputDependent;
import com.zalratra.teleconsultpatientdev.utils.listener.OnConfirmListener;
import com.zalratra.teleconsultpatientdev.utils.listener.OnPageContentScrollListener;

import java.util.Arrays;
import java.util.HashMap;

public class TermAndConditionActivity extends BaseActivity {
    @BindView(R.id.vpTerms)
    NoneSwipeViewPager vpTerms;
    @BindView(R.id.btnNext)
    CustomTextviewFonts btnNext;
    @BindView(R.id.ivIndicator)
    ImageView ivIndicator;
    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @Override
    public int getViewResource() {
        return R.layout.activity_term_and_condition;
    }

    @Override
    public void foundView(View view) {

    }

    @Override
    public void notFoundView() {

    }

    /**
     * Works as a set of page indices already scrolled to the bottom; the stored value is always
     * true and only the presence of the key is checked.
     */
    private HashMap<Integer, Boolean> readTermsStates = new HashMap<>();
    TermsAdapter mAdapter;
    /**
     * The dependent is stored under "DEPENDENT_EXTRA", the same key onCompleteAgree reads back;
     * starting this screen without it makes an agreement end in RESULT_CANCELED.
     */
    public static Intent getStartIntent(Context context, OutputDependent dependent) {
        Intent intent = new Intent(context, TermAndConditionActivity.class);
        intent.putExtra("DEPENDENT_EXTRA", dependent);
        return intent;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void setListener() {
        // The adapter is built from a single TNC kind, and its scroll callback reports the index
        // of the page that reached the bottom.
        mAdapter = new TermsAdapter(getSupportFragmentManager(), 1, Arrays.asList(
                new TermFragment.Kind[]{TermFragment.Kind.TNC}), new OnPageContentScrollListener() {
            @Override
            public void onScrolledAtBottom(int page) {
                // Only the first bottom-reach per page enables Next; repeated scroll events on the
                // same page do nothing, and a page already in the map will not re-enable the
                // button after onPageSelected disables it.
                if (!readTermsStates.containsKey(page)) {
                    readTermsStates.put(page, true);
                    btnNext.setEnabled(true);
                }
            }
        });
        // The page indicator is hidden unless the adapter reports more than one page.
        ivIndicator.setVisibility(mAdapter.getCount() > 1 ? View.VISIBLE : View.GONE);
        vpTerms.setAdapter(mAdapter);
        // Paging is turned off, and the only page change made in this class is the Next button's
        // setCurrentItem call.
        vpTerms.setPagingEnabled(false);
        vpTerms.setCurrentItem(0);
        vpTerms.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // The title is set from the position on every scroll callback; positions above 2
                // leave the current title unchanged.
                switch (position) {
                    case 0:
                        tvTitle.setText("Terms of Use");
                        break;
                    case 1:
                        tvTitle.setText("Privacy Policy");
                        break;
                    case 2:
                        tvTitle.setText("Marketing Consent");
                        break;
                }
            }

            @Override
            public void onPageSelected(int position) {
                // Each newly selected page starts with Next disabled, so the reader must scroll
                // that page to the bottom before moving on.
                btnNext.setEnabled(false);
                switch (position) {
                    case 0:
                        // The indicator image follows the selected page; only positions 0 to 2
                        // have a drawable.
                        ivIndicator.setImageDrawable(getResources().getDrawable(R.drawable.ic_term_page_one_in_three_indicator));
                        break;
                    case 1:
                        ivIndicator.setImageDrawable(getResources().getDrawable(R.drawable.ic_term_page_two_in_three_indicator));
                        break;
                    case 2:
                        ivIndicator.setImageDrawable(getResources().getDrawable(R.drawable.ic_term_page_three_in_three_indicator));
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @OnClick({R.id.btnBack, R.id.btnNext})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnBack:
                // Back always leaves without agreeing, so the caller sees RESULT_CANCELED.
                setResult(RESULT_CANCELED);
                finish();
                break;
            case R.id.btnNext:
                // Next advances while pages remain and confirms on the last one. With 3 pages,
                // position 1 gives 1 < 2, so it moves to 2; at 2, 2 < 2 fails, so confirmTerms
                // runs. With 1 page, position 0 confirms at once.
                if (vpTerms.getCurrentItem() < (mAdapter.getCount() - 1))
                    vpTerms.setCurrentItem(vpTerms.getCurrentItem() + 1);
                else confirmTerms(new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        onCompleteAgree();
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from either validation screen started in onCompleteAgree is passed on;
        // a cancel or other code leaves this screen open on the last page.
        if (requestCode == RequestCodes.VALIDATE_DEPENDENT.getCode() && resultCode == RESULT_OK) {
            setResult(resultCode);
            finish();
        }
    }


    private void onCompleteAgree() {
        // A missing extra ends the flow as cancelled instead of starting validation.
        final OutputDependent dependent = (OutputDependent) getIntent().getSerializableExtra("DEPENDENT_EXTRA");
        if (dependent == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        // Both branches use the same VALIDATE_DEPENDENT request code, so onActivityResult handles
        // either screen's result the same way.
        if (dependent.type == DependentType.SWITCH_ACC_EXIST) {
            startActivityForResult(
                    MyFamilyBenefitActivity.getStartIntent(TermAndConditionActivity.this, MyFamilyBenefitActivity.ViewType.VALIDATE),
                    RequestCodes.VALIDATE_DEPENDENT.getCode());
        } else {
            startActivityForResult(
                    MedicalHistoryValidateDependentActivity.getStartIntent(TermAndConditionActivity.this, dependent),
                    RequestCodes.VALIDATE_DEPENDENT.getCode());
        }
    }
}
