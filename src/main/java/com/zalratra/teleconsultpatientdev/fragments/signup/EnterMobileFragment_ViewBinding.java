/*
 * Binding class for EnterMobileFragment. It checks that the layout holds a CustomTextviewFonts
 * with id btnSelectAreaCode and then stops: construction never returns normally, and every unbind
 * call throws, so no state is kept.
 */
package com.zalratra.teleconsultpatientdev.fragments.signup;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;

public class EnterMobileFragment_ViewBinding implements Unbinder {

    public EnterMobileFragment_ViewBinding(final EnterMobileFragment target, View source) {
        // The lookup and cast throw first if the view is missing or of the wrong type, and the
        // result is discarded.
        Utils.castView(Utils.findRequiredView(source, R.id.btnSelectAreaCode, "field 'btnSelectAreaCode' and method 'onViewClicked'"), R.id.btnSelectAreaCode, "field 'btnSelectAreaCode'", CustomTextviewFonts.class);
        // The fragment declares no bound fields, so binding cannot complete.
        throw null;
    }

    @Override
    public void unbind() {
        throw new IllegalStateException("Bindings already cleared.");
    }
}
