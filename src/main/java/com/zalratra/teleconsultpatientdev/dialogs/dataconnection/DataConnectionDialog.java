/*
 * Translucent two-button dialog on dialog_data_connection. foundView attaches plain click
 * listeners that forward to one OnClickListener and never dismiss, so closing the dialog is up to
 * the caller.
 */
package com.zalratra.teleconsultpatientdev.dialogs.dataconnection;

import android.content.Context;

import butterknife.BindView;

import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.bases.BaseDialog;

/**
 * Reminds the user that a video call uses mobile data. Open settings reports onOpened (the caller
 * opens the roaming settings); proceed reports onClosed (the caller goes on with the call).
 */
public class DataConnectionDialog extends BaseDialog {
    /**
     * Both bound fields are used in foundView, so binding must be done by then.
     */
    @BindView(R.id.btnOpenSettings)
    CustomTextviewFonts btnOpenSettings;
    @BindView(R.id.btnProceed)
    CustomTextviewFonts btnProceed;
    private OnClickListener onClickListener;

    public DataConnectionDialog(Context context) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar);
    }

    @Override
    public void foundView() {
        // The listener is read at tap time, so setOnClickListener must be called before a tap.
        btnOpenSettings.setOnClickListener(view -> onClickListener.onOpened());
        btnProceed.setOnClickListener(view -> onClickListener.onClosed());
    }

    @Override
    public void notFoundView() {

    }

    @Override
    public void setHeader(Context context) {

    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface OnClickListener {
        void onOpened();

        void onClosed();
    }

    /**
     * This layout must hold btnOpenSettings and btnProceed for the two bound fields.
     */
    @Override
    public int getViewResource() {
        return R.layout.dialog_data_connection;
    }
}
