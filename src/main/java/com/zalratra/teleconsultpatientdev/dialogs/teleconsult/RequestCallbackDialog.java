/*
 * Offers a yes/no choice in the dialog_request_callback layout and passes the answer to its own
 * nested onAlertDialogListener interface as onYes or onNo. Unlike the other dialogs here, it uses
 * this nested interface rather than the shared OnAlertDialogListener. The window copies the host
 * Activity's flags and watches outside touches.
 */
package com.zalratra.teleconsultpatientdev.dialogs.teleconsult;

import android.app.Activity;
import android.content.Context;
import android.view.WindowManager;

import butterknife.OnClick;

import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.bases.BaseDialog;

public class RequestCallbackDialog extends BaseDialog {

    @Override
    public void setHeader(Context context) {
        getWindow().setFlags(
                ((Activity) context).getWindow().getAttributes().flags,
                ((Activity) context).getWindow().getAttributes().flags);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH,
                WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH);
    }

    /**
     * Shares its name with the field below; that field's type resolves to this nested interface.
     */
    public interface onAlertDialogListener {
        void onYes();

        void onNo();
    }

    public RequestCallbackDialog(Context context) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar);
    }

    @Override
    public int getViewResource() {
        return R.layout.dialog_request_callback;
    }

    @Override
    public void foundView() {

    }

    @Override
    public void notFoundView() {

    }


    @OnClick(R.id.txt_yes)
    public void clickYes() {
        onAlertDialogListener.onYes();
    }

    @OnClick(R.id.txt_no)
    public void clickNo() {
        onAlertDialogListener.onNo();
    }

    /**
     * Null until setOnAlertDialogListener is called; clickYes and clickNo call it without a check.
     */
    private onAlertDialogListener onAlertDialogListener;

    public void setOnAlertDialogListener(RequestCallbackDialog.onAlertDialogListener onAlertDialogListener1) {
        onAlertDialogListener = onAlertDialogListener1;
    }
}
