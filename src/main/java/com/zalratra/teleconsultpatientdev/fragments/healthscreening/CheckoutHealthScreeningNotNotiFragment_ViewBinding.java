/*
 * Binds the checkout fragment's view fields and two click actions to an inflated view tree, and
 * later clears them. The constructor finds each required view by id, type-checks it and assigns it
 * into the fragment's fields. It then attaches debouncing click listeners that forward to
 * applyCoporateCode and checkout. The two clickable views are kept here only so unbind can remove
 * their listeners. unbind may run once per binding, because a second call throws.
 */
package com.zalratra.teleconsultpatientdev.fragments.healthscreening;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalratra.teleconsultpatient.R;

public class CheckoutHealthScreeningNotNotiFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind, so a null value marks a binding that has
     * already been cleared.
     */
    private CheckoutHealthScreeningNotNotiFragment target;

    /**
     * The two click targets are not fragment fields, so these references are the only way unbind
     * can reach them.
     */
    private View view3043;
    private View view3044;

    public CheckoutHealthScreeningNotNotiFragment_ViewBinding(final CheckoutHealthScreeningNotNotiFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws, naming the field from the description string, if the id
        // is absent or the view has another type, so the layout must contain every id bound here.
        target.imgBanner = Utils.findRequiredViewAsType(source, R.id.img_banner, "field 'imgBanner'", ImageView.class);
        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
        target.edtCoporationCode = Utils.findRequiredViewAsType(source, R.id.editText4, "field 'edtCoporationCode'", TextView.class);
        target.txtPrice = Utils.findRequiredViewAsType(source, R.id.txt_price, "field 'txtPrice'", TextView.class);
        target.txtLineThought = Utils.findRequiredViewAsType(source, R.id.textView185, "field 'txtLineThought'", TextView.class);
        target.txtPriceAfterPromotion = Utils.findRequiredViewAsType(source, R.id.textView191, "field 'txtPriceAfterPromotion'", TextView.class);
        target.txtCardname = Utils.findRequiredViewAsType(source, R.id.txt_card_name, "field 'txtCardname'", TextView.class);
        target.layoutView = Utils.findRequiredViewAsType(source, R.id.layoutViewGroup, "field 'layoutView'", LinearLayout.class);
        target.txtExpireDate = Utils.findRequiredViewAsType(source, R.id.txt_expire_date, "field 'txtExpireDate'", TextView.class);
        target.imgCard = Utils.findRequiredViewAsType(source, R.id.imageView50, "field 'imgCard'", ImageView.class);
        // Only a lookup for routing clicks: no fragment field receives this view.
        view = Utils.findRequiredView(source, R.id.imageView49, "method 'applyCoporateCode'");
        view3043 = view;
        // The debouncing listener ignores rapid repeat taps, so a quick double tap does not call
        // applyCoporateCode twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.applyCoporateCode();
            }
        });
        view = Utils.findRequiredView(source, R.id.textView195, "method 'checkout'");
        view3044 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.checkout();
            }
        });
    }

    @Override
    public void unbind() {
        CheckoutHealthScreeningNotNotiFragment target = this.target;
        // Guards against a second unbind, which would otherwise null already-null fields and
        // dereference the cleared view references.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgBanner = null;
        target.txtTitle = null;
        target.edtCoporationCode = null;
        target.txtPrice = null;
        target.txtLineThought = null;
        target.txtPriceAfterPromotion = null;
        target.txtCardname = null;
        target.layoutView = null;
        target.txtExpireDate = null;
        target.imgCard = null;

        // Removing the listeners drops the anonymous classes' captured reference to the fragment
        // along with the view references.
        view3043.setOnClickListener(null);
        view3043 = null;
        view3044.setOnClickListener(null);
        view3044 = null;
    }
}
