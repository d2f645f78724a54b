/*
 * Generated ButterKnife binder that assigns the fragment's two RecyclerViews and its back
 * ImageView by id and sends taps on the filter icon to onClickedFilter through a debounced
 * listener. unbind nulls those fields and detaches the listener, and throws if it is called a
 * second time.
 */
package com.zalratra.teleconsultpatientdev.fragments.consult_record;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalratra.teleconsultpatient.R;

public class TeleConsultListingFragment_ViewBinding implements Unbinder {
private TeleConsultListingFragment target;

/**
 * Kept only so that unbind can remove the listener from the filter icon.
 */
private View filterView;

@UiThread
public TeleConsultListingFragment_ViewBinding(final TeleConsultListingFragment target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the layout or has another type.
    target.rv_categpories = Utils.findRequiredViewAsType(source, R.id.rv_categpories, "field 'rv_categpories'", RecyclerView.class);
    target.rv_cliniclisting = Utils.findRequiredViewAsType(source, R.id.rv_cliniclisting, "field 'rv_cliniclisting'", RecyclerView.class);
    target.btnBackfromteleconsult = Utils.findRequiredViewAsType(source, R.id.btnBackfromteleconsult, "field 'btnBackfromteleconsult'", ImageView.class);
    // The filter icon has no field on the fragment; only its click is bound.
    View view = Utils.findRequiredView(source, R.id.iv_filterteleconsult, "method 'onClickedFilter'");
    filterView = view;
    // Debouncing makes a quick double tap call onClickedFilter once, so the filter screen opens
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
            target.onClickedFilter();
        }
    });
}

@Override
@CallSuper
public void unbind() {
    TeleConsultListingFragment target = this.target;
    // Clearing target before the fields makes any later unbind fail at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_categpories = null;
    target.rv_cliniclisting = null;
    target.btnBackfromteleconsult = null;

    filterView.setOnClickListener(null);
    filterView = null;
}
}
