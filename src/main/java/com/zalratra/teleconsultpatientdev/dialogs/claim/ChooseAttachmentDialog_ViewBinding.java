/*
 * Wires four buttons in the attachment dialog's layout to its handlers. Each view is found by id,
 * kept in its own field and given a debouncing click listener that calls the matching method on
 * target. No view is stored in the dialog itself; the dialog only receives clicks. unbind detaches
 * all four listeners and drops the references, and it may be called only once.
 */
package com.zalratra.teleconsultpatientdev.dialogs.claim;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalratra.teleconsultpatient.R;

public class ChooseAttachmentDialog_ViewBinding implements Unbinder {
    private ChooseAttachmentDialog target;

    private View viewBtnTakePhoto;

    private View viewBtnImg;

    private View viewBtnPdf;

    private View viewBtnCancel;

    public ChooseAttachmentDialog_ViewBinding(ChooseAttachmentDialog target, View source) {
        this.target = target;

        View view;
        // The description names the handler, so a missing btn_take_photo gives an error that
        // points at takePhoto. The three lookups below work the same way.
        view = Utils.findRequiredView(source, R.id.btn_take_photo, "method 'takePhoto'");
        viewBtnTakePhoto = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.takePhoto();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_img, "method 'clickImg'");
        viewBtnImg = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickImg();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_pdf, "method 'clickPdf'");
        viewBtnPdf = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickPdf();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'clickCancel'");
        viewBtnCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickCancel();
            }
        });
    }

    @Override
    public void unbind() {
        ChooseAttachmentDialog target = this.target;
        // target doubles as the bound flag: it is nulled before cleanup, so a repeated unbind
        // reaches this check and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        viewBtnTakePhoto.setOnClickListener(null);
        viewBtnTakePhoto = null;
        viewBtnImg.setOnClickListener(null);
        viewBtnImg = null;
        viewBtnPdf.setOnClickListener(null);
        viewBtnPdf = null;
        viewBtnCancel.setOnClickListener(null);
        viewBtnCancel = null;
    }
}
