/*
 * Shows one consultation record for a room: it fetches the doctor's prescription with a query
 * request, then fills the pricing breakdown, delivery or collection details, clinic and doctor
 * info, the chosen medications and a list of documents. foundView reads the intent extras and
 * starts getPrescriptionFromDoctor. A usable response goes to setUpView, which parses the costs
 * into fields and then derives the pre-GST subtotals, discount, GST and totals through the
 * calculate helpers; those helpers read the shared fields, so the order of the calls matters. Each
 * document row can be opened in a PDF fragment, or downloaded and shared; the shared copy is
 * deleted on the next onResume.
 */
package com.zalratra.teleconsultpatientdev.activities.trackmyhealth;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.activities.HomeActivity;
import com.zalratra.teleconsultpatientdev.adapters.medicinecart.MemoAdapter;
import com.zalratra.teleconsultpatientdev.adapters.medicinecart.PriceMedicationAdapter;
import com.zalratra.teleconsultpatientdev.adapters.record.MedicineRecordAdapter;
import com.zalratra.teleconsultpatientdev.bases.BaseActivity;
import com.zalratra.teleconsultpatientdev.fragments.recordsummary.ViewPdfFragment;
import com.zalratra.teleconsultpatientdev.models.Account;
import com.zalratra.teleconsultpatientdev.models.confirmmedicine.Delivery;
import com.zalratra.teleconsultpatientdev.models.medicine.Medicine;
import com.zalratra.teleconsultpatientdev.models.prescriptiondoctor.CheckoutSetting;
import com.zalratra.teleconsultpatientdev.models.prescriptiondoctor.DataPDF;
import com.zalratra.teleconsultpatientdev.models.prescriptiondoctor.FeeSettings;
import com.zalratra.teleconsultpatientdev.models.prescriptiondoctor.Prescription;
import com.zalratra.teleconsultpatientdev.models.prescriptiondoctor.PrescriptionPatientRequest;
import com.zalratra.teleconsultpatientdev.models.prescriptiondoctor.RecordPrescriptionResponse;
import com.zalratra.teleconsultpatientdev.models.records.ListRecordResponse;
import com.zalratra.teleconsultpatientdev.networks.APIController;
import com.zalratra.teleconsultpatientdev.networks.BaseRequest;
import com.zalratra.teleconsultpatientdev.networks.BaseResponse;
import com.zalratra.teleconsultpatientdev.networks.FCM.FCMMessageData;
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

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ConsultationRecordsDetailsActivity extends BaseActivity {
    @BindView(R.id.txt_instructions)
    TextView txtInstructionFromDoctor;
    @BindView(R.id.rcv_medicine)
    RecyclerView rcvMedicine;
    @BindView(R.id.txt_is_pregnant)
    TextView txtIsPregnant;
    @BindView(R.id.txt_clinic_name3)
    TextView txtPhoneNumber;
    @BindView(R.id.txt_clinic_name2)
    TextView txtClinicAddress;
    @BindView(R.id.txt_clinic_name)
    TextView txtClinicName;
    @BindView(R.id.txt_assessment)
    TextView txtAssessment;
    @BindView(R.id.txt_allergies)
    TextView txtAllergies;
    @BindView(R.id.txt_clinic_name4)
    TextView txtDoctorName;
    @BindView(R.id.txt_surcharge_value)
    TextView txtSurcharge;
    @BindView(R.id.txt_consultation_value)
    TextView txtPriceConsultation;

    @BindView(R.id.txt_consultation_fees_subtotal_value)
    TextView txtConsultationFeesSubtotal;
    @BindView(R.id.txt_medication_list_subtotal_value)
    TextView txtMedicationListSubtotalValue;
    @BindView(R.id.txt_delivery_charge)
    TextView txtDeliveryCharge;
    @BindView(R.id.txt_delivery_charges_subtotal_value)
    TextView txtDeliveryChargesSubtotal;
    @BindView(R.id.txt_discount_title)
    CustomTextviewFonts txtDiscountTitle;

    @BindView(R.id.txt_area_surcharge_value)
    TextView txtAreaSurcharge;
    @BindView(R.id.txt_ad_hoc_delivery_surcharge_value)
    TextView txtAdHocDeliverySurcharge;

    @BindView(R.id.txt_discount_value)
    CustomTextviewFonts txtDiscount;
    @BindView(R.id.txt_total_excl_gst_value)
    TextView txtTotalExclGst;
    @BindView(R.id.txt_gst_value)
    TextView txtGst;
    @BindView(R.id.txt_total_incl_gst_value)
    TextView txtTotalInclGst;
    @BindView(R.id.txt_total_payable_value)
    TextView txtTotalPayable;
    @BindView(R.id.txt_amount_paid_value)
    TextView txtAmountPaid;
    @BindView(R.id.txt_payment_mode_value)
    TextView txtPaymentModeValue;
    @BindView(R.id.txt_delivery_date)
    TextView txtDeliveryDate;
    @BindView(R.id.txt_preferred_time)
    TextView txtPreferredTime;
    @BindView(R.id.txt_delivery_address)
    TextView txtDeliveryAddress;
    @BindView(R.id.rcv_memo)
    RecyclerView rcvMemo;
    @BindView(R.id.textView222)
    TextView txtDocuments;
    @BindView(R.id.txt_loading)
    TextView txtLoading;
    @BindView(R.id.textView100)
    TextView txtMedicationIndicator;
    @BindView(R.id.txtType)
    TextView txtType;
    @BindView(R.id.ct_home_delivery)
    ConstraintLayout ctHomeDelivery;
    @BindView(R.id.ct_self_collection)
    ConstraintLayout ctSelfColletion;
    @BindView(R.id.cstDeliveryCharges)
    ConstraintLayout cstDeliveryCharges;
    @BindView(R.id.txt_booking_amount_paid_value)
    TextView txtBookingAmountPaidValue;
    @BindView(R.id.txt_booking_amount_paid_title)
    TextView txtBookingAmountPaidTitle;
    @BindView(R.id.txt_amount_refund_value)
    TextView txtRefundPaid;
    @BindView(R.id.view7)
    View view7;
    @BindView(R.id.view9)
    View view9;
    @BindView(R.id.rcv_price_medication)
    RecyclerView rcvPriceMedication;
    @BindView(R.id.txt_corporate_benefit_value)
    TextView txtCorporateBenefit;
    @BindView(R.id.txt_corporate_benefit_title)
    TextView txtCorporateBenefitTitle;
    @BindView(R.id.txt_gst_title)
    TextView txtGstTitle;
    @BindView(R.id.txt_amount_refund_title)
    TextView txtRefundPaidTitle;
    @BindView(R.id.txt_amount_paid_title)
    TextView txtAmountPaidTitle;
    @BindView(R.id.txt_payment_mode_title)
    TextView txtPaymentModeTitle;
    @BindView(R.id.txt_medication_list_subtotal_title)
    TextView txtMedicationListSubtotalTitle;
    @BindView(R.id.view15)
    View view15;
    @BindView(R.id.txt_total_after_discount_excl_gst_value)
    CustomTextviewFonts txtTotalAfterDiscountExclGst;
    @BindView(R.id.txt_total_after_discount_excl_gst_title)
    CustomTextviewFonts txtTotalAfterDiscountExclGstTitle;
    @BindView(R.id.txt_total_payable_title)
    TextView txtTitleTotalPayable;


    /**
     * Holds every medication from the response, chosen or not. setUpView appends to it, so calling
     * setUpView twice would list each item twice. Only the chosen ones reach the adapters, through
     * filterMedication.
     */
    List<Medicine> medicineList = new ArrayList<>();
    MedicineRecordAdapter medicineAdapter;
    PriceMedicationAdapter priceMedicationAdapter;
    MemoAdapter memoAdapter;
    DataPDF dataPDF;
    Prescription prescription;

    /**
     * Cost fields start at 0 and stay at 0 when the server string is not a number, so a bad value
     * shows as a zero price rather than stopping the screen.
     */
    double surcharge = 0;
    double consultation = 0;
    double medication = 0;
    double deliveryCharge = 0;
    double totalPayable = 0;
    double totalDiscount = 0;
    double finalSubtotal = 0;
    double amountPaid = 0;
    double amountRefund = 0;
    /**
     * Held as a fraction: a server value of 7 becomes 0.07. gstPercentageAddOne is then 1.07, the
     * factor that turns a pre-GST amount into a GST-inclusive one.
     */
    double gstPercentage = 0;
    double gstPercentageAddOne = 0;
    double consultationFeesSubtotal = 0;
    double medicationSubtotal = 0;
    double deliveryChargesSubtotal = 0;
    double totalExclGst = 0;
    double totalAfterDiscountExclGst = 0;
    double gst = 0;
    double totalInclGst = 0;
    double corporateBenefit = 0;

    /**
     * Room whose prescription is fetched, taken from the "ROOM_ID" extra.
     */
    private String roomId;

    /**
     * Set from the "is_from_complete" extra; when true, back goes to the home screen instead of
     * the previous screen.
     */
    boolean isFromComplete = false;

    /**
     * Builds the launch intent. The extra keys must match the keys foundView reads. The record
     * goes in as a Serializable extra.
     */
    public static Intent getStartIntent(Context callerScreen, String roomId,
                                        ListRecordResponse.ItemInListRecordResponse record) {
        Intent intent = new Intent(callerScreen, ConsultationRecordsDetailsActivity.class);
        intent.putExtra("ROOM_ID", roomId);
        intent.putExtra("record response", record);
        return intent;
    }

    /**
     * Variant with no record extra; foundView then reads a null record, and only roomId drives the
     * fetch.
     */
    public static Intent getStartIntent(Context callerScreen, String roomId) {
        Intent intent = new Intent(callerScreen, ConsultationRecordsDetailsActivity.class);
        intent.putExtra("ROOM_ID", roomId);
        return intent;
    }

    /**
     * Variant that also marks the screen as opened from a completion flow, which changes how back
     * behaves.
     */
    public static Intent getStartIntent(Context callerScreen, String roomId,
                                        ListRecordResponse.ItemInListRecordResponse record, boolean isFromComplete) {
        Intent intent = new Intent(callerScreen, ConsultationRecordsDetailsActivity.class);
        intent.putExtra("ROOM_ID", roomId);
        intent.putExtra("record response", record);
        intent.putExtra("is_from_complete", isFromComplete);
        return intent;
    }

    @Override
    public int getViewResource() {
        return R.layout.activity_consultation_records_details;
    }

    @Override
    public void foundView(View view) {
        // The loading label stays visible until getPrescriptionFromDoctor gets a response with a
        // prescription. On a failed or empty response it is never hidden.
        txtLoading.setVisibility(View.VISIBLE);

        roomId = getIntent().getStringExtra("ROOM_ID");
        ListRecordResponse.ItemInListRecordResponse record = (ListRecordResponse.ItemInListRecordResponse) getIntent().getSerializableExtra("record response");
        isFromComplete = getIntent().getBooleanExtra("is_from_complete", false);

        // The room id from the extras is the only input to the fetch, and everything else on
        // screen fills in from its callback.
        getPrescriptionFromDoctor(roomId);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The file shared through shareFile is removed once the user returns from the chooser, so
        // each downloaded copy lives only until then. The field is cleared so the file is not
        // deleted twice.
        if (sharingFile != null) {
            sharingFile.delete();
            sharingFile = null;
        }
    }

    @Override
    protected boolean useEventBus() {
        return false;
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public void notFoundView() {

    }

    @Override
    public void setListener() {

    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onMessageEvent(FCMMessageData event) {
        // The event carries a JSON payload, and its "type" value picks the action. Types that are
        // not listed are ignored.
        JSONObject jsonObject = new JSONObject(event.getData());
        try {
            String type = jsonObject.getString("type");
            switch (type) {
                case "time_check_my_visit_record_expired":
                    // The subscriber runs on a background thread, so the calls are posted to the
                    // UI thread. Both cases act only for business accounts that have OTP visit
                    // records enabled.
                    runOnUiThread(() -> {
                        if (Account.getCache().isBusiness() && Account.getCache().isOtp_visit_record()) {
                            checkOtpVisit("my_visit");
                            callApiRequestVisit1("my_visit");
                        }
                    });
                    break;
                case "hide_app_time_check_visit_record_expired":
                    runOnUiThread(() -> {
                        if (Account.getCache().isBusiness() && Account.getCache().isOtp_visit_record()) {
                            callApiCheckTime("my_visit");
                        }
                    });
                    break;
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("SetTextI18n")
    public void setUpView(RecordPrescriptionResponse.PrescriptionDoctorDataResponse response) {
        // Both objects are kept in fields because the calculate helpers and the display helpers
        // read them after this method has set them up.
        prescription = response.getPrescription();
        dataPDF = response.getDataPDF();

        // Any pick type other than "home_delivery", null included, gets the self-delivery label.
        if ("home_delivery".equals(prescription.getPickType())) {
            txtType.setText("( Home Delivery )");
        } else {
            txtType.setText("( Self Delivery )");
        }

        try {
            surcharge = Double.parseDouble(prescription.getSurchargeCost());
        } catch (NumberFormatException e) {

        }
        try {
            consultation = Double.parseDouble(prescription.getConsultationCost());
        } catch (NumberFormatException e) {

        }
        try {
            medication = Double.parseDouble(prescription.getMedicationCost());
        } catch (NumberFormatException e) {

        }
        try {
            deliveryCharge = Double.parseDouble(prescription.getDeliveryChargeCost());
        } catch (NumberFormatException e) {

        }
        try {
            Double.parseDouble(prescription.getSubTotal());
        } catch (NumberFormatException e) {

        }
        try {
            Double.parseDouble(prescription.getDiscountCode());
        } catch (NumberFormatException e) {

        }
        try {
            Double.parseDouble(prescription.getTotal());
        } catch (NumberFormatException e) {

        }
        try {
            totalPayable = Double.parseDouble(prescription.getTotalPayable());
        } catch (NumberFormatException e) {

        }
        try {
            totalDiscount = Double.parseDouble(prescription.getTotalDiscount());
        } catch (NumberFormatException e) {

        }
        try {
            finalSubtotal = Double.parseDouble(prescription.getFinalSubtotal());
        } catch (NumberFormatException e) {

        }
        try {
            // Booking payment and refund count only for appointments; for other records both stay
            // 0, so neither the refund row nor the booking rows appear.
            amountPaid = prescription.isAppointment() ? prescription.getAmountPaid() : 0;
        } catch (NumberFormatException e) {

        }
        try {
            amountRefund = prescription.isAppointment() ? Double.parseDouble(prescription.getAmountRefund()) : 0;
        } catch (NumberFormatException e) {

        }
        try {
            // The title shows the raw percentage, for example "7", while the field keeps 0.07 for
            // the calculations.
            gstPercentage = Double.parseDouble(String.valueOf(prescription.getGstPercentage())) / 100;
            txtGstTitle.setText(String.format(getString(R.string.gst_percentage), String.valueOf(prescription.getGstPercentage())));
        } catch (NumberFormatException ignored) {

        }

        // These locals hide the fields of the same name for the rest of this method. The fields
        // keep the costs as parsed; calculateGst adjusts them the same way, and
        // setupMedicationSubtotal reads those parsed fields, not these adjusted values.
        double consultation = calculateConsultation(this.consultation);
        // Each calculate helper strips GST when the matching checkout setting marks the fee as
        // GST-inclusive. For example, a surcharge of 10.70 at 0.07 becomes 10.00, and an exclusive
        // 10 stays 10.
        double surcharge = calculateSurcharge(this.surcharge);
        double medication = calculateMedication(this.medication);
        double deliveryChargesSubtotal = calculateDeliveryCharge(this.deliveryCharge);
        // Consultation fees are the pre-GST consultation plus the pre-GST surcharge: 100 + 10
        // gives 110.
        consultationFeesSubtotal = consultation + surcharge;
        medicationSubtotal = medication;
        // The field is updated from the local so that both hold the same pre-GST delivery amount.
        this.deliveryChargesSubtotal = deliveryChargesSubtotal;
        gstPercentageAddOne = gstPercentage + 1;
        // Sum of the three pre-GST subtotals, for example 110 + 50 + 10 = 170. The discount is
        // taken off this total and GST is worked out from it.
        totalExclGst = consultationFeesSubtotal + medicationSubtotal + deliveryChargesSubtotal;


        // With a manual price, no checkout settings, or no business account, the server's
        // totalDiscount is used as it stands and GST is the flat rate on the discounted total.
        // Otherwise the discount is rebuilt from the per-fee settings and GST is summed fee by
        // fee. In each branch the order of calls matters, because each helper reads the field set
        // just before it.
        if (prescription.isManualAdjustPrice() || prescription.getCheckoutSetting() == null || Account.getCache().getBusiness_id() == 0) {
            // Example: totalExclGst 170 and discount 20 give 150, then a total of 150 × 1.07 =
            // 160.50 and GST of 10.50. A discount of 170 or more gives 0 here, and so a total and
            // a GST of 0.
            totalAfterDiscountExclGst = calculateTotalAfterDiscount();
            totalInclGst = calculateTotalWithManualAdjustPrice();
            gst = calculateGstWithManualAdjustPrice();
        } else {
            // The discount must be rebuilt first, because calculateGst and calculateTotal both
            // check it when they pick their paths.
            totalDiscount = calculateTotalDiscount();
            totalAfterDiscountExclGst = calculateTotalAfterDiscount();
            gst = calculateGst();
            totalInclGst = calculateTotal();
        }
        // Computed by Utils from the GST-inclusive total, the booking payment, the amount payable
        // and the refund. It is shown only when isShowCorporateBenefit allows it.
        corporateBenefit = Utils.getCorporateBenefit(totalInclGst, amountPaid, totalPayable, amountRefund);

        // These rows show the pre-GST locals, not the parsed costs.
        txtPriceConsultation.setText(Utils.getStringPrice(consultation));
        txtSurcharge.setText(Utils.getStringPrice(surcharge));
        txtConsultationFeesSubtotal.setText(Utils.getStringPrice(consultationFeesSubtotal));

        setupMedicationSubtotal();

        // The delivery block appears only when the parsed charge is positive. The charge row shows
        // the parsed amount, while the subtotal shows the pre-GST amount, so 10.70 inclusive at
        // 0.07 shows 10.70 over a subtotal of 10.00. The area and ad hoc surcharge rows always
        // show 0.
        if (this.deliveryCharge > 0) {
            txtDeliveryCharge.setText(Utils.getStringPrice(this.deliveryCharge));
            txtAreaSurcharge.setText(Utils.getStringPrice(0));
            txtAdHocDeliverySurcharge.setText(Utils.getStringPrice(0));
            txtDeliveryChargesSubtotal.setText(Utils.getStringPrice(deliveryChargesSubtotal));
        } else {
            cstDeliveryCharges.setVisibility(View.GONE);
            view7.setVisibility(View.GONE);
        }

        showPricingUIView();


        txtTotalExclGst.setText(Utils.getStringPrice(totalExclGst));

        // The discount and the after-discount total appear only with a positive discount. The
        // discount is shown in parentheses as a deduction.
        if (totalDiscount > 0) {
            txtDiscount.setVisibility(View.VISIBLE);
            txtDiscountTitle.setVisibility(View.VISIBLE);
            txtDiscount.setText(String.format("(%s)", Utils.getStringPrice(totalDiscount)));
            txtTotalAfterDiscountExclGstTitle.setVisibility(View.VISIBLE);
            txtTotalAfterDiscountExclGst.setVisibility(View.VISIBLE);
            txtTotalAfterDiscountExclGst.setText(Utils.getStringPrice(totalAfterDiscountExclGst));
            view15.setVisibility(View.VISIBLE);
        } else {
            txtDiscount.setVisibility(View.GONE);
            txtDiscountTitle.setVisibility(View.GONE);
            txtTotalAfterDiscountExclGstTitle.setVisibility(View.GONE);
            txtTotalAfterDiscountExclGst.setVisibility(View.GONE);
            view15.setVisibility(View.GONE);
        }

        txtGst.setText(Utils.getStringPrice(gst));
        txtTotalInclGst.setText(Utils.getStringPrice(totalInclGst));

        // The refund row needs an appointment record and a refund above 0.
        if (prescription.isAppointment() && amountRefund > 0) {
            txtRefundPaidTitle.setVisibility(View.VISIBLE);
            txtRefundPaid.setVisibility(View.VISIBLE);
            txtRefundPaid.setText(String.format("(%s)", Utils.getStringPrice(Math.max(amountRefund, 0))));
        } else {
            txtRefundPaidTitle.setVisibility(View.GONE);
            txtRefundPaid.setVisibility(View.GONE);
        }

        // This test reads the amount paid straight from the prescription. The displayed value
        // comes from the amountPaid field, which holds the same value for appointments.
        if (prescription.isAppointment() && prescription.getAmountPaid() > 0) {
            txtBookingAmountPaidTitle.setVisibility(View.VISIBLE);
            txtBookingAmountPaidValue.setVisibility(View.VISIBLE);
            txtBookingAmountPaidValue.setText(String.format("(%s)", Utils.getStringPrice(Math.max(amountPaid, 0))));
        } else {
            txtBookingAmountPaidTitle.setVisibility(View.GONE);
            txtBookingAmountPaidValue.setVisibility(View.GONE);
        }

        setupCorporateBenefit();
        // A negative payable amount is displayed as 0.
        txtTotalPayable.setText(Utils.getStringPrice(Math.max(totalPayable, 0)));

        // The amount-paid row shows the payable amount, and only when it is positive.
        if (totalPayable > 0){
            txtAmountPaidTitle.setVisibility(View.VISIBLE);
            txtAmountPaid.setVisibility(View.VISIBLE);
            txtAmountPaid.setText(Utils.getStringPrice(totalPayable));
        } else {
            txtAmountPaidTitle.setVisibility(View.GONE);
            txtAmountPaid.setVisibility(View.GONE);
        }

        // The payment mode is hidden only when nothing is payable and no mode is set. Otherwise it
        // is shown, even if the text is empty.
        if(totalPayable == 0 && TextUtils.isEmpty(prescription.getPaymentMode())){
            txtPaymentModeTitle.setVisibility(View.GONE);
            txtPaymentModeValue.setVisibility(View.GONE);
        } else {
            txtPaymentModeTitle.setVisibility(View.VISIBLE);
            txtPaymentModeValue.setVisibility(View.VISIBLE);
            txtPaymentModeValue.setText(prescription.getPaymentMode());
        }

        showUIBenefit();

        // A null pick type falls into the home-delivery branch.
        if (prescription.getPickType() != null && !prescription.getPickType().equals("home_delivery")) {
            ctHomeDelivery.setVisibility(View.GONE);
            ctSelfColletion.setVisibility(View.VISIBLE);
        } else {
            ctSelfColletion.setVisibility(View.GONE);
            ctHomeDelivery.setVisibility(View.VISIBLE);

            // Delivery details apply only when medications were prescribed; with none, the
            // home-delivery block is hidden too.
            if (prescription.getMedication() != null && prescription.getMedication().size() != 0) {
                Delivery delivery = prescription.getDelivery();

                // Without a delivery date the block stays visible but its fields stay unset. An
                // empty delivery address falls back to the address cached on the account.
                if (delivery.getDate() != null) {
                    String address = delivery.getAddress();
                    address = TextUtils.isEmpty(address) ? Account.getCache().getUserAddress() : address;
                    String preferredTime = delivery.getDate();
                    String deliveryTime = delivery.getTime();

                    // The stored date (day/month/four-digit year) and time (hours:minutes) are
                    // joined and parsed together. The date is then shown with a two-digit year,
                    // and the time comes out as hours:minutes, so "09:05" stays "09:05". If
                    // parsing fails, the raw date and time strings are shown instead.
                    SimpleDateFormat stringSdf = new SimpleDateFormat("dd/MM/yyyy HH:mm");
                    SimpleDateFormat dateSdf = new SimpleDateFormat("dd/MM/yy");
                    SimpleDateFormat timeSdf = new SimpleDateFormat("HH:mm");
                    try {
                        Date date = stringSdf.parse(preferredTime + " " + deliveryTime);
                        txtDeliveryDate.setText(dateSdf.format(date));
                        txtPreferredTime.setText(timeSdf.format(date));
                    } catch (ParseException e) {
                        e.printStackTrace();
                        txtDeliveryDate.setText(preferredTime);
                        txtPreferredTime.setText(deliveryTime);
                    }

                    txtDeliveryAddress.setText(address);
                }
            } else {
                ctHomeDelivery.setVisibility(View.GONE);
            }
        }


        // Clinic rows are filled only when a clinic is present; otherwise they keep their layout
        // text.
        if (prescription.getClinic() != null) {
            txtClinicName.setText(prescription.getClinic().getName());
            txtClinicAddress.setText(prescription.getClinic().getAddress());
            txtPhoneNumber.setText(prescription.getClinic().getMobile());
        }
        txtDoctorName.setText(prescription.getDoctorName());

        if (prescription.getMedication() != null) {
            // The full list is kept in the field, but both adapters get only the chosen
            // medications.
            medicineList.addAll(prescription.getMedication());
            List<Medicine> newList = filterMedication(medicineList);

            rcvMedicine.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
            medicineAdapter = new MedicineRecordAdapter(this, newList);
            rcvMedicine.setAdapter(medicineAdapter);

            rcvPriceMedication.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
            // Prices are treated as GST-inclusive only when the checkout setting has a medication
            // entry flagged inclusive. The price adapter hides its detail when the detailed
            // invoice is off.
            boolean isInclusiveGst = prescription.getCheckoutSetting() != null && prescription.getCheckoutSetting().getMedication() != null
                    && prescription.getCheckoutSetting().getMedication().isInclusiveGst();
            priceMedicationAdapter = new PriceMedicationAdapter(this, newList, !prescription.isShowDetailInvoice(), isInclusiveGst);
            rcvPriceMedication.setAdapter(priceMedicationAdapter);
        }

        // Document rows are memos, then referral letters, each numbered from 1 with two digits:
        // index 0 gives "#01" and index 11 gives "#12". Each pair holds a display name and a link.
        List<Pair<String, String>> linkFiles = new ArrayList<>();
        int memoSize = dataPDF.getMemoLinks().size();
        for (int i = 0; i < memoSize; i++) {
            String memo = dataPDF.getMemoLinks().get(i);
            String memoName = String.format(Locale.US, "Doctor's Memo #%02d", i + 1);
            linkFiles.add(new Pair<>(memoName, memo));
        }

        int referralLetterSize = dataPDF.getReferralLetter().size();
        for (int i = 0; i < referralLetterSize; i++) {
            String referralLetter = dataPDF.getReferralLetter().get(i);
            String referralLetterName = String.format(Locale.US, "Referral Letter #%02d", i + 1);
            linkFiles.add(new Pair<>(referralLetterName, referralLetter));
        }

        memoAdapter = new MemoAdapter(this, linkFiles);

        // Viewing opens the in-app PDF viewer. Sharing downloads the file first and shares it once
        // it has been written.
        memoAdapter.setOnClickViewListener(new MemoAdapter.OnClickViewListener() {
            @Override
            public void onClickView(String url) {
                showPdfFile(url);
            }

            @Override
            public void onClickShare(String url) {
                downloadFile(url);
            }
        });

        if (!TextUtils.isEmpty(dataPDF.getMcLink())) {
            // The medical certificate is inserted at position 0, so it comes before the memos. The
            // tax invoice is appended after the referral letters and switches the adapter into its
            // tax mode. Both change the adapter's list before it is attached.
            memoAdapter.getData().add(0, new Pair<>("Medical Certificate", dataPDF.getMcLink()));
        }

        if (!TextUtils.isEmpty(dataPDF.getReceiptLink())) {
            memoAdapter.getData().add(new Pair<>("Tax Invoice", dataPDF.getReceiptLink()));
            memoAdapter.setHasTax(true);
        }

        // Vertical scrolling is turned off for this list, so scroll gestures do not move it.
        rcvMemo.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        rcvMemo.setAdapter(memoAdapter);

        // This checks the full medication list, not the filtered one, together with the memo
        // links. The header is hidden only when both are empty.
        if (medicineList.size() == 0 && dataPDF.getMemoLinks().isEmpty()) {
            txtMedicationIndicator.setVisibility(View.GONE);
        }

        // Counts every document row, including the certificate and the invoice added above.
        if (memoAdapter.getData().isEmpty()) {
            txtDocuments.setVisibility(View.GONE);
        }
        txtInstructionFromDoctor.setText(prescription.getInstruction());
        // Allergies and assessment are lists joined by Utils with an index per entry. Pregnancy
        // shows "Yes" or "No".
        txtAllergies.setText(Utils.convertListToStringWithIndex(prescription.getAllergies()));
        txtIsPregnant.setText(prescription.getPregnant() ? "Yes" : "No");
        txtAssessment.setText(Utils.convertListToStringWithIndex(prescription.getAssessment()));
    }

    /**
     * The row shows the medication cost as parsed. It appears only when the record allows a
     * detailed invoice.
     */
    private void setupMedicationSubtotal() {
        if (prescription.isShowDetailInvoice()) {
            txtMedicationListSubtotalTitle.setVisibility(View.VISIBLE);
            txtMedicationListSubtotalValue.setVisibility(View.VISIBLE);
            txtMedicationListSubtotalValue.setText(Utils.getStringPrice(medication));
        } else {
            txtMedicationListSubtotalTitle.setVisibility(View.GONE);
            txtMedicationListSubtotalValue.setVisibility(View.GONE);
        }
    }

    private void setupCorporateBenefit() {
        if (isShowCorporateBenefit()) {
            txtCorporateBenefitTitle.setVisibility(View.VISIBLE);
            txtCorporateBenefit.setVisibility(View.VISIBLE);
            txtCorporateBenefit.setText(String.format("(%s)", Utils.getStringPrice(corporateBenefit)));
        } else {
            txtCorporateBenefitTitle.setVisibility(View.GONE);
            txtCorporateBenefit.setVisibility(View.GONE);
        }
    }

    /**
     * All three conditions must hold: a detailed invoice, a business account (business id other
     * than 0), and a positive benefit.
     */
    private boolean isShowCorporateBenefit() {
        return prescription.isShowDetailInvoice() && Account.getCache().getBusiness_id() != 0 && corporateBenefit > 0;
    }

    /**
     * Returns 0, not the undiscounted total, when there is no discount; callers pick totalExclGst
     * themselves in that case. It also returns 0 when the discount equals or exceeds the total:
     * 170 − 20 gives 150, but a discount of 170 on 170 gives 0.
     */
    private double calculateTotalAfterDiscount() {
        if (totalDiscount > 0 && totalExclGst > totalDiscount) {
            return totalExclGst - totalDiscount;
        }
        return 0;
    }

    /**
     * Needs totalAfterDiscountExclGst set first. Example: no discount and 170 at 0.07 gives
     * 181.90.
     */
    private double calculateTotalWithManualAdjustPrice() {
        return (totalDiscount > 0 ? totalAfterDiscountExclGst : totalExclGst) * gstPercentageAddOne;
    }

    /**
     * GST is the gap between the inclusive total and the matching pre-GST base, floored at 0:
     * 181.90 − 170 gives 11.90. totalInclGst must be computed before this is called.
     */
    private double calculateGstWithManualAdjustPrice() {
        if (totalDiscount > 0 ? totalInclGst - totalAfterDiscountExclGst > 0 : totalInclGst - totalExclGst > 0) {
            return totalDiscount > 0 ? totalInclGst - totalAfterDiscountExclGst : totalInclGst - totalExclGst;
        } else {
            return 0;
        }
    }

    /**
     * For each fee flagged as discounted, the discount is costBeforeGst − afterDiscount, and it
     * counts only when the server reported a positive totalDiscount; otherwise the result is 0.
     * Example: consultation 100 → 90 and medication 50 → 45 give 10 + 5 = 15. Delivery counts only
     * when the pick type is not "self_collection".
     */
    private double calculateTotalDiscount() {
        CheckoutSetting checkoutSetting = prescription.getCheckoutSetting();
        if (checkoutSetting != null) {
            FeeSettings consultationSetting = prescription.getCheckoutSetting().getConsultation();
            FeeSettings surchargeSetting = prescription.getCheckoutSetting().getSurcharge();
            FeeSettings medicationSetting = prescription.getCheckoutSetting().getMedication();
            FeeSettings deliverySetting = prescription.getCheckoutSetting().getDelivery();
            double consultationTotalDiscount = 0;
            double surchargeTotalDiscount = 0;
            double medicationTotalDiscount = 0;
            double deliveryTotalDiscount = 0;
            if (consultationSetting != null) {
                consultationTotalDiscount = totalDiscount > 0 && consultationSetting.isDiscount() ?
                        consultationSetting.getCostBeforeGst() - consultationSetting.getAfterDiscount() : 0;
            }
            if (surchargeSetting != null) {
                surchargeTotalDiscount = totalDiscount > 0 && surchargeSetting.isDiscount() ?
                        surchargeSetting.getCostBeforeGst() - surchargeSetting.getAfterDiscount() : 0;
            }
            if (medicationSetting != null) {
                medicationTotalDiscount = totalDiscount > 0 && medicationSetting.isDiscount() ?
                        medicationSetting.getCostBeforeGst() - medicationSetting.getAfterDiscount() : 0;
            }
            if (!"self_collection".equals(prescription.getPickType())) {
                if (deliverySetting != null) {
                    deliveryTotalDiscount = totalDiscount > 0 && deliverySetting.isDiscount() ?
                            deliverySetting.getCostBeforeGst() - deliverySetting.getAfterDiscount() : 0;
                }
            }

            double result = consultationTotalDiscount + surchargeTotalDiscount + medicationTotalDiscount + deliveryTotalDiscount;
            return result;
        }
        return 0;
    }

    /**
     * For a discounted fee, GST is the server's gstAmt when the fee is GST-inclusive, or
     * afterDiscount × rate when it is not. For every other fee, GST is the pre-GST share of the
     * parsed cost × rate. For example, an undiscounted 100 at 0.07 gives 7, and 107 inclusive also 7.
     */
    private double calculateGst() {
        CheckoutSetting checkoutSetting = prescription.getCheckoutSetting();
        if (checkoutSetting != null) {
            FeeSettings consultationSetting = prescription.getCheckoutSetting().getConsultation();
            FeeSettings surchargeSetting = prescription.getCheckoutSetting().getSurcharge();
            FeeSettings medicationSetting = prescription.getCheckoutSetting().getMedication();
            FeeSettings deliverySetting = prescription.getCheckoutSetting().getDelivery();

            double consultationGst = 0;
            double surchargeGst = 0;
            double medicationGst = 0;
            double deliveryGst = 0;

            // Reading of the nested ternary: a discounted fee uses the server's gstAmt if the fee
            // is inclusive, or afterDiscount × rate if it is not; any other fee falls to the part
            // after the final colon. The same shape repeats for each fee below.
            consultationGst = consultationSetting != null && totalDiscount > 0 && consultationSetting.isDiscount() ?
                    consultationSetting.isInclusiveGst() ?
                            consultationSetting.getGstAmt() :
                            consultationSetting.getAfterDiscount() * gstPercentage
                    : calculateConsultation(consultation) * gstPercentage;

            surchargeGst = surchargeSetting != null && totalDiscount > 0 && surchargeSetting.isDiscount() ?
                    surchargeSetting.isInclusiveGst() ?
                            surchargeSetting.getGstAmt() :
                            surchargeSetting.getAfterDiscount() * gstPercentage
                    : calculateSurcharge(surcharge) * gstPercentage;

            medicationGst = medicationSetting != null && totalDiscount > 0 && medicationSetting.isDiscount() ?
                    medicationSetting.isInclusiveGst() ?
                            medicationSetting.getGstAmt() :
                            medicationSetting.getAfterDiscount() * gstPercentage
                    : calculateMedication(medication) * gstPercentage;

            // Self-collection adds no delivery GST, which matches the delivery part of
            // calculateTotalDiscount.
            if (!"self_collection".equals(prescription.getPickType())) {
                deliveryGst = deliverySetting != null && totalDiscount > 0 && deliverySetting.isDiscount() ?
                        deliverySetting.isInclusiveGst() ?
                                deliverySetting.getGstAmt() :
                                deliverySetting.getAfterDiscount() * gstPercentage
                        : calculateDeliveryCharge(deliveryCharge) * gstPercentage;
            }

            // Sum of the four per-fee GST amounts. calculateTotal adds it to the pre-GST base.
            double result = consultationGst + surchargeGst + medicationGst + deliveryGst;
            return result;
        }
        return 0;
    }

    private double calculateTotal() {
        // Needs totalAfterDiscountExclGst and gst set first. Example: a discounted base of 155
        // plus GST of 10.85 gives 165.85.
        return (totalDiscount > 0 ? totalAfterDiscountExclGst : totalExclGst) + gst;
    }

    /**
     * Unlike the consultation and delivery helpers, this strips GST even when the price is
     * manually adjusted. For example, 53.50 inclusive at 0.07 gives 50.
     */
    private double calculateMedication(double cost) {
        FeeSettings medicationSetting = prescription.getCheckoutSetting() != null
                ? prescription.getCheckoutSetting().getMedication() : null;
        return medicationSetting != null && medicationSetting.isInclusiveGst() ? cost / (1 + gstPercentage) : cost;
    }

    /**
     * Same rule as calculateMedication for the surcharge, with no manual-price check.
     */
    private double calculateSurcharge(double cost) {
        FeeSettings surchargeSetting = prescription.getCheckoutSetting() != null
                ? prescription.getCheckoutSetting().getSurcharge() : null;
        return surchargeSetting != null && surchargeSetting.isInclusiveGst() ? cost / (1 + gstPercentage) : cost;
    }

    /**
     * GST is removed only when the price is not manually adjusted and the consultation setting is
     * inclusive: 107 at 0.07 gives 100. In every other case the cost is returned unchanged.
     */
    private double calculateConsultation(double cost) {
        if (!prescription.isManualAdjustPrice() && prescription.getCheckoutSetting() != null) {
            FeeSettings consultationSetting = prescription.getCheckoutSetting().getConsultation();
            return consultationSetting != null && consultationSetting.isInclusiveGst() ? cost / (1 + gstPercentage) : cost;
        }
        return cost;
    }

    /**
     * Same rule as calculateConsultation, applied to the delivery setting.
     */
    private double calculateDeliveryCharge(double cost) {
        if (!prescription.isManualAdjustPrice() && prescription.getCheckoutSetting() != null) {
            FeeSettings deliverySetting = prescription.getCheckoutSetting().getDelivery();
            return deliverySetting != null && deliverySetting.isInclusiveGst() ? cost / (1 + gstPercentage) : cost;
        }
        return cost;
    }

    public void showPricingUIView() {
        if (prescription.getCampaignSetting() != null) {
            String campaignId = prescription.getCampaignId();
            switch (campaignId) {
                case "groupcare":
                case "mplify": {
                    break;
                }
                default: {
                    boolean isCappayUnitNull = TextUtils.isEmpty(prescription.getCampaignSetting().getCappayUnit());
                }
            }
        }
    }


    private void showUIBenefit() {
        if (prescription.getCampaignSetting() != null) {
            double copayFee = prescription.getCampaignSetting().getCopayValue();
            double capPayFee = prescription.getCampaignSetting().getCappayValue();

            if (!TextUtils.isEmpty(prescription.getCampaignSetting().getCopayUnit())) {
                boolean copayFeeIsPercentage = "$".equals(prescription.getCampaignSetting().getCopayUnit());
            }
            if (!TextUtils.isEmpty(prescription.getCampaignSetting().getCappayUnit())) {
                boolean capPayFeeIsPercentage = "$".equals(prescription.getCampaignSetting().getCappayUnit());
            }
        }
    }

    public void downloadFile(String url) {
        // Split the url into base url and path after the host
        int index = url.indexOf("/", "https://".length());
        if (index < "https://".length()) {
            return;
        }

        // Everything from the last slash on, leading slash included. It names the local copy.
        String fileName = url.substring(url.lastIndexOf("/"));
        String baseUrl = url.substring(0, index + 1);
        String endPoint = url.substring(index + 1);

        // A service is built per call because the base URL changes with each document's host.
        FileDownloadService downloadService = ServiceGenerator.create(FileDownloadService.class, baseUrl);
        // The loading indicator is hidden on every callback path: success, an HTTP error, or a
        // network failure.
        showLoading();
        Call<ResponseBody> call = downloadService.downloadFileWithDynamicUrlSync(endPoint);

        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                if (response.isSuccessful()) {
                    // Writing the file also starts the share chooser; the boolean result is not
                    // checked here.
                    writeResponseBodyToDisk(response.body(), fileName);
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
     * The last file handed to the share chooser, kept so onResume can delete it.
     */
    private File sharingFile;

    /**
     * Copies the body in 4096-byte chunks into the app's external Downloads folder, replacing any
     * file with the same name. It then shares the file and returns true. An I/O error, whether on
     * opening, copying or closing, returns false and the file is not shared. Both streams are
     * closed in the finally block.
     */
    public boolean writeResponseBodyToDisk(ResponseBody body, String fileName) {
        try {
            File futureStudioIconFile = new File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) + File.separator + fileName);

            InputStream inputStream = null;
            OutputStream outputStream = null;

            try {
                byte[] fileReader = new byte[4096];

                long fileSizeDownloaded = 0;

                inputStream = body.byteStream();
                outputStream = new FileOutputStream(futureStudioIconFile);

                while (true) {
                    int read = inputStream.read(fileReader);

                    if (read == -1) {
                        break;
                    }

                    outputStream.write(fileReader, 0, read);

                    fileSizeDownloaded += read;
                }

                outputStream.flush();

                shareFile(futureStudioIconFile);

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
     * The file is exposed through the app's FileProvider as a content URI with a PDF type, so the
     * receiving app can read it. Nothing happens if the file does not exist.
     */
    public void shareFile(File fileLocation) {
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        if (fileLocation.exists()) {
            Uri uri = FileProvider.getUriForFile(this, "com.zalratra.teleconsultpatient.fileprovider", fileLocation);
            shareIntent.setType("application/pdf");
            shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
            startActivity(Intent.createChooser(shareIntent, "Share File"));
            sharingFile = fileLocation;
        }
    }

    public void showPdfFile(String url) {
        // Sharing from inside the viewer follows the same download-then-share path as the list's
        // share action.
        ViewPdfFragment viewPdfFragment = ViewPdfFragment.newInstance(url, new ViewPdfFragment.OnActionListener() {
            @Override
            public void onClickShare(String url) {
                downloadFile(url);
            }
        });
        // Added to the back stack, so back closes the viewer before it leaves this screen.
        getSupportFragmentManager().beginTransaction().add(R.id.layout_webview, viewPdfFragment).addToBackStack(null).commit();
    }

    private void getPrescriptionFromDoctor(String roomId) {
        // The query text asks for the prescription fields, pricing, checkout settings, clinic,
        // delivery and document links that setUpView reads.
        BaseRequest request = new BaseRequest<>("getRecordPrescriptionPatient",
                new PrescriptionPatientRequest(roomId), "query getRecordPrescriptionPatient($roomId: String) {\n  getRecordPrescriptionPatient(roomId: $roomId) {\nprescription {\n      campaign_id\n      diagnosis_id\n      is_hide_price\n      allergies\n      hasMc\n      diagnosisMc {\n        type\n        start\n        end\n        number_day\n        notes\n      }\n      medication {\n        medicine_id\n        name\n        intakeMethod\n        qtyIntake\n        unit\n        frequency\n        quantity\n        dispenseUnit\n        precaution\n        price\n        medication_for\n        choosen\n      }\n      subjective\n      objective\n      pregnant\n      doctorsNote\n      assessment\n      hasExcuseChit\n      excuseChit {\n        start\n        day\n        details\n        end\n      }\n      hasMemo\n      memo {\n        to\n        to_2\n        from\n        re\n        sub\n        detail\n      }\n      total\n      sub_total\n      discount_cost\n      internal_remarks\n      instruction\n      surcharge_cost\n      delivery_charge_cost\n      status\n      pick_type\n      medication_cost\n      copay_cost\n      order_status\n      exclude_copay_gst\n      total_payable\n      total_discount\n      final_subtotal\n      delivery {\n        date\n        time\n        address\n      }\n      campaign_setting {\n        copay_value\n        copay_unit\n        cappay_value\n        cappay_unit\n        delivery_inclusive\n      }\n      clinic {\n        name\n        address\n        mobile\n        signature\n        postal\n        close_hour\n        open_hour\n        geo_latitude\n        geo_longitude\n      }\n      date_call\n      doctor_name\n      consultation_cost\n      corporate_code\n      category_id\n      isManualAdjustPrice\n      isAppointment\n      appointment_id\n      service_id\n      amountPaid\n      payment_mode\n      isShowPaymentMode\n      amount_refund\n      is_show_detail_invoice\n      gst_percentage\n    checkout_setting{\n      isShowCopayCapay\n      isSelfPay\n      consultation{\n        costBeforeGst\n        payable_company\n        inclussive_gst\n        isDiscount\n        gstAmt\n        afterDiscount\n     }\n     medication{\n        costBeforeGst\n        payable_company\n        inclussive_gst\n        isDiscount\n        gstAmt\n        afterDiscount\n     }\n     surcharge{\n        costBeforeGst\n        payable_company\n        inclussive_gst\n        isDiscount\n        gstAmt\n        afterDiscount\n     }\n     delivery{\n        costBeforeGst\n        payable_company\n        inclussive_gst\n        isDiscount\n        gstAmt\n        afterDiscount\n     }\n    }\n    }\n    dataPDF {\n      mc\n      receipt\n      memo\n      referralLetter\n    }\n    error {\n      code\n      msg\n    }  }\n}\n");
        APIController.builderV1().getPrescriptionDoctor(Utils.getToken(), request).enqueue(new Callback<BaseResponse<RecordPrescriptionResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<RecordPrescriptionResponse>> call, Response<BaseResponse<RecordPrescriptionResponse>> response) {
                // setUpView runs only when the body, its data, the record response and the
                // prescription are all present. Any other response leaves the loading label
                // showing.
                if (response.body() != null && response.body().getData() != null && response.body().getData().getPrescriptionDoctorDataResponse() != null
                        && response.body().getData().getPrescriptionDoctorDataResponse().getPrescription() != null) {
                    txtLoading.setVisibility(View.GONE);
                    setUpView(response.body().getData().getPrescriptionDoctorDataResponse());
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<RecordPrescriptionResponse>> call, Throwable t) {
            }
        });
    }

    /**
     * Returns a new list of the chosen medications in their original order. An empty input gives
     * an empty list.
     */
    public List<Medicine> filterMedication(List<Medicine> medications) {
        List<Medicine> filteredList = new ArrayList<>();
        for (Medicine medication : medications) {
            if (medication.isChoosen()) {
                filteredList.add(medication);
            }
        }
        return filteredList;
    }

    @Override
    public void onBackPressed() {
        // Opened from a completion flow, back starts the home screen with no transition animation
        // instead of returning to the previous screen.
        if (isFromComplete) {
            startActivity(HomeActivity.getStartIntent(getApplicationContext()));
            overridePendingTransition(0, 0);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Sends the click through onBackPressed, so the completion-flow rule applies here too.
     */
    @OnClick
    public void back() {
        onBackPressed();
    }
}
