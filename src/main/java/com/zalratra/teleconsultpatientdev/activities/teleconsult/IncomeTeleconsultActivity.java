/*
 * Adds an account-for-this-call step and account switching to TeleconsultActivity. The step is a
 * SwitchAccountBeforeCallFragment placed in the frSwitchAccount container. That container's
 * visibility is the state that the show, hide and back handlers share. The switch list is a
 * SwitchAccountView set up in foundView; showSwitchAccountList stores a listener, reloads the
 * accounts and opens the list, and a switch made there is passed to that listener.
 */
package com.zalratra.teleconsultpatientdev.activities.teleconsult;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.customviews.SwitchAccountView;
import com.zalratra.teleconsultpatientdev.dialogs.dataconnection.SwitchAccountBeforeCallFragment;
import com.zalratra.teleconsultpatientdev.models.dependent.SwitchDependent;
import com.zalratra.teleconsultpatientdev.utils.listener.OnActionListener;
import com.zalratra.teleconsultpatientdev.utils.listener.OnConfirmListener;
import com.zalratra.teleconsultpatientdev.viewmodels.SwitchAccountViewModel;

/**
 * Income version of the category and symptom picker. Before a call it shows which account the
 * call is for (SwitchAccountBeforeCallFragment over the picker) and lets the user switch account
 * through the shared-phone account list.
 */
public class IncomeTeleconsultActivity extends TeleconsultActivity {

    private SwitchAccountView swView;
    /**
     * Holds the before-call fragment; it is VISIBLE while the step shown by
     * showSwitchAccountBeforeCall is up, and onBackPressed relies on that.
     */
    private View frSwitchAccount;
    /**
     * Told when the user switches to another account from the list. Closing the list without a
     * switch tells it nothing.
     */
    private OnConfirmListener onSwitchedListener;

    @Override
    public int getViewResource() {
        return R.layout.activity_income_teleconsult;
    }

    @Override
    public void foundView(View view) {
        super.foundView(view);
        frSwitchAccount = findViewById(R.id.frSwitchAccount);
        swView = findViewById(R.id.swView);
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
                // No listener is stored until showSwitchAccountList runs, and until then a switch
                // notifies no one.
                if (onSwitchedListener != null) onSwitchedListener.onConfirm();
            }

            @Override
            public void onDismiss() {
            }
        };
    }

    public void showSwitchAccountBeforeCall(SwitchAccountBeforeCallFragment.OnClickListener listener) {
        frSwitchAccount.setVisibility(View.VISIBLE);
        // replace swaps out any fragment already shown instead of stacking another. The
        // transaction is not added to the back stack, so back is handled in onBackPressed.
        getSupportFragmentManager().beginTransaction().replace(R.id.frSwitchAccount, SwitchAccountBeforeCallFragment.newInstance(listener)).commit();
    }

    public void hideSwitchAccountBeforeCall() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.frSwitchAccount);
        // Null when nothing was shown; the container is hidden either way.
        if (fragment != null) {
            getSupportFragmentManager().beginTransaction().remove(fragment).commit();
        }
        frSwitchAccount.setVisibility(View.GONE);
    }

    /**
     * Reloads the accounts sharing this phone first, since the list starts empty; it opens only
     * when there is another account to switch to.
     */
    public void showSwitchAccountList(OnConfirmListener listener) {
        // Replaces any earlier listener.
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
                // On a failed reload the list does not open.
                showDialogNotification(getString(R.string.error_common));
            }
        });
    }

    /**
     * Back on the account step leaves that step as well as the symptom page.
     */
    @Override
    public void onBackPressed() {
        if (frSwitchAccount.getVisibility() == View.VISIBLE) {
            hideSwitchAccountBeforeCall();
        }
        // Runs whether or not the step was open.
        super.onBackPressed();
    }
}
