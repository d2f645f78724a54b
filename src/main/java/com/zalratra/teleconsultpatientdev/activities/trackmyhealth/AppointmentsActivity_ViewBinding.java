/*
 * Connects AppointmentsActivity's fields and click handlers to views in a given root view. Each
 * tab TextView is both a field and a click target, viewpager is only a field, and btn_back is only
 * a click target. Every view that gets a listener is also kept in this object so unbind can detach
 * it later. unbind nulls the activity's fields and the listeners, and a second call throws
 * IllegalStateException.
 */
package com.zalratra.teleconsultpatientdev.activities.trackmyhealth;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalratra.customviews.CustomViewPager;
import com.zalratra.teleconsultpatient.R;

public class AppointmentsActivity_ViewBinding implements Unbinder {
    private AppointmentsActivity target;

    private View txtTabUpComingView;
    private View txtTabUpPastView;
    private View btnBackView;

    public AppointmentsActivity_ViewBinding(AppointmentsActivity target, View view) {
        this.target = target;

        // One lookup serves both the field and the click handler, and the description names both
        // for the error thrown when the id is missing.
        View view1 = Utils.findRequiredView(view, R.id.txt_tab_upcoming, "field 'txtTabUpComing' and method 'clickUpComing'");
        // castView checks that the found view is a TextView and throws with the field description
        // if not.
        target.txtTabUpComing = Utils.castView(view1, R.id.txt_tab_upcoming, "field 'txtTabUpComing'", TextView.class);
        txtTabUpComingView = view1;
        // The debouncing listener drops rapid repeat taps, so clickUpComing runs once per press.
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.clickUpComing();
            }
        });

        View view2 = Utils.findRequiredView(view, R.id.txt_tab_past, "field 'txtTabUpPast' and method 'clickUpPast'");
        target.txtTabUpPast = Utils.castView(view2, R.id.txt_tab_past, "field 'txtTabUpPast'", TextView.class);
        txtTabUpPastView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.clickUpPast();
            }
        });

        // The pager needs no listener, so it is stored only on the activity and not kept here.
        target.viewpager = Utils.findRequiredViewAsType(view, R.id.viewpager, "field 'viewpager'", CustomViewPager.class);

        btnBackView = Utils.findRequiredView(view, R.id.btn_back, "method 'back'");
        btnBackView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
    }

    @Override
    public void unbind() {
        AppointmentsActivity target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        // Clearing target first makes any later unbind call fail the null check above.
        this.target = null;

        target.txtTabUpComing = null;
        target.txtTabUpPast = null;
        target.viewpager = null;

        // Each listener captures the activity, so detaching all three lets the views stop
        // referencing it.
        this.txtTabUpComingView.setOnClickListener(null);
        this.txtTabUpComingView = null;
        this.txtTabUpPastView.setOnClickListener(null);
        this.txtTabUpPastView = null;
        this.btnBackView.setOnClickListener(null);
        this.btnBackView = null;
    }
}
