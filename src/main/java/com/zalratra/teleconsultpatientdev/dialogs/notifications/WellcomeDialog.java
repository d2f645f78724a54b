/*
 * A translucent dialog that shows the dialog_wellcome layout. Its get-start, title and content
 * views are public, so the caller sets their text and any click handling. The dialog itself wires
 * no clicks, and foundView and notFoundView are empty.
 */
package com.zalratra.teleconsultpatientdev.dialogs.notifications;

import android.app.Activity;
import android.content.Context;
import android.view.Window;
import android.view.WindowManager;

import butterknife.BindView;

import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.bases.BaseDialog;

public class WellcomeDialog extends BaseDialog {
    @BindView(R.id.txtGetStart)
    public CustomTextviewFonts txtGetStart;

    @BindView(R.id.txtTitle)
    public CustomTextviewFonts txtTitle;

    @BindView(R.id.txtContent)
    public CustomTextviewFonts txtContent;

    public WellcomeDialog(Context context) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar);
    }

    @Override
    public void setHeader(Context context) {
        // Copies the calling Activity's window flags and adds FLAG_WATCH_OUTSIDE_TOUCH. A context
        // that is not an Activity throws ClassCastException.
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

    @Override
    public int getViewResource() {
        return R.layout.dialog_wellcome;
    }
}
