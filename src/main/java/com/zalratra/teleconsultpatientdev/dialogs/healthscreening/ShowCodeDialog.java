/*
 * Declares a translucent, title-less dialog that shows a code and closes on a back label. It finds
 * its views by hand in foundView rather than through a binding class. setHeader copies the host
 * activity's window flags onto the dialog window.
 */
package com.zalratra.teleconsultpatientdev.dialogs.healthscreening;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.bases.BaseDialog;

public class ShowCodeDialog extends BaseDialog {

    /**
     * Null until foundView runs; callers must set the code text after the views are looked up.
     */
    public CustomTextviewFonts txtCode;

    public ShowCodeDialog(Context context) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar);
    }

    @Override
    public void setHeader(Context context) {
        Window window = getWindow();
        // The cast requires the context to be an Activity, or ClassCastException is thrown.
        int flagFullScreen = ((Activity) context).getWindow().getAttributes().flags; // copy the host activity's window flags
        window.setFlags(flagFullScreen, flagFullScreen);
        // The mask equals the flag, so the copied flags are kept.
        window.setFlags(WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH, WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH);
    }

    @Override
    public void foundView() {
        // The cast throws ClassCastException if txtCode in the layout is not a
        // CustomTextviewFonts.
        txtCode = (CustomTextviewFonts) findViewById(R.id.txtCode);
        // A tap on btnBack only dismisses; nothing is reported to the caller.
        findViewById(R.id.btnBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public int getViewResource() {
        return R.layout.dialog_show_code;
    }

    @Override
    public void notFoundView() {

    }
}
