/*
 * Connects MarketingBannerView's five bound fields, title, description, full image, no-image group
 * and container, to the views with matching ids under source. Each lookup fails if the view is
 * missing or has another type. unbind nulls all five fields and drops the target, so the banner's
 * views must not be used afterwards.
 */
package com.zalratra.teleconsultpatientdev.customviews;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import carbon.widget.ConstraintLayout;

import com.zalratra.teleconsultpatient.R;

public class MarketingBannerView_ViewBinding implements Unbinder {
    private MarketingBannerView target;

    public MarketingBannerView_ViewBinding(MarketingBannerView target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tvDesc, "field 'tvDesc'", TextView.class);
        target.ivImageFull = Utils.findRequiredViewAsType(source, R.id.ivImageFull, "field 'ivImageFull'", ImageView.class);
        target.groupNoImage = Utils.findRequiredViewAsType(source, R.id.groupNoImage, "field 'groupNoImage'", Group.class);
        target.clContainer = Utils.findRequiredViewAsType(source, R.id.clContainer, "field 'clContainer'", ConstraintLayout.class);
    }

    @Override
    public void unbind() {
        MarketingBannerView target = this.target;
        // Calling unbind twice throws, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvDesc = null;
        target.ivImageFull = null;
        target.groupNoImage = null;
        target.clContainer = null;
    }
}
