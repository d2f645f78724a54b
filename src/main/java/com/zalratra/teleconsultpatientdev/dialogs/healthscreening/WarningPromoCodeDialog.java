/*
 * Declares a translucent, title-less promo-code warning dialog with two labels, wired up by hand
 * in foundView. txt_ok only closes the dialog. txt_cancel first calls the caller's
 * OnClickContinousListener and then closes it. setHeader copies the host activity's window flags
 * onto the dialog window.
 */
package com.zalratra.teleconsultpatientdev.dialogs.healthscreening;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.bases.BaseDialog;

public class WarningPromoCodeDialog extends BaseDialog {

    public WarningPromoCodeDialog(Context context) {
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
        // txt_ok only dismisses, so the listener is not told about this choice.
        findViewById(R.id.txt_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // The listener runs before dismiss, so it sees the dialog still showing. If no listener
        // was set, the call throws NullPointerException and dismiss is not reached.
        findViewById(R.id.txt_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickContinousListener.onClicked();
                dismiss();
            }
        });
    }

    /**
     * Null until setOnClickContinousListener is called; it is read only when txt_cancel is tapped.
     */
    private OnClickContinousListener onClickContinousListener;

    public interface OnClickContinousListener{
        void onClicked();
    }

    public void setOnClickContinousListener(OnClickContinousListener onClickContinousListener) {
        this.onClickContinousListener = onClickContinousListener;
    }

    @Override
    public int getViewResource() {
        return R.layout.dialog_warning_promocode;
    }

    @Override
    public void notFoundView() {

    }
}
