/*
 * Attaches the four extra views of the income details layout to IncomeAdditionalDetailFragment
 * once the parent binding has filled the inherited fields. unbind clears these fields first and
 * then the parent's, and refuses a second call.
 */
package com.zalratra.teleconsultpatientdev.fragments.signup;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.zalratra.customviews.CustomEditTextFonts;
import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;

public class IncomeAdditionalDetailFragment_ViewBinding extends AdditionalDetailFragment_ViewBinding {
    private IncomeAdditionalDetailFragment target;

    public IncomeAdditionalDetailFragment_ViewBinding(IncomeAdditionalDetailFragment target, View source) {
        super(target, source);

        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has a different type, so
        // the layout must contain all four views.
        target.edtMobile = Utils.findRequiredViewAsType(source, R.id.edtMobile, "field 'edtMobile'", CustomEditTextFonts.class);
        target.edtCountryCode = Utils.findRequiredViewAsType(source, R.id.edtCountryCode, "field 'edtCountryCode'", CustomEditTextFonts.class);
        target.llMobile = Utils.findRequiredViewAsType(source, R.id.llMobile, "field 'llMobile'", LinearLayout.class);
        target.password_instruction = Utils.findRequiredViewAsType(source, R.id.password_instruction, "field 'password_instruction'", CustomTextviewFonts.class);
    }

    @Override
    public void unbind() {
        IncomeAdditionalDetailFragment target = this.target;
        // target is nulled on the first unbind, so a second call throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.edtMobile = null;
        target.edtCountryCode = null;
        target.llMobile = null;
        target.password_instruction = null;

        super.unbind();
    }
}
