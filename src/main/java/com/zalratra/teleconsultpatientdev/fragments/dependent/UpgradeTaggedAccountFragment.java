/*
 * Lets the user choose between two upgrade paths for a tagged account, highlights the chosen
 * option, and reports the choice when Proceed is tapped. mFlowType holds the selection, and
 * changeFlowType is the one place that updates it and repaints both option groups; it runs on a
 * tap, from retrieveData, and after state restore. Proceed with BECOME_MAIN first asks the host
 * activity to validate and reports only on confirmation, while BECOME_INDEPENDENT reports at once.
 * The result goes to the listener stored by setListener(OnReturnObjectListener), which may be
 * null.
 */
package com.zalratra.teleconsultpatientdev.fragments.dependent;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.activities.dependent.UpgradeAccountActivity;
import com.zalratra.teleconsultpatientdev.bases.BaseFragment;
import com.zalratra.teleconsultpatientdev.models.dependent.UpgradeTaggedFlowType;
import com.zalratra.teleconsultpatientdev.utils.listener.OnConfirmListener;
import com.zalratra.teleconsultpatientdev.utils.listener.OnReturnObjectListener;

import java.util.Objects;

public class UpgradeTaggedAccountFragment extends BaseFragment {
    @BindView(R.id.tvInfoBecomeIndependent) TextView tvInfoBecomeIndependent;
    @BindView(R.id.tvInfoBecomeIndependent2) TextView tvInfoBecomeIndependent2;
    @BindView(R.id.tvInfoBecomeIndependent3) TextView tvInfoBecomeIndependent3;
    @BindView(R.id.ivCheckBecomeIndependent) ImageView ivCheckBecomeIndependent;
    @BindView(R.id.ivCheckBecomeMain) ImageView ivCheckBecomeMain;
    @BindView(R.id.tvInfoBecomeMain) TextView tvInfoBecomeMain;
    @BindView(R.id.tvInfoBecomeMain2) TextView tvInfoBecomeMain2;
    @BindView(R.id.tvInfoBecomeMain3) TextView tvInfoBecomeMain3;
    
    /**
     * Receives the chosen flow type; while it is null, Proceed changes nothing visible on either
     * path.
     */
    private OnReturnObjectListener<UpgradeTaggedFlowType> mListener;
    /**
     * Starts as BECOME_MAIN, so a fresh screen shows the main option highlighted once retrieveData
     * runs.
     */
    private UpgradeTaggedFlowType mFlowType = UpgradeTaggedFlowType.BECOME_MAIN;

