/*
 * Binds a RecyclerViewDialog to its layout: the list and title views go into the dialog's fields,
 * and debounced clicks on btn_back call onBack. The raw type RecyclerViewDialog lets one binding
 * serve every T. unbind clears both fields and the back listener, and throws on a second call.
 */
package com.zalratra.teleconsultpatientdev.dialogs.claim;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;

public class RecyclerViewDialog_ViewBinding implements Unbinder {

    private View viewBtnBack;

    private RecyclerViewDialog target;

    public RecyclerViewDialog_ViewBinding(RecyclerViewDialog target, View source) {
        this.target = target;

        View view;
        // Each lookup also checks the view's class, so changing rv_container to another widget
        // type fails here.
        target.rvContainer = Utils.findRequiredViewAsType(source, R.id.rv_container, "field 'rvContainer'", RecyclerView.class);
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
        RecyclerViewDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvContainer = null;
        target.tvTitle = null;

        viewBtnBack.setOnClickListener(null);
        viewBtnBack = null;
    }
}
