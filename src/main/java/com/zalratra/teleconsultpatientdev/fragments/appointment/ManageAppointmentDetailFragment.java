/*
 * Shows the full detail of one appointment, starting from a UserAppointment that arrives as JSON
 * in the fragment arguments. setListener decodes that JSON, fills the header and, for every status
 * except confirmed, starts getAppointmentDetailById. That request's callback stores room_id and
 * mTempAppointmentData, which the make-payment button reads later, and hands the fetched
 * AppointmentDetail and its PDF links to setAppointmentDetails. Prices are rebuilt on the device:
 * each component is first reduced to a GST-exclusive amount, and then discount, GST and total
 * follow one of two paths chosen by the manual-adjust flag, the checkout settings and the cached
 * business id. Tapping a document opens a PDF viewer whose download callback writes the file to
 * app storage and offers it through a share chooser, and that copy is deleted on the next resume.
 */
package com.zalratra.teleconsultpatientdev.fragments.appointment;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.transition.AutoTransition;
import android.transition.TransitionManager;
import android.util.Pair;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.activities.MedicationActivity;
import com.zalratra.teleconsultpatientdev.activities.appointment.AppointmentActivity;
import com.zalratra.teleconsultpatientdev.adapters.medicinecart.AppointmentDocumentsAdapter;
import com.zalratra.teleconsultpatientdev.adapters.medicinecart.PriceMedicationAdapter;
import com.zalratra.teleconsultpatientdev.adapters.record.MedicineRecordAdapter;
import com.zalratra.teleconsultpatientdev.bases.BaseFragment;
import com.zalratra.teleconsultpatientdev.fragments.recordsummary.ViewPdfFragment;
import com.zalratra.teleconsultpatientdev.models.Account;
import com.zalratra.teleconsultpatientdev.models.appointment.AppointmentDetail;
import com.zalratra.teleconsultpatientdev.models.appointment.AppointmentDetailByIdRequest;
import com.zalratra.teleconsultpatientdev.models.appointment.AppointmentDetailByIdResponse;
import com.zalratra.teleconsultpatientdev.models.medicine.Medicine;
import com.zalratra.teleconsultpatientdev.models.myAppointment.userAppointment.UserAppointment;
import com.zalratra.teleconsultpatientdev.models.prescriptiondoctor.CheckoutSetting;
import com.zalratra.teleconsultpatientdev.models.prescriptiondoctor.DataPDF;
import com.zalratra.teleconsultpatientdev.models.prescriptiondoctor.FeeSettings;
import com.zalratra.teleconsultpatientdev.networks.APIController;
import com.zalratra.teleconsultpatientdev.networks.BaseRequest;
import com.zalratra.teleconsultpatientdev.networks.BaseResponse;
import com.zalratra.teleconsultpatientdev.networks.FileDownloadService;
import com.zalratra.teleconsultpatientdev.networks.ServiceGenerator;
import com.zalratra.teleconsultpatientdev.utils.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The bound views are filled by ButterKnife from the layout that getViewResource names.
 * setListener and every method it reaches read these views, so binding must have happened before
 * setListener runs. Apart from the views, the only state is appointmentData, room_id,
 * mTempAppointmentData and sharingFile.
 */
public class ManageAppointmentDetailFragment extends BaseFragment {
    @BindView(R.id.txt_status)
    CustomTextviewFonts txt_status;
    @BindView(R.id.cv_consultation)
    CardView cv_consultation;
    @BindView(R.id.txt_cancel_remarks)
    CustomTextviewFonts txt_cancel_remarks;
    @BindView(R.id.txt_cancel_by)
    CustomTextviewFonts txt_cancel_by;
    @BindView(R.id.txt_payment_mode_title)
    CustomTextviewFonts txt_payment_mode_title;
    @BindView(R.id.txt_payment_mode_value)
    CustomTextviewFonts txt_payment_mode_value;
    @BindView(R.id.btn_download_medcert)
    CustomTextviewFonts btn_download_medcert;
    @BindView(R.id.btn_download_receipt)
    CustomTextviewFonts btn_download_receipt;
    @BindView(R.id.btn_reschedule)
    CustomTextviewFonts btn_reschedule;
    @BindView(R.id.btn_cancel)
    CustomTextviewFonts btn_cancel;
    @BindView(R.id.btn_make_payment)
    CustomTextviewFonts btn_make_payment;
    @BindView(R.id.ln_appointment_buttons)
    LinearLayout ln_appointment_buttons;
    @BindView(R.id.txt_video_call)
    CustomTextviewFonts txt_video_call;
    @BindView(R.id.ln_cancellation_remarks)
    LinearLayout ln_cancellation_remarks;
    /**
     * Header data decoded from the "appointment_data" argument. It stays null when the argument is
     * missing or decodes to null. setAppointmentDetails later reads its status to decide on the
     * amount-paid row, and the reschedule and cancel actions pass it on unchanged.
     */
    UserAppointment appointmentData;
    @BindView(R.id.txt_doctor_name)
    CustomTextviewFonts txt_doctor_name;
    @BindView(R.id.txt_profession_type)
    CustomTextviewFonts txt_profession_type;
    @BindView(R.id.txt_hospital)
    CustomTextviewFonts txt_hospital;
    @BindView(R.id.txt_doctor)
    CustomTextviewFonts txt_doctor;
    @BindView(R.id.txt_date)
    CustomTextviewFonts txt_date;
    @BindView(R.id.txt_time)
    CustomTextviewFonts txt_time;
    @BindView(R.id.txt_patient)
    CustomTextviewFonts txt_patient;
    @BindView(R.id.txt_paid)
    CustomTextviewFonts txt_paid;
    @BindView(R.id.txt_pendingpaymentmessage)
    CustomTextviewFonts txt_pendingpaymentmessage;
    @BindView(R.id.txt_time_created_value)
    CustomTextviewFonts txt_time_created_value;
    @BindView(R.id.txt_consultation_value)
    CustomTextviewFonts txt_consultation_value;
    /**
     * The collapsible price breakdown inside cv_consultation. arrow_button flips it between shown
     * and gone.
     */
    @BindView(R.id.hidden_view)
    LinearLayout hidden_view;
    @BindView(R.id.arrow_button)
    ImageView arrow_button;
    @BindView(R.id.txt_consultation_standard_value)
    CustomTextviewFonts txt_consultation_standard_value;
    @BindView(R.id.txt_consultation_fees_value)
    CustomTextviewFonts txt_consultation_fees_value;
    @BindView(R.id.txt_surcharge_value)
    CustomTextviewFonts txt_surcharge_value;
    @BindView(R.id.txt_subtotal_value)
    CustomTextviewFonts txt_subtotal_value;
    /**
     * The delivery-charge block. It is hidden together with the view7 divider when the delivery
     * cost is zero or missing.
     */
    @BindView(R.id.cstDeliveryCharges)
    ConstraintLayout cstDeliveryCharges;
    @BindView(R.id.txt_delivery_charge)
    CustomTextviewFonts txt_delivery_charge;
    @BindView(R.id.txt_area_surcharge_value)
    CustomTextviewFonts txt_area_surcharge_value;
    @BindView(R.id.txt_ad_hoc_delivery_surcharge_value)
    CustomTextviewFonts txt_ad_hoc_delivery_surcharge_value;
    @BindView(R.id.txt_delivery_charges_subtotal_value)
    CustomTextviewFonts txt_delivery_charges_subtotal_value;
    @BindView(R.id.txt_medication_list_subtotal_title)
    CustomTextviewFonts txt_medication_list_subtotal_title;
    @BindView(R.id.txt_medication_list_subtotal_value)
    CustomTextviewFonts txt_medication_list_subtotal_value;
    @BindView(R.id.txt_total_excl_gst_value)
    CustomTextviewFonts txt_total_excl_gst_value;
    @BindView(R.id.txt_discount_title)
    CustomTextviewFonts txt_discount_title;
    @BindView(R.id.txt_discount_value)
    CustomTextviewFonts txt_discount_value;
    @BindView(R.id.txt_total_after_discount_excl_gst_title)
    CustomTextviewFonts txt_total_after_discount_excl_gst_title;
    @BindView(R.id.txt_total_after_discount_excl_gst_value)
    CustomTextviewFonts txt_total_after_discount_excl_gst_value;
    @BindView(R.id.txt_gst_title)
    CustomTextviewFonts txt_gst_title;
    @BindView(R.id.txt_gst_value)
    CustomTextviewFonts txt_gst_value;
    @BindView(R.id.txt_total_incl_gst_value)
    CustomTextviewFonts txt_total_incl_gst_value;
    @BindView(R.id.txt_amount_refund_title)
    CustomTextviewFonts txt_amount_refund_title;
    @BindView(R.id.txt_amount_refund_value)
    CustomTextviewFonts txt_amount_refund_value;
    @BindView(R.id.txt_booking_amount_paid_title)
    CustomTextviewFonts txt_booking_amount_paid_title;
    @BindView(R.id.txt_booking_amount_paid_value)
    CustomTextviewFonts txt_booking_amount_paid_value;
    @BindView(R.id.txt_corporate_benefit_title)
    CustomTextviewFonts txt_corporate_benefit_title;
    @BindView(R.id.txt_corporate_benefit_value)
    CustomTextviewFonts txt_corporate_benefit_value;
    @BindView(R.id.txt_total_payable_value)
    CustomTextviewFonts txt_total_payable_value;
    @BindView(R.id.txt_amount_paid_title)
    CustomTextviewFonts txt_amount_paid_title;
    @BindView(R.id.txt_amount_paid_value)
    CustomTextviewFonts txt_amount_paid_value;
    @BindView(R.id.ll_info3)
    LinearLayout ll_info3;
    @BindView(R.id.ll_info4)
    LinearLayout ll_info4;
    @BindView(R.id.ll_consultation)
    LinearLayout ll_consultation;
    @BindView(R.id.cst_medication)
    ConstraintLayout cstMedication;
    @BindView(R.id.rcv_price_medication)
    RecyclerView rcv_price_medication;
    @BindView(R.id.v_line_medication)
    View vLineMedication;
    @BindView(R.id.view7)
    View view7;
    /**
     * Divider shown and hidden together with the corporate-benefit row.
     */
    @BindView(R.id.view9)
    View view9;
    /**
     * Divider shown only when a discount row is visible.
     */
    @BindView(R.id.view20)
    View view20;
    /**
     * List of downloadable documents, built from DataPDF in setAppointmentDetails.
     */
    @BindView(R.id.rcv_documents)
    RecyclerView rcvDocuments;
    /**
     * Starts empty and is filled only by a successful detail response. The make-payment button
     * treats an empty value as "detail not loaded" and shows a toast instead of opening
     * medication.
     */
    String room_id = "";
    /**
     * The last fetched detail. It is set in the same callback as room_id, so once room_id is
     * non-empty this field has been assigned, and the make-payment handler relies on that to read
     * the specialty id.
     */
    AppointmentDetail mTempAppointmentData;

