/*
 * Adapts SelectOptionCallFragment to IncomeCallForDoctorActivity: each call choice first asks the
 * host activity for confirmation, only a confirmation continues, and every onCancel does nothing.
 */
package com.zalratra.teleconsultpatientdev.fragments.teleconsult.biz;

import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.activities.teleconsult.IncomeCallForDoctorActivity;
import com.zalratra.teleconsultpatientdev.utils.listener.OnConfirmListener;

public class IncomeSelectOptionCallFragment extends SelectOptionCallFragment {
    @Override
    public void retrieveData() {
        txtCallMySelf.setText("Call For myself");
    }

    @Override
    protected void onCallOthers() {
        // With any other host the tap is ignored. With this host, picking an account triggers an
        // account-info check, and the label is reset only once that check confirms.
        if (getActivity() instanceof IncomeCallForDoctorActivity) {
            ((IncomeCallForDoctorActivity)getActivity()).showSwitchAccountList(new OnConfirmListener() {
                @Override
                public void onConfirm() {
                    ((IncomeCallForDoctorActivity) getActivity()).checkAccountInfoAfterSwitch(new OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            txtCallMySelf.setText("Call For myself");
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                }

                @Override
                public void onCancel() {

                }
            });
        }
    }

    @Override
    protected void onCallMySelf() {
        ((IncomeCallForDoctorActivity)getActivity()).onCheckBeforeCallMySelf(new OnConfirmListener() {
            @Override
            public void onConfirm() {
                IncomeSelectOptionCallFragment.super.onCallMySelf();
            }

            @Override
            public void onCancel() {

            }
        });
    }

    @Override
    public int getViewResource() {
        return R.layout.fragment_income_select_option;
    }
}
