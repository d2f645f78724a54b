/*
 * Vertical LinearLayout that builds one TextView row per account held by a SwitchAccountViewModel
 * and drives account switching through it. setViewModel must come first, because fetchAccounts,
 * showAccounts and switchToLoggedInAccount use the model without a null check. fetchAccounts
 * refreshes the model and rebuilds the rows when it completes. A row tap either hides the view
 * (current account) or runs switchToIndex, which first fetches the Firebase push token and then
 * asks the model to switch, reporting loading, success and dismissal to the public callback field.
 */
package com.zalratra.teleconsultpatientdev.customviews;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.firebase.messaging.FirebaseMessaging;
import com.zalratra.teleconsultpatientdev.bases.BaseActivity;
import com.zalratra.teleconsultpatientdev.models.dependent.RelationShipRoleType;
import com.zalratra.teleconsultpatientdev.models.dependent.SwitchDependent;
import com.zalratra.teleconsultpatientdev.utils.listener.OnActionListener;
import com.zalratra.teleconsultpatientdev.viewmodels.SwitchAccountViewModel;

/**
 * List of the accounts that share the logged-in phone: the account itself first, then its
 * dependants, the current one in bold. Tapping another account switches the session to it through
 * the view model; the host hears of it through callback. Hidden until showIfNeeded.
 */
public class SwitchAccountView extends LinearLayout {

    /**
     * Set by the host. Every use is null-checked, so a view without a callback still switches but
     * reports nothing.
     */
    public Callback callback;
    private SwitchAccountViewModel viewModel;

    public SwitchAccountView(Context context) {
        super(context);
        setUp();
    }

    public SwitchAccountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setUp();
    }

    private void setUp() {
        setOrientation(VERTICAL);
        // Starts gone, and only showIfNeeded makes it visible, so hide() on a view that was never
        // shown does nothing and fires no onDismiss.
        setVisibility(GONE);
    }

    public void setViewModel(SwitchAccountViewModel viewModel) {
        this.viewModel = viewModel;
    }

    /**
     * Reloads the accounts; listener hears of it after the rows are rebuilt.
     */
    public void fetchAccounts(OnActionListener listener) {
        viewModel.fetchSharedPhoneDependents(new OnActionListener() {
            @Override
            public void onStart() {
                if (listener != null)
                    listener.onStart();
            }

            @Override
            public void onCompleted() {
                // Rows are rebuilt before the caller's onCompleted runs, so the caller sees the
                // fresh list; on error the old rows stay.
                showAccounts();
                if (listener != null)
                    listener.onCompleted();
            }

            @Override
            public void onError(Throwable error) {
                if (listener != null)
                    listener.onError(error);
            }
        });
    }

    /**
     * Shows the list only when there is another account to switch to.
     */
    public void showIfNeeded() {
        // A count below two means there is only one account, so there is nothing to switch to;
        // e.g. a count of 1 returns here and the view stays gone.
        if (viewModel == null || viewModel.numbersOfDependent() < 2)
            return;
        showAccounts();
        setVisibility(VISIBLE);
    }

    public void hide() {
        // This guard makes onDismiss fire once per show; calling hide on a gone view is a no-op.
        if (getVisibility() != VISIBLE)
            return;
        setVisibility(GONE);
        if (callback != null)
            callback.onDismiss();
    }

    /**
     * The account the session is on now, or null before the accounts are fetched.
     */
    public SwitchDependent currentDependent() {
        return viewModel == null ? null : viewModel.dependentAtIndex(viewModel.selectedIndex());
    }

    /**
     * Switches back to the logged-in account itself, the entry with the ME role.
     */
    public void switchToLoggedInAccount() {
        // Linear scan in which the first entry whose relationship role is ME wins. If no entry has
        // ME, nothing happens and no callback fires.
        for (int i = 0; i < viewModel.numbersOfDependent(); i++) {
            SwitchDependent dependent = viewModel.dependentAtIndex(i);
            if (dependent.getRelationship() != null && dependent.getRelationship().getRole() == RelationShipRoleType.ME) {
                switchToIndex(i);
                return;
            }
        }
    }

    private void showAccounts() {
        // Clearing first keeps repeated calls from stacking duplicate rows.
        removeAllViews();
        int selectedIndex = viewModel.selectedIndex();
        // Converts 12 dp to pixels for the current screen density, e.g. 36 px at density 3.0.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        for (int i = 0; i < viewModel.numbersOfDependent(); i++) {
            SwitchDependent dependent = viewModel.dependentAtIndex(i);
            TextView row = new TextView(getContext());
            row.setPadding(padding, padding, padding, padding);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setText(nameOf(dependent));
            // Keeps the row's current typeface family and changes only its style.
            row.setTypeface(row.getTypeface(), i == selectedIndex ? Typeface.BOLD : Typeface.NORMAL);
            // Copied into an effectively final local so the click lambda can capture this row's
            // index.
            int index = i;
            row.setOnClickListener(v -> {
                // selectedIndex is read at tap time, not captured, so the check stays right after
                // a switch changes the selection.
                if (index == viewModel.selectedIndex()) {
                    hide();
                } else {
                    switchToIndex(index);
                }
            });
            addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    private static String nameOf(SwitchDependent dependent) {
        String firstName = dependent.getFirstName() == null ? "" : dependent.getFirstName();
        String lastName = dependent.getLastName() == null ? "" : dependent.getLastName();
        // Null names become empty, and a missing last name adds no trailing space; e.g. first "A"
        // with last null gives "A", while "A" and "B" give "A B".
        return TextUtils.isEmpty(lastName) ? firstName : firstName + " " + lastName;
    }

    /**
     * The switch goes with this device's push token, so pushes follow the account switched to.
     */
    private void switchToIndex(int index) {
        // The switch waits for the token request to finish; a failed token request still switches,
        // passing null as the token.
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(task ->
                viewModel.switchToDependentAtIndex(index, task.isSuccessful() ? task.getResult() : null, new OnActionListener() {
                    @Override
                    public void onStart() {
                        if (callback != null)
                            callback.onShowLoading();
                    }

                    @Override
                    public void onCompleted() {
                        // Loading is hidden first, then the rows are rebuilt and the view is
                        // hidden, so hide() can fire onDismiss before switchedToDependent reports
                        // the new account.
                        if (callback != null)
                            callback.onHideLoading();
                        showAccounts();
                        hide();
                        if (callback != null)
                            callback.switchedToDependent(viewModel.dependentAtIndex(index));
                    }

                    @Override
                    public void onError(Throwable error) {
                        if (callback != null)
                            callback.onHideLoading();
                        // The error dialog appears only when the view's context is a BaseActivity;
                        // in any other context the failure only hides the loading.
                        if (getContext() instanceof BaseActivity)
                            ((BaseActivity) getContext()).showDialogNotification(error.getMessage());
                    }
                }));
    }

    public interface Callback {
        void onShowLoading();

        void onHideLoading();

        void switchedToDependent(SwitchDependent switchDependent);

        void onDismiss();
    }
}
