/*
 * Two-choice dialog on a translucent theme with no title bar: a message plus left and right
 * buttons whose labels can be replaced. No and yes clicks go to an onAlertDialogListener.
 * AlertDialog_ViewBinding fills ivWarning and routes txt_no to clickNo and txt_yes to clickYes.
 * setMessage, setTextLeft and setTextRight look up their views in whatever layout getViewResource
 * returns, including a subclass's, so that layout must hold tvMessage, txt_no and txt_yes.
 */
package com.zalratra.teleconsultpatientdev.dialogs;

import android.app.Activity;
import android.content.Context;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.bases.BaseDialog;

public class AlertDialog extends BaseDialog {


    public AlertDialog(Context context) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar);
    }

    @Override
    public void setHeader(Context context) {
        Window window = getWindow();
        // The context must be an Activity. Using the host's flags as both value and mask turns
        // those bits on here without clearing any of the dialog's own.
        int addFlags = ((Activity) context).getWindow().getAttributes().flags;
        window.setFlags(addFlags, addFlags);
        window.setFlags(WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH, WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH);

    }

    @Override
    public int getViewResource() {
        return R.layout.dialog_noitice_remove_payment_method;
    }

    @Override
    public void foundView() {

    }

    @Override
    public void notFoundView() {

    }

    @BindView(R.id.iv_warning)
    ImageView ivWarning;

    @OnClick
    public void clickNo() {
        // There is no null check here, so the listener must be set before either button is
        // clicked.
        onAlertDialogListener.onNo();
    }

    @OnClick
    public void clickYes() {
        onAlertDialogListener.onYes();
    }

    public interface onAlertDialogListener {
        void onNo();

        void onYes();
    }

    private onAlertDialogListener onAlertDialogListener;

    public void setOnAlertDialogListener(AlertDialog.onAlertDialogListener onAlertDialogListener) {
        this.onAlertDialogListener = onAlertDialogListener;
    }

    /**
     * Each setter finds its view again on every call instead of caching it. A missing id gives
     * null, and the setText call then throws.
     */
    public void setMessage(String message) {
        ((TextView) findViewById(R.id.tvMessage)).setText(message);
    }

    /**
     * txt_no is the left button, so setTextLeft labels the choice that ends in clickNo, and
     * setTextRight labels the one that ends in clickYes.
     */
    public void setTextLeft(String textLeft) {
        ((TextView) findViewById(R.id.txt_no)).setText(textLeft);
    }

    public void setTextRight(String textRight) {
        ((TextView) findViewById(R.id.txt_yes)).setText(textRight);
    }
}
