/*
 * Adds account switching and a pre-call readiness check to CallForDoctorActivity. foundView
 * attaches a SwitchAccountView; its loading callbacks drive this screen's loader, and its switch
 * event goes to whichever listener showSwitchAccountList last stored. checkAccountInfoAfterSwitch
 * and onCheckBeforeCallMySelf both go through refreshCallChecks, which fetches the account detail
 * and then its medical history before answering. The readiness flags and the cached Account are
 * shared with the base activities, so a check may read them only after refreshCallChecks has
 * called back.
 */
package com.zalratra.teleconsultpatientdev.activities.teleconsult;

import android.text.TextUtils;
import android.view.View;

import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.customviews.SwitchAccountView;
import com.zalratra.teleconsultpatientdev.models.Account;
import com.zalratra.teleconsultpatientdev.models.dependent.SwitchDependent;
import com.zalratra.teleconsultpatientdev.utils.listener.OnActionListener;
import com.zalratra.teleconsultpatientdev.utils.listener.OnConfirmListener;
import com.zalratra.teleconsultpatientdev.viewmodels.SwitchAccountViewModel;

/**
 * Income version of the call-for-doctor screen. Calling for someone else means switching to
 * their account first; a call then goes ahead only once the current account has an ID card,
 * medical history, address and emergency contact, as goTeleConsult requires.
 */
public class IncomeCallForDoctorActivity extends CallForDoctorActivity {

    private SwitchAccountView swView;
    /**
     * Told when the user switches to another account from the list. Closing the list without a
     * switch tells it nothing.
     */
    private OnConfirmListener onSwitchedListener;

    @Override
    public int getViewResource() {
        return R.layout.activity_income_call_for_doctor;
    }

    @Override
    public void foundView(View view) {
        // The base screen's view setup runs first; this only adds the switch view on top.
        super.foundView(view);
        swView = findViewById(R.id.swView);
        // Set once here, before showSwitchAccountList can ask the view for accounts.
        swView.setViewModel(SwitchAccountViewModel.injected());
        swView.callback = new SwitchAccountView.Callback() {
            @Override
            public void onShowLoading() {
                showLoading();
            }

            @Override
            public void onHideLoading() {
                hideLoading();
            }

            @Override
            public void switchedToDependent(SwitchDependent switchDependent) {
                // The listener is null until the first showSwitchAccountList, and a switch made
                // before then reaches no one.
                if (onSwitchedListener != null) onSwitchedListener.onConfirm();
            }

            @Override
            public void onDismiss() {
            }
        };
    }

    /**
     * Reloads the accounts sharing this phone first, since the list starts empty; it opens only
     * when there is another account to switch to.
     */
    public void showSwitchAccountList(OnConfirmListener listener) {
        // Overwrites any earlier listener, so only the latest caller hears of a switch.
        onSwitchedListener = listener;
        swView.fetchAccounts(new OnActionListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onCompleted() {
                swView.showIfNeeded();
            }

            @Override
            public void onError(Throwable e) {
                // On failure the list stays closed and the stored listener is never called.
                showDialogNotification(getString(R.string.error_common));
            }
        });
    }

    /**
     * Reloads the account that is now current, so the cache and the readiness flags describe it.
     */
    public void checkAccountInfoAfterSwitch(OnConfirmListener listener) {
        refreshCallChecks(new OnConfirmListener() {
            @Override
            public void onConfirm() {
                // listener must not be null; it is called later, from inside the asynchronous
                // fetch chain.
                listener.onConfirm();
            }

            @Override
            public void onCancel() {
                // Reached only when the account detail fetch fails; a failed history fetch still
                // confirms.
                showDialogNotification(getString(R.string.error_common));
                listener.onCancel();
            }
        });
    }

    /**
     * Confirms only when the current account is ready for a call. Otherwise goTeleConsult shows its
     * prompts (ID card, then medical history, address and emergency contact) and the call waits
     * for the user to come back and try again.
     */
    public void onCheckBeforeCallMySelf(OnConfirmListener listener) {
        refreshCallChecks(new OnConfirmListener() {
            @Override
            public void onConfirm() {
                Account account = Account.getCache();
                // The ID card needs both a number and a picture, so an empty value in either
                // counts as missing, as does a false from checkMedicalAddressEmergency.
                if (TextUtils.isEmpty(account.getNric()) || TextUtils.isEmpty(account.getNricPic()) || !checkMedicalAddressEmergency()) {
                    // Neither listener callback runs on this path, so the caller's flow stops here
                    // until the user tries again.
                    goTeleConsult();
                } else {
                    listener.onConfirm();
                }
            }

            @Override
            public void onCancel() {
                showDialogNotification(getString(R.string.error_common));
                listener.onCancel();
            }
        });
    }

    /**
     * Clears the three readiness flags (BaseActivity only ever sets them), then fetches the
     * account detail and its medical history. A failed account fetch cancels; a failed history
     * fetch only leaves its flag false.
     */
    private void refreshCallChecks(OnConfirmListener listener) {
        // Cleared before the fetch so flags set for an earlier account cannot carry over to the
        // one now current.
        isCheckAddress = false;
        isCheckEmergencyContact = false;
        // One loader covers both fetches, and each exit path below hides it once.
        showLoading();
        callGetAccountDetail(new OnConfirmListener() {
            @Override
            public void onConfirm() {
                // These set their flags from the account just fetched, so they can only run after
                // it has arrived.
                checkAddress();
                checkEmergency();
                callGetMedicalHistory(new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        hideLoading();
                        listener.onConfirm();
                    }

                    @Override
                    public void onCancel() {
                        hideLoading();
                        // Confirms even here; the caller decides from the flags and the cache, not
                        // from whether this fetch succeeded.
                        listener.onConfirm();
                    }
                });
            }

            @Override
            public void onCancel() {
                hideLoading();
                listener.onCancel();
            }
        });
    }
}
