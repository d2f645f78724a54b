/*
 * Binds the health-content fragment's eleven view fields from an inflated view by id, and clears
 * them again on unbind. No listeners are attached here, since the fragment wires its own clicks
 * and text watcher.
 */
package com.zalratra.teleconsultpatientdev.fragments.healthcontent;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalratra.customviews.CustomEditTextFonts;
import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;

/**
 * Holds the fragment only between construction and unbind, and the null target marks that bindings
 * are cleared.
 */
public class SelectHealthContentsFragment_ViewBinding implements Unbinder {
    private SelectHealthContentsFragment target;

    public SelectHealthContentsFragment_ViewBinding(SelectHealthContentsFragment target, View source) {
        this.target = target;

        // Every lookup is required. A missing id or a view of another class fails at once with a
        // message naming the field, instead of leaving it null.
        target.rv_categorylisting = Utils.findRequiredViewAsType(source, R.id.rv_categorylisting, "field 'rv_categorylisting'", RecyclerView.class);
        target.rv_latestarticles = Utils.findRequiredViewAsType(source, R.id.rv_latestarticles, "field 'rv_latestarticles'", RecyclerView.class);
        target.rv_latestvideos = Utils.findRequiredViewAsType(source, R.id.rv_latestvideos, "field 'rv_latestvideos'", RecyclerView.class);
        target.tv_articlesviewall = Utils.findRequiredViewAsType(source, R.id.tv_articlesviewall, "field 'tv_articlesviewall'", CustomTextviewFonts.class);
        target.tv_videoviewall = Utils.findRequiredViewAsType(source, R.id.tv_videoviewall, "field 'tv_videoviewall'", CustomTextviewFonts.class);
        target.btnBackfromhealth = Utils.findRequiredViewAsType(source, R.id.btnBackfromhealth, "field 'btnBackfromhealth'", ImageView.class);
        target.ed_search = Utils.findRequiredViewAsType(source, R.id.ed_search, "field 'ed_search'", CustomEditTextFonts.class);
        target.iv_clearsearch = Utils.findRequiredViewAsType(source, R.id.iv_clearsearch, "field 'iv_clearsearch'", ImageView.class);
        target.ll_articlelisting = Utils.findRequiredViewAsType(source, R.id.ll_articlelisting, "field 'll_articlelisting'", LinearLayout.class);
        target.ll_videolisting = Utils.findRequiredViewAsType(source, R.id.ll_videolisting, "field 'll_videolisting'", LinearLayout.class);
        target.tv_nodataavailable = Utils.findRequiredViewAsType(source, R.id.tv_nodataavailable, "field 'tv_nodataavailable'", CustomTextviewFonts.class);
    }

    @Override
    public void unbind() {
        SelectHealthContentsFragment target = this.target;
        // A second unbind throws, because the first one already set the target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only the fragment's references are cleared. Listeners it set on these views are not
        // removed here.
        target.rv_categorylisting = null;
        target.rv_latestarticles = null;
        target.rv_latestvideos = null;
        target.tv_articlesviewall = null;
        target.tv_videoviewall = null;
        target.btnBackfromhealth = null;
        target.ed_search = null;
        target.iv_clearsearch = null;
        target.ll_articlelisting = null;
        target.ll_videolisting = null;
        target.tv_nodataavailable = null;
    }
}
