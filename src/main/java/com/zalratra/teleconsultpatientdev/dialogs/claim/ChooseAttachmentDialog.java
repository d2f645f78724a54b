/*
 * Shows a translucent, title-less dialog with four attachment choices and reports the chosen one
 * to the listener given to setDialogListener. The four click handlers are wired by
 * ChooseAttachmentDialog_ViewBinding. Each handler first calls checkClickSafe, and all four share
 * the timeClick timestamp, so a tap that comes too soon after any accepted tap is ignored.
 */
package com.zalratra.teleconsultpatientdev.dialogs.claim;

import android.app.Activity;
import android.content.Context;
import android.view.Window;
import android.view.WindowManager;

import butterknife.OnClick;

import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.bases.BaseDialog;
import com.zalratra.teleconsultpatientdev.utils.Utils;

public class ChooseAttachmentDialog extends BaseDialog {

    private long timeClick;
    private OnDialogListener listener;

    public ChooseAttachmentDialog(Context context) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar);
    }

    @Override
    public int getViewResource() {
        return R.layout.dialog_choose_attachment;
    }

    @Override
    public void foundView() {

    }

    @Override
    public void notFoundView() {

    }

    @Override
    public void setHeader(Context context) {
        Window window = getWindow();
        // Copies the host activity's window flags onto this dialog's window, so context must be an
        // Activity or this cast throws.
        int flags = ((Activity) context).getWindow().getAttributes().flags;
        window.setFlags(flags, flags);
        window.setFlags(WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH, WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH);
    }

    @OnClick
    public void takePhoto() {
        if (!checkClickSafe()) return;

        // listener must be set before any button is tapped. This handler calls back before
        // dismissing, while the other three dismiss first.
        listener.onClickTakePhoto();
        dismiss();
    }

    @OnClick
    public void clickImg() {
        if (!checkClickSafe()) return;

        dismiss();
        listener.onClickImg();
    }

    @OnClick
    public void clickPdf() {
        if (!checkClickSafe()) return;

        dismiss();
        listener.onClickPdf();
    }

    @OnClick
    public void clickCancel() {
        if (!checkClickSafe()) return;

        dismiss();
        listener.onClickCancel();
    }

    /**
     * timeClick starts at 0 and changes only when the helper accepts a click with the 500 ms
     * window, so a rejected tap does not push the window forward.
     */
    private boolean checkClickSafe() {
        if (!Utils.onClickSafeWidthLastTime(timeClick, 500L)) {
            return false;
        }
        timeClick = System.currentTimeMillis();
        return true;
    }

    public void setDialogListener(OnDialogListener listener) {
        this.listener = listener;
    }

    public interface OnDialogListener {
        void onClickTakePhoto();
        void onClickImg();
        void onClickPdf();
        void onClickCancel();
    }
}
