/*
 * Shows a translucent, title-less dialog with an info text and proceed and cancel buttons, and
 * reports the choice to an optional OnConfirmListener. The binding class fills tvInfo and sends
 * both buttons to onViewClicked. That method picks the callback by view id and then dismisses. The
 * back key does not close the dialog.
 */
package com.zalratra.teleconsultpatientdev.dialogs;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.bases.BaseDialog;
import com.zalratra.teleconsultpatientdev.utils.listener.OnConfirmListener;

public class ProceedInfoDialog extends BaseDialog {

    @BindView(R.id.tvInfo)
    TextView tvInfo;
    private OnConfirmListener mListener;

    public ProceedInfoDialog(Context context) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar);
    }

    @Override
    public int getViewResource() {
        return R.layout.dialog_proceed_info;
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
        this.mListener = listener;
    }

    /**
     * Needs tvInfo to be bound first; before binding the field is null and this call throws.
     */
    public void setInfo(String info) {
        tvInfo.setText(info);
    }

    /**
     * Left empty, so the back key neither dismisses the dialog nor reports a choice, and the user
     * must use proceed or cancel.
     */
    @Override
    public void onBackPressed() {

    }

    @OnClick({R.id.btnProceed, R.id.btnCancel})
    void onViewClicked(View view) {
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
        // Runs after either callback, so both buttons close the dialog even when no listener is
        // set.
        dismiss();
    }
}
