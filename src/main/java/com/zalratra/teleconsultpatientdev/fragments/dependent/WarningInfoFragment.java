/*
 * Shows a warning message passed to the constructor, with one close button whose label a
 * "BACK_NAME_EXTRA" argument may replace. The click handler goes back first and then calls
 * onConfirm on the optional listener set through setBackListener.
 */
package com.zalratra.teleconsultpatientdev.fragments.dependent;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.bases.BaseFragment;
import com.zalratra.teleconsultpatientdev.utils.listener.OnConfirmListener;

public class WarningInfoFragment extends BaseFragment {

    @BindView(R.id.tvInfo)
    TextView tvInfo;

    @BindView(R.id.btnClose)
    CustomTextviewFonts btnClose;

    private String mMessage;
    private OnConfirmListener mListener;

    public WarningInfoFragment(String mMessage) {
        this.mMessage = mMessage;
    }

    public void setBackListener(OnConfirmListener mListener) {
        this.mListener = mListener;
    }

    @Override
    public int getViewResource() {
        return R.layout.fragment_family_tree_warning;
    }

    @Override
    public void setListener() {

    }

    @Override
    public void retrieveData() {
        tvInfo.setText(mMessage);
        // The constructor sets no arguments, so whoever creates the fragment must supply a Bundle;
        // without the key the layout's own label stays.
        String mBackName = getArguments().getString("BACK_NAME_EXTRA");
        if(mBackName != null) {
            btnClose.setText(mBackName);
        }
    }

    @OnClick
    public void onViewClicked(View view) {
        getActivity().onBackPressed();
        if(mListener != null) {
            mListener.onConfirm();
        }
    }
}
