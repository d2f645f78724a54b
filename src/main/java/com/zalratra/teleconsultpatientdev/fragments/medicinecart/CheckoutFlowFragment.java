/*
 * Runs the patient checkout screen for a doctor's prescription. It shows the prescribed medicines
 * with checkboxes, lets the patient choose home delivery or clinic self-collection, applies promo
 * or corporate codes, prices the order and submits it for payment. A prescription arrives either
 * from the fragment arguments or as an EventBus event. Both paths fill two parallel medicine
 * lists, read the costs into shared double fields and call calculatePricingWithDiscountThenShow,
 * which the checkbox, delivery-type, postal-code and promo handlers call again so the fields and
 * price views stay in step. Confirming validates the delivery inputs, picks card, e-wallet or no
 * payment from totalPayable, and sends a GraphQL mutation whose success looks up the consultation
 * record. An order in the pending_adjustment state makes the screen read-only, with one button
 * that closes the activity.
 */
package com.zalratra.teleconsultpatientdev.fragments.medicinecart;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.graphics.Typeface;
import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.google.android.gms.maps.SupportMapFragment;
import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.activities.MedicationActivity;
import com.zalratra.teleconsultpatientdev.activities.PaymentActivity;
import com.zalratra.teleconsultpatientdev.activities.trackmyhealth.ConsultationRecordsDetailsActivity;
import com.zalratra.teleconsultpatientdev.adapters.OnTimerChangeListener;
import com.zalratra.teleconsultpatientdev.adapters.TimerAdapterSpinner;
import com.zalratra.teleconsultpatientdev.adapters.medicinecart.MedicineAdapter;
import com.zalratra.teleconsultpatientdev.adapters.medicinecart.PriceMedicationAdapter;
import com.zalratra.teleconsultpatientdev.bases.BaseFragment;
import com.zalratra.teleconsultpatientdev.dialogs.SelectPaymentMethodDialog;
import com.zalratra.teleconsultpatientdev.dialogs.WarningMedicatinDialog;
import com.zalratra.teleconsultpatientdev.dialogs.checkpaymentcard.CheckPaymentCardDialog;
import com.zalratra.teleconsultpatientdev.dialogs.checkpaymentcard.EnterCorporateCodeDialog;
import com.zalratra.teleconsultpatientdev.dialogs.checkpaymentcard.NoPaymentCardDialog;
import com.zalratra.teleconsultpatientdev.dialogs.healthscreening.WarningPromoCodeDialog;
import com.zalratra.teleconsultpatientdev.dialogs.medicinecart.MedicineCartSuccessDialog;
import com.zalratra.teleconsultpatientdev.models.Account;
import com.zalratra.teleconsultpatientdev.models.ErrorCodes;
import com.zalratra.teleconsultpatientdev.models.checkcbd.CheckCBDRequest;
import com.zalratra.teleconsultpatientdev.models.checkcbd.CheckCBDResponse;
import com.zalratra.teleconsultpatientdev.models.clinic.Clinic;
import com.zalratra.teleconsultpatientdev.models.clinic.GetAllClinicRequest;
import com.zalratra.teleconsultpatientdev.models.clinic.GetAllClinicResponse;
import com.zalratra.teleconsultpatientdev.models.confirmmedicine.CheckCodeDeliveryBasedServicesRequest;
import com.zalratra.teleconsultpatientdev.models.confirmmedicine.CheckCodeDeliveryBasedServicesResponse;
import com.zalratra.teleconsultpatientdev.models.confirmmedicine.CheckCodeDeliveryConfirmAppointmentRequest;
import com.zalratra.teleconsultpatientdev.models.confirmmedicine.CheckCodeDeliveryConfirmAppointmentResponse;
import com.zalratra.teleconsultpatientdev.models.confirmmedicine.ConfirmMedicineRequest;
import com.zalratra.teleconsultpatientdev.models.confirmmedicine.ConfirmMedicineResponse;
import com.zalratra.teleconsultpatientdev.models.confirmmedicine.Delivery;
import com.zalratra.teleconsultpatientdev.models.listmarketplace.marketplace.PromoCode;
import com.zalratra.teleconsultpatientdev.models.medicine.Medicine;
import com.zalratra.teleconsultpatientdev.models.prescriptiondoctor.CheckoutSetting;
import com.zalratra.teleconsultpatientdev.models.prescriptiondoctor.FeeSettings;
import com.zalratra.teleconsultpatientdev.models.prescriptiondoctor.Prescription;
import com.zalratra.teleconsultpatientdev.models.records.ListRecordRequest;
import com.zalratra.teleconsultpatientdev.models.records.ListRecordResponse;
import com.zalratra.teleconsultpatientdev.models.records.item.Mc;
import com.zalratra.teleconsultpatientdev.networks.APIController;
import com.zalratra.teleconsultpatientdev.networks.BaseRequest;
import com.zalratra.teleconsultpatientdev.networks.BaseResponse;
import com.zalratra.teleconsultpatientdev.utils.Analytics;
import com.zalratra.teleconsultpatientdev.utils.AnalyticsEngine;
import com.zalratra.teleconsultpatientdev.utils.Constants;
import com.zalratra.teleconsultpatientdev.utils.ParamsEvent;
import com.zalratra.teleconsultpatientdev.utils.Utils;

import java.lang.reflect.Method;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.Period;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.Timer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Set on the medicine adapter as its OnCheckedListener, so each checkbox change arrives in
 * onChecked. State lives in fields rather than being passed between methods, so each method
 * depends on which fields earlier calls have set. The prescription field in particular must be set
 * before any pricing or confirm method runs, because those methods dereference it without a null
 * check.
 */
public class CheckoutFlowFragment extends BaseFragment implements MedicineAdapter.OnCheckedListener {
    @BindView(R.id.layout_total)
    ConstraintLayout clDetailInvoice, clPromoCode, cstDeliveryCharges, cstMedication, cstPricing, layoutDeliveryAddress, layoutDeliveryInfo, layoutTotal;
    @BindView(R.id.group_used_code)
    Group groupMc, groupUsedCode;
    @BindView(R.id.rcv_price_medication)
    RecyclerView rcvMedicine, rcvPriceMedication;
    @BindView(R.id.edt_delivery_address)
    EditText edtDeliveryAddress;

    @BindView(R.id.edtNote)
    TextView edtNote, edtPostalCode, txtAdHocDeliverySurcharge, txtAmountPaid, txtAmountPaidTitle, txtAreaSurcharge, txtConsultationFeesSubtotal,
            txtCorporateBenefit, txtCorporateBenefitTitle, txtDays, txtDeliveryCharge, txtDeliveryChargesSubtotal, txtDeliveryDate, txtFromMc, txtGst,
            txtInstructionFromDoctor, txtMedicationListSubtotal, txtMedicationListSubtotalTitle, txtPreferredTime, txtPriceConsultation, txtSurcharge, txtTitleMedication,
            txtToMc, txtTitleTotalPayable, txtTotalExclGst, txtTotalInclGst, txtTotalPayable, txtUsedCode;

    @BindView(R.id.btnClear)
    CustomTextviewFonts btnClear, btnPromo, txtClinicName, txtConfirm, txtGstTitle, txtTotalAfterDiscountExclGst,
            txtTotalAfterDiscountExclGstTitle, txtDescription, txtTop, txtDiscount, txtDiscountTitle, txtTitleAmountRefund, txtAmountRefund, txtClinicAddress,
            txtPhoneNumber, txtClinic;

    @BindView(R.id.spiner_preferred_time)
    Spinner spinnerClinic, spinnerPreferredTime;

    @BindView(R.id.sc_detail_invoice)
    SwitchCompat scDetailInvoice;

    @BindView(R.id.view9)
    View view5, view6, view7, view8, view9;

    @BindView(R.id.layout_wrapper)
    ViewGroup layoutWrapper;

    @BindView(R.id.layout_select_location)
    ViewGroup layoutSelectLocation;

    /**
     * Adapter over dataSpinner for the preferred-time spinner. It is created only when a
     * prescription is handled, and the date picker hands it a new list after each date change.
     */
    private TimerAdapterSpinner dataTimeAdapter;
    /**
     * Created in hideViewCheckoutFlow with a flag that depends on the order status. It is replaced
     * on every prescription, so the checked listener has to be attached after that call.
     */
    private MedicineAdapter medicineAdapter;
    /**
     * Shows the priced rows of medicineList2. It is rebuilt by showPriceData(boolean) and by both
     * prescription handlers, and notified by onChecked.
     */
    private PriceMedicationAdapter priceMedicationAdapter;
    /**
     * Text passed to the success dialog through setContent. It is set from outside through
     * setSpecialtyName and is empty by default.
     */
    private String specialty = "";

    private SupportMapFragment mapFragment;
    /**
     * Clinic names in the same order as clinics. It is final because the spinner's ArrayAdapter
     * keeps this very list as its data, so getAllClinic fills it in place and only needs
     * notifyDataSetChanged.
     */
    private final ArrayList<String> nameClinics = new ArrayList<>();
    private ArrayAdapter<String> spinnerClinicAdapter;
    /**
     * Replaced by each getAllClinic response. A spinner position indexes into this list to find
     * the chosen clinic.
     */
    private ArrayList<Clinic> clinics = new ArrayList<>();
    /**
     * Label restored on the confirm button after temporary texts such as "Proceed". It becomes
     * "Confirm Self-Collection" or "Go home" as the flow changes, and those values stay in the
     * field afterwards.
     */
    public String submitButtonText = "Confirm and Pay";
    /**
     * Stays at -1 until a clinic is picked. While it is negative, self-collection keeps the
     * confirm button disabled. The value is sent with the confirm request for both delivery types.
     */
    int clinicId = -1;
    /**
     * Becomes true once a clinic has been chosen. Self-collection then shows the clinic address
     * block again when it is selected anew.
     */
    private boolean checkClinic;
    private Prescription prescription;
    /**
     * countMedication is the number of prescribed items and countCheckedMedication is how many are
     * still ticked. Both start equal when a prescription arrives, and onChecked moves only the
     * second. Zero ticked out of a non-zero total removes the delivery sections and triggers the
     * warning dialog on confirm.
     */
    public int countCheckedMedication, countMedication = 0;
    /**
     * Holds every prescribed medicine in prescription order, as shown in the checkbox list. Its
     * positions define the ids sent on confirm.
     */
    private List<Medicine> medicineList1;
    /**
     * Starts as a copy of medicineList1. When an item is unticked, its entry is replaced at the
     * same position by a blank Medicine. This list drives the priced rows and getMedicationTotal.
     */
    private List<Medicine> medicineList2;
    /**
     * Pricing state shared by the calculation helpers, the views and the payment steps. surcharge,
     * consultation, firstDeliveryCharge and amountPaid are read from the prescription.
     * gstPercentage is a fraction (a rate of 8 gives 0.08) and gstPercentageAddOne adds one to it
     * (1.08). Most of the other fields are written by calculatePricingWithDiscountThenShow and its
     * helpers.
     */
    double surcharge, consultation, firstDeliveryCharge, surchargeArea, adhocDelivery, subtotal,
            consultationFeesSubtotal, medicationSubtotal, deliveryChargesSubtotal, amountPaid,
            gstPercentage, gstPercentageAddOne, totalExclGst, gst, totalInclGst, total, totalPayable, corporateBenefit,
            subtotalDiscount, totalAfterDiscountExclGst;
    private Clinic clinicSelected;
    /**
     * Holds 0 for home delivery and 1 for self-collection. It decides whether a delivery charge
     * applies, which delivery type string is sent on confirm, and which layouts onChecked shows.
     */
    private int type;
    /**
     * Built by confirmMedicine just before the payment method is chosen. requestPayment reads it,
     * including when payment resumes from onResume.
     */
    private Delivery delivery;
    /**
     * Created on first use by selectDeliveryDate and keeps the last picked date, so reopening the
     * picker starts on that date.
     */
    private Calendar calendar;
    /**
     * Holds the result of the last postal code check; while it is true, the home delivery charge
     * counts as zero. Any edit of the postal code clears it until a new check returns.
     */
    private boolean isCbd;
    /**
     * Time slots for the chosen delivery date as "HH:mm" strings. setDataSpinner may point this
     * field at a new list, so the adapter is handed the current list again after each change.
     */
    private ArrayList<String> dataSpinner = new ArrayList<>();
    /**
     * Set from outside through setRoomId. It identifies the consultation in the postal code, promo
     * and confirm requests, and it selects the record shown after confirming.
     */
    private String roomId;
    /**
     * Set to 1 just before the payment screen opens so a card can be added. onResume resets it and
     * continues the payment, so coming back to the fragment for any other reason does nothing.
     */
    int countOnResume = 0;
    /**
     * Holds the text of the accepted code and is empty when there is none. It prefills the code
     * dialog and is sent with the confirm request.
     */
    private String curPromoCodeStr = "";
    /**
     * Holds the server result for the accepted code, and its type string chooses which costs the
     * pricing helpers set to zero. A null value means no discount.
     */
    private PromoCode promoCode;

    /**
     * Campaign copay and cap loaded with the prescription. For corporate checkout accounts, each
     * calculation overwrites them with the patient-paid total and a cap of zero. They go with the
     * two flags below into Utils.calculateCampaignPrice.
     */
    private double copay, cap;
    /**
     * Each flag is true when its unit is "$" or empty, and false for any other unit string.
     */
    private boolean isCopayFix, isCapFix;

