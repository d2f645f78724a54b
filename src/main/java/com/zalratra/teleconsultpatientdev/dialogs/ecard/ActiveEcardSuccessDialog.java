/*
 * Shows a full-screen translucent dialog inflated from dialog_active_ecard_successfully. Its one
 * button is wired by ActiveEcardSuccessDialog_ViewBinding to onClickActive, which tells the
 * listener and then closes the dialog. The listener has no null check, so setOnAlertDialogListener
 * must be called before that button can be tapped.
 */
package com.zalratra.teleconsultpatientdev.dialogs.ecard;

import android.app.Activity;
import android.content.Context;
import android.view.WindowManager;

import butterknife.OnClick;

import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.bases.BaseDialog;

public class ActiveEcardSuccessDialog extends BaseDialog {
    private OnActionListener onActionListener;

    public ActiveEcardSuccessDialog(Context context) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar);
    }

    @Override
    public void setHeader(Context context) {
        // The context must be an Activity, since it is cast. Every flag set on the activity's
        // window is copied onto this window, and the same value serves as mask, so flags the
        // dialog already has are kept.
        getWindow().setFlags(((Activity) context).getWindow().getAttributes().flags, ((Activity) context).getWindow().getAttributes().flags);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH,
                WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH); // receive touches outside the dialog
    }


    public void setOnAlertDialogListener(OnActionListener onActionListener) {
        this.onActionListener = onActionListener;
    }

    @OnClick
    void onClickActive() {
        onActionListener.onClickActive();
        dismiss();
    }

    @Override
    public int getViewResource() {
        return R.layout.dialog_active_ecard_successfully;
    }

    @Override
    public void notFoundView() {

    }

    @Override
    public void foundView() {

    }

    public interface OnActionListener {
        void onClickActive();
    }

}
