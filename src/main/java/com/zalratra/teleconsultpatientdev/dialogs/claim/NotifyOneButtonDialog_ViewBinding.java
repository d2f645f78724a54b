/*
 * Binds NotifyOneButtonDialog to its layout by storing the tv_title view in the dialog and routing
 * debounced clicks on tv_btn to clickOk. unbind reverses both steps and throws if it is called a
 * second time.
 */
package com.zalratra.teleconsultpatientdev.dialogs.claim;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;

public class NotifyOneButtonDialog_ViewBinding implements Unbinder {
    private NotifyOneButtonDialog target;

    private View viewTvBtn;

    public NotifyOneButtonDialog_ViewBinding(NotifyOneButtonDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if tv_title is missing or is not a CustomTextviewFonts.
        // Once this constructor finishes, the dialog's tv_title is therefore non-null.
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", CustomTextviewFonts.class);
        view = Utils.findRequiredView(source, R.id.tv_btn, "method 'clickOk'");
        viewTvBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickOk();
            }
        });
    }

    @Override
    public void unbind() {
        NotifyOneButtonDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_title = null;

        viewTvBtn.setOnClickListener(null);
        viewTvBtn = null;
    }
}
