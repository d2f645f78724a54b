/*
 * Declares a translucent, title-less notice dialog with a single OK label, bound by
 * PromoCodeWrongDialog_ViewBinding. setHeader copies the host activity's window flags onto the
 * dialog window. The caller attaches the OK handling.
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

public class PromoCodeWrongDialog extends BaseDialog {
    /**
     * Bound to txt_ok, the same id BookEventDialog uses for its confirm label.
     */
    @BindView(R.id.txt_ok)
    public CustomTextviewFonts btnOk;
    public PromoCodeWrongDialog(Context context) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar);
    }

    @Override
    public void setHeader(Context context) {
        Window window = getWindow();
        // The cast requires the context to be an Activity, or ClassCastException is thrown.
        int flagFullScreen = ((Activity) context).getWindow().getAttributes().flags; // copy the host activity's window flags
        window.setFlags(flagFullScreen, flagFullScreen);
        // The mask equals the flag, so the copied flags are left as they are.
        window.setFlags(WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH, WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH);
    }

    @Override
    public void foundView() {

    }

    @Override
    public int getViewResource() {
        return R.layout.dialog_promocode_wrong;
    }

    @Override
    public void notFoundView() {

    }
}
