/*
 * Declares a non-cancelable, translucent success dialog with a title and one tappable label.
 * RequestSubmitSuccessDialog_ViewBinding binds both views and routes a click on textView199 to
 * requestAppointment. requestAppointment then forwards the tap to the caller's
 * OnDialogActionListener. The caller must set that listener before the dialog can be tapped.
 */
package com.zalratra.teleconsultpatientdev.dialogs.healthscreening;

import android.app.Activity;
import android.content.Context;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.bases.BaseDialog;

public class RequestSubmitSuccessDialog extends BaseDialog {
    @BindView(R.id.txtTitle)
    public TextView txtTitle;
    @BindView(R.id.textView199)
    public TextView textView;

    public RequestSubmitSuccessDialog(Context context) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar);
    }

    @Override
    public void setHeader(Context context) {
        Window window = getWindow();
        // The cast requires the context to be an Activity, or ClassCastException is thrown.
        int flagFullScreen = ((Activity) context).getWindow().getAttributes().flags; // copy the host activity's window flags
        // With cancel disabled, back presses and outside taps do not close the dialog, so leaving
        // it goes through the caller's listener.
        setCancelable(false);
        window.setFlags(flagFullScreen, flagFullScreen);
        // The mask equals the flag, so the copied flags are kept.
        window.setFlags(WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH, WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH);
    }

    /**
     * Stays null until setOnDialogActionListener is called.
     */
    OnDialogActionListener onDialogActionListener;

    public interface OnDialogActionListener {
        void returnToMarket();
    }

    public void setOnDialogActionListener(OnDialogActionListener onDialogActionListener) {
        this.onDialogActionListener = onDialogActionListener;
    }

    @Override
    public void foundView() {

    }

    @Override
    public int getViewResource() {
        return R.layout.dialog_request_submit_successfully;
    }

    @Override
    public void notFoundView() {

    }

    /**
     * Calls the listener without a null check, so tapping before a listener is set throws
     * NullPointerException.
     */
    @OnClick(R.id.textView199)
    public void requestAppointment(){
        onDialogActionListener.returnToMarket();
    }
}
