/*
 * Binds the fragment's name, avatar and description views and its accept button from an inflated
 * view, then clears them again on unbind. The constructor assigns the view fields and routes
 * accept clicks to the fragment's onViewClick. unbind detaches the click listener and nulls every
 * reference it set.
 */
package com.zalratra.teleconsultpatientdev.fragments.dependent;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zalratra.teleconsultpatient.R;

public class CompletedUpgradeTaggedAccountFragment_ViewBinding implements Unbinder {
    private CompletedUpgradeTaggedAccountFragment target;

    /**
     * Kept so that unbind can remove the click listener it attached.
     */
    private View viewBtnAccept;

    public CompletedUpgradeTaggedAccountFragment_ViewBinding(final CompletedUpgradeTaggedAccountFragment target, View source) {
        this.target = target;

        View view;
        target.tvFullName = Utils.findRequiredViewAsType(source, R.id.tvFullName, "field 'tvFullName'", TextView.class);
        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", RoundedImageView.class);
        target.tvTaggedToMainDesc = Utils.findRequiredViewAsType(source, R.id.tvTaggedToMainDesc, "field 'tvTaggedToMainDesc'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btnAccept, "method 'onViewClick'");
        viewBtnAccept = view;
        // Debouncing drops repeated clicks that arrive in quick succession, so a fast double tap
        // on accept does not run onViewClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        CompletedUpgradeTaggedAccountFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Target is cleared first, so a second unbind call hits the null check above and throws.
        this.target = null;

        target.tvFullName = null;
        target.ivAvatar = null;
        target.tvTaggedToMainDesc = null;

        viewBtnAccept.setOnClickListener(null);
        viewBtnAccept = null;
    }
}