    /**
     * Looks up onDetachedFromWindow as declared on Spinner through reflection and invokes it on
     * the given spinner, which dismisses an open drop-down. Any exception, such as the method not
     * being found, is printed and ignored.
     */
    public static void hideSpinnerDropDown(Spinner spinner) {
        try {
            Method method = Spinner.class.getDeclaredMethod("onDetachedFromWindow");
            method.setAccessible(true);
            method.invoke(spinner);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Registers for EventBus so that onPrescriptionDoctorResponse can receive a Prescription while
     * the fragment is started. EventBus rejects a second registration of the same subscriber, so
     * registration stays paired with the unregister in onStop.
     */
    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Rebuilds the priced medicine list with a new PriceMedicationAdapter over medicineList2,
     * passing the manual-price flag and whether medication prices include GST. The switch listener
     * calls it with the inverse of the switch state; a true flag also hides the promo code row,
     * which this method never shows again. The layout manager refuses vertical scrolling, so the
     * RecyclerView itself never scrolls.
     */
    public void showPriceData(boolean isManualPrice) {
        if (isManualPrice) {
            clPromoCode.setVisibility(View.GONE);
        }
        boolean isIncludeGst = prescription.getCheckoutSetting() != null
                && prescription.getCheckoutSetting().getMedication() != null
                && prescription.getCheckoutSetting().getMedication().isInclusiveGst();

        priceMedicationAdapter = new PriceMedicationAdapter(getActivity(), medicineList2, isManualPrice, isIncludeGst);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rcvPriceMedication.setLayoutManager(mLayoutManager);
        rcvPriceMedication.setAdapter(priceMedicationAdapter);
    }

    /**
     * Loads a prescription handed in through the fragment arguments and sets up everything that
     * depends on it. The order matters: hideViewCheckoutFlow creates medicineAdapter before its
     * listener is set, the lists and counters are filled before costs are parsed, and pricing runs
     * only once every cost, GST rate and campaign value is in place. A cost string that fails to
     * parse leaves its field at its previous value, zero on first use.
     */
    public void onPrecescriptionData(Prescription prescription) {
        this.prescription = prescription;
        // set up clinic map and clinic list
        setUpSelfCollectionFragment();

        boolean isIncludeGst = prescription.getCheckoutSetting() != null
                && this.prescription.getCheckoutSetting().getMedication() != null
                && this.prescription.getCheckoutSetting().getMedication().isInclusiveGst();
        boolean isSelfPay = Account.getCache().getBusiness_id() == 0 || this.prescription.getCheckoutSetting() == null
                || this.prescription.getCheckoutSetting().isSelfPay();

        // Built before the lists are filled, so the notifyDataSetChanged calls below make the
        // added items appear. Its manual-price flag is the inverse of the detail-invoice switch,
        // matching what the switch listener passes to showPriceData.
        priceMedicationAdapter = new PriceMedicationAdapter(getActivity(), medicineList2, !scDetailInvoice.isChecked(), isIncludeGst);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rcvPriceMedication.setLayoutManager(mLayoutManager);
        rcvPriceMedication.setAdapter(priceMedicationAdapter);

        // Must run before the next line, because this call creates the medicineAdapter that the
        // listener is attached to.
        hideViewCheckoutFlow();

        medicineAdapter.setOnCheckedListener(this);
        mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rcvMedicine.setLayoutManager(mLayoutManager);
        rcvMedicine.setAdapter(medicineAdapter);

        if (this.prescription.getMedication() != null) {
            // Both counters start at the full list size, so every medicine begins ticked.
            countCheckedMedication = countMedication = this.prescription.getMedication().size();

            // Items are appended, so both lists are expected to be empty here. After these calls,
            // each position of medicineList2 holds the same medicine as medicineList1 until
            // onChecked replaces it with a blank one.
            medicineList1.addAll(this.prescription.getMedication());
            medicineList2.addAll(this.prescription.getMedication());
            medicineAdapter.notifyDataSetChanged();
            priceMedicationAdapter.notifyDataSetChanged();
            if (this.prescription.getMedication().size() == 0) {
                setUpLayoutNoMedication();
            } else {
                try {
                    // Read only when at least one medicine exists. Otherwise firstDeliveryCharge
                    // keeps its earlier value, zero at first.
                    firstDeliveryCharge = Double.parseDouble(this.prescription.getDeliveryChargeCost());
                } catch (NumberFormatException ex) {
                }

            }
        } else {
            setUpLayoutNoMedication();
        }
        if (this.prescription.getDiagnosisMc() != null) {
            groupMc.setVisibility(View.VISIBLE);
            Mc mc = this.prescription.getDiagnosisMc();
            txtFromMc.setText(mc.getStart());
            txtToMc.setText(mc.getEnd());
            txtDays.setText(mc.getNumberDay() + "");
        }

        // A code stored on the prescription is checked with isPreCallApi true, so a valid result
        // is applied without the "code applied" toast. The check is asynchronous: the calculation
        // below shows prices first, and the response recomputes them.
        if (!TextUtils.isEmpty(this.prescription.getCorporateCode())) {
            checkPromoCode(this.prescription.getCorporateCode(), true);
        }

        txtInstructionFromDoctor.setText(this.prescription.getInstruction());

        try {
            surcharge = Double.parseDouble(this.prescription.getSurchargeCost());
        } catch (NumberFormatException ex) {
        }

        try {
            consultation = Double.parseDouble(this.prescription.getConsultationCost());
        } catch (NumberFormatException ex) {
        }

        try {
            // Taken from medicineList1, which at this point holds every prescribed item. onChecked
            // then raises or lowers it one toggle at a time.
            medicationSubtotal = Double.parseDouble(Utils.getPriceMedication(medicineList1));
        } catch (NumberFormatException ex) {
        }

        try {
            // Counts only for appointments. For other prescriptions, the refund and extra-payment
            // logic sees a paid amount of zero.
            amountPaid = this.prescription.isAppointment() ? this.prescription.getAmountPaid() : 0;
        } catch (NumberFormatException ex) {
        }

        try {
            // The rate arrives as a percentage. A value of 8 gives gstPercentage 0.08 and
            // gstPercentageAddOne 1.08, the multiplier that adds GST to a net amount.
            gstPercentage = Double.parseDouble(String.valueOf(this.prescription.getGstPercentage())) / 100;
            gstPercentageAddOne = gstPercentage + 1;
            txtGstTitle.setText(String.format(getString(R.string.gst_percentage), String.valueOf(this.prescription.getGstPercentage())));
        } catch (NumberFormatException ex) {
        }

        // corporate
        if (!this.prescription.getOrder_status().equals("pending_adjustment")) {
            // Campaign values are loaded only outside pending_adjustment. Without a campaign
            // setting, copay and cap become zero fixed amounts. A "$" unit or no unit marks a
            // value as a fixed amount.
            if (this.prescription.getCampaignSetting() != null) {
                copay = this.prescription.getCampaignSetting().getCopayValue();
                cap = this.prescription.getCampaignSetting().getCappayValue();
                isCopayFix = TextUtils.isEmpty(this.prescription.getCampaignSetting().getCopayUnit())
                        || "$".equals(this.prescription.getCampaignSetting().getCopayUnit());
                isCapFix = TextUtils.isEmpty(this.prescription.getCampaignSetting().getCappayUnit())
                        || "$".equals(this.prescription.getCampaignSetting().getCappayUnit());
            } else {
                copay = cap = 0;
                isCopayFix = isCapFix = true;
            }
        }

        // Runs only after every input above is set. consultationFeesSubtotal, checked at the end
        // of this method, is one of its outputs.
        calculatePricingWithDiscountThenShow();

        // data time adapter
        dataTimeAdapter = new TimerAdapterSpinner(getActivity(), R.layout.custom_spinner_title_item, dataSpinner);
        spinnerPreferredTime.setAdapter(dataTimeAdapter);

        // Picking a time in the custom adapter selects that row, closes the drop-down through
        // reflection and copies the text into txtPreferredTime. That text change re-evaluates the
        // confirm button through onDeliveryTextChange.
        dataTimeAdapter.setOnTimerChangeListener(new OnTimerChangeListener<String>() {
            @Override
            public void onTimeChoiceListener(final int position, final String contentText) {
                spinnerPreferredTime.setSelection(position);
                hideSpinnerDropDown(spinnerPreferredTime);
                txtPreferredTime.setText(contentText);
            }
        });

        // Hides the consultation block when the consultation and surcharge, net of GST, add up to
        // zero or less.
        if (consultationFeesSubtotal <= 0.0) {
            cstPricing.setVisibility(View.GONE);
        } else {
            cstPricing.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Receives a Prescription posted on EventBus, delivered on the main thread so views can be
     * touched directly. It repeats the steps of onPrecescriptionData except that it does not read
     * the GST percentage. gstPercentage, gstPercentageAddOne and the GST title therefore keep the
     * values from an earlier call, or zero if there was none.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPrescriptionDoctorResponse(Prescription prescription) {
        this.prescription = prescription;
        // set up clinic map and clinic list
        setUpSelfCollectionFragment();

        boolean isIncludeGst = prescription.getCheckoutSetting() != null
                && this.prescription.getCheckoutSetting().getMedication() != null
                && this.prescription.getCheckoutSetting().getMedication().isInclusiveGst();
        boolean isSelfPay = Account.getCache().getBusiness_id() == 0 || this.prescription.getCheckoutSetting() == null
                || this.prescription.getCheckoutSetting().isSelfPay();

        priceMedicationAdapter = new PriceMedicationAdapter(getActivity(), medicineList2, !scDetailInvoice.isChecked(), isIncludeGst);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rcvPriceMedication.setLayoutManager(mLayoutManager);
        rcvPriceMedication.setAdapter(priceMedicationAdapter);

        hideViewCheckoutFlow();

        medicineAdapter.setOnCheckedListener(this);
        mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rcvMedicine.setLayoutManager(mLayoutManager);
        rcvMedicine.setAdapter(medicineAdapter);

        if (this.prescription.getMedication() != null) {
            countCheckedMedication = countMedication = this.prescription.getMedication().size();

            medicineList1.addAll(this.prescription.getMedication());
            medicineList2.addAll(this.prescription.getMedication());
            medicineAdapter.notifyDataSetChanged();
            priceMedicationAdapter.notifyDataSetChanged();
            if (this.prescription.getMedication().size() == 0) {
                setUpLayoutNoMedication();
            } else {
                try {
                    firstDeliveryCharge = Double.parseDouble(this.prescription.getDeliveryChargeCost());
                } catch (NumberFormatException ex) {
                }
            }
        } else {
            setUpLayoutNoMedication();
        }
        if (this.prescription.getDiagnosisMc() != null) {
            groupMc.setVisibility(View.VISIBLE);
            Mc mc = this.prescription.getDiagnosisMc();
            txtFromMc.setText(mc.getStart());
            txtToMc.setText(mc.getEnd());
            txtDays.setText(mc.getNumberDay() + "");
        }

        if (!TextUtils.isEmpty(this.prescription.getCorporateCode())) {
            checkPromoCode(this.prescription.getCorporateCode(), true);
        }

        txtInstructionFromDoctor.setText(this.prescription.getInstruction());

        try {
            surcharge = Double.parseDouble(this.prescription.getSurchargeCost());
        } catch (NumberFormatException ex) {
        }

        try {
            consultation = Double.parseDouble(this.prescription.getConsultationCost());
        } catch (NumberFormatException ex) {
        }

        try {
            medicationSubtotal = Double.parseDouble(Utils.getPriceMedication(medicineList1));
        } catch (NumberFormatException ex) {
        }

        try {
            amountPaid = this.prescription.isAppointment() ? this.prescription.getAmountPaid() : 0;
        } catch (NumberFormatException ex) {
        }

        // corporate
        if (!this.prescription.getOrder_status().equals("pending_adjustment")) {
            if (this.prescription.getCampaignSetting() != null) {
                copay = this.prescription.getCampaignSetting().getCopayValue();
                cap = this.prescription.getCampaignSetting().getCappayValue();
                isCopayFix = TextUtils.isEmpty(this.prescription.getCampaignSetting().getCopayUnit())
                        || "$".equals(this.prescription.getCampaignSetting().getCopayUnit());
                isCapFix = TextUtils.isEmpty(this.prescription.getCampaignSetting().getCappayUnit())
                        || "$".equals(this.prescription.getCampaignSetting().getCappayUnit());
            } else {
                copay = cap = 0;
                isCopayFix = isCapFix = true;
            }
        }

        calculatePricingWithDiscountThenShow();

        // data time adapter
        dataTimeAdapter = new TimerAdapterSpinner(getActivity(), R.layout.custom_spinner_title_item, dataSpinner);
        spinnerPreferredTime.setAdapter(dataTimeAdapter);

        dataTimeAdapter.setOnTimerChangeListener(new OnTimerChangeListener<String>() {
            @Override
            public void onTimeChoiceListener(final int position, final String contentText) {
                spinnerPreferredTime.setSelection(position);
                hideSpinnerDropDown(spinnerPreferredTime);
                txtPreferredTime.setText(contentText);
            }
        });

        if (consultationFeesSubtotal <= 0.0) {
            cstPricing.setVisibility(View.GONE);
        } else {
            cstPricing.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Adapts the screen to the order status. Outside pending_adjustment, the activity shows the
     * note about the finalised bill. In pending_adjustment, the adapter gets true as its last
     * argument and onChecked ignores every toggle. Every pricing, promo, delivery and total
     * section is hidden, and the enabled button is relabelled "Go home", which clickConfirm
     * answers by finishing the activity.
     */
    public void hideViewCheckoutFlow() {
        if (!prescription.getOrder_status().equals("pending_adjustment")) {
            medicineAdapter = new MedicineAdapter(getActivity(), medicineList1, false);
            if (requireActivity() instanceof MedicationActivity) {
                ((MedicationActivity) getActivity()).setTextFinalize("You will be notified on your finalised bill after the " +
                        "collection method has been confirmed.");
            }
        } else {
            if (requireActivity() instanceof MedicationActivity) {
                ((MedicationActivity) getActivity()).setTextFinalize("Your doctor is preparing your diagnosis and medication, we will " +
                        "notify you when they are ready.");
            }
            clDetailInvoice.setVisibility(View.GONE);
            medicineAdapter = new MedicineAdapter(getActivity(), medicineList1, true);
            txtConfirm.setEnabled(true);
            view5.setVisibility(View.GONE);
            cstPricing.setVisibility(View.GONE);
            view6.setVisibility(View.GONE);
            cstMedication.setVisibility(View.GONE);
            view7.setVisibility(View.GONE);
            cstDeliveryCharges.setVisibility(View.GONE);
            clPromoCode.setVisibility(View.GONE);
            layoutTotal.setVisibility(View.GONE);
            layoutDeliveryInfo.setVisibility(View.GONE);
            layoutDeliveryAddress.setVisibility(View.GONE);
            txtTop.setVisibility(View.GONE);

            if (requireActivity() instanceof MedicationActivity) {
                ((MedicationActivity) getActivity()).hideHeaderCheckoutFlow();
            }
            submitButtonText = "Go home";
            txtConfirm.setText(submitButtonText);
        }
    }

    /**
     * Used when the prescription has no medicines. It hides the delivery and medication sections,
     * shows a zero delivery charge and enables the confirm button at once, since there is nothing
     * to deliver. The activity is cast without a check, so this path requires a MedicationActivity
     * host.
     */
    private void setUpLayoutNoMedication() {
        View textView = getContainerView().findViewById(R.id.txtTitle2);
        textView.setVisibility(View.GONE);
        layoutDeliveryAddress.setVisibility(View.GONE);
        layoutDeliveryInfo.setVisibility(View.GONE);
        txtTitleMedication.setVisibility(View.GONE);
        cstMedication.setVisibility(View.GONE);
        view6.setVisibility(View.GONE);
        txtDeliveryCharge.setText(Utils.getStringPrice(0.0));
        txtConfirm.setEnabled(true);
        txtConfirm.setText(submitButtonText);
        ((MedicationActivity) getActivity()).hideDeliveryMethod();
    }

    public CheckoutFlowFragment() {
        new Timer();
    }


    /**
     * Resets dataSpinner in place to the full four slots, which are used for any date other than
     * today. It clears whichever list object the field currently holds, including a copy that
     * setDataSpinner swapped in.
     */
    public void setDataSpinner2() {
        dataSpinner.clear();
        dataSpinner.add("10:00");
        dataSpinner.add("15:00");
        dataSpinner.add("19:00");
        dataSpinner.add("22:00");
    }

    /**
     * Narrows the slots for today. substring(0, 2) reads the hour of each slot; the first slot
     * whose hour is greater than the current hour plus two is kept together with every later slot,
     * as a new list. At 12:15 the limit is 14, so 10:00 fails and 15:00 passes, leaving 15:00,
     * 19:00 and 22:00. At 07:40 the hour check is skipped and all four stay.
     */
    public void setDataSpinner(int currentHour, int currentMinute) {
        setDataSpinner2();
        // from 21:30 no slot is left today; from 08:00 only slots later than two hours from now are kept
        if ((currentHour > 21) || (currentHour == 21 && currentMinute >= 30)) {
            dataSpinner.clear();
        } else {
            if (currentHour >= 8) {
                int hour = currentHour + 2;
                for (int i = 0; i < dataSpinner.size(); i++) {
                    int data = Integer.parseInt(dataSpinner.get(i).substring(0, 2));
                    if (data > hour) {
                        // The field now points to a new list, so the adapter keeps the old one
                        // until setListData hands this one over.
                        dataSpinner = new ArrayList<>(dataSpinner.subList(i, dataSpinner.size()));
                        return;
                    }
                }
            }
        }
    }

    /**
     * Sets the starting home-delivery state, finds the map fragment through the activity's
     * fragment manager and creates both medicine lists; the prescription handlers depend on all
     * three. The detail-invoice switch appears only for accounts with that option. Toggling it
     * redraws the priced list, the corporate benefit line and the medication subtotal line from
     * the last calculation, without recomputing any price.
     */
    @Override
    public void setListener() {
        setUpHomeDeliveryBegin();
        mapFragment = (SupportMapFragment) getActivity().getSupportFragmentManager()
                .findFragmentById(R.id.map);
        medicineList1 = new ArrayList<>();
        medicineList2 = new ArrayList<>();

        checkPostalCode();

        if (Account.getCache().isShowDetailInvoice()) {
            clDetailInvoice.setVisibility(View.VISIBLE);
            scDetailInvoice.setOnCheckedChangeListener((view, isCheck) -> {
                showPriceData(!isCheck);

                setupCorporateBenefit(corporateBenefit, !isShowCorporateBenefit(corporateBenefit));
                setupMedicationSubtotal(medicationSubtotal);
            });
        } else {
            clDetailInvoice.setVisibility(View.GONE);
        }
    }

    /**
     * Opens a date picker that runs from today, or from tomorrow once it is 21:30 or later, to
     * eight days from now. The picked date is shown as dd/MM/yy. For today, the slots are narrowed
     * and the first remaining one, or nothing, is preselected; other days offer all four slots.
     * Comparing only the day of month is enough, because no other date in that short range has
     * today's day number.
     */
    @OnClick()
    public void selectDeliveryDate() {
        if (calendar == null) {
            calendar = Calendar.getInstance();
        }
        DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), (view, year, month, dayOfMonth) -> {
            calendar.set(Calendar.YEAR, year);
            calendar.set(Calendar.MONTH, month);
            calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            Date time = calendar.getTime();
            @SuppressLint("SimpleDateFormat") final SimpleDateFormat mdformat = new SimpleDateFormat("dd/MM/yy");
            txtDeliveryDate.setText(mdformat.format(time));

            final Calendar c = Calendar.getInstance();
            if (c.get(Calendar.DAY_OF_MONTH) != dayOfMonth) {
                setDataSpinner2();
                dataTimeAdapter.setListData(dataSpinner);
                dataTimeAdapter.notifyDataSetChanged();
            } else {
                setDataSpinner(c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE));
                if (dataSpinner.size() > 0) {
                    txtPreferredTime.setText(dataSpinner.get(0));
                } else {
                    txtPreferredTime.setText("");
                }
                dataTimeAdapter.setListData(dataSpinner);
                dataTimeAdapter.notifyDataSetChanged();
            }

        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        Date date = new Date();
        // This local shadows the calendar field. It only sets the minimum date and does not move
        // the picker's starting date.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int currentHour = calendar.get(Calendar.HOUR_OF_DAY);
        int currentMinute = calendar.get(Calendar.MINUTE);
        if ((currentHour > 21) || (currentHour == 21 && currentMinute >= 30)) {
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        Date dateAfterAddingDay = calendar.getTime();
        datePickerDialog.getDatePicker().setMinDate(dateAfterAddingDay.getTime());

        Calendar afterSevenDayCalendar = Calendar.getInstance();
        afterSevenDayCalendar.add(Calendar.DAY_OF_MONTH, 8);
        Date afterSevenDayCalendarTime = afterSevenDayCalendar.getTime();
        datePickerDialog.getDatePicker().setMaxDate(afterSevenDayCalendarTime.getTime());

        datePickerDialog.show();
    }

    /**
     * Takes the prescription from the "parce" argument when present. getArguments() is used
     * without a null check, so the fragment must be created with an arguments bundle. Tapping the
     * location row builds the clinic adapter on the first tap, over nameClinics, which
     * getAllClinic may still be filling.
     */
    @Override
    public void retrieveData() {
        if (getArguments().getParcelable("parce") != null) {
            Prescription prescription = getArguments().getParcelable("parce");
            onPrecescriptionData(prescription);
        }
        layoutSelectLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (spinnerClinicAdapter == null) {
                    setSpinnerClinic();

                }
                spinnerClinic.performClick();
                spinnerClinic.performClick();
            }
        });

        setupCheckoutCodeButton();
    }

    /**
     * Shows or hides the code row according to the account's hide-checkout-code option.
     * checkDataAndConfirm uses the same option to skip its missing-code warning.
     */
    private void setupCheckoutCodeButton() {
        clPromoCode.setVisibility(Account.getCache().isHideCheckoutCode() ? View.GONE : View.VISIBLE);
    }

    /**
     * Checks cases in priority order. A pending_adjustment order just closes the activity. A
     * free_consultation code confirms directly, skipping both warnings. Unticking every prescribed
     * medicine asks the patient to confirm first. Anything else goes through checkDataAndConfirm,
     * which may still warn about a missing code.
     */
    @OnClick
    public void clickConfirm() {
        if (prescription.getOrder_status().equals("pending_adjustment")) {
            getActivity().finish();
        } else if (promoCode != null && "free_consultation".equals(promoCode.getType())) {
            confirmMedicine();
        } else if (countMedication > 0
                && countCheckedMedication == 0) { // case uncheck medication
            WarningMedicatinDialog warningMedicineDialog = new WarningMedicatinDialog(getActivity());
            warningMedicineDialog.btnNo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    warningMedicineDialog.dismiss();
                }
            });
            warningMedicineDialog.btnYes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    warningMedicineDialog.dismiss();
                    checkDataAndConfirm();
                }
            });
            warningMedicineDialog.show();
        } else {
            checkDataAndConfirm();
        }

    }


    /**
     * Sets three listeners on the postal code field that together trigger the delivery-area check.
     * The keyboard's done action and typing the sixth character both clear focus. Losing focus
     * with non-blank text then calls callApiCheckCBD. Each edit first withdraws an earlier
     * positive result and reprices, so an old check cannot keep the delivery charge at zero.
     */
    public void checkPostalCode() {
        edtPostalCode.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_NULL) {
                    hideKeyboard();
                    edtPostalCode.clearFocus();
                }
                // Returning false leaves the action unconsumed, so the keyboard's default handling
                // still runs.
                return false;
            }
        });

        edtPostalCode.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus && edtPostalCode.getText().toString().trim().length() > 0) {
                    callApiCheckCBD();
                }
            }
        });

        edtPostalCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reprices only when a positive result is withdrawn; a false result changes no
                // price.
                if (isCbd) {
                    isCbd = false;
                    calculatePricingWithDiscountThenShow();
                }
                txtConfirm.setEnabled(txtDeliveryDate.getText().length() > 0
                        && txtPreferredTime.getText().length() > 0
                        && !edtDeliveryAddress.getText().toString().trim().isEmpty()
                        && !edtPostalCode.getText().toString().trim().isEmpty());
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Six characters is taken as a complete entry. Clearing focus then fires the focus
                // listener above, which starts the check.
                if (s.toString().length() == 6) {
                    hideKeyboard();
                    edtPostalCode.clearFocus();
                }
            }
        });
    }

    /**
     * Returns null until a clinic has been chosen in the spinner.
     */
    public Clinic getClinicSelected() {
        return clinicSelected;
    }

    /**
     * Passes the hosting MedicationActivity to the map fragment as its map-ready callback and
     * starts loading clinics. mapFragment is assigned in setListener, so that method must have run
     * first.
     */
    public void setUpSelfCollectionFragment() {
        if (getActivity() instanceof MedicationActivity) {
            mapFragment.getMapAsync((MedicationActivity) getActivity());
        }
        getAllClinic();
    }

    /**
     * Starting state, set once from setListener: home delivery, the delivery info visible, every
     * clinic view hidden, and the confirm button disabled until the text watchers find the
     * delivery fields filled. Unlike setUpHomeDelivery it does not reprice, because no
     * prescription is loaded yet.
     */
    public void setUpHomeDeliveryBegin() {
        type = 0;
        layoutDeliveryInfo.setVisibility(View.VISIBLE);
        layoutDeliveryAddress.setVisibility(View.GONE);
        if (getActivity() instanceof MedicationActivity) {
            ((MedicationActivity) getActivity()).setSelectHome();
        }
        txtConfirm.setText(submitButtonText);
        txtConfirm.setEnabled(false);
        txtTop.setVisibility(View.GONE);
        layoutSelectLocation.setVisibility(View.GONE);
        spinnerClinic.setVisibility(View.GONE);
    }

    /**
     * Switches to home delivery. With no medicine ticked, the delivery sections are hidden and
     * confirming is allowed at once. Otherwise the button waits for a date, a time and an address.
     * Repricing at the end brings back the delivery charge, which getInitialDeliveryCharge counts
     * only while type is 0.
     */
    public void setUpHomeDelivery() {
        type = 0;
        if (countCheckedMedication == 0) {
            layoutDeliveryAddress.setVisibility(View.GONE);
            layoutDeliveryInfo.setVisibility(View.GONE);
            txtConfirm.setText(submitButtonText);
            txtConfirm.setEnabled(true);
        } else {
            cstDeliveryCharges.setVisibility(View.VISIBLE);
            layoutDeliveryInfo.setVisibility(View.VISIBLE);
            layoutDeliveryAddress.setVisibility(View.GONE);
            txtConfirm.setText(submitButtonText);
            txtConfirm.setEnabled(txtDeliveryDate.getText().length() > 0
                    && txtPreferredTime.getText().length() > 0
                    && !edtDeliveryAddress.getText().toString().trim().isEmpty());
        }

        if (requireActivity() instanceof MedicationActivity) {
            ((MedicationActivity) getActivity()).setSelectHome();
        }
        txtTop.setVisibility(View.GONE);
        layoutSelectLocation.setVisibility(View.GONE);
        spinnerClinic.setVisibility(View.GONE);
        calculatePricingWithDiscountThenShow();
    }

    /**
     * Switches to clinic self-collection. With medicines ticked, the delivery charge row is
     * hidden, the clinic picker is shown, and the button reads "Confirm Self-Collection" and stays
     * disabled until a clinic id is set. The clinic address block reappears only if a clinic was
     * already chosen. Repricing with type 1 drops the delivery charge to zero.
     */
    public void setUpSelfDelivery() {
        type = 1;
        if (countCheckedMedication == 0) {
            layoutDeliveryAddress.setVisibility(View.GONE);
            layoutDeliveryInfo.setVisibility(View.GONE);
            txtTop.setVisibility(View.GONE);
            layoutSelectLocation.setVisibility(View.GONE);
            spinnerClinic.setVisibility(View.GONE);
            txtConfirm.setText(submitButtonText);
            txtConfirm.setEnabled(true);
        } else {
            cstDeliveryCharges.setVisibility(View.GONE);
            layoutDeliveryInfo.setVisibility(View.GONE);
            if (checkClinic) {
                layoutDeliveryAddress.setVisibility(View.VISIBLE);
            } else {
                layoutDeliveryAddress.setVisibility(View.GONE);
            }
            txtTop.setVisibility(View.VISIBLE);
            layoutSelectLocation.setVisibility(View.VISIBLE);
            spinnerClinic.setVisibility(View.VISIBLE);
            submitButtonText = "Confirm Self-Collection";
            txtConfirm.setText("Confirm Self-Collection");
            txtConfirm.setEnabled(clinicId >= 0);
        }

        if (requireActivity() instanceof MedicationActivity) {
            ((MedicationActivity) getActivity()).setSelectSelf();
        }
        calculatePricingWithDiscountThenShow();
    }

    @Override
    public int getViewResource() {
        return R.layout.fragment_checkout_flow;
    }

    /**
     * Handles one checkbox toggle; toggles are ignored in pending_adjustment. The counter moves by
     * one, sections are shown or hidden for the delivery type, and medicineList2 gets the medicine
     * back or a blank placeholder at the same position. medicationSubtotal changes by price times
     * quantity; unticking 2.50 × 4 removes 10.00, with zero as the floor. The totals are then
     * recomputed from medicineList2.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onChecked(int position, Medicine medicine, boolean isCheck) {
        if (prescription.getOrder_status().equals("pending_adjustment")) {
            return;
        }
        if (!isCheck) {
            countCheckedMedication--;
        } else {
            countCheckedMedication++;
        }
        if (countCheckedMedication == 0) {
            txtDeliveryCharge.setText(Utils.getStringPrice(0.0));
            layoutDeliveryInfo.setVisibility(View.GONE);
            layoutDeliveryAddress.setVisibility(View.GONE);
            cstMedication.setVisibility(View.GONE);
            view6.setVisibility(View.GONE);
            txtTop.setVisibility(View.GONE);
            layoutSelectLocation.setVisibility(View.GONE);
            spinnerClinic.setVisibility(View.GONE);
            txtConfirm.setText(submitButtonText);
            txtConfirm.setEnabled(true);
        } else {
            try {
                // Read from the prescription again on every toggle, so moving back from zero
                // ticked items restores the charge on the delivery line.
                firstDeliveryCharge = Double.parseDouble(prescription.getDeliveryChargeCost());
            } catch (NumberFormatException ex) {
                ex.printStackTrace();
            }

            txtDeliveryCharge.setText(Utils.getStringPrice(firstDeliveryCharge));
            cstMedication.setVisibility(View.VISIBLE);
            view6.setVisibility(View.VISIBLE);
            if (type == 1) {
                submitButtonText = "Confirm Self-Collection";
                txtConfirm.setText(submitButtonText);
                layoutDeliveryInfo.setVisibility(View.GONE);
                if (checkClinic) {
                    layoutDeliveryAddress.setVisibility(View.VISIBLE);
                } else {
                    layoutDeliveryAddress.setVisibility(View.GONE);
                }
                txtTop.setVisibility(View.VISIBLE);
                layoutSelectLocation.setVisibility(View.VISIBLE);
                spinnerClinic.setVisibility(View.VISIBLE);
                // The button is only forced off here. With a clinic already chosen, it keeps its
                // current state.
                if (clinicId < 0) {
                    txtConfirm.setEnabled(false);
                }
            } else {
                txtConfirm.setText(submitButtonText);
                txtTop.setVisibility(View.GONE);
                layoutSelectLocation.setVisibility(View.GONE);
                spinnerClinic.setVisibility(View.GONE);
                layoutDeliveryInfo.setVisibility(View.VISIBLE);
                layoutDeliveryAddress.setVisibility(View.GONE);
                txtConfirm.setEnabled(txtDeliveryDate.getText().length() > 0
                        && txtPreferredTime.getText().length() > 0
                        && !edtDeliveryAddress.getText().toString().trim().isEmpty());
            }
            txtConfirm.setText(submitButtonText);

        }

        if (isCheck) {
            medicineList2.set(position, medicine);
            priceMedicationAdapter.notifyDataSetChanged();
            medicationSubtotal += Double.parseDouble(medicine.getPrice()) * Double.parseDouble(medicine.getQuantity());
        } else {
            medicineList2.set(position, new Medicine());
            priceMedicationAdapter.notifyDataSetChanged();
            medicationSubtotal -= Double.parseDouble(medicine.getPrice()) * Double.parseDouble(medicine.getQuantity());
        }

        if (medicationSubtotal < 0.0) {
            medicationSubtotal = 0.0;
        }

        setupMedicationSubtotal(medicationSubtotal);
        calculatePricingWithDiscountThenShow();
    }

    /**
     * Shows the given amount, with its title, only while the detail-invoice switch is on, and
     * hides both otherwise.
     */
    private void setupMedicationSubtotal(double medicationSubtotal) {
        if (scDetailInvoice.isChecked()) {
            txtMedicationListSubtotalTitle.setVisibility(View.VISIBLE);
            txtMedicationListSubtotal.setVisibility(View.VISIBLE);

            txtMedicationListSubtotal.setText(Utils.getStringPrice(medicationSubtotal));
        } else {
            txtMedicationListSubtotalTitle.setVisibility(View.GONE);
            txtMedicationListSubtotal.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the 1-based positions in medicineList1 of the entries still present in medicineList2,
     * found through indexOf and therefore Medicine's equals. An entry matching nothing is skipped.
     * With three medicines and the second unticked, the result is [1, 3], provided the blank
     * placeholder equals none of the medicines.
     */
    public List<Integer> getMedicationId() {
        List<Integer> list = new ArrayList<>();
        for (Medicine medicine : this.medicineList2) {
            int position = this.medicineList1.indexOf(medicine);
            if (position >= 0) {
                int id = position + 1;
                list.add(id);
            }
        }
        return list;
    }

    /**
     * Opens the code dialog, prefilled with the current code and the prescription's category,
     * service, appointment and room. A non-empty entry is checked with isPreCallApi false, so
     * success shows a toast. Nothing happens before a prescription has loaded.
     */
    @OnClick
    public void onViewClicked() {
        if (prescription == null) {
            return;
        }

        EnterCorporateCodeDialog dialog = new EnterCorporateCodeDialog(getBaseActivity(), code -> {
            if (!TextUtils.isEmpty(code)) {
                checkPromoCode(code, false);
            }
        }, curPromoCodeStr, prescription.getCategoryId(), prescription.getServiceId(), prescription.isAppointment(), prescription.getAppointmentId(), roomId);
        dialog.show();
    }

    /**
     * Drops the applied code and reprices, so every amount the code had set to zero comes back,
     * and the code row shows its add button again.
     */
    @OnClick
    public void onClearClicked() {
        promoCode = null;
        curPromoCodeStr = "";
        updateCorporateCodeLayout();
        calculatePricingWithDiscountThenShow();
    }

    /**
     * The ButterKnife watchers on date, time, postal code and address all re-evaluate the same
     * rule for the confirm button. Date and time only need some text, while address and postal
     * code must still be non-empty after trimming.
     */
    @OnTextChanged({R.id.txtDeliveryDate, R.id.txtPreferredTime})
    void onDeliveryTextChange(Editable editable) {
        txtConfirm.setEnabled(txtDeliveryDate.getText().length() > 0
                && txtPreferredTime.getText().length() > 0
                && !edtDeliveryAddress.getText().toString().trim().isEmpty()
                && !edtPostalCode.getText().toString().trim().isEmpty());
    }

    @OnTextChanged({R.id.edtPostalCode})
    void onPreferredTextChange(Editable editable) {
        txtConfirm.setEnabled(txtDeliveryDate.getText().length() > 0
                && txtPreferredTime.getText().length() > 0
                && !edtDeliveryAddress.getText().toString().trim().isEmpty()
                && !edtPostalCode.getText().toString().trim().isEmpty());
    }

    @OnTextChanged({R.id.edtDeliveryAddress})
    void onAddressTextChange(Editable editable) {
        txtConfirm.setEnabled(txtDeliveryDate.getText().length() > 0
                && txtPreferredTime.getText().length() > 0
                && !edtDeliveryAddress.getText().toString().trim().isEmpty()
                && !edtPostalCode.getText().toString().trim().isEmpty());
    }

    /**
     * Sends the postal code and room id in a GraphQL checkCBD query and stores is_cbd when the
     * response carries it. A response without that data leaves isCbd as it was but still reprices.
     * A network failure shows the common error and does not reprice.
     */
    public void callApiCheckCBD() {
        if (getBaseActivity() != null) {
            getBaseActivity().showLoading();
        }

        BaseRequest request = new BaseRequest<>("checkCBD", new CheckCBDRequest(edtPostalCode.getText().toString(), roomId),
                "query checkCBD($postal_code:String, $room_id:String) { checkCBD(postal_code:$postal_code, room_id:$room_id){error { code msg} is_cbd}}");
        APIController.builderV1().checkCbd(Utils.getToken(), request).enqueue(new Callback<BaseResponse<CheckCBDResponse>>() {
            @Override
            public void onResponse(
                    @NonNull Call<BaseResponse<CheckCBDResponse>> call, @NonNull Response<BaseResponse<CheckCBDResponse>> response) {
                if (getBaseActivity() != null) {
                    getBaseActivity().hideLoading();
                }
                if (response.body() != null
                        && response.body().getData() != null
                        && response.body().getData().getCheckCBDDataResponse() != null) {
                    isCbd = response.body().getData().getCheckCBDDataResponse().isCbd();
                }
                calculatePricingWithDiscountThenShow();
            }

            @Override
            public void onFailure(@NonNull Call<BaseResponse<CheckCBDResponse>> call, @NonNull Throwable t) {
                if (getBaseActivity() != null) {
                    getBaseActivity().hideLoading();
                }
                showDialogNotification(getString(R.string.error_common));
            }
        });
    }

    /**
     * Validates a code with the server, using different queries for appointments and other
     * prescriptions. isPreCallApi is true for a code that came with the prescription and only
     * suppresses the toast. Both routes update the code row and reprice on any response.
     */
    public void checkPromoCode(String code, boolean isPreCallApi) {
        hideKeyboard();

        if (prescription.isAppointment()) {
            checkCodeDeliveryConfirmAppointment(code, isPreCallApi);
        } else {
            checkCodeDeliveryBasedServices(code, isPreCallApi);
        }
    }

    /**
     * For appointments the query sends the code with category, service, appointment and room ids.
     * A valid code is stored with its text, and focus moves to the wrapper layout. An invalid or
     * empty answer clears any code applied before, so a rejected entry also removes an earlier
     * accepted code. A network failure keeps the current code and shows the common error.
     */
    private void checkCodeDeliveryConfirmAppointment(String code, boolean isPreCallApi) {
        CheckCodeDeliveryConfirmAppointmentRequest checkCodeDeliveryConfirmAppointmentRequest = new CheckCodeDeliveryConfirmAppointmentRequest(code,
                prescription.getCategoryId(),
                prescription.getServiceId(),
                prescription.isAppointment(),
                prescription.getAppointmentId(),
                roomId);

        BaseRequest request = new BaseRequest<>("checkPromoCodeTeleconsultConfirmAppointment",
                checkCodeDeliveryConfirmAppointmentRequest,
                "query checkPromoCodeTeleconsultConfirmAppointment($promo_code:String, " +
                        "$category_id:Int, " +
                        "$service_id:Int, " +
                        "$isAppointment:Boolean, $appointment_id:Int, " +
                        "$room_id: String) { \n" +
                        "checkPromoCodeTeleconsultConfirmAppointment (promo_code:$promo_code," +
                        " category_id:$category_id, " +
                        "service_id:$service_id," +
                        " isAppointment:$isAppointment, " +
                        "appointment_id:$appointment_id," +
                        " room_id:$room_id){" +
                        "error {\n" +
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

        APIController.builderV1().getCheckCodeDeliveryConfirmAppointment(Utils.getToken(), request).enqueue(new Callback<BaseResponse<CheckCodeDeliveryConfirmAppointmentResponse>>() {
            @Override
            public void onResponse(@NonNull Call<BaseResponse<CheckCodeDeliveryConfirmAppointmentResponse>> call,
                                   @NonNull Response<BaseResponse<CheckCodeDeliveryConfirmAppointmentResponse>> response) {
                if (response.body() != null
                        && response.body().getData() != null
                        && response.body().getData().getCheckCodeDeliveryConfirmAppointmentDataResponse() != null
                        && response.body().getData().getCheckCodeDeliveryConfirmAppointmentDataResponse().getPromoCode() != null
                        && response.body().getData().getCheckCodeDeliveryConfirmAppointmentDataResponse().getPromoCode().isValid()) {
                    layoutWrapper.requestFocus();

                    promoCode = response.body().getData().getCheckCodeDeliveryConfirmAppointmentDataResponse().getPromoCode();
                    curPromoCodeStr = code;

                    if (getContext() != null && !isPreCallApi) {
                        Toast.makeText(getContext(), R.string.code_applied, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    promoCode = null;
                    curPromoCodeStr = "";
                }

                updateCorporateCodeLayout();

                calculatePricingWithDiscountThenShow();
            }

            @Override
            public void onFailure(@NonNull Call<BaseResponse<CheckCodeDeliveryConfirmAppointmentResponse>> call, @NonNull Throwable t) {
                showDialogNotification(getString(R.string.error_common));
            }
        });
    }

    /**
     * Handled like the appointment variant, but the query carries only category and service ids,
     * and a service id of 0 is sent as 1.
     */
    private void checkCodeDeliveryBasedServices(String code, boolean isPreCallApi) {
        CheckCodeDeliveryBasedServicesRequest checkCodeDeliveryBasedServicesRequest = new CheckCodeDeliveryBasedServicesRequest(code,
                prescription.getCategoryId(),
                prescription.getServiceId() == 0 ? 1 : prescription.getServiceId());

        BaseRequest request = new BaseRequest<>("checkPromoCodeTeleconsultBasedServices",
                checkCodeDeliveryBasedServicesRequest,
                "query checkPromoCodeTeleconsultBasedServices($promo_code:String, $category_id:Int, $service_id:Int) { \n" +
                        "checkPromoCodeTeleconsultBasedServices (promo_code:$promo_code, category_id:$category_id, service_id:$service_id){" +
                        "error {\n" +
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

        APIController.builderV1().getCheckCodeDeliveryBasedServices(Utils.getToken(), request).enqueue(new Callback<BaseResponse<CheckCodeDeliveryBasedServicesResponse>>() {
            @Override
            public void onResponse(@NonNull Call<BaseResponse<CheckCodeDeliveryBasedServicesResponse>> call,
                                   @NonNull Response<BaseResponse<CheckCodeDeliveryBasedServicesResponse>> response) {
                if (response.body() != null
                        && response.body().getData() != null
                        && response.body().getData().getCheckCodeDeliveryBasedServicesDataResponse() != null
                        && response.body().getData().getCheckCodeDeliveryBasedServicesDataResponse().getPromoCode() != null
                        && response.body().getData().getCheckCodeDeliveryBasedServicesDataResponse().getPromoCode().isValid()) {
                    layoutWrapper.requestFocus();
                    promoCode = response.body().getData().getCheckCodeDeliveryBasedServicesDataResponse().getPromoCode();
                    curPromoCodeStr = code;

                    if (getContext() != null && !isPreCallApi) {
                        Toast.makeText(getContext(), R.string.code_applied, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    promoCode = null;
                    curPromoCodeStr = "";
                }

                updateCorporateCodeLayout();

                calculatePricingWithDiscountThenShow();
            }

            @Override
            public void onFailure(@NonNull Call<BaseResponse<CheckCodeDeliveryBasedServicesResponse>> call, @NonNull Throwable t) {
                showDialogNotification(getString(R.string.error_common));
            }
        });

    }

    /**
     * Shows either the add-code button or the applied code, based on curPromoCodeStr. The code
     * checks and onClearClicked set and clear it together with promoCode.
     */
    private void updateCorporateCodeLayout() {
        if (TextUtils.isEmpty(curPromoCodeStr)) {
            btnPromo.setVisibility(View.VISIBLE);
            groupUsedCode.setVisibility(View.GONE);
        } else {
            btnPromo.setVisibility(View.GONE);
            groupUsedCode.setVisibility(View.VISIBLE);
            txtUsedCode.setText(curPromoCodeStr);
        }
    }


    /**
     * Recomputes every price field from the current field values and shows the result, so it can
     * run after any input changes. Order: base costs; net-of-GST amounts, which fill the
     * subtotals; costs after the code zeroes its parts; the discount line; for corporate checkout,
     * copay becomes the patient-paid sum; the campaign subtotal; the total through the manual or
     * automatic path; then payable, refund and corporate benefit.
     */
    public void calculatePricingWithDiscountThenShow() {
        double initialDeliveryCharge = getInitialDeliveryCharge();
        double initialConsultationCost = getInitialConsultationCost();
        double initialSurchargeCost = getInitialSurchargeCost();

        // Summed from medicineList2, so unticked items are already excluded.
        double medicationTotal = getMedicationTotal();

        // [booking appt] -> booking fee already paid when booking
        boolean isBookingAmountPaid = getBookingAppointmentPaid();

        // [booking appt] -> consultation promo applied -> booking fee is refunded on payment
        boolean isRefundBookingFee = getRefundBookingFee();

        // True for an appointment with nothing paid and no consultation-type code. Only the manual
        // path uses it, where it adds the consultation back into the total.
        boolean isMissedAppointmentPay = getMissedPay();

        CheckoutSetting checkoutSetting = getCheckoutSetting();

        // Each cost is converted to its amount before GST when the checkout setting marks it
        // GST-inclusive, by subtracting price × rate. At a rate of 0.08, a consultation of 108.00
        // becomes 108.00 − 8.64 = 99.36. A cost that is not marked inclusive passes through
        // unchanged.
        double consultationInclusiveGst = getConsultationInclusiveGst(checkoutSetting, initialConsultationCost);
        double surchargeInclusiveGst = getSurchargeInclusiveGst(checkoutSetting, initialSurchargeCost);
        double medicationInclusiveGst = getMedicationInclusiveGst(checkoutSetting, medicationTotal);
        double deliveryInclusiveGst = getDeliveryInclusiveGst(checkoutSetting, initialDeliveryCharge);

        // totalExclGst includes delivery while subtotal does not. Both total paths compute the
        // after-discount line from totalExclGst.
        deliveryChargesSubtotal = deliveryInclusiveGst + surchargeArea + adhocDelivery;
        double consultationAndSurchargeGstAdded = consultationInclusiveGst + surchargeInclusiveGst;
        consultationFeesSubtotal = consultationAndSurchargeGstAdded;
        subtotal = consultationAndSurchargeGstAdded + medicationInclusiveGst;
        totalExclGst = deliveryInclusiveGst + medicationInclusiveGst + consultationAndSurchargeGstAdded;

        // prices after promo code
        double consultationCost = getConsultationCost(checkoutSetting, initialConsultationCost);
        double surchargeCost = getSurchargeCost(checkoutSetting, initialSurchargeCost);
        double medicationCost = getMedicationCost(checkoutSetting, medicationTotal);
        double deliveryCost = getDeliveryCost(checkoutSetting, initialDeliveryCharge);

        // Computed from the net-of-GST amounts rather than from the code-adjusted costs. A
        // free_consultation code, for example, yields subtotal plus delivery, the whole amount it
        // waives.
        double discountAmount = getDiscountAmount(subtotal,
                deliveryInclusiveGst,
                consultationInclusiveGst,
                surchargeInclusiveGst,
                isRefundBookingFee,
                isBookingAmountPaid);

        // For corporate checkout accounts with automatic pricing, copay becomes the sum of the
        // code-adjusted costs the company does not pay, as a fixed amount with a cap of zero. The
        // consultation counts only when no booking fee was paid or that fee is refunded. These
        // writes go to the fields, so the campaign values read with the prescription are gone
        // until a prescription loads again.
        if (Account.getCache() != null
                && Account.getCache().getBusiness_id() != 0
                && Account.getCache().getCorporate_checkout()
                && prescription.getCheckoutSetting() != null
                && !prescription.isManualAdjustPrice()) {
            FeeSettings feeSettingsConsultation = prescription.getCheckoutSetting().getConsultation();
            FeeSettings feeSettingsSurcharge = prescription.getCheckoutSetting().getSurcharge();
            FeeSettings feeSettingsMedication = prescription.getCheckoutSetting().getMedication();

            copay = 0;
            if (feeSettingsConsultation != null
                    && !feeSettingsConsultation.isPayableCompany()
                    && (!isBookingAmountPaid || isRefundBookingFee)) {
                copay += consultationCost;
            }
            if (feeSettingsSurcharge != null
                    && !feeSettingsSurcharge.isPayableCompany()) {
                copay += surchargeCost;
            }
            if (feeSettingsMedication != null
                    && !feeSettingsMedication.isPayableCompany()) {
                copay += medicationCost;
            }
            isCopayFix = true;
            cap = 0;
            isCapFix = true;
        }

        // Gives the patient's subtotal before delivery; the consultation is left out when a
        // booking fee was paid and not refunded. getFinalSubtotal then applies the campaign copay
        // and cap, for corporate accounts only.
        double subtotalMedication = getSubtotalInclusiveGst(consultationCost, surchargeCost, medicationCost, isBookingAmountPaid, isRefundBookingFee);
        double finalSubtotal = getFinalSubtotal(subtotalMedication);
        // An extra amount, due only on a paid, unrefunded booking whose consultation is
        // GST-exclusive and not paid by the company (see getDiffAmountPay).
        double diffAmountPay = getDiffAmountPay(isBookingAmountPaid, isRefundBookingFee);
        Log.i(getClass().getSimpleName(), "[calculatePricingWithDiscountThenShow][diffAmountPay]" + diffAmountPay);

        // The manual path serves prices adjusted by hand, prescriptions without a checkout setting
        // and accounts without a business id. Only the automatic path looks at each fee's
        // company-pays flag.
        if (prescription.isManualAdjustPrice()
                || prescription.getCheckoutSetting() == null
                || Account.getCache().getBusiness_id() == 0) {
            calculateTotalManualAdjustPrice(finalSubtotal,
                    deliveryCost,
                    discountAmount,
                    isMissedAppointmentPay);
        } else {
            calculateTotalAutoAdjustPrice(finalSubtotal,
                    initialConsultationCost,
                    consultationCost,
                    initialSurchargeCost,
                    surchargeCost,
                    medicationTotal,
                    medicationCost,
                    initialDeliveryCharge,
                    deliveryCost,
                    discountAmount,
                    isBookingAmountPaid, isRefundBookingFee);
        }

        // This local shadows the totalPayable field and is passed on to the display and the
        // corporate benefit; the field keeps it for the payment choice and the success dialog.
        double totalPayable = this.totalPayable = getTotalPayable(isBookingAmountPaid, isRefundBookingFee, diffAmountPay);

        // Non-zero only when a consultation-type code refunds a booking fee that is at least the
        // new total. Utils.getCorporateBenefit combines it with the GST-inclusive total, the
        // amount paid and the payable.
        double refundAmount = getRefundAmount(isRefundBookingFee);
        corporateBenefit = Utils.getCorporateBenefit(totalInclGst,
                amountPaid,
                totalPayable,
                refundAmount);

        showPriceData(consultationInclusiveGst,
                surchargeInclusiveGst,
                medicationInclusiveGst,
                deliveryInclusiveGst,
                discountAmount,
                totalPayable,
                corporateBenefit,
                refundAmount);
    }


    // views
    private void showPriceData(double amountConsultation, double amountSurcharge,
                               double amountMedicationSubtotal,
                               double amountDeliveryCharge, double discountAmount,
                               double amountPayable, double amountCorporateBenefit,
                               double amountRefund) {
        // Writes the computed values to the views. Delivery rows appear only for a positive
        // delivery charge, with the area and ad hoc surcharges shown as zero. GST and total
        // payable never display below zero. The amount-paid, discount, refund and
        // corporate-benefit rows appear only when their amounts apply.
        txtPriceConsultation.setText(Utils.getStringPrice(amountConsultation));
        txtSurcharge.setText(Utils.getStringPrice(amountSurcharge));
        txtConsultationFeesSubtotal.setText(Utils.getStringPrice(consultationFeesSubtotal));

        setupMedicationSubtotal(amountMedicationSubtotal);

        if (amountDeliveryCharge > 0) {
            cstDeliveryCharges.setVisibility(View.VISIBLE);
            txtDeliveryCharge.setText(Utils.getStringPrice(amountDeliveryCharge));
            txtAreaSurcharge.setText(Utils.getStringPrice(0.0));
            txtAdHocDeliverySurcharge.setText(Utils.getStringPrice(0.0));
            txtDeliveryChargesSubtotal.setText(Utils.getStringPrice(deliveryChargesSubtotal));
        } else {
            cstDeliveryCharges.setVisibility(View.GONE);
            view7.setVisibility(View.GONE);
        }

        txtTotalExclGst.setText(Utils.getStringPrice(totalExclGst));
        txtGst.setText(Utils.getStringPrice(gst > 0 ? gst : 0.0));
        txtTotalInclGst.setText(Utils.getStringPrice(totalInclGst));

        // Reads the paid amount straight from the prescription and shows it in parentheses as a
        // deduction, for appointments only.
        if (prescription.isAppointment() && prescription.getAmountPaid() > 0.0) {
            txtAmountPaidTitle.setVisibility(View.VISIBLE);
            txtAmountPaid.setVisibility(View.VISIBLE);
            txtAmountPaid.setText(String.format("(%s)", Utils.getStringPrice(Math.max(prescription.getAmountPaid(), 0.0))));
        } else {
            txtAmountPaidTitle.setVisibility(View.GONE);
            txtAmountPaid.setVisibility(View.GONE);
        }

        if (discountAmount > 0) {
            txtDiscount.setVisibility(View.VISIBLE);
            txtDiscountTitle.setVisibility(View.VISIBLE);
            txtDiscount.setText(String.format("(%s)", Utils.getStringPrice(discountAmount)));
            txtTotalAfterDiscountExclGstTitle.setVisibility(View.VISIBLE);
            txtTotalAfterDiscountExclGst.setVisibility(View.VISIBLE);
            txtTotalAfterDiscountExclGst.setText(Utils.getStringPrice(totalAfterDiscountExclGst));
        } else {
            txtDiscount.setVisibility(View.GONE);
            txtDiscountTitle.setVisibility(View.GONE);
            txtTotalAfterDiscountExclGstTitle.setVisibility(View.GONE);
            txtTotalAfterDiscountExclGst.setVisibility(View.GONE);
        }

        setupCorporateBenefit(amountCorporateBenefit, !isShowCorporateBenefit(amountCorporateBenefit));

        txtTotalPayable.setText(Utils.getStringPrice(amountPayable > 0 ? amountPayable : 0.0));
        if (amountRefund > 0) {
            txtTitleAmountRefund.setVisibility(View.VISIBLE);
            txtAmountRefund.setVisibility(View.VISIBLE);
            txtAmountRefund.setText(Utils.getStringPrice(amountRefund));
        } else {
            txtTitleAmountRefund.setVisibility(View.GONE);
            txtAmountRefund.setVisibility(View.GONE);
        }
        // Only an exact zero switches the label to "Proceed"; any other amount restores
        // submitButtonText.
        if (amountPayable == 0.0) {
            txtConfirm.setText("Proceed");
        } else {
            txtConfirm.setText(submitButtonText);
        }
    }

    /**
     * Shows the benefit in parentheses as a deduction, together with its divider. Callers pass the
     * negation of isShowCorporateBenefit as the hide flag.
     */
    private void setupCorporateBenefit(double amountCorporateBenefit, boolean isHideCorporateBenefit) {
        if (isHideCorporateBenefit) {
            txtCorporateBenefitTitle.setVisibility(View.GONE);
            txtCorporateBenefit.setVisibility(View.GONE);
            view9.setVisibility(View.GONE);
        } else {
            txtCorporateBenefitTitle.setVisibility(View.VISIBLE);
            txtCorporateBenefit.setVisibility(View.VISIBLE);
            String corporateBenefit = "(" + Utils.getStringPrice(amountCorporateBenefit) + ")";
            txtCorporateBenefit.setText(corporateBenefit);
            view9.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Requires a corporate account, a positive benefit and the detail-invoice switch turned on.
     */
    private boolean isShowCorporateBenefit(double amountCorporateBenefit) {
        return Account.getCache().getBusiness_id() != 0 && amountCorporateBenefit > 0 && scDetailInvoice.isChecked();
    }


    /**
     * Loads every clinic with a GraphQL query, replaces clinics with the result and appends each
     * name to nameClinics in the same order, so a spinner position maps to the same index in both
     * lists. A response without a body or data shows the common error and leaves both lists
     * untouched.
     */
    public void getAllClinic() {
        GetAllClinicRequest getAllClinic = new GetAllClinicRequest();
        BaseRequest request = new BaseRequest<>("", getAllClinic,
                "query { getAllClinic{ error { code msg } clinic { id name address house_number doctor geo_latitude geo_longitude " +
                        "mobile description} } }");
        APIController.builderV1().getAllClinic(Utils.getToken(), request).enqueue(new Callback<BaseResponse<GetAllClinicResponse>>() {
            @Override
            public void onResponse(@NonNull Call<BaseResponse<GetAllClinicResponse>> call, @NonNull Response<BaseResponse<GetAllClinicResponse>> response) {
                if (response.body() != null && response.body().getData() != null
                        && response.body().getData().getGetAllClinicDataResponse() != null) {
                    clinics = response.body().getData().getGetAllClinicDataResponse().getClinics();
                    for (int i = 0; i < clinics.size(); i++) {
                        nameClinics.add(clinics.get(i).getName());
                    }
                    if (spinnerClinicAdapter != null) {
                        spinnerClinicAdapter.notifyDataSetChanged();
                    }

                } else {
                    showDialogNotification(getString(R.string.error_common));
                }
            }

            @Override
            public void onFailure(@NonNull Call<BaseResponse<GetAllClinicResponse>> call, @NonNull Throwable t) {
                showDialogNotification(getString(R.string.error_common));
            }
        });
    }

    /**
     * Creates the clinic spinner adapter over nameClinics and its selection listener. Selecting a
     * clinic stores it and its id, shows its name, address, phone and description, asks the
     * activity to place its map marker and enables the confirm button. The position check guards
     * against a name that has no matching clinic entry.
     */
    private void setSpinnerClinic() {
        spinnerClinicAdapter = new ArrayAdapter<>(getActivity(),
                android.R.layout.simple_spinner_item, nameClinics);
        spinnerClinicAdapter
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerClinic.setAdapter(spinnerClinicAdapter);
        spinnerClinic
                .setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view,
                                               int position, long id) {
                        if (position < clinics.size()) {
                            checkClinic = true;
                            layoutDeliveryAddress.setVisibility(View.VISIBLE);
                            clinicSelected = clinics.get(position);
                            clinicId = clinicSelected.getId();
                            txtClinic.setVisibility(View.VISIBLE);
                            txtClinicName.setVisibility(View.VISIBLE);
                            txtClinicAddress.setVisibility(View.VISIBLE);
                            txtPhoneNumber.setVisibility(View.VISIBLE);
                            txtDescription.setVisibility(View.VISIBLE);
                            txtDescription.setTypeface(txtDescription.getTypeface(), Typeface.ITALIC);
                            txtClinic.setText(clinicSelected.getName());

                            txtClinicName.setText(clinicSelected.getName());
                            txtClinicAddress.setText(clinicSelected.getAddress() + "\n" + clinicSelected.getHouseNumber());
                            txtPhoneNumber.setText(clinicSelected.getMobile());
                            if (clinicSelected.getDescription() != null && !clinicSelected.getDescription().isEmpty()) {
                                // A description may contain a literal backslash followed by n; it
                                // is turned into a real line break before display.
                                String description = clinicSelected.getDescription().replace("\\n", "\n");
                                txtDescription.setText(description);
                            }
                            if (requireActivity() instanceof MedicationActivity) {
                                ((MedicationActivity) getActivity()).setMarker();

                            }
                            txtConfirm.setEnabled(true);
                        }

                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {
                    }
                });
    }

    /**
     * Warns when no code is applied and the code row is visible; continuing from the warning calls
     * confirmMedicine. Accounts with the code row hidden confirm directly.
     */
    public void checkDataAndConfirm() {
        if (promoCode == null && !Account.getCache().isHideCheckoutCode()) {
            WarningPromoCodeDialog warningPromoCodeDialog = new WarningPromoCodeDialog(Objects.requireNonNull(getActivity()));
            warningPromoCodeDialog.show();
            warningPromoCodeDialog.setOnClickContinousListener(() -> confirmMedicine());
        } else {
            confirmMedicine();
        }
    }

    /**
     * A card is needed only when total is non-zero; in that case the cached account's saved-card
     * flag decides. This method tests total, while selectPaymentMethod decides by totalPayable.
     */
    public boolean checkCard() {
        if (total == 0) {
            return true;
        }

        boolean isExistCards = Account.getCache().isExistCards();

        return isExistCards;
    }

    /**
     * Collects the delivery inputs. With medicines ticked, it requires a date, time and address,
     * and rejects a slot that has come too close. With nothing ticked, the Delivery has empty date
     * and time but still carries the address, postal code and note. The delivery type string
     * follows type, and later steps read the Delivery from the field.
     */
    private void confirmMedicine() {
        String deliveryDate = txtDeliveryDate.getText().toString().trim();
        String preferedTime = txtPreferredTime.getText().toString().trim();
        String deliveryAddress = edtDeliveryAddress.getText().toString().trim();
        String txtPostalCode = edtPostalCode.getText().toString().trim();
        String note = edtNote.getText().toString().trim();

        if (countCheckedMedication != 0) {
            if (TextUtils.isEmpty(deliveryDate)) {
                showDialogNotification("Please select a delivery date");
                return;
            }
            if (TextUtils.isEmpty(preferedTime)) {
                showDialogNotification("Please select a delivery time");
                return;
            }

            // A slot picked earlier can fall inside the ninety-minute window by the time the
            // patient confirms. Both fields are then cleared and must be picked again.
            if (!isDateValid(deliveryDate, preferedTime)) {
                txtDeliveryDate.setText("");
                txtPreferredTime.setText("");
                txtConfirm.setEnabled(false);
                showDialogNotification("Delivery time is not valid");
                return;
            }

            if (TextUtils.isEmpty(deliveryAddress)) {
                showDialogNotification("Please select a delivery address");
                return;
            }
            delivery = new Delivery(deliveryDate, preferedTime, deliveryAddress, txtPostalCode, note);
        } else {
            delivery = new Delivery("", "", deliveryAddress, txtPostalCode, note);

        }

        selectPaymentMethod(type == 0 ? "home_delivery" : "self_collection");
    }

    /**
     * Leads to one of three outcomes. With the e-wallet hidden, it goes straight to the card
     * check. A positive totalPayable lets the patient choose card or e-wallet. Anything else sends
     * the request with a null payment type.
     */
    private void selectPaymentMethod(String typeDelivery) {
        // skip the select payment and go to payment card screen
        if (Account.getCache().isHideEwallet()) {
            proceedCardPayment(typeDelivery);
            return;
        }

        // not paid
        if (totalPayable > 0) {
            showPaymentMethodDialog(typeDelivery);
        } else { // paid or not required
            requestPayment(typeDelivery, null);
        }
    }

    /**
     * Each choice dismisses the dialog before continuing. The card choice still goes through the
     * saved-card check.
     */
    private void showPaymentMethodDialog(String typeDelivery) {
        SelectPaymentMethodDialog selectPaymentMethodDialog = new SelectPaymentMethodDialog(getActivity());
        selectPaymentMethodDialog.setOnClickListener(new SelectPaymentMethodDialog.OnClickListener() {
            @Override
            public void onClickCard() {
                selectPaymentMethodDialog.dismiss();
                proceedCardPayment(typeDelivery);
            }

            @Override
            public void onClickWallet() {
                selectPaymentMethodDialog.dismiss();
                requestPayment(typeDelivery, "ewallet");
            }
        });
        selectPaymentMethodDialog.show();
    }

    /**
     * Without a saved card, the dialog's action sets countOnResume to 1 and opens the payment
     * screen. onResume then continues the payment when the fragment returns.
     */
    private void proceedCardPayment(String typeDelivery) {
        if (checkCard()) {
            requestPayment(typeDelivery, "card");
        } else {
            NoPaymentCardDialog paymentCardDialog = new NoPaymentCardDialog(getBaseActivity(), () -> {
                countOnResume = 1;
                startActivity(PaymentActivity.getStartIntent(getActivity(), "SELECT_SYMPTOM"));
            });
            paymentCardDialog.show();
        }
    }

    /**
     * Sends the patientConfirmMedicine mutation with the room, delivery type and details, the
     * applied code (empty when none), the ticked medicine ids, the clinic id, the payment type and
     * the detail-invoice flag. The parameter named type is the payment type and hides the delivery
     * type field here. The button stays unclickable until a response or failure arrives, so a
     * second tap cannot send the request again.
     */
    private void requestPayment(String typeDelivery, String type) {
        String code = "";
        if (promoCode != null) {
            code = curPromoCodeStr;
        }

        if (getBaseActivity() != null) {
            getBaseActivity().showLoading();
        }

        ConfirmMedicineRequest confirmMedicine = new ConfirmMedicineRequest(roomId,
                typeDelivery,
                delivery,
                code,
                getMedicationId(),
                clinicId,
                type,
                scDetailInvoice.isChecked());
        BaseRequest request = new BaseRequest<>("patientConfirmMedicine",
                confirmMedicine,
                "mutation patientConfirmMedicine($input: prescriptionPatientConfirm) {\n" +
                        "  patientConfirmMedicine(input: $input) {\n" +
                        "    confirm\n" +
                        "    error {\n" +
                        "      code\n" +
                        "      msg\n" +
                        "    }\n" +
                        "  }\n" +
                        "}");
        txtConfirm.setClickable(false);
        APIController.builderV1().patientConfirmMedicine(Utils.getToken(), request).enqueue(new Callback<BaseResponse<ConfirmMedicineResponse>>() {
            @Override
            public void onResponse(@NonNull Call<BaseResponse<ConfirmMedicineResponse>> call, @NonNull Response<BaseResponse<ConfirmMedicineResponse>> response) {
                txtConfirm.setClickable(true);
                if (getBaseActivity() != null) {
                    getBaseActivity().hideLoading();
                }
                if (response.body() != null
                        && response.body().getData() != null
                        && response.body().getData().getPrescriptionPatientConfirm() != null) {
                    // A payment error opens the card dialog and an internal error shows the server
                    // message. Any other answer, including other error codes, is treated as
                    // confirmed.
                    if (response.body().getData().getPrescriptionPatientConfirm().getErrorResponse() != null
                            && response.body().getData().getPrescriptionPatientConfirm().getErrorResponse().getCode()
                            == ErrorCodes.ERROR_PAY) {
                        showErrorPaymentDialog();
                    } else if (response.body().getData().getPrescriptionPatientConfirm().getErrorResponse() != null
                            && response.body().getData().getPrescriptionPatientConfirm().getErrorResponse().getCode()
                            == ErrorCodes.INTERNAL_ERROR) {
                        String msg = response.body().getData().getPrescriptionPatientConfirm().getErrorResponse().getMsg();
                        showDialogNotification(msg);
                    } else {
                        // The record lookup chooses the next screen, using the totalPayable
                        // computed before the request.
                        getRecordsList();
                        Account account = Account.getCache();

                        // Logs an analytics event with the GST-inclusive total, the age from
                        // getAge, gender and the account hash, but only for the business id held
                        // in the Constants value.
                        if (account.getBusiness_id() == Constants.SINGLIFE_BUSINESS.intValue()) {
                            AnalyticsEngine.getInstance().log(getBaseActivity(), Analytics.Event.PROJECT_NEO_EVENT,
                                    Analytics.Type.FIREBASE,
                                    ParamsEvent.getParams(ParamsEvent.TypeParams.BH_SINGLIFE_PENDING_ADJUSMENT,
                                            String.valueOf(totalInclGst),
                                            getAge(account.getBirthday()),
                                            account.getGender().toUpperCase(),
                                            account.getHashCode(),
                                            Utils.convertStringToDateLocal(Calendar.getInstance().getTime(), "yyyy-MM-dd HH:mm:ss")));
                        }
                    }
                } else {
                    showDialogNotification(getString(R.string.error_common));
                }
            }

            @Override
            public void onFailure(@NonNull Call<BaseResponse<ConfirmMedicineResponse>> call, @NonNull Throwable t) {
                if (getBaseActivity() != null) {
                    getBaseActivity().hideLoading();
                }
                txtConfirm.setClickable(true);
                showDialogNotification(getString(R.string.error_common));
            }
        });
    }

    /**
     * Returns the age in whole years, as a string, from a "yyyy-MM-dd" birth date, or "0" when the
     * date does not parse. From API 26, java.time's Period does the work. On older versions, the
     * year difference drops by one while this year's birthday is still ahead, comparing the month
     * first and then the day of month.
     */
    private String getAge(String dob) {
        int age = 0;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            LocalDate birthDate = null;
            LocalDate currentDate = null;
            try {
                Date date = new SimpleDateFormat("yyyy-MM-dd").parse(dob);

                if (date != null) {
                    birthDate = date.toInstant().atZone(ZoneId.systemDefault()).toLocalDate();
                }
                currentDate = LocalDate.now();
            } catch (ParseException e) {
                e.printStackTrace();
            }


            if (birthDate != null && currentDate != null) {
                age = Period.between(birthDate, currentDate).getYears();
                return String.valueOf(age);
            } else {
                return String.valueOf(0);
            }
        } else {

            try {
                Date birthDate = new SimpleDateFormat("yyyy-MM-dd").parse(dob);

                Date nowDate = new Date();
                int currentMonth = nowDate.getMonth();
                int currentYear = nowDate.getYear() + 1900;

                if (birthDate != null) {
                    age = currentYear - (birthDate.getYear() + 1900);
                }

                if (birthDate.getMonth() > currentMonth) {
                    age--;
                } else if (birthDate.getMonth() == currentMonth) {
                    int currentDay = nowDate.getDate();
                    if (birthDate.getDate() > currentDay) {
                        age--;
                    }
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }

            return String.valueOf(age);
        }
    }

    /**
     * Does nothing once the fragment is detached or has no activity. Otherwise the dialog's button
     * opens the payment screen with the "CONFIRM_MEDICINE" argument. countOnResume is not set on
     * this path, so returning does not resume the payment.
     */
    private void showErrorPaymentDialog() {
        if (isDetached() || getActivity() == null) {
            return;
        }
        CheckPaymentCardDialog checkPaymentCardDialog = new CheckPaymentCardDialog(getActivity());

        checkPaymentCardDialog.txtGoTo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkPaymentCardDialog.dismiss();
                startActivity(PaymentActivity.getStartIntent(getActivity(), "CONFIRM_MEDICINE"));
            }
        });
        checkPaymentCardDialog.show();

    }

    /**
     * Shows the success dialog for the record with the specialty text. Under MedicationActivity,
     * it also sets that activity's static success flag.
     */
    private void showSuccessDialog(String roomId, ListRecordResponse.ItemInListRecordResponse record) {
        MedicineCartSuccessDialog dialog = new MedicineCartSuccessDialog(Objects.requireNonNull(getActivity()), roomId, record);
        dialog.show();
        dialog.setContent(specialty);
        if (requireActivity() instanceof MedicationActivity) {
            MedicationActivity.isSuccessMedicineCart = true;
        }
    }

    /**
     * Parses the date and time together as "dd/MM/yy HH:mm". On the same day of month as now, the
     * slot must be at least ninety minutes ahead (90 * 60 * 1000 ms): at 13:00, 14:30 passes and
     * 14:00 fails. Any other day is accepted. Text that does not parse is rejected.
     */
    private boolean isDateValid(String preferedDate, String preferedTime) {
        String date = preferedDate + " " + preferedTime;
        SimpleDateFormat myFormat = new SimpleDateFormat("dd/MM/yy HH:mm");
        try {
            Date deliveryDate = myFormat.parse(date);
            Calendar now = Calendar.getInstance();
            Calendar delivery = Calendar.getInstance();
            delivery.setTime(deliveryDate);
            if (now.get(Calendar.DAY_OF_MONTH) == delivery.get(Calendar.DAY_OF_MONTH)) {

                return now.getTimeInMillis() + 90 * 60 * 1000 <= deliveryDate.getTime();
            } else {
                return true;
            }


        } catch (ParseException e) {
            e.printStackTrace();
        }
        return false;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setSpecialtyName(String specialty) {
        this.specialty = specialty;
    }

    /**
     * Called after a successful confirm. It fetches the patient's records (ListRecordRequest built
     * with true) and passes them to retreivePatientRecord. A response with an error object shows
     * its message, and other empty responses show the common error.
     */
    public void getRecordsList() {
        BaseRequest request = new BaseRequest<>("getRecordPatient",
                new ListRecordRequest(true),
                "query getRecordPatient($complete:Int) {\n" +
                        "  getRecordPatient(complete: $complete) {\n" +
                        "    records {\n" +
                        "      roomId\n" +
                        "       doctor_name\n" +
                        "       doctor_email\n" +
                        "       doctor_img\n" +
                        "       doctor_mobile\n" +
                        "       doctor_country\n" +
                        "       doctor_medical_cert\n" +
                        "      start\n" +
                        "      duration\n" +
                        "      status\n" +
                        "      submit\n" +
                        "   consultation_cost\n" +
                        "   total_cost\n" +
                        "   delivery_type\n" +
                        "   clinic_name\n" +
                        "   campaign_id\n" +
                        "   is_hide_price\n" +
                        "    }\n" +
                        "    error {\n" +
                        "      msg\n" +
                        "      code\n" +
                        "    }\n" +
                        "  }\n" +
                        "}");
        APIController.builderV1().getRecordsList(Utils.getToken(), request).enqueue(new Callback<BaseResponse<ListRecordResponse>>() {
            @Override
            public void onResponse(@NonNull Call<BaseResponse<ListRecordResponse>> call, @NonNull Response<BaseResponse<ListRecordResponse>> response) {
                if (response.body() != null && response.body().getData() != null
                        && response.body().getData().getGetRecordPatient() != null
                        && response.body().getData().getGetRecordPatient().getRecords() != null) {
                    retreivePatientRecord(roomId, response.body().getData().getGetRecordPatient().getRecords());
                } else if (response.body() != null && response.body().getData() != null
                        && response.body().getData().getGetRecordPatient() != null
                        && response.body().getData().getGetRecordPatient().getError() != null) {
                    showDialogNotification(response.body().getData().getGetRecordPatient().getError().getMsg());
                } else {
                    showDialogNotification(getString(R.string.error_common));
                }
            }

            @Override
            public void onFailure(@NonNull Call<BaseResponse<ListRecordResponse>> call,
                                  @NonNull Throwable t) {
                showDialogNotification("Can’t process your request now. Please try again!");
            }
        });

    }

    /**
     * Finds the record for this roomId. With a positive totalPayable the success dialog opens;
     * otherwise the record's detail screen does. If no record matches, nothing follows the
     * confirm.
     */
    private void retreivePatientRecord(String roomId, List<ListRecordResponse.ItemInListRecordResponse> recordsList) {
        for (ListRecordResponse.ItemInListRecordResponse record : recordsList) {
            if (record.getRoomId().equals(roomId)) {
                if (totalPayable > 0) {
                    showSuccessDialog(roomId, record);
                } else {
                    startActivity(ConsultationRecordsDetailsActivity.getStartIntent(requireActivity(), roomId, record, true));
                }
                break;
            }
        }
    }

    /**
     * Continues a payment that was interrupted so a card could be added. The flag is cleared
     * first, so this runs once. If a card now exists, the request goes out as a card payment for
     * the current delivery type. Otherwise payment selection starts again, which can show the
     * no-card dialog once more.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (countOnResume == 1) {
            countOnResume = 0;
            if (Account.getCache().isExistCards()) {
                if ((type == 0)) {
                    requestPayment("home_delivery", "card");
                } else {
                    requestPayment("self_collection", "card");
                }

            } else {
                if (type == 0) {
                    selectPaymentMethod("home_delivery");
                } else {
                    selectPaymentMethod("self_collection");
                }
            }

        }
    }

    private double getInitialSurchargeCost() {
        return surcharge;
    }

    private double getInitialConsultationCost() {
        return consultation;
    }

    /**
     * The charge is zero for self-collection, when no medicine is ticked, when the postal code
     * check returned true, or when the campaign includes delivery. Otherwise it is the charge read
     * from the prescription.
     */
    private double getInitialDeliveryCharge() {
        if (type != 0) {
            return 0;
        }
        double deliveryCharge = countCheckedMedication > 0 ? firstDeliveryCharge : 0;
        return isCbd || (prescription.getCampaignSetting() != null
                && prescription.getCampaignSetting().isDelivery_inclusive()) ? 0 : deliveryCharge;
    }

    private boolean getMissedPay() {
        return prescription.isAppointment()
                && amountPaid == 0
                && (promoCode == null
                || (promoCode != null
                && !promoCode.getType().equals("consultation_fee")
                && !promoCode.getType().equals("consultation_fee_surcharge_fee")
                && !promoCode.getType().equals("free_consultation")));
    }

    private double getFinalSubtotal(double subtotalMedication) {
        boolean isCorporate = Account.getCache().getBusiness_id() != 0;

        // corporate -> apply campaign copay and cap
        double finalSubtotal = getSubtotalCampaignPrice(subtotalMedication, isCorporate);
        return finalSubtotal;
    }

    /**
     * For corporate accounts, the subtotal is replaced by the third element of the array from
     * Utils.calculateCampaignPrice. Other accounts keep it unchanged.
     */
    private double getSubtotalCampaignPrice(double subtotalMedication, boolean isCorporate) {
        if (isCorporate) {
            double[] arr = Utils.calculateCampaignPrice(subtotalMedication, copay, cap, isCopayFix, isCapFix);
            subtotalMedication = arr[2];
        }
        return subtotalMedication;
    }

    // validate decrease discount and consultation charge to make sure result is not < 0
    private double getTotalPayable(boolean isBookingAmountPaid, boolean isRefundBookingFee, double diffAmountPay) {
        // When a booking fee was paid and is refunded, it counts toward the total. A total of 50
        // with 30 paid leaves 20; a total of 20 leaves 0, and getRefundAmount reports the surplus
        // of 10. diffAmountPay is added in every case.
        double payable = 0;
        if (isRefundBookingFee && isBookingAmountPaid) {
            payable = total > amountPaid ? total - amountPaid : 0;
        } else {
            payable = total;
        }
        return payable + diffAmountPay;
    }

    private double getRefundAmount(boolean isRefundBookingFee) {
        // Non-zero only with a refunded booking fee. The condition already keeps amountPaid −
        // total at zero or above.
        return isRefundBookingFee && total <= amountPaid
                ? Math.abs(amountPaid - total) : 0;
    }

    /**
     * Consultation GST is zero under any consultation-type code. Otherwise a GST-inclusive fee
     * takes its GST from the original price, and an exclusive fee from the cost after the code,
     * which equals the net price when no code applies. At 0.08, an inclusive 108.00 gives 8.64 and
     * an exclusive 100.00 gives 8.00.
     */
    private double getConsultationGst(double consultationCost, double initialConsultationCost, FeeSettings feeSettingsConsultation) {
        double result = 0;
        if (feeSettingsConsultation != null && feeSettingsConsultation.isInclusiveGst()) {
            result = promoCode != null
                    && (promoCode.getType().equals("consultation_fee")
                    || promoCode.getType().equals("consultation_fee_surcharge_fee")
                    || promoCode.getType().equals("free_consultation"))
                    ? 0
                    : getConsultationGstAmount(initialConsultationCost);
        } else {
            result = promoCode != null
                    && (promoCode.getType().equals("consultation_fee")
                    || promoCode.getType().equals("consultation_fee_surcharge_fee")
                    || promoCode.getType().equals("free_consultation"))
                    ? 0
                    : getConsultationGstAmount(consultationCost);
        }

        return result;
    }

    /**
     * Sums quantity × price over medicineList2, parsing the quantity as an int and the price as a
     * float. An item where either parse fails adds nothing. Quantity 3 at 4.50 adds 13.50.
     */
    private double getMedicationTotal() {
        double medicationTotal = 0;
        for (Medicine medicine : medicineList2) {
            double quantity = 0;
            double price = 0;

            try {
                quantity = Integer.parseInt(medicine.getQuantity());
                price = Float.parseFloat(medicine.getPrice());
            } catch (NumberFormatException ex) {
                ex.printStackTrace();
            }

            medicationTotal += quantity * price;
        }

        return medicationTotal;
    }

    /**
     * Each of these cost helpers first converts to the net-of-GST amount and then applies the
     * code. The code types named in the matching discount helper set that cost to zero; any other
     * type leaves it unchanged.
     */
    private double getMedicationCost(CheckoutSetting checkoutSetting, double medicationTotal) {
        return getMedicationDiscount(getMedicationInclusiveGst(checkoutSetting, medicationTotal));
    }

    private double getSurchargeCost(CheckoutSetting checkoutSetting, double initialSurchargeCost) {
        return getSurchargeDiscount(getSurchargeInclusiveGst(checkoutSetting, initialSurchargeCost));
    }

    private double getConsultationCost(CheckoutSetting checkoutSetting, double initialConsultationCost) {
        return getConsultationDiscount(getConsultationInclusiveGst(checkoutSetting, initialConsultationCost));
    }

    private double getDeliveryCost(CheckoutSetting checkoutSetting, double initialDeliveryCharge) {
        return getDeliveryChargeDiscount(getDeliveryInclusiveGst(checkoutSetting, initialDeliveryCharge));
    }

    // check if refund appointment and prescription -> also refund appointment
    private boolean getRefundBookingFee() {
        // These three consultation-type codes are the same ones that set consultation cost and
        // consultation GST to zero.
        return prescription.isAppointment()
                && promoCode != null
                && (promoCode.getType().equals("consultation_fee")
                || promoCode.getType().equals("consultation_fee_surcharge_fee")
                || promoCode.getType().equals("free_consultation"));
    }

    /**
     * Reads the prescription directly rather than amountPaid. It can be true for a prescription
     * that is not an appointment, where amountPaid is zero.
     */
    private boolean getBookingAppointmentPaid() {
        return prescription.getAmountPaid() > 0;
    }


    /**
     * Automatic pricing. With corporate checkout, GST is computed per fee and shown in full, but
     * only the GST of fees the company does not pay enters the patient's total. At 0.08, a net
     * consultation of 100 paid by the company plus 50 of medication gives gst 12, totalInclGst 162
     * and payable GST 4. Without corporate checkout, gst and totalInclGst become zero.
     */
    private void calculateTotalAutoAdjustPrice(double finalSubtotal,
                                               double initialConsultationCost,
                                               double consultationCost,
                                               double initialSurchargeCost,
                                               double surchargeCost,
                                               double medicationTotal,
                                               double medicationCost,
                                               double initialDeliveryCharge,
                                               double deliveryCost,
                                               double discountAmount,
                                               boolean isBookingAmountPaid,
                                               boolean isRefundBookingFee) {
        double totalIncGstLocal = 0;
        double totalPayableGst = 0;
        double totalGstLocal = 0;

        // corporate pay total
        if (prescription.getCheckoutSetting() != null && Account.getCache().getCorporate_checkout()) {
            FeeSettings feeSettingsConsultation = prescription.getCheckoutSetting().getConsultation();
            FeeSettings feeSettingsSurcharge = prescription.getCheckoutSetting().getSurcharge();
            FeeSettings feeSettingsMedication = prescription.getCheckoutSetting().getMedication();
            FeeSettings feeSettingsDelivery = prescription.getCheckoutSetting().getDelivery();

            double totalCost = consultationCost + surchargeCost + medicationCost + deliveryCost;

            // gst of the parts not paid by the company is added to the patient's total
            double consultationPrice = getConsultationGst(consultationCost,
                    initialConsultationCost,
                    feeSettingsConsultation);
            if (feeSettingsConsultation != null
                    && !feeSettingsConsultation.isPayableCompany()
                    && (!isBookingAmountPaid || isRefundBookingFee)) {
                totalPayableGst += consultationPrice;
            }

            double surchargePrice = getSurchargeGst(surchargeCost,
                    initialSurchargeCost,
                    feeSettingsSurcharge);
            if (feeSettingsSurcharge != null && !feeSettingsSurcharge.isPayableCompany()) {
                totalPayableGst += surchargePrice;
            }

            double medicationPrice = getMedicationGst(medicationCost,
                    medicationTotal,
                    feeSettingsMedication);
            if (feeSettingsMedication != null && !feeSettingsMedication.isPayableCompany()) {
                totalPayableGst += medicationPrice;
            }

            double deliveryPrice = getDeliveryChargeGst(deliveryCost,
                    initialDeliveryCharge,
                    feeSettingsDelivery);
            if (feeSettingsDelivery != null && !feeSettingsDelivery.isPayableCompany()) {
                totalPayableGst += deliveryPrice;
            }

            totalGstLocal = consultationPrice + surchargePrice + medicationPrice + deliveryPrice;

            totalIncGstLocal = totalCost + totalGstLocal;
        }


        // The after-discount line needs a discount that is positive and smaller than totalExclGst;
        // otherwise it is zero.
        if (discountAmount > 0
                && totalExclGst - discountAmount > 0) {
            totalAfterDiscountExclGst = totalExclGst - discountAmount;
        } else {
            totalAfterDiscountExclGst = 0;
        }
        gst = totalGstLocal;
        totalInclGst = totalIncGstLocal;

        total = getTotalAutoAdjustPrice(finalSubtotal, deliveryCost, totalPayableGst);
    }

    /**
     * The patient's total is the subtotal, plus delivery unless the company pays it, plus the
     * payable GST. A subtotal of 50 with delivery of 10 and payable GST of 4.80 gives 64.80.
     */
    private double getTotalAutoAdjustPrice(double subtotalMedication, double deliveryCost, double payableGst) {
        double totalCost = 0;

        if (prescription.getCheckoutSetting() != null) {
            if (prescription.getCheckoutSetting().getDelivery() != null
                    && prescription.getCheckoutSetting().getDelivery().isPayableCompany()) {
                totalCost = subtotalMedication;
            } else {
                totalCost = subtotalMedication + deliveryCost;
            }

            totalCost += payableGst;
        } else {
            totalCost = subtotalMedication + deliveryCost * gstPercentageAddOne;
        }
        Log.i(getClass().getSimpleName(), "[getTotalAutoAdjustPrice][totalCost]" + totalCost);
        return totalCost;
    }

    /**
     * Delivery GST is zero under removal_fee or free_consultation codes. Otherwise a GST-inclusive
     * setting takes it from the original charge and an exclusive one from the net cost.
     */
    private double getDeliveryChargeGst(double totalPriceGst, double initPriceGst, FeeSettings feeSettingsDelivery) {
        double gstPrice = 0;
        if (feeSettingsDelivery != null && feeSettingsDelivery.isInclusiveGst()) {
            gstPrice = promoCode != null
                    && (promoCode.getType().equals("removal_fee")
                    || promoCode.getType().equals("free_consultation"))
                    ? 0
                    : getDeliveryGstAmount(initPriceGst);
        } else {
            gstPrice = promoCode != null
                    && (promoCode.getType().equals("removal_fee")
                    || promoCode.getType().equals("free_consultation"))
                    ? 0
                    : getDeliveryGstAmount(totalPriceGst);
        }
        return gstPrice;
    }

    /**
     * Medication GST is zero only under free_consultation, and is taken from the original or the
     * net amount by the same inclusive rule.
     */
    private double getMedicationGst(double totalPriceGst, double initPriceGst, FeeSettings feeSettingsMedication) {
        double gstPrice = 0;

        if (feeSettingsMedication != null && feeSettingsMedication.isInclusiveGst()) {
            gstPrice = promoCode == null || (!promoCode.getType().equals("free_consultation"))
                    ? getMedicationGstAmount(initPriceGst) : 0;
        } else {
            gstPrice = promoCode == null || (!promoCode.getType().equals("free_consultation"))
                    ? getMedicationGstAmount(totalPriceGst) : 0;
        }
        return gstPrice;
    }

    /**
     * Surcharge GST is zero under consultation_fee_surcharge_fee or free_consultation; a plain
     * consultation_fee code leaves it.
     */
    private double getSurchargeGst(double totalPriceGst, double initPriceGst, FeeSettings feeSettingsSurcharge) {
        double gstPrice = 0;

        if (feeSettingsSurcharge != null && feeSettingsSurcharge.isInclusiveGst()) {
            gstPrice = promoCode != null
                    && (promoCode.getType().equals("consultation_fee_surcharge_fee")
                    || promoCode.getType().equals("free_consultation"))
                    ? 0 : getSurchargeGstAmount(initPriceGst);
        } else {
            gstPrice = promoCode != null
                    && (promoCode.getType().equals("consultation_fee_surcharge_fee")
                    || promoCode.getType().equals("free_consultation"))
                    ? 0 : getSurchargeGstAmount(totalPriceGst);
        }

        return gstPrice;
    }


    private void calculateTotalManualAdjustPrice(double finalSubtotal,
                                                 double deliveryCost,
                                                 double discountAmount,
                                                 boolean isMissedAppointmentPay) {

        // In this path GST comes from gstPercentageAddOne alone, whatever the fee settings say.
        // With totalExclGst 100, a discount of 20 and a rate of 1.08, totalAfterDiscount is 80,
        // totalInclGst is 86.40 and gst is 6.40. Without a discount, totalInclGst is 108 and gst
        // is 8.
        total = getTotalManualAdjustPrice(finalSubtotal, deliveryCost, isMissedAppointmentPay);
        double totalAfterDiscount = 0;

        if (discountAmount > 0
                && totalExclGst - discountAmount > 0) {
            totalAfterDiscount = totalExclGst - discountAmount;
        }

        // if promotion -> subtotal after deduct amount
        double totalMedication = discountAmount > 0
            ? totalAfterDiscount * gstPercentageAddOne
            : totalExclGst * gstPercentageAddOne;

        totalAfterDiscountExclGst = totalAfterDiscount;
        totalInclGst = totalMedication;

        // gst price
        if (totalAfterDiscount > 0) {
            gst = totalMedication - totalAfterDiscount > 0
                    ? totalMedication - totalAfterDiscount
                    : 0;
        } else {
            gst = totalMedication - totalExclGst > 0
                    ? totalMedication - totalExclGst
                    : 0;
        }
    }

    /**
     * For a manually priced appointment with nothing paid and no consultation-type code, the
     * consultation fee is added back. It is added as is when its setting is GST-inclusive, and
     * grossed up by the rate otherwise: 50 becomes 54 at 8%.
     */
    private double getTotalManualAdjustPrice(double subtotal, double deliveryCharge, boolean isMissedAppointmentPay) {
        double finalSubtotal = getSubtotalDelivery(subtotal, deliveryCharge);
        if (prescription.isManualAdjustPrice()
                && prescription.isAppointment()
                && isMissedAppointmentPay
                && prescription.getCheckoutSetting() != null
                && prescription.getCheckoutSetting().getConsultation() != null) {
            finalSubtotal += prescription.getCheckoutSetting().getConsultation().isInclusiveGst() ? consultation
                    : consultation * gstPercentageAddOne;
        }
        Log.i(getClass().getSimpleName(), "[getTotalManualAdjustPrice][totalCost]" + finalSubtotal);
        return finalSubtotal;
    }

    /**
     * When the copay excludes GST, only delivery is grossed up. Otherwise the subtotal and
     * delivery are grossed up together. With a subtotal of 50, delivery of 10 and a rate of 1.08,
     * that gives 60.80 or 64.80.
     */
    private double getSubtotalDelivery(double subtotal, double deliveryCharge) {
        return prescription.getExcludeCopayGst()
                ? subtotal + deliveryCharge * gstPercentageAddOne
                : (subtotal + deliveryCharge) * gstPercentageAddOne;
    }

    private double getDeliveryInclusiveGst(CheckoutSetting checkoutSetting, double initialDeliveryCharge) {
        double deliveryGstAmount = getDeliveryGstAmount(initialDeliveryCharge);
        return checkoutSetting != null
                && checkoutSetting.getDelivery() != null
                && checkoutSetting.getDelivery().isInclusiveGst()
                ? initialDeliveryCharge - deliveryGstAmount : initialDeliveryCharge;
    }

    private double getDeliveryGstAmount(double deliveryInclusiveGstPrice) {
        return deliveryInclusiveGstPrice * gstPercentage;
    }

    private double getMedicationInclusiveGst(CheckoutSetting checkoutSetting, double gstMedication) {
        double medicationGstAmount = getMedicationGstAmount(gstMedication);
        return checkoutSetting != null
                && checkoutSetting.getMedication() != null
                && checkoutSetting.getMedication().isInclusiveGst() ? gstMedication - medicationGstAmount
                : gstMedication;
    }

    private double getMedicationGstAmount(double inclusiveGstPrice) {
        return inclusiveGstPrice * gstPercentage;
    }

    private double getSurchargeInclusiveGst(CheckoutSetting checkoutSetting, double gstSurcharge) {
        double surchargeGstAmount = getSurchargeGstAmount(gstSurcharge);
        return checkoutSetting != null
                && checkoutSetting.getSurcharge() != null
                && checkoutSetting.getSurcharge().isInclusiveGst()
                ? gstSurcharge - surchargeGstAmount : gstSurcharge;
    }

    private double getSurchargeGstAmount(double inclusiveSurchargePrice) {
        return inclusiveSurchargePrice * gstPercentage;
    }

    private double getConsultationInclusiveGst(CheckoutSetting checkoutSetting, double gstConsultation) {
        double consultationGstAmount = getConsultationGstAmount(gstConsultation);
        return checkoutSetting != null
                && checkoutSetting.getConsultation() != null
                && checkoutSetting.getConsultation().isInclusiveGst()
                ? gstConsultation - consultationGstAmount : gstConsultation;
    }

    private double getConsultationGstAmount(double inclusiveGstConsultationPrice) {
        return inclusiveGstConsultationPrice * gstPercentage;
    }

    private CheckoutSetting getCheckoutSetting() {
        return prescription.getCheckoutSetting() != null
                ? prescription.getCheckoutSetting() : null;
    }

    /**
     * removal_fee and free_consultation codes waive the delivery charge.
     */
    private double getDeliveryChargeDiscount(double deliveryChargeGstAmount) {
        return promoCode != null
                && (promoCode.getType().equals("removal_fee")
                || promoCode.getType().equals("free_consultation"))
                ? 0 : deliveryChargeGstAmount;
    }

    private double getMedicationDiscount(double medicationTotal) {
        return promoCode != null
                && promoCode.getType().equals("free_consultation")
                ? 0 : medicationTotal;
    }

    private double getSurchargeDiscount(double initialSurchargeCost) {
        return promoCode != null
                && (promoCode.getType().equals("consultation_fee_surcharge_fee")
                || promoCode.getType().equals("free_consultation"))
                ? 0 : initialSurchargeCost;
    }

    private double getConsultationDiscount(double initialConsultationCost) {

        return promoCode != null
                && (promoCode.getType().equals("consultation_fee")
                || promoCode.getType().equals("consultation_fee_surcharge_fee")
                || promoCode.getType().equals("free_consultation"))
                ? 0 : initialConsultationCost;
    }
    /**
     * Gives the amount shown on the discount line, chosen by the code type. No code, or a type not
     * listed, gives zero. The inputs are net of GST; the fixed type returns the code's amount as
     * given.
     */
    private double getDiscountAmount(double subtotal,
                                     double deliveryPrice,
                                     double consultationPrice,
                                     double surchargePrice,
                                     boolean isRefundBookingFee,
                                     boolean isBookingAmountPaid) {
        if (promoCode == null) {
            return 0;
        }

        promoCode.getType();

        switch (promoCode.getType()) {
            case "free_consultation":
                return getFreeAllDeductAmount(subtotal,
                        deliveryPrice);
            case "consultation_fee":
                return getFeeConsultationDeductAmount(consultationPrice, isBookingAmountPaid, isRefundBookingFee);
            case "consultation_fee_surcharge_fee":
                return getFeeConsultationSurchargeDeductAmount(consultationPrice, surchargePrice, isBookingAmountPaid, isRefundBookingFee);
            case "removal_fee":
                return getRemovalFeeDeductAmount(deliveryPrice);
            // Takes a share of subtotal plus delivery: a subtotal of 90 and delivery of 10 with an
            // amount of 15 give 15.
            case "percent":
                return getPercentageDeductAmount(subtotal,
                        deliveryPrice);
            case "fix":
                return getFixedDeductAmount();
            default:
                return 0;
        }
    }

    private float getFixedDeductAmount() {
        return promoCode.getAmount();
    }

    private double getPercentageDeductAmount(double subtotal,
                                             double deliveryPrice) {

        return (subtotal + deliveryPrice) * promoCode.getAmount() / 100;
    }

    /**
     * With a booking fee paid and not refunded, only the surcharge counts, since the subtotal also
     * leaves the consultation out in that case.
     */
    private double getFeeConsultationSurchargeDeductAmount(double consultationPrice, double surchargePrice, boolean isBookingAmountPaid, boolean isRefundBookingFee) {
        double finalAmount = (!isBookingAmountPaid || isRefundBookingFee) ? consultationPrice + surchargePrice : surchargePrice;

        return finalAmount;
    }


    private double getRemovalFeeDeductAmount(double deliveryPrice) {
        return deliveryPrice;
    }

    /**
     * Zero when a booking fee was paid and not refunded, matching getSubtotalInclusiveGst, which
     * then leaves the consultation out.
     */
    private double getFeeConsultationDeductAmount(double consultationPrice, boolean isBookingAmountPaid,
                                                  boolean isRefundBookingFee) {
        return (isBookingAmountPaid && !isRefundBookingFee) ? 0 : consultationPrice;
    }

    private double getFreeAllDeductAmount(double subtotal,
                                          double deliveryPrice) {
        return subtotal + deliveryPrice;
    }

    private double getSubtotalInclusiveGst(double consultationCost,
                                           double surchargeCost,
                                           double medicationCost,
                                           boolean isBookingAmountPaid,
                                           boolean isRefundBookingFee) {
        return ((isBookingAmountPaid && !isRefundBookingFee)
                ? surchargeCost + medicationCost
                : consultationCost + surchargeCost + medicationCost);
    }

    private double getDiffAmountPay(boolean isBookingAmountPaid, boolean isRefundBookingFee) {
        Log.i(getClass().getSimpleName(), "[getDiffAmountPay][isBookingAmountPaid]" + isBookingAmountPaid);

        // Uses the gross consultation field. A consultation of 30 at a rate of 1.08 with 30
        // already paid gives 32.40 − 30 = 2.40 extra. Any case outside the stated conditions adds
        // nothing.
        double result = isBookingAmountPaid && !isRefundBookingFee
                && (prescription.getCheckoutSetting() != null
                && prescription.getCheckoutSetting().getConsultation() != null
                && !prescription.getCheckoutSetting().getConsultation().isInclusiveGst()
                && !prescription.getCheckoutSetting().getConsultation().isPayableCompany())
                ? (consultation * gstPercentageAddOne) - amountPaid : 0;
        return result;
    }
}
