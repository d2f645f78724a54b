/*
 * Connects the fragment's annotated view fields to the inflated layout. The constructor looks up
 * each id in the source view and assigns the result; unbind later clears the same fields.
 */
package com.zalratra.teleconsultpatientdev.fragments.dependent;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.customviews.HorizontalDependentView;

public class TreeDependentFragment_ViewBinding implements Unbinder {
    private TreeDependentFragment target;

    public TreeDependentFragment_ViewBinding(TreeDependentFragment target, View source) {
        this.target = target;

        // Writes the fields directly, so the fragment's bound fields cannot be private. Each
        // lookup throws if the id is missing or the view has another type.
        target.swRefresh = Utils.findRequiredViewAsType(source, R.id.swRefresh, "field 'swRefresh'", SwipeRefreshLayout.class);
        target.hdvTier1 = Utils.findRequiredViewAsType(source, R.id.hdvTier1, "field 'hdvTier1'", HorizontalDependentView.class);
        target.hdvTier2 = Utils.findRequiredViewAsType(source, R.id.hdvTier2, "field 'hdvTier2'", HorizontalDependentView.class);
        target.hdvTier3 = Utils.findRequiredViewAsType(source, R.id.hdvTier3, "field 'hdvTier3'", HorizontalDependentView.class);
        target.hdvTier4 = Utils.findRequiredViewAsType(source, R.id.hdvTier4, "field 'hdvTier4'", HorizontalDependentView.class);
        target.hdvTier5 = Utils.findRequiredViewAsType(source, R.id.hdvTier5, "field 'hdvTier5'", HorizontalDependentView.class);
        target.svContainer = Utils.findRequiredViewAsType(source, R.id.svContainer, "field 'svContainer'", NestedScrollView.class);
    }

    @Override
    public void unbind() {
        TreeDependentFragment target = this.target;
        // target is set to null on the first call, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Releases every bound view so the fragment keeps no reference to them.
        target.swRefresh = null;
        target.hdvTier1 = null;
        target.hdvTier2 = null;
        target.hdvTier3 = null;
        target.hdvTier4 = null;
        target.hdvTier5 = null;
        target.svContainer = null;
    }
}
