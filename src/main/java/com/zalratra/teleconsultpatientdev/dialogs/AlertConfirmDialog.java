/*
 * Reuses AlertDialog's no/yes behaviour and window flags with the dialog_confirm layout, and adds
 * an optional title.
 */
package com.zalratra.teleconsultpatientdev.dialogs;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.zalratra.teleconsultpatient.R;

public class AlertConfirmDialog extends AlertDialog {


    public AlertConfirmDialog(Context context) {
        super(context);
    }

    @Override
    public int getViewResource() {
        return R.layout.dialog_confirm;
    }

    public void setTitle(String title) {
        // A null or empty title returns early, so tv_title keeps whatever visibility the layout
        // gives it.
        if (TextUtils.isEmpty(title)) {
            return;
        }
        findViewById(R.id.tv_title).setVisibility(View.VISIBLE);
        ((TextView) findViewById(R.id.tv_title)).setText(title);
    }
}
