/*
 * Connects ListCategoryFragment to its layout. The constructor looks up the RecyclerView and
 * SwipeRefreshLayout by id into the fragment's fields and sends back-button clicks to
 * onViewClicked. unbind clears those fields and the listener, and may run only once.
 */
package com.zalratra.teleconsultpatientdev.fragments.rewards;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalratra.teleconsultpatient.R;

public class ListCategoryFragment_ViewBinding implements Unbinder {
    private ListCategoryFragment target;

    private View btnBackView;

    public ListCategoryFragment_ViewBinding(final ListCategoryFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has a different type.
        target.rcvCategory = Utils.findRequiredViewAsType(source, R.id.rcvCategory, "field 'rcvCategory'", RecyclerView.class);
        target.swRefresh = Utils.findRequiredViewAsType(source, R.id.swRefresh, "field 'swRefresh'", SwipeRefreshLayout.class);
        btnBackView = Utils.findRequiredView(source, R.id.btnBack, "method 'onViewClicked'");
        btnBackView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        ListCategoryFragment target = this.target;
        // A second unbind call throws here because target was already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rcvCategory = null;
        target.swRefresh = null;

        // Detaching the listener releases the anonymous class that refers to the fragment.
        btnBackView.setOnClickListener(null);
        btnBackView = null;
    }
}
