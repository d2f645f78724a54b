/*
 * Full-screen translucent dialog offering reset methods. foundView exposes its three buttons as
 * public fields, and the caller attaches click handlers afterwards, so the fields are null until
 * then.
 */
package com.zalratra.teleconsultpatientdev.activities;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.bases.BaseDialog;

/**
 * Asks how to reset a forgotten password. It wires no clicks itself: the caller sets back, e-mail
 * and phone.
 */
public class SelectResetMethodDialog extends BaseDialog {
    public View btnBack;
    public View btnEmail;
    public View btnPhone;

    public SelectResetMethodDialog(Context context) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar);
    }

    @Override
    public int getViewResource() {
        return R.layout.dialog_select_reset_method;
    }

    @Override
    public void setHeader(Context context) {
        // The context must be an Activity; its window flags carry over.
        Window window = getWindow();
        // Copying the activity's flags keeps modes such as full screen the same in the dialog as
        // in the screen behind it. A context that is not an Activity throws a ClassCastException
        // here.
        int flags = ((Activity) context).getWindow().getAttributes().flags;
        window.setFlags(flags, flags);
        // This is added after the copy so it is set whatever the activity had. Touches outside the
        // window then reach the dialog as ACTION_OUTSIDE.
        window.setFlags(WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH, WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH);
    }

    @Override
    public void foundView() {
        btnBack = findViewById(R.id.btnBack);
        btnEmail = findViewById(R.id.btnEmail);
        btnPhone = findViewById(R.id.btnPhone);
    }

    @Override
    public void notFoundView() {

    }
}
