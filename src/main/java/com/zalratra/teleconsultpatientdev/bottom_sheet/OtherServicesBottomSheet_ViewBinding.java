/*
 * Binds OtherServicesBottomSheet's RecyclerView field to its view in the inflated layout, and
 * clears it on unbind.
 */
package com.zalratra.teleconsultpatientdev.bottom_sheet;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalratra.teleconsultpatient.R;

public class OtherServicesBottomSheet_ViewBinding implements Unbinder {
    private OtherServicesBottomSheet target;

    public OtherServicesBottomSheet_ViewBinding(OtherServicesBottomSheet target, View source) {
        this.target = target;

        // The field rvDiscovers is bound to the id rvDiscoversbottomsheet, so renaming either side
        // means updating this line.
        target.rvDiscovers = Utils.findRequiredViewAsType(source, R.id.rvDiscoversbottomsheet, "field 'rvDiscovers'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        OtherServicesBottomSheet target = this.target;
        // A second unbind throws IllegalStateException because target was already nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvDiscovers = null;
    }
}
