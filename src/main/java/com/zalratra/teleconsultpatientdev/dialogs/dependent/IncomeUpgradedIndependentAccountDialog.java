/*
 * Offers two next steps, adding dependants or returning home, and forwards the chosen one to a
 * Listener. Every button tap and back calls dismiss before the listener, so the listener runs
 * after the dialog has been asked to close.
 */
package com.zalratra.teleconsultpatientdev.dialogs.dependent;

import android.content.Context;
import android.view.View;

import butterknife.OnClick;

import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.dialogs.IncomeBaseDialog;

/**
 * Shown once an independent dependant has become a main holder. It only reports the choice; what
 * follows is left to the listener.
 */
public class IncomeUpgradedIndependentAccountDialog extends IncomeBaseDialog {
    private Listener mListener;

    public IncomeUpgradedIndependentAccountDialog(Context mContext) {
        super(mContext);
    }

    public void setListener(Listener listener) {
        this.mListener = listener;
    }

    @Override
    public int getViewResource() {
        return R.layout.dialog_income_upgraded_independent_account;
    }

    @Override
    public void foundView() {

    }

    @Override
    public void notFoundView() {

    }

    /**
     * The account is already upgraded, so back counts as returning home.
     */
    @Override
    public void onBackPressed() {
        dismiss();
        if (mListener != null) {
            mListener.onReturnHome();
        }
    }

    @OnClick
    void onViewClicked(View view) {
        // Dismiss comes before the null check, so any tap closes the dialog even when no listener
        // is set.
        dismiss();
        if (mListener == null) {
            return;
        }
        // An id other than the two buttons only dismisses the dialog.
        switch (view.getId()) {
            case R.id.btnAddDependants:
                mListener.onAddDependants();
                break;
            case R.id.btnReturn:
                mListener.onReturnHome();
                break;
        }
    }

    public interface Listener {
        void onAddDependants();

        void onReturnHome();
    }
}
