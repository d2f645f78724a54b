/*
 * Shows the invite verification layout and turns its Yes and No buttons into onVerifyInviteProceed
 * and onVerifyInviteClosed on a callback. Its binding class routes both button clicks to
 * onViewClick; setListener and retrieveData do nothing.
 */
package com.zalratra.teleconsultpatientdev.fragments.dependent;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.bases.BaseFragment;

public class VerifyInviteFragment extends BaseFragment {

    @BindView(R.id.tvInfo)
    TextView tvInfo;

    private VerifyInviteCallback verifyInviteCallback;

    /**
     * The callback is called without a null check, so setCallback must run before either button
     * can be pressed.
     */
    @OnClick
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.btnNo:
                verifyInviteCallback.onVerifyInviteClosed();
                break;
            case R.id.btnYes:
                verifyInviteCallback.onVerifyInviteProceed();
                break;
        }
    }

    /**
     * Returns this so the call can be chained onto construction.
     */
    public VerifyInviteFragment setCallback(VerifyInviteCallback callback) {
        this.verifyInviteCallback = callback;
        return this;
    }

    @Override
    public int getViewResource() {
        return R.layout.dialog_invite_verify;
    }

    @Override
    public void setListener() {

    }

    @Override
    public void retrieveData() {
    }

    public interface VerifyInviteCallback {
        void onVerifyInviteClosed();

        void onVerifyInviteProceed();
    }

}
