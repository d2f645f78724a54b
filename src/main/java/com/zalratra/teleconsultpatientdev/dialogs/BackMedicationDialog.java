/*
 * Two-button medication prompt on a translucent theme with no title bar. It exposes btnNo and
 * btnYes as public fields so the caller can attach its own click handling. Unlike the dialogs
 * wired by a binding class, it fills those fields itself in foundView.
 */
package com.zalratra.teleconsultpatientdev.dialogs;

import android.app.Activity;
import android.content.Context;
import android.view.Window;
import android.view.WindowManager;

import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.bases.BaseDialog;

public class BackMedicationDialog extends BaseDialog {

    /**
     * Both stay null until foundView assigns them, so callers must not use them before then.
     */
    public CustomTextviewFonts btnNo;
    public CustomTextviewFonts btnYes;

    public BackMedicationDialog(Context context) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar);
    }

    @Override
    public void setHeader(Context context) {
        Window window = getWindow();
        // The context must be an Activity. Its set window flags are turned on here, and the
        // outside-touch flag is added after them.
        int addFlags = ((Activity) context).getWindow().getAttributes().flags;
        window.setFlags(addFlags, addFlags);
        window.setFlags(WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH, WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH);

    }

    @Override
    public int getViewResource() {
        return R.layout.dialog_back_medication;
    }

    @Override
    public void foundView() {
        // The casts are implicit, so each view in dialog_back_medication must be a
        // CustomTextviewFonts or the assignment throws.
        btnNo = findViewById(R.id.btnNo);
        btnYes = findViewById(R.id.btnYes);
    }

    @Override
    public void notFoundView() {

    }
}
