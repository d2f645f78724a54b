/*
 * Runs the claim-details step of an e-claim flow. It shows, fills and validates an outpatient or
 * inpatient claim form, then writes the user's entries into two claim objects it also hands to the
 * hosting SubmitEclaimActivity. Setup is a chain: setListener requests the payment methods, and
 * only a non-empty answer calls firstSetUp. firstSetUp then builds a new claim, restores a saved
 * draft or loads a submitted record, depending on `type`. Visit types, diagnoses and currencies
 * come from a GraphQL options query keyed by claimant and date, hospitals come from a second
 * query, and treatment reasons and operation types come from bundled JSON assets. The static
 * statusPatient (1 outpatient, 2 inpatient) picks which claim object nextFragment validates and
 * which one saveDraft serialises.
 */
package com.zalratra.teleconsultpatientdev.fragments.claim;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Build;
import android.text.Html;
import android.text.InputFilter;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ibotta.android.support.pickerdialogs.SupportedTimePickerDialog;
import com.zalratra.customviews.CustomEditTextFonts;
import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.activities.claim.SubmitEclaimActivity;
import com.zalratra.teleconsultpatientdev.activities.claim.SubmitEclaimListener;
import com.zalratra.teleconsultpatientdev.bases.BaseFragment;
import com.zalratra.teleconsultpatientdev.dialogs.claim.NotifyOneButtonDialog;
import com.zalratra.teleconsultpatientdev.dialogs.claim.RecyclerViewDialog;
import com.zalratra.teleconsultpatientdev.dialogs.claim.RecyclerViewSearchDialog;
import com.zalratra.teleconsultpatientdev.models.Account;
import com.zalratra.teleconsultpatientdev.models.ErrorResponse;
import com.zalratra.teleconsultpatientdev.models.bank.AccountDetail;
import com.zalratra.teleconsultpatientdev.models.bank.DetailAccountBankRequest;
import com.zalratra.teleconsultpatientdev.models.bank.DetailAccountBankResponse;
import com.zalratra.teleconsultpatientdev.models.claim.DeleteDraftRequest;
import com.zalratra.teleconsultpatientdev.models.claim.DeleteDraftResponse;
import com.zalratra.teleconsultpatientdev.models.claim.DraftDetail;
import com.zalratra.teleconsultpatientdev.models.claim.GetHospitalsRequest;
import com.zalratra.teleconsultpatientdev.models.claim.GetHospitalsResponse;
import com.zalratra.teleconsultpatientdev.models.claim.GetPaymentMethodRequest;
import com.zalratra.teleconsultpatientdev.models.claim.GetPaymentMethodResponse;
import com.zalratra.teleconsultpatientdev.models.claim.Hospital;
import com.zalratra.teleconsultpatientdev.models.claim.InPatientDetail;
import com.zalratra.teleconsultpatientdev.models.claim.InputAddInpatientClaim;
import com.zalratra.teleconsultpatientdev.models.claim.InputAddOutpatientClaim;
import com.zalratra.teleconsultpatientdev.models.claim.InputSaveDraft;
import com.zalratra.teleconsultpatientdev.models.claim.OperationType;
import com.zalratra.teleconsultpatientdev.models.claim.OutPatientDetailResponse;
import com.zalratra.teleconsultpatientdev.models.claim.OutpatientClaimOptionsRequest;
import com.zalratra.teleconsultpatientdev.models.claim.OutpatientClaimOptionsResponse;
import com.zalratra.teleconsultpatientdev.models.claim.PaymentMethod;
import com.zalratra.teleconsultpatientdev.models.claim.Record;
import com.zalratra.teleconsultpatientdev.models.claim.SaveDraftRequest;
import com.zalratra.teleconsultpatientdev.models.claim.SaveDraftResponse;
import com.zalratra.teleconsultpatientdev.models.claim.TreatmentReason;
import com.zalratra.teleconsultpatientdev.models.ecard.Dependent;
import com.zalratra.teleconsultpatientdev.networks.APIController;
import com.zalratra.teleconsultpatientdev.networks.BaseRequest;
import com.zalratra.teleconsultpatientdev.networks.BaseResponse;
import com.zalratra.teleconsultpatientdev.utils.Utils;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ClaimDetailsFragment extends BaseFragment {

    private static final String TAG = ClaimDetailsFragment.class.getSimpleName();

    @BindView(R.id.constraint_layout)
    ConstraintLayout constraintLayout;

    @BindView(R.id.tv_claimant)
    CustomTextviewFonts tvClaimant;
    /**
     * Claimant field used as a picker: createViewClaimant decides whether it is enabled and shows
     * the dropdown icon, and showClaimant replaces its text with the chosen dependent's name.
     */
    @BindView(R.id.ed_claimant)
    CustomTextviewFonts edClaimant;

    @BindView(R.id.btn_out_patient)
    TextView btnOutPatient;
    @BindView(R.id.btn_in_patient)
    TextView btnInPatient;

    //Out Patient
    @BindView(R.id.tv_visit_date)
    CustomTextviewFonts tvVisitDate;
    @BindView(R.id.ed_visit_date)
    CustomTextviewFonts edVisitDate;

    @BindView(R.id.tv_type_visit)
    CustomTextviewFonts tvTypeVisit;
    @BindView(R.id.ed_type_visit)
    CustomTextviewFonts edTypeVisit;

    @BindView(R.id.tv_clinic_provider)
    CustomTextviewFonts tvClinicProvider;
    /**
     * Editable text field, so the user can either type a provider or take one from
     * showClinicProvider; only the trimmed text is copied into the claim when it is validated or
     * saved.
     */
    @BindView(R.id.ed_clinic_provider)
    CustomEditTextFonts edClinicProvider;
    @BindView(R.id.iv_clinic_provider)
    ImageView ivClinicProvider;

    @BindView(R.id.tv_diagnosis_medical)
    CustomTextviewFonts tvDiagnosisMedical;
    @BindView(R.id.ed_diagnosis_medical)
    CustomEditTextFonts edDiagnosisMedical;
    @BindView(R.id.iv_diagnosis_medical)
    ImageView ivDiagnosisMedical;

    @BindView(R.id.tv_receipt_invoice)
    CustomTextviewFonts tvReceiptInvoice;
    @BindView(R.id.ed_receipt_invoice)
    CustomEditTextFonts edReceiptInvoice;
    @BindView(R.id.txt_counter_invoice)
    CustomTextviewFonts txtCounterInvoice;

    @BindView(R.id.tv_amount)
    CustomTextviewFonts tvAmount;
    /**
     * Free-text amount: a comma is accepted as the decimal separator everywhere it is parsed, and
     * formatAmount rewrites it with two decimals when focus leaves or an IME action fires.
     */
    @BindView(R.id.ed_amount)
    CustomEditTextFonts edAmount;
    /**
     * Despite the prefix, this is a text view used as a currency picker; the claim holds the
     * currency code separately from this text, and "Others" here corresponds to "OTH" in the
     * claim.
     */
    @BindView(R.id.ed_currency)
    CustomTextviewFonts edCurrency;

    //In Patient
    @BindView(R.id.tv_date_of_admission)
    CustomTextviewFonts tvDateOfAdmission;
    @BindView(R.id.ed_date_of_admission)
    CustomTextviewFonts edDateOfAdmission;

    @BindView(R.id.tv_date_of_discharge)
    CustomTextviewFonts tvDateOfDischarge;
    @BindView(R.id.ed_date_of_discharge)
    CustomTextviewFonts edDateOfDischarge;

    @BindView(R.id.tv_reason_treatment)
    CustomTextviewFonts tvReasonTreatment;
    @BindView(R.id.ed_reason_treatment)
    CustomEditTextFonts edReasonTreatment;
    @BindView(R.id.iv_reason_treatment)
    ImageView ivReasonTreatment;

    @BindView(R.id.tv_name_operation)
    CustomTextviewFonts tvNameOperation;
    @BindView(R.id.ed_name_operation)
    CustomEditTextFonts edNameOperation;
    @BindView(R.id.iv_name_operation)
    ImageView ivNameOperation;

    @BindView(R.id.tv_symptoms)
    CustomTextviewFonts tvSymptoms;
    @BindView(R.id.ed_symptoms)
    CustomEditTextFonts edSymptoms;
    @BindView(R.id.tv_date_symptoms)
    CustomTextviewFonts tvDateSymptoms;
    @BindView(R.id.ed_date_symptoms)
    CustomTextviewFonts edDateSymptoms;
    @BindView(R.id.txt_counter_symptoms)
    CustomTextviewFonts txtCounterSymptoms;

    //Trauma Treatment
    @BindView(R.id.tv_accident_details)
    CustomTextviewFonts tvAccidentDetail;
    @BindView(R.id.ed_accident_detail)
    CustomEditTextFonts edAccidentDetail;
    @BindView(R.id.tv_date_time_accident)
    CustomTextviewFonts tvDateTimeAccident;
    @BindView(R.id.ed_date_accident)
    CustomTextviewFonts edDateAccident;
    /**
     * Accident time shown separately from the accident date; both are split out of the single
     * accident date-time string kept on the claim.
     */
    @BindView(R.id.ed_time_accident)
    CustomTextviewFonts edTimeAccident;
    @BindView(R.id.tv_place_accident)
    CustomTextviewFonts tvPlaceAccident;
    @BindView(R.id.ed_place_accident)
    CustomEditTextFonts edPlaceAccident;
    @BindView(R.id.txt_counter_accident_detail)
    CustomTextviewFonts txtCounterAccidentDetail;
    @BindView(R.id.txt_counter_place_accident)
    CustomTextviewFonts txtCounterPlaceAccident;
    @BindView(R.id.txt_btn_work_related_to)
    CustomTextviewFonts tvWorkRelated;
    @BindView(R.id.btn_work_related_no)
    CustomTextviewFonts btnWorkRelatedNo;
    @BindView(R.id.btn_work_related_yes)
    CustomTextviewFonts btnWorkRelatedYes;
    @BindView(R.id.tv_expenses_claim)
    CustomTextviewFonts tvExpensesClaim;
    @BindView(R.id.btn_expenses_claim_no)
    CustomTextviewFonts btnExpensesClaimNo;
    @BindView(R.id.btn_expenses_claim_yes)
    CustomTextviewFonts btnExpensesClaimYes;
    @BindView(R.id.tv_trauma_treatment)
    CustomTextviewFonts tvTraumaTreatment;
    /**
     * Selected state of this button and btnAccidentYes answers the trauma question; with neither
     * selected, validation stops with request_accident_question.
     */
    @BindView(R.id.btn_accident_no)
    TextView btnAccidentNo;
    @BindView(R.id.btn_accident_yes)
    TextView btnAccidentYes;

    @BindView(R.id.tv_reimbursement_medical_bill)
    CustomTextviewFonts tvReimbursementMedicalBill;
    @BindView(R.id.tv_indicate_name_of_other_payment)
    CustomTextviewFonts tvIndicateNameOfOtherPayment;
    @BindView(R.id.ed_name_other_insurer)
    CustomEditTextFonts edNameOtherInsurer;
    /**
     * Selected state of this button and btnReimbursementYes answers the other-insurer question;
     * with neither selected, validation stops with request_reimbursement.
     */
    @BindView(R.id.btn_reimbursement_no)
    TextView btnReimbursementNo;
    @BindView(R.id.btn_reimbursement_yes)
    TextView btnReimbursementYes;
    @BindView(R.id.txt_counter_name_other_insurer)
    CustomTextviewFonts txtCounterNameOtherInsurer;
    @BindView(R.id.tv_name_other_insurer)
    CustomTextviewFonts tvNameOtherInsurer;

    @BindView(R.id.tv_bank_name)
    CustomTextviewFonts tvBankName;
    @BindView(R.id.tv_payment_made_by)
    CustomTextviewFonts tvPaymentMadeBy;
    /**
     * Shows the title of the chosen payment method, while the claim stores that method's key.
     */
    @BindView(R.id.ed_payment_made_by)
    CustomTextviewFonts edPaymentMadeBy;
    @BindView(R.id.ed_bank_name)
    CustomTextviewFonts edBankName;
    @BindView(R.id.tv_bank_branch_name)
    CustomTextviewFonts tvBankBranchName;
    @BindView(R.id.ed_bank_branch_name)
    CustomTextviewFonts edBankBranchName;
    @BindView(R.id.tv_bank_acc_number)
    CustomTextviewFonts tvBankAccNumber;
    /**
     * Holds a masked account number built by showBankInfo, not the raw number.
     */
    @BindView(R.id.ed_bank_acc_number)
    CustomTextviewFonts edBankAccNumber;

    @BindView(R.id.tv_remark)
    CustomTextviewFonts tvRemark;
    @BindView(R.id.tv_type_claim)
    CustomTextviewFonts tvTypeClaim;
    @BindView(R.id.ed_remark)
    CustomEditTextFonts edRemark;
    @BindView(R.id.txt_counter_remark)
    CustomTextviewFonts txtCounterRemark;
    @BindView(R.id.btn_save_draft)
    CustomTextviewFonts btnSaveDraft;
    @BindView(R.id.btn_next)
    CustomTextviewFonts btnNext;

    /**
     * Outpatient claim under construction, supplied by the constructor. The bindData* methods
     * replace it and pass the new object to the activity. Several shared handlers (autoSelectSGD,
     * showCurrency, showPaymentMadeBy, showBankInfo) write to it even in inpatient mode, so it
     * must not be null.
     */
    private InputAddOutpatientClaim outPatientClaim;
    /**
     * Inpatient counterpart of outPatientClaim, under the same rule: shared handlers write to both
     * objects whichever mode is active.
     */
    private InputAddInpatientClaim inpatientClaim;
    private Dependent currentDependent;
    /**
     * 1 means outpatient, 2 inpatient, and 0 until one is chosen. Because it is static, it keeps
     * its value across instances of this fragment in the same process. clickOutPatient and
     * clickInPatient return early when it already matches their mode.
     */
    public static int statusPatient;
    /**
     * Tells the single reused date-picker callback which field to fill: chooseDate sets it just
     * before showing the dialog. The callback cannot capture the clicked view, because it is
     * created only once.
     */
    private int statusDate;

    /**
     * Dependents offered as claimants; the constructor keeps the caller's list itself, so the
     * activity and this fragment share it.
     */
    private List<Dependent> claimantList;
    /**
     * Last treatment reason picked from the dialog; compared with the field text to decide whether
     * the pick or the typed text goes into the claim.
     */
    private TreatmentReason currentTreatmentReason;
    private OperationType currentOperationType;
    /**
     * Last picked diagnosis, or one rebuilt from a draft's code and text. Its code is sent only
     * while the field text still matches it; otherwise "-1" is sent.
     */
    private OutpatientClaimOptionsResponse.Dl currentDiagnosis;
    /**
     * Accident date parsed by chooseTime; the time-picker callback combines it with the chosen
     * hour and minute.
     */
    private Date dateAccident;
    /**
     * When true while editing a record, firstSetUp disables every input. createViewTypeVisit,
     * createViewHospital and createViewCurrency then skip re-enabling their pickers.
     */
    private boolean isPending = false;

    /**
     * Filled once by callApiGetPaymentMethodClaim; entry 0 becomes the default payment method in
     * both default-UI methods.
     */
    private List<PaymentMethod> paymentMethods;
    private List<TreatmentReason> treatmentReasonList;
    /**
     * Visit types flattened from every group of the options response; list positions match the
     * dialog rows.
     */
    private List<OutpatientClaimOptionsResponse.Ol> mOlList;
    /**
     * Currencies sorted by code, with SGD moved to the front by autoSelectSGD and "OTH" shown as
     * "Others".
     */
    private List<OutpatientClaimOptionsResponse.Cl> mClList;
    private List<OutpatientClaimOptionsResponse.Dl> mDlList;
    /**
     * Null until loaded from assets; clickInPatient and the bindData paths test for null to load
     * it only once.
     */
    private List<OperationType> operationTypeList;

    /**
     * Entry mode read by firstSetUp: 1 starts a new claim for the cached account holder, 2
     * restores the activity's draft, 3 edits the activity's submitted record (no draft saving).
     */
    private int type;
    private Record record;
    private DraftDetail draft;
    private OutPatientDetailResponse.DataResponse outpatientEdit;
    private InPatientDetail inpatientEdit;
    private SubmitEclaimListener listener;
    private List<Hospital> clinicProvidertList;
    /**
     * Error message from the last options response. While it is non-empty, nextFragment shows it
     * instead of validating; a successful options response clears it.
     */
    private String showMsgError = "";
    /**
     * Formats amounts with at most two decimals and no trailing zeros: 12.5f shows as "12.5" and
     * 12.0f as "12".
     */
    private DecimalFormat df = new DecimalFormat("#.##");
    /**
     * Remark as loaded from a record or draft; nextFragment compares the current remark with it to
     * tell the activity whether remarks changed.
     */
    private String empSubRemark;
    /**
     * Created on first use and reused, so its callback and initial date come from that first
     * creation.
     */
    private DatePickerDialog datePicker;
    private List<View> disableViewList;
    /**
     * Account last returned by callApiGetDetailAccountBank, or null. The bindDataTo* methods copy
     * its codes into the claim when the payment method is "Bank".
     */
    private AccountDetail bankAccount;

    /**
     * Public no-argument constructor that Android uses when it re-creates a fragment; in that case
     * the listener, claims and claimant list stay null.
     */
    public ClaimDetailsFragment() {
    }

    /**
     * Takes the shared claim objects and claimant list from the activity. `type` selects the setup
     * path and `isPending` selects the read-only edit mode.
     */
    public ClaimDetailsFragment(SubmitEclaimListener listener, InputAddOutpatientClaim outPatientClaim, InputAddInpatientClaim inpatientClaim, List<Dependent> claimantList, int type, boolean isPending) {
        this.listener = listener;
        this.outPatientClaim = outPatientClaim;
        this.inpatientClaim = inpatientClaim;
        this.claimantList = new ArrayList<>();
        this.claimantList = claimantList;
        this.type = type;
        this.isPending = isPending;
    }

    /**
     * Reveals the rest of the outpatient form. It runs only after the options query succeeds, or
     * straight away when a saved outpatient claim is bound, because outpatientDefaulUI shows just
     * the visit date at first.
     */
    private void outpatientNextStepView() {
        tvTypeVisit.setVisibility(View.VISIBLE);
        edTypeVisit.setVisibility(View.VISIBLE);

        tvClinicProvider.setVisibility(View.VISIBLE);
        edClinicProvider.setVisibility(View.VISIBLE);
        ivClinicProvider.setVisibility(View.VISIBLE);

        tvDiagnosisMedical.setVisibility(View.VISIBLE);
        edDiagnosisMedical.setVisibility(View.VISIBLE);
        ivDiagnosisMedical.setVisibility(View.VISIBLE);

        tvReceiptInvoice.setVisibility(View.VISIBLE);
        edReceiptInvoice.setVisibility(View.VISIBLE);
        txtCounterInvoice.setVisibility(View.VISIBLE);

        tvAmount.setVisibility(View.VISIBLE);
        edAmount.setVisibility(View.VISIBLE);
        edCurrency.setVisibility(View.VISIBLE);

        tvTraumaTreatment.setVisibility(View.VISIBLE);
        btnAccidentNo.setVisibility(View.VISIBLE);
        btnAccidentYes.setVisibility(View.VISIBLE);

        tvReimbursementMedicalBill.setVisibility(View.VISIBLE);
        btnReimbursementNo.setVisibility(View.VISIBLE);
        btnReimbursementYes.setVisibility(View.VISIBLE);

        tvRemark.setVisibility(View.VISIBLE);
        edRemark.setVisibility(View.VISIBLE);
        txtCounterRemark.setVisibility(View.VISIBLE);

        btnNext.setVisibility(View.VISIBLE);
        // Editing a submitted record (type 3) never offers Save Draft, so the button is both
        // disabled and made invisible.
        if (type == 3) {
            btnSaveDraft.setEnabled(false);
            btnSaveDraft.setVisibility(View.INVISIBLE);
        } else {
            btnSaveDraft.setVisibility(View.VISIBLE);
        }

        // The bank rows are shown here together with the payment-method row; callers then hide
        // them again through hideBank when the payment method is not "Bank".
        tvBankName.setVisibility(View.VISIBLE);
        tvPaymentMadeBy.setVisibility(View.VISIBLE);
        edPaymentMadeBy.setVisibility(View.VISIBLE);
        edBankName.setVisibility(View.VISIBLE);
        tvBankBranchName.setVisibility(View.VISIBLE);
        edBankBranchName.setVisibility(View.VISIBLE);
        tvBankAccNumber.setVisibility(View.VISIBLE);
        edBankAccNumber.setVisibility(View.VISIBLE);
    }

    /**
     * Starts the setup chain: the list must exist before the request, because the response
     * callback clears and fills it, and the callback runs firstSetUp only after it has entries.
     */
    @Override
    public void setListener() {
        paymentMethods = new ArrayList<>();
        addTextCounter();
        callApiGetPaymentMethodClaim();
    }

    /**
     * Remark and other-payment labels are HTML string resources. The two-argument Html.fromHtml
     * exists from API 24 (N); older devices use the single-argument form.
     */
    @Override
    public void retrieveData() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            tvRemark.setText(Html.fromHtml(getString(R.string.remark), Html.FROM_HTML_MODE_COMPACT));
            tvIndicateNameOfOtherPayment.setText(Html.fromHtml(getString(R.string.please_indicate_name_of_other_payment), Html.FROM_HTML_MODE_COMPACT));
        } else {
            tvRemark.setText(Html.fromHtml(getString(R.string.remark)));
            tvIndicateNameOfOtherPayment.setText(Html.fromHtml(getString(R.string.please_indicate_name_of_other_payment)));
        }
    }

    /**
     * Each LengthFilter hard-limits the field, and Utils.addTextAreaCounter shows the count
     * against the same limit (for example 256 for symptoms, 50 for the receipt number). setFilters
     * replaces any filters the field already had.
     */
    private void addTextCounter() {
        edSymptoms.setFilters(new InputFilter[]{new InputFilter.LengthFilter(256)});
        Utils.addTextAreaCounter(edSymptoms, txtCounterSymptoms, 256);

        edReceiptInvoice.setFilters(new InputFilter[]{new InputFilter.LengthFilter(50)});
        Utils.addTextAreaCounter(edReceiptInvoice, txtCounterInvoice, 50);

        edPlaceAccident.setFilters(new InputFilter[]{new InputFilter.LengthFilter(200)});
        Utils.addTextAreaCounter(edPlaceAccident, txtCounterPlaceAccident, 200);

        edAccidentDetail.setFilters(new InputFilter[]{new InputFilter.LengthFilter(256)});
        Utils.addTextAreaCounter(edAccidentDetail, txtCounterAccidentDetail, 256);

        edNameOtherInsurer.setFilters(new InputFilter[]{new InputFilter.LengthFilter(100)});
        Utils.addTextAreaCounter(edNameOtherInsurer, txtCounterNameOtherInsurer, 100);

        edRemark.setFilters(new InputFilter[]{new InputFilter.LengthFilter(256)});
        Utils.addTextAreaCounter(edRemark, txtCounterRemark, 256);
    }

    /**
     * Runs only from the payment-method callback, so paymentMethods already has entries when the
     * default-UI methods read entry 0. After the mode-specific setup it installs the amount
     * listeners that apply in every mode.
     */
    public void firstSetUp() {
        switch (type) {
            case 1:
                // New claim. Whatever createViewClaimant picked is replaced by a Dependent built
                // from the cached account's name and NRIC, so the account holder is the default
                // claimant.
                createViewClaimant();
                currentDependent = new Dependent();
                currentDependent.setFull_name(Account.getCache().getName());
                currentDependent.setIdentification(Account.getCache().getNric());
                edClaimant.setText(Account.getCache().getName());
                ((SubmitEclaimActivity) getActivity()).setCurrentDependent(currentDependent);
                // The mode is set before outpatientDefaulUI so later handlers that check
                // statusPatient see outpatient.
                statusPatient = 1;
                btnOutPatient.setSelected(true);
                outpatientDefaulUI();
                break;
            case 2:
                if (getActivity() != null) {
                    // Draft mode: the draft comes from the activity, and the claimant view is
                    // prepared before bindData matches the draft's NRIC against the list.
                    draft = ((SubmitEclaimActivity) getActivity()).getDraft();
                    createViewClaimant();
                    bindData(draft);
                }
                break;
            case 3:
                if (getActivity() != null) {
                    // Edit mode: the record and whichever detail object fits its type come from
                    // the activity; bindData(record, ...) chooses between them by record type.
                    record = ((SubmitEclaimActivity) getActivity()).getRecord();
                    inpatientEdit = ((SubmitEclaimActivity) getActivity()).getInpatientEdit();
                    outpatientEdit = ((SubmitEclaimActivity) getActivity()).getOutpatientEdit();

                    bindData(record, inpatientEdit, outpatientEdit);
                    btnSaveDraft.setEnabled(false);
                    btnSaveDraft.setVisibility(View.INVISIBLE);
                    // A pending record is shown read-only: every input and Y/N button in this list
                    // is disabled, and the createView* helpers check isPending so they do not
                    // enable their pickers again.
                    if (isPending) {
                        disableViewList = new ArrayList<>();
                        disableViewList.add(edClaimant);
                        disableViewList.add(edVisitDate);

                        disableViewList.add(edTypeVisit);
                        disableViewList.add(edClinicProvider);
                        disableViewList.add(ivClinicProvider);
                        disableViewList.add(edDateOfAdmission);
                        disableViewList.add(edDateOfDischarge);
                        disableViewList.add(edReasonTreatment);
                        disableViewList.add(ivReasonTreatment);
                        disableViewList.add(edNameOperation);
                        disableViewList.add(ivNameOperation);
                        disableViewList.add(edSymptoms);
                        disableViewList.add(edDateSymptoms);
                        disableViewList.add(edDiagnosisMedical);
                        disableViewList.add(ivDiagnosisMedical);
                        disableViewList.add(edReceiptInvoice);
                        disableViewList.add(edAmount);
                        disableViewList.add(edCurrency);
                        disableViewList.add(btnAccidentYes);
                        disableViewList.add(btnAccidentNo);
                        disableViewList.add(edTimeAccident);
                        disableViewList.add(edDateAccident);
                        disableViewList.add(edPlaceAccident);
                        disableViewList.add(btnWorkRelatedYes);
                        disableViewList.add(btnWorkRelatedNo);
                        disableViewList.add(edAccidentDetail);
                        disableViewList.add(btnExpensesClaimYes);
                        disableViewList.add(btnExpensesClaimNo);
                        disableViewList.add(btnReimbursementYes);
                        disableViewList.add(btnReimbursementNo);
                        disableViewList.add(edNameOtherInsurer);
                        disableViewList.add(edPaymentMadeBy);
                        disableViewList.add(edBankName);
                        disableViewList.add(edBankBranchName);
                        disableViewList.add(edBankAccNumber);
                        for (View view : disableViewList) {
                            view.setEnabled(false);
                        }
                    }
                }
                break;
        }
        // Leaving the amount field normalises its text, so "12,5" becomes "12.50" before any
        // validation reads it.
        edAmount.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                formatAmount();
            }
        });
        // Handles the keyboard's Search or Done action, or an Enter key-down without Shift. It
        // formats, hides the keyboard and returns true to consume the event; any other action
        // falls through to default handling.
        edAmount.setOnEditorActionListener((v, actionId, event) -> {
            if ((actionId == EditorInfo.IME_ACTION_SEARCH
                    || actionId == EditorInfo.IME_ACTION_DONE
                    || (event != null && event.getAction() == KeyEvent.ACTION_DOWN
                    && event.getKeyCode() == KeyEvent.KEYCODE_ENTER))
                    && !(event != null && event.isShiftPressed())) {
                formatAmount();
                hideKeyboard();
                return true;
            }
            return false;
        });
    }

    /**
     * GraphQL query for payment methods (key and title). Its success path is the only caller of
     * firstSetUp, so a failed or empty answer leaves the form uninitialised.
     */
    public void callApiGetPaymentMethodClaim() {
        BaseRequest<GetPaymentMethodRequest> requestBaseRequest = new BaseRequest<>("getPaymentMethod", new GetPaymentMethodRequest(), "query getPaymentMethod {\n" +
                "  getPaymentMethod {\n" +
                "    payment_method {\n" +
                "      key\n" +
                "      title\n" +
                "    }\n" +
                "    error {\n" +
                "      code\n" +
                "      msg\n" +
                "    }\n" +
                "  }\n" +
                "}");

        APIController.builderV1().getPaymentMethodClaim(Utils.getToken(),
                requestBaseRequest).enqueue(new Callback<BaseResponse<GetPaymentMethodResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<GetPaymentMethodResponse>> call, Response<BaseResponse<GetPaymentMethodResponse>> response) {
                // Requires body, data and dataResponse. The list is cleared before the null check
                // on the methods, so a null list also leaves it empty, and an empty list does not
                // run firstSetUp either.
                if (response.body() != null && response.body().getData() != null && response.body().getData().getDataResponse() != null) {
                    paymentMethods.clear();
                    if (response.body().getData().getDataResponse().getPaymentMethods() == null)
                        return;
                    if (response.body().getData().getDataResponse().getPaymentMethods().size() > 0) {
                        paymentMethods.addAll(response.body().getData().getDataResponse().getPaymentMethods());
                        firstSetUp();
                    }
                } else {
                    // A response without data and a network failure both end in the generic error
                    // dialog.
                    showDialogNotification(getString(R.string.error_common));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<GetPaymentMethodResponse>> call, Throwable t) {
                showDialogNotification(getString(R.string.error_common));
            }
        });
    }

    /**
     * Normalises the amount text: "12,5" becomes "12.5", parses to 12.5f and is written back as
     * "12.50", with the cursor moved to the end. Text that does not parse is left as typed. Blank
     * text is set to null.
     */
    private void formatAmount() {
        String amount = edAmount.getText().toString().trim();
        if (!amount.equals("")) {
            String replace = amount.replace(",", ".");

            try {
                float flAmount = Float.parseFloat(replace);
                edAmount.setText(String.format("%.2f", flAmount));
                edAmount.setSelection(edAmount.getText().length());
            } catch (NumberFormatException ignored) {
            }
        } else
            edAmount.setText(null);
    }

    /**
     * Tapping the background hides the soft keyboard.
     */
    @OnClick
    public void constraintLayout() {
        hideKeyboard();
    }

    /**
     * Restores a draft. The draft's NRIC is matched against the claimant list to take that
     * dependent's name; if nothing matches, currentDependent stays as createViewClaimant left it.
     * The stored JSON is then decoded into the claim class for the draft's type.
     */
    private void bindData(DraftDetail draft) {
        if (draft.getNric() != null && !draft.getNric().isEmpty() && claimantList != null && !claimantList.isEmpty()) {
            for (Dependent dependent : claimantList) {
                if (dependent.getIdentification() != null && draft.getNric().equals(dependent.getIdentification())) {
                    currentDependent = new Dependent(dependent.getFull_name(), draft.getNric());
                    edClaimant.setText(dependent.getFull_name());
                    break;
                }
            }
        }
        switch (draft.getType()) {
            case "outpatient":
                // The mode is set before the default UI, because later handlers such as chooseDate
                // and the options callback branch on statusPatient.
                statusPatient = 1;
                btnOutPatient.setSelected(true);
                outpatientDefaulUI();
                outpatientNextStepView();
                // The draft's JSON is decoded with Gson into a new outpatient claim, which
                // bindDataOutpatient then installs as the fragment's claim.
                InputAddOutpatientClaim outpatientClaim = new Gson().fromJson(draft.getDataDraft(), InputAddOutpatientClaim.class);
                try {
                    // The saved visit date is dd/MM/yyyy text; it is reformatted to yyyyMMdd for
                    // the options query, which returns the visit types, diagnoses and currencies
                    // valid on that date.
                    Date visitDate = new SimpleDateFormat("dd/MM/yyyy").parse(outpatientClaim.getVisitDate());
                    callApiOutpatientClaimOptions("GE", "G0006176_30494967", draft.getNric(),
                            new SimpleDateFormat("yyyyMMdd").format(visitDate));

                    // Binding runs only when the visit date parses; on ParseException the form
                    // stays in the plain default outpatient state.
                    bindDataOutpatient(outpatientClaim);
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                break;
            case "inpatient":
                statusPatient = 2;
                btnInPatient.setSelected(true);
                inpatientDefaultUI();

                InputAddInpatientClaim inpatientClaim = new Gson().fromJson(draft.getDataDraft(), InputAddInpatientClaim.class);
                // Inpatient options are requested for today's date; only their currency list is
                // used in inpatient mode.
                callApiOutpatientClaimOptions("GE", "G0006176_30494967", draft.getNric(),
                        new SimpleDateFormat("yyyyMMdd").format(new Date()));
                bindDataInpatient(inpatientClaim);

                // Treatment reasons and operation types are loaded from assets once; a non-null
                // list means it is already loaded.
                if (treatmentReasonList == null)
                    callApiGetTreatmentReason();
                if (operationTypeList == null)
                    callApiGetOperationType();
                break;
        }
    }

    /**
     * Loads a submitted record for editing. The patient-type toggles are disabled and the claimant
     * is fixed, because neither may change on an existing claim. The record type picks the mode: 2
     * inpatient, 3 outpatient, 1 only hides the toggles.
     */
    private void bindData(Record record, InPatientDetail inPatientDetail, OutPatientDetailResponse.DataResponse outPatientDetailResponse) {
        btnOutPatient.setEnabled(false);
        btnInPatient.setEnabled(false);


        currentDependent = new Dependent(record.getDisplayName(), record.getNric());
        edClaimant.setText(record.getDisplayName());
        edClaimant.setEnabled(false);
        switch (record.getType()) {
            case 2:
                statusPatient = 2;
                inpatientDefaultUI();
                btnOutPatient.setVisibility(View.GONE);
                btnInPatient.setVisibility(View.GONE);
                // As in draft mode, inpatient options use today's date and the asset lists load
                // only if still null.
                callApiOutpatientClaimOptions("GE", "G0006176_30494967", record.getNric(),
                        new SimpleDateFormat("yyyyMMdd").format(new Date()));
                if (treatmentReasonList == null)
                    callApiGetTreatmentReason();
                if (operationTypeList == null)
                    callApiGetOperationType();
                bindDataInpatient(inPatientDetail);
                break;
            case 3:
                statusPatient = 1;
                outpatientDefaulUI();
                btnOutPatient.setVisibility(View.GONE);
                btnInPatient.setVisibility(View.GONE);
                try {
                    // The record's visit date drives the options query; the outpatient form is
                    // revealed and bound only when the date parses.
                    Date date = new SimpleDateFormat("dd/MM/yyyy").parse(outPatientDetailResponse.getVisitDate());
                    if (date != null) {
                        callApiOutpatientClaimOptions("GE", "G0006176_30494967", record.getNric(),
                                new SimpleDateFormat("yyyyMMdd").format(date));
                        outpatientNextStepView();
                        bindDataOutpatient(outPatientDetailResponse);
                    }
                } catch (ParseException e) {
                }
                break;
            case 1:
                btnOutPatient.setVisibility(View.GONE);
                btnInPatient.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the inpatient claim by serialising the server detail to JSON and decoding it as
     * InputAddInpatientClaim, so fields with matching JSON names carry over. The new claim is
     * handed to the activity before the views are filled.
     */
    private void bindDataInpatient(InPatientDetail inpatientDetail) {
        String json = inpatientDetail.toJson();
        inpatientClaim = new Gson().fromJson(json, InputAddInpatientClaim.class);
        ((SubmitEclaimActivity) getActivity()).setInpatientClaim(inpatientClaim);
        edClinicProvider.setText(inpatientDetail.getProviderName());
        edDateOfAdmission.setText(inpatientDetail.getAdmissionDate());
        edDateOfDischarge.setText(inpatientDetail.getDischargeDate());
        edReasonTreatment.setText(inpatientDetail.getReasonForTreatment());
        edNameOperation.setText(inpatientDetail.getNameOfOperation());
        edSymptoms.setText(inpatientDetail.getSymptoms());
        edDateSymptoms.setText(inpatientDetail.getSymptomsStartDate());
        // The amount is shown through df, so 150.0 appears as "150"; the currency and amount are
        // also set on the claim explicitly.
        edAmount.setText(df.format(inpatientDetail.getOriginalAmount().getAmount()));
        edCurrency.setText(inpatientDetail.getOriginalAmount().getCurrency());
        inpatientClaim.setCurrency(inpatientDetail.getOriginalAmount().getCurrency());
        inpatientClaim.setAmount(inpatientDetail.getOriginalAmount().getAmount());
        // A missing flag, "N" or any unknown value all select No; only "Y" selects Yes and reveals
        // the dependent fields.
        if (inpatientDetail.getAccidentRelated() == null) {
            btnAccidentNo.setSelected(true);
            accidentNo();
        } else
            switch (inpatientDetail.getAccidentRelated()) {
                case "Y":
                    btnAccidentYes.setSelected(true);
                    accidentYes();
                    // The stored accident date-time is split on one space. Two parts fill the date
                    // and time fields; any other shape puts the whole string into the time field.
                    String[] split = inpatientDetail.getAccidentDateTime().split(" ");
                    if (split.length == 2) {
                        edDateAccident.setText(split[0]);
                        edTimeAccident.setText(split[1]);
                    } else {
                        edTimeAccident.setText(inpatientDetail.getAccidentDateTime());
                    }
                    edPlaceAccident.setText(inpatientDetail.getPlaceOfAccident());
                    break;
                case "N":
                default:
                    btnAccidentNo.setSelected(true);
                    accidentNo();
                    break;
            }
        if (inpatientDetail.getWorkRelated() == null) {
            btnWorkRelatedNo.setSelected(true);
            workRelatedNo();
        } else
            switch (inpatientDetail.getWorkRelated()) {
                case "Y":
                    btnWorkRelatedYes.setSelected(true);
                    workRelatedYes();
                    // Only "Y" selects Yes for the company-claimable question; null and any other
                    // value select No.
                    if (inpatientDetail.getAccidentClaimableFromCompany() == null) {
                        btnExpensesClaimNo.setSelected(true);
                    } else {
                        if (inpatientDetail.getAccidentClaimableFromCompany().equals("Y")) {
                            btnExpensesClaimYes.setSelected(true);
                        } else if (inpatientDetail.getAccidentClaimableFromCompany().equals("N")) {
                            btnExpensesClaimNo.setSelected(true);
                        } else btnExpensesClaimNo.setSelected(true);
                    }
                    break;
                case "N":
                default:
                    btnWorkRelatedNo.setSelected(true);
                    workRelatedNo();
                    break;
            }
        if (inpatientDetail.getClaimingFromOtherInsurer() == null) {
            btnReimbursementNo.setSelected(true);
            reimbursementNo();
        } else
            switch (inpatientDetail.getClaimingFromOtherInsurer()) {
                case "Y":
                    btnReimbursementYes.setSelected(true);
                    reimbursementYes();
                    edNameOtherInsurer.setText(inpatientDetail.getClaimingFromOtherInsurerName());
                    break;
                case "N":
                default:
                    btnReimbursementNo.setSelected(true);
                    reimbursementNo();
                    break;
            }
        edAccidentDetail.setText(inpatientDetail.getAccidentDetails());
        // The remark is also kept in empSubRemark so nextFragment can report whether the user
        // changed it.
        edRemark.setText(empSubRemark = inpatientDetail.getEmpSubRemarks());
        // "Bank" starts a fetch of the user's bank account, whose callback fills the masked bank
        // rows; other methods hide those rows.
        if ("Bank".equals(inpatientDetail.getPaymentMethod())) {
            bindDtaBank(inpatientDetail.getBankNo(), inpatientDetail.getBranchNo(), inpatientDetail.getAccountNo());
            showBank();
        } else {
            hideBank();
        }
    }

    /**
     * Outpatient counterpart of the record binder: same JSON round trip into
     * InputAddOutpatientClaim, same rules for the Y/N flags, plus the benefit name as the visit
     * type.
     */
    private void bindDataOutpatient(OutPatientDetailResponse.DataResponse outpatientDetail) {
        String json = outpatientDetail.toJson();
        outPatientClaim = new Gson().fromJson(json, InputAddOutpatientClaim.class);
        ((SubmitEclaimActivity) getActivity()).setOutPatientClaim(outPatientClaim);
        edVisitDate.setText(outpatientDetail.getVisitDate());
        edClinicProvider.setText(outpatientDetail.getProviderName());

        edDiagnosisMedical.setText(outpatientDetail.getDiagnosisTextFromMember());
        edReceiptInvoice.setText(outpatientDetail.getReceiptNo());
        // The amount is shown through df, while the exact amount and currency are also copied onto
        // the claim.
        edAmount.setText(df.format(outpatientDetail.getOriginalAmount().getAmount()));
        edCurrency.setText(outpatientDetail.getOriginalAmount().getCurrency());
        outPatientClaim.setCurrency(outpatientDetail.getOriginalAmount().getCurrency());
        outPatientClaim.setAmount(outpatientDetail.getOriginalAmount().getAmount());

        if (outpatientDetail.getAccidentRelated() == null) {
            btnAccidentNo.setSelected(true);
            accidentNo();
        } else
            switch (outpatientDetail.getAccidentRelated()) {
                case "Y":
                    btnAccidentYes.setSelected(true);
                    accidentYes();

                    String[] split = outpatientDetail.getAccidentDateTime().split(" ");
                    if (split.length == 2) {
                        edDateAccident.setText(split[0]);
                        edTimeAccident.setText(split[1]);
                    } else {
                        edTimeAccident.setText(outpatientDetail.getAccidentDateTime());
                    }
                    edPlaceAccident.setText(outpatientDetail.getPlaceOfAccident());
                    break;
                case "N":
                default:
                    btnAccidentNo.setSelected(true);
                    accidentNo();
                    break;
            }
        if (outpatientDetail.getWorkRelated() == null) {
            btnWorkRelatedNo.setSelected(true);
            workRelatedNo();
        } else
            switch (outpatientDetail.getWorkRelated()) {
                case "Y":
                    workRelatedYes();
                    if (outpatientDetail.getAccidentClaimableFromCompany() == null) {
                        btnExpensesClaimNo.setSelected(true);
                    } else {
                        if (outpatientDetail.getAccidentClaimableFromCompany().equals("Y")) {
                            btnExpensesClaimYes.setSelected(true);
                        } else if (outpatientDetail.getAccidentClaimableFromCompany().equals("N")) {
                            btnExpensesClaimNo.setSelected(true);
                        } else btnExpensesClaimNo.setSelected(true);
                    }
                    break;
                case "N":
                default:
                    btnWorkRelatedNo.setSelected(true);
                    workRelatedNo();
                    break;
            }
        if (outpatientDetail.getClaimingFromOtherInsurer() == null) {
            btnReimbursementNo.setSelected(true);
            reimbursementNo();
        } else
            switch (outpatientDetail.getClaimingFromOtherInsurer()) {
                case "Y":
                    btnReimbursementYes.setSelected(true);
                    reimbursementYes();
                    edNameOtherInsurer.setText(outpatientDetail.getClaimingFromOtherInsurerName());
                    break;
                case "N":
                default:
                    btnReimbursementNo.setSelected(true);
                    reimbursementNo();
                    break;
            }
        // The record carries the benefit name, so the visit type is shown directly here rather
        // than looked up by id as drafts do.
        edTypeVisit.setText(outpatientDetail.getBenefitName());
        edAccidentDetail.setText(outpatientDetail.getAccidentDetails());
        edRemark.setText(empSubRemark = outpatientDetail.getEmpSubRemarks());
        if ("Bank".equals(outpatientDetail.getPaymentMethod())) {
            bindDtaBank(outpatientDetail.getBankNo(), outpatientDetail.getBranchNo(), outpatientDetail.getAccountNo());
            showBank();
        } else {
            hideBank();
        }
    }

    /**
     * Restores an inpatient draft. Unlike the record binder, a null or unknown flag only hides the
     * dependent rows and selects neither answer, so validation will ask for one. Patient type is
     * locked to inpatient by disabling the outpatient toggle.
     */
    private void bindDataInpatient(InputAddInpatientClaim inpatientClaim) {
        ((SubmitEclaimActivity) getActivity()).setInpatientClaim(inpatientClaim);
        btnOutPatient.setEnabled(false);
        this.inpatientClaim = inpatientClaim;
        edClinicProvider.setText(inpatientClaim.getProviderName());
        edDateOfAdmission.setText(inpatientClaim.getAdmissionDate());
        edDateOfDischarge.setText(inpatientClaim.getDischargeDate());
        edReasonTreatment.setText(inpatientClaim.getReasonForTreatment());
        edNameOperation.setText(inpatientClaim.getNameOfOperation());
        edSymptoms.setText(inpatientClaim.getSymptoms());
        edDateSymptoms.setText(inpatientClaim.getSymptomsStartDate());
        edAmount.setText(df.format(inpatientClaim.getAmount()));
        edCurrency.setText(inpatientClaim.getCurrency());
        if (inpatientClaim.getAccidentRelated() == null) {
            showAccidentNo();
        } else
            switch (inpatientClaim.getAccidentRelated()) {
                case "Y":
                    btnAccidentYes.setSelected(true);
                    accidentYes();
                    // An empty accident date-time shows the placeholder formats; otherwise it is
                    // parsed and re-split into date and time.
                    if (inpatientClaim.getAccidentDateTime() == null || inpatientClaim.getAccidentDateTime().equals("")) {
                        edDateAccident.setText(getString(R.string.empty_date_format));
                        edTimeAccident.setText(getString(R.string.empty_time_format));
                    } else
                        try {
                            // Date-time strings saved by chooseDate in d/M/yyyy HH:mm also parse
                            // here, because SimpleDateFormat ignores the count of pattern letters
                            // for numeric fields when parsing.
                            Date date = new SimpleDateFormat("dd/MM/yyyy HH:mm", new Locale("en")).parse(inpatientClaim.getAccidentDateTime());
                            if (date != null) {
                                edDateAccident.setText(new SimpleDateFormat("dd/MM/yyyy", new Locale("en")).format(date));
                                edTimeAccident.setText(new SimpleDateFormat("HH:mm", new Locale("en")).format(date));
                            }
                        } catch (ParseException e) {
                        }
                    edPlaceAccident.setText(inpatientClaim.getPlaceOfAccident());
                    break;
                case "N":
                    btnAccidentNo.setSelected(true);
                    showAccidentNo();
                    break;
                default:
                    showAccidentNo();
                    break;
            }
        if (inpatientClaim.getWorkRelated() == null) {
            showWorkRelatedNo();
        } else
            switch (inpatientClaim.getWorkRelated()) {
                case "Y":
                    btnWorkRelatedYes.setSelected(true);
                    workRelatedYes();
                    // A company-claimable answer is selected only when the work-related answer is
                    // Y; null or unknown values select No.
                    if (inpatientClaim.getAccidentClaimableFromCompany() == null) {
                        btnExpensesClaimNo.setEnabled(true);
                        btnExpensesClaimNo.setSelected(true);
                    } else {
                        if (inpatientClaim.getAccidentClaimableFromCompany().equals("Y")) {
                            btnExpensesClaimYes.setEnabled(true);
                            btnExpensesClaimYes.setSelected(true);
                        } else if (inpatientClaim.getAccidentClaimableFromCompany().equals("N")) {
                            btnExpensesClaimNo.setEnabled(true);
                            btnExpensesClaimNo.setSelected(true);
                        } else {
                            btnExpensesClaimNo.setEnabled(true);
                            btnExpensesClaimNo.setSelected(true);
                        }
                    }
                    break;
                case "N":
                    btnWorkRelatedNo.setSelected(true);
                    showWorkRelatedNo();
                    break;
                default:
                    showWorkRelatedNo();
                    break;
            }
        if (inpatientClaim.getClaimingFromOtherInsurer() == null) {
            showReimbursementNo();
        } else
            switch (inpatientClaim.getClaimingFromOtherInsurer()) {
                case "Y":
                    btnReimbursementYes.setSelected(true);
                    reimbursementYes();
                    edNameOtherInsurer.setText(inpatientClaim.getClaimingFromOtherInsurerName());
                    break;
                case "N":
                    btnReimbursementNo.setSelected(true);
                    showReimbursementNo();
                    break;
                default:
                    showReimbursementNo();
                    break;
            }
        edAccidentDetail.setText(inpatientClaim.getAccidentDetails());
        edRemark.setText(empSubRemark = inpatientClaim.getEmpSubRemarks());
        // The stored payment key is matched against the loaded methods to show its title. If no
        // key matches, the field keeps the default chosen by inpatientDefaultUI.
        for (PaymentMethod paymentMethod : paymentMethods) {
            if (inpatientClaim.getPaymentMethod().equals(paymentMethod.getKey())) {
                edPaymentMadeBy.setText(paymentMethod.getTitle());
                if (inpatientClaim.getPaymentMethod().equals("Bank")) {
                    bindDtaBank(inpatientClaim.getBankNo(), inpatientClaim.getBranchNo(), inpatientClaim.getAccountNo());
                    showBank();
                } else hideBank();
            }
        }
    }

    /**
     * Restores an outpatient draft with the same flag rules as the inpatient draft binder, and
     * locks the mode by disabling the inpatient toggle.
     */
    private void bindDataOutpatient(InputAddOutpatientClaim outPatientClaim) {

        ((SubmitEclaimActivity) getActivity()).setOutPatientClaim(outPatientClaim);
        btnInPatient.setEnabled(false);
        this.outPatientClaim = outPatientClaim;
        edVisitDate.setText(outPatientClaim.getVisitDate());
        edClinicProvider.setText(outPatientClaim.getProviderName());
        edDiagnosisMedical.setText(outPatientClaim.getDiagnosisTextFromMember());
        // Dl is an inner class of the response type, so an outer instance is needed. Rebuilding it
        // from the stored code and text keeps the draft's diagnosis code while the field text is
        // left unchanged.
        currentDiagnosis = new OutpatientClaimOptionsResponse().new Dl();
        currentDiagnosis.setC(outPatientClaim.getDiagnosisCode());
        currentDiagnosis.setN(outPatientClaim.getDiagnosisTextFromMember());
        edReceiptInvoice.setText(outPatientClaim.getReceiptNo());
        edAmount.setText(df.format(outPatientClaim.getAmount()));
        edCurrency.setText(outPatientClaim.getCurrency());
        if (outPatientClaim.getAccidentRelated() == null) {
            showAccidentNo();
        } else
            switch (outPatientClaim.getAccidentRelated()) {
                case "Y":
                    btnAccidentYes.setSelected(true);
                    accidentYes();
                    if (outPatientClaim.getAccidentDateTime() == null || outPatientClaim.getAccidentDateTime().equals("")) {
                        edDateAccident.setText(getString(R.string.empty_date_format));
                        edTimeAccident.setText(getString(R.string.empty_time_format));
                    } else {
                        try {
                            Date date = new SimpleDateFormat("dd/MM/yyyy HH:mm", new Locale("en")).parse(outPatientClaim.getAccidentDateTime());
                            if (date != null) {
                                edDateAccident.setText(new SimpleDateFormat("dd/MM/yyyy", new Locale("en")).format(date));
                                edTimeAccident.setText(new SimpleDateFormat("HH:mm", new Locale("en")).format(date));
                            }
                        } catch (ParseException e) {
                        }
                    }
                    // The place of accident is restored whatever the stored date-time held,
                    // including the placeholder case.
                    edPlaceAccident.setText(outPatientClaim.getPlaceOfAccident());
                    break;
                case "N":
                    btnAccidentNo.setSelected(true);
                    btnAccidentNo.setSelected(true);
                    showAccidentNo();
                    break;
                default:
                    showAccidentNo();
                    break;
            }
        if (outPatientClaim.getWorkRelated() == null) {
            showWorkRelatedNo();
        } else
            switch (outPatientClaim.getWorkRelated()) {
                case "Y":
                    workRelatedYes();
                    if (outPatientClaim.getAccidentClaimableFromCompany() == null) {
                        btnExpensesClaimNo.setEnabled(true);
                        btnExpensesClaimNo.setSelected(true);
                    } else {
                        if (outPatientClaim.getAccidentClaimableFromCompany().equals("Y")) {
                            btnExpensesClaimYes.setEnabled(true);
                            btnExpensesClaimYes.setSelected(true);
                        } else if (outPatientClaim.getAccidentClaimableFromCompany().equals("N")) {
                            btnExpensesClaimNo.setEnabled(true);
                            btnExpensesClaimNo.setSelected(true);
                        } else {
                            btnExpensesClaimNo.setEnabled(true);
                            btnExpensesClaimNo.setSelected(true);
                        }
                    }
                    break;
                case "N":
                    btnWorkRelatedNo.setEnabled(true);
                    btnWorkRelatedNo.setSelected(true);
                    showWorkRelatedNo();
                    break;
                default:
                    showWorkRelatedNo();
                    break;
            }
        if (outPatientClaim.getClaimingFromOtherInsurer() == null) {
            showReimbursementNo();
        } else
            switch (outPatientClaim.getClaimingFromOtherInsurer()) {
                case "Y":
                    btnReimbursementYes.setEnabled(true);
                    reimbursementYes();
                    edNameOtherInsurer.setText(outPatientClaim.getClaimingFromOtherInsurerName());
                    break;
                case "N":
                    btnReimbursementNo.setEnabled(true);
                    btnReimbursementNo.setSelected(true);
                    showReimbursementNo();
                    break;
                default:
                    showReimbursementNo();
                    break;
            }
        edAccidentDetail.setText(outPatientClaim.getAccidentDetails());
        edRemark.setText(empSubRemark = outPatientClaim.getEmpSubRemarks());
        // As with inpatient drafts, the title is shown only for a matching key, and "Bank"
        // triggers the bank-account fetch.
        for (PaymentMethod paymentMethod : paymentMethods) {
            if (outPatientClaim.getPaymentMethod().equals(paymentMethod.getKey())) {
                edPaymentMadeBy.setText(paymentMethod.getTitle());
                if (outPatientClaim.getPaymentMethod().equals("Bank")) {
                    bindDtaBank(outPatientClaim.getBankNo(), outPatientClaim.getBranchNo(), outPatientClaim.getAccountNo());
                    showBank();
                } else hideBank();
            }
        }
    }

    /**
     * Bank details are always fetched fresh for the signed-in user; showBankInfo then fills the
     * views and both claims from the response.
     */
    private void bindDtaBank(String bankNo, String branchNo, String accountNo) {
        callApiGetDetailAccountBank();
    }

    /**
     * One-button dialog whose OK closes the hosting activity; used when the flow cannot continue
     * or a draft was saved.
     */
    private void showNotifyBeforeFinish(String message) {
        if (getActivity() == null) return;
        NotifyOneButtonDialog dialog = new NotifyOneButtonDialog(getActivity());
        dialog.setMessage(message);
        dialog.setButtonText(getString(R.string.ok));
        dialog.setDialogListener(() -> {
            getActivity().finish();
        });
        dialog.show();
    }

    /**
     * No dependents means nothing can be claimed, so the user is told and the activity closes. A
     * single dependent is selected automatically and the field is locked. Several dependents
     * enable the picker with a dropdown icon.
     */
    private void createViewClaimant() {
        if (claimantList.isEmpty()) {
            edClaimant.setText(null);
            edClaimant.setEnabled(false);
            showNotifyBeforeFinish(getString(R.string.no_dependent));
        } else if (claimantList.size() == 1) {
            currentDependent = claimantList.get(0);
            edClaimant.setText(claimantList.get(0).getFull_name());
            edClaimant.setEnabled(false);
        } else {
            edClaimant.setEnabled(true);
            edClaimant.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_show, 0);
        }
    }

    /**
     * One-button dialog that only informs; closing it has no further effect.
     */
    private void showNotify(String message) {
        if (getContext() == null) return;
        NotifyOneButtonDialog dialog = new NotifyOneButtonDialog(getContext());
        dialog.setMessage(message);
        dialog.setButtonText(getString(R.string.ok));
        dialog.setDialogListener(() -> {
        });
        dialog.show();
    }


    /**
     * Picking the same dependent again changes nothing. A different dependent clears the
     * activity's selected documents, resets the form of the current mode and reselects SGD. The
     * new dependent is stored and passed to the activity after that.
     */
    @OnClick
    public void showClaimant() {
        if (getContext() == null || claimantList.isEmpty()) return;
        RecyclerViewDialog<Dependent> dialog =
                new RecyclerViewDialog<>(getContext(), getString(R.string.claimant),
                        claimantList, (itemView, position) -> {
                    if (currentDependent != null && currentDependent.equals(claimantList.get(position)))
                        return;

                    if (getActivity() instanceof SubmitEclaimActivity)
                        //clear all document selected
                        ((SubmitEclaimActivity) getActivity()).resetDocumentSelected();

                    //apply default UI before changing patient
                    if (btnOutPatient.isSelected()) {
                        // Resetting clears the claim's currency, so autoSelectSGD afterwards puts
                        // a currency back on both claims.
                        outpatientDefaulUI();
                    } else if (btnInPatient.isSelected()) {
                        resetDataInpatient();
                    }
                    autoSelectSGD();
                    currentDependent = claimantList.get(position);
                    ((SubmitEclaimActivity) getActivity()).setCurrentDependent(currentDependent);
                    edClaimant.setText(currentDependent.getFull_name());
                });
        dialog.show();
    }

    /**
     * Builds the visit-type choices by joining every group's option list into one flat list. With
     * no options, the field is cleared and locked; otherwise it gets the dropdown icon.
     */
    private void createViewTypeVisit(List<OutpatientClaimOptionsResponse.Bl> groupList) {
        mOlList = new ArrayList<>();
        if (groupList != null && !groupList.isEmpty()) {
            for (OutpatientClaimOptionsResponse.Bl group : groupList) {
                List<OutpatientClaimOptionsResponse.Ol> olList = group.getOl();
                mOlList.addAll(olList);
            }
        }
        if (mOlList.isEmpty()) {
            edTypeVisit.setText(null);
            edTypeVisit.setEnabled(false);
            edTypeVisit.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        } else {
            if (!isPending)
                edTypeVisit.setEnabled(true);
            edTypeVisit.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_show, 0);
        }
        // For an outpatient draft, the saved benefit id is looked up among the fresh options to
        // show its name. An id no longer offered leaves the field empty, while the claim keeps the
        // id.
        if (type == 2 && draft.getType().equals("outpatient")) {
            OutpatientClaimOptionsResponse.Ol option = findTypeOfVisitById(outPatientClaim.getBenefitId());
            if (option != null)
                edTypeVisit.setText(option.getN());
        }
    }

    /**
     * Linear search by exact id; returns null when the list is empty or nothing matches.
     */
    private OutpatientClaimOptionsResponse.Ol findTypeOfVisitById(String benefitId) {
        if (mOlList != null && !mOlList.isEmpty()) {
            for (OutpatientClaimOptionsResponse.Ol optionItem : mOlList) {
                if (optionItem.getId().equals(benefitId)) {
                    return optionItem;
                }
            }
        }
        return null;
    }

    /**
     * Choosing a visit type stores its id on the claim; bindDataToOutpatient refuses to continue
     * while that id is null.
     */
    @OnClick
    public void showTypeVisit() {
        if (getContext() == null || mOlList.isEmpty()) return;
        RecyclerViewDialog<OutpatientClaimOptionsResponse.Ol> dialog =
                new RecyclerViewDialog<>(getContext(), getString(R.string.type_of_visit),
                        mOlList, (itemView, position) -> {
                    OutpatientClaimOptionsResponse.Ol optionItem = mOlList.get(position);
                    outPatientClaim.setBenefitId(optionItem.getId());
                    edTypeVisit.setText(optionItem.getN());
                });
        dialog.show();
    }

    /**
     * Stores the hospital list for the picker. A null list, which the failure path passes, and a
     * non-empty list both show the picker icon; only an empty list hides it and clears the field.
     * Keeping null also lets clickInPatient and the options callback fetch hospitals again.
     */
    private void createViewHospital(List<Hospital> listHospital) {
        clinicProvidertList = listHospital;
        if (clinicProvidertList == null || !clinicProvidertList.isEmpty()) {
            if (!isPending)
                ivClinicProvider.setEnabled(true);
            ivClinicProvider.setVisibility(View.VISIBLE);
        } else {
            ivClinicProvider.setEnabled(false);
            ivClinicProvider.setVisibility(View.GONE);
            edClinicProvider.setText(null);
            edClinicProvider.setPadding(15, 15, 15, 15);
        }
    }

    /**
     * Only the hospital's name is copied into the field; the user may still edit it, since
     * validation reads the field text.
     */
    @OnClick
    public void showClinicProvider() {
        if (getContext() == null || clinicProvidertList == null || clinicProvidertList.isEmpty()) return;
        RecyclerViewSearchDialog<Hospital> dialog =
                new RecyclerViewSearchDialog<Hospital>(getContext(), getString(R.string.clinic_provider),
                        clinicProvidertList, (itemView, position) -> {
                    Hospital hospital = clinicProvidertList.get(position);
                    edClinicProvider.setText(hospital.getHospital());
                    edClinicProvider.setSelection(edClinicProvider.getText().length());
                });
        dialog.show();
    }

    /**
     * The reasons are sorted by name in place before the picker is enabled, so the dialog rows
     * follow that order.
     */
    private void createViewTreatmentReason() {
        if (treatmentReasonList.isEmpty()) {
            ivReasonTreatment.setEnabled(false);
            ivReasonTreatment.setVisibility(View.GONE);
            edReasonTreatment.setText(null);
        } else {
            sortTreatmentReasonByeName(treatmentReasonList);
            ivReasonTreatment.setEnabled(true);
            ivReasonTreatment.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sorts by getN with String.compareTo, which orders by character code, so uppercase names come
     * before lowercase ones.
     */
    private void sortTreatmentReasonByeName(List<TreatmentReason> listReasonTreatment) {
        if (listReasonTreatment == null || listReasonTreatment.isEmpty()) return;
        Collections.sort(listReasonTreatment, (o1, o2) ->
                o1.getN().compareTo(o2.getN()));
    }

    /**
     * Remembers the picked reason so bindDataToInpatient and bindDataInpatientToDraft can check
     * whether the field text still equals the pick's name.
     */
    @OnClick
    public void showReasonTreatment() {
        if (getContext() == null || treatmentReasonList == null || treatmentReasonList.isEmpty())
            return;
        RecyclerViewSearchDialog<TreatmentReason> dialog =
                new RecyclerViewSearchDialog<>(getContext(), getString(R.string.diagnosis_medical),
                        treatmentReasonList, (itemView, position) -> {
                    currentTreatmentReason = treatmentReasonList.get(position);
                    edReasonTreatment.setText(currentTreatmentReason.toString());
                    edReasonTreatment.setSelection(edReasonTreatment.getText().length());

                });
        dialog.show();
    }

    /**
     * Copies the diagnosis options; with none, the picker icon is hidden and the field cleared,
     * leaving only free text.
     */
    private void createViewDiagnosis(List<OutpatientClaimOptionsResponse.Dl> diagnosisItems) {
        mDlList = new ArrayList<>();
        if (diagnosisItems != null && !diagnosisItems.isEmpty()) {
            mDlList.addAll(diagnosisItems);
        }
        if (mDlList.isEmpty()) {
            ivDiagnosisMedical.setVisibility(View.GONE);
            edDiagnosisMedical.setText(null);
        }
    }

    /**
     * The pick is remembered in currentDiagnosis so its code is sent only while the field text
     * still matches it.
     */
    @OnClick
    public void showDiagnosisMedical() {
        if (getContext() == null || mDlList == null || mDlList.isEmpty()) return;
        RecyclerViewSearchDialog<OutpatientClaimOptionsResponse.Dl> dialog =
                new RecyclerViewSearchDialog<>(getContext(), getString(R.string.diagnosis_medical),
                        mDlList, (itemView, position) -> {
                    currentDiagnosis = mDlList.get(position);
                    edDiagnosisMedical.setText(currentDiagnosis.toString());
                    edDiagnosisMedical.setSelection(edDiagnosisMedical.getText().length());
                });
        dialog.show();
    }

    /**
     * Returns the index of the currency whose code equals the sgd string resource, or 0 when there
     * is none, so the first currency is used as a fallback.
     */
    private int findPositionSGD() {
        for (int i = 0; i < mClList.size(); i++) {
            if (mClList.get(i).getC().equals(getString(R.string.sgd)))
                return i;
        }
        return 0;
    }

    /**
     * With no currency list, both claims get "SGD" directly. Otherwise the SGD entry moves to the
     * front and becomes the currency of both claims. For example [AUD, MYR, SGD] becomes [SGD,
     * AUD, MYR] with SGD selected; without SGD, the first entry is selected.
     */
    private void autoSelectSGD() {
        if (mClList == null || mClList.isEmpty()) {
            outPatientClaim.setCurrency("SGD");
            inpatientClaim.setCurrency("SGD");
            edCurrency.setText("SGD");
        } else {
            int position = findPositionSGD();
            OutpatientClaimOptionsResponse.Cl currencyItem = mClList.get(position);
            mClList.remove(position);
            mClList.add(0, currencyItem);
            if (currencyItem.getC() != null) {
                outPatientClaim.setCurrency(currencyItem.getC());
                inpatientClaim.setCurrency(currencyItem.getC());
                edCurrency.setText(currencyItem.getC());
            }
        }
    }

    /**
     * The sorted list is copied, and "OTH" is renamed "Others" for display; showCurrency maps it
     * back. Edit mode (type 3) skips the automatic SGD choice so the record's currency stays.
     */
    private void createViewCurrency(List<OutpatientClaimOptionsResponse.Cl> listCurrencies) {
        mClList = new ArrayList<>();
        if (listCurrencies != null && !listCurrencies.isEmpty()) {
            mClList.addAll(listCurrencies);
        }
        if (mClList.isEmpty()) {
            edCurrency.setEnabled(false);
            autoSelectSGD();
        } else {
            //replace OTH => others
            for (OutpatientClaimOptionsResponse.Cl currencyItem : mClList) {
                if (currencyItem.getC().equals("OTH")) {
                    currencyItem.setC("Others");
                }
            }
            if (!isPending)
                edCurrency.setEnabled(true);
            if (type != 3)
                autoSelectSGD();
            edCurrency.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_show, 0);
        }
    }

    /**
     * Shows the currency list only when the context exists and the list has entries.
     */
    @OnClick
    public void showCurrency() {
        if (getContext() == null) return;
        else if (mClList.isEmpty()) return;
        RecyclerViewDialog<OutpatientClaimOptionsResponse.Cl> dialog =
                new RecyclerViewDialog<>(getContext(), getString(R.string.currency),
                        mClList, (itemView, position) -> {
                    OutpatientClaimOptionsResponse.Cl currencyItem = mClList.get(position);
                    edCurrency.setText(currencyItem.getC());
                    // The display name "Others" is stored as "OTH" on both claims; any other code
                    // is stored as shown.
                    if (currencyItem.getC().equals("Others")) {
                        outPatientClaim.setCurrency("OTH");
                        inpatientClaim.setCurrency("OTH");
                    } else {
                        outPatientClaim.setCurrency(currencyItem.getC());
                        inpatientClaim.setCurrency(currencyItem.getC());
                    }
                });
        dialog.show();
    }

    /**
     * Without operation types, the picker icon is hidden and the field is cleared, leaving free
     * text.
     */
    private void createViewOperationType() {
        if (operationTypeList.isEmpty()) {
            ivNameOperation.setEnabled(false);
            ivNameOperation.setVisibility(View.GONE);
            edNameOperation.setText(null);
            edNameOperation.setPadding(15, 15, 15, 15);
        } else {
            ivNameOperation.setEnabled(true);
            ivNameOperation.setVisibility(View.VISIBLE);
        }
    }

    /**
     * After a pick the field is disabled so its text stays the chosen operation's name;
     * resetInpatient and resetOutpatient enable it again.
     */
    @OnClick
    public void showNameOperation() {
        if (getContext() == null || operationTypeList == null || operationTypeList.isEmpty())
            return;
        RecyclerViewSearchDialog<OperationType> dialog =
                new RecyclerViewSearchDialog<>(getContext(), getString(R.string.name_of_operation),
                        operationTypeList, (itemView, position) -> {
                    edNameOperation.setEnabled(false);
                    currentOperationType = operationTypeList.get(position);
                    edNameOperation.setText(currentOperationType.toString());
                });
        dialog.show();
    }

    /**
     * Stores the chosen method's key on both claims. The key "Bank" reveals the bank rows, whose
     * values come from the last account fetch; any other key hides them.
     */
    @OnClick
    public void showPaymentMadeBy() {
        if (getContext() == null) return;
        if (paymentMethods.isEmpty()) return;
        RecyclerViewDialog<PaymentMethod> dialog =
                new RecyclerViewDialog<>(getContext(), getString(R.string.payment_made_by_1),
                        paymentMethods, (itemView, position) -> {
                    String title = paymentMethods.get(position).getTitle();
                    edPaymentMadeBy.setText(title);
                    if (paymentMethods.get(position).getKey().equals("Bank")) {
                        inpatientClaim.setPaymentMethod("Bank");
                        outPatientClaim.setPaymentMethod("Bank");
                        showBank();
                    } else {
                        inpatientClaim.setPaymentMethod(paymentMethods.get(position).getKey());
                        outPatientClaim.setPaymentMethod(paymentMethods.get(position).getKey());
                        hideBank();
                    }

                });
        dialog.show();
    }

    /**
     * Switching to outpatient resets the form to the visit-date-only state and clears the
     * activity's selected documents; a repeated click while already outpatient does nothing.
     */
    @OnClick
    public void clickOutPatient() {
        if (statusPatient == 1) return;
        statusPatient = 1;
        outpatientDefaulUI();
        if (getActivity() instanceof SubmitEclaimActivity)
            ((SubmitEclaimActivity) getActivity()).resetDocumentSelected();
        btnOutPatient.setSelected(true);
        btnInPatient.setSelected(false);
    }

    /**
     * Puts the form in its first outpatient state: only the visit date is visible until an options
     * response calls outpatientNextStepView. Both default-UI methods share this shape, which
     * resetOutpatient and the default payment method complete.
     */
    private void outpatientDefaulUI() {
        //out-patient view
        tvVisitDate.setVisibility(View.VISIBLE);
        edVisitDate.setVisibility(View.VISIBLE);

        tvTypeVisit.setVisibility(View.GONE);
        edTypeVisit.setVisibility(View.GONE);

        tvClinicProvider.setVisibility(View.GONE);
        tvClinicProvider.setText(getString(R.string.clinic_provider));
        edClinicProvider.setVisibility(View.GONE);
        ivClinicProvider.setVisibility(View.GONE);

        tvDiagnosisMedical.setVisibility(View.GONE);
        edDiagnosisMedical.setVisibility(View.GONE);
        ivDiagnosisMedical.setVisibility(View.GONE);

        tvReceiptInvoice.setVisibility(View.GONE);
        edReceiptInvoice.setVisibility(View.GONE);
        txtCounterInvoice.setVisibility(View.GONE);

        tvAmount.setVisibility(View.GONE);
        edAmount.setVisibility(View.GONE);
        edCurrency.setVisibility(View.GONE);

        tvTraumaTreatment.setVisibility(View.GONE);
        btnAccidentNo.setVisibility(View.GONE);
        btnAccidentYes.setVisibility(View.GONE);

        tvReimbursementMedicalBill.setVisibility(View.GONE);
        btnReimbursementNo.setVisibility(View.GONE);
        btnReimbursementYes.setVisibility(View.GONE);

        tvRemark.setVisibility(View.GONE);
        edRemark.setVisibility(View.GONE);
        txtCounterRemark.setVisibility(View.GONE);

        btnNext.setVisibility(View.GONE);
        btnSaveDraft.setVisibility(View.GONE);

        //in-patient view
        edDateOfAdmission.setVisibility(View.GONE);
        tvDateOfAdmission.setVisibility(View.GONE);
        tvDateOfDischarge.setVisibility(View.GONE);
        edDateOfDischarge.setVisibility(View.GONE);
        tvReasonTreatment.setVisibility(View.GONE);
        edReasonTreatment.setVisibility(View.GONE);
        ivReasonTreatment.setVisibility(View.GONE);
        tvNameOperation.setVisibility(View.GONE);
        edNameOperation.setVisibility(View.GONE);
        ivNameOperation.setVisibility(View.GONE);
        tvSymptoms.setVisibility(View.GONE);
        edSymptoms.setVisibility(View.GONE);
        txtCounterSymptoms.setVisibility(View.GONE);
        tvDateSymptoms.setVisibility(View.GONE);
        edDateSymptoms.setVisibility(View.GONE);

        //bank
        tvBankName.setVisibility(View.GONE);
        tvPaymentMadeBy.setVisibility(View.GONE);
        edPaymentMadeBy.setVisibility(View.GONE);
        edBankName.setVisibility(View.GONE);
        tvBankBranchName.setVisibility(View.GONE);
        edBankBranchName.setVisibility(View.GONE);
        tvBankAccNumber.setVisibility(View.GONE);
        edBankAccNumber.setVisibility(View.GONE);

        // Calling accidentNo and reimbursementNo hides the dependent rows, and the following lines
        // unselect their No buttons. This leaves both questions unanswered, so validation makes
        // the user choose.
        accidentNo();
        btnAccidentNo.setSelected(false);
        reimbursementNo();
        btnReimbursementNo.setSelected(false);

        resetOutpatient();

        // The first payment method becomes the default on the outpatient claim; the bank rows
        // follow whether its title equals "Bank".
        if (paymentMethods.size() > 0) {
            edPaymentMadeBy.setText(paymentMethods.get(0).getTitle());
            outPatientClaim.setPaymentMethod(paymentMethods.get(0).getKey());
            if ("Bank".equals(paymentMethods.get(0).getTitle())) {
                showBank();
            } else {
                hideBank();
            }
        }

        // The remark label is rebuilt from HTML as in retrieveData, using the API 24 form when
        // available.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            tvRemark.setText(Html.fromHtml(getString(R.string.remark), Html.FROM_HTML_MODE_COMPACT));
        } else {
            tvRemark.setText(Html.fromHtml(getString(R.string.remark)));
        }
    }

    /**
     * Clears every outpatient input and its claim fields. The amount becomes 0F, the accident date
     * and time show placeholder formats, and the payment method is kept.
     */
    private void resetOutpatient() {
        edClinicProvider.setEnabled(true);
        edClinicProvider.setText(null);

        edReasonTreatment.setEnabled(true);
        edReasonTreatment.setText(null);
        currentTreatmentReason = null;

        edDiagnosisMedical.setEnabled(true);
        edDiagnosisMedical.setText(null);
        currentDiagnosis = null;

        edNameOperation.setEnabled(true);
        edNameOperation.setText(null);
        currentOperationType = null;

        edAmount.setText(null);
        edPlaceAccident.setText(null);
        edAccidentDetail.setText(null);
        edNameOtherInsurer.setText(null);
        edRemark.setText(null);
        edTypeVisit.setText(null);
        edReceiptInvoice.setText(null);
        edVisitDate.setText(null);

        edTimeAccident.setText(getString(R.string.empty_time_format));
        edDateAccident.setText(getString(R.string.empty_date_format));

        //outpatient
        outPatientClaim.setReceiptNo(null);
        outPatientClaim.setBenefitId(null);
        outPatientClaim.setVisitDate(null);
        outPatientClaim.setDiagnosisTextFromMember(null);
        outPatientClaim.setDiagnosisCode(null);
        outPatientClaim.setProviderName(null);
        outPatientClaim.setAmount(0F);
        outPatientClaim.setCurrency(null);
        outPatientClaim.setAccidentRelated(null);
        outPatientClaim.setAccidentDateTime(null);
        outPatientClaim.setWorkRelated(null);
        outPatientClaim.setAccidentDetails(null);
        outPatientClaim.setPlaceOfAccident(null);
        outPatientClaim.setAccidentClaimableFromCompany(null);
        outPatientClaim.setClaimingFromOtherInsurer(null);
        outPatientClaim.setClaimingFromOtherInsurerName(null);
        outPatientClaim.setClaimReferenceNo(null);
        outPatientClaim.setRemarks(null);
        outPatientClaim.setEmpSubRemarks(null);
        outPatientClaim.setPayee(null);
        outPatientClaim.setUpdateBankInfo(null);
        outPatientClaim.setSubmittedBy(null);
        outPatientClaim.setDocByMember(null);

        outPatientClaim.setPrePostHospitalisation(null);
        outPatientClaim.setAdmissionDate(null);
    }

    /**
     * Switching to inpatient loads the asset lists if needed and requests options for today when a
     * claimant is set. Hospitals are fetched once, with the loading indicator shown first. The
     * form is then reset to its inpatient state.
     */
    @OnClick
    public void clickInPatient() {
        if (statusPatient == 2) return;
        statusPatient = 2;
        if (getActivity() instanceof SubmitEclaimActivity)
            ((SubmitEclaimActivity) getActivity()).resetDocumentSelected();
        if (treatmentReasonList == null)
            callApiGetTreatmentReason();
        if (operationTypeList == null)
            callApiGetOperationType();
        if (currentDependent != null) {
            callApiOutpatientClaimOptions("GE", "G0006176_30494967", currentDependent.getIdentification(),
                    new SimpleDateFormat("yyyyMMdd").format(new Date()));
        }
        if (clinicProvidertList == null) {
            if (getBaseActivity() != null)
                getBaseActivity().showLoading();
            callApiGetHospital();
        }
        //apply default UI before changing patient
        resetDataInpatient();
        // When editing, the record's own payment method decides the bank rows; otherwise the
        // claim's method applies, which resetDataInpatient has just set to the first loaded
        // method.
        if (type == 3) {
            if (inpatientEdit.getPaymentMethod().equals("Bank")) {
                callApiGetDetailAccountBank();
                showBank();
            } else {
                hideBank();
            }
        } else {
            if (inpatientClaim.getPaymentMethod().equals("Bank")) {
                callApiGetDetailAccountBank();
                showBank();
            } else {
                hideBank();
            }
        }

    }

    /**
     * Order matters: inpatientDefaultUI sets the default payment method on the claim, and
     * resetInpatient then clears the other fields but not that method.
     */
    private void resetDataInpatient() {
        inpatientDefaultUI();
        resetInpatient();
    }

    /**
     * Clears every inpatient input and claim field, enables the pickers that showNameOperation may
     * have locked, and marks the inpatient toggle selected.
     */
    private void resetInpatient() {
        edClinicProvider.setEnabled(true);
        edClinicProvider.setText(null);
        inpatientClaim.setProviderName(null);

        edDateOfAdmission.setText(null);
        edDateOfDischarge.setText(null);
        edDateSymptoms.setText(null);

        edTimeAccident.setText(getString(R.string.empty_time_format));
        edDateAccident.setText(getString(R.string.empty_date_format));
        inpatientClaim.setAccidentDateTime(null);

        edReasonTreatment.setEnabled(true);
        edReasonTreatment.setText(null);
        currentTreatmentReason = null;

        edDiagnosisMedical.setEnabled(true);
        edDiagnosisMedical.setText(null);
        currentDiagnosis = null;

        edNameOperation.setEnabled(true);
        edNameOperation.setText(null);
        currentOperationType = null;

        edAmount.setText(null);
        edPlaceAccident.setText(null);
        edAccidentDetail.setText(null);
        edNameOtherInsurer.setText(null);
        edRemark.setText(null);
        edSymptoms.setText(null);
        inpatientClaim.setAccidentDateTime(null);
        btnOutPatient.setSelected(false);
        btnInPatient.setSelected(true);

        //inpatient
        inpatientClaim.setAdmissionDate(null);
        inpatientClaim.setDischargeDate(null);
        inpatientClaim.setProviderName(null);
        inpatientClaim.setAmount(0F);
        inpatientClaim.setCurrency(null);
        inpatientClaim.setReasonForTreatment(null);
        inpatientClaim.setNameOfOperation(null);
        inpatientClaim.setSymptoms(null);
        inpatientClaim.setSymptomsStartDate(null);
        inpatientClaim.setAccidentRelated(null);
        inpatientClaim.setAccidentDateTime(null);
        inpatientClaim.setWorkRelated(null);
        inpatientClaim.setAccidentDetails(null);
        inpatientClaim.setPlaceOfAccident(null);
        inpatientClaim.setAccidentClaimableFromCompany(null);
        inpatientClaim.setClaimingFromOtherInsurer(null);
        inpatientClaim.setClaimingFromOtherInsurerName(null);
        inpatientClaim.setClaimReferenceNo(null);
        inpatientClaim.setRemarks(null);
        inpatientClaim.setEmpSubRemarks(null);
        inpatientClaim.setPayee(null);
        inpatientClaim.setUpdateBankInfo(null);
        inpatientClaim.setSubmittedBy(null);
        inpatientClaim.setDocByMember(null);
    }


    /**
     * Shows the inpatient fields and relabels the provider as a hospital. It reads paymentMethods
     * entry 0 unguarded, which holds after firstSetUp because that runs only for a non-empty
     * payment list.
     */
    private void inpatientDefaultUI() {
        //out-patient view
        tvVisitDate.setVisibility(View.GONE);
        edVisitDate.setVisibility(View.GONE);

        tvTypeVisit.setVisibility(View.GONE);
        edTypeVisit.setVisibility(View.GONE);
        //in-patient view

        tvClinicProvider.setVisibility(View.VISIBLE);
        tvClinicProvider.setText(getString(R.string.hospital));
        edClinicProvider.setVisibility(View.VISIBLE);
        ivClinicProvider.setVisibility(View.VISIBLE);

        edDateOfAdmission.setVisibility(View.VISIBLE);
        tvDateOfAdmission.setVisibility(View.VISIBLE);
        tvDateOfDischarge.setVisibility(View.VISIBLE);
        edDateOfDischarge.setVisibility(View.VISIBLE);
        tvReasonTreatment.setVisibility(View.VISIBLE);
        edReasonTreatment.setVisibility(View.VISIBLE);
        ivReasonTreatment.setVisibility(View.VISIBLE);
        tvNameOperation.setVisibility(View.VISIBLE);
        edNameOperation.setVisibility(View.VISIBLE);
        ivNameOperation.setVisibility(View.VISIBLE);
        tvSymptoms.setVisibility(View.VISIBLE);
        edSymptoms.setVisibility(View.VISIBLE);
        txtCounterSymptoms.setVisibility(View.VISIBLE);
        tvDateSymptoms.setVisibility(View.VISIBLE);
        edDateSymptoms.setVisibility(View.VISIBLE);
        tvAmount.setVisibility(View.VISIBLE);
        edAmount.setVisibility(View.VISIBLE);

        tvDiagnosisMedical.setVisibility(View.GONE);
        edDiagnosisMedical.setVisibility(View.GONE);
        ivDiagnosisMedical.setVisibility(View.GONE);
        tvReceiptInvoice.setVisibility(View.GONE);
        edReceiptInvoice.setVisibility(View.GONE);
        txtCounterInvoice.setVisibility(View.GONE);
        edCurrency.setVisibility(View.VISIBLE);
        tvTraumaTreatment.setVisibility(View.VISIBLE);
        btnAccidentNo.setVisibility(View.VISIBLE);
        btnAccidentYes.setVisibility(View.VISIBLE);

        tvReimbursementMedicalBill.setVisibility(View.VISIBLE);
        tvBankName.setVisibility(View.VISIBLE);
        tvPaymentMadeBy.setVisibility(View.VISIBLE);
        edPaymentMadeBy.setVisibility(View.VISIBLE);
        edBankName.setVisibility(View.VISIBLE);
        tvBankBranchName.setVisibility(View.VISIBLE);
        edBankBranchName.setVisibility(View.VISIBLE);
        tvBankAccNumber.setVisibility(View.VISIBLE);
        edBankAccNumber.setVisibility(View.VISIBLE);

        btnReimbursementNo.setVisibility(View.VISIBLE);
        btnReimbursementYes.setVisibility(View.VISIBLE);
        tvRemark.setVisibility(View.VISIBLE);
        edRemark.setVisibility(View.VISIBLE);
        txtCounterRemark.setVisibility(View.VISIBLE);
        btnNext.setVisibility(View.VISIBLE);
        // Same rule as the outpatient view: when editing a record (type 3) Save Draft is disabled
        // and invisible.
        if (type == 3) {
            btnSaveDraft.setEnabled(false);
            btnSaveDraft.setVisibility(View.INVISIBLE);
        } else {
            btnSaveDraft.setVisibility(View.VISIBLE);
        }

        // As in outpatientDefaulUI, both questions end with neither answer selected, so the user
        // must answer them before Next succeeds.
        accidentNo();
        btnAccidentNo.setSelected(false);
        reimbursementNo();
        btnReimbursementNo.setSelected(false);

        edPaymentMadeBy.setText(paymentMethods.get(0).getTitle());
        inpatientClaim.setPaymentMethod(paymentMethods.get(0).getKey());
        if ("Bank".equals(paymentMethods.get(0).getTitle())) {
            showBank();
        } else {
            hideBank();
        }
    }

    /**
     * Reveals the accident rows and the work-related question. Clearing the work-related No
     * selection leaves that question unanswered, so validation asks for it.
     */
    @OnClick
    public void accidentYes() {
        btnAccidentYes.setSelected(true);
        btnAccidentNo.setSelected(false);

        tvDateTimeAccident.setVisibility(View.VISIBLE);
        edTimeAccident.setVisibility(View.VISIBLE);
        edDateAccident.setVisibility(View.VISIBLE);
        tvPlaceAccident.setVisibility(View.VISIBLE);
        edPlaceAccident.setVisibility(View.VISIBLE);
        txtCounterPlaceAccident.setVisibility(View.VISIBLE);
        tvWorkRelated.setVisibility(View.VISIBLE);
        btnWorkRelatedNo.setVisibility(View.VISIBLE);
        btnWorkRelatedYes.setVisibility(View.VISIBLE);
        tvAccidentDetail.setVisibility(View.VISIBLE);
        edAccidentDetail.setVisibility(View.VISIBLE);
        txtCounterAccidentDetail.setVisibility(View.VISIBLE);
        btnWorkRelatedNo.setSelected(false);
    }

    /**
     * Selects No and hides every accident-dependent row.
     */
    @OnClick
    public void accidentNo() {
        btnAccidentYes.setSelected(false);
        btnAccidentNo.setSelected(true);

        showAccidentNo();
    }

    /**
     * Hides the accident rows without touching the accident buttons. It first calls workRelatedNo,
     * so a hidden work question is left answered No and its expenses row hidden.
     */
    private void showAccidentNo() {
        tvDateTimeAccident.setVisibility(View.GONE);
        edTimeAccident.setVisibility(View.GONE);
        edDateAccident.setVisibility(View.GONE);
        tvPlaceAccident.setVisibility(View.GONE);
        edPlaceAccident.setVisibility(View.GONE);
        txtCounterPlaceAccident.setVisibility(View.GONE);
        workRelatedNo();
        tvWorkRelated.setVisibility(View.GONE);

        btnWorkRelatedNo.setVisibility(View.GONE);
        btnWorkRelatedYes.setVisibility(View.GONE);
        tvAccidentDetail.setVisibility(View.GONE);
        edAccidentDetail.setVisibility(View.GONE);
        txtCounterAccidentDetail.setVisibility(View.GONE);
    }

    /**
     * Reveals the company-expenses question. clickExpensesClaimNo followed by clearing No leaves
     * neither expenses answer selected.
     */
    @OnClick
    public void workRelatedYes() {
        btnWorkRelatedNo.setSelected(false);
        btnWorkRelatedYes.setSelected(true);
        tvExpensesClaim.setVisibility(View.VISIBLE);
        btnExpensesClaimNo.setVisibility(View.VISIBLE);
        btnExpensesClaimYes.setVisibility(View.VISIBLE);
        clickExpensesClaimNo();
        btnExpensesClaimNo.setSelected(false);
    }

    /**
     * Selects No for work relation and hides the expenses question.
     */
    @OnClick
    public void workRelatedNo() {
        btnWorkRelatedNo.setSelected(true);
        btnWorkRelatedYes.setSelected(false);

        showWorkRelatedNo();
    }

    /**
     * Resets the expenses answer to No before hiding it, so a hidden question never keeps a Yes.
     */
    private void showWorkRelatedNo() {
        clickExpensesClaimNo();
        tvExpensesClaim.setVisibility(View.GONE);
        btnExpensesClaimNo.setVisibility(View.GONE);
        btnExpensesClaimYes.setVisibility(View.GONE);
    }

    /**
     * Yes reveals the other-insurer name input; bindDataToOutpatient and bindDataToInpatient then
     * require a non-empty name.
     */
    @OnClick
    public void reimbursementYes() {
        btnReimbursementYes.setSelected(true);
        btnReimbursementNo.setSelected(false);

        tvNameOtherInsurer.setVisibility(View.VISIBLE);
        tvIndicateNameOfOtherPayment.setVisibility(View.VISIBLE);
        edNameOtherInsurer.setVisibility(View.VISIBLE);
        txtCounterNameOtherInsurer.setVisibility(View.VISIBLE);
    }

    /**
     * Selects No and hides the other-insurer name rows.
     */
    @OnClick
    public void reimbursementNo() {
        btnReimbursementYes.setSelected(false);
        btnReimbursementNo.setSelected(true);

        showReimbursementNo();
    }

    /**
     * Hides the other-insurer rows without changing the answer buttons or the typed name.
     */
    private void showReimbursementNo() {
        tvNameOtherInsurer.setVisibility(View.GONE);
        tvIndicateNameOfOtherPayment.setVisibility(View.GONE);
        edNameOtherInsurer.setVisibility(View.GONE);
        txtCounterNameOtherInsurer.setVisibility(View.GONE);
    }

    /**
     * Only the selected state changes here; the claim gets "Y" or "N" when it is bound.
     */
    @OnClick
    public void clickExpensesClaimYes() {
        btnExpensesClaimYes.setSelected(true);
        btnExpensesClaimNo.setSelected(false);
    }

    /**
     * Counterpart of clickExpensesClaimYes; also used by the work-related handlers to reset the
     * expenses answer.
     */
    @OnClick
    public void clickExpensesClaimNo() {
        btnExpensesClaimYes.setSelected(false);
        btnExpensesClaimNo.setSelected(true);
    }

    /**
     * Tells the activity first whether the trimmed remark differs from the loaded one. It then
     * blocks on any options error, validates the claim of the current mode and moves to the
     * documents step only on success. With statusPatient 0 nothing happens.
     */
    @OnClick
    public void nextFragment() {
        ((SubmitEclaimActivity) Objects.requireNonNull(getActivity())).setRemarkChanges(!edRemark.getText().toString().trim().equals(empSubRemark));
        if (!showMsgError.isEmpty()) {
            getBaseActivity().showNotifyWithOneButton(showMsgError);
            return;
        }
        boolean isValid = false;
        if (statusPatient == 1) {
            isValid = bindDataToOutpatient();
        } else if (statusPatient == 2) {
            isValid = bindDataToInpatient();
        }
        if (isValid)
            listener.gotoSupportDocumentFirstFragment();
    }

    /**
     * A claimant is required. A new claim (type 1) copies the form into its claim without
     * validation and saves it. Draft mode (type 2) first deletes the old draft, and the delete
     * callback saves the new one. Type 3 does nothing.
     */
    @OnClick
    public void saveDraft() {
        if (currentDependent == null) {
            getBaseActivity().showNotifyWithOneButton(getString(R.string.request_claimant));
            return;
        }
        if (type == 1) {
            if (statusPatient == 1) {
                bindDataOutpatientToDraft();
                callApiSaveDraft("outpatient", outPatientClaim.toJson(),
                        currentDependent.getIdentification());
            } else if (statusPatient == 2) {
                bindDataInpatientToDraft();
                callApiSaveDraft("inpatient", inpatientClaim.toJson(),
                        currentDependent.getIdentification());
            }
        } else if (type == 2) {
            callApiDeleteDraft(draft.getId());
        }
    }

    /**
     * Lenient copy for drafts: nothing is required. Only non-empty text overwrites claim fields,
     * an unparsable amount is ignored, and unanswered Y/N questions leave their fields as they
     * were.
     */
    private void bindDataInpatientToDraft() {
        String reasonTreatment = edReasonTreatment.getText().toString().trim();
        if (!reasonTreatment.equals("")) {
            if (currentTreatmentReason != null && reasonTreatment.equals(currentTreatmentReason.getN()))
                inpatientClaim.setReasonForTreatment(currentTreatmentReason.toString());
            else inpatientClaim.setReasonForTreatment(reasonTreatment);
        }
        String clinicProvider = edClinicProvider.getText().toString();
        if (!clinicProvider.equals("")) {
            inpatientClaim.setProviderName(clinicProvider);
        }
        String nameOperation = edNameOperation.getText().toString().trim();
        if (!nameOperation.equals("")) {
            if (currentOperationType != null && nameOperation.equals(currentOperationType.toString()))
                inpatientClaim.setNameOfOperation(currentOperationType.toString());
            else inpatientClaim.setNameOfOperation(nameOperation);
        }
        inpatientClaim.setSymptoms(edSymptoms.getText().toString());
        String amount = edAmount.getText().toString().trim();
        if (!amount.equals("")) {
            try {
                String amountString = amount.replace(",", ".");
                float aFloat = Float.parseFloat(amountString);
                inpatientClaim.setAmount(aFloat);
            } catch (NumberFormatException ignored) {
            }
        }
        if (btnAccidentYes.isSelected()) {
            inpatientClaim.setAccidentRelated("Y");
            String accidentDetail = edAccidentDetail.getText().toString();
            if (!accidentDetail.equals("")) {
                inpatientClaim.setAccidentDetails(accidentDetail);
            }
            String edPlace = edPlaceAccident.getText().toString();
            if (!edPlace.equals("")) {
                inpatientClaim.setPlaceOfAccident(edPlace);
            }
            if (btnWorkRelatedYes.isSelected()) {
                inpatientClaim.setWorkRelated("Y");
                if (btnExpensesClaimYes.isSelected()) {
                    inpatientClaim.setAccidentClaimableFromCompany("Y");
                } else if (btnExpensesClaimNo.isSelected()) {
                    inpatientClaim.setAccidentClaimableFromCompany("N");
                }
            } else if (btnWorkRelatedNo.isSelected()) {
                inpatientClaim.setWorkRelated("N");
                inpatientClaim.setAccidentClaimableFromCompany("N");
            }
        } else if (btnAccidentNo.isSelected()) {
            inpatientClaim.setAccidentRelated("N");
            inpatientClaim.setAccidentDateTime(null);
            inpatientClaim.setAccidentDetails(null);
            inpatientClaim.setPlaceOfAccident(null);
            // With no accident, the company-claimable flag is stored as "N" rather than cleared,
            // unlike the outpatient draft copy.
            inpatientClaim.setAccidentClaimableFromCompany("N");
            inpatientClaim.setWorkRelated(null);
        }
        if (btnReimbursementYes.isSelected()) {
            inpatientClaim.setClaimingFromOtherInsurer("Y");
            String nameOtherInsurer = edNameOtherInsurer.getText().toString();
            if (!nameOtherInsurer.equals(""))
                inpatientClaim.setClaimingFromOtherInsurerName(nameOtherInsurer);
        } else if (btnReimbursementNo.isSelected()) {
            inpatientClaim.setClaimingFromOtherInsurer("N");
            inpatientClaim.setClaimingFromOtherInsurerName(null);
        }
        inpatientClaim.setEmpSubRemarks(edRemark.getText().toString().trim());
        inpatientClaim.setPayee("Employee");
        // Payment by "Insurer" records the submitter as "Self"; every other method records
        // "Employee".
        if ("Insurer".equals(inpatientClaim.getPaymentMethod())) {
            inpatientClaim.setSubmittedBy("Self");
        } else {
            inpatientClaim.setSubmittedBy("Employee");
        }
        if ("Bank".equals(inpatientClaim.getPaymentMethod())) {
            if (bankAccount != null) {
                inpatientClaim.setAccountNo(bankAccount.getAccountNo());
                inpatientClaim.setBankNo(bankAccount.getBank().getCode());
                inpatientClaim.setBranchNo(bankAccount.getBranch().getCode());
            }
        }
    }

    /**
     * Lenient outpatient draft copy. A diagnosis typed by hand rather than picked is stored with
     * code "-1" next to its text.
     */
    private void bindDataOutpatientToDraft() {
        String diagnosisMedical = edDiagnosisMedical.getText().toString().trim();
        if (!diagnosisMedical.equals("")) {
            if (currentDiagnosis != null && diagnosisMedical.equals(currentDiagnosis.getN())) {
                outPatientClaim.setDiagnosisCode(currentDiagnosis.getC());
                outPatientClaim.setDiagnosisTextFromMember(currentDiagnosis.toString());
            } else {
                outPatientClaim.setDiagnosisCode("-1");
                outPatientClaim.setDiagnosisTextFromMember(diagnosisMedical);
            }
        }

        String clinicProvider = edClinicProvider.getText().toString();
        if (!clinicProvider.equals("")) {
            outPatientClaim.setProviderName(clinicProvider);
        }
        String receiptInvoice = edReceiptInvoice.getText().toString();
        if (!receiptInvoice.equals("")) {
            outPatientClaim.setReceiptNo(receiptInvoice);
        }
        String amount = edAmount.getText().toString();
        if (!amount.equals("")) {
            try {
                String amountString = amount.replace(",", ".");
                float aFloat = Float.parseFloat(amountString);
                outPatientClaim.setAmount(aFloat);
            } catch (NumberFormatException ignored) {
            }
        }
        if (btnAccidentYes.isSelected()) {
            outPatientClaim.setAccidentRelated("Y");
            String accidentDetail = edAccidentDetail.getText().toString();
            if (!accidentDetail.equals("")) {
                outPatientClaim.setAccidentDetails(accidentDetail);
            }
            String edPlace = edPlaceAccident.getText().toString();
            if (!edPlace.equals("")) {
                outPatientClaim.setPlaceOfAccident(edPlace);
            }
            if (btnWorkRelatedYes.isSelected()) {
                outPatientClaim.setWorkRelated("Y");
                if (btnExpensesClaimYes.isSelected()) {
                    outPatientClaim.setAccidentClaimableFromCompany("Y");
                } else if (btnExpensesClaimNo.isSelected()) {
                    outPatientClaim.setAccidentClaimableFromCompany("N");
                }
            } else if (btnWorkRelatedNo.isSelected()) {
                outPatientClaim.setWorkRelated("N");
            }
            // Whenever the work-related answer is not Yes, the company-claimable flag is forced to
            // "N".
            if (!btnWorkRelatedYes.isSelected())
                outPatientClaim.setAccidentClaimableFromCompany("N");
            outPatientClaim.getAccidentDateTime();
        } else if (btnAccidentNo.isSelected()) {
            outPatientClaim.setAccidentRelated("N");
            outPatientClaim.setAccidentDateTime(null);
            outPatientClaim.setAccidentDetails(null);
            outPatientClaim.setPlaceOfAccident(null);
            outPatientClaim.setAccidentClaimableFromCompany(null);
            outPatientClaim.setWorkRelated(null);
        }
        if (btnReimbursementYes.isSelected()) {
            outPatientClaim.setClaimingFromOtherInsurer("Y");
            String edNameOtherInsurer = this.edNameOtherInsurer.getText().toString();
            if (!edNameOtherInsurer.equals(""))
                outPatientClaim.setClaimingFromOtherInsurerName(edNameOtherInsurer);
        } else if (btnReimbursementNo.isSelected()) {
            outPatientClaim.setClaimingFromOtherInsurer("N");
            outPatientClaim.setClaimingFromOtherInsurerName(null);
        }
        if (bankAccount != null) {
            outPatientClaim.setAccountNo(bankAccount.getAccountNo());
            outPatientClaim.setBankNo(bankAccount.getBank().getCode());
            outPatientClaim.setBranchNo(bankAccount.getBranch().getCode());
        }
        outPatientClaim.setEmpSubRemarks(edRemark.getText().toString().trim());
        outPatientClaim.setPayee("Employee");
        if ("Insurer".equals(outPatientClaim.getPaymentMethod())) {
            outPatientClaim.setSubmittedBy("Self");
        } else {
            outPatientClaim.setSubmittedBy("Employee");
        }
        if ("Bank".equals(outPatientClaim.getPaymentMethod())) {
            if (bankAccount != null) {
                outPatientClaim.setAccountNo(bankAccount.getAccountNo());
                outPatientClaim.setBankNo(bankAccount.getBank().getCode());
                outPatientClaim.setBranchNo(bankAccount.getBranch().getCode());
            }
        }

        // Outpatient claims are always marked "N" for pre/post hospitalisation.
        outPatientClaim.setPrePostHospitalisation("N");
    }

    /**
     * Parses both dd/MM/yyyy dates (d/M/yyyy values also parse) and returns Date.compareTo of end
     * against start: -1 when the end is earlier, 0 when equal, 1 when later.
     */
    public int checkDate(String timeStart, String timeEnd) {
        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy");
        Date dateStart = null;
        Date dateEnd = null;
        try {
            dateStart = format.parse(timeStart);
            dateEnd = format.parse(timeEnd);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return dateEnd.compareTo(dateStart);
    }

    /**
     * Validates the inpatient form top to bottom and stops at the first problem with a message.
     * Fields copied before that point stay on the claim. Dates and currency are read from the
     * claim, because only the pickers set them.
     */
    private boolean bindDataToInpatient() {
        if (currentDependent == null) {
            getBaseActivity().showNotifyWithOneButton(getString(R.string.request_claimant));
            return false;
        } else if (inpatientClaim.getAdmissionDate() == null) {
            getBaseActivity().showNotifyWithOneButton(getString(R.string.request_admission_date));
            return false;
        } else if (inpatientClaim.getDischargeDate() == null) {
            getBaseActivity().showNotifyWithOneButton(getString(R.string.request_dicharge_date));
            return false;
        } else if (checkDate(inpatientClaim.getAdmissionDate(), inpatientClaim.getDischargeDate()) == -1) {
            getBaseActivity().showNotifyWithOneButton(getString(R.string.compare_date));
            return false;
        } else if (!edAmount.getText().toString().isEmpty() && isZeroAmount(edAmount.getText().toString())) {
            getBaseActivity().showNotifyWithOneButton(getString(R.string.request_amount_input));
            return false;
        }
        String clinicProvider = edClinicProvider.getText().toString().trim();
        if (clinicProvider.equals("")) {
            getBaseActivity().showNotifyWithOneButton(getString(R.string.request_hospital));
            return false;
        } else inpatientClaim.setProviderName(clinicProvider);
        if (inpatientClaim.getCurrency() == null) {
            getBaseActivity().showNotifyWithOneButton(getString(R.string.request_currency));
            return false;
        }
        String reasonTreatment = edReasonTreatment.getText().toString().trim();
        if (reasonTreatment.equals("")) {
            getBaseActivity().showNotifyWithOneButton(getString(R.string.request_diagnosis_medical));
            return false;
        } else if (!isValidTextDiagnosis(edReasonTreatment.getText().toString().toUpperCase().trim())) {
            getBaseActivity().showNotifyWithOneButton(getString(R.string.invalid_diagnosis_medical));
            return false;
        } else if (currentTreatmentReason != null && reasonTreatment.equals(currentTreatmentReason.getN()))
            inpatientClaim.setReasonForTreatment(currentTreatmentReason.toString());
        else {
            inpatientClaim.setReasonForTreatment(reasonTreatment);
        }
        String nameOperation = edNameOperation.getText().toString().trim();
        if (nameOperation.equals("")) {
            getBaseActivity().showNotifyWithOneButton(getString(R.string.request_name_operation));
            return false;
        } else if (currentOperationType != null && nameOperation.equals(currentOperationType.toString()))
            inpatientClaim.setNameOfOperation(currentOperationType.toString());
        else {
            inpatientClaim.setNameOfOperation(nameOperation);
        }
        if (edSymptoms.getText().toString().trim().isEmpty()) {
            getBaseActivity().showNotifyWithOneButton(getString(R.string.request_name_symptoms));
            return false;
        } else inpatientClaim.setSymptoms(edSymptoms.getText().toString());

        // The amount is parsed again after the zero check: a comma becomes a dot, and text that
        // does not parse shows the same amount message.
        String amount = edAmount.getText().toString().trim();
        if (!amount.equals("")) {
            try {
                String amountString = amount.replace(",", ".");
                float aFloat = Float.parseFloat(amountString);
                inpatientClaim.setAmount(aFloat);
            } catch (NumberFormatException nfe) {
                getBaseActivity().showNotifyWithOneButton(getString(R.string.request_amount_input));
                return false;
            }
        } else {
            getBaseActivity().showNotifyWithOneButton(getString(R.string.request_amount_input));
            return false;
        }
        // Yes requires details and place; then a work-related answer, and after Yes there also an
        // expenses answer. The inpatient path does not ask for an accident date.
        if (btnAccidentYes.isSelected()) {
            inpatientClaim.setAccidentRelated("Y");
            String accidentDetail = edAccidentDetail.getText().toString();
            if (accidentDetail.equals("")) {
                getBaseActivity().showNotifyWithOneButton(getString(R.string.request_accident_detail));
                return false;
            } else inpatientClaim.setAccidentDetails(accidentDetail);
            String edPlace = edPlaceAccident.getText().toString();
            if (edPlace.equals("")) {
                getBaseActivity().showNotifyWithOneButton(getString(R.string.request_accident_detail));
                return false;
            } else inpatientClaim.setPlaceOfAccident(edPlace);
            if (btnWorkRelatedYes.isSelected()) {
                inpatientClaim.setWorkRelated("Y");
                if (btnExpensesClaimYes.isSelected()) {
                    inpatientClaim.setAccidentClaimableFromCompany("Y");
                } else if (btnExpensesClaimNo.isSelected()) {
                    inpatientClaim.setAccidentClaimableFromCompany("N");
                } else {
                    getBaseActivity().showNotifyWithOneButton(getString(R.string.request_work_related));
                    return false;
                }
            } else if (btnWorkRelatedNo.isSelected()) {
                inpatientClaim.setWorkRelated("N");
                inpatientClaim.setAccidentClaimableFromCompany("N");
            } else {
                getBaseActivity().showNotifyWithOneButton(getString(R.string.request_work_related));
                return false;
            }
        } else if (btnAccidentNo.isSelected()) {
            inpatientClaim.setAccidentRelated("N");
            inpatientClaim.setAccidentDateTime(null);
            inpatientClaim.setAccidentDetails(null);
            inpatientClaim.setPlaceOfAccident(null);
            inpatientClaim.setAccidentClaimableFromCompany("N");
            inpatientClaim.setWorkRelated(null);
        } else {
            getBaseActivity().showNotifyWithOneButton(getString(R.string.request_accident_question));
            return false;
        }
        if (btnReimbursementYes.isSelected()) {
            inpatientClaim.setClaimingFromOtherInsurer("Y");
            String nameOtherInsurer = edNameOtherInsurer.getText().toString();
            if (nameOtherInsurer.equals("")) {
                getBaseActivity().showNotifyWithOneButton(getString(R.string.request_name_other_insurer));
                return false;
            } else inpatientClaim.setClaimingFromOtherInsurerName(nameOtherInsurer);
        } else if (btnReimbursementNo.isSelected()) {
            inpatientClaim.setClaimingFromOtherInsurer("N");
            inpatientClaim.setClaimingFromOtherInsurerName(null);
        } else {
            getBaseActivity().showNotifyWithOneButton(getString(R.string.request_reimbursement));
            return false;
        }

        // The symptom start date is checked last among the required fields, from the claim value
        // that only the date picker sets.
        if (inpatientClaim.getSymptomsStartDate() == null || inpatientClaim.getSymptomsStartDate().equals("")) {
            getBaseActivity().showNotifyWithOneButton(getString(R.string.request_date_symptom_started));
            return false;
        }
        inpatientClaim.setEmpSubRemarks(edRemark.getText().toString().trim());
        inpatientClaim.setPayee("Employee");
        // For bank payment, the loaded account's codes are copied. Without an account, only a
        // cached account with isBooking set may continue, with empty bank fields; anyone else is
        // sent to the bank set-up message.
        if ("Bank".equals(inpatientClaim.getPaymentMethod())) {
            if (bankAccount != null) {
                inpatientClaim.setAccountNo(bankAccount.getAccountNo());
                inpatientClaim.setBankNo(bankAccount.getBank().getCode());
                inpatientClaim.setBranchNo(bankAccount.getBranch().getCode());
            } else {
                if (Account.getCache().isBooking()) {
                    inpatientClaim.setAccountNo("");
                    inpatientClaim.setBankNo("");
                    inpatientClaim.setBranchNo("");
                } else {
                    getBaseActivity().showNotifyWithOneButton(getString(R.string.payment_made_tutorial));
                    return false;
                }
            }
        }
        if ("Insurer".equals(inpatientClaim.getPaymentMethod())) {
            inpatientClaim.setSubmittedBy("Self");
        } else {
            inpatientClaim.setSubmittedBy("Employee");
        }
        // Every validated inpatient claim is marked to update bank info with "Y".
        inpatientClaim.setUpdateBankInfo("Y");
        return true;
    }

    /**
     * Validates the outpatient form in order: claimant, visit type, non-zero amount, provider,
     * diagnosis, currency, receipt, amount, accident, reimbursement, bank. It stops at the first
     * failure with its message.
     */
    private boolean bindDataToOutpatient() {
        if (currentDependent == null) {
            getBaseActivity().showNotifyWithOneButton(getString(R.string.request_claimant));
            return false;
        }
        if (outPatientClaim.getBenefitId() == null) {
            getBaseActivity().showNotifyWithOneButton(getString(R.string.request_type_visit));
            return false;
        }
        if (!edAmount.getText().toString().isEmpty() && isZeroAmount(edAmount.getText().toString())) {
            getBaseActivity().showNotifyWithOneButton(getString(R.string.request_amount_input));
            return false;
        }
        String clinicProvider = edClinicProvider.getText().toString().trim();
        if (clinicProvider.equals("")) {
            getBaseActivity().showNotifyWithOneButton(getString(R.string.request_clinic_provider));
            return false;
        } else outPatientClaim.setProviderName(clinicProvider);
        String diagnosisMedical = edDiagnosisMedical.getText().toString().trim();
        if (diagnosisMedical.equals("")) {
            getBaseActivity().showNotifyWithOneButton(getString(R.string.request_diagnosis_medical));
            return false;
        } else if (!isValidTextDiagnosis(edDiagnosisMedical.getText().toString().toUpperCase().trim())) {
            getBaseActivity().showNotifyWithOneButton(getString(R.string.invalid_diagnosis_medical));
            return false;
        } else if (currentDiagnosis != null && diagnosisMedical.equals(currentDiagnosis.toString())) {
            outPatientClaim.setDiagnosisCode(currentDiagnosis.getC());
            outPatientClaim.setDiagnosisTextFromMember(currentDiagnosis.toString());
        } else {
            outPatientClaim.setDiagnosisCode("-1");
            outPatientClaim.setDiagnosisTextFromMember(diagnosisMedical);
        }

        if (outPatientClaim.getCurrency() == null) {
            getBaseActivity().showNotifyWithOneButton(getString(R.string.request_currency));
            return false;
        }
        String receiptInvoice = edReceiptInvoice.getText().toString();
        if (!receiptInvoice.equals("")) {
            outPatientClaim.setReceiptNo(receiptInvoice);
        } else {
            getBaseActivity().showNotifyWithOneButton(getString(R.string.request_receipt_invoice));
            return false;
        }
        String amount = edAmount.getText().toString().trim();
        if (!amount.equals("")) {
            try {
                String amountString = amount.replace(",", ".");
                float aFloat = Float.parseFloat(amountString);
                outPatientClaim.setAmount(aFloat);
            } catch (NumberFormatException nfe) {
                getBaseActivity().showNotifyWithOneButton(getString(R.string.request_amount_input));
                return false;
            }
        } else {
            getBaseActivity().showNotifyWithOneButton(getString(R.string.request_amount_input));
            return false;
        }
        if (btnAccidentYes.isSelected()) {
            outPatientClaim.setAccidentRelated("Y");
            String accidentDetail = edAccidentDetail.getText().toString();
            if (accidentDetail.equals("")) {
                getBaseActivity().showNotifyWithOneButton(getString(R.string.request_accident_detail));
                return false;
            } else outPatientClaim.setAccidentDetails(accidentDetail);
            String edPlace = edPlaceAccident.getText().toString();
            if (edPlace.equals("")) {
                getBaseActivity().showNotifyWithOneButton(getString(R.string.request_accident_detail));
                return false;
            } else outPatientClaim.setPlaceOfAccident(edPlace);
            if (btnWorkRelatedYes.isSelected()) {
                outPatientClaim.setWorkRelated("Y");
                if (btnExpensesClaimYes.isSelected()) {
                    outPatientClaim.setAccidentClaimableFromCompany("Y");
                } else if (btnExpensesClaimNo.isSelected()) {
                    outPatientClaim.setAccidentClaimableFromCompany("N");
                } else {
                    getBaseActivity().showNotifyWithOneButton(getString(R.string.request_expenses_claim));
                    return false;
                }
            } else if (btnWorkRelatedNo.isSelected()) {
                outPatientClaim.setWorkRelated("N");
                outPatientClaim.setAccidentClaimableFromCompany("N");
            } else {
                getBaseActivity().showNotifyWithOneButton(getString(R.string.request_work_related));
                return false;
            }
            // Outpatient accidents also need a date-time, which only the accident date and time
            // pickers write to the claim.
            String accidentDateTime = outPatientClaim.getAccidentDateTime();
            if (accidentDateTime == null || accidentDateTime.equals("")) {
                getBaseActivity().showNotifyWithOneButton(getString(R.string.request_account_date));
                return false;
            }
        } else if (btnAccidentNo.isSelected()) {
            outPatientClaim.setAccidentRelated("N");
            outPatientClaim.setAccidentDateTime(null);
            outPatientClaim.setAccidentDetails(null);
            outPatientClaim.setPlaceOfAccident(null);
            outPatientClaim.setAccidentClaimableFromCompany(null);
            outPatientClaim.setWorkRelated(null);
        } else {
            getBaseActivity().showNotifyWithOneButton(getString(R.string.request_accident_question));
            return false;
        }
        if (btnReimbursementYes.isSelected()) {
            outPatientClaim.setClaimingFromOtherInsurer("Y");
            String edNameOtherInsurer = this.edNameOtherInsurer.getText().toString();
            if (edNameOtherInsurer.equals("")) {
                getBaseActivity().showNotifyWithOneButton(getString(R.string.request_name_other_insurer));
                return false;
            } else outPatientClaim.setClaimingFromOtherInsurerName(edNameOtherInsurer);
        } else if (btnReimbursementNo.isSelected()) {
            outPatientClaim.setClaimingFromOtherInsurer("N");
            outPatientClaim.setClaimingFromOtherInsurerName(null);
        } else {
            getBaseActivity().showNotifyWithOneButton(getString(R.string.request_reimbursement));
            return false;
        }
        outPatientClaim.setEmpSubRemarks(edRemark.getText().toString().trim());
        if ("Bank".equals(outPatientClaim.getPaymentMethod())) {
            if (bankAccount != null) {
                outPatientClaim.setAccountNo(bankAccount.getAccountNo());
                outPatientClaim.setBankNo(bankAccount.getBank().getCode());
                outPatientClaim.setBranchNo(bankAccount.getBranch().getCode());
            } else {
                if (Account.getCache().isBooking()) {
                    inpatientClaim.setAccountNo("");
                    inpatientClaim.setBankNo("");
                    inpatientClaim.setBranchNo("");
                } else {
                    getBaseActivity().showNotifyWithOneButton(getString(R.string.payment_made_tutorial));
                    return false;
                }
            }
        }

        // The payee is always "Employee"; the submitter is "Self" only for the "Insurer" payment
        // method.
        outPatientClaim.setPayee("Employee");
        if ("Insurer".equals(outPatientClaim.getPaymentMethod())) {
            outPatientClaim.setSubmittedBy("Self");
        } else {
            outPatientClaim.setSubmittedBy("Employee");
        }

        outPatientClaim.setPrePostHospitalisation("N");
        return true;
    }

    /**
     * True only when the text parses to zero, as "0.00" or "0,0" do; text that does not parse
     * returns false so the later parse reports it.
     */
    private boolean isZeroAmount(String text) {
        try {
            return Float.parseFloat(text.replace(",", ".")) == 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * Hides the three bank rows; the payment-method row stays visible.
     */
    private void hideBank() {
        tvBankName.setVisibility(View.GONE);
        edBankName.setVisibility(View.GONE);
        tvBankBranchName.setVisibility(View.GONE);
        edBankBranchName.setVisibility(View.GONE);
        tvBankAccNumber.setVisibility(View.GONE);
        edBankAccNumber.setVisibility(View.GONE);
    }

    /**
     * Expects text already upper-cased and trimmed, and rejects only exact matches of these vague
     * answers. "OTHERS" is refused, but "OTHER PAIN" passes.
     */
    private boolean isValidTextDiagnosis(String diagnosisTxt) {
        return !diagnosisTxt.equals("N/A") && !diagnosisTxt.equals("N.A") && !diagnosisTxt.equals("NA") && !diagnosisTxt.equals("MISC")
                && !diagnosisTxt.equals("MISCELLANEOUS") && !diagnosisTxt.equals("NOT APPLICABLE") && !diagnosisTxt.equals("NIL")
                && !diagnosisTxt.equals("OTHER") && !diagnosisTxt.equals("OTHERS") && !diagnosisTxt.equals("SICK") && !diagnosisTxt.equals("UNWELL")
                && !diagnosisTxt.equals("CONSULTATION") && !diagnosisTxt.equals("FOLLOW UP") && !diagnosisTxt.equals("CHECK UP")
                && !diagnosisTxt.equals("FOLLOW-UP") && !diagnosisTxt.equals("CHECK-UP") && !diagnosisTxt.equals("FOLLOWUP")
                && !diagnosisTxt.equals("CHECKUP");
    }

    /**
     * Only reveals the rows; their text comes from showBankInfo.
     */
    private void showBank() {
        tvBankName.setVisibility(View.VISIBLE);
        edBankName.setVisibility(View.VISIBLE);
        tvBankBranchName.setVisibility(View.VISIBLE);
        edBankBranchName.setVisibility(View.VISIBLE);
        tvBankAccNumber.setVisibility(View.VISIBLE);
        edBankAccNumber.setVisibility(View.VISIBLE);
    }

    /**
     * Stores the fetched account and copies its bank code, branch code and account number onto
     * both claims. A null account clears those fields on both claims but leaves the rows as they
     * are. The number is shown masked.
     */
    private void showBankInfo(AccountDetail account) {
        bankAccount = account;
        if (bankAccount == null) {
            hideKeyboard();
            inpatientClaim.setBankNo(null);
            inpatientClaim.setBranchNo(null);
            inpatientClaim.setAccountNo(null);
            outPatientClaim.setBankNo(null);
            outPatientClaim.setBranchNo(null);
            outPatientClaim.setAccountNo(null);
            return;
        }
        showBank();
        if (bankAccount.getBank() != null) {
            edBankName.setText(bankAccount.getBank().getName());
            inpatientClaim.setBankNo(bankAccount.getBank().getCode());
            outPatientClaim.setBankNo(bankAccount.getBank().getCode());
        }
        if (bankAccount.getBranch() != null) {
            edBankBranchName.setText(bankAccount.getBranch().getName());
            inpatientClaim.setBranchNo(bankAccount.getBranch().getCode());
            outPatientClaim.setBranchNo(bankAccount.getBranch().getCode());
        }
        String accountNo = bankAccount.getAccountNo();
        inpatientClaim.setAccountNo(accountNo);
        outPatientClaim.setAccountNo(accountNo);

        // Display last 4 digits if accountNo longer than 4 digits
        if (accountNo.length() > 4) {
            // A new char array holds only '\0' characters, and replacing them gives one asterisk
            // per hidden digit. A ten-character number therefore shows six asterisks, a space,
            // then its last four characters.
            String nonVisible = new String(new char[accountNo.length() - 4]).replace('\0', '*');
            String accNumber4 = accountNo.substring(accountNo.length() - 4);
            String finalAccNumber = String.format("%s %s", nonVisible, accNumber4);

            edBankAccNumber.setText(finalAccNumber);
        } else {
            edBankAccNumber.setText(accountNo);
        }


    }

    // statusDate: 1 - visit date, 2 - accident date, 3 - admission date, 4 - discharge date, 5 - symptoms start date
    @OnClick({R.id.ed_visit_date, R.id.ed_date_accident, R.id.ed_date_of_admission,
            R.id.ed_date_of_discharge, R.id.ed_date_symptoms})
    public void chooseDate(View view) {
        // Records which field asked for a date; an unknown view gives -1, which no case of the
        // callback handles, so nothing is written.
        switch (view.getId()) {
            case R.id.ed_visit_date:
                statusDate = 1;
                break;
            case R.id.ed_date_accident:
                statusDate = 2;
                break;
            case R.id.ed_date_of_admission:
                statusDate = 3;
                break;
            case R.id.ed_date_of_discharge:
                statusDate = 4;
                break;
            case R.id.ed_date_symptoms:
                statusDate = 5;
                break;
            default:
                statusDate = -1;
                break;
        }

        // The current locale is kept so the date-set callback can restore it after the
        // configuration's locale is set to English.
        Locale current = getResources().getConfiguration().locale;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            getResources().getConfiguration().setLocale(Locale.ENGLISH);
        }

        // The picker is built once, starting at today's date. Its callback captures the locale
        // from that first call and reads statusDate at selection time.
        if (datePicker == null) {
            Calendar c = Calendar.getInstance();
            datePicker = new DatePickerDialog(getContext(), (picker, year, month, dayOfMonth) -> {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    getResources().getConfiguration().setLocale(current);
                }

                Date date = Utils.getDate(year, month, dayOfMonth);
                switch (statusDate) {
                    case 1:
                        // The visit date is stored as d/M/yyyy without zero padding. Choosing it
                        // refetches the options for that date, which also reveals the rest of the
                        // outpatient form.
                        outPatientClaim.setVisitDate(new SimpleDateFormat("d/M/yyyy").format(date));
                        edVisitDate.setText(new SimpleDateFormat("d/M/yyyy").format(date));
                        if (currentDependent == null) {
                            showDialogNotification(getString(R.string.request_claimant));
                        } else {
                            callApiOutpatientClaimOptions("GE", "G0006176_30494967", currentDependent.getIdentification(),
                                    new SimpleDateFormat("yyyyMMdd").format(date));
                        }
                        break;
                    case 2:
                        // The accident date is shown zero-padded and stored with a time as
                        // d/M/yyyy HH:mm on the claim of the current mode. chooseTime then opens
                        // the time picker on that value.
                        edDateAccident.setText(new SimpleDateFormat("dd/MM/yyyy", new Locale("en")).format(date));
                        edTimeAccident.setText(new SimpleDateFormat("HH:mm", new Locale("en")).format(date));
                        if (statusPatient == 1) {
                            outPatientClaim.setAccidentDateTime(new SimpleDateFormat("d/M/yyyy HH:mm").format(date));
                        } else if (statusPatient == 2) {
                            inpatientClaim.setAccidentDateTime(new SimpleDateFormat("d/M/yyyy HH:mm").format(date));
                        }
                        chooseTime();
                        break;
                    case 3:
                        // Admission, discharge and symptom dates are written to the inpatient
                        // claim only, in the same d/M/yyyy form that checkDate can parse.
                        inpatientClaim.setAdmissionDate(new SimpleDateFormat("d/M/yyyy").format(date));
                        edDateOfAdmission.setText(new SimpleDateFormat("d/M/yyyy").format(date));
                        break;
                    case 4:
                        inpatientClaim.setDischargeDate(new SimpleDateFormat("d/M/yyyy").format(date));
                        edDateOfDischarge.setText(new SimpleDateFormat("d/M/yyyy").format(date));
                        break;
                    case 5:
                        inpatientClaim.setSymptomsStartDate(new SimpleDateFormat("d/M/yyyy").format(date));
                        edDateSymptoms.setText(new SimpleDateFormat("d/M/yyyy").format(date));
                        break;
                }

            }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        }

        // Future dates cannot be picked, for every date field.
        datePicker.getDatePicker().setMaxDate(System.currentTimeMillis());
        datePicker.show();
    }

    /**
     * Opens the 24-hour time picker on the stored accident date-time. With none stored, or one
     * that does not parse, it opens the date picker instead, whose accident branch calls
     * chooseTime again once a date is set.
     */
    @OnClick
    public void chooseTime() {
        dateAccident = null;
        try {
            if (statusPatient == 1 && outPatientClaim.getAccidentDateTime() != null)
                dateAccident = new SimpleDateFormat("d/M/yyyy HH:mm").parse(outPatientClaim.getAccidentDateTime());
            else if (statusPatient == 2 && inpatientClaim.getAccidentDateTime() != null)
                dateAccident = new SimpleDateFormat("d/M/yyyy HH:mm").parse(inpatientClaim.getAccidentDateTime());
        } catch (ParseException e) {
        }
        if (dateAccident == null) {
            chooseDate(edDateAccident);
            return;
        }

        if (getContext() != null) {
            SupportedTimePickerDialog mTimePicker = new SupportedTimePickerDialog(getContext(), R.style.SpinnerTimePickerDialogTheme, (view, hourOfDay, minute) -> {
                // The picked hour and minute replace those of the stored date; the result is
                // written back in the same d/M/yyyy HH:mm form.
                Date timeDate = Utils.updateTimeDate(dateAccident, hourOfDay, minute);
                edTimeAccident.setText(new SimpleDateFormat("HH:mm").format(timeDate));
                if (statusPatient == 1) {
                    outPatientClaim.setAccidentDateTime(new SimpleDateFormat("d/M/yyyy HH:mm").format(timeDate));
                } else if (statusPatient == 2) {
                    inpatientClaim.setAccidentDateTime(new SimpleDateFormat("d/M/yyyy HH:mm").format(timeDate));
                }
            }, Utils.getHour(dateAccident), Utils.getMinute(dateAccident), true);
            mTimePicker.show();
        }
    }

    /**
     * Sorts currencies by code with String.compareTo so createViewCurrency receives them in code
     * order.
     */
    private void sortCurrencyByCode(List<OutpatientClaimOptionsResponse.Cl> currencyList) {
        if (currencyList == null || currencyList.isEmpty()) return;
        Collections.sort(currencyList, (o1, o2) ->
                o1.getC().compareTo(o2.getC()));
    }

    /**
     * GraphQL query for the visit types (bl/ol), diagnoses (dl) and currencies (cl) that apply to
     * a claimant on a yyyyMMdd date. The NRIC is encrypted with Utils.encryptString before it is
     * sent.
     */
    private void callApiOutpatientClaimOptions(String groupCode, String policyNo, String nric, String date) {
        if (getBaseActivity() != null)
            getBaseActivity().showLoading();

        BaseRequest<OutpatientClaimOptionsRequest> requestBaseRequest = new BaseRequest<>("outpatientClaimOptions",
                new OutpatientClaimOptionsRequest(groupCode, policyNo, Utils.encryptString(nric, getActivity()), date),
                "query outpatientClaimOptions($groupCode: String!, $policyNo: String!, $nric: String!, $date: String!) {\n" +
                "outpatientClaimOptions(groupCode: $groupCode, policyNo: $policyNo, nric: $nric, date: $date) {\n" +
                "   error{\n" +
                "       code\n" +
                "       msg\n" +
                "   }\n" +
                "   outPatientOptions{\n" +
                "      dl{\n" +
                "         c\n" +
                "         n\n" +
                "      }\n" +
                "      bl{\n" +
                "         g\n" +
                "         ol{\n" +
                "            id\n" +
                "            n\n" +
                "            sd\n" +
                "            pt\n" +
                "         }\n" +
                "      }\n" +
                "      cl{\n" +
                "         c\n" +
                "         n\n" +
                "      }\n" +
                "   }\n" +
                "}\n" +
                "}\n");
        APIController.builderV1().outpatientClaimOptions(Utils.getToken(),
                requestBaseRequest).enqueue(new Callback<BaseResponse<OutpatientClaimOptionsResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<OutpatientClaimOptionsResponse>> call, Response<BaseResponse<OutpatientClaimOptionsResponse>> response) {
                if (getBaseActivity() != null)
                    getBaseActivity().hideLoading();
                if (response.body() != null && response.body().getData() != null && response.body().getData().getOutpatientClaimOptions() != null) {
                    // A server error is stored in showMsgError, so Next keeps showing it until a
                    // later options response succeeds.
                    if (response.body().getData().getOutpatientClaimOptions().getError() != null) {
                        showMsgError = response.body().getData().getOutpatientClaimOptions().getError().getMsg();
                        getBaseActivity().showNotifyWithOneButton(showMsgError);
                        return;
                    }
                    if (isDetached()) {
                        showMsgError = response.body().getData().getOutpatientClaimOptions().getError().getMsg();
                        getBaseActivity().showNotifyWithOneButton(showMsgError);
                        return;
                    }
                    // Success clears the stored error. In outpatient mode it reveals the full form
                    // and sets the bank rows from the record's or the claim's payment method.
                    showMsgError = "";
                    if (statusPatient == 1) {

                        outpatientNextStepView();
                        if (type == 3) {
                            if (outpatientEdit.getPaymentMethod().equals("Bank")) {
                                callApiGetDetailAccountBank();
                                showBank();
                            } else {
                                hideBank();
                            }
                        } else {
                            if (outPatientClaim.getPaymentMethod().equals("Bank")) {
                                callApiGetDetailAccountBank();
                                showBank();
                            } else {
                                hideBank();
                            }
                        }

                    }
                    OutpatientClaimOptionsResponse.OutPatientDetail outPatientDetail =
                            response.body().getData().getOutpatientClaimOptions().getOutPatientOptions();
                    // Currencies are sorted before createViewCurrency, so autoSelectSGD moves SGD
                    // to the front of an ordered list.
                    if (outPatientDetail != null) {
                        createViewDiagnosis(outPatientDetail.getDlList());
                        createViewTypeVisit(outPatientDetail.getBlList());
                        sortCurrencyByCode(outPatientDetail.getClList());
                        createViewCurrency(outPatientDetail.getClList());
                    }
                    // The hospital list is fetched after the options when it is still null; that
                    // request hides the loading indicator itself, so here it is hidden only when
                    // no fetch starts.
                    if (clinicProvidertList == null)
                        callApiGetHospital();
                    else if (getBaseActivity() != null) getBaseActivity().hideLoading();
                } else {
                    showDialogNotification(getString(R.string.error_common));
                }
            }

            // A network failure only hides the loading indicator; showMsgError and the current
            // options stay as they were.
            @Override
            public void onFailure(Call<BaseResponse<OutpatientClaimOptionsResponse>> call, Throwable t) {
                if (getBaseActivity() != null)
                    getBaseActivity().hideLoading();
            }
        });
    }

    /**
     * GraphQL query for all hospitals. The list is sorted by name before being stored for the
     * provider picker; on network failure null is stored, so a later mode switch asks again.
     */
    private void callApiGetHospital() {
        if (getBaseActivity() != null)
            getBaseActivity().showLoading();

        BaseRequest<GetHospitalsRequest> requestBaseRequest = new BaseRequest<>("getHospitals", new GetHospitalsRequest(), "query getHospitals {\n" +
                "  getHospitals {\n" +
                "    listHospital {\n" +
                "      PayableTo\n" +
                "      HospitalAddress\n" +
                "      Hospital\n" +
                "      HospitalEmail\n" +
                "      Preferred\n" +
                "      PhoneNumber\n" +
                "      AcceptLOG\n" +
                "      HospitalCode\n" +
                "    }\n" +
                "    error {\n" +
                "      code\n" +
                "      msg\n" +
                "    }\n" +
                "  }\n" +
                "}");

        APIController.builderV1().getHospitals(Utils.getToken(),
                requestBaseRequest).enqueue(new Callback<BaseResponse<GetHospitalsResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<GetHospitalsResponse>> call, Response<BaseResponse<GetHospitalsResponse>> response) {
                if (getBaseActivity() != null)
                    getBaseActivity().hideLoading();
                if (response.body() != null && response.body().getData() != null && response.body().getData().getDataResponse() != null) {
                    List<Hospital> listHospital = response.body().getData().getDataResponse().getHospitalList();
                    Collections.sort(listHospital, new Comparator<Hospital>() {
                        @Override
                        public int compare(Hospital o1, Hospital o2) {
                            return o1.getHospital().compareTo(o2.getHospital());
                        }
                    });
                    createViewHospital(listHospital);
                } else {
                    getBaseActivity().hideLoading();
                    showDialogNotification(getString(R.string.error_common));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<GetHospitalsResponse>> call, Throwable t) {
                if (getBaseActivity() != null)
                    getBaseActivity().hideLoading();
                createViewHospital(null);

            }
        });
    }

    /**
     * Reads the treatment reasons from a bundled JSON asset rather than the network. Each array
     * element is decoded with Gson, and a JSONException keeps only the entries read so far.
     */
    private void callApiGetTreatmentReason() {
        Gson gson = new Gson();
        treatmentReasonList = new ArrayList<>();
        JSONArray jsonArray;
        try {
            jsonArray = new JSONArray(Utils.loadJSONFromAsset(getContext(), "json/TreatmentReasonList.json"));
            for (int i = 0; i < jsonArray.length(); i++) {
                TreatmentReason treatmentReason = gson.fromJson(jsonArray.getJSONObject(i).toString(), TreatmentReason.class);
                treatmentReasonList.add(treatmentReason);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        createViewTreatmentReason();
    }

    /**
     * Reads operation types from a bundled asset and sorts them by name. "No Surgery" with an
     * empty code is then inserted at index 0 so it stays first.
     */
    private void callApiGetOperationType() {
        Gson gson = new Gson();
        operationTypeList = new ArrayList<>();
        JSONArray jsonArray;
        try {
            jsonArray = new JSONArray(Utils.loadJSONFromAsset(getContext(), "json/OperationTypeList.json"));
            for (int i = 0; i < jsonArray.length(); i++) {
                OperationType operationType = gson.fromJson(jsonArray.getJSONObject(i).toString(), OperationType.class);
                operationTypeList.add(operationType);
            }
            Utils.sortOperationTypeListByeName(operationTypeList);
            operationTypeList.add(0, new OperationType("", "No Surgery"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        createViewOperationType();
    }

    /**
     * GraphQL mutation that saves the claim JSON as a draft of the given type under the encrypted
     * NRIC. On success it sets RESULT_OK with refresh_draft_claim, and the dialog's OK closes the
     * activity.
     */
    private void callApiSaveDraft(String draftType, String draftJson, String nricPatient) {
        if (getBaseActivity() != null)
            getBaseActivity().showLoading();

        InputSaveDraft inputSaveDraft = new InputSaveDraft(draftType, draftJson, Utils.encryptString(nricPatient, getContext()));
        BaseRequest<SaveDraftRequest> requestBaseRequest = new BaseRequest<>("saveDraft",
                new SaveDraftRequest(inputSaveDraft),
                "mutation saveDraft($input: input_saveDraft) {\n" +
                "  saveDraft(input: $input){\n" +
                "    save\n" +
                "    error {\n" +
                "      code\n" +
                "      msg\n" +
                "    }\n" +
                "  }\n" +
                "}");

        APIController.builderV1().saveDraft(Utils.getToken(),
                requestBaseRequest).enqueue(new Callback<BaseResponse<SaveDraftResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<SaveDraftResponse>> call, Response<BaseResponse<SaveDraftResponse>> response) {
                if (getBaseActivity() != null)
                    getBaseActivity().hideLoading();
                if (response.body() != null && response.body().getData() != null &&
                        response.body().getData().getDataResponse() != null) {
                    if (response.body().getData().getDataResponse().isSave()) {
                        Intent intent = new Intent();
                        intent.putExtra("refresh_draft_claim", true);
                        if (getActivity() != null)
                            getActivity().setResult(Activity.RESULT_OK, intent);
                        showNotifyBeforeFinish(getString(R.string.save_draft_success));
                    } else {
                        showNotify(getString(R.string.save_draft_fail));
                    }
                } else {
                    showNotify(getString(R.string.save_draft_fail));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<SaveDraftResponse>> call, Throwable t) {
                if (getBaseActivity() != null)
                    getBaseActivity().hideLoading();
                showNotify(getString(R.string.save_draft_fail));
            }
        });
    }


    /**
     * GraphQL mutation that removes a draft by id. In draft mode (type 2) a successful delete
     * rebuilds the form into a claim and saves it as a new draft, so editing a draft means delete
     * then save.
     */
    private void callApiDeleteDraft(int draftID) {
        BaseRequest<DeleteDraftRequest> requestBaseRequest = new BaseRequest<>("deleteDraft",
                new DeleteDraftRequest(draftID),
                "mutation deleteDraft($draftId: Int!) {\n" +
                        " deleteDraft(draftId: $draftId){\n" +
                        "    remove\n" +
                        "    error {\n" +
                        "      code\n" +
                        "      msg\n" +
                        "    }\n" +
                        "  }\n" +
                        "}");

        APIController.builderV1().deleteDraft(Utils.getToken(),
                requestBaseRequest).enqueue(new Callback<BaseResponse<DeleteDraftResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<DeleteDraftResponse>> call, Response<BaseResponse<DeleteDraftResponse>>
                    response) {
                if (response.body() != null && response.body().getData() != null && response.body().getData().getDataResponse() != null) {
                    DeleteDraftResponse.DataResponse dataResponse = response.body().getData().getDataResponse();
                    if (dataResponse.isRemove()) {
                        if (type == 2) {
                            if (statusPatient == 1) {
                                bindDataOutpatientToDraft();
                                callApiSaveDraft("outpatient", outPatientClaim.toJson(),
                                        currentDependent.getIdentification());
                            } else if (statusPatient == 2) {
                                bindDataInpatientToDraft();
                                callApiSaveDraft("inpatient", inpatientClaim.toJson(),
                                        currentDependent.getIdentification());
                            }
                        }
                    } else {
                        // When the delete fails in draft mode, the user sees the save-failure
                        // message; in other modes the server's error message is shown when
                        // present.
                        if (type == 2) {
                            showNotify(getString(R.string.save_draft_fail));
                        } else {
                            ErrorResponse error = dataResponse.getError();
                            if (error != null) showNotify(error.getMsg());
                            else showNotify(getString(R.string.delete_draft_fail));
                        }
                    }
                } else {
                    if (type == 2) {
                        showNotify(getString(R.string.save_draft_fail));
                    } else {
                        showNotify(getString(R.string.error_common));
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<DeleteDraftResponse>> call, Throwable t) {
                showNotify(getString(R.string.delete_draft_fail));
            }
        });
    }

    /**
     * GraphQL query for the signed-in user's bank account; any answer with data, even a null
     * account, goes through showBankInfo.
     */
    private void callApiGetDetailAccountBank() {
        BaseRequest<DetailAccountBankRequest> requestBaseRequest = new BaseRequest<>("getDetailAccountBank", new DetailAccountBankRequest(),
                "query getDetailAccountBank {\n" +
                "  getDetailAccountBank {\n" +
                "    account {\n" +
                "      id\n" +
                "      branch {\n" +
                "        id\n" +
                "        name\n" +
                "        code\n" +
                "        bank_code\n" +
                "      }\n" +
                "      bank {\n" +
                "        id\n" +
                "        name\n" +
                "        code\n" +
                "        d\n" +
                "      }\n" +
                "      accountNo\n" +
                "      user_email\n" +
                "    }\n" +
                "    error {\n" +
                "      code\n" +
                "      msg\n" +
                "    }\n" +
                "  }\n" +
                "}");

        APIController.builderV1().getDetailAccountBank(Utils.getToken(),
                requestBaseRequest).enqueue(new Callback<BaseResponse<DetailAccountBankResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<DetailAccountBankResponse>> call, Response<BaseResponse<DetailAccountBankResponse>> response) {
                if (response.body() != null && response.body().getData() != null && response.body().getData().getDataResponse() != null) {
                    AccountDetail accountDetail = response.body().getData().getDataResponse().getAccount();
                    showBankInfo(accountDetail);
                } else {
                    getBaseActivity().showNotifyWithOneButton(getString(R.string.get_detail_account_bank_fail));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<DetailAccountBankResponse>> call, Throwable t) {
                showDialogNotification(getString(R.string.get_detail_account_bank_fail));
            }
        });
    }

    /**
     * Layout inflated for this fragment; the ButterKnife bindings above refer to views in it.
     */
    @Override
    public int getViewResource() {
        return R.layout.fragment_claim_details;
    }
}
