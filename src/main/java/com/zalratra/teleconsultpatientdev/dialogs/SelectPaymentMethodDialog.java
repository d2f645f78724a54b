/*
 * Dialog offering a card choice and a wallet choice over a translucent theme with no title bar.
 * Once its layout is found, foundView wires each button to the matching method of the
 * OnClickListener set through setOnClickListener. It also hides the wallet button when the cached
 * account says so. setHeader copies the host activity's window flags onto the dialog.
 */
package com.zalratra.teleconsultpatientdev.dialogs;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.bases.BaseDialog;
import com.zalratra.teleconsultpatientdev.models.Account;

public class SelectPaymentMethodDialog extends BaseDialog {
    @BindView(R.id.btnCard)
    public RelativeLayout btnCard;

    @BindView(R.id.btnWallet)
    public RelativeLayout btnWallet;

    /**
     * Must be set before either button is tapped, because both click handlers call it without a
     * null check.
     */
    private OnClickListener onClickListener;

    public SelectPaymentMethodDialog(Context context) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar);
    }

    public void setHeader(Context context) {
        Window window = getWindow();
        // The cast requires an Activity context; any other Context throws ClassCastException here.
        int flag = ((Activity) context).getWindow().getAttributes().flags;
        // Using the flags as their own mask sets every bit the activity has and leaves the other
        // bits unchanged. For example, an activity with FLAG_FULLSCREEN makes this dialog
        // fullscreen too.
        window.setFlags(flag, flag);
        window.setFlags(WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH, WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH);
    }

    @Override
    public void foundView() {
        setupButtonUI();
    }

    private void setupButtonUI() {
        setupCardButtonUI();
        setupEWalletButtonUI();
    }

    private void  setupEWalletButtonUI(){
        Account account = Account.getCache();
        // Only the visible branch attaches a listener, so a hidden wallet button never reaches
        // onClickWallet.
        if(account.isHideEwallet()){
            btnWallet.setVisibility(View.GONE);
        }else{
            btnWallet.setVisibility(View.VISIBLE);
            btnWallet.setOnClickListener(view -> {
                onClickListener.onClickWallet();

            });
        }

    }

    private void setupCardButtonUI() {
        btnCard.setOnClickListener(view -> {
            onClickListener.onClickCard();
        });

    }

    @Override
    public void notFoundView() {

    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    public int getViewResource() {
        return R.layout.dialog_select_pay;
    }

    public interface OnClickListener {
        void onClickCard();

        void onClickWallet();
    }
}
