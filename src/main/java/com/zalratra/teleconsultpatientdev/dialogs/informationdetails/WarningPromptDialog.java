/*
 * Shows a full-screen translucent prompt from the dialog_warning_prompt layout with two buttons.
 * Only btnCancel has a click handler here, and it is routed through onViewClicked to dismiss().
 * setHeader copies the host activity's window flags onto the dialog. The back key is swallowed, so
 * tapping Cancel is the only close path shown.
 */
package com.zalratra.teleconsultpatientdev.dialogs.informationdetails;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.bases.BaseDialog;

public class WarningPromptDialog extends BaseDialog {
    @BindView(R.id.btnCancel)
    public CustomTextviewFonts btnCancel;
    @BindView(R.id.btnContinue)
    public CustomTextviewFonts btnContinue;

    public WarningPromptDialog(Context context) {
        // android.R.style.Theme_Translucent_NoTitleBar gives a see-through window without a title
        // bar, so the layout supplies everything visible.
        super(context, android.R.style.Theme_Translucent_NoTitleBar);
    }

    @Override
    public int getViewResource() {
        return R.layout.dialog_warning_prompt;
    }

    @Override
    public void setHeader(Context context) {
        // Mirror the host activity's window flags
        Window window = getWindow();
        // The cast throws ClassCastException when the dialog was built with a Context that is not
        // an Activity.
        int Flags = ((Activity) context).getWindow().getAttributes().flags;
        // Passing the same value as both flags and mask turns on each bit the activity has set
        // (for example fullscreen) and leaves the dialog's other bits unchanged.
        window.setFlags(Flags, Flags);
        // Lets the window receive ACTION_OUTSIDE events for touches that land outside its bounds.
        window.setFlags(WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH, WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH);
    }

    @Override
    public void foundView() {
    }

    @Override
    public void notFoundView() {
    }

    /**
     * Overriding without calling super stops Dialog's default cancel-on-back.
     */
    @Override
    public void onBackPressed() {
        // Back press is ignored
    }

    @OnClick({R.id.btnCancel})
    public void onViewClicked(View view) {
        // The switch only matches btnCancel, the one id registered through @OnClick.
        switch (view.getId()) {
            case R.id.btnCancel:
                dismiss();
                break;
        }
    }


}
