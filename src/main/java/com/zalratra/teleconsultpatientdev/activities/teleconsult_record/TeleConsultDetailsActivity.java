/*
 * Shows a patient's record summary for one teleconsult room. The room ID from the launching intent
 * drives a GraphQL request, and the returned prescription fills the fee breakdown, delivery
 * details, chosen medicines and a list of downloadable documents. setUpView parses the cost
 * strings into fields and strips GST from fees marked GST-inclusive. It then takes one of two
 * pricing paths: a manual-adjust path that applies the GST rate to the discounted base, or a
 * per-fee path that rebuilds discount and GST from the checkout settings. The calculate helpers
 * read and write shared fields such as totalDiscount, totalExclGst and gstPercentage, so the order
 * of calls inside setUpView matters. Tapping a document opens a PDF viewer whose share action
 * downloads the file, hands it to a share chooser and deletes it on the next resume.
 */
package com.zalratra.teleconsultpatientdev.activities.teleconsult_record;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.adapters.record.MedicineRecordAdapter;
import com.zalratra.teleconsultpatientdev.adapters.tele_consult_result.DocumentAdapter;
import com.zalratra.teleconsultpatientdev.adapters.tele_consult_result.MedicationTeleConsultAdapter;
import com.zalratra.teleconsultpatientdev.bases.BaseActivity;
import com.zalratra.teleconsultpatientdev.fragments.recordsummary.ViewPdfFragment;
import com.zalratra.teleconsultpatientdev.models.Account;
import com.zalratra.teleconsultpatientdev.models.confirmmedicine.Delivery;
import com.zalratra.teleconsultpatientdev.models.medicine.Medicine;
import com.zalratra.teleconsultpatientdev.models.prescriptiondoctor.DataPDF;
import com.zalratra.teleconsultpatientdev.models.prescriptiondoctor.FeeSettings;
import com.zalratra.teleconsultpatientdev.models.prescriptiondoctor.Prescription;
import com.zalratra.teleconsultpatientdev.models.prescriptiondoctor.PrescriptionPatientRequest;
import com.zalratra.teleconsultpatientdev.models.prescriptiondoctor.RecordPrescriptionResponse;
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

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Layout comes from getViewResource, loading starts in foundView, and the two dropdown toggles are
 * wired in setListener.
 */
public class TeleConsultDetailsActivity extends BaseActivity {
    @BindView(R.id.tv_pickertype)
    TextView tv_pickertype;
    @BindView(R.id.tv_txtGst)
    TextView tv_txtGst;
    @BindView(R.id.tv_txtTotalInclGst)
    TextView tv_txtTotalInclGst;
    @BindView(R.id.tv_txtTotalPayable)
    TextView tv_txtTotalPayable;
    @BindView(R.id.tv_txtTotalExclGst)
    TextView tv_txtTotalExclGst;
    @BindView(R.id.tv_txtDiscount)
    TextView tv_txtDiscount;
    @BindView(R.id.tv_consultantstandardfee)
    TextView tv_consultantstandardfee;
    @BindView(R.id.tv_consultantsurcharge)
    TextView tv_consultantsurcharge;
    @BindView(R.id.tv_consultantsubtotal)
    TextView tv_consultantsubtotal;
    @BindView(R.id.tv_deliverycharges)
    TextView tv_deliverycharges;
    @BindView(R.id.tv_deliverychargessurcharges)
    TextView tv_deliverychargessurcharges;
    @BindView(R.id.tv_deliverychargesAdhoccharges)
    TextView tv_deliverychargesAdhoccharges;
    @BindView(R.id.tv_deliverychargessubtotal)
    TextView tv_deliverychargessubtotal;
    @BindView(R.id.tv_deliverydates)
    TextView tv_deliverydates;
    @BindView(R.id.tv_preferredtime)
    TextView tv_preferredtime;
    @BindView(R.id.tv_deliveryAddress)
    TextView tv_deliveryAddress;
    @BindView(R.id.tv_consultingdoctor)
    TextView tv_consultingdoctor;
    @BindView(R.id.tv_clinicname)
    TextView tv_clinicname;
    @BindView(R.id.tv_instructionforpatient)
    TextView tv_instructionforpatient;
    @BindView(R.id.tv_patientpregnant)
    TextView tv_patientpregnant;
    @BindView(R.id.tv_assessmentpoints)
    TextView tv_assessmentpoints;
    @BindView(R.id.tv_existingpatient)
    TextView tv_existingpatient;
    @BindView(R.id.rcv_teleconsultmedicine)
    RecyclerView rcv_teleconsultmedicine;
    @BindView(R.id.ll_document)
    LinearLayout ll_document;
    @BindView(R.id.iv_dropdownmedication)
    ImageView iv_dropdownmedication;
    @BindView(R.id.iv_dropdowndocument)
    ImageView iv_dropdowndocument;
    @BindView(R.id.rcv_medicationslisting)
    RecyclerView rcv_medicationslisting;
    @BindView(R.id.ll_mediationdescript)
    LinearLayout ll_mediationdescript;
    @BindView(R.id.ll_medication)
    LinearLayout ll_medication;
    @BindView(R.id.ll_taxinvoice)
    LinearLayout ll_taxinvoice;
    @BindView(R.id.rcv_memos)
    RecyclerView rcvMemos;
    @BindView(R.id.v_4)
    View v_4;

