/*
 * Callback contract with one method for each button of a two-button dialog.
 */
package com.zalratra.teleconsultpatientdev.dialogs;

public interface OnAlertDialogListener {

    void onLeftClick();

    void onRightClick();
}