    /**
     * Kept empty because all loading starts from setListener.
     */
    @Override
    public void retrieveData() {

    }

    /**
     * Decodes the argument, fills the header and decides whether the priced detail is needed.
     * Confirmed appointments skip the request, and their creation-time and consultation-id rows
     * stay hidden because nothing would fill them. The two click handlers are attached even when
     * no argument was given.
     */
    @Override
    public void setListener() {
        Gson gson = new Gson();
        Bundle mBundle = getArguments();
        if (mBundle != null) {
            // Gson returns null for a null JSON string, so a missing "appointment_data" key ends
            // in the null check below rather than in an exception.
            appointmentData = gson.fromJson(mBundle.getString("appointment_data"), UserAppointment.class);
            if (appointmentData != null) {
                setAppointmentDatas(appointmentData);
                // All status checks in this class ignore case, so "Confirmed" and "confirmed" take
                // the same branch.
                if (!appointmentData.getStatus().equalsIgnoreCase("confirmed")) {
                    getAppointmentDetailById(appointmentData.getId());
                } else {
                    ll_info3.setVisibility(View.GONE);
                    ll_info4.setVisibility(View.GONE);
                }
            }

        }
        // Rescheduling in place happens only when the host is AppointmentActivity. Any other host
        // starts that activity on its manage-appointment screen and returns without touching this
        // fragment.
        btn_reschedule.setOnClickListener(v -> {
            if (!(getActivity() instanceof AppointmentActivity)) {
                startActivity(AppointmentActivity.getStartIntentForManageAppointment(requireActivity()));
                return;
            }
            redirectToReschedAppointment(appointmentData);
        });
        btn_make_payment.setOnClickListener(v -> {
            // room_id is still empty if the detail call has not answered yet, has failed, or was
            // never made because the status is confirmed. In each of those cases the user gets a
            // toast.
            if (room_id.equals("")) {
                Toast.makeText(requireContext(), "Something went wrong .", Toast.LENGTH_SHORT).show();
            } else {
                // Integer.parseInt throws NumberFormatException when the specialty id is not a
                // whole number.
                startActivity(MedicationActivity.getStartIntent(requireActivity(), 0, Integer.parseInt(mTempAppointmentData.getSpecialtyId()), "FROM_SPECIALTY"));
            }

        });
    }

    /**
     * Turns a 24-hour "HH:mm" string into a 12-hour label. For example "14:30" gives "2:30 pm",
     * "12:05" gives "12:05 pm", "00:15" gives "12:15 am" and "09:00" gives "9:00 am". Only the
     * first two colon-separated parts are used, so "14:30:00" also gives "2:30 pm".
     */
    private void setAppointmentTime(String time) {
        // When there is no colon, split returns a single element and arrTime[1] throws inside the
        // try below, so txt_time keeps its previous text.
        String[] arrTime = time.split(":");
        String hour = arrTime[0];
        try {

            // Hours 13 to 23 lose 12 and become pm. Because parseInt drops leading zeros, the
            // displayed hour never has one.
            if (Integer.parseInt(hour) > 12) {
                txt_time.setText(String.valueOf(Integer.parseInt(hour) - 12) + ":" + arrTime[1] + " pm");

            } else if (Integer.parseInt(hour) == 12) {
                txt_time.setText("12:" + arrTime[1] + " pm");

            } else if (Integer.parseInt(hour) < 12) {
                // Hour 0 is midnight, so it is shown as 12 am rather than 0 am.
                if (Integer.parseInt(hour) != 0) {
                    txt_time.setText(String.valueOf(Integer.parseInt(hour)) + ":" + arrTime[1] + " am");
                } else {
                    txt_time.setText("12:" + arrTime[1] + " am");
                }

            }
        } catch (Exception e) {
            // A non-numeric hour or a missing minutes part ends up here and is only logged.
            e.printStackTrace();
        }
    }

