/*
 * A translucent dialog with no title bar that shows a doctor's photo, name and a content line
 * beside a cancel button. All four are public fields for the caller to fill and wire.
 * ConnectingToCallDialog_ViewBinding fills them from the dialog_connecting_to_call layout. The
 * dialog adds no click handling of its own, and setHeader carries the host activity's window flags
 * over.
 */
package com.zalratra.teleconsultpatientdev.dialogs.videocall;

import android.app.Activity;
import android.content.Context;
import android.view.Window;
import android.view.WindowManager;

import butterknife.BindView;

import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.bases.BaseDialog;

import de.hdodenhof.circleimageview.CircleImageView;

public class ConnectingToCallDialog extends BaseDialog {

    /**
     * Public so the code that shows the dialog can attach its own cancel handling; nothing here
     * sets a listener on it.
     */
    @BindView(R.id.btnCancel)
    public CustomTextviewFonts btnCancel;

    @BindView(R.id.txtDoctorName)
    public CustomTextviewFonts txtDoctorName;

    @BindView(R.id.txtContent)
    public CustomTextviewFonts txtContent;

    @BindView(R.id.imgDoctor)
    public CircleImageView imgDoctor;

    public ConnectingToCallDialog(Context context) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar);
    }

    @Override
    public void foundView() {

    }

    @Override
    public void notFoundView() {

    }

    @Override
    public void setHeader(Context context) {
        // Same flag copy as in AlertEndcallDialog: the context must be an Activity, and only bits
        // set on its window are switched on here.
        Window window = getWindow();
        int WM_attributeFlags = ((Activity) context).getWindow().getAttributes().flags;
        window.setFlags(WM_attributeFlags, WM_attributeFlags);
        window.setFlags(WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH,
                WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH);
    }

    @Override
    public int getViewResource() {
        return R.layout.dialog_connecting_to_call;
    }
}
