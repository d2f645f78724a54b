/*
 * Connects SelectSymptomFragment's views and click handlers to a root view, and unbind reverses
 * every step. The constructor assigns the text, input, list and group fields on the fragment. It
 * then attaches debouncing click listeners that send each clickable view to one of four fragment
 * methods. Every view that gets a listener is also kept in a field here, so unbind can clear
 * exactly those listeners and then release the fragment and its views.
 */
package com.zalratra.teleconsultpatientdev.fragments.teleconsult.normal;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalratra.customviews.CustomEditTextFonts;
import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;

public class SelectSymptomFragment_ViewBinding implements Unbinder {
    private SelectSymptomFragment target;

    private View view2131230766;

    private View view2131230856;

    private View view2131230736;

    private View view2131230791;

    private View view2131231002;

    private View view2131231003;

    private View view2131231004;

    private View view2131231005;

    private View view2131231006;

    /**
     * Every lookup throws if its view id is missing from source or has an incompatible type, so
     * the layout must contain all of these views.
     */
    public SelectSymptomFragment_ViewBinding(final SelectSymptomFragment target, View source) {
        this.target = target;

        View view;
        target.txtSymptomTitle = Utils.findRequiredViewAsType(source, R.id.txtSymptomTitle, "field 'txtSymptomTitle'", CustomTextviewFonts.class);
        target.edtSymptom = Utils.findRequiredViewAsType(source, R.id.edtSymptom, "field 'edtSymptom'", CustomEditTextFonts.class);
        target.rcvSymptomSelected = Utils.findRequiredViewAsType(source, R.id.rcvSymptomSelected, "field 'rcvSymptomSelected'", RecyclerView.class);
        target.rcvSymptom = Utils.findRequiredViewAsType(source, R.id.rcvSymptom, "field 'rcvSymptom'", RecyclerView.class);
        // btnCall is stored as a field and also wired to onClickCall, which is called with no
        // arguments, unlike onViewClicked.
        view = Utils.findRequiredView(source, R.id.btnCall, "field 'btnCall' and method 'onClickCall'");
        target.btnCall = Utils.castView(view, R.id.btnCall, "field 'btnCall'", CustomTextviewFonts.class);
        view2131230766 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickCall();
            }
        });
        target.viewGroup = Utils.findRequiredViewAsType(source, R.id.viewGroup, "field 'viewGroup'", ViewGroup.class);
        // Four views call onClickHaveCode: txt_have_code, txt_remove_1, txt_remove_2 and
        // txt_remove_3. Of these, only txt_have_code and txt_remove_2 are also stored as fragment
        // fields.
        view = Utils.findRequiredView(source, R.id.txt_have_code, "field 'txtHaveCode' and method 'onClickHaveCode'");
        target.txtHaveCode = Utils.castView(view, R.id.txt_have_code, "field 'txtHaveCode'", TextView.class);
        view2131231002 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickHaveCode();
            }
        });
        // txt_remove_code is the only view routed to onClickRemoveCode.
        view = Utils.findRequiredView(source, R.id.txt_remove_code, "field 'txtRemoveCod' and method 'onClickRemoveCode'");
        target.txtRemoveCod = Utils.castView(view, R.id.txt_remove_code, "field 'txtRemoveCod'", TextView.class);
        view2131231003 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickRemoveCode();
            }
        });
        // Even though this view's field is named txtRemoveCode2, clicks on it call
        // onClickHaveCode, not onClickRemoveCode.
        view = Utils.findRequiredView(source, R.id.txt_remove_2, "field 'txtRemoveCode2' and method 'onClickHaveCode'");
        target.txtRemoveCode2 = Utils.castView(view, R.id.txt_remove_2, "field 'txtRemoveCode2'", TextView.class);
        view2131231004 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickHaveCode();
            }
        });
        // groupRemoveCode is a ConstraintLayout Group, so changing its visibility changes the
        // visibility of every view it references.
        target.groupRemoveCode = Utils.findRequiredViewAsType(source, R.id.group_remove_code, "field 'groupRemoveCode'", Group.class);
        // btnChatSupport, btnAdd and btnBack all call onViewClicked, which receives the clicked
        // view and so can tell the three apart.
        view = Utils.findRequiredView(source, R.id.btnChatSupport, "method 'onViewClicked'");
        view2131230856 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnAdd, "method 'onViewClicked'");
        view2131230736 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnBack, "method 'onViewClicked'");
        view2131230791 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // txt_remove_1 and txt_remove_3 have no fragment field. They are held here only so unbind
        // can remove their listeners.
        view = Utils.findRequiredView(source, R.id.txt_remove_1, "method 'onClickHaveCode'");
        view2131231005 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickHaveCode();
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_remove_3, "method 'onClickHaveCode'");
        view2131231006 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickHaveCode();
            }
        });
    }

    @Override
    public void unbind() {
        SelectSymptomFragment target = this.target;
        // target is cleared right after this check, so a second unbind fails here instead of
        // touching views that were already released.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Clearing the fragment's view fields lets the old view hierarchy be released while the
        // fragment instance itself lives on.
        target.txtSymptomTitle = null;
        target.edtSymptom = null;
        target.rcvSymptomSelected = null;
        target.rcvSymptom = null;
        target.btnCall = null;
        target.viewGroup = null;
        target.txtHaveCode = null;
        target.txtRemoveCod = null;
        target.txtRemoveCode2 = null;
        target.groupRemoveCode = null;

        // Each of the nine listener-bearing views is detached and then dropped, covering every
        // listener the constructor attached.
        view2131230766.setOnClickListener(null);
        view2131230766 = null;
        view2131231002.setOnClickListener(null);
        view2131231002 = null;
        view2131231003.setOnClickListener(null);
        view2131231003 = null;
        view2131231004.setOnClickListener(null);
        view2131231004 = null;
        view2131230856.setOnClickListener(null);
        view2131230856 = null;
        view2131230736.setOnClickListener(null);
        view2131230736 = null;
        view2131230791.setOnClickListener(null);
        view2131230791 = null;
        view2131231005.setOnClickListener(null);
        view2131231005 = null;
        view2131231006.setOnClickListener(null);
        view2131231006 = null;
    }
}
