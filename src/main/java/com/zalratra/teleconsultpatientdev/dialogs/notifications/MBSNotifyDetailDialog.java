/*
 * Detail dialog with several text views (titles, content, txtQN, clinic name and address) that
 * callers fill through the public fields; the back image dismisses it, and the cancel text
 * forwards the tap to the caller's OnClickListener.
 */
package com.zalratra.teleconsultpatientdev.dialogs.notifications;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.bases.BaseDialog;

public class MBSNotifyDetailDialog extends BaseDialog {

    @BindView(R.id.btnCancel)
    public TextView btnCancel;
    @BindView(R.id.txtTitle)
    public TextView txtTitle;
    @BindView(R.id.txtContent)
    public TextView txtContent;
    @BindView(R.id.txtQN)
    public TextView txtQN;

    @BindView(R.id.txtNameClinic)
    public TextView txtNameClinic;

    @BindView(R.id.tv_clinic_address)
    public TextView tv_clinic_address;

    @BindView(R.id.txtTitle1)
    public TextView txtTitle1;
    @BindView(R.id.btnBack)
    ImageView btnBack;

    public OnClickListener onClickListener;

    public MBSNotifyDetailDialog(Context context) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar);
    }

    @Override
    public void notFoundView() {
    }

    @Override
    public void foundView() {
        // Listeners are attached here, so btnBack and btnCancel must already be bound when
        // foundView runs.
        btnBack.setOnClickListener(view -> {
            dismiss();
        });
        btnCancel.setOnClickListener(view -> {
            // onClickListener must be set before cancel is tapped, because it is called without a
            // null check; the dialog is not dismissed here, so closing is left to the listener.
            onClickListener.onClicked();
        });
    }

    @Override
    public int getViewResource() {
        return R.layout.dialog_mbs_notify_detail;
    }

    @Override
    public void setHeader(Context context) {

    }


    public interface OnClickListener {
        void onClicked();
    }
}
