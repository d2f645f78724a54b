/*
 * Declares a BaseDialog subclass whose only member is a protected no-argument constructor.
 */
package com.zalratra.teleconsultpatientdev.dialogs;

import com.zalratra.teleconsultpatientdev.bases.BaseDialog;

public class NoticeNewMedicationDialog extends BaseDialog {
    protected NoticeNewMedicationDialog() {
        super(null, 0);
    }
}
