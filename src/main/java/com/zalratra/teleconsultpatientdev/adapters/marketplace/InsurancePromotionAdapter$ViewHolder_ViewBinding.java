/*
 * Fills the three view fields of an InsurancePromotionAdapter.ViewHolder through ButterKnife and
 * later releases them. The constructor looks each view up by id in the row and casts it to the
 * field's type. If a view is missing or has the wrong type, it fails at once with a message naming
 * the field. unbind clears the fields and may run only once.
 */
package com.zalratra.teleconsultpatientdev.adapters.marketplace;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;

public class InsurancePromotionAdapter$ViewHolder_ViewBinding implements Unbinder {
    private InsurancePromotionAdapter.ViewHolder target;

    @UiThread
    public InsurancePromotionAdapter$ViewHolder_ViewBinding(InsurancePromotionAdapter.ViewHolder target, View source) {
        this.target = target;

        target.tvPromotion = Utils.findRequiredViewAsType(source, R.id.tvPromotion, "field 'tvPromotion'", TextView.class);
        target.ivPromotion = Utils.findRequiredViewAsType(source, R.id.ivPromotion, "field 'ivPromotion'", ImageView.class);
        target.btnLearnMore = Utils.findRequiredViewAsType(source, R.id.btnLearnMore, "field 'btnLearnMore'", CustomTextviewFonts.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        InsurancePromotionAdapter.ViewHolder target = this.target;
        // A second unbind finds the target already cleared and throws rather than passing
        // silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvPromotion = null;
        target.ivPromotion = null;
        target.btnLearnMore = null;
    }
}
