/*
 * Shows the dialog_request_permisison_to_call layout in a translucent dialog with two bound text
 * views, txtEnable and txtNotNow, and adds no click handling of its own. Both fields are public,
 * so code holding the dialog can reach them, and they hold views only while the binding is active.
 */
package com.zalratra.teleconsultpatientdev.dialogs.teleconsult;

import android.app.Activity;
import android.content.Context;
import android.view.WindowManager;

import butterknife.BindView;

import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.bases.BaseDialog;

public class RequestPermissionToCallDialog extends BaseDialog {

    @BindView(R.id.txtEnable)
    public CustomTextviewFonts txtEnable;
    @BindView(R.id.txtNotNow)
    public CustomTextviewFonts txtNotNow;

    /**
     * Same window setup as the other teleconsult dialogs: copy the Activity's flags, then watch
     * outside touches.
     */
    @Override
    public void setHeader(Context context) {
        getWindow().setFlags(
                ((Activity) context).getWindow().getAttributes().flags,
                ((Activity) context).getWindow().getAttributes().flags);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH,
                WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH);
    }


    public RequestPermissionToCallDialog(Context context) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar);
    }

    @Override
    public int getViewResource() {
        return R.layout.dialog_request_permisison_to_call;
    }

    @Override
    public void foundView() {

    }

    @Override
    public void notFoundView() {

    }
}
