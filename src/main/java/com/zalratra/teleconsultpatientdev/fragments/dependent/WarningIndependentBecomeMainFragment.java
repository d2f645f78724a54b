/*
 * Shows a warning message in tvInfo and offers two buttons, Close and View family tree, both of
 * which first go back. An optional OnConfirmListener set through setBackListener then hears
 * onCancel for Close and onConfirm for View family tree. The message comes from the constructor
 * and is displayed when retrieveData runs.
 */
package com.zalratra.teleconsultpatientdev.fragments.dependent;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.bases.BaseFragment;
import com.zalratra.teleconsultpatientdev.utils.listener.OnConfirmListener;

public class WarningIndependentBecomeMainFragment extends BaseFragment {

    @BindView(R.id.tvInfo)
    TextView tvInfo;

    /**
     * Kept in a field until retrieveData puts it in tvInfo.
     */
    private String mMessage;
    private OnConfirmListener mListener;

    public WarningIndependentBecomeMainFragment(String mMessage) {
        this.mMessage = mMessage;
    }

    /**
     * Optional; without it the buttons only go back.
     */
    public void setBackListener(OnConfirmListener mListener) {
        this.mListener = mListener;
    }

    @Override
    public int getViewResource() {
        return R.layout.fragment_independent_become_main_warning;
    }

    @Override
    public void setListener() {

    }

    @Override
    public void retrieveData() {
        tvInfo.setText(mMessage);
    }

    /**
     * Either button first goes back, then notifies the listener, which is optional: Close as a
     * cancel, View family tree as a confirm.
     */
    @OnClick
    public void onViewClicked(View view) {
        getActivity().onBackPressed();
        switch (view.getId()) {
            case R.id.btnClose:
                if(mListener != null) {
                    mListener.onCancel();
                }
                break;
            case R.id.btnViewFamilyTree:
                if(mListener != null) {
                    mListener.onConfirm();
                }
                break;
        }
    }
}
