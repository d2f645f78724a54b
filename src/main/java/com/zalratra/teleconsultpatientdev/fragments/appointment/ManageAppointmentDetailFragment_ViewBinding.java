/*
 * Connects a ManageAppointmentDetailFragment to the views of its inflated layout and later
 * releases them. The constructor looks up each required view by id under the given source view and
 * stores it in the matching fragment field. It also attaches three click handlers: the cancel
 * button calls onCancel, and both back controls call onClicked. unbind reverses all of this by
 * nulling every field the constructor set and detaching the listeners. It may run only once per
 * binding; a second call throws. The fragment fields are written directly, so they must be visible
 * from this package and typed to match the casts used here.
 */
package com.zalratra.teleconsultpatientdev.fragments.appointment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;

/**
 * Holds the fragment plus the three views whose listeners must be removed later. Every other view
 * lives only in the fragment's own fields, so unbind clears those through the saved target
 * reference.
 */
public class ManageAppointmentDetailFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind treats null here as its marker that the
     * bindings were already cleared.
     */
    private ManageAppointmentDetailFragment target;

    /**
     * Kept only so unbind can detach the click listener set on the cancel button; the same view
     * also sits in the fragment's btn_cancel field.
     */
    private View btnCancelView;
    /**
     * The back button view is never copied into a fragment field, so this reference is the only
     * way unbind can reach it to remove its listener.
     */
    private View btnBackView;
    /**
     * Saved for the same reason as the back button view: it carries a listener but has no fragment
     * field.
     */
    private View tvBackView;

    /**
     * source is the root of the fragment's inflated layout, and every lookup searches beneath it.
     * A missing id or a view of the wrong class makes the Utils call throw, so binding stops at
     * the first mismatch. Fields assigned before that point stay set on the fragment.
     */
    public ManageAppointmentDetailFragment_ViewBinding(final ManageAppointmentDetailFragment target, View source){
        this.target = target;

        // The quoted strings are used only to build the error message when a lookup or cast fails;
        // they play no part in matching the id to the field.
        target.txt_status = Utils.findRequiredViewAsType(source, R.id.txt_status, "field 'txt_status'", CustomTextviewFonts.class);
        target.txt_doctor_name = Utils.findRequiredViewAsType(source, R.id.txt_doctor_name, "field 'txt_doctor_name'", CustomTextviewFonts.class);
        target.txt_profession_type = Utils.findRequiredViewAsType(source, R.id.txt_profession_type, "field 'txt_profession_type'", CustomTextviewFonts.class);
        target.txt_hospital = Utils.findRequiredViewAsType(source, R.id.txt_hospital, "field 'txt_hospital'", CustomTextviewFonts.class);
        target.txt_date = Utils.findRequiredViewAsType(source, R.id.txt_date, "field 'txt_date'", CustomTextviewFonts.class);
        target.txt_time = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'txt_time'", CustomTextviewFonts.class);
        target.txt_patient = Utils.findRequiredViewAsType(source, R.id.txt_patient, "field 'txt_patient'", CustomTextviewFonts.class);
        target.txt_doctor = Utils.findRequiredViewAsType(source, R.id.txt_doctor, "field 'txt_doctor'", CustomTextviewFonts.class);
        target.txt_video_call = Utils.findRequiredViewAsType(source, R.id.txt_video_call, "field 'txt_video_call'", CustomTextviewFonts.class);
        target.txt_time_created_value = Utils.findRequiredViewAsType(source, R.id.txt_time_created_value,
                "field 'txt_time_created_value'", CustomTextviewFonts.class);

        target.txt_consultation_value = Utils.findRequiredViewAsType(source, R.id.txt_consultation_value,
                "field 'txt_consultation_value'", CustomTextviewFonts.class);

        // The download, payment and reschedule controls are bound as CustomTextviewFonts, not as
        // Button widgets. The layout must therefore give these ids that class, or a subclass of
        // it, for the cast to succeed.
        target.btn_download_receipt = Utils.findRequiredViewAsType(source, R.id.btn_download_receipt,
                "field 'btn_download_receipt'", CustomTextviewFonts.class);

        target.btn_download_medcert = Utils.findRequiredViewAsType(source, R.id.btn_download_medcert,
                "field 'btn_download_medcert'", CustomTextviewFonts.class);

        target.btn_make_payment = Utils.findRequiredViewAsType(source, R.id.btn_make_payment,
                "field 'btn_make_payment'", CustomTextviewFonts.class);

        target.btn_reschedule = Utils.findRequiredViewAsType(source, R.id.btn_reschedule,
                "field 'btn_reschedule'", CustomTextviewFonts.class);

        // The cancel view is first fetched untyped because it serves two uses, the typed field and
        // the click listener. The description names both, so a missing id reports both in the
        // error.
        View cancelView = Utils.findRequiredView(source, R.id.btn_cancel,
                "field 'btn_cancel' and method 'onCancel'");
        // castView checks the view that was already found instead of searching again. The field
        // and the listener-bearing reference therefore point at the same widget.
        target.btn_cancel = Utils.castView(cancelView, R.id.btn_cancel, "field 'btn_cancel'",
                CustomTextviewFonts.class);

        btnCancelView = cancelView;
        // DebouncingOnClickListener ignores clicks that arrive while a previous click is still
        // being dispatched, so a quick double tap reaches onCancel once rather than twice.
        btnCancelView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The listener captures the constructor's final target parameter rather than
                // reading the field. Nulling the field in unbind would not stop it; removing the
                // listener there is what cuts the link to the fragment.
                target.onCancel();
            }
        });

        target.ln_appointment_buttons = Utils.findRequiredViewAsType(source, R.id.ln_appointment_buttons,
                "field 'ln_appointment_buttons'", LinearLayout.class);

        target.ln_cancellation_remarks = Utils.findRequiredViewAsType(source, R.id.ln_cancellation_remarks,
                "field 'ln_cancellation_remarks'", LinearLayout.class);

        target.txt_cancel_remarks = Utils.findRequiredViewAsType(source, R.id.txt_cancel_remarks,
                "field 'txt_cancel_remarks'", CustomTextviewFonts.class);

        target.txt_cancel_by = Utils.findRequiredViewAsType(source, R.id.txt_cancel_by,
                "field 'txt_cancel_by'", CustomTextviewFonts.class);



        target.cv_consultation = Utils.findRequiredViewAsType(source, R.id.cv_consultation,
                "field 'cv_consultation'", CardView.class);


        target.arrow_button = Utils.findRequiredViewAsType(source, R.id.arrow_button, "field 'arrow_button'", ImageView.class);
        target.hidden_view = Utils.findRequiredViewAsType(source, R.id.hidden_view, "field 'hidden_view'", LinearLayout.class);

        // From here through the payment mode views, the fee breakdown text fields are only bound.
        // Their text is set elsewhere by the fragment, and this class never writes to them.
        target.txt_consultation_fees_value = Utils.findRequiredViewAsType(source, R.id.txt_consultation_fees_value,
                "field 'txt_consultation_fees_value'", CustomTextviewFonts.class);

        target.txt_paid = Utils.findRequiredViewAsType(source, R.id.txt_paid,
                "field 'txt_paid'", CustomTextviewFonts.class);

        target.txt_consultation_standard_value = Utils.findRequiredViewAsType(source, R.id.txt_consultation_standard_value,
                "field 'txt_consultation_standard_value'", CustomTextviewFonts.class);

        target.txt_surcharge_value = Utils.findRequiredViewAsType(source, R.id.txt_surcharge_value,
                "field 'txt_surcharge_value'", CustomTextviewFonts.class);

        target.txt_subtotal_value = Utils.findRequiredViewAsType(source, R.id.txt_subtotal_value,
                "field 'txt_subtotal_value'", CustomTextviewFonts.class);

        // The RecyclerView is bound without an adapter or layout manager. Whatever fills its rows
        // has to set those on the fragment's field.
        target.rcv_price_medication = Utils.findRequiredViewAsType(source, R.id.rcv_price_medication,
                "field 'rcv_price_medication'", RecyclerView.class);


        target.cstMedication = Utils.findRequiredViewAsType(source, R.id.cst_medication,
                "field 'cstMedication'", ConstraintLayout.class);

        target.txt_medication_list_subtotal_title = Utils.findRequiredViewAsType(source, R.id.txt_medication_list_subtotal_title,
                "field 'txt_medication_list_subtotal_title'", CustomTextviewFonts.class);


        target.txt_medication_list_subtotal_value = Utils.findRequiredViewAsType(source, R.id.txt_medication_list_subtotal_value,
                "field 'txt_medication_list_subtotal_value'", CustomTextviewFonts.class);


        // Bound with findRequiredView and no cast, so any View subclass under this id satisfies
        // the lookup. The fragment field must be declared as View, since a narrower type would not
        // accept the returned value without a cast.
        target.vLineMedication = Utils.findRequiredView(source, R.id.v_line_medication,
                "field 'vLineMedication'");

        target.txt_delivery_charge = Utils.findRequiredViewAsType(source, R.id.txt_delivery_charge,
                "field 'txt_delivery_charge'", CustomTextviewFonts.class);


        target.txt_area_surcharge_value = Utils.findRequiredViewAsType(source, R.id.txt_area_surcharge_value,
                "field 'txt_area_surcharge_value'", CustomTextviewFonts.class);


        target.txt_ad_hoc_delivery_surcharge_value = Utils.findRequiredViewAsType(source, R.id.txt_ad_hoc_delivery_surcharge_value,
                "field 'txt_ad_hoc_delivery_surcharge_value'", CustomTextviewFonts.class);


        target.txt_delivery_charges_subtotal_value = Utils.findRequiredViewAsType(source, R.id.txt_delivery_charges_subtotal_value,
                "field 'txt_delivery_charges_subtotal_value'", CustomTextviewFonts.class);


        target.txt_total_excl_gst_value = Utils.findRequiredViewAsType(source, R.id.txt_total_excl_gst_value,
                "field 'txt_total_excl_gst_value'", CustomTextviewFonts.class);


        target.txt_discount_title = Utils.findRequiredViewAsType(source, R.id.txt_discount_title,
                "field 'txt_discount_title'", CustomTextviewFonts.class);


        target.txt_discount_value = Utils.findRequiredViewAsType(source, R.id.txt_discount_value,
                "field 'txt_discount_value'", CustomTextviewFonts.class);

        target.txt_total_after_discount_excl_gst_title = Utils.findRequiredViewAsType(source, R.id.txt_total_after_discount_excl_gst_title,
                "field 'txt_total_after_discount_excl_gst_title'", CustomTextviewFonts.class);

        target.txt_total_after_discount_excl_gst_value = Utils.findRequiredViewAsType(source, R.id.txt_total_after_discount_excl_gst_value,
                "field 'txt_total_after_discount_excl_gst_value'", CustomTextviewFonts.class);

        target.txt_gst_title = Utils.findRequiredViewAsType(source, R.id.txt_gst_title,
                "field 'txt_gst_title'", CustomTextviewFonts.class);

        target.txt_gst_value = Utils.findRequiredViewAsType(source, R.id.txt_gst_value,
                "field 'txt_gst_value'", CustomTextviewFonts.class);

        target.txt_total_incl_gst_value = Utils.findRequiredViewAsType(source, R.id.txt_total_incl_gst_value,
                "field 'txt_total_incl_gst_value'", CustomTextviewFonts.class);

        target.txt_booking_amount_paid_title = Utils.findRequiredViewAsType(source, R.id.txt_booking_amount_paid_title,
                "field 'txt_booking_amount_paid_title'", CustomTextviewFonts.class);

        target.txt_booking_amount_paid_value = Utils.findRequiredViewAsType(source, R.id.txt_booking_amount_paid_value,
                "field 'txt_booking_amount_paid_value'", CustomTextviewFonts.class);

        target.txt_amount_paid_title = Utils.findRequiredViewAsType(source, R.id.txt_amount_paid_title,
                "field 'txt_amount_paid_title'", CustomTextviewFonts.class);


        target.txt_amount_paid_value = Utils.findRequiredViewAsType(source, R.id.txt_amount_paid_value,
                "field 'txt_amount_paid_value'", CustomTextviewFonts.class);


        target.txt_amount_refund_title = Utils.findRequiredViewAsType(source, R.id.txt_amount_refund_title,
                "field 'txt_amount_refund_title'", CustomTextviewFonts.class);


        target.txt_amount_refund_value = Utils.findRequiredViewAsType(source, R.id.txt_amount_refund_value,
                "field 'txt_amount_refund_value'", CustomTextviewFonts.class);


        target.txt_corporate_benefit_title = Utils.findRequiredViewAsType(source, R.id.txt_corporate_benefit_title,
                "field 'txt_corporate_benefit_title'", CustomTextviewFonts.class);


        target.txt_corporate_benefit_value = Utils.findRequiredViewAsType(source, R.id.txt_corporate_benefit_value,
                "field 'txt_corporate_benefit_value'", CustomTextviewFonts.class);


        target.txt_total_payable_value = Utils.findRequiredViewAsType(source, R.id.txt_total_payable_value,
                "field 'txt_total_payable_value'", CustomTextviewFonts.class);
