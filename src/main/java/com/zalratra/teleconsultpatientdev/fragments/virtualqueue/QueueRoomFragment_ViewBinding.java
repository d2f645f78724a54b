/*
 * Wires QueueRoomFragment to its layout. The date, queue-number and instruction text views are
 * stored in the fragment's fields. The back, enter-room and cancel buttons get click listeners
 * that call onBack, onEnterRoom and onCancel. Only the text views become fragment fields; the
 * three button views are held here so unbind can detach their listeners.
 */
package com.zalratra.teleconsultpatientdev.fragments.virtualqueue;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;

public class QueueRoomFragment_ViewBinding implements Unbinder {

    /**
     * Cleared in unbind, so a repeated unbind throws.
     */
    private QueueRoomFragment target;

    /**
     * Held only for unbind; the fragment has no fields for these buttons.
     */
    private View btnBackView;
    private View btnEnterRoomView;
    private View btnCancelView;

    public QueueRoomFragment_ViewBinding(final QueueRoomFragment target, View source) {
        this.target = target;

        target.txtTodayDate = Utils.findRequiredViewAsType(source, R.id.txt_today_date, "field 'txtTodayDate'", CustomTextviewFonts.class);
        target.txtQueueCountNumber = Utils.findRequiredViewAsType(source, R.id.queue_count_number, "field 'txtQueueCountNumber'", CustomTextviewFonts.class);
        // Looked up as a plain TextView to match the field's type, unlike the two custom-font
        // views above.
        target.txtEnterRoomInstructions = Utils.findRequiredViewAsType(source, R.id.txt_enter_room_instructions, "field 'txtEnterRoomInstructions'", TextView.class);
        // The view variable is reused for each button. Each lookup's description names only the
        // method, because no fragment field receives the button.
        View view = Utils.findRequiredView(source, R.id.btn_back, "method 'onBack'");
        btnBackView = view;
        // Each debouncing listener forwards doClick to the matching fragment method.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBack();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_enter_room, "method 'onEnterRoom'");
        btnEnterRoomView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onEnterRoom();
            }
        });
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
        QueueRoomFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtTodayDate = null;
        target.txtQueueCountNumber = null;
        target.txtEnterRoomInstructions = null;

        // Listeners are detached before the references are dropped, so the buttons stop calling
        // into a fragment whose views have been cleared.
        btnBackView.setOnClickListener(null);
        btnBackView = null;
        btnEnterRoomView.setOnClickListener(null);
        btnEnterRoomView = null;
        btnCancelView.setOnClickListener(null);
        btnCancelView = null;
    }
}