    /**
     * File last handed to the share chooser, kept so onResume can delete it once the user comes
     * back to this screen.
     */
    private File sharingFile;
    MedicineRecordAdapter adapter;
    MedicationTeleConsultAdapter medicineAdapter;
    DocumentAdapter memoAdapter;
    Prescription prescription;
    List<Medicine> medicineList = new ArrayList<>();
    DataPDF dataPDF;
    /**
     * Costs parsed from the prescription's strings; a failed parse leaves the previous value,
     * which starts at 0.
     */
    double surcharge = 0;
    double consultation = 0;
    double medication = 0;
    double deliveryCharge = 0;
    double totalPayable = 0;
    double totalDiscount = 0;
    double amountPaid = 0;
    double amountRefund = 0;
    /**
     * GST rate as a fraction, so a server value of 9 becomes 0.09; gstPercentageAddOne is 1 plus
     * that, here 1.09, and is used to gross up a pre-GST total.
     */
    double gstPercentage = 0;
    double gstPercentageAddOne = 0;

    /**
     * Derived totals written by setUpView and read by the calculate helpers, which is why they are
     * fields rather than locals.
     */
    double consultationFeesSubtotal = 0;
    double medicationSubtotal = 0;
    double deliveryChargesSubtotal = 0;
    double totalExclGst = 0;
    double totalAfterDiscountExclGst = 0;
    double gst = 0;
    double totalInclGst = 0;
    @BindView(R.id.ll_paymentmode)
    LinearLayout ll_paymentmode;
    @BindView(R.id.ll_medicationsss)
    LinearLayout ll_medicationsss;
    @BindView(R.id.ll_bookingamountpaid)
    LinearLayout ll_totalamountpaid;
    @BindView(R.id.ll_totalrefundamount)
    LinearLayout ll_totalrefundamount;
    @BindView(R.id.ll_totalpaidamount)
    LinearLayout ll_totalpaidamount;
    @BindView(R.id.ll_discount)
    LinearLayout ll_discount;
    @BindView(R.id.ll_medication_subtotal)
    LinearLayout llMedicationSubtotal;
    @BindView(R.id.ll_totalAfterDiscountExlGst)
    LinearLayout ll_totalAfterDiscountExlGst;
    @BindView(R.id.tv_medication_item_subtotal) TextView tvMedicationitemsubtotal;
    @BindView(R.id.tv_txtamountpaid) TextView tv_txtamountpaid;
    @BindView(R.id.tv_txtpayemntmode) TextView tv_txtpayemntmode;
    @BindView(R.id.tv_txtamountrefund) TextView tv_txtamountrefund;
    @BindView(R.id.tv_txtbookingamountpaid) TextView tv_txtpaidAmount;
    @BindView(R.id.tv_txtTotalAfterDiscountExclGst) TextView tv_txtTotalAfterDiscountExclGst;
    @BindView(R.id.ll_totalcorporateamount) LinearLayout ll_totalcorporateamount;
    @BindView(R.id.tv_txtCorporateBenefit) TextView tv_txtCorporateBenefit;
    @BindView(R.id.tv_txtGstTitle) CustomTextviewFonts tv_txtGstTitle;

    @OnClick
    public void clickBack() {
        onBackPressed();

    }
    /**
     * Stays empty when no room ID was passed, and then nothing is fetched.
     */
    String room_ID = "";

    @Override
    public void foundView(View view) {
        // Without extras room_ID keeps its empty value and the fetch below is skipped, leaving the
        // layout unfilled.
        if(getIntent().getExtras() != null){
            room_ID =  getIntent().getStringExtra("roomID");
        }
        if (!room_ID.equals("")) {
            getPrescriptionFromDoctor(room_ID);
        }
    }

    @Override
    public void notFoundView() {

    }

    @Override
    public int getViewResource() {
        return R.layout.fragment_consult_record_details;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Deleting only on return keeps the shared file in place while the chooser and the
        // receiving app are in front; coming back here ends the share.
        if (sharingFile != null) {
            sharingFile.delete();
            sharingFile = null;
        }
    }

