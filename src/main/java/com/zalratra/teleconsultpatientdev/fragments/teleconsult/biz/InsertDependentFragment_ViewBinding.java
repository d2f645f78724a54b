/*
 * Wires an InsertDependentFragment to its inflated layout: the constructor looks up six views by
 * id, stores them in the fragment's fields and routes clicks on the two buttons to the fragment's
 * onViewClicked, and unbind reverses all of it. The two button views are also kept here because
 * unbind needs them to detach the listeners after the fragment's fields are nulled. unbind may be
 * called only once per binding.
 */
package com.zalratra.teleconsultpatientdev.fragments.teleconsult.biz;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalratra.teleconsultpatient.R;

public class InsertDependentFragment_ViewBinding implements Unbinder {
    /**
     * Cleared to null by unbind, which is how a second unbind call is detected and rejected.
     */
    private InsertDependentFragment target;

    private View btnAddDependantsView;
    private View btnInsertDependantsView;

    public InsertDependentFragment_ViewBinding(final InsertDependentFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws IllegalStateException naming the field when the id is
        // missing from source, so a layout without rcvDependant fails here, not at first use.
        target.rcvDependant = Utils.findRequiredViewAsType(source, R.id.rcvDependant, "field 'rcvDependant'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.btnAddDependants, "field 'btnAddDependants' and method 'onViewClicked'");
        target.btnAddDependants = Utils.castView(view, R.id.btnAddDependants, "field 'btnAddDependants'", TextView.class);
        btnAddDependantsView = view;
        // Both buttons share one handler, and onViewClicked tells them apart by the clicked view's
        // id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnInsertDependants, "field 'btnInsertDependants' and method 'onViewClicked'");
        target.btnInsertDependants = Utils.castView(view, R.id.btnInsertDependants, "field 'btnInsertDependants'", TextView.class);
        btnInsertDependantsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
        target.lnlEmpty = Utils.findRequiredViewAsType(source, R.id.lnlEmpty, "field 'lnlEmpty'", LinearLayout.class);
        target.dependent_refresh = Utils.findRequiredViewAsType(source, R.id.dependent_refresh, "field 'dependent_refresh'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        InsertDependentFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rcvDependant = null;
        target.btnAddDependants = null;
        target.btnInsertDependants = null;
        target.txtTitle = null;
        target.lnlEmpty = null;
        target.dependent_refresh = null;

        // Each anonymous listener captures the fragment, so detaching them keeps views that
        // outlive this binding from holding on to it.
        btnAddDependantsView.setOnClickListener(null);
        btnAddDependantsView = null;
        btnInsertDependantsView.setOnClickListener(null);
        btnInsertDependantsView = null;
    }
}