    /**
     * Sends a GraphQL mutation through Retrofit with the user's token and keeps the activity's
     * loader up until one of the callbacks runs. GraphQL returns only the fields that are
     * selected, so any field that setAppointmentDetails, the medication list or the document list
     * reads has to stay in this query.
     */
    private void getAppointmentDetailById(Integer id) {
        if (getBaseActivity() != null) getBaseActivity().showLoading();
        // The selection covers three blocks: the appointment with its checkout settings, costs and
        // medication; the PDF link groups in dataPDF; and an error block holding a code and a
        // message.
        String mQuery = "mutation getAppointmentDetailById($id: Int) {\n" +
                "  getAppointmentDetailById(id: $id) {\n" +
                "appointment{\n" +
                "                consultation_id\n" +
                "                created_date\n" +
                "                status\n" +
                "                order_status\n" +
                "                cancel_by\n" +
                "                cancel_reason\n" +
                "                specialty_id\n" +
                "                room_id\n" +
                "                checkout_setting{\n" +
                "                    isShowCopayCapay,\n" +
                "                    isSelfPay,\n" +
                "                    consultation{\n" +
                "                        costBeforeGst,\n" +
                "                        payable_company,\n" +
                "                        inclussive_gst,\n" +
                "                        isDiscount,\n" +
                "                        gstAmt,\n" +
                "                        afterDiscount\n" +
                "                    },\n" +
                "                    medication{\n" +
                "                        costBeforeGst,\n" +
                "                        payable_company,\n" +
                "                        inclussive_gst,\n" +
                "                        isDiscount,\n" +
                "                        gstAmt,\n" +
                "                        afterDiscount\n" +
                "                    },\n" +
                "                    surcharge{\n" +
                "                        costBeforeGst,\n" +
                "                        payable_company,\n" +
                "                        inclussive_gst,\n" +
                "                        isDiscount,\n" +
                "                        gstAmt,\n" +
                "                        afterDiscount\n" +
                "                    },\n" +
                "                    delivery{\n" +
                "                        costBeforeGst,\n" +
                "                        payable_company,\n" +
                "                        inclussive_gst,\n" +
                "                        isDiscount,\n" +
                "                        gstAmt,\n" +
                "                        afterDiscount\n" +
                "                    }\n" +
                "                },\n" +
                "                isManualAdjustPrice\n" +
                "                final_subtotal\n" +
                "                total_discount\n" +
                "                total_payable\n" +
                "                copay_cost\n" +
                "                exclude_copay_gst\n" +
                "                campaign_setting {\n" +
                "                    copay_value\n" +
                "                    copay_unit\n" +
                "                    cappay_value\n" +
                "                    cappay_unit\n" +
                "                    delivery_inclusive\n" +
                "                },\n" +
                "                is_hide_price\n" +
                "                corporate_code\n" +
                "                consultation_cost\n" +
                "                medication_cost\n" +
                "                delivery_charge_cost\n" +
                "                surcharge_cost\n" +
                "                discount_cost\n" +
                "                sub_total\n" +
                "                total\n" +
                "                amountPaid\n" +
                "                original_consultation_price\n" +
                "                medication {\n" +
                "                    medicine_id\n" +
                "                    name\n" +
                "                    intakeMethod\n" +
                "                    unit\n" +
                "                    frequency\n" +
                "                    quantity\n" +
                "                    dispenseUnit\n" +
                "                    precaution\n" +
                "                    price\n" +
                "                    medication_for\n" +
                "                    choosen\n" +
                "                }\n" +
                "               payment_mode\n" +
                "               isShowPaymentMode\n" +
                "               amount_refund\n" +
                "               pick_type\n" +
                "               is_show_detail_invoice\n" +
                "               gst_percentage\n" +
                "            }\n" +
                "            dataPDF{\n" +
                "                mc\n" +
                "                receipt\n" +
                "                memo\n" +
                "                referralLetter\n" +
                "                external\n" +
                "                cancel_pdf\n" +
                "                no_show_pdf\n" +
                "            }\n" +
                "          error{\n" +
                "            code,\n" +
                "            msg\n" +
                "          }\n" +
                "   }\n" +
                "}\n";
        AppointmentDetailByIdRequest mRequest = new AppointmentDetailByIdRequest(id);
        // The operation name passed to BaseRequest matches the name declared in the query text.
        BaseRequest<AppointmentDetailByIdRequest> body = new BaseRequest<>("getAppointmentDetailById", mRequest, mQuery);
        APIController.builderV1().getAppointmentDetailById(Utils.getToken(), body)
                .enqueue(new Callback<BaseResponse<AppointmentDetailByIdResponse>>() {
                    @Override
                    public void onResponse(Call<BaseResponse<AppointmentDetailByIdResponse>> call, Response<BaseResponse<AppointmentDetailByIdResponse>> response) {
                        // The loader is hidden before the isAdded check so that it is cleared even
                        // if the fragment was detached while waiting. The early return then keeps
                        // a detached fragment from touching its views or calling getString.
                        if (getBaseActivity() != null) getBaseActivity().hideLoading();
                        if (!isAdded()) return;
                        // Each level is checked in turn because the body, the data, the detail
                        // wrapper or the appointment can each be absent. Any gap shows the common
                        // error dialog and leaves room_id empty.
                        if (response.body() != null && response.body().getData() != null && response.body().getData().getAppointmentDetailByIdDataResponse() != null && response.body().getData().getAppointmentDetailByIdDataResponse().getAppointment() != null) {
                            AppointmentDetail mAppointmentData = response.body().getData().getAppointmentDetailByIdDataResponse().getAppointment();
                            // This is the same object as mAppointmentData. It is kept in a field
                            // so the payment button can read the specialty id later.
                            mTempAppointmentData = response.body().getData().getAppointmentDetailByIdDataResponse().getAppointment();
                            // Once room_id is non-empty, the make-payment button stops showing its
                            // toast.
                            room_id = mAppointmentData.getRoomId();
                            DataPDF dataPDF = response.body().getData().getAppointmentDetailByIdDataResponse().getDataPDF();
                            String order_status = "";
                            if (mAppointmentData.getOrderStatus() != null) {
                                order_status = mAppointmentData.getOrderStatus();
                            }
                            // dataPDF can be null here; in that case setAppointmentDetails leaves
                            // the document list unset.
                            setAppointmentDetails(mAppointmentData, dataPDF);

                        } else {
                            showDialogNotification(getString(R.string.error_common));
                        }

                    }

                    @Override
                    public void onFailure(Call<BaseResponse<AppointmentDetailByIdResponse>> call, Throwable t) {
                        // Network and response-conversion failures arrive here. The stack trace is
                        // logged and a fixed retry message is shown.
                        if (getBaseActivity() != null) getBaseActivity().hideLoading();
                        t.printStackTrace();
                        t.getMessage();
                        showDialogNotification("Can’t process your request now. Please try again!");
                    }
                });
    }

