/*
 * Translucent dialog on dialog_no_payment_card. Its action button first dismisses and then calls
 * an optional OnActionListener, while close only dismisses. setHeader copies the host activity's
 * window flags onto this dialog and adds outside-touch watching, and setSubtitle swaps the
 * explanatory text at runtime.
 */
package com.zalratra.teleconsultpatientdev.dialogs.checkpaymentcard;

import android.app.Activity;
import android.content.Context;
import android.view.Window;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.bases.BaseDialog;

/**
 * Tells the user that a payment card is needed. The action button hands over to the listener,
 * which opens the card screen; close only dismisses.
 */
public class NoPaymentCardDialog extends BaseDialog {
    @BindView(R.id.txtClose)
    CustomTextviewFonts txtClose;
    @BindView(R.id.txt_action)
    CustomTextviewFonts txtAction;
    @BindView(R.id.txt_sub)
    CustomTextviewFonts txtSub;

    /**
     * May be null; the action button still dismisses without it.
     */
    private OnActionListener onActionListener;

    public NoPaymentCardDialog(Context context, OnActionListener onActionListener) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar);
        this.onActionListener = onActionListener;
    }

    @Override
    public void setHeader(Context context) {
        Window window = getWindow();
        // context must be an Activity; its window flags carry over.
        int flags = ((Activity) context).getWindow().getAttributes().flags;
        // Using the flags as their own mask turns on every bit the activity has and leaves the
        // others alone, so a fullscreen activity, for example, stays fullscreen under the dialog.
        window.setFlags(flags, flags);
        // The outside-touch flag is added on top of the copied ones.
        window.setFlags(WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH, WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH);
    }

    @Override
    public int getViewResource() {
        return R.layout.dialog_no_payment_card;
    }

    /**
     * Replaces the layout's explanation, e.g. with the eCard wording.
     */
    public void setSubtitle(String subtitle) {
        txtSub.setText(subtitle);
    }

    @Override
    public void foundView() {

    }

    @Override
    public void notFoundView() {

    }

    @OnClick(R.id.txt_action)
    void onClickAction() {
        // The dialog is gone before the listener runs.
        dismiss();
        if (onActionListener != null) {
            onActionListener.onClickAction();
        }
    }

    @OnClick(R.id.txtClose)
    void onClickClose() {
        dismiss();
    }

    public interface OnActionListener {
        void onClickAction();
    }
}
