/*
 * Runs the same one-second countdown as CountdownDialog but uses the _v2 drawables and the
 * dialog_count_down_v2 layout; the timing and listener logic are inherited unchanged.
 */
package com.zalratra.teleconsultpatientdev.dialogs.teleconsult;

import android.content.Context;

import com.zalratra.teleconsultpatient.R;

public class CountdownDialogV2 extends CountdownDialog {
    public CountdownDialogV2(Context context) {
        super(context);
    }

    @Override
    protected int[] countdownResources() {
        return new int[]{R.drawable.countdown_three_v2,R.drawable.countdown_two_v2, R.drawable.countdown_one_v2};
    }

    @Override
    public int getViewResource() {
        return R.layout.dialog_count_down_v2;
    }
}