    /**
     * Renders the fetched detail. Amounts arrive as strings and go through parseDoubleOrZero, so
     * empty or malformed values count as 0. Each component is brought to a GST-exclusive figure,
     * the totals are computed, and then rows are shown or hidden by whether their amount is
     * positive. Every call sets the arrow listener again, replacing the previous one.
     */
    private void setAppointmentDetails(AppointmentDetail mAppointmentData, DataPDF dataPDF) {
        if (TextUtils.isEmpty(mAppointmentData.getCreatedDate())) {
            ll_info3.setVisibility(View.GONE);
        } else {
            ll_info3.setVisibility(View.VISIBLE);

            // The creation date is read as UTC in the pattern dd-MM-yyyy HH:mm followed by an
            // am/pm marker. It is shown as day, short English month name, year and 12-hour time.
            SimpleDateFormat input = new SimpleDateFormat("dd-MM-yyyy HH:mm a", Locale.ENGLISH);
            // Only the input side is given a time zone. The output formatter keeps the device's
            // default zone, so the displayed time is converted from UTC to local time.
            input.setTimeZone(TimeZone.getTimeZone("UTC"));
            SimpleDateFormat output = new SimpleDateFormat("dd MMM yyyy - hh:mm a", Locale.ENGLISH);
            Date dateCreated;
            try {
                dateCreated = input.parse(mAppointmentData.getCreatedDate());
                if (dateCreated != null) {
                    txt_time_created_value.setText(output.format(dateCreated));
                }
            } catch (ParseException e) {
                // An unparseable date leaves the row visible with whatever text it already had.
                e.printStackTrace();
            }


        }
        // The consultation-id row appears only when the id is present.
        if (mAppointmentData.getConsultationId() == null) {
            ll_info4.setVisibility(View.GONE);
        } else {
            ll_info4.setVisibility(View.VISIBLE);

            txt_consultation_value.setText(String.valueOf(mAppointmentData.getConsultationId()));
        }

        // Tapping the arrow toggles the breakdown and swaps the arrow icon to match the new state.
        arrow_button.setOnClickListener(view -> {
            if (hidden_view.getVisibility() == View.VISIBLE) {
                // The transition of the hiddenView is carried out
                //  by the TransitionManager class.
                // Here we use an object of the AutoTransition
                // Class to create a default transition.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    TransitionManager.beginDelayedTransition(cv_consultation,
                            new AutoTransition());
                }
                hidden_view.setVisibility(View.GONE);
                arrow_button.setImageResource(R.drawable.ic_baseline_expand_more_24);
            }

            // If the hidden view is collapsed, show it
            // and change the expand more icon to expand less.
            else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    TransitionManager.beginDelayedTransition(cv_consultation,
                            new AutoTransition());
                }
                hidden_view.setVisibility(View.VISIBLE);
                arrow_button.setImageResource(R.drawable.ic_baseline_expand_less_24);
            }
        });
        txt_consultation_standard_value.setText(mAppointmentData.getConsultationCost());
        // consultation_cost is used first, then original_consultation_price if the first is empty,
        // and otherwise 0. For example, an empty cost with an original price of "50" gives 50.0. A
        // cost of "abc" gives 0 and does not fall back to the original price, because it is not
        // empty.
        double consultationCost = !TextUtils.isEmpty(mAppointmentData.getConsultationCost()) ?
                parseDoubleOrZero(mAppointmentData.getConsultationCost()) : !TextUtils.isEmpty(mAppointmentData.getOriginalConsultationPrice()) ?
                parseDoubleOrZero(mAppointmentData.getOriginalConsultationPrice()) : 0;
        double surchargeCost = !TextUtils.isEmpty(mAppointmentData.getSurchargeCost()) ?
                parseDoubleOrZero(mAppointmentData.getSurchargeCost()) : 0;

        double medicationCost = !TextUtils.isEmpty(mAppointmentData.getMedicationCost()) ?
                parseDoubleOrZero(mAppointmentData.getMedicationCost()) : 0;

        double deliveryChargesCost = !TextUtils.isEmpty(mAppointmentData.getDeliveryChargeCost()) ?
                parseDoubleOrZero(mAppointmentData.getDeliveryChargeCost()) : 0;
        double subTotalCost = !TextUtils.isEmpty(mAppointmentData.getSubTotal()) ?
                parseDoubleOrZero(mAppointmentData.getSubTotal()) : 0;

        double totalCost = !TextUtils.isEmpty(mAppointmentData.getTotal()) ?
                parseDoubleOrZero(mAppointmentData.getTotal()) : 0;
        // total_payable comes straight from the server and is never recomputed. It drives the
        // payable row, the amount-paid row and whether the payment mode is shown.
        double totalPayable = !TextUtils.isEmpty(mAppointmentData.getTotalPayable()) ?
                parseDoubleOrZero(mAppointmentData.getTotalPayable()) : 0;
        // The server's discount is used as is on the manual path. On the automatic path it only
        // works as a gate: when it is greater than 0, the per-component discounts replace it.
        double totalDiscount = !TextUtils.isEmpty(mAppointmentData.getTotalDiscount()) ?
                parseDoubleOrZero(mAppointmentData.getTotalDiscount()) : 0;
        double final_subtotal = !TextUtils.isEmpty(mAppointmentData.getFinalSubtotal()) ?
                parseDoubleOrZero(mAppointmentData.getFinalSubtotal()) : 0;


        double amountPaid = !TextUtils.isEmpty(mAppointmentData.getAmountPaid()) ?
                parseDoubleOrZero(mAppointmentData.getAmountPaid()) : 0;

        double amountRefund = !TextUtils.isEmpty(mAppointmentData.getAmountRefund()) ?
                parseDoubleOrZero(mAppointmentData.getAmountRefund()) : 0;

        // The value "self_collection" removes delivery from the discount and makes delivery GST a
        // plain cost times rate.
        String pickType = !TextUtils.isEmpty(mAppointmentData.getPickType()) ?
                mAppointmentData.getPickType() : "";

        // gstPercentageTemp holds the rate as a fraction, and gstPercentageInDecimalPlusOne holds
        // one plus that rate. For 9 percent they become 0.09 and 1.09. If parsing fails, both stay
        // 0, which on the manual path makes the total 0.
        double gstPercentageTemp = 0;
        double totalDiscountCalculated;
        double discountCost = totalDiscount;
        double gstPercentageInDecimalPlusOne = 0;
        // String.valueOf turns a null into the text "null". That text passes the emptiness check,
        // fails to parse, and leaves both rates at 0.
        if (!TextUtils.isEmpty(String.valueOf(mAppointmentData.getGstPercentage()))) {
            try {
                gstPercentageTemp = Double.parseDouble(String.valueOf(mAppointmentData.getGstPercentage())) / 100;
                gstPercentageInDecimalPlusOne = gstPercentageTemp + 1;
                // The GST title shows the percentage exactly as received, not the fraction.
                txt_gst_title.setText(String.format(getString(R.string.gst_percentage), String.valueOf(mAppointmentData.getGstPercentage())));
            } catch (NumberFormatException ignored) {
            }
        }
        // The subtotal is rebuilt from GST-exclusive parts, and the server's sub_total is
        // overwritten. For example, a GST-inclusive consultation of 109 at 9% gives 100, and an
        // exclusive surcharge of 10 stays 10, so the subtotal is 110.
        double calculatedConsultation = calculateConsultation(consultationCost, mAppointmentData.isManualAdjustPrice(), mAppointmentData.getCheckoutSetting(), gstPercentageTemp);
        // Surcharge and medication are converted even when prices were adjusted by hand.
        // Consultation and delivery skip the conversion in that case.
        double calculatedSurcharge = calculateSurcharge(surchargeCost, mAppointmentData.getCheckoutSetting(), gstPercentageTemp);
        double calculatedMedication = calculateMedication(medicationCost, mAppointmentData.getCheckoutSetting(), gstPercentageTemp);
        double calculatedDeliveryCharge = calculateDeliveryCharge(deliveryChargesCost, mAppointmentData.isManualAdjustPrice(), mAppointmentData.getCheckoutSetting(), gstPercentageTemp);
        subTotalCost = calculatedConsultation + calculatedSurcharge + calculatedMedication + calculatedDeliveryCharge;

        double totalAfterDiscount;
        double gst;

        // The automatic path needs three things: no manual adjustment, checkout settings present,
        // and a non-zero business id in the cached account. Missing any one of them sends the
        // calculation to the manual path below.
        if (!mAppointmentData.isManualAdjustPrice() && mAppointmentData.getCheckoutSetting() != null && Account.getCache().getBusiness_id() != 0) {
            // The discount is rebuilt from the per-component gaps between costBeforeGst and
            // afterDiscount. For example, a consultation going from 100 to 80 adds 20.
            totalDiscountCalculated = calculateTotalDiscount(mAppointmentData.getCheckoutSetting(), discountCost, subTotalCost, pickType);
            totalDiscount = totalDiscountCalculated;
            totalAfterDiscount = calculateTotalAfterDiscount(totalDiscount, subTotalCost);
            gst = calculateGst(mAppointmentData.getCheckoutSetting(), totalDiscount, calculatedConsultation, calculatedSurcharge, calculatedMedication, calculatedDeliveryCharge, pickType, gstPercentageTemp);
            // Continuing that example with a subtotal of 110: the discount of 20 leaves 90. If the
            // per-component GST comes to 8.1, the total is 98.1.
            totalCost = calculateTotal(totalDiscount, totalAfterDiscount, gst, subTotalCost);
        } else {
            totalAfterDiscount = calculateTotalAfterDiscount(totalDiscount, subTotalCost);
            // The total applies one plus the rate to the discounted amount, or to the subtotal
            // when there is no discount. A subtotal of 110 at 1.09 gives 119.9, and with a
            // discount of 10 it gives 100 × 1.09 = 109.
            totalCost = calculateTotalWithManualAdjustPrice(totalDiscount, totalAfterDiscount, subTotalCost, gstPercentageInDecimalPlusOne);

            // GST is worked back as total minus base, floored at 0. In the examples above that
            // gives 9.9 and 9.
            gst = calculateGstWithManualAdjustPrice(totalDiscount, totalAfterDiscount, totalCost, subTotalCost);
        }


        // Corporate benefit
        double corporateBenefit = Utils.getCorporateBenefit(totalCost, amountPaid, totalPayable, amountRefund);

        // Setup UI
        txt_consultation_fees_value.setText(Utils.getStringPrice(consultationCost));
        // The consultation row shows the cost as received, which may include GST. The calculated
        // GST-exclusive value appears only in the totals.
        txt_consultation_standard_value.setText(Utils.getStringPrice(consultationCost));
        txt_surcharge_value.setText(Utils.getStringPrice(surchargeCost));
        // This subtotal adds the costs as received. A GST-inclusive consultation of 109 plus a
        // surcharge of 10 shows 119 here, while the excl-GST total row shows 110.
        txt_subtotal_value.setText(Utils.getStringPrice(consultationCost + surchargeCost));

        // Medication UI

        setupMedicationUI(mAppointmentData, calculatedMedication);

        //Delivery Charges
        if (deliveryChargesCost > 0) {
            // The area and ad-hoc surcharge rows are always shown as 0. The delivery subtotal
            // shows the GST-exclusive delivery charge.
            txt_delivery_charge.setText(Utils.getStringPrice(deliveryChargesCost));
            txt_area_surcharge_value.setText(Utils.getStringPrice(0));
            txt_ad_hoc_delivery_surcharge_value.setText(Utils.getStringPrice(0));
            txt_delivery_charges_subtotal_value.setText(Utils.getStringPrice(calculatedDeliveryCharge));
        } else {
            // With no delivery cost, the whole delivery block and its divider are hidden.
            cstDeliveryCharges.setVisibility(View.GONE);
            view7.setVisibility(View.GONE);
        }

        // Shows the rebuilt subtotal, not the server's sub_total.
        txt_total_excl_gst_value.setText(Utils.getStringPrice(subTotalCost));
        // This tests totalDiscount after any recalculation on the automatic path. A positive
        // server discount whose components are all unflagged therefore ends up as 0 and hides
        // these rows. Brackets mark the amount as a deduction.
        if (totalDiscount > 0) {
            txt_discount_title.setVisibility(View.VISIBLE);
            txt_discount_value.setVisibility(View.VISIBLE);
            txt_discount_value.setText(String.format("(%s)", Utils.getStringPrice(totalDiscount)));

            txt_total_after_discount_excl_gst_title.setVisibility(View.VISIBLE);
            txt_total_after_discount_excl_gst_value.setVisibility(View.VISIBLE);
            txt_total_after_discount_excl_gst_value.setText(Utils.getStringPrice(totalAfterDiscount));

            view20.setVisibility(View.VISIBLE);
        } else {
            // No discount: hide discount title & discount value
            txt_discount_title.setVisibility(View.GONE);
            txt_discount_value.setVisibility(View.GONE);

            txt_total_after_discount_excl_gst_title.setVisibility(View.GONE);
            txt_total_after_discount_excl_gst_value.setVisibility(View.GONE);

            view20.setVisibility(View.GONE);
        }
        txt_gst_value.setText(Utils.getStringPrice(gst));
        txt_total_incl_gst_value.setText(Utils.getStringPrice(totalCost));
        // A refund row appears only for a positive refund and is bracketed as a deduction.
        if (amountRefund > 0) {
            txt_amount_refund_title.setVisibility(View.VISIBLE);
            txt_amount_refund_value.setVisibility(View.VISIBLE);
            txt_amount_refund_value.setText(String.format("(%s)", Utils.getStringPrice(amountRefund)));
        } else {
            txt_amount_refund_title.setVisibility(View.GONE);
            txt_amount_refund_value.setVisibility(View.GONE);
        }

        if (amountPaid > 0) {
            txt_booking_amount_paid_title.setVisibility(View.VISIBLE);
            txt_booking_amount_paid_value.setVisibility(View.VISIBLE);
            // Re-parsing the raw string cannot throw here, because amountPaid is greater than 0
            // only when parseDoubleOrZero read that same string successfully.
            txt_booking_amount_paid_value.setText(String.format("(%s)", Utils.getStringPrice(Double.parseDouble(mAppointmentData.getAmountPaid()))));
        } else {
            txt_booking_amount_paid_title.setVisibility(View.GONE);
            txt_booking_amount_paid_value.setVisibility(View.GONE);
        }

        // The corporate benefit comes from Utils, using the recomputed total together with the
        // server's paid, payable and refund amounts.
        setupCorporateBenefit(corporateBenefit, mAppointmentData.isShowDetailInvoice());

        // A negative payable amount is shown as 0.
        txt_total_payable_value.setText(Utils.getStringPrice(Math.max(totalPayable, 0)));
        // This uses the header status from the argument, not the status in the fetched detail.
        if (totalPayable > 0 && appointmentData.getStatus().equalsIgnoreCase("completed")) {
            txt_amount_paid_title.setVisibility(View.VISIBLE);
            txt_amount_paid_value.setVisibility(View.VISIBLE);
            txt_amount_paid_value.setText(Utils.getStringPrice(totalPayable));
        } else {
            txt_amount_paid_title.setVisibility(View.GONE);
            txt_amount_paid_value.setVisibility(View.GONE);
        }
        // The payment mode is hidden only when nothing is payable and no mode was recorded. In
        // every other case both rows show, even if the mode text is empty.
        if (totalPayable == 0 && TextUtils.isEmpty(mAppointmentData.getPaymentMode())) {
            txt_payment_mode_title.setVisibility(View.GONE);
            txt_payment_mode_value.setVisibility(View.GONE);
        } else {
            txt_payment_mode_title.setVisibility(View.VISIBLE);
            txt_payment_mode_value.setVisibility(View.VISIBLE);
            txt_payment_mode_value.setText(mAppointmentData.getPaymentMode());
        }
        // Cancellation texts are written only when present. Their rows become visible only for
        // cancelled appointments, which is decided in setAppointmentDatas.
        if (!TextUtils.isEmpty(mAppointmentData.getCancelReason())) {
            txt_cancel_remarks.setText(mAppointmentData.getCancelReason());
        }
        if (!TextUtils.isEmpty(mAppointmentData.getCancelBy())) {
            txt_cancel_by.setText(mAppointmentData.getCancelBy());
        }
        if (dataPDF != null) {
            // Final order with a receipt: certificate, memos, referral letters, then the tax
            // invoice last. With only a cancel or no-show PDF, that invoice is inserted at index
            // 0, ahead of the certificate. For example, a certificate, two memos and a cancel PDF
            // give Tax Invoice, Medical Certificate, Memo #01, Memo #02.
            List<Pair<String, String>> listPdf = new ArrayList<>();
            // MEMOs
            if (dataPDF.getMemoLinks() != null && dataPDF.getMemoLinks().size() > 0) {
                for (int index = 0, n = dataPDF.getMemoLinks().size(); index < n; index++) {
                    String link = dataPDF.getMemoLinks().get(index);
                    // The number is 1-based and zero-padded to two digits, so the first memo is
                    // labelled "Download Memo #01".
                    String text = String.format(Locale.US, "Download Memo #%02d", index + 1);
                    listPdf.add(new Pair<>(text, link));
                }
            }
            // Referral Letters
            if (dataPDF.getReferralLetter() != null && dataPDF.getReferralLetter().size() > 0) {
                for (int index = 0, n = dataPDF.getReferralLetter().size(); index < n; index++) {
                    String link = dataPDF.getReferralLetter().get(index);
                    String text = String.format(Locale.US, "Download Referral Letter #%02d", index + 1);
                    listPdf.add(new Pair<>(text, link));
                }
            }
            AppointmentDocumentsAdapter documentsAdapter = new AppointmentDocumentsAdapter(getBaseActivity(), listPdf);
            // Tapping any row opens its link in the PDF viewer.
            documentsAdapter.setOnClickViewListener(link -> {
                showPdfFile(link);
            });
            // Medical certificate goes first
            if (!TextUtils.isEmpty(dataPDF.getMcLink())) {
                // Inserting at index 0 puts the certificate ahead of the memos and referral
                // letters that were already listed.
                documentsAdapter.getData().add(0, new Pair<>("Download Medical Certificate", dataPDF.getMcLink()));
            }
            if (!TextUtils.isEmpty(dataPDF.getReceiptLink())) {
                documentsAdapter.getData().add(new Pair<>("Download Tax Invoice", dataPDF.getReceiptLink()));
                documentsAdapter.setHasTax(true);
            } else if (!TextUtils.isEmpty(dataPDF.getCancelPdf())) {
                documentsAdapter.getData().add(0, new Pair<>("Download Tax Invoice", dataPDF.getCancelPdf()));
                documentsAdapter.setHasTax(true);
            } else if (!TextUtils.isEmpty(dataPDF.getNoShowPdf())) {
                documentsAdapter.getData().add(0, new Pair<>("Download Tax Invoice", dataPDF.getNoShowPdf()));
                documentsAdapter.setHasTax(true);
            }
            // Vertical scrolling is turned off so this list does not scroll by itself.
            rcvDocuments.setLayoutManager(new LinearLayoutManager(getBaseActivity(), LinearLayoutManager.VERTICAL, false) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
            rcvDocuments.setAdapter(documentsAdapter);
        }
        // Matching is case-sensitive here, unlike the status checks. Two values show the
        // pending-payment message. The third shows the button row with the payment button and
        // hides the message. Any other value leaves all three as they were.
        if (mAppointmentData.getOrderStatus() != null) {
            if (mAppointmentData.getOrderStatus().equals("empty_diagnosis")) {
                txt_pendingpaymentmessage.setVisibility(View.VISIBLE);

            } else if (mAppointmentData.getOrderStatus().equals("pending_adjustment")) {
                txt_pendingpaymentmessage.setVisibility(View.VISIBLE);

            } else if (mAppointmentData.getOrderStatus().equals("finalize_send_to_patient")) {
                ln_appointment_buttons.setVisibility(View.VISIBLE);
                btn_make_payment.setVisibility(View.VISIBLE);
                txt_pendingpaymentmessage.setVisibility(View.GONE);

            }
        }
    }

    /**
     * A null or empty medication list hides the medication block and its divider. medicationCost
     * is the GST-exclusive amount from the caller.
     */
    private void setupMedicationUI(AppointmentDetail appointment, double medicationCost) {
        if (appointment.getMedication() == null || appointment.getMedication().size() <= 0) {
            cstMedication.setVisibility(View.GONE);
            vLineMedication.setVisibility(View.GONE);
            return;
        }
        cstMedication.setVisibility(View.VISIBLE);
        vLineMedication.setVisibility(View.VISIBLE);

        setupMedicationList(appointment);

        setupMedicationSubtotal(appointment, medicationCost);
    }

    private void setupMedicationList(AppointmentDetail appointment) {
        // Only items flagged as chosen are listed, in their original order.
        List<Medicine> listMedicationChoosen = filterMedication(appointment.getMedication());
        rcv_price_medication.setLayoutManager(new LinearLayoutManager(getBaseActivity(), LinearLayoutManager.VERTICAL, false));
        MedicineRecordAdapter medicineRecordAdapter = new MedicineRecordAdapter(getBaseActivity(), listMedicationChoosen);
        rcv_price_medication.setAdapter(medicineRecordAdapter);
        rcv_price_medication.setLayoutManager(new LinearLayoutManager(getBaseActivity(), LinearLayoutManager.VERTICAL, false));
        boolean isPriceMedicationIncludedGst = false;
        // Without a medication setting, prices are treated as excluding GST.
        if (appointment.getCheckoutSetting() != null && appointment.getCheckoutSetting().getMedication() != null) {
            isPriceMedicationIncludedGst = appointment.getCheckoutSetting().getMedication().isInclusiveGst();
        }
        // This is the adapter the list ends up showing. It receives the chosen items, the inverse
        // of the detail-invoice flag and the medication inclusive-GST flag.
        PriceMedicationAdapter priceMedicationAdapter = new PriceMedicationAdapter(getBaseActivity(), listMedicationChoosen, !appointment.isShowDetailInvoice(), isPriceMedicationIncludedGst);
        rcv_price_medication.setAdapter(priceMedicationAdapter);
    }

    private void setupMedicationSubtotal(AppointmentDetail appointment, double subtotalMedication) {
        // The medication subtotal appears only on detailed invoices.
        if (appointment.isShowDetailInvoice()) {
            txt_medication_list_subtotal_title.setVisibility(View.VISIBLE);
            txt_medication_list_subtotal_value.setVisibility(View.VISIBLE);
            txt_medication_list_subtotal_value.setText(Utils.getStringPrice(subtotalMedication));
        } else {
            txt_medication_list_subtotal_title.setVisibility(View.GONE);
            txt_medication_list_subtotal_value.setVisibility(View.GONE);
        }
    }

    // region Corporate Benefit
    private void setupCorporateBenefit(double benefittedAmount, boolean isShowDetailInvoice) {
        // When shown, the benefit is bracketed as a deduction and its divider appears with it.
        if (isShowCorporateBenefit(benefittedAmount, isShowDetailInvoice)) {
            txt_corporate_benefit_title.setVisibility(View.VISIBLE);
            txt_corporate_benefit_value.setVisibility(View.VISIBLE);
            txt_corporate_benefit_value.setText(String.format("(%s)", Utils.getStringPrice(benefittedAmount)));
            view9.setVisibility(View.VISIBLE);
        } else {
            txt_corporate_benefit_title.setVisibility(View.GONE);
            txt_corporate_benefit_value.setVisibility(View.GONE);
            view9.setVisibility(View.GONE);
        }
    }

    private boolean isShowCorporateBenefit(double benefittedAmount, boolean isShowDetailInvoice) {
        // All three conditions must hold: a detailed invoice, a non-zero business id in the cached
        // account, and a positive benefit amount.
        return isShowDetailInvoice && Account.getCache().getBusiness_id() != 0 && benefittedAmount > 0;
    }
    // endregion

    private void showPdfFile(String url) {
        // The viewer gets downloadFile as its download callback, so a download requested from the
        // viewer comes back to this fragment.
        ViewPdfFragment viewPdfFragment = ViewPdfFragment.newInstance(url, this::downloadFile);
        if (getActivity() != null) {
            // The viewer is added over the current content in layout_webview and put on the back
            // stack, so pressing back removes only the viewer.
            getActivity().getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.layout_webview, viewPdfFragment)
                    .addToBackStack(null)
                    .commit();
        }
    }

    private void downloadFile(String url) {
        // Starting the search at index 8 skips the two slashes after "https:" or "http:". If there
        // is no slash after the host, the result is -1 and the method returns without any request
        // or loader.
        int index = url.indexOf("/", 8);
        if (index < 1) {
            return;
        }
        int fileNamePos = url.lastIndexOf("/");
        // java.io.File collapses the doubled separator this creates when it is joined to the
        // downloads directory.
        String fileName = url.substring(fileNamePos);
        String baseUrl = url.substring(0, index + 1);
        String newUrl = url.substring(index + 1);
        FileDownloadService downloadService = ServiceGenerator.create(FileDownloadService.class, baseUrl);
        // Each callback hides the loader only after confirming the fragment is still attached.
        getBaseActivity().showLoading();
        Call<okhttp3.ResponseBody> call = downloadService.downloadFileWithDynamicUrlSync(newUrl);
        call.enqueue(new Callback<okhttp3.ResponseBody>() {
            @Override
            public void onResponse(Call<okhttp3.ResponseBody> call, final Response<okhttp3.ResponseBody> response) {
                if (getBaseActivity() == null || !isAdded()) return;
                if (response.isSuccessful()) {
                    // Writing and sharing run before the loader is hidden. The boolean result is
                    // not checked here.
                    writeResponseBodyToDisk(response.body(), fileName);
                    getBaseActivity().hideLoading();
                } else {
                    getBaseActivity().hideLoading();
                    showDialogNotification("File couldn't be downloaded");
                }
            }

            @Override
            public void onFailure(Call<okhttp3.ResponseBody> call, Throwable t) {
                if (getBaseActivity() == null || !isAdded()) return;
                getBaseActivity().hideLoading();
                showDialogNotification(getString(R.string.error_common));
            }
        });
    }

    private void redirectToReschedAppointment(UserAppointment data) {
        // The booking fragment receives the same appointment data. It replaces the content of
        // frContainer while this fragment is hidden and kept on the back stack, so pressing back
        // returns here.
        BookDoctorAppointmentFragment fragment = new BookDoctorAppointmentFragment();
        fragment.setData(data);

        if (getActivity() != null) {
            getActivity().getSupportFragmentManager().beginTransaction()
                    .replace(R.id.frContainer, fragment)
                    .addToBackStack(null).hide(this).commit();
        }
    }

    /**
     * The file last handed to the share chooser. onResume deletes it and clears this field.
     */
    File sharingFile;

    /**
     * Copies the response stream in 4 KB chunks into the app's external Downloads directory,
     * overwriting any file with the same name. On success it opens the share chooser and returns
     * true. Any IOException returns false.
     */
    public boolean writeResponseBodyToDisk(ResponseBody body, String fileName) {
        try {
            File futureStudioIconFile = new File(getBaseActivity().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) + File.separator + fileName);

            InputStream inputStream = null;
            OutputStream outputStream = null;

            try {
                byte[] fileReader = new byte[4096];

                long fileSizeDownloaded = 0;

                inputStream = body.byteStream();
                outputStream = new FileOutputStream(futureStudioIconFile);

                while (true) {
                    // read returns -1 at the end of the stream. Only the bytes actually read are
                    // written, because the last chunk is usually shorter than the buffer.
                    int read = inputStream.read(fileReader);

                    if (read == -1) {
                        break;
                    }

                    outputStream.write(fileReader, 0, read);

                    fileSizeDownloaded += read;
                }

                // Everything is flushed before the file is shared, so the receiver sees the
                // complete content.
                outputStream.flush();

                shareFile(futureStudioIconFile);
                return true;
            } catch (IOException e) {
                return false;
            } finally {
                // If a close fails, that IOException replaces the true from the try block and the
                // outer catch returns false, even though the chooser was already started.
                if (inputStream != null) {
                    inputStream.close();
                }

                if (outputStream != null) {
                    outputStream.close();
                }
            }
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * FileProvider turns the file into a content URI under the given authority, because file paths
     * cannot be shared across apps. getUriForFile throws IllegalArgumentException if the file is
     * outside the provider's configured paths.
     */
    private void shareFile(File file) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        if (file.exists()) {
            Uri uri = FileProvider.getUriForFile(getBaseActivity(), "com.zalratra.teleconsultpatient.fileprovider", file);
            intent.setType("application/pdf");
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            startActivity(Intent.createChooser(intent, "Share File"));
            // The file is recorded only after the chooser starts, so a missing file leaves nothing
            // to delete.
            sharingFile = file;
        }
    }

    /**
     * Coming back from the share chooser resumes this fragment, so the shared copy is deleted at
     * that point.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (sharingFile != null) {
            sharingFile.delete();
            sharingFile = null;
        }
    }

    /**
     * Returns a new list holding only the chosen items, in their original order. An empty input
     * gives an empty list.
     */
    public List<Medicine> filterMedication(List<Medicine> listMedication) {
        List<Medicine> listChoosenMedication = new ArrayList<>();
        for (Medicine medication : listMedication) {
            if (medication.isChoosen()) {
                listChoosenMedication.add(medication);
            }
        }
        return listChoosenMedication;
    }

    /**
     * For each component, when a discount applies, an inclusive price uses the server's gstAmt as
     * is, and an exclusive one uses afterDiscount × rate. Without a discount, GST is the pre-GST cost
     * × rate. For example, an exclusive consultation discounted to 80 at 0.09 gives 7.2.
     */
    private double calculateGst(CheckoutSetting checkoutSetting, double totalDiscount, double consultationCost, double surchargeCost, double medicationCost, double deliveryChargesCost, String pickType, double gstPercentage) {
        // The automatic caller already ensures the settings exist, so this 0 only protects other
        // callers.
        if (checkoutSetting == null) {
            return 0;
        }
        FeeSettings consultation = checkoutSetting.getConsultation();
        FeeSettings surcharge = checkoutSetting.getSurcharge();
        FeeSettings medication = checkoutSetting.getMedication();
        FeeSettings delivery = checkoutSetting.getDelivery();
        // The cost passed in is already GST-exclusive. An inclusive, discounted component takes
        // its GST from the server's gstAmt without applying the rate here.
        double consultationGst = consultation != null && totalDiscount > 0 && consultation.isDiscount() ? consultation.isInclusiveGst() ? consultation.getGstAmt() : consultation.getAfterDiscount() * gstPercentage
                : consultationCost * gstPercentage;
        double surchargeGst = surcharge != null && totalDiscount > 0 && surcharge.isDiscount() ? surcharge.isInclusiveGst() ? surcharge.getGstAmt() : surcharge.getAfterDiscount() * gstPercentage
                : surchargeCost * gstPercentage;
        double medicationGst = medication != null && totalDiscount > 0 && medication.isDiscount() ? medication.isInclusiveGst() ? medication.getGstAmt() : medication.getAfterDiscount() * gstPercentage
                : medicationCost * gstPercentage;
        // For self-collection, delivery GST stays at cost times rate, and the delivery discount
        // settings are ignored.
        double deliveryGst = deliveryChargesCost * gstPercentage;
        if (!pickType.equals("self_collection"))
            deliveryGst = delivery != null && totalDiscount > 0 && delivery.isDiscount() ? delivery.isInclusiveGst() ? delivery.getGstAmt() : delivery.getAfterDiscount() * gstPercentage
                    : deliveryChargesCost * gstPercentage;

        return consultationGst + surchargeGst + medicationGst + deliveryGst;
    }

    /**
     * A component adds to the discount only if the server's total discount is greater than 0 and
     * that component is flagged as discounted. For example, consultation 100 → 80 and an unflagged
     * surcharge give 20 + 0 = 20.
     */
    private double calculateTotalDiscount(CheckoutSetting checkoutSetting, double totalDiscount, double subTotalCost, String pickType) {
        if (checkoutSetting == null) {
            return 0;
        }
        FeeSettings consultation = checkoutSetting.getConsultation();
        FeeSettings surcharge = checkoutSetting.getSurcharge();
        FeeSettings medication = checkoutSetting.getMedication();
        FeeSettings delivery = checkoutSetting.getDelivery();
        double consultationDiscount = consultation != null && totalDiscount > 0 && consultation.isDiscount() ? consultation.getCostBeforeGst() - consultation.getAfterDiscount()
                : 0;
        double surchargeDiscount = surcharge != null && totalDiscount > 0 && surcharge.isDiscount() ? surcharge.getCostBeforeGst() - surcharge.getAfterDiscount()
                : 0;
        double medicationDiscount = medication != null && totalDiscount > 0 && medication.isDiscount() ? medication.getCostBeforeGst() - medication.getAfterDiscount()
                : 0;
        double deliveryDiscount = 0;
        // Self-collection orders never count a delivery discount.
        if (!pickType.equals("self_collection"))
            deliveryDiscount = delivery != null && totalDiscount > 0 && delivery.isDiscount() ? delivery.getCostBeforeGst() - delivery.getAfterDiscount()
                    : 0;

        return consultationDiscount + surchargeDiscount + medicationDiscount + deliveryDiscount;
    }

    /**
     * An inclusive price is divided by one plus the rate. For example, 109 at 0.09 gives 100. A
     * hand-adjusted price is returned unchanged.
     */
    private double calculateConsultation(double consultationCost, boolean manualAdjustPrice, CheckoutSetting checkoutSetting, double gstPercentageTemp) {
        if (!manualAdjustPrice && checkoutSetting != null && checkoutSetting.getConsultation() != null && checkoutSetting.getConsultation().isInclusiveGst()) {
            consultationCost = consultationCost / (1 + gstPercentageTemp);
        }
        return consultationCost;
    }

    /**
     * Unlike consultation, this conversion happens even on manually adjusted prices. An inclusive
     * surcharge of 21.8 at 0.09 gives 20.
     */
    private double calculateSurcharge(double surchargeCost, CheckoutSetting checkoutSetting, double gstPercentageTemp) {
        if (checkoutSetting != null && checkoutSetting.getSurcharge() != null && checkoutSetting.getSurcharge().isInclusiveGst()) {
            surchargeCost = surchargeCost / (1 + gstPercentageTemp);
        }
        return surchargeCost;
    }

    /**
     * Follows the same rule as the surcharge: for example, an inclusive 54.5 at 0.09 becomes 50. A
     * rate of 0 leaves the cost unchanged.
     */
    private double calculateMedication(double medicationCost, CheckoutSetting checkoutSetting, double gstPercentageTemp) {
        if (checkoutSetting != null && checkoutSetting.getMedication() != null && checkoutSetting.getMedication().isInclusiveGst()) {
            medicationCost = medicationCost / (1 + gstPercentageTemp);
        }
        return medicationCost;
    }

    /**
     * Follows the same rule as consultation: manually adjusted prices stay as they are, and an
     * inclusive 10.9 at 0.09 becomes 10.
     */
    private double calculateDeliveryCharge(double deliveryChargesCost, boolean manualAdjustPrice, CheckoutSetting checkoutSetting, double gstPercentage) {
        if (!manualAdjustPrice && checkoutSetting != null && checkoutSetting.getDelivery() != null && checkoutSetting.getDelivery().isInclusiveGst()) {
            deliveryChargesCost = deliveryChargesCost / (1 + gstPercentage);
        }
        return deliveryChargesCost;
    }

    /**
     * Fills the header from the argument data. The status decides the badge text and colour,
     * whether the consultation card and button row are shown, and the PAID or UNPAID label.
     */
    private void setAppointmentDatas(UserAppointment appointmentData) {
        txt_doctor_name.setText(appointmentData.getDoctorName());
        txt_profession_type.setText(appointmentData.getProfession_name());
        txt_hospital.setText(appointmentData.getHospital_name());
        txt_doctor.setText(appointmentData.getDoctorName());


        String date1 = null;
        try {
            date1 = appointmentData.getBookingDate();
            // The booking date is read as dd-MM-yyyy and reformatted with LLL, the stand-alone
            // short month name in the device locale. In English, month 03 becomes "Mar". An
            // unparseable date leaves txt_date unchanged.
            SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
            Date date = sdf.parse(date1);

            SimpleDateFormat sdf2 = new SimpleDateFormat("dd-LLL-yyyy");

            String answer = sdf2.format(date);
            txt_date.setText(answer);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        setAppointmentTime(appointmentData.getBookingTime());
        // The patient name comes from the cached account, not from the appointment.
        txt_patient.setText(Account.getCache().getFullName());

        // Only no_show is relabelled. Every other status is shown exactly as received.
        if (appointmentData.getStatus().equalsIgnoreCase("no_show")) {
            txt_status.setText("No show");
        } else {
            txt_status.setText(appointmentData.getStatus());

        }

        int color = 0;
        // Each recognised status gets its own badge colour and section visibility. Any other
        // status keeps the colour value 0.
        if (appointmentData.getStatus().equalsIgnoreCase("pending")) {
            color = R.color.orange_1;
            // Pending appointments have no consultation card.
            cv_consultation.setVisibility(View.GONE);

        } else if (appointmentData.getStatus().equalsIgnoreCase("cancelled")) {
            color = R.color.color_red;
            // Cancelled appointments show the button row and the cancellation remarks.
            ln_appointment_buttons.setVisibility(View.VISIBLE);
            ln_cancellation_remarks.setVisibility(View.VISIBLE);

        } else if (appointmentData.getStatus().equalsIgnoreCase("no_show")) {
            color = R.color.color_blue;
            ln_appointment_buttons.setVisibility(View.VISIBLE);

        } else if (appointmentData.getStatus().equalsIgnoreCase("completed")) {
            color = R.color.color_green;
            ln_appointment_buttons.setVisibility(View.VISIBLE);

        } else if (appointmentData.getStatus().equalsIgnoreCase("confirmed")) {
            // A confirmed appointment hides both the status badge and the consultation card.
            // Reschedule and cancel appear only when the appointment allows them.
            color = R.color.color_green;
            txt_status.setVisibility(View.GONE);
            cv_consultation.setVisibility(View.GONE);
            if (appointmentData.getAllowEdit()){
                btn_reschedule.setVisibility(View.VISIBLE);
            }
            if (appointmentData.getAllowCancel()){
                btn_cancel.setVisibility(View.VISIBLE);
            }

        }

        // Only a pending appointment is labelled UNPAID in red. Every other status shows PAID in
        // green.
        txt_paid.setText(appointmentData.getStatus().equalsIgnoreCase("pending") ? "UNPAID" : "PAID");
        txt_paid.setTextColor(getResources().getColor(appointmentData.getStatus().equalsIgnoreCase("pending") ? R.color.color_red : R.color.color_green));
        // SRC_IN keeps the shape of the badge background and replaces its colour with the status
        // colour.
        txt_status.getBackground().setColorFilter(ContextCompat.getColor(requireContext(), color), PorterDuff.Mode.SRC_IN);

        // The comparison is case-sensitive, and any type other than "video_call" is shown as an
        // in-clinic consult.
        if (appointmentData.getType().equals("video_call")) {
            txt_video_call.setText(requireContext().getString(R.string.video_call_consult));
        } else {
            txt_video_call.setText(requireContext().getString(R.string.in_clinic_consult));
        }


    }

    @Override
    public int getViewResource() {
        // Layout whose views the @BindView fields refer to.
        return R.layout.fragment_manage_appointment_detail;
    }

    /**
     * Outside an AppointmentActivity, this opens Manage Appointments, where the cancel dialog
     * lives. A detached fragment throws IllegalStateException.
     */
    @OnClick
    public void onCancel() {
        if (!(getActivity() instanceof AppointmentActivity)) {
            startActivity(AppointmentActivity.getStartIntentForManageAppointment(requireActivity()));
            return;
        }
        ((AppointmentActivity) Objects.requireNonNull(getActivity())).showCancelAppointmentDialog(appointmentData, true);
    }

    @OnClick
    public void onClicked() {
        // Pops the newest back-stack entry by its id with POP_BACK_STACK_INCLUSIVE, which removes
        // that entry and everything above it. getFragmentManager returns null once the fragment is
        // detached, and then nothing happens.
        FragmentManager manager = getFragmentManager();
        if (manager != null) {
            FragmentManager.BackStackEntry backEntry = manager.getBackStackEntryAt(manager.getBackStackEntryCount() - 1);
            int id = backEntry.getId();
            manager.popBackStack(id, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
    }

    // region Calc

    // Amounts that cannot be parsed count as zero
    private double parseDoubleOrZero(String value) {
        try {
            // Callers call TextUtils.isEmpty first, and that check is what keeps null out.
            // Double.parseDouble throws NullPointerException for null, which this catch would not
            // handle.
            return Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private double calculateTotalWithManualAdjustPrice(double totalDiscount, double totalAfterDiscount, double subtotal, double gstPercentageInDecimalPlusOne) {
        // Used only on the manual path. A subtotal of 110 at 1.09 gives 119.9, and a discounted
        // 100 gives 109.
        double total;
        if (totalDiscount > 0) {
            total = totalAfterDiscount * gstPercentageInDecimalPlusOne;
        } else {
            total = subtotal * gstPercentageInDecimalPlusOne;
        }
        return total;
    }

    private double calculateTotalAfterDiscount(double totalDiscount, double subTotalCost) {
        // Gives 0 unless there is a positive discount smaller than the subtotal. A subtotal of 110
        // with a discount of 20 gives 90, while a discount of 120 gives 0.
        double totalAfterDiscount = 0;
        if (totalDiscount > 0 && subTotalCost > totalDiscount) {
            totalAfterDiscount = subTotalCost - totalDiscount;
        }
        return totalAfterDiscount;
    }

    private double calculateTotal(double totalDiscount, double totalAfterDiscount, double gst, double subTotalCost) {
        // When a discount exists, GST is added to the discounted amount; otherwise it is added to
        // the full subtotal. For example, 90 + 8.1 = 98.1.
        double total;
        if (totalDiscount > 0) {
            total = totalAfterDiscount + gst;
        } else {
            total = subTotalCost + gst;
        }
        return total;
    }

    private double calculateGstWithManualAdjustPrice(double totalDiscount, double totalAfterDiscount, double total, double subTotalCost) {
        // GST is what remains after taking the base away from the total, and it never goes below
        // 0. A total of 0 from an unparsed rate therefore gives GST 0.
        double gst;
        if (totalDiscount > 0) {
            gst = (total - totalAfterDiscount > 0) ? total - totalAfterDiscount : 0;
        } else {
            gst = (total - subTotalCost > 0) ? (total - subTotalCost) : 0;
        }
        return gst;
    }
    // endregion
}
