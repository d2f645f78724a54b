/*
 * Connects ConsultationRecordsActivity's views to its fields and sends clicks from four views to
 * the activity's single onViewClicked handler. The constructor finds each id in source, casts it
 * to the field's type and stores it. It also keeps the clickable views so that unbind can detach
 * their listeners. Call unbind at most once after construction; a second call throws.
 */
package com.zalratra.teleconsultpatientdev.activities.trackmyhealth;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.zalratra.teleconsultpatient.R;

public class ConsultationRecordsActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind, so null here means the bindings were already released.
     */
    private ConsultationRecordsActivity target;

    /**
     * The four views with click listeners, kept only so unbind can remove those listeners. The
     * constructor fills them with rlCart, btn_back, btnChatSupport and btnCart in that order; the
     * last three have no activity field.
     */
    private View view7f0a05fa;
    private View view7f0a011d;
    private View view7f0a00a0;
    private View view7f0a009f;

    /**
     * Every lookup is required: ButterKnife throws if source lacks an id or the view has another
     * class, so the layout must contain every id used here.
     */
    public ConsultationRecordsActivity_ViewBinding(final ConsultationRecordsActivity target, View source) {
        this.target = target;

        View view;
        target.txtCount = Utils.findRequiredViewAsType(source, R.id.txtCount, "field 'txtCount'", TextView.class);
        // rlCart is fetched once as a plain View, then cast for the field, so the same instance
        // gets the click listener.
        view = Utils.findRequiredView(source, R.id.rlCart, "field 'rlCart' and method 'onViewClicked'");
        target.rlCart = Utils.castView(view, R.id.rlCart, "field 'rlCart'", RelativeLayout.class);
        view7f0a05fa = view;
        // All four listeners forward the clicked view to the same onViewClicked, so that method
        // must tell them apart by the view. Debouncing ignores a further tap until the main thread
        // has handled the current one.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
        target.vpRecord = Utils.findRequiredViewAsType(source, R.id.vpRecord, "field 'vpRecord'", ViewPager.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
        view7f0a011d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnChatSupport, "method 'onViewClicked'");
        view7f0a00a0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnCart, "method 'onViewClicked'");
        view7f0a009f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        ConsultationRecordsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the reference before the field writes makes a repeated unbind fail at the check
        // above instead of running again.
        this.target = null;

        target.txtCount = null;
        target.rlCart = null;
        target.txtTitle = null;
        target.vpRecord = null;
        target.tabLayout = null;

        // The anonymous listeners capture target, so detaching them keeps these views from holding
        // the activity.
        view7f0a05fa.setOnClickListener(null);
        view7f0a05fa = null;
        view7f0a011d.setOnClickListener(null);
        view7f0a011d = null;
        view7f0a00a0.setOnClickListener(null);
        view7f0a00a0 = null;
        view7f0a009f.setOnClickListener(null);
        view7f0a009f = null;
    }
}
