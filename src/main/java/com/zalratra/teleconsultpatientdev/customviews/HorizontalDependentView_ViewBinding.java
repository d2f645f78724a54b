/*
 * Connects HorizontalDependentView's llContainer and ivAvatar to the views with those ids under
 * source, and fails if either view is missing or has another type. unbind clears both fields
 * again.
 */
package com.zalratra.teleconsultpatientdev.customviews;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zalratra.teleconsultpatient.R;

public class HorizontalDependentView_ViewBinding implements Unbinder {
    private HorizontalDependentView target;

    public HorizontalDependentView_ViewBinding(HorizontalDependentView target, View source) {
        this.target = target;

        target.llContainer = Utils.findRequiredViewAsType(source, R.id.llContainer, "field 'llContainer'", LinearLayout.class);
        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", RoundedImageView.class);
    }

    @Override
    public void unbind() {
        HorizontalDependentView target = this.target;
        // A second unbind call throws, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llContainer = null;
        target.ivAvatar = null;
    }
}
