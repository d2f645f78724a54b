/*
 * Adds the btnSkip binding to the parent binding for the medical-history screen. The parent binds
 * its own fields first, and unbind clears btnSkip before handing off to the parent. Calling unbind
 * a second time throws.
 */
package com.zalratra.teleconsultpatientdev.activities.dependent;

import android.view.View;

import butterknife.internal.Utils;

import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.activities.mc_ec.MedicalHistoryDependentActivity_ViewBinding;

public class MedicalHistoryValidateDependentActivity_ViewBinding extends MedicalHistoryDependentActivity_ViewBinding {
    private MedicalHistoryValidateDependentActivity target;

    public MedicalHistoryValidateDependentActivity_ViewBinding(MedicalHistoryValidateDependentActivity target, View source) {
        super(target, source);
        this.target = target;

        target.btnSkip = Utils.findRequiredViewAsType(source, R.id.btnSkip, "field 'btnSkip'", CustomTextviewFonts.class);
    }

    @Override
    public void unbind() {
        MedicalHistoryValidateDependentActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnSkip = null;

        // The parent's unbind is called last, after this class has already marked its target as
        // cleared.
        super.unbind();
    }
}
