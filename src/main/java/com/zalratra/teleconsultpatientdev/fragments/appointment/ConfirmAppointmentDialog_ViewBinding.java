/*
 * Binds ConfirmAppointmentDialog's close icon, date and hour labels, and its confirm and
 * select-another-time buttons. It wires the three clickable views to onCloseClicked, onConfirm and
 * onSelectAnotherTime through debounced listeners. Each required lookup throws
 * IllegalStateException if the layout lacks the id or holds a different view type. The clickable
 * views are kept so unbind can remove their listeners, and unbind nulls all five dialog fields and
 * may be called only once.
 */
package com.zalratra.teleconsultpatientdev.fragments.appointment;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;

public class ConfirmAppointmentDialog_ViewBinding implements Unbinder {
    private ConfirmAppointmentDialog target;

    private View view7f0a03c7;
    private View view7f0a0125;
    private View view7f0a0150;

    public ConfirmAppointmentDialog_ViewBinding(final ConfirmAppointmentDialog target, View source) {
        this.target = target;

        View view;
        // Views that are both fields and click targets are fetched once, cast for the field, and
        // then given the listener, so one lookup serves both.
        view = Utils.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onCloseClicked'");
        target.imgClose = Utils.castView(view, R.id.img_close, "field 'imgClose'", ImageView.class);
        view7f0a03c7 = view;
        // Debouncing drops a second tap that arrives before the listener re-enables, so the close
        // callback fires once for a quick double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCloseClicked();
            }
        });
        // The date and hour labels are display-only and get no listener.
        target.txtDate = Utils.findRequiredViewAsType(source, R.id.txt_date, "field 'txtDate'", CustomTextviewFonts.class);
        target.txtHour = Utils.findRequiredViewAsType(source, R.id.txt_hour, "field 'txtHour'", CustomTextviewFonts.class);
        view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onConfirm'");
        target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", CustomTextviewFonts.class);
        view7f0a0125 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onConfirm();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_select_another_time, "field 'btnSelectAnotherTime' and method 'onSelectAnotherTime'");
        target.btnSelectAnotherTime = Utils.castView(view, R.id.btn_select_another_time, "field 'btnSelectAnotherTime'", CustomTextviewFonts.class);
        view7f0a0150 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSelectAnotherTime();
            }
        });
    }

    @Override
    public void unbind() {
        ConfirmAppointmentDialog target = this.target;
        // A repeat call throws because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgClose = null;
        target.txtDate = null;
        target.txtHour = null;
        target.btnConfirm = null;
        target.btnSelectAnotherTime = null;

        // Removing the listeners releases the dialog that each anonymous listener captured.
        view7f0a03c7.setOnClickListener(null);
        view7f0a03c7 = null;
        view7f0a0125.setOnClickListener(null);
        view7f0a0125 = null;
        view7f0a0150.setOnClickListener(null);
        view7f0a0150 = null;
    }
}
