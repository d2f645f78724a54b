/*
 * Binds txtTitle and the back button of the drug search layout to a SearchDrugsActivity and sends
 * back-button clicks through a debounced listener to onViewClicked. unbind clears the field and
 * the listener, and it can run only once.
 */
package com.zalratra.teleconsultpatientdev.activities.marketplace;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;

public class SearchDrugsActivity_ViewBinding implements Unbinder {
    private SearchDrugsActivity target;

    private View btnBackView;

    public SearchDrugsActivity_ViewBinding(SearchDrugsActivity target, View source) {
        this.target = target;

        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", CustomTextviewFonts.class);
        View view;
        // The back button has no field on the activity, only a click method, so its view is kept
        // here solely so that unbind can detach the listener.
        view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
        btnBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        SearchDrugsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtTitle = null;

        btnBackView.setOnClickListener(null);
        btnBackView = null;
    }
}
