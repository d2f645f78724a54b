/*
 * Binds ResultsDetailsActivity's pager and empty-panel fields and routes btn_back clicks to back()
 * through a debouncing listener. unbind nulls those fields and detaches the listener, and throws
 * if it is called a second time.
 */
package com.zalratra.teleconsultpatientdev.activities.trackmyhealth;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalratra.teleconsultpatient.R;

public class ResultsDetailsActivity_ViewBinding implements Unbinder {
    private ResultsDetailsActivity target;
    private View view7f0a011d;

    public ResultsDetailsActivity_ViewBinding(final ResultsDetailsActivity target, View source) {
        this.target = target;

        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
        target.ct_empty = Utils.findRequiredViewAsType(source, R.id.ct_empty, "field 'ct_empty'", ConstraintLayout.class);
        // btn_back is used only as a click target, so it has no matching field on the activity.
        View view = Utils.findRequiredView(source, R.id.btn_back, "method 'back'");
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
        ResultsDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewPager = null;
        target.ct_empty = null;

        // Clearing the listener releases the view's hold on the activity once the bindings are
        // cleared.
        view7f0a011d.setOnClickListener(null);
        view7f0a011d = null;
    }
}
