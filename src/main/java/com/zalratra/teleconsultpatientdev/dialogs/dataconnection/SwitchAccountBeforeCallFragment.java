/*
 * Shows the cached account's name when data is retrieved and passes the three taps to a host
 * listener given through newInstance. Switching is handed to the host, which receives an
 * OnConfirmListener; its onConfirm re-reads the cache so the label follows the new account. Every
 * tap is ignored when no listener was given.
 */
package com.zalratra.teleconsultpatientdev.dialogs.dataconnection;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.bases.BaseFragment;
import com.zalratra.teleconsultpatientdev.models.Account;
import com.zalratra.teleconsultpatientdev.utils.listener.OnConfirmListener;

/**
 * Last step before an income call: shows which account the call is made for and lets the user
 * switch account, go on, or leave. The host shows and hides it.
 */
public class SwitchAccountBeforeCallFragment extends BaseFragment {

    @BindView(R.id.txtAccountName)
    CustomTextviewFonts txtAccountName;

    /**
     * Held in a plain field, so a fragment recreated by the system has none and ignores taps.
     */
    private OnClickListener onClickListener;

    /**
     * Use this instead of the implicit no-argument constructor, because only this path sets the
     * listener.
     */
    public static SwitchAccountBeforeCallFragment newInstance(OnClickListener onClickListener) {
        SwitchAccountBeforeCallFragment fragment = new SwitchAccountBeforeCallFragment();
        fragment.onClickListener = onClickListener;
        return fragment;
    }

    @Override
    public int getViewResource() {
        return R.layout.fragment_switch_account_before_call;
    }

    @Override
    public void setListener() {

    }

    @Override
    public void retrieveData() {
        showAccount();
    }

    /**
     * The name comes from the cached account, which a switch replaces.
     */
    private void showAccount() {
        Account account = Account.getCache();
        // With no cached account the label is set to an empty string, so no earlier account name
        // stays on screen.
        txtAccountName.setText(account != null ? account.getFullName() : "");
    }

    @OnClick(R.id.txtSwitchAccount)
    public void onSwitchAccount() {
        if (onClickListener == null) return;
        onClickListener.onShowSwitchAccountList(new OnConfirmListener() {
            @Override
            public void onConfirm() {
                // isAdded() covers a host that confirms after the fragment was removed, when
                // txtAccountName may already be unbound.
                if (isAdded()) showAccount();
            }

            // A cancelled switch leaves the shown account unchanged.
            @Override
            public void onCancel() {

            }
        });
    }

    @OnClick(R.id.btnProceed)
    public void onProceed() {
        if (onClickListener != null) onClickListener.onProceed();
    }

    @OnClick(R.id.btnCancel)
    public void onCancel() {
        if (onClickListener != null) onClickListener.onCancel();
    }

    public interface OnClickListener {
        void onShowSwitchAccountList(OnConfirmListener listener);

        void onProceed();

        void onCancel();
    }
}
