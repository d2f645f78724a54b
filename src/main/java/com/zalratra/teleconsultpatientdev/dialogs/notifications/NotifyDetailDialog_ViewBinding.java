/*
 * Binds a NotifyDetailDialog's views from the source hierarchy into its fields by resource id.
 * Clicks on the action, negative and back views are routed to onClickAction, onClickNegative and
 * onClickBack. Each lookup is required: a missing id or a view of the wrong type throws
 * IllegalStateException from ButterKnife's Utils, with the field named in the message. The three
 * clickable views are also kept in private fields so that unbind can detach their listeners.
 * unbind may run only once per binding.
 */
package com.zalratra.teleconsultpatientdev.dialogs.notifications;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;

public class NotifyDetailDialog_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, and that null is what makes a second unbind throw.
     */
    private NotifyDetailDialog target;
    /**
     * Kept only so unbind can remove the listener set on this view.
     */
    private View view7f0a0116;
    private View view7f0a0140;
    private View view7f0a0088;

    public NotifyDetailDialog_ViewBinding(NotifyDetailDialog target, View source) {
        this.target = target;

        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", CustomTextviewFonts.class);
        target.txtContent = Utils.findRequiredViewAsType(source, R.id.txt_content, "field 'txtContent'", CustomTextviewFonts.class);
        View view;
        // findRequiredView and castView are used instead of findRequiredViewAsType because the
        // untyped view is needed both for the field and for the listener below.
        view = Utils.findRequiredView(source, R.id.btn_action, "field 'btnAction' and method 'onClickAction'");
        target.btnAction = Utils.castView(view, R.id.btn_action, "field 'btnAction'", TextView.class);
        view7f0a0116 = view;
        // The debouncing listener ignores clicks on any debounced view until the reset posted by
        // the previous click has run, so a fast double tap calls onClickAction only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickAction();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_negative, "field 'btnNegative' and method 'onClickNegative'");
        target.btnNegative = Utils.castView(view, R.id.btn_negative, "field 'btnNegative'", TextView.class);
        view7f0a0140 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickNegative();
            }
        });
        view = Utils.findRequiredView(source, R.id.btnBack, "field 'btnBack' and method 'onClickBack'");
        target.btnBack = Utils.castView(view, R.id.btnBack, "field 'btnBack'", ImageView.class);
        view7f0a0088 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickBack();
            }
        });
        // btnChat, ivNotify and wvContent get only their fields assigned here, with no click
        // handling.
        target.btnChat = Utils.findRequiredViewAsType(source, R.id.btnChatSupport, "field 'btnChat'", ImageView.class);
        target.ivNotify = Utils.findRequiredViewAsType(source, R.id.iv_notify, "field 'ivNotify'", ImageView.class);
        target.wvContent = Utils.findRequiredViewAsType(source, R.id.wv_content, "field 'wvContent'", WebView.class);
    }

    @Override
    public void unbind() {
        NotifyDetailDialog target = this.target;
        // target is copied to a local and the field is set to null before the dialog's fields are
        // cleared, so a repeated call fails fast instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtTitle = null;
        target.txtContent = null;
        target.btnAction = null;
        target.btnNegative = null;
        target.btnBack = null;
        target.btnChat = null;
        target.ivNotify = null;
        target.wvContent = null;

        // Removing the listeners means the views no longer reference the dialog through the
        // anonymous listener classes once it is unbound.
        view7f0a0116.setOnClickListener(null);
        view7f0a0116 = null;
        view7f0a0140.setOnClickListener(null);
        view7f0a0140 = null;
        view7f0a0088.setOnClickListener(null);
        view7f0a0088 = null;
    }
}
