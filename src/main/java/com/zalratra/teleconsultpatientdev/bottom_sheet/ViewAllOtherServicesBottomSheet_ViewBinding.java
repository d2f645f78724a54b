/*
 * Binds ViewAllOtherServicesBottomSheet's RecyclerView field by id when the sheet's view is bound,
 * and nulls it on unbind.
 */
package com.zalratra.teleconsultpatientdev.bottom_sheet;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalratra.teleconsultpatient.R;

public class ViewAllOtherServicesBottomSheet_ViewBinding implements Unbinder {
    private ViewAllOtherServicesBottomSheet target;

    public ViewAllOtherServicesBottomSheet_ViewBinding(ViewAllOtherServicesBottomSheet target, View source) {
        this.target = target;

        // Throws if rvviewallservices is missing from the layout or is not a RecyclerView.
        target.rvviewallservices = Utils.findRequiredViewAsType(source, R.id.rvviewallservices, "field 'rvviewallservices'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ViewAllOtherServicesBottomSheet target = this.target;
        // The nulled target makes unbind one-shot: a repeat call throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvviewallservices = null;
    }
}
