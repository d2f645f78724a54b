/*
 * Runs once per created view, assigning every annotated view field on the fragment and attaching
 * debouncing click listeners. btn_back, rlCart, btnCart and btnChatSupport all go to the same
 * onViewClicked, which has to tell them apart by the tapped view's id. imageView49 calls
 * applyCoporateCode and textView195 calls checkout. unbind() nulls the same fields and listeners,
 * after which the fragment must not use them.
 */
package com.zalratra.teleconsultpatientdev.fragments.healthscreening;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalratra.teleconsultpatient.R;

/**
 * Connects the fragment's view fields, its code and checkout handlers and its header handler to
 * views under source. unbind() undoes all of them.
 */
public class CheckoutHealthScreeningFragment_ViewBinding implements Unbinder {
    /**
     * Cleared in unbind(), where its null value marks the binding as spent.
     */
    private CheckoutHealthScreeningFragment target;

    /**
     * Kept so unbind() can detach the click listeners set below.
     */
    private View view3051;
    private View view3052;
    private View view3053;
    private View view3054;
    private View view3055;
    private View view3056;

    public CheckoutHealthScreeningFragment_ViewBinding(final CheckoutHealthScreeningFragment target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is missing from the layout or the view has another
        // type. Layout changes must keep these ids and types.
        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
        // btn_back is both a field and a click target, so one lookup serves both. castView then
        // checks that it is a LinearLayout before storing it as layoutView.
        view = Utils.findRequiredView(source, R.id.btn_back, "field 'layoutView' and method 'onViewClicked'");
        target.layoutView = Utils.castView(view, R.id.btn_back, "field 'layoutView'", LinearLayout.class);
        view3051 = view;
        // The debouncing listener drops a repeat tap that arrives before the main thread
        // re-enables it, so a double tap acts once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Like btn_back, rlCart is stored as a field and also sends its taps to onViewClicked.
        view = Utils.findRequiredView(source, R.id.rlCart, "field 'rlCart' and method 'onViewClicked'");
        target.rlCart = Utils.castView(view, R.id.rlCart, "field 'rlCart'", RelativeLayout.class);
        view3052 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.txtCardname = Utils.findRequiredViewAsType(source, R.id.txtCardname, "field 'txtCardname'", TextView.class);
        target.txtExpireDate = Utils.findRequiredViewAsType(source, R.id.txtExpireDate, "field 'txtExpireDate'", TextView.class);
        target.imgCard = Utils.findRequiredViewAsType(source, R.id.imgCard, "field 'imgCard'", ImageView.class);
        target.imgBanner = Utils.findRequiredViewAsType(source, R.id.imgBanner, "field 'imgBanner'", ImageView.class);
        target.txtCount = Utils.findRequiredViewAsType(source, R.id.txtCount, "field 'txtCount'", TextView.class);
        target.txtPrice = Utils.findRequiredViewAsType(source, R.id.txtPrice, "field 'txtPrice'", TextView.class);
        target.txtPriceAfterPromotion = Utils.findRequiredViewAsType(source, R.id.txtPriceAfterPromotion, "field 'txtPriceAfterPromotion'", TextView.class);
        target.txtLineThought = Utils.findRequiredViewAsType(source, R.id.txtLineThought, "field 'txtLineThought'", TextView.class);
        // edtCoporationCode is typed as TextView here; an EditText in the layout also passes,
        // since it extends TextView.
        target.edtCoporationCode = Utils.findRequiredViewAsType(source, R.id.edtCoporationCode, "field 'edtCoporationCode'", TextView.class);
        // imageView49 has no field on the fragment; only the view is kept, so unbind() can detach
        // it.
        view = Utils.findRequiredView(source, R.id.imageView49, "method 'applyCoporateCode'");
        view3053 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.applyCoporateCode();
            }
        });
        // textView195 likewise has no field, and taps on it call checkout with no view argument.
        view = Utils.findRequiredView(source, R.id.textView195, "method 'checkout'");
        view3054 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.checkout();
            }
        });
        // btnCart and btnChatSupport have no fields and share onViewClicked with the header views.
        view = Utils.findRequiredView(source, R.id.btnCart, "method 'onViewClicked'");
        view3055 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnChatSupport, "method 'onViewClicked'");
        view3056 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CheckoutHealthScreeningFragment target = this.target;
        // A second unbind() fails here instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Fields are nulled in the order they were bound. After this, any fragment code that still
        // uses these views fails with a NullPointerException.
        target.txtTitle = null;
        target.layoutView = null;
        target.rlCart = null;
        target.txtCardname = null;
        target.txtExpireDate = null;
        target.imgCard = null;
        target.imgBanner = null;
        target.txtCount = null;
        target.txtPrice = null;
        target.txtPriceAfterPromotion = null;
        target.txtLineThought = null;
        target.edtCoporationCode = null;

        // Removing the listeners drops the anonymous classes' references to the fragment.
        view3051.setOnClickListener(null);
        view3051 = null;
        view3052.setOnClickListener(null);
        view3052 = null;
        view3053.setOnClickListener(null);
        view3053 = null;
        view3054.setOnClickListener(null);
        view3054 = null;
        view3055.setOnClickListener(null);
        view3055 = null;
        view3056.setOnClickListener(null);
        view3056 = null;
    }
}