    @OnClick({
            R.id.clContainerBecomeMain,
            R.id.clContainerBecomeIndependent,
            R.id.btnProceed
    })
    void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.clContainerBecomeMain:
                changeFlowType(UpgradeTaggedFlowType.BECOME_MAIN);
                break;
            case R.id.clContainerBecomeIndependent:
                changeFlowType(UpgradeTaggedFlowType.BECOME_INDEPENDENT);
                break;
            case R.id.btnProceed:
                // Only the main path needs the activity's validation before the choice is
                // reported.
                if (mFlowType == UpgradeTaggedFlowType.BECOME_MAIN) {
                    ((UpgradeAccountActivity) Objects.requireNonNull(getActivity()))
                            .validateUpgradeAccount(new OnConfirmListener() {
                                @Override
                                public void onConfirm() {
                                    // Reads mFlowType when onConfirm runs rather than capturing it
                                    // at tap time.
                                    if (mListener != null) {
                                        mListener.onReturn(mFlowType);
                                    }
                                }

                                @Override
                                public void onCancel() {

                                }
                            });

                } else {
                    // The independent path skips validation and reports directly.
                    if (mListener != null) {
                        mListener.onReturn(mFlowType);
                    }
                }
                break;
        }
    }

    @Override
    public void retrieveData() {
        // Paints the current selection onto the views, so the views must already be bound when
        // this runs.
        changeFlowType(mFlowType);
    }

    @Override
    public int getViewResource() {
        return R.layout.fragment_income_upgrade_tagged_account;
    }

    @Override
    public void setListener() {

    }

    /**
     * Unlike the empty no-argument override, this overload stores the callback, replacing any
     * earlier one.
     */
    public void setListener(OnReturnObjectListener<UpgradeTaggedFlowType> listener) {
        this.mListener = listener;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The "flowType" key must match the one read in onViewStateRestored.
        if (mFlowType != null) {
            outState.putSerializable("flowType", mFlowType);
        }
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // No saved state on first creation, so the default selection stays.
        if (savedInstanceState == null) return;
        UpgradeTaggedFlowType flowType = (UpgradeTaggedFlowType) savedInstanceState.getSerializable("flowType");
        // If the key is missing, the current selection and colours are left unchanged.
        if (flowType != null) {
            changeFlowType(flowType);
        }
    }

    /**
     * Each branch sets all eight views, so no highlight is left over from the previous choice. For
     * example, tapping the independent option after main turns its three texts orange and its icon
     * checked, while main's texts go gray and its icon unchecked. flowType must be non-null
     * because a switch on null throws, and the activity must be attached and the views bound.
     */
    private void changeFlowType(UpgradeTaggedFlowType flowType) {
        mFlowType = flowType;

        switch (mFlowType) {
            case BECOME_MAIN:
                tvInfoBecomeMain.setTextColor(Objects.requireNonNull(getActivity()).getResources().getColor(R.color.orange));
                tvInfoBecomeMain2.setTextColor(Objects.requireNonNull(getActivity()).getResources().getColor(R.color.orange));
                tvInfoBecomeMain3.setTextColor(Objects.requireNonNull(getActivity()).getResources().getColor(R.color.orange));
                ivCheckBecomeMain.setImageDrawable(Objects.requireNonNull(getActivity()).getResources().getDrawable(R.drawable.ic_income_checkbox_check_orange));
                tvInfoBecomeIndependent.setTextColor(Objects.requireNonNull(getActivity()).getResources().getColor(R.color.color_gray_23));
                tvInfoBecomeIndependent2.setTextColor(Objects.requireNonNull(getActivity()).getResources().getColor(R.color.color_gray_23));
                tvInfoBecomeIndependent3.setTextColor(Objects.requireNonNull(getActivity()).getResources().getColor(R.color.color_gray_23));
                ivCheckBecomeIndependent.setImageDrawable(Objects.requireNonNull(getActivity()).getResources().getDrawable(R.drawable.ic_income_checkbox_un_check));
                break;
            case BECOME_INDEPENDENT:
                tvInfoBecomeIndependent.setTextColor(Objects.requireNonNull(getActivity()).getResources().getColor(R.color.orange));
                tvInfoBecomeIndependent2.setTextColor(Objects.requireNonNull(getActivity()).getResources().getColor(R.color.orange));
                tvInfoBecomeIndependent3.setTextColor(Objects.requireNonNull(getActivity()).getResources().getColor(R.color.orange));
                ivCheckBecomeIndependent.setImageDrawable(Objects.requireNonNull(getActivity()).getResources().getDrawable(R.drawable.ic_income_checkbox_check_orange));
                tvInfoBecomeMain.setTextColor(Objects.requireNonNull(getActivity()).getResources().getColor(R.color.color_gray_23));
                tvInfoBecomeMain2.setTextColor(Objects.requireNonNull(getActivity()).getResources().getColor(R.color.color_gray_23));
                tvInfoBecomeMain3.setTextColor(Objects.requireNonNull(getActivity()).getResources().getColor(R.color.color_gray_23));
                ivCheckBecomeMain.setImageDrawable(Objects.requireNonNull(getActivity()).getResources().getDrawable(R.drawable.ic_income_checkbox_un_check));
                break;
        }
    }
}
