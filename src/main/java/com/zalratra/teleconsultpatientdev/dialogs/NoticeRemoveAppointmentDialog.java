/*
 * Shows a translucent, title-less confirmation dialog with yes and no views and no click logic of
 * its own. The binding class fills both views into public fields, so the code that creates the
 * dialog attaches its own click handling to them.
 */
package com.zalratra.teleconsultpatientdev.dialogs;

import android.app.Activity;
import android.content.Context;
import android.view.Window;
import android.view.WindowManager;

import butterknife.BindView;

import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.bases.BaseDialog;

public class NoticeRemoveAppointmentDialog extends BaseDialog {
    @BindView(R.id.btnYes)
    public CustomTextviewFonts btnYes;
    @BindView(R.id.btnNo)
    public CustomTextviewFonts btnNo;

    public NoticeRemoveAppointmentDialog(Context context) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar);
    }

    @Override
    public void setHeader(Context context) {
        Window window = getWindow();
        // The cast requires an Activity context; that window's flags are copied onto this dialog
        // before outside-touch watching is added.
        final int flag = ((Activity) context).getWindow().getAttributes().flags;
        window.setFlags(flag, flag);
        window.setFlags(WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH,
                WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH);
    }

    @Override
    public void notFoundView() {

    }

    @Override
    public void foundView() {

    }

    @Override
    public int getViewResource() {
        return R.layout.dialog_noitice_remove_appointment_method;
    }
}
