/*
 * Confirms removing a dependent from the user's family tree. setDependent puts the dependent's
 * full name in the message. Yes calls the listener's onConfirm, No and the back key call onCancel,
 * and each of these paths then dismisses the dialog. The dialog itself makes no request, so the
 * removal is left to whoever handles onConfirm.
 */
package com.zalratra.teleconsultpatientdev.dialogs.dependent;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.dialogs.IncomeBaseDialog;
import com.zalratra.teleconsultpatientdev.models.dependent.OutputDependent;
import com.zalratra.teleconsultpatientdev.utils.listener.OnConfirmListener;

public class IncomeConfirmationRemoveDependentDialog extends IncomeBaseDialog {
    @BindView(R.id.tvInfo)
    TextView tvInfo;

    private OnConfirmListener mListener;

    public IncomeConfirmationRemoveDependentDialog(Context mContext) {
        super(mContext);
    }

    public void setListener(OnConfirmListener listener) {
        this.mListener = listener;
    }

    /**
     * tvInfo must already be bound. A null dependent leaves the text as it is. For example, the
     * name "Child" shows "Child" and then "will be removed from your Family Tree." on the next
     * line.
     */
    public void setDependent(OutputDependent dependent) {
        if (dependent != null) {
            tvInfo.setText(String.format("%s\nwill be removed from your Family Tree.", dependent.getFullName()));
        }
    }

    @Override
    public int getViewResource() {
        return R.layout.dialog_income_confirmation_remove_dependent;
    }

    @Override
    public void foundView() {

    }

    @Override
    public void notFoundView() {

    }

    /**
     * The back key counts as a cancel, matching the No button.
     */
    @Override
    public void onBackPressed() {
        if (mListener != null) {
            mListener.onCancel();
        }
        dismiss();
    }

    @OnClick
    void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnYes:
                if (mListener != null) {
                    mListener.onConfirm();
                }
                dismiss();
                break;
            case R.id.btnNo:
                if (mListener != null) {
                    mListener.onCancel();
                }
                dismiss();
                break;
        }
    }
}
