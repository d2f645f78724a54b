package com.zalratra.teleconsultpatientdev.utils.listener;

// onCancel carries the reason shown to the user when the check fails.
public interface OnConfirmWithReasonCancelListener {
    void onConfirm();

    void onCancel(String reason);
}
