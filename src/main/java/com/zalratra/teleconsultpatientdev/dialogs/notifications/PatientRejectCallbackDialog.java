/*
 * A full-screen translucent dialog that shows the dialog_patient_reject_callback layout. Its title
 * and content text views are public so the caller can fill them, and its OK view dismisses it.
 */
package com.zalratra.teleconsultpatientdev.dialogs.notifications;

import android.app.Activity;
import android.content.Context;
import android.view.Window;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.bases.BaseDialog;

public class PatientRejectCallbackDialog extends BaseDialog {
    @BindView(R.id.txtOk)
    CustomTextviewFonts txtOk;

    @BindView(R.id.textView84)
    public CustomTextviewFonts txtTitle;

    @BindView(R.id.textView86)
    public CustomTextviewFonts txtContent;

    public PatientRejectCallbackDialog(Context context) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar);
    }

    @Override
    public void setHeader(Context context) {
        // Copies the calling activity's window flags onto this dialog's window, then adds
        // FLAG_WATCH_OUTSIDE_TOUCH. The context must be an Activity or the cast throws
        // ClassCastException. Passing the same value as both flags and mask only turns bits on, so
        // flags the dialog window already had are kept.
        Window window = this.getWindow();
        window.setFlags(((Activity) context).getWindow().getAttributes().flags, ((Activity) context).getWindow().getAttributes().flags);
        window.setFlags(WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH, WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH);
    }

    @Override
    public void foundView() {

    }

    @Override
    public void notFoundView() {

    }

    /**
     * Reached from the OK view through the debounced listener set in the matching binding class.
     */
    @OnClick(R.id.txtOk)
    public void onViewClicked() {
        dismiss();
    }

    @Override
    public int getViewResource() {
        return R.layout.dialog_patient_reject_callback;
    }
}
