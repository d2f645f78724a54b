/*
 * Declares a translucent, title-less dialog with a confirm label and a cancel label. The labels
 * are filled in by BookEventDialog_ViewBinding from the layout that getViewResource names.
 * setHeader makes the dialog window match the host activity's window flags. This class attaches no
 * click handling of its own, so callers wire up both labels.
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

public class BookEventDialog extends BaseDialog {
    @BindView(R.id.txt_ok)
    public CustomTextviewFonts btnOk;
    @BindView(R.id.txt_cancel)
    public CustomTextviewFonts btnCancel;

    public BookEventDialog(Context context) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar);
    }

    @Override
    public void setHeader(Context context) {
        Window window = getWindow();
        // The cast requires the context to be an Activity; any other Context throws
        // ClassCastException here.
        int flagFullScreen = ((Activity) context).getWindow().getAttributes().flags; // copy the host activity's window flags
        window.setFlags(flagFullScreen, flagFullScreen);
        // Passing the same value as flag and mask turns on only this one bit, so the flags copied
        // on the line above stay set.
        window.setFlags(WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH, WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH);
    }

    @Override
    public void foundView() {

    }

    @Override
    public int getViewResource() {
        return R.layout.dialog_book_event;
    }

    @Override
    public void notFoundView() {

    }

}
