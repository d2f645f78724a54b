/*
 * Shows terms of use, privacy policy and marketing consent one page at a time in a non-swipeable
 * pager and enables Agree only after the current page is scrolled to its bottom. Bottom-scroll
 * reports from TermsAdapter mark pages as read in readTermsStates; the page-change listener tracks
 * currentPostion, updates the title and indicator and disables Agree on each new page. Agree
 * advances one page, and on the last page passes the supplied OnConfirmListener to the base
 * activity's confirmTerms. setListener reads a "tc_key" argument.
 */
package com.zalratra.teleconsultpatientdev.fragments.signup;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.adapters.TermsAdapter;
import com.zalratra.teleconsultpatientdev.bases.BaseFragment;
import com.zalratra.teleconsultpatientdev.customviews.NoneSwipeViewPager;
import com.zalratra.teleconsultpatientdev.fragments.TermFragment;
import com.zalratra.teleconsultpatientdev.utils.listener.OnConfirmListener;
import com.zalratra.teleconsultpatientdev.utils.listener.OnPageContentScrollListener;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Objects;

public class IncomeTcAndPrivacyFragment extends BaseFragment {

    @BindView(R.id.vpTerms)
    NoneSwipeViewPager vpTerms;

    @BindView(R.id.btnAgree)
    CustomTextviewFonts btnAgree;

    @BindView(R.id.ivIndicator)
    ImageView ivIndicator;

    @BindView(R.id.rlTab)
    RelativeLayout rlTab;

    @BindView(R.id.tvTitle)
    TextView tvTitle;

    TermsAdapter mAdapter;
    String typeTC = "";
    /**
     * Page index mapped to true once that page was scrolled to the bottom while shown; entries are
     * only added, so a page stays read if the user returns to it.
     */
    private HashMap<Integer, Boolean> readTermsStates = new HashMap<>();
    private OnConfirmListener mListener;
    /**
     * Written from onPageScrolled, so it follows the page under the scroll, not only settled
     * selections.
     */
    int currentPostion;

    /**
     * The listener is kept and handed to confirmTerms when the last page is agreed.
     */
    public IncomeTcAndPrivacyFragment(OnConfirmListener onConfirmListener) {
        this.mListener = onConfirmListener;
    }

    @Override
    public int getViewResource() {
        return R.layout.fragment_income_tc_and_privacy;
    }

    @Override
    public void retrieveData() {

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void setListener() {
        typeTC = getArguments().getString("tc_key");
        // The "tc_otp" variant hides the tab row; any other value, including a missing one, shows
        // it.
        rlTab.setVisibility("tc_otp".equals(typeTC) ? View.GONE : View.VISIBLE);
        mAdapter = new TermsAdapter(getChildFragmentManager(), 1,
                Arrays.asList(TermFragment.Kind.TNC, TermFragment.Kind.PP, TermFragment.Kind.MC),
                new OnPageContentScrollListener() {
                    @Override
                    public void onScrolledAtBottom(int position) {
                        // A bottom-scroll report counts only for the page being shown; e.g. a
                        // report for position 1 while currentPostion is 0 is ignored.
                        if (!readTermsStates.containsKey(position)
                                && position == currentPostion) {
                            readTermsStates.put(position, true);
                        }

                        // Agree follows the read state of the current page, whichever page sent
                        // the report.
                        if (readTermsStates.containsKey(currentPostion)) {
                            btnAgree.setEnabled(true);
                        } else {
                            btnAgree.setEnabled(false);
                        }

                    }
                });
        // The indicator is hidden when there is a single page.
        ivIndicator.setVisibility(mAdapter.getCount() > 1 ? View.VISIBLE : View.GONE);
        vpTerms.setAdapter(mAdapter);
        // Swiping is off, so pages change only through Agree calling setCurrentItem.
        vpTerms.setPagingEnabled(false);
        int pageCount = mAdapter.getCount();
        vpTerms.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int postion, float positionOffset, int positionOffsetPixels) {
                currentPostion = postion;
                // The title follows the page being scrolled; positions above 2 keep the previous
                // title.
                switch (postion) {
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
            public void onPageSelected(int postion) {

                // Each newly selected page starts with Agree disabled until its own bottom-scroll
                // report enables it again.
                btnAgree.setEnabled(false);
                // Two-page sets use the two-page icons; any other count uses the three-page icons,
                // and positions past 2 leave the icon unchanged.
                if (pageCount == 2) {

                    switch (postion) {
                        case 0:
                            ivIndicator.setImageDrawable(getResources().getDrawable(R.drawable.ic_term_page_one_in_two_indicator));
                            break;
                        case 1:
                            ivIndicator.setImageDrawable(getResources().getDrawable(R.drawable.ic_term_page_two_in_two_indicator));
                            break;
                    }
                } else {

                    switch (postion) {
                        case 0:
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
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });
        // Only the two-page starting icon is set here; for other counts the icon stays as the
        // layout sets it until a page is selected.
        if (pageCount == 2) {
            ivIndicator.setImageDrawable(getResources().getDrawable(R.drawable.ic_term_page_one_in_two_indicator));
        }
        vpTerms.setCurrentItem(0);
    }


    @OnClick({R.id.btnAgree, R.id.btnBack})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnAgree:
                // With three pages, Agree on position 0 or 1 moves forward one page; on position 2
                // (count - 1) it confirms instead.
                if (vpTerms.getCurrentItem() < mAdapter.getCount() - 1) {
                    vpTerms.setCurrentItem(vpTerms.getCurrentItem() + 1);
                } else {
                    getBaseActivity().confirmTerms(mListener);
                }
                break;
            case R.id.btnBack:
                // Back is handed to the activity's own back handling.
                Objects.requireNonNull(getActivity());
                getActivity().onBackPressed();
                break;
        }
    }
}
