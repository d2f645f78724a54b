/*
 * Connects DependentActivity's layout to its field and click handlers. The constructor looks up
 * three views, stores the cart-count text view in tvCartCount, and gives each of the three views a
 * debouncing listener that calls the matching activity method. unbind reverses this and can
 * succeed only once.
 */
package com.zalratra.teleconsultpatientdev.activities;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalratra.teleconsultpatient.R;

public class DependentActivity_ViewBinding implements Unbinder {
    private DependentActivity target;

    /**
     * These hold the views that received listeners, so unbind can detach them.
     */
    private View view7f0a07f3;
    private View view7f0a0088;
    private View view7f0a00a0;

    public DependentActivity_ViewBinding(final DependentActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws, quoting this description, if the layout lacks the id; castView
        // then checks that the view is a TextView.
        view = Utils.findRequiredView(source, R.id.tv_count_cart, "field 'tvCartCount' and method 'onTvCountCartClicked'");
        target.tvCartCount = Utils.castView(view, R.id.tv_count_cart, "field 'tvCartCount'", TextView.class);
        view7f0a07f3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTvCountCartClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.btnBack, "method 'onBtnBackClicked'");
        view7f0a0088 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBtnBackClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.btnChatSupport, "method 'onBtnChatSupportClicked'");
        view7f0a00a0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBtnChatSupportClicked();
            }
        });
    }

    /**
     * Nulling target first makes a second call throw instead of touching released views. Removing
     * the listeners stops the views from referencing the activity through them.
     */
    @Override
    public void unbind() {
        DependentActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvCartCount = null;

        view7f0a07f3.setOnClickListener(null);
        view7f0a07f3 = null;
        view7f0a0088.setOnClickListener(null);
        view7f0a0088 = null;
        view7f0a00a0.setOnClickListener(null);
        view7f0a00a0 = null;
    }
}
