/*
 * Shows a translucent full-screen dialog from the dialog_new_term layout. It exposes btnProceed
 * for callers to wire, since no click handler is set here. setHeader copies the host activity's
 * window flags and adds outside-touch watching, and the back key keeps Dialog's default handling.
 */
package com.zalratra.teleconsultpatientdev.dialogs.legal;

import android.app.Activity;
import android.content.Context;
import android.view.Window;
import android.view.WindowManager;

import butterknife.BindView;

import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.bases.BaseDialog;

public class NewTermDialog extends BaseDialog {
    @BindView(R.id.btnProceed)
    public CustomTextviewFonts btnProceed;

    public NewTermDialog(Context context) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar);
    }

    @Override
    public int getViewResource() {
        return R.layout.dialog_new_term;
    }

    @Override
    public void setHeader(Context context) {
        // Mirror the host activity's window flags
        Window window = getWindow();
        // Requires an Activity context; any other Context throws ClassCastException.
        int Flags = ((Activity) context).getWindow().getAttributes().flags;
        // With the same value as mask and flags, this sets each flag the activity has and keeps
        // the dialog's remaining bits.
        window.setFlags(Flags, Flags);
        window.setFlags(WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH, WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH);
    }

    @Override
    public void foundView() {

    }

    @Override
    public void notFoundView() {

    }
}
