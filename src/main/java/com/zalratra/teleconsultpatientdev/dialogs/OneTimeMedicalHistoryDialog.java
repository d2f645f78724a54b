/*
 * Shows a translucent, title-less dialog with proceed and cancel buttons and reports the choice to
 * an optional OnConfirmListener. The binding class sends both buttons to onViewClicked. That
 * method picks the callback by the clicked view's id and then always dismisses.
 */
package com.zalratra.teleconsultpatientdev.dialogs;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.OnClick;

import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.bases.BaseDialog;
import com.zalratra.teleconsultpatientdev.utils.listener.OnConfirmListener;

public class OneTimeMedicalHistoryDialog extends BaseDialog {

    /**
     * Optional: when it is null, taps still dismiss the dialog but report nothing.
     */
    private OnConfirmListener mListener;

    public OneTimeMedicalHistoryDialog(Context context) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar);
    }

    @Override
    public int getViewResource() {
        return R.layout.dialog_one_time_medical_history;
    }

    @Override
    public void setHeader(Context context) {
        Window window = getWindow();
        final int flag = ((Activity) context).getWindow().getAttributes().flags;
        window.setFlags(flag, flag);
        window.setFlags(WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH,
                WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH);
    }

    @Override
    public void notFoundView() {

    }

    @Override
    public void foundView() {

    }

    public void setListener(OnConfirmListener listener) {
        mListener = listener;
    }

    @OnClick({R.id.btnProceed, R.id.btnCancel})
    void onViewClicked(View view) {
        // This works because the binding passes in the tapped view itself. An id that matches
        // neither case calls no callback but still dismisses.
        switch (view.getId()) {
            case R.id.btnProceed:
                if (mListener != null) {
                    mListener.onConfirm();
                }
                break;
            case R.id.btnCancel:
                if (mListener != null) {
                    mListener.onCancel();
                }
                break;
        }
        // Runs after the callback, so the listener sees the dialog still showing.
        dismiss();
    }
}
