/*
 * Connects the views of the teleconsult request layout to fields of a RequestTeleconsultActivity
 * and sends their clicks to it, using the ButterKnife helper Utils. The constructor looks up each
 * view by id in the given source view, casts it to the field's type and stores it on the target.
 * Nine of these views also get a debounced click listener that calls the target's onViewClicked
 * with the clicked view, so that one method has to tell the views apart by id. The clickable views
 * are also kept in private fields, so that unbind can later null every target field, detach those
 * listeners and drop its own references.
 */
package com.zalratra.teleconsultpatientdev.activities.marketplace;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalratra.customviews.CustomEditTextFonts;
import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;

public class RequestTeleconsultActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; unbind sets it to null, and that is how a second unbind call is
     * detected.
     */
    private RequestTeleconsultActivity target;

    /**
     * References to each view that gets a click listener, kept only so that unbind can remove the
     * listener again.
     */
    private View btnBackView;
    private View btnChatSupportView;
    private View btnAddView;
    private View txtRemove1View;
    private View btnCallView;
    private View txtHaveCodeView;
    private View txtRemoveCodeView;
    private View txtRemove3View;
    private View txtRemoveCode2View;

    public RequestTeleconsultActivity_ViewBinding(RequestTeleconsultActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws an IllegalStateException that quotes this description when the
        // id is missing from the source layout, so a layout edit that drops the view fails at bind
        // time instead of leaving a null field.
        view = Utils.findRequiredView(source, R.id.btnBack, "field 'btnBack' and method 'onViewClicked'");
        // castView checks the found view against ImageView and fails the same way on a mismatch,
        // so the field type and the widget in the layout must agree.
        target.btnBack = Utils.castView(view, R.id.btnBack, "field 'btnBack'", ImageView.class);
        btnBackView = view;
        // The debouncing listener drops a repeat click that arrives right after the first one, so
        // a quick double tap reaches onViewClicked once; the clicked view is passed on so the
        // target can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnChatSupport, "field 'btnChatSupport' and method 'onViewClicked'");
        target.btnChatSupport = Utils.castView(view, R.id.btnChatSupport, "field 'btnChatSupport'", ImageView.class);
        btnChatSupportView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Views without a click handler are found and cast in one step, and they need no stored
        // reference for unbind.
        target.rlHeader = Utils.findRequiredViewAsType(source, R.id.rl_header, "field 'rlHeader'", RelativeLayout.class);
        target.edtSymptom = Utils.findRequiredViewAsType(source, R.id.edtSymptom, "field 'edtSymptom'", CustomEditTextFonts.class);
        view = Utils.findRequiredView(source, R.id.btnAdd, "field 'btnAdd' and method 'onViewClicked'");
        target.btnAdd = Utils.castView(view, R.id.btnAdd, "field 'btnAdd'", ImageView.class);
        btnAddView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.rcvSymptomSelected = Utils.findRequiredViewAsType(source, R.id.rcvSymptomSelected, "field 'rcvSymptomSelected'", RecyclerView.class);
        target.rcvSymptom = Utils.findRequiredViewAsType(source, R.id.rcvSymptom, "field 'rcvSymptom'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.txt_remove_1, "field 'txtRemove1' and method 'onViewClicked'");
        target.txtRemove1 = Utils.castView(view, R.id.txt_remove_1, "field 'txtRemove1'", CustomTextviewFonts.class);
        txtRemove1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnCall, "field 'btnCall' and method 'onViewClicked'");
        target.btnCall = Utils.castView(view, R.id.btnCall, "field 'btnCall'", CustomTextviewFonts.class);
        btnCallView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_have_code, "field 'txtHaveCode' and method 'onViewClicked'");
        target.txtHaveCode = Utils.castView(view, R.id.txt_have_code, "field 'txtHaveCode'", CustomTextviewFonts.class);
        txtHaveCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_remove_code, "field 'txtRemoveCode' and method 'onViewClicked'");
        target.txtRemoveCode = Utils.castView(view, R.id.txt_remove_code, "field 'txtRemoveCode'", CustomTextviewFonts.class);
        txtRemoveCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_remove_3, "field 'txtRemove3' and method 'onViewClicked'");
        target.txtRemove3 = Utils.castView(view, R.id.txt_remove_3, "field 'txtRemove3'", CustomTextviewFonts.class);
        txtRemove3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The layout id txt_remove_2 is bound to the field txtRemoveCode2, so onViewClicked sees
        // this view under the id txt_remove_2 even though the field name differs.
        view = Utils.findRequiredView(source, R.id.txt_remove_2, "field 'txtRemoveCode2' and method 'onViewClicked'");
        target.txtRemoveCode2 = Utils.castView(view, R.id.txt_remove_2, "field 'txtRemoveCode2'", CustomTextviewFonts.class);
        txtRemoveCode2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // A ConstraintLayout Group is itself a view with an id, so it is looked up like the other
        // views and cast to Group.
        target.groupRemoveCode = Utils.findRequiredViewAsType(source, R.id.group_remove_code, "field 'groupRemoveCode'", Group.class);
        target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", ConstraintLayout.class);
        target.viewGroup = Utils.findRequiredViewAsType(source, R.id.viewGroup, "field 'viewGroup'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        RequestTeleconsultActivity target = this.target;
        // Because the target field is nulled, unbind works only once: a second call throws instead
        // of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After unbind the target's view fields read as null, so any code that uses them later
        // must not run after unbinding.
        target.btnBack = null;
        target.btnChatSupport = null;
        target.rlHeader = null;
        target.edtSymptom = null;
        target.btnAdd = null;
        target.rcvSymptomSelected = null;
        target.rcvSymptom = null;
        target.txtRemove1 = null;
        target.btnCall = null;
        target.txtHaveCode = null;
        target.txtRemoveCode = null;
        target.txtRemove3 = null;
        target.txtRemoveCode2 = null;
        target.groupRemoveCode = null;
        target.rlBottom = null;
        target.viewGroup = null;

        // The listeners are removed as well, because each anonymous listener holds the target, and
        // a view that outlives the activity would otherwise keep the activity reachable.
        btnBackView.setOnClickListener(null);
        btnBackView = null;
        btnChatSupportView.setOnClickListener(null);
        btnChatSupportView = null;
        btnAddView.setOnClickListener(null);
        btnAddView = null;
        txtRemove1View.setOnClickListener(null);
        txtRemove1View = null;
        btnCallView.setOnClickListener(null);
        btnCallView = null;
        txtHaveCodeView.setOnClickListener(null);
        txtHaveCodeView = null;
        txtRemoveCodeView.setOnClickListener(null);
        txtRemoveCodeView = null;
        txtRemove3View.setOnClickListener(null);
        txtRemove3View = null;
        txtRemoveCode2View.setOnClickListener(null);
        txtRemoveCode2View = null;
    }
}
