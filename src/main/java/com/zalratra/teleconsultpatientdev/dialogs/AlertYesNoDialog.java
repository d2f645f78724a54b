/*
 * Keeps AlertDialog's no/yes buttons, listener and message setters but draws them from
 * dialog_yes_no, with an optional title.
 */
package com.zalratra.teleconsultpatientdev.dialogs;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.zalratra.teleconsultpatient.R;

public class AlertYesNoDialog extends AlertDialog {


    public AlertYesNoDialog(Context context) {
        super(context);
    }

    @Override
    public int getViewResource() {
        return R.layout.dialog_yes_no;
    }

    public void setTitle(String title) {
        // An empty or null title returns before touching tv_title, so the layout's own visibility
        // stands.
        if (TextUtils.isEmpty(title)) {
            return;
        }
        findViewById(R.id.tv_title).setVisibility(View.VISIBLE);
        ((TextView) findViewById(R.id.tv_title)).setText(title);

    }


}
