/*
 * Shows a declaration page in a ViewPager fed by DeclarationAdapter and keeps the agree button
 * disabled until that page reports it was scrolled to the bottom. The scroll callback records each
 * page it hears about in a map keyed by position, and onResume checks that map to restore the
 * button. The "tc_key" argument decides whether the tab row is shown. Clicks on back and agree
 * come in through onViewClicked, which the companion binding class wires up, and agree hands off
 * to the confirm listener.
 */
package com.zalratra.teleconsultpatientdev.fragments.dependent;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.adapters.dependent.DeclarationAdapter;
import com.zalratra.teleconsultpatientdev.bases.BaseFragment;
import com.zalratra.teleconsultpatientdev.utils.listener.OnConfirmListener;
import com.zalratra.teleconsultpatientdev.utils.listener.OnPageContentScrollListener;

import java.util.HashMap;
import java.util.Objects;

public class IncomeDeclarationFragment extends BaseFragment {

    /**
     * Receives the confirmation when agree is clicked; if it is null, clicking agree does nothing.
     */
    private OnConfirmListener mListener;
    @BindView(R.id.vpTerms)
    ViewPager vpTerms;
    @BindView(R.id.btnAgree)
    CustomTextviewFonts btnAgree;
    @BindView(R.id.ivIndicator)
    ImageView ivIndicator;
    @BindView(R.id.rlTab)
    RelativeLayout rlTab;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    /**
     * Read from the "tc_key" argument in setListener; the value "tc_otp" hides the tab row.
     */
    String typeTC = "";
    /**
     * Page positions whose content has been scrolled to the bottom; each position is added at most
     * once and never removed, so the size counts distinct pages read.
     */
    private HashMap<Integer, Boolean> readTermsStates = new HashMap<>();

    public IncomeDeclarationFragment(OnConfirmListener mListener) {
        this.mListener = mListener;
    }

    @Override
    public int getViewResource() {
        return R.layout.fragment_income_declaration;
    }

    @Override
    public void onResume() {
        super.onResume();
        // When the view comes back, agree is enabled only if exactly one page has been recorded as
        // read.
        btnAgree.setEnabled(readTermsStates.size() == 1);
    }

    @Override
    public void retrieveData() {
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void setListener() {
        // The fragment must be created with an arguments bundle, because a null bundle throws
        // here.
        typeTC = getArguments().getString("tc_key");
        rlTab.setVisibility("tc_otp".equals(typeTC) ? View.GONE : View.VISIBLE);
        // The first bottom-scroll report for a position records it and enables agree; later
        // reports for the same position are ignored, so they cannot re-enable the button after a
        // page change.
        vpTerms.setAdapter(new DeclarationAdapter(getChildFragmentManager(), 1, new OnPageContentScrollListener() {
            @Override
            public void onScrolledAtBottom(int position) {
                if (!readTermsStates.containsKey(position)) {
                    readTermsStates.put(position, true);
                    btnAgree.setEnabled(true);
                }
            }
        }));
        // Swiping is disabled; pages only change from the buttons.
        vpTerms.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes every touch event, so the pager never sees the drag that
                // would start a swipe.
                return true;
            }
        });
        vpTerms.setCurrentItem(0);
        vpTerms.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Called repeatedly while a page moves; the title is reset whenever the left-most
                // visible page is position 0.
                if (position == 0)
                    tvTitle.setText("Declaration");
            }

            @Override
            public void onPageSelected(int position) {
                // Every page change disables agree, and only a bottom-scroll on a position that
                // has not been recorded yet can enable it again.
                btnAgree.setEnabled(false);
                // Position 0 gets the first indicator drawable and any other position gets the
                // second.
                ivIndicator.setImageDrawable(getResources().getDrawable(position == 0 ? R.drawable.ic_term_page_one_in_three_indicator : R.drawable.ic_term_page_two_in_three_indicator));
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @OnClick
    public void onViewClicked(View view) {
        // Both btnBack and btnAgree are routed here by the binding class, so the view id decides
        // the action.
        int id = view.getId();
        if (id == R.id.btnBack) {
            // requireNonNull throws if the fragment is no longer attached to an activity.
            Objects.requireNonNull(getActivity()).onBackPressed();
        } else if (id == R.id.btnAgree) {
            if (vpTerms.getCurrentItem() < 0)
                vpTerms.setCurrentItem(vpTerms.getCurrentItem() + 1);
            else if (mListener != null) {
                // Confirmation goes to the listener passed in the constructor.
                mListener.onConfirm();
            }

        }
    }


}
