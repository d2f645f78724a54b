/*
 * Shows the cost summary for an appointment the user has already chosen, and books it. When
 * listeners are set up, the fragment requests the fee and GST rate for the chosen profession.
 * setAppointmentFeeValues then turns them into the price rows, using the optional checkout setting
 * and promo code held in fields. Applying or clearing a promo code reruns that same calculation,
 * so the promo fields, include_gst and grandTotal match the last render. Booking is handed to the
 * hosting AppointmentActivity, either at once or, when no card is cached, after a trip to the
 * payment screen that onResume detects through countOnResume.
 */
package com.zalratra.teleconsultpatientdev.fragments.appointment;

import android.text.TextUtils;
import android.view.View;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.activities.PaymentActivity;
import com.zalratra.teleconsultpatientdev.activities.appointment.AppointmentActivity;
import com.zalratra.teleconsultpatientdev.bases.BaseFragment;
import com.zalratra.teleconsultpatientdev.dialogs.checkpaymentcard.EnterCorporateCodeDialog;
import com.zalratra.teleconsultpatientdev.models.Account;
import com.zalratra.teleconsultpatientdev.models.confirmmedicine.CheckCodeDeliveryBasedServicesRequest;
import com.zalratra.teleconsultpatientdev.models.confirmmedicine.CheckCodeDeliveryBasedServicesResponse;
import com.zalratra.teleconsultpatientdev.models.listmarketplace.marketplace.PromoCode;
import com.zalratra.teleconsultpatientdev.models.myAppointment.allDoctorBySpecialtyId.DoctorSpecialty;
import com.zalratra.teleconsultpatientdev.models.myAppointment.allProfessionBySpecialtyId.Profession;
import com.zalratra.teleconsultpatientdev.models.myAppointment.allSpecialty.MainSpecialty;
import com.zalratra.teleconsultpatientdev.models.myAppointment.appointmentFee.CheckoutSetting;
import com.zalratra.teleconsultpatientdev.models.myAppointment.appointmentFee.GetAppointmentFeeByProfessionCodeRequest;
import com.zalratra.teleconsultpatientdev.models.myAppointment.appointmentFee.GetAppointmentFeeByProfessionCodeResponse;
import com.zalratra.teleconsultpatientdev.networks.APIController;
import com.zalratra.teleconsultpatientdev.networks.BaseRequest;
import com.zalratra.teleconsultpatientdev.networks.BaseResponse;
import com.zalratra.teleconsultpatientdev.utils.Log;
import com.zalratra.teleconsultpatientdev.utils.Utils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AppointmentSummaryFragment extends BaseFragment {

    @BindView(R.id.tv_doctor)
    CustomTextviewFonts tv_doctor;
    @BindView(R.id.tv_doctor_profession)
    CustomTextviewFonts tv_doctor_profession;
    @BindView(R.id.tv_gst)
    CustomTextviewFonts tv_gst;
    @BindView(R.id.tv_sched_date)
    CustomTextviewFonts tv_sched_date;
    @BindView(R.id.tv_sched_time)
    CustomTextviewFonts tv_sched_time;
    @BindView(R.id.tv_consultation_type)
    CustomTextviewFonts tv_consultation_type;
    @BindView(R.id.tv_total_after_discount)
    CustomTextviewFonts tv_total_after_discount;
    @BindView(R.id.tr_total_after_discount)
    TableRow tr_total_after_discount;
    @BindView(R.id.tr_discount)
    TableRow tr_discount;

    @BindView(R.id.tv_discount)
    CustomTextviewFonts tv_discount;
    @BindView(R.id.tv_discount_val)
    CustomTextviewFonts tv_discount_val;
    @BindView(R.id.line_corporate)
    View line_corporate;
    @BindView(R.id.tv_payable_val)
    CustomTextviewFonts tv_payable_val;
    @BindView(R.id.tv_total_in_gst_val)
    CustomTextviewFonts tv_total_in_gst_val;

    @BindView(R.id.tv_total_after_discount_val)
    CustomTextviewFonts tv_total_after_discount_val;
    @BindView(R.id.tv_surcharge_val)
    CustomTextviewFonts tv_surcharge_val;
    @BindView(R.id.tv_gst_val)
    CustomTextviewFonts tv_gst_val;
    @BindView(R.id.tv_subtotal_val)
    CustomTextviewFonts tv_subtotal_val;
    @BindView(R.id.tv_total_ex_gst_val)
    CustomTextviewFonts tv_total_ex_gst_val;
    @BindView(R.id.tv_amount_val)
    CustomTextviewFonts tv_amount_val;
    @BindView(R.id.btn_promo)
    CustomTextviewFonts btnPromo;
    @BindView(R.id.btnClear)
    CustomTextviewFonts btnClear;
    @BindView(R.id.cl_promo_code)
    ConstraintLayout clPromoCode;
    @BindView(R.id.tv_corporate)
    CustomTextviewFonts tv_corporate;
    @BindView(R.id.tv_corporate_val)
    CustomTextviewFonts tv_corporate_val;
    @BindView(R.id.txt_used_code)
    TextView txtUsedCode;
    @BindView(R.id.group_used_code)
    Group groupUsedCode;
    @BindView(R.id.tv_remarks)
    CustomTextviewFonts tv_remarks;

    /**
     * Total including GST from the last render; getGst reads this field rather than a parameter,
     * so it must be set before getGst runs.
     */
    double include_gst = 0.00;
    /**
     * Amount passed to booking: zero when the company pays the consultation, otherwise
     * include_gst.
     */
    double grandTotal = 0.00;
    /**
     * Fee from the server, kept as an int; dividing it by gstPercentageAddOne in
     * setAppointmentFeeValues is still a floating-point division because the divisor is a double.
     */
    int consultationFee = 0;
    /**
     * Set to 1 only when onNext sends the user to add a card; onResume checks it and resets it to
     * 0.
     */
    int countOnResume = 0;

    /**
     * Stays null until a fee response carries a checkout setting; every reader checks it and its
     * consultation part for null before use.
     */
    CheckoutSetting checkoutSetting;

    /**
     * Empty means no code is applied; updateCorporateCodeLayout uses this to choose between the
     * promo button and the used-code group.
     */
    private String curPromoCodeStr = "";

    /**
     * GST rate as a fraction, e.g. 9 from the server becomes 0.09.
     */
    double gstPercentage = 0.00;
    /**
     * Multiplier for adding GST, e.g. 1.09; it stays 0.0 until the fee response arrives.
     */
    double gstPercentageAddOne = 0.00;
    Date sched_date;
    String sched_hour;
    Profession profession;
    String type;
    ArrayList<String> selectedSymptoms;
    DoctorSpecialty doctorSpecialty;
    MainSpecialty mainSpecialty;
    /**
     * Null when no valid code is applied; setAppointmentFeeValues applies a discount only when it
     * is set.
     */
    private PromoCode promoCode;

    /**
     * Keeps the choices made on earlier booking screens; they are later shown in the summary and
     * passed on to bookAppointmentNew.
     */
    public AppointmentSummaryFragment(
            Date sched_date,
            String sched_hour,
            Profession profession,
            String type,
            ArrayList<String> selectedSymptoms,
            DoctorSpecialty doctorSpecialty,
            MainSpecialty mainSpecialty
    ) {
        this.sched_date = sched_date;
        this.sched_hour = sched_hour;
        this.profession = profession;
        this.type = type;
        this.selectedSymptoms = selectedSymptoms;
        this.doctorSpecialty = doctorSpecialty;
        this.mainSpecialty = mainSpecialty;
    }

    @Override
    public void setListener() {
        setMentalHealthRemarks();
        setupCheckoutCodeButton();
        getAppointmentFee();
    }

    private void setupCheckoutCodeButton() {
        // The cached account can hide the whole promo-code entry area.
        clPromoCode.setVisibility(Account.getCache().isHideCheckoutCode() ? View.GONE : View.VISIBLE);
    }

    private void setMentalHealthRemarks() {
        tv_remarks.setVisibility(isMainSpecialtyMentalHealth() ? View.VISIBLE : View.GONE);
    }

    /**
     * Matches on an id of 2 or on the name; the name must be non-null whenever the id is not 2,
     * since equals is called on it.
     */
    private boolean isMainSpecialtyMentalHealth() {
        return mainSpecialty.getId() == 2 || mainSpecialty.getMainSpecialtyName().equals("mental_health");
    }

    private void getAppointmentFee() {
        // Loading is shown only when an activity is attached, and both callbacks hide it the same
        // way.
        if(getBaseActivity() != null)
            getBaseActivity().showLoading();
        // GraphQL mutation sent with the profession code; it asks for the fee, GST percentage,
        // checkout flags and error fields.
        BaseRequest request = new BaseRequest<>("getAppointmentFeeByProfessionCode",
                new GetAppointmentFeeByProfessionCodeRequest(profession.getCode()),
                "mutation getAppointmentFeeByProfessionCode($code : String!){\n" +
                        " getAppointmentFeeByProfessionCode(code: $code) {\n" +
                        " consultation_fee\n" +
                        " gst_percentage\n" +
                        " checkout_setting {\n" +
                        " isShowCopayCapay\n" +
                        " isSelfPay\n" +
                        " consultation {\n" +
                        " payable_company\n" +
                        " inclussive_gst\n" +
                        " }\n" +
                        " }\n" +
                        " error{\n" +
                        " code,\n" +
                        " msg\n" +
                        " }\n" +
                        " }\n" +
                        " }");

        APIController.builderV1().getAppointmentFeeByProfessionCode(Utils.getToken(), request)
                .enqueue(new Callback<BaseResponse<GetAppointmentFeeByProfessionCodeResponse>>() {
                    @Override
                    public void onResponse(Call<BaseResponse<GetAppointmentFeeByProfessionCodeResponse>> call, Response<BaseResponse<GetAppointmentFeeByProfessionCodeResponse>> response) {
                        // Loading is hidden before the isAdded check, so the spinner is removed
                        // even if the fragment has since detached.
                        if(getBaseActivity() != null)
                            getBaseActivity().hideLoading();
                        if (!isAdded()) return;
                        if(response.body() != null && response.body().getData() != null
                        && response.body().getData().getGetAppointmentFeeDataResponse() != null) {
                            // A response without a checkout setting keeps whatever checkoutSetting
                            // already held, which on the first call is null.
                            if(response.body().getData().getGetAppointmentFeeDataResponse().getCheckout_setting() != null) {
                                checkoutSetting = response.body().getData().getGetAppointmentFeeDataResponse().getCheckout_setting();
                            }

                            consultationFee = response.body().getData().getGetAppointmentFeeDataResponse().getConsultation_fee();
                            // The percentage goes through String.valueOf and parseDouble, then is
                            // divided by 100 to get a fraction: 9 gives 0.09 and a multiplier of
                            // 1.09.
                            gstPercentage = Double.parseDouble(String.valueOf(response.body().getData().getGetAppointmentFeeDataResponse().getGst_percentage())) / 100;
                            gstPercentageAddOne = gstPercentage + 1;
                            // The GST label shows the raw server percentage, not the fraction.
                            tv_gst.setText(String.format(getString(R.string.gst_percentage), String.valueOf(response.body().getData().getGetAppointmentFeeDataResponse().getGst_percentage())));
                            setAppointmentFeeValues();
                        } else {
                            showDialogNotification(getString(R.string.error_common));
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseResponse<GetAppointmentFeeByProfessionCodeResponse>> call, Throwable t) {
                        if(getBaseActivity() != null)
                            getBaseActivity().hideLoading();
                        if (!isAdded()) return;
                        t.printStackTrace();
                        showDialogNotification(getString(R.string.error_common));
                    }
                });
    }

    private void setAppointmentFeeValues() {
        // When the fee already includes GST, the net price is the fee divided by one plus the rate:
        // a fee of 109 at 0.09 gives 9 of GST and a price of 100.
        double gstAmount = consultationFee - consultationFee / gstPercentageAddOne;
        // The GST-free price is used only when the consultation setting says the fee includes GST;
        // otherwise the fee is taken as already excluding GST.
        double price = checkoutSetting != null
                && checkoutSetting.getConsultation() != null
                && checkoutSetting.getConsultation().isInclussive_gst() ? consultationFee - gstAmount : consultationFee;

        tv_doctor.setText(doctorSpecialty.getName());
        tv_doctor_profession.setText(doctorSpecialty.getTitle());

        // Dates show as day-month-year, e.g. 05-03-2024; onNext and onResume pass this same text
        // to booking.
        SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy");
        String dStr = format.format(sched_date);
        tv_sched_date.setText(dStr);
        // Line breaks in the time text are turned into spaces so it fits on one line here, while
        // the unchanged sched_hour is what gets booked.
        tv_sched_time.setText(sched_hour.replace("\n", " "));
        // Matched without regard to case; any type other than video_call is labelled as in-clinic.
        if (type.equalsIgnoreCase("video_call")) {
            tv_consultation_type.setText("Video Call Consult");
        } else {
            tv_consultation_type.setText("In-Clinic Consult");
        }

        double subtotalDiscount = 0.0;
        double discount = 0.0;

        if (promoCode != null) {
            // The first element of the result is the price after the promo; the discount is the
            // difference, e.g. a price of 100 and a result of 80 give a discount of 20.
            double[] out = Utils.calculatePromoPrice(price, 0, price, 0, promoCode);
            subtotalDiscount = out[0];
            discount = price - subtotalDiscount;

            Log.d("subtotalDiscount", String.valueOf(subtotalDiscount));
            Log.d("discount", String.valueOf(discount));
        }

        // include_gst is assigned here before getGst is called, because getGst reads the field.
        include_gst = getTotalIncludeGst(price, subtotalDiscount, discount);
        double gst_price = getGst(price, subtotalDiscount);

        //in-ext gst
        tv_amount_val.setText(Utils.getStringPrice2(price));
        tv_subtotal_val.setText(Utils.getStringPrice2(price));
        tv_total_ex_gst_val.setText(Utils.getStringPrice2(price));

        //discount
        if (discount > 0) {
            tr_discount.setVisibility(View.VISIBLE);
            tv_discount_val.setText(String.format("(%s)", Utils.getStringPrice2(discount)));
            tr_total_after_discount.setVisibility(View.VISIBLE);
            tv_total_after_discount_val.setText(Utils.getStringPrice2(subtotalDiscount));
        } else {
            tr_discount.setVisibility(View.GONE);
            tr_total_after_discount.setVisibility(View.GONE);
        }

        tv_total_in_gst_val.setText(Utils.getStringPrice2(include_gst));
        tv_gst_val.setText(Utils.getStringPrice2(gst_price));//set gst
        // When the company pays, the full GST-inclusive total moves to the corporate row and the
        // payable amount becomes zero.
        if (checkoutSetting != null
                && checkoutSetting.getConsultation() != null
                && checkoutSetting.getConsultation().isPayable_company()
        ) {
            tv_corporate.setVisibility(View.VISIBLE);
            tv_corporate_val.setVisibility(View.VISIBLE);
            line_corporate.setVisibility(View.VISIBLE);
            tv_corporate_val.setText(Utils.getStringPrice2(include_gst));
            tv_payable_val.setText(Utils.getStringPrice2(0));
            grandTotal = 0;
        } else {
            tv_corporate.setVisibility(View.GONE);
            tv_corporate_val.setVisibility(View.GONE);
            line_corporate.setVisibility(View.GONE);
            tv_payable_val.setText(Utils.getStringPrice2(include_gst));
            grandTotal = include_gst;
        }
    }

    /**
     * GST is added to the discounted price when there is a discount and to the full price
     * otherwise: 80 gives 87.2 and 100 gives 109 at a multiplier of 1.09.
     */
    private double getTotalIncludeGst(double price, double subtotalDiscount, double discount) {
        return discount > 0 ? subtotalDiscount * gstPercentageAddOne : price * gstPercentageAddOne;
    }

    /**
     * GST is the difference between include_gst and the pre-GST base, e.g. 87.2 minus 80 gives
     * 7.2.
     */
    private double getGst(double price, double subtotalDiscount) {
        double gst_price = 0;
        if (subtotalDiscount > 0) {
            // The difference is rounded only for the check, so a GST below 0.5 shows as 0.00,
            // while larger values keep their decimals.
            gst_price = Math.round((include_gst - subtotalDiscount)) <= 0 ? 0.00 : include_gst - subtotalDiscount;
        } else {
            gst_price = Math.round((include_gst - price)) <= 0 ? 0.00 : include_gst - price;
        }
        return gst_price;
    }

    @OnClick
    public void onNext() {
        // Reads back the payable text with "$" removed, so that text must parse as a number or
        // Float.valueOf throws; e.g. 87.20 rounds to 87, and 0.40 rounds to 0.
        int grandTotalInt = Integer.valueOf(Math.round(Float.valueOf(tv_payable_val.getText().toString().replace("$", ""))));
        // A payable amount that rounds to zero books without checking for a saved card.
        if (grandTotalInt == 0) {
            ((AppointmentActivity) requireContext()).bookAppointmentNew(
                    tv_sched_date.getText().toString(),
                    sched_hour,
                    profession,
                    type,
                    consultationFee,
                    grandTotal,
                    checkoutSetting,
                    selectedSymptoms,
                    curPromoCodeStr);
        } else {
            // With a cached card, booking goes ahead the same way as for a zero total.
            if (Account.getCache().isExistCards()) {
                ((AppointmentActivity) requireContext()).bookAppointmentNew(
                        tv_sched_date.getText().toString(),
                        sched_hour,
                        profession,
                        type,
                        consultationFee,
                        grandTotal,
                        checkoutSetting,
                        selectedSymptoms,
                        curPromoCodeStr);
            } else { //go to payment
                // Set before leaving so that onResume knows to try booking once the user comes
                // back from the payment screen.
                countOnResume = 1;
                startActivity(PaymentActivity.getStartIntent(getActivity(), "APPOINTMENT_SUMMARY"));
            }
        }
    }

    @OnClick
    public void onBack() {
        // Pops the top back-stack entry and everything above it, returning to the screen before
        // this summary.
        FragmentManager fm = getFragmentManager();
        if (fm != null) {
            fm.popBackStack(fm.getBackStackEntryAt(fm.getBackStackEntryCount() - 1).getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
    }

    @Override
    public int getViewResource() {
        return R.layout.fragment_appointment_summary;
    }

    @Override
    public void retrieveData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // The payment branch of onNext is the only place this flag becomes 1, so this runs on the
        // next resume after that screen.
        if (countOnResume == 1) {
            // The flag is reset before booking, so later resumes do not book again. Booking only
            // happens if a card was saved on the payment screen.
            countOnResume = 0;
            if (!Account.getCache().isExistCards()) {
                return;
            }
            ((AppointmentActivity) requireContext()).bookAppointmentNew(
                    tv_sched_date.getText().toString(),
                    sched_hour,
                    profession,
                    type,
                    consultationFee,
                    grandTotal,
                    checkoutSetting,
                    selectedSymptoms,
                    curPromoCodeStr);
        }
    }

    @OnClick(R.id.btn_promo)
    public void onViewClicked() {
        // An empty code from the dialog is ignored, so cancelling leaves any applied code in
        // place.
        EnterCorporateCodeDialog dialog = new EnterCorporateCodeDialog(getBaseActivity(), corporateCode -> {
            if (!TextUtils.isEmpty(corporateCode))
                checkPromoCode(corporateCode, false);
        }, curPromoCodeStr, 0, mainSpecialty.getId());
        dialog.show();
    }

    /**
     * isFromPreCall only silences the applied-code toast; validation and re-rendering are the same
     * either way.
     */
    public void checkPromoCode(String code, boolean isFromPreCall) {
        hideKeyboard();
        // GraphQL query sent with the code, a category id of 0 and the main specialty id as the
        // service id.
        BaseRequest request = new BaseRequest<>("checkPromoCodeTeleconsultBasedServices",
                new CheckCodeDeliveryBasedServicesRequest(code, 0, mainSpecialty.getId()),
                "query checkPromoCodeTeleconsultBasedServices($promo_code:String, $category_id:Int, $service_id:Int) { \n" +
                        "checkPromoCodeTeleconsultBasedServices (promo_code:$promo_code, category_id:$category_id, service_id:$service_id){error {\n" +
                        "   code\n" +
                        "   msg\n" +
                        "}\n" +
                        "promo_code{\n" +
                        "   type\n" +
                        "   valid\n" +
                        "   name\n" +
                        "   message\n" +
                        "   amount\n" +
                        "}\n" +
                        "}\n" +
                        "}\n");

        APIController.builderV1().getCheckCodeDeliveryBasedServices(Utils.getToken(), request)
                .enqueue(new Callback<BaseResponse<CheckCodeDeliveryBasedServicesResponse>>() {
                    @Override
                    public void onResponse(Call<BaseResponse<CheckCodeDeliveryBasedServicesResponse>> call,
                                           Response<BaseResponse<CheckCodeDeliveryBasedServicesResponse>> response) {

                        // The code is applied only when the promo code is present and marked
                        // valid; any other reply clears the stored code, so a bad entry also
                        // removes a code applied earlier.
                        if (response.body() != null && response.body().getData() != null
                                && response.body().getData().getCheckCodeDeliveryBasedServicesDataResponse() != null
                                && response.body().getData().getCheckCodeDeliveryBasedServicesDataResponse().getPromoCode() != null
                                && response.body().getData().getCheckCodeDeliveryBasedServicesDataResponse().getPromoCode().isValid()) {
                            promoCode = response.body().getData().getCheckCodeDeliveryBasedServicesDataResponse().getPromoCode();
                            curPromoCodeStr = code;

                            if (getContext() != null && !isFromPreCall)
                                Toast.makeText(getContext(), R.string.code_applied, Toast.LENGTH_SHORT).show();
                        } else {
                            promoCode = null;
                            curPromoCodeStr = "";
                        }

                        // The promo layout is updated before the prices are re-rendered, so both
                        // match the new promo state.
                        updateCorporateCodeLayout();
                        setAppointmentFeeValues();
                    }

                    @Override
                    public void onFailure(
                            Call<BaseResponse<CheckCodeDeliveryBasedServicesResponse>> call,
                            Throwable t
                    ) {
                        // Unlike a rejected code, a network failure leaves the current promo state
                        // untouched and only shows an error.
                        if (!isAdded()) return;
                        showDialogNotification(getString(R.string.error_common));
                    }
                });
    }

    @OnClick(R.id.btnClear)
    public void onClearClicked() {
        // Clears both promo fields together, since the layout uses the string and the price
        // calculation uses the object.
        promoCode = null;
        curPromoCodeStr = "";
        updateCorporateCodeLayout();
        // Re-rendering without a promo hides the discount rows and restores the undiscounted
        // totals.
        setAppointmentFeeValues();
    }

    private void updateCorporateCodeLayout() {
        // An empty string means no code is applied, which shows the entry button and hides the
        // used-code group.
        if (TextUtils.isEmpty(curPromoCodeStr)) {
            btnPromo.setVisibility(View.VISIBLE);
            groupUsedCode.setVisibility(View.GONE);
        } else {
            btnPromo.setVisibility(View.GONE);
            groupUsedCode.setVisibility(View.VISIBLE);
            txtUsedCode.setText(curPromoCodeStr);
        }
    }
}
