/*
 * Wraps the caller's income-side listener in a base DataConnectionDialog.OnClickListener, so the
 * base dialog's two button callbacks reach the caller's interface.
 */
package com.zalratra.teleconsultpatientdev.dialogs.dataconnection;

import android.content.Context;

/**
 * Income version of DataConnectionDialog. Open settings reports onClosed (the caller opens the
 * roaming settings); proceed reports onProceed (the caller goes on with the call).
 */
public class DataConnectionIncomeDialog extends DataConnectionDialog {

    public DataConnectionIncomeDialog(Context context) {
        super(context);
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        // The anonymous adapter only captures onClickListener, so a null argument is not caught
        // here and only fails when the base dialog fires one of its callbacks.
        super.setOnClickListener(new DataConnectionDialog.OnClickListener() {
            @Override
            public void onOpened() {
                onClickListener.onClosed();
            }

            @Override
            public void onClosed() {
                onClickListener.onProceed();
            }
        });
    }

    public interface OnClickListener {
        void onProceed();

        void onClosed();
    }
}
