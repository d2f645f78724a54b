/*
 * A translucent dialog with a settable title and content, a cancel view that dismisses it, and an
 * action view that forwards to a caller-supplied OnActionListener. The binding class fills the
 * view fields and routes action clicks to onClickAction, while foundView wires cancel directly.
 * Clicking the action view does not dismiss the dialog itself, so any closing after the action
 * must be done by the listener.
 */
package com.zalratra.teleconsultpatientdev.dialogs.notifications;

import android.app.Activity;
import android.content.Context;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.bases.BaseDialog;

public class ScheduleNotifyDialog extends BaseDialog {
    @BindView(R.id.txtTitle)
    public CustomTextviewFonts txtTitle;
    @BindView(R.id.txtContent)
    public CustomTextviewFonts txtContent;
    @BindView(R.id.btn_action)
    TextView btnAction;
    @BindView(R.id.btnCancel)
    TextView btnCancel;

    /**
     * Null until setOnActionListener is called. It is read only at click time, so it can be set
     * before or after the dialog is shown.
     */
    private OnActionListener onActionListener;

    public ScheduleNotifyDialog(Context context) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar);
    }

    @Override
    public void setHeader(Context context) {
        // Copies the Activity's window flags and adds FLAG_WATCH_OUTSIDE_TOUCH. Any non-Activity
        // context throws ClassCastException at the cast.
        Window window = this.getWindow();
        window.setFlags(((Activity) context).getWindow().getAttributes().flags, ((Activity) context).getWindow().getAttributes().flags);
        window.setFlags(WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH, WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH);
    }

    @Override
    public void foundView() {
        // Cancel is wired here rather than in the binding class, which only assigns the btnCancel
        // field.
        btnCancel.setOnClickListener(v -> dismiss());
    }

    @Override
    public void notFoundView() {

    }

    /**
     * Writes straight into the bound view, so calling this before the views are bound throws
     * NullPointerException.
     */
    public void setTxtTitle(String title) {
        txtTitle.setText(title);
    }

    public void setTxtContent(String content) {
        txtContent.setText(content);
    }

    @OnClick(R.id.btn_action)
    void onClickAction() {
        if (onActionListener != null)
            onActionListener.onClickButton();
    }

    public void setOnActionListener(OnActionListener onActionListener) {
        this.onActionListener = onActionListener;
    }

    /**
     * Callback for the action view; it takes no arguments and returns nothing.
     */
    public interface OnActionListener {
        void onClickButton();
    }

    @Override
    public int getViewResource() {
        return R.layout.dialog_schedule_notify;
    }
}
