/*
 * A yes-or-no answer to a confirmation, where neither outcome carries any data.
 */
package com.zalratra.teleconsultpatientdev.utils.listener;

public interface OnConfirmListener {
    void onConfirm();

    void onCancel();
}
