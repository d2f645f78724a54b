/*
 * Declares a translucent, title-less notice dialog with one OK label, bound by
 * NoticeCheckCodeFailDialog_ViewBinding. setHeader copies the host activity's window flags onto
 * the dialog window. No click handling is attached here, so the caller wires up the OK label.
 */
package com.zalratra.teleconsultpatientdev.dialogs.healthscreening;

import android.app.Activity;
import android.content.Context;
import android.view.Window;
import android.view.WindowManager;

import butterknife.BindView;

import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.bases.BaseDialog;

public class NoticeCheckCodeFailDialog extends BaseDialog {
    @BindView(R.id.btnOk)
    public CustomTextviewFonts btnOk;

    public NoticeCheckCodeFailDialog(Context context) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar);
    }

    @Override
    public void setHeader(Context context) {
        Window window = getWindow();
        // The cast requires the context to be an Activity, or ClassCastException is thrown.
        int flagFullScreen = ((Activity) context).getWindow().getAttributes().flags; // copy the host activity's window flags
        window.setFlags(flagFullScreen, flagFullScreen);
        // The mask equals the flag, so only this bit is added and the copied flags are kept.
        window.setFlags(WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH, WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH);
    }

    @Override
    public void foundView() {

    }

    @Override
    public int getViewResource() {
        return R.layout.dialog_noitice_check_code_fail_method;
    }

    @Override
    public void notFoundView() {

    }
}
