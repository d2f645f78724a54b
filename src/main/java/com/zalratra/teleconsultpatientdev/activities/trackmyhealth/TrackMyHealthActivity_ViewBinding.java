/*
 * Connects TrackMyHealthActivity to its layout by looking up each field's view in the source view
 * and casting it to the field's type. Each clickable view gets a DebouncingOnClickListener that
 * calls the matching activity method. Views used only as click targets are held in this class's
 * view fields so that unbind can detach their listeners. unbind clears every bound field and
 * listener and can succeed only once, because a second call throws IllegalStateException.
 */
package com.zalratra.teleconsultpatientdev.activities.trackmyhealth;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalratra.teleconsultpatient.R;

public class TrackMyHealthActivity_ViewBinding implements Unbinder {
    private TrackMyHealthActivity target;

    /**
     * Each field holds one view that was given a click listener, so unbind can remove that
     * listener later.
     */
    private View view7f0a036f;
    private View view7f0a04e3;
    private View view7f0a04b2;
    private View view7f0a0374;
    private View view7f0a0a55;
    private View view7f0a0377;
    private View view7f0a011d;
    private View view7f0a0383;

    /**
     * Each findRequired call fails if the view is absent from source, and the quoted text names
     * the field or method in the error. castView likewise fails if the view is not of the expected
     * type.
     */
    public TrackMyHealthActivity_ViewBinding(final TrackMyHealthActivity target, View source) {
        this.target = target;

        View view;
        target.rcvHealthTips = Utils.findRequiredViewAsType(source, R.id.rcv_health_tips, "field 'rcvHealthTips'", RecyclerView.class);
        target.title1 = Utils.findRequiredViewAsType(source, R.id.textView165, "field 'title1'", TextView.class);
        // This view is both a bound field and a click target, so it is found once, cast into
        // title2, and then given its listener.
        view = Utils.findRequiredView(source, R.id.txt_view_all_health_tips,"field 'title2' and method 'viewAllHealthTips'");
        target.title2 = Utils.castView(view, R.id.txt_view_all_health_tips,"field 'title2'", TextView.class);
        view7f0a0a55 = view;
        // DebouncingOnClickListener ignores repeated clicks in quick succession, and this
        // throttling is shared across all of its instances.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.viewAllHealthTips();
            }
        });
        target.group_track_my_health = Utils.findRequiredViewAsType(source, R.id.group_track_my_health, "field 'group_track_my_health'", Group.class);
        // lnlResults, lnlAppointments and imageView35 all pass the clicked view to onViewClicked,
        // which tells them apart by ID.
        view = Utils.findRequiredView(source, R.id.lnlResults, "field 'lnlResults' and method 'onViewClicked'");
        target.lnlResults = Utils.castView(view, R.id.lnlResults, "field 'lnlResults'", LinearLayout.class);
        view7f0a04e3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.group_track_my_health_2 = Utils.findRequiredViewAsType(source, R.id.group_track_my_health_2, "field 'group_track_my_health_2'", Group.class);
        view = Utils.findRequiredView(source, R.id.lnlAppointments, "field 'lnlAppointments' and method 'onViewClicked'");
        target.lnlAppointments = Utils.castView(view, R.id.lnlAppointments, "field 'lnlAppointments'", LinearLayout.class);
        view7f0a04b2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.txtThree = Utils.findRequiredViewAsType(source, R.id.txtThree, "field 'txtThree'", TextView.class);
        view = Utils.findRequiredView(source, R.id.imageView35, "field 'imageView35' and method 'onViewClicked'");
        target.imageView35 = Utils.castView(view, R.id.imageView35, "field 'imageView35'", ImageView.class);
        view7f0a0374 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });

        // Views bound only for a click method are not stored on the activity. Their references are
        // kept here alone.
        view7f0a011d = Utils.findRequiredView(source, R.id.btn_back, "method 'back'");
        view7f0a011d.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.back();
            }
        });


        view7f0a036f = Utils.findRequiredView(source, R.id.imageView30, "method 'goToAppointments'");
        view7f0a036f.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.goToAppointments();
            }
        });
        view7f0a0377 = Utils.findRequiredView(source, R.id.imageView41, "method 'goToConsultationRecord'");
        view7f0a0377.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.goToConsultationRecord();
            }
        });
        view7f0a0383 = Utils.findRequiredView(source, R.id.imageView8, "method 'goToResults'");
        view7f0a0383.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.goToResults();
            }
        });
    }

    @Override
    public void unbind() {
        TrackMyHealthActivity target = this.target;
        // target doubles as the bound flag. Because it is nulled here, a second unbind reaches
        // this throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's fields drops its references to the layout's views.
        target.rcvHealthTips = null;
        target.title1 = null;
        target.title2 = null;
        target.group_track_my_health = null;
        target.lnlResults = null;
        target.group_track_my_health_2 = null;
        target.lnlAppointments = null;
        target.txtThree = null;
        target.imageView35 = null;

        // Removing each listener stops the stored views from calling into the activity after
        // unbind.
        view7f0a0a55.setOnClickListener(null);
        view7f0a0a55 = null;
        view7f0a04e3.setOnClickListener(null);
        view7f0a04e3 = null;
        view7f0a04b2.setOnClickListener(null);
        view7f0a04b2 = null;
        view7f0a0374.setOnClickListener(null);
        view7f0a0374 = null;
        view7f0a011d.setOnClickListener(null);
        view7f0a011d = null;
        view7f0a036f.setOnClickListener(null);
        view7f0a036f = null;
        view7f0a0377.setOnClickListener(null);
        view7f0a0377 = null;
        view7f0a0383.setOnClickListener(null);
        view7f0a0383 = null;
    }
}
