/*
 * Subclass of Timeout1Dialog that changes only the inflated layout; construction, flag copying,
 * non-cancelable behaviour and button routing are all inherited.
 */
package com.zalratra.teleconsultpatientdev.dialogs.connecting;

import android.content.Context;

import com.zalratra.teleconsultpatient.R;

/**
 * Shown 60 s after a request with no match. Left gives up waiting, right asks for a callback instead.
 * The same two buttons as Timeout1Dialog, bound by its binding, over its own layout.
 */
public class Timeout2Dialog extends Timeout1Dialog {

    public Timeout2Dialog(Context context) {
        super(context);
    }

    @Override
    public int getViewResource() {
        // This layout must still hold txt_left and txt_right for the inherited binding.
        return R.layout.dialog_timeout_2;
    }
}