//        Payment Mode

        target.txt_payment_mode_title = Utils.findRequiredViewAsType(source, R.id.txt_payment_mode_title,
                "field 'txt_payment_mode_title'", CustomTextviewFonts.class);


        target.txt_payment_mode_value = Utils.findRequiredViewAsType(source, R.id.txt_payment_mode_value,
                "field 'txt_payment_mode_value'", CustomTextviewFonts.class);

        target.cstDeliveryCharges = Utils.findRequiredViewAsType(source, R.id.cstDeliveryCharges,
                "field 'cstDeliveryCharges'", ConstraintLayout.class);



        // view7, view9 and view20 follow the same untyped pattern as vLineMedication, so their
        // layout class can change without touching this binding.
        target.view7 = Utils.findRequiredView(source, R.id.view7,
                "field 'view7'");

        target.view9 = Utils.findRequiredView(source, R.id.view9,
                "field 'view9'");

        target.view20 = Utils.findRequiredView(source, R.id.view20,
                "field 'view20'");

        // The camelCase field name differs from the snake_case id. The pairing is written out
        // explicitly here rather than derived from either name, so renaming one side means editing
        // this line.
        target.rcvDocuments = Utils.findRequiredViewAsType(source, R.id.rcv_documents,
                "field 'rcvDocuments'", RecyclerView.class);

        target.ll_info3 = Utils.findRequiredViewAsType(source, R.id.ll_info3,
                "field 'll_info3'", LinearLayout.class);

        target.ll_info4 = Utils.findRequiredViewAsType(source, R.id.ll_info4,
                "field 'll_info4'", LinearLayout.class);

        target.ll_consultation = Utils.findRequiredViewAsType(source, R.id.ll_consultation,
                "field 'll_consultation'", LinearLayout.class);

        target.txt_pendingpaymentmessage = Utils.findRequiredViewAsType(source, R.id.txt_pendingpaymentmessage,
                "field 'txt_pendingpaymentmessage'", CustomTextviewFonts.class);

        // The description mentions only the method because the view is never stored in the
        // fragment. Both this button and tvBack route to the same onClicked, so tapping either has
        // the same effect.
        btnBackView = Utils.findRequiredView(source, R.id.btn_back, "method 'onClicked'");
        btnBackView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClicked();
            }
        });

        // This second back control gets its own listener instance but calls the same fragment
        // method as the button above.
        tvBackView = Utils.findRequiredView(source, R.id.tvBack, "method 'onClicked'");
        tvBackView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClicked();
            }
        });



    }



    /**
     * Releases the fragment's view references and listeners. Call it once, after the fragment's
     * views are no longer needed.
     */
    @Override
    public void unbind() {
        // The local copy lets the field be nulled first while the clearing below still reaches the
        // fragment.
        ManageAppointmentDetailFragment _target = target;

        // A repeated unbind throws rather than silently doing nothing, since target is already
        // null after the first successful call.
        if (_target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target before any clearing makes the guard above trip on every later call, even
        // if a step below were to throw partway.
        target = null;
        // Every field assigned in the constructor is cleared here so the fragment stops holding
        // views from a layout that has been torn down. Any field added to the constructor needs a
        // matching line in this list; otherwise its view stays referenced after unbind.
        _target.txt_status = null;
        _target.txt_doctor_name = null;
        _target.txt_profession_type = null;
        _target.txt_hospital = null;
        _target.txt_date = null;
        _target.txt_time = null;
        _target.txt_patient = null;
        _target.txt_doctor = null;
        _target.txt_video_call = null;
        _target.txt_time_created_value = null;
        _target.txt_consultation_value = null;

        _target.btn_download_receipt = null;
        _target.btn_download_medcert = null;
        _target.btn_make_payment = null;
        _target.btn_reschedule = null;
        _target.btn_cancel = null;
        _target.ln_appointment_buttons = null;
        _target.ln_cancellation_remarks = null;
        _target.txt_cancel_remarks = null;
        _target.txt_cancel_by = null;
        _target.cv_consultation = null;
        _target.arrow_button = null;
        _target.hidden_view = null;
        _target.txt_consultation_fees_value = null;
        _target.txt_paid = null;
        _target.txt_consultation_standard_value = null;
        _target.txt_surcharge_value = null;
        _target.txt_subtotal_value = null;
        _target.rcv_price_medication = null;
        _target.cstMedication = null;
        _target.txt_medication_list_subtotal_title = null;

        _target.txt_medication_list_subtotal_value = null;

        _target.vLineMedication = null;
        _target.txt_delivery_charge = null;
        _target.txt_area_surcharge_value = null;
        _target.txt_ad_hoc_delivery_surcharge_value= null;
        _target.txt_delivery_charges_subtotal_value = null;

        _target.txt_total_excl_gst_value = null;
        _target.txt_discount_title = null;
        _target.txt_discount_value = null;
        _target.txt_total_after_discount_excl_gst_title = null;
        _target.txt_total_after_discount_excl_gst_value= null;
        _target.txt_gst_title = null;
        _target.txt_gst_value= null;
        _target.txt_total_incl_gst_value = null;
        _target.txt_booking_amount_paid_title = null;
        _target.txt_booking_amount_paid_value= null;
        _target.txt_amount_paid_title = null;
        _target.txt_amount_paid_value= null;
        _target.txt_amount_refund_title = null;
        _target.txt_amount_refund_value= null;
        _target.txt_corporate_benefit_title= null;

        _target.txt_corporate_benefit_value= null;

        _target.txt_total_payable_value = null;
        _target.txt_payment_mode_title= null;
        _target.txt_payment_mode_value = null;

        _target.cstDeliveryCharges = null;
        _target.view7=null;

        _target.view9=null;
        _target.view20=null;

        _target.rcvDocuments=null;

        _target.ll_info3=null;
        _target.ll_info4=null;
        _target.ll_consultation = null;
        _target.txt_pendingpaymentmessage=null;


        // The anonymous listeners hold a reference to the fragment, so they are detached before
        // the saved views are dropped. All three references are non-null here, because an instance
        // exists only when the constructor finished and assigned each of them.
        btnCancelView.setOnClickListener(null);
        btnCancelView = null;
        btnBackView.setOnClickListener(null);
        btnBackView = null;
        tvBackView.setOnClickListener(null);
        tvBackView = null;
    }
}
