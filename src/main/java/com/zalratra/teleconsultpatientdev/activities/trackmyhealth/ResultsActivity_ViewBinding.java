/*
 * Connects ResultsActivity's fields and click handlers to its inflated layout, then clears them
 * again on unbind. The constructor finds each required view by id and casts it to the field's
 * type. It keeps the two clickable views so unbind can remove their listeners. unbind may run only
 * once; a second call throws.
 */
package com.zalratra.teleconsultpatientdev.activities.trackmyhealth;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalratra.teleconsultpatient.R;

public class ResultsActivity_ViewBinding implements Unbinder {
    private ResultsActivity target;
    private View view7f0a0133;
    private View view7f0a011d;

    public ResultsActivity_ViewBinding(final ResultsActivity target, View source) {
        this.target = target;

        View view;
        target.rcvData = Utils.findRequiredViewAsType(source, R.id.rcv_data, "field 'rcvData'", RecyclerView.class);
        target.ctEmpty = Utils.findRequiredViewAsType(source, R.id.ct_empty, "field 'ctEmpty'", ConstraintLayout.class);
        // The market button is looked up once and then used both to set the field and as the click
        // target.
        view = Utils.findRequiredView(source, R.id.btn_go_to_market, "field 'btnGoToMarket' and method 'onClickGoToMarket'");
        target.btnGoToMarket = Utils.castView(view, R.id.btn_go_to_market, "field 'btnGoToMarket'", TextView.class);
        view7f0a0133 = view;
        // The debouncing listener drops rapid repeated taps before calling the activity's handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickGoToMarket();
            }
        });
        target.viewGroup = Utils.findRequiredViewAsType(source, R.id.viewGroup, "field 'viewGroup'", ConstraintLayout.class);
        // btn_back has no field; it is looked up only to send clicks to back().
        view = Utils.findRequiredView(source, R.id.btn_back, "method 'back'");
        view7f0a011d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
    }

    @Override
    public void unbind() {
        ResultsActivity target = this.target;
        // A null target means unbind already ran, so a repeated call fails loudly instead of
        // touching cleared state.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rcvData = null;
        target.ctEmpty = null;
        target.btnGoToMarket = null;
        target.viewGroup = null;

        // Removing the listeners stops the views from keeping a reference to the activity after
        // unbinding.
        view7f0a0133.setOnClickListener(null);
        view7f0a0133 = null;
        view7f0a011d.setOnClickListener(null);
        view7f0a011d = null;
    }
}
