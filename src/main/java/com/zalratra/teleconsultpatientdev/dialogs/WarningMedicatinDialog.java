/*
 * Yes/no warning dialog on a translucent theme with no title bar. Its two buttons are bound into
 * public fields and get no listeners here, so whoever shows the dialog must wire their actions.
 * setHeader copies the host activity's window flags and then adds FLAG_WATCH_OUTSIDE_TOUCH.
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

public class WarningMedicatinDialog extends BaseDialog {
    @BindView(R.id.btnYes)
    public CustomTextviewFonts btnYes;

    @BindView(R.id.btnNo)
    public CustomTextviewFonts btnNo;

    public WarningMedicatinDialog(Context context) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar);
    }

    @Override
    public void setHeader(Context context) {
        Window window = getWindow();
        // Requires an Activity context; any other Context fails the cast.
        int flag = ((Activity) context).getWindow().getAttributes().flags;
        window.setFlags(flag, flag);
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
        return R.layout.dialog_warning_medicine;
    }
}
