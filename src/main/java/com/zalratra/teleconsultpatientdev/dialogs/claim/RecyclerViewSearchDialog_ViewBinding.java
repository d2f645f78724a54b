/*
 * Binds a RecyclerViewSearchDialog to its layout: the list, search field and title views are
 * stored in the dialog, and debounced clicks on btn_back call onBack. Using the raw dialog type
 * lets one binding serve any T. unbind clears the three fields and the back listener, and throws
 * if called again.
 */
package com.zalratra.teleconsultpatientdev.dialogs.claim;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalratra.customviews.CustomEditTextFonts;
import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;

public class RecyclerViewSearchDialog_ViewBinding implements Unbinder {

    private View viewBtnBack;

    private RecyclerViewSearchDialog target;

    public RecyclerViewSearchDialog_ViewBinding(RecyclerViewSearchDialog target, View source) {
        this.target = target;

        View view;
        target.rvContainer = Utils.findRequiredViewAsType(source, R.id.rv_container, "field 'rvContainer'", RecyclerView.class);
        // The search field must be a CustomEditTextFonts. A missing or differently typed view
        // makes binding throw with this description.
        target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", CustomEditTextFonts.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", CustomTextviewFonts.class);
        view = Utils.findRequiredView(source, R.id.btn_back, "method 'onBack'");
        viewBtnBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBack();
            }
        });
    }

    @Override
    public void unbind() {
        RecyclerViewSearchDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is nulled before the fields and listener are cleared, so the binding counts as
        // released even if a later step fails.
        this.target = null;

        target.rvContainer = null;
        target.search = null;
        target.tvTitle = null;

        viewBtnBack.setOnClickListener(null);
        viewBtnBack = null;
    }
}
