/*
 * Binds the fragment's PDF viewer, agree button and WebView from the inflated view by ID, failing
 * if any of them is absent. Agree taps go through a debouncing listener to onViewClicked. unbind
 * nulls the fragment's view fields, detaches the click listener and throws if the bindings were
 * already cleared.
 */
package com.zalratra.teleconsultpatientdev.fragments.signup;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.barteksc.pdfviewer.PDFView;
import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;

public class IncomeTermChangeOnlyFragment_ViewBinding implements Unbinder {
    private IncomeTermChangeOnlyFragment target;

    /**
     * Kept so that unbind can remove the click listener from the button view.
     */
    private View btnAgreeView;

    public IncomeTermChangeOnlyFragment_ViewBinding(final IncomeTermChangeOnlyFragment target, View source) {
        this.target = target;

        View view;
        target.pdfView = Utils.findRequiredViewAsType(source, R.id.pdfView, "field 'pdfView'", PDFView.class);
        view = Utils.findRequiredView(source, R.id.btnAgree, "field 'btnAgree' and method 'onViewClicked'");
        target.btnAgree = Utils.castView(view, R.id.btnAgree, "field 'btnAgree'", CustomTextviewFonts.class);
        btnAgreeView = view;
        // DebouncingOnClickListener suppresses taps that arrive in quick succession, so rapid
        // repeat taps cannot each send agreeTerm.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.webView = Utils.findRequiredViewAsType(source, R.id.wbTerms, "field 'webView'", WebView.class);
    }

    @Override
    public void unbind() {
        IncomeTermChangeOnlyFragment target = this.target;
        // A second call to unbind fails fast because target was set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.pdfView = null;
        target.btnAgree = null;
        target.webView = null;


        btnAgreeView.setOnClickListener(null);
        btnAgreeView = null;

    }
}
