/*
 * Shows a translucent, title-less dialog with a hint text and proceed and cancel views, and
 * reports the choice to an optional OnConfirmListener. It matches ProceedInfoDialog except for its
 * layout and the tv_hint, tv_proceed and tv_cancel ids. The binding sends both taps to
 * onViewClicked, which picks the callback by id and then dismisses.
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

public class ProceedInfoDialog1 extends BaseDialog {

    @BindView(R.id.tv_hint)
    TextView tvHint;
    private OnConfirmListener mListener;

    public ProceedInfoDialog1(Context context) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar);
    }

    @Override
    public int getViewResource() {
        return R.layout.dialog_proceed_info1;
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
     * Needs tvHint to be bound first; before binding the field is null and this call throws.
     */
    public void setInfo(String info) {
        tvHint.setText(info);
    }

    /**
     * The empty body means the back key does not close the dialog or report a choice.
     */
    @Override
    public void onBackPressed() {

    }

    @OnClick({R.id.tv_proceed, R.id.tv_cancel})
    void onViewClicked(View view) {
        // Relies on the binding passing in the tapped view. An id that matches neither case just
        // falls through to dismiss.
        switch (view.getId()) {
            case R.id.tv_proceed:
                if (mListener != null) {
                    mListener.onConfirm();
                }
                break;
            case R.id.tv_cancel:
                if (mListener != null) {
                    mListener.onCancel();
                }
                break;
        }
        dismiss();
    }
}
