/*
 * Generated ButterKnife binder that looks up the fragment's views by id, stores them in its fields
 * and wires the reset and back views to onClickReset and onClickBack through debounced click
 * listeners. unbind undoes each step and may run only once per binder.
 */
package com.zalratra.teleconsultpatientdev.fragments.cliniclocator;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalratra.teleconsultpatient.R;

public class SelectItemTypeFragment_ViewBinding implements Unbinder {
private SelectItemTypeFragment target;

/**
 * Kept only so that unbind can detach the click listeners set here.
 */
private View btnResetView;
private View ivBackView;

@UiThread
public SelectItemTypeFragment_ViewBinding(final SelectItemTypeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or has another type; the quoted text
    // names the member in that error.
    target.rcvOption = Utils.findRequiredViewAsType(source, R.id.rcv_option, "field 'rcvOption'", RecyclerView.class);
    target.swRefresh = Utils.findRequiredViewAsType(source, R.id.swRefresh, "field 'swRefresh'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_reset, "field 'btnReset' and method 'onClickReset'");
    // Here btnReset is assigned the btn_reset view, which is the view that receives the reset
    // listener below.
    target.btnReset = Utils.castView(view, R.id.btn_reset, "field 'btnReset'", TextView.class);
    btnResetView = view;
    // The debouncing listener ignores a repeat tap that arrives before the first one has been
    // handled, so a quick double tap calls onClickReset once.
    view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
            target.onClickReset();
        }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClickBack'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
            target.onClickBack();
        }
    });
}

@Override
@CallSuper
public void unbind() {
    SelectItemTypeFragment target = this.target;
    // Nulling target first means a second call to unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvOption = null;
    target.swRefresh = null;
    target.btnReset = null;
    target.tvTitle = null;

    btnResetView.setOnClickListener(null);
    btnResetView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
}
}
