/*
 * Wires QueueCountFragment to its layout. Three text views are looked up and stored in the
 * fragment's fields. The join and cancel buttons get click listeners that call onJoinQueue and
 * onCancel. The button views are kept here so unbind can detach those listeners and drop every
 * reference.
 */
package com.zalratra.teleconsultpatientdev.fragments.virtualqueue;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;

public class QueueCountFragment_ViewBinding implements Unbinder {

    /**
     * Null after unbind, which makes a second unbind throw.
     */
    private QueueCountFragment target;

    /**
     * Held only so unbind can remove the listeners; the cancel button has no field in the
     * fragment.
     */
    private View btnJoinQueueView;
    private View btnCancelView;

    public QueueCountFragment_ViewBinding(final QueueCountFragment target, View source) {
        this.target = target;

        target.txtQueueCountNumber = Utils.findRequiredViewAsType(source, R.id.queue_count_number, "field 'txtQueueCountNumber'", CustomTextviewFonts.class);
        // One lookup serves both the btnJoinQueue field and the click handler, so findRequiredView
        // is followed by castView instead of a typed lookup.
        View view = Utils.findRequiredView(source, R.id.btn_join_queue, "field 'btnJoinQueue' and method 'onJoinQueue'");
        target.btnJoinQueue = Utils.castView(view, R.id.btn_join_queue, "field 'btnJoinQueue'", CustomTextviewFonts.class);
        btnJoinQueueView = view;
        // The debouncing listener's doClick forwards straight to the fragment method.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onJoinQueue();
            }
        });
        target.hereYourPosition = Utils.findRequiredViewAsType(source, R.id.here_your_position, "field 'hereYourPosition'", CustomTextviewFonts.class);
        // btn_cancel only gets a listener, so its description names just the method.
        view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onCancel'");
        btnCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCancel();
            }
        });
    }

    @Override
    public void unbind() {
        QueueCountFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtQueueCountNumber = null;
        target.btnJoinQueue = null;
        target.hereYourPosition = null;

        // Listeners are removed before the references are dropped, so the buttons no longer call
        // into the fragment.
        btnJoinQueueView.setOnClickListener(null);
        btnJoinQueueView = null;
        btnCancelView.setOnClickListener(null);
        btnCancelView = null;
    }
}