    /**
     * Sends a GraphQL query with the room ID as its only variable plus the user's token; the
     * selection set lists every prescription field, the per-fee checkout settings and the document
     * links that setUpView later reads.
     */
    private void getPrescriptionFromDoctor(String roomID) {
        BaseRequest<PrescriptionPatientRequest> prescriptionPatientRequestBaseRequest = new BaseRequest<>("getRecordPrescriptionPatient", new PrescriptionPatientRequest(roomID),
                "query getRecordPrescriptionPatient($roomId: String) {\n  getRecordPrescriptionPatient(roomId: $roomId) {\nprescription {\n      campaign_id\n      diagnosis_id\n      is_hide_price\n      allergies\n      hasMc\n      diagnosisMc {\n        type\n        start\n        end\n        number_day\n        notes\n      }\n      medication {\n        medicine_id\n        name\n        intakeMethod\n        qtyIntake\n        unit\n        frequency\n        quantity\n        dispenseUnit\n        precaution\n        price\n        medication_for\n        choosen\n      }\n      subjective\n      objective\n      pregnant\n      doctorsNote\n      assessment\n      hasExcuseChit\n      excuseChit {\n        start\n        day\n        details\n        end\n      }\n      hasMemo\n      memo {\n        to\n        to_2\n        from\n        re\n        sub\n        detail\n      }\n      total\n      sub_total\n      discount_cost\n      internal_remarks\n      instruction\n      surcharge_cost\n      delivery_charge_cost\n      status\n      pick_type\n      medication_cost\n      copay_cost\n      order_status\n      exclude_copay_gst\n      total_payable\n      total_discount\n      final_subtotal\n      delivery {\n        date\n        time\n        address\n      }\n      campaign_setting {\n        copay_value\n        copay_unit\n        cappay_value\n        cappay_unit\n        delivery_inclusive\n      }\n      clinic {\n        name\n        address\n        mobile\n        signature\n        postal\n        close_hour\n        open_hour\n        geo_latitude\n        geo_longitude\n      }\n      date_call\n      doctor_name\n      consultation_cost\n      corporate_code\n      category_id\n      isManualAdjustPrice\n      isAppointment\n      appointment_id\n      service_id\n      amountPaid\n      payment_mode\n      isShowPaymentMode\n      amount_refund\n      is_show_detail_invoice\n      gst_percentage\n    checkout_setting{\n      isShowCopayCapay\n      isSelfPay\n      consultation{\n        costBeforeGst\n        payable_company\n        inclussive_gst\n        isDiscount\n        gstAmt\n        afterDiscount\n     }\n     medication{\n        costBeforeGst\n        payable_company\n        inclussive_gst\n        isDiscount\n        gstAmt\n        afterDiscount\n     }\n     surcharge{\n        costBeforeGst\n        payable_company\n        inclussive_gst\n        isDiscount\n        gstAmt\n        afterDiscount\n     }\n     delivery{\n        costBeforeGst\n        payable_company\n        inclussive_gst\n        isDiscount\n        gstAmt\n        afterDiscount\n     }\n    }\n    }\n    dataPDF {\n      mc\n      receipt\n      memo\n      referralLetter\n    }\n    error {\n      code\n      msg\n    }  }\n}\n");
        APIController.builderV1().getPrescriptionDoctor(Utils.getToken(), prescriptionPatientRequestBaseRequest).enqueue(new retrofit2.Callback<BaseResponse<RecordPrescriptionResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<RecordPrescriptionResponse>> call, Response<BaseResponse<RecordPrescriptionResponse>> response) {
                // setUpView dereferences the prescription directly, so it is called only when the
                // body, its data, the response wrapper and the prescription are all present.
                if (response.body() != null && response.body().getData() != null && response.body().getData().getPrescriptionDoctorDataResponse() != null && response.body().getData().getPrescriptionDoctorDataResponse().getPrescription() != null) {
                    setUpView(response.body().getData().getPrescriptionDoctorDataResponse());
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<RecordPrescriptionResponse>> call, Throwable t) {

            }
        });
    }

    /**
     * Expects the pick type, delivery, medication list and document lists in the response to be
     * non-null, since each is used directly below.
     */
    @SuppressLint({"SimpleDateFormat", "DefaultLocale"})
    public void setUpView(RecordPrescriptionResponse.PrescriptionDoctorDataResponse data) {
        prescription = data.getPrescription();
        dataPDF = data.getDataPDF();

        // Any pick type other than "home_delivery" is titled as self delivery.
        if (prescription.getPickType().equals("home_delivery")) {
            this.tv_pickertype.setText("Record Summary (Home Delivery )");
        } else {
            this.tv_pickertype.setText("Record Summary (Self Delivery )");
        }

        // Each cost arrives as a string; an unparseable value is skipped so the field keeps its
        // earlier value instead of failing the whole screen.
        try {
            surcharge = Double.parseDouble(prescription.getSurchargeCost());
        } catch (NumberFormatException ignored) { }

        try {
            consultation = Double.parseDouble(prescription.getConsultationCost());
        } catch (NumberFormatException ignored) { }

        try {
            medication = Double.parseDouble(prescription.getMedicationCost());
        } catch (NumberFormatException ignored) { }

        try {
            deliveryCharge = Double.parseDouble(prescription.getDeliveryChargeCost());
        } catch (NumberFormatException ignored) { }

        try {
            Double.parseDouble(prescription.getSubTotal());
        } catch (NumberFormatException ignored) { }

        try {
            Double.parseDouble(prescription.getDiscountCode());
        } catch (NumberFormatException ignored) { }

        try {
            Double.parseDouble(prescription.getTotal());
        } catch (NumberFormatException ignored) {
        }
        try {
            totalPayable = Double.parseDouble(prescription.getTotalPayable());
        } catch (NumberFormatException ignored) {

        }try {
            totalDiscount = Double.parseDouble(prescription.getTotalDiscount());
        } catch (NumberFormatException ignored) { }

        try {
            Double.parseDouble(prescription.getFinalSubtotal());
        } catch (NumberFormatException ignored) {

        }
        try {
            // Paid and refunded amounts only count for appointment bookings; for anything else
            // both are 0.
            amountPaid = prescription.isAppointment() ? prescription.getAmountPaid() : 0;
        } catch (NumberFormatException ignored) { }

        try {
            amountRefund = prescription.isAppointment() ? Double.parseDouble(prescription.getAmountRefund()) : 0;
        } catch (NumberFormatException ignored) { }

        try {
            // Example: a server value of 9 gives 0.09 and 1.09. If it cannot be parsed the rate
            // stays 0, every GST figure below becomes 0 and the title keeps its layout text.
            gstPercentage = Double.parseDouble(String.valueOf(prescription.getGstPercentage())) / 100;
            gstPercentageAddOne = 1 + gstPercentage;
            tv_txtGstTitle.setText(String.format(getString(R.string.gst_percentage),String.valueOf(prescription.getGstPercentage())));
        } catch (NumberFormatException ignored) {
        }
        // Each fee becomes its pre-GST amount where its checkout setting marks it GST-inclusive;
        // for example 109 inclusive at a rate of 0.09 becomes 100.
        double consultationSubtotal = calculateConsultation(consultation);
        double surchargeSubtotal = calculateSurcharge(surcharge);
        double medicationSubtotal = calculateMedication(medication);
        double deliveryChargeSubTotal = calculateDeliveryCharge(deliveryCharge);

        consultationFeesSubtotal = consultationSubtotal + surchargeSubtotal;
        this.medicationSubtotal = medicationSubtotal;
        deliveryChargesSubtotal = deliveryChargeSubTotal;
        // Example: consultation 50, surcharge 10, medication 30 and delivery 10 give a pre-GST
        // total of 100.
        totalExclGst = consultationFeesSubtotal + this.medicationSubtotal + deliveryChargesSubtotal;
        // Manual prices, a missing checkout setting or a cached business ID of 0 keep the server's
        // totalDiscount and apply the rate to the whole base. The total needs
        // totalAfterDiscountExclGst and the manual GST is total minus that base, so the three
        // calls must stay in this order. With base 100, discount 10 and rate 0.09: after discount
        // 90, total 98.1, GST 8.1.
        if (prescription.isManualAdjustPrice() || prescription.getCheckoutSetting() == null || Account.getCache().getBusiness_id() == 0) {
            totalAfterDiscountExclGst = calculateTotalAfterDiscount();
            totalInclGst = calculateTotalWithManualAdjustPrice();
            gst = calculateGstWithManualAdjustPrice();
        } else {
            totalDiscount = calculateTotalDiscount();
            totalAfterDiscountExclGst = calculateTotalAfterDiscount();
            gst = calculateGst();
            totalInclGst = calculateTotal();
        }
        // Computed here because setupCorporateBenefit below both tests and displays this value.
        corporateBenefit = Utils.getCorporateBenefit(totalInclGst,amountPaid,totalPayable,amountRefund);

        tv_consultantstandardfee.setText(Utils.getStringPrice(consultationSubtotal));
        // The surcharge row shows the amount as parsed, while the standard fee row shows the
        // pre-GST consultation.
        tv_consultantsurcharge.setText(Utils.getStringPrice(surcharge));
        tv_consultantsubtotal.setText(Utils.getStringPrice((this.consultationFeesSubtotal)));
        // Reads this.medicationSubtotal, so it must follow the assignment above.
        setupMedicationSubtotal();

        // Discount and after-discount rows appear only for a positive discount; amounts are
        // wrapped in brackets to read as deductions.
        if (totalDiscount > 0) {
            tv_txtDiscount.setText(String.format("(%s)", Utils.getStringPrice(Math.max(totalDiscount, 0))));
            tv_txtTotalAfterDiscountExclGst.setText(Utils.getStringPrice(Math.max(totalAfterDiscountExclGst, 0)));
            ll_discount.setVisibility(View.VISIBLE);
            ll_totalAfterDiscountExlGst.setVisibility(View.VISIBLE);
            v_4.setVisibility(View.VISIBLE);
        } else {
            ll_discount.setVisibility(View.GONE);
            ll_totalAfterDiscountExlGst.setVisibility(View.GONE);
            v_4.setVisibility(View.GONE);
        }

        // The refund row is hidden unless an appointment carries a positive refund.
        if (prescription.isAppointment() && amountRefund > 0) {
            tv_txtamountrefund.setText(String.format("(%s)", Utils.getStringPrice(Math.max(amountRefund, 0))));
        } else {
            ll_totalrefundamount.setVisibility(View.GONE);
        }

        // The paid row is hidden unless an appointment carries a positive paid amount.
        if (prescription.isAppointment() && prescription.getAmountPaid() > 0) {
            tv_txtpaidAmount.setText(String.format("(%s)", Utils.getStringPrice(Math.max(amountPaid, 0))));
        } else {
            ll_totalamountpaid.setVisibility(View.GONE);
        }

        // Delivery rows are only filled for a positive charge; their surcharge and ad hoc lines
        // are fixed at 0.
        if (deliveryCharge > 0) {
            tv_deliverycharges.setText(Utils.getStringPrice((deliveryCharge)));
            tv_deliverychargessurcharges.setText(Utils.getStringPrice((0)));
            tv_deliverychargesAdhoccharges.setText(Utils.getStringPrice((0)));
            tv_deliverychargessubtotal.setText(Utils.getStringPrice((deliveryChargesSubtotal)));
        }

        tv_txtTotalExclGst.setText(Utils.getStringPrice(totalExclGst));
        tv_txtGst.setText(Utils.getStringPrice(gst));
        tv_txtTotalInclGst.setText(Utils.getStringPrice(totalInclGst));

        if(prescription.isShowDetailInvoice()) {
            String.valueOf(prescription.isShowDetailInvoice());
        }else {
            String.valueOf(prescription.isShowDetailInvoice());
        }

        setupCorporateBenefit();

        // A negative payable amount displays as 0; the paid-amount row repeats the payable amount
        // only when it is positive.
        tv_txtTotalPayable.setText(Utils.getStringPrice(Math.max(totalPayable, 0)));
        if (totalPayable > 0) {
            ll_totalpaidamount.setVisibility(View.VISIBLE);
            tv_txtamountpaid.setText(Utils.getStringPrice( totalPayable));
        } else {
            ll_totalpaidamount.setVisibility(View.GONE);
        }

        // Payment mode is hidden only when nothing is payable and no mode is given; when an amount
        // is due the row shows even with a blank mode.
        if (totalPayable == 0 && TextUtils.isEmpty(prescription.getPaymentMode())) {
            ll_paymentmode.setVisibility(View.GONE);
        } else {
            ll_paymentmode.setVisibility(View.VISIBLE);
            tv_txtpayemntmode.setText(prescription.getPaymentMode());
        }
        tv_consultingdoctor.setText(prescription.getDoctorName());
        Delivery delivery =prescription.getDelivery();
            // A null delivery date skips the whole block, so address, date and time keep their
            // layout text.
            if (delivery.getDate() != null) {
                String deliveryAddress = delivery.getAddress();
                // An empty address falls back to the address cached on the account.
                if (TextUtils.isEmpty(deliveryAddress))
                    deliveryAddress = Account.getCache().getUserAddress();
                String deliveryDate = delivery.getDate();
                String deliveryTime = delivery.getTime();

                SimpleDateFormat curFormater = new SimpleDateFormat("dd/MM/yyyy HH:mm");
                SimpleDateFormat formatDate = new SimpleDateFormat("dd/MM/yy");
                SimpleDateFormat formatTime = new SimpleDateFormat("HH:mm");
                Date date;
                try {
                    // Date and time are joined and parsed as "dd/MM/yyyy HH:mm", then shown with a
                    // two-digit year and a 24-hour time; if the pair does not parse, the raw
                    // strings are shown instead.
                    date = curFormater.parse(String.format("%s %s", deliveryDate, deliveryTime));
                    tv_deliverydates.setText(formatDate.format(date));
                    tv_preferredtime.setText(formatTime.format(date));
                } catch (ParseException e) {
                    e.printStackTrace();
                    tv_deliverydates.setText(deliveryDate);
                    tv_preferredtime.setText(deliveryTime);
                }


                tv_deliveryAddress.setText(deliveryAddress);
            }
        if (prescription.getClinic() != null) {
            tv_clinicname.setText(prescription.getClinic().getName());
        }
        tv_instructionforpatient.setText(prescription.getInstruction());
        tv_patientpregnant.setText(prescription.getPregnant() ? "Yes" : "No");
        tv_assessmentpoints.setText(Utils.convertListToStringWithIndex(prescription.getAssessment()));
        // Only medicines flagged as chosen are listed. The same filtered list feeds both the
        // record list and the priced list; the priced list also receives the inverse of the
        // detailed-invoice flag and whether medication is GST-inclusive.
        if (prescription.getMedication().size() > 0) {
            medicineList.addAll(prescription.getMedication());
            List<Medicine> listFilter = filterMedication(medicineList);
            rcv_medicationslisting.setLayoutManager(
                    new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            adapter = new MedicineRecordAdapter(this, listFilter);
            rcv_medicationslisting.setAdapter(adapter);

            rcv_teleconsultmedicine.setLayoutManager(
                    new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            boolean isInclusiveGst = prescription.getCheckoutSetting() != null &&
                    prescription.getCheckoutSetting().getMedication() != null &&
                    prescription.getCheckoutSetting().getMedication().isInclusiveGst();
            medicineAdapter = new MedicationTeleConsultAdapter(this, listFilter, !prescription.isShowDetailInvoice(), isInclusiveGst);
            rcv_teleconsultmedicine.setAdapter(medicineAdapter);

        } else {
            // With no medication both medication sections are hidden.
            ll_medicationsss.setVisibility(View.GONE);
            ll_medication.setVisibility(View.GONE);

        }
        // Each document is a title and URL pair; numbering is two-digit and starts at 1, so the
        // first memo reads "Doctor's Memo #01".
        List<Pair<String, String>> listPairTitle = new ArrayList<>();
        if (!dataPDF.getMcLink().equals("")) {
            for (int i = 0; i < dataPDF.getMemoLinks().size() ; i++) {
                String memoLink = dataPDF.getMemoLinks().get(i);
                String number = String.format(Locale.US,"Doctor's Memo #%02d", i + 1);
                Pair<String, String> memoTitle = new Pair<>(number, memoLink);
                listPairTitle.add(memoTitle);
            }
        }

        // Referral letters follow the memos in the same format, for example "Referral Letter #01".
        if (dataPDF.getReferralLetter().size() > 0){
            for (int i = 0; i < dataPDF.getReferralLetter().size(); i++) {
                String refLetterLink = dataPDF.getReferralLetter().get(i);
                String number = String.format(Locale.US, "Referral Letter #%02d", i+1);
                Pair<String, String> refTitle = new Pair<>(number, refLetterLink);
                listPairTitle.add(refTitle);

            }

        }
        memoAdapter = new DocumentAdapter(this, listPairTitle);
        // A tap on any entry opens its URL in the PDF viewer; a null URL is ignored.
        memoAdapter.setOnClickViewListener(new DocumentAdapter.OnClickViewListener() {
            @Override
            public void onClickView(String url) {
                if (url != null) {
                    showPdfFile(url);
                }
            }
        });

        // The certificate is inserted at index 0 and the tax invoice appended last, so the
        // certificate always leads and the invoice always closes the list; setHasTax is set only
        // when the invoice entry is added.
        if (!TextUtils.isEmpty(dataPDF.getMcLink())) {
            memoAdapter.getData().add(0, new Pair<>("Download Medical Certificate", dataPDF.getMcLink()));
        }
        if (!TextUtils.isEmpty(dataPDF.getReceiptLink())) {
            memoAdapter.getData().add(new Pair<>("Download Tax Invoice", dataPDF.getReceiptLink()));
            memoAdapter.setHasTax(true);
        }
        // Vertical scrolling is turned off for this list.
        rcvMemos.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        rcvMemos.setAdapter(memoAdapter);
        // The list is hidden when it ends up with no entries at all.
        if (dataPDF.getMemoLinks().isEmpty() && memoAdapter.getData().isEmpty()) {
            rcvMemos.setVisibility(View.GONE);
        }
    }

    /**
     * The medication subtotal row follows the detailed-invoice flag and shows the pre-GST
     * medication amount.
     */
    private void setupMedicationSubtotal() {
        if (!prescription.isShowDetailInvoice()) {
            llMedicationSubtotal.setVisibility(View.GONE);
        } else {
            llMedicationSubtotal.setVisibility(View.VISIBLE);
            tvMedicationitemsubtotal.setText(Utils.getStringPrice(medicationSubtotal));
        }
    }
    private void setupCorporateBenefit() {
        if(isShowCorporateBenefit()) {
            ll_totalcorporateamount.setVisibility(View.VISIBLE);
            tv_txtCorporateBenefit.setText(String.format("(%s)", Utils.getStringPrice(corporateBenefit)));
        } else {
            ll_totalcorporateamount.setVisibility(View.GONE);
        }
    }
    double corporateBenefit = 0;
    /**
     * Needs the detailed invoice, a non-zero cached business ID and a positive benefit; any one
     * missing hides the corporate line.
     */
    private boolean isShowCorporateBenefit(){
        return prescription.isShowDetailInvoice() && Account.getCache().getBusiness_id() != 0 && corporateBenefit > 0;
    }

    /**
     * Keeps the input order and returns a new list, leaving the input untouched; an empty input
     * gives an empty list.
     */
    public List<Medicine> filterMedication(List<Medicine> medicineList) {
        List<Medicine> filteredList = new ArrayList<>();
        for (Medicine medicine : medicineList) {
            if (medicine.isChoosen()) {
                filteredList.add(medicine);
            }
        }
        return filteredList;
    }

    public void downloadFile(String fileUrl) {
        int indexOfDomain = fileUrl.indexOf("/", 8); // Start searching after "https://"
        // A URL with no slash after its host returns without downloading or showing any message.
        if (indexOfDomain < 1) {

            return;
        }

        // The name keeps its leading slash, for example "/a.pdf", and is appended after the
        // directory separator.
        String fileUrlName = fileUrl.substring(fileUrl.lastIndexOf("/"));

        String baseUrl = fileUrl.substring(0, indexOfDomain + 1);
        String relativePath = fileUrl.substring(indexOfDomain + 1);

        FileDownloadService downloadService = ServiceGenerator.create(FileDownloadService.class, baseUrl);

        // The loading indicator is hidden again on every outcome of the call below.
        showLoading();
        Call<ResponseBody> call = downloadService.downloadFileWithDynamicUrlSync(relativePath);

        call.enqueue(new retrofit2.Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // A successful response is written and shared before loading is hidden; an HTTP
                // error and a network failure each show their own dialog.
                if (response.isSuccessful()) {
                    writeResponseBodyToDisk(response.body(), fileUrlName);
                    hideLoading();
                } else {
                    hideLoading();
                    showDialogNotification("File couldn't be downloaded");
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                hideLoading();
                showDialogNotification(getString(R.string.error_common));
            }
        });
    }

    /**
     * Copies the body in 4096-byte chunks into the app's external Downloads directory under
     * fileName, then opens the share chooser. Returns false on any I/O error, including a failure
     * while closing. The local sharingFile hides the field; shareFile records the file in the
     * field itself.
     */
    public boolean writeResponseBodyToDisk(ResponseBody body, String fileName) {
        try {

            File sharingFile = new File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) + File.separator
                   + fileName);

            InputStream inputStream = null;
            OutputStream outputStream = null;

            try {
                byte[] fileReader = new byte[4096];

                body.contentLength();

                inputStream = body.byteStream();
                outputStream = new FileOutputStream(sharingFile);

                while (true) {
                    int read = inputStream.read(fileReader);

                    if (read == -1) {
                        break;
                    }

                    outputStream.write(fileReader, 0, read);

                }
                // All bytes are written before the chooser opens, so the receiving app reads the
                // full file.
                outputStream.flush();
                shareFile(sharingFile);
                return true;
            } catch (IOException e) {
                return false;
            } finally {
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
     * Offers the file as a PDF through the app's FileProvider authority so other apps get a
     * content URI; the file is remembered for deletion on resume only if it exists.
     */
    public void shareFile(File file) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        if (file.exists()) {

            Uri fileUri = FileProvider.getUriForFile(this, "com.zalratra.teleconsultpatient.fileprovider", file);
            shareIntent.setType("application/pdf");
            shareIntent.putExtra(Intent.EXTRA_STREAM, fileUri);
            startActivity(Intent.createChooser(shareIntent, "Share File"));
            sharingFile = file;
        }
    }
    /**
     * Adds the viewer over R.id.layout_webview on the back stack, so Back removes it before
     * leaving the screen; its share action downloads the same URL.
     */
    public void showPdfFile(String pdf_path) {
        ViewPdfFragment fragment = ViewPdfFragment.newInstance(pdf_path, new ViewPdfFragment.OnActionListener() {
            @Override
            public void onClickShare(String path) {
                downloadFile(path);
            }
        });
        getSupportFragmentManager().beginTransaction().add(R.id.layout_webview, fragment).addToBackStack(null).commit();
    }

    /**
     * Uses the after-discount base when a discount applies: 70 plus GST 6.3 gives 76.3, while with
     * no discount 100 plus 9 gives 109.
     */
    private double calculateTotal() {
        double total = 0;

        if (totalDiscount > 0) {
            total = totalAfterDiscountExclGst + gst;

        }else {
            total = totalExclGst + gst;
        }
        return total;
    }

    /**
     * Sums GST per fee. When a discount applies and the fee is marked discounted, a GST-inclusive
     * fee uses the server's gstAmt and any other fee uses afterDiscount times the rate. Every
     * other case charges the rate on the pre-GST share of the parsed amount. Example: consultation
     * 50 at 0.09 gives 4.5, and 54.5 inclusive also 4.5.
     */
    private double calculateGst() {
        double gst = 0;

        if (prescription.getCheckoutSetting() != null) {
            FeeSettings consultationFee = prescription.getCheckoutSetting().getConsultation();
            FeeSettings surcharge = prescription.getCheckoutSetting().getSurcharge();
            FeeSettings medication = prescription.getCheckoutSetting().getMedication();
            FeeSettings deliveryFee = prescription.getCheckoutSetting().getDelivery();

            double consultationGstAmt = 0;
            // totalDiscount here is the value already rebuilt by calculateTotalDiscount, so a
            // fee's discounted figures are used only when that rebuilt sum is positive.
            if (consultationFee != null && totalDiscount > 0) {
                if (consultationFee.isDiscount()) {
                    consultationGstAmt = consultationFee.isInclusiveGst() ? consultationFee.getGstAmt() : consultationFee.getAfterDiscount() * gstPercentage;
                } else {
                    consultationGstAmt = calculateConsultation(consultation) * gstPercentage;
                }
            } else {
                consultationGstAmt = calculateConsultation(consultation) * gstPercentage;
            }
            double surchargeGstAmt = 0;
            if (surcharge != null && totalDiscount > 0) {
                if (surcharge.isDiscount()) {
                    surchargeGstAmt = surcharge.isInclusiveGst() ? surcharge.getGstAmt() : surcharge.getAfterDiscount() * gstPercentage;
                } else {
                    surchargeGstAmt = calculateSurcharge(this.surcharge) * gstPercentage;
                }
            } else {
                surchargeGstAmt = calculateSurcharge(this.surcharge) * gstPercentage;
            }
            double medicationGstAmt = 0;
            if (medication != null && totalDiscount > 0) {
                if (medication.isDiscount()) {
                    medicationGstAmt = medication.isInclusiveGst() ? medication.getGstAmt() : medication.getAfterDiscount() * gstPercentage;
                } else {
                    medicationGstAmt = calculateMedication(this.medication) * gstPercentage;
                }
            } else {
                medicationGstAmt = calculateMedication(this.medication) * gstPercentage;
            }

            double deliveryGstAmt = 0;
            // Delivery adds no GST when the pick type is "self_collection", matching
            // calculateTotalDiscount.
            if (!prescription.getPickType().equals("self_collection")) {
                if (deliveryFee != null && totalDiscount > 0) {
                    if (deliveryFee.isDiscount()) {
                        deliveryGstAmt = deliveryFee.isInclusiveGst() ? deliveryFee.getGstAmt() : deliveryFee.getAfterDiscount() * gstPercentage;
                    } else {
                        deliveryGstAmt = calculateDeliveryCharge(deliveryCharge) * gstPercentage;
                    }
                } else {
                    deliveryGstAmt = calculateDeliveryCharge(deliveryCharge) * gstPercentage;
                }
            }

            gst = (consultationGstAmt + surchargeGstAmt + medicationGstAmt + deliveryGstAmt);
        }

        return gst;
    }

    /**
     * Sums costBeforeGst minus afterDiscount for each fee flagged as discounted; 50 reduced to 40
     * adds 10. It only counts anything while the server's totalDiscount is positive, so a server
     * value of 0 keeps it at 0. Delivery is left out for self collection, and a missing checkout
     * setting returns 0.
     */
    private double calculateTotalDiscount() {
        double totalDiscount = 0;

        if (prescription.getCheckoutSetting() != null) {
            FeeSettings consultationFee = prescription.getCheckoutSetting().getConsultation();
            FeeSettings surcharge = prescription.getCheckoutSetting().getSurcharge();
            FeeSettings medication = prescription.getCheckoutSetting().getMedication();
            FeeSettings deliveryFee = prescription.getCheckoutSetting().getDelivery();

            double consultationFeeDiscount = 0;
            if (consultationFee != null && this.totalDiscount > 0) {
                if (consultationFee.isDiscount()) {
                    consultationFeeDiscount = consultationFee.getCostBeforeGst() - consultationFee.getAfterDiscount();
                }
            }

            double surchargeDiscount = 0;
            if (surcharge != null && this.totalDiscount > 0) {
                if (surcharge.isDiscount()) {
                    surchargeDiscount = surcharge.getCostBeforeGst() - surcharge.getAfterDiscount();
                }
            }

            double medicationDiscount = 0;
            if (medication != null && this.totalDiscount > 0) {
                if (medication.isDiscount()) {
                    medicationDiscount = medication.getCostBeforeGst() - medication.getAfterDiscount();
                }
            }

            double deliveryFeeDiscount = 0;
            if (!prescription.getPickType().equals("self_collection")) {
                if (deliveryFee != null && this.totalDiscount > 0) {
                    if (deliveryFee.isDiscount()) {
                        deliveryFeeDiscount = deliveryFee.getCostBeforeGst() - deliveryFee.getAfterDiscount();
                    }
                }
            }
            totalDiscount = consultationFeeDiscount + surchargeDiscount + medicationDiscount + deliveryFeeDiscount;
        }

        return totalDiscount;
    }

    /**
     * Returns 0 when there is no discount or when the discount reaches the pre-GST total; 100
     * minus 30 gives 70, while 100 minus 100 gives 0.
     */
    private  double calculateTotalAfterDiscount()
    {
        double totalAfter = 0;
        if(totalDiscount>0 && totalExclGst>totalDiscount)
        {
            totalAfter = totalExclGst - totalDiscount;
        }
        return totalAfter;
    }
    /**
     * GST is the grossed-up total minus the matching base, floored at 0, so totalInclGst must be
     * set first; 98.1 minus 90 gives 8.1.
     */
    private  double calculateGstWithManualAdjustPrice()
    {
        double totalgst = 0;
        if (totalDiscount > 0) {
            if (totalInclGst - totalAfterDiscountExclGst > 0) {
                totalgst = totalInclGst - totalAfterDiscountExclGst;
            }
        } else if (totalInclGst - totalExclGst > 0) {
            totalgst = totalInclGst - totalExclGst;
        }
        return totalgst;
    }
    /**
     * Multiplies the matching base by 1 plus the rate; with a rate of 0 the total equals the base.
     */
    private double calculateTotalWithManualAdjustPrice()
    {
        double total = 0;
        if (totalDiscount > 0) {
            total = totalAfterDiscountExclGst * gstPercentageAddOne;
        } else {
            total = totalExclGst * gstPercentageAddOne;
        }
        return total;
    }


    // Fees marked GST-inclusive have the GST share removed to get the pre-GST amount.
    private double calculateMedication(double medication) {
        FeeSettings medicationFee = prescription.getCheckoutSetting() != null ? prescription.getCheckoutSetting().getMedication() : null;
        return medicationFee != null && medicationFee.isInclusiveGst() ? medication / (1 + gstPercentage) : medication;
    }

    /**
     * Unlike medication and surcharge, delivery keeps its amount as given when the price was
     * manually adjusted; otherwise an inclusive 109 at 0.09 becomes 100.
     */
    private double calculateDeliveryCharge(double deliveryCharge) {
        if (!prescription.isManualAdjustPrice() && prescription.getCheckoutSetting() != null) {
            FeeSettings deliveryChargeFee = prescription.getCheckoutSetting().getDelivery();
            if (deliveryChargeFee != null && deliveryChargeFee.isInclusiveGst()) {
                deliveryCharge = deliveryCharge / (1 + gstPercentage);
            }
        }
        return deliveryCharge;
    }

    private double calculateSurcharge(double surcharge) {
        FeeSettings surchargeFee = prescription.getCheckoutSetting() != null ? prescription.getCheckoutSetting().getSurcharge() : null;
        return surchargeFee != null && surchargeFee.isInclusiveGst() ? surcharge / (1 + gstPercentage) : surcharge;
    }

    /**
     * Follows the same rule as delivery: manual prices and a missing checkout setting leave the
     * consultation amount unchanged.
     */
    private double calculateConsultation(double consultation) {
        if (!prescription.isManualAdjustPrice() && prescription.getCheckoutSetting() != null) {
            FeeSettings consultationFee = prescription.getCheckoutSetting().getConsultation();

            if (consultationFee != null && consultationFee.isInclusiveGst()) {
                consultation = consultation / (1 + gstPercentage);
            }
        }
        return consultation;
    }

    @Override
    public void setListener() {
        iv_dropdownmedication.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("UseCompatLoadingForDrawables")
            @Override
            public void onClick(View v) {
                if (ll_mediationdescript.getVisibility() == View.GONE) {
                    ll_mediationdescript.setVisibility(View.VISIBLE);
                    iv_dropdownmedication.setRotation(180);
                } else {
                    ll_mediationdescript.setVisibility(View.GONE);
                    iv_dropdownmedication.setRotation(0);
                }
            }
        });

        iv_dropdowndocument.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("UseCompatLoadingForDrawables")
            @Override
            public void onClick(View v) {
                if (ll_taxinvoice.getVisibility() == View.GONE) {
                    ll_taxinvoice.setVisibility(View.VISIBLE);
                    iv_dropdowndocument.setRotation(180);
                } else {
                    ll_taxinvoice.setVisibility(View.GONE);
                    iv_dropdowndocument.setRotation(0);
                }

            }
        });

    }

}
