/*
 * Shows the detail of one health record passed in the launching intent, as a panel-visit summary
 * (record type 1), an inpatient claim (type 2) or an outpatient claim (type 3). Setup builds the
 * empty attachment list first, then picks the layout sections for the type and starts a network
 * query. The visit panel asks for price detail only when the cached account allows it, and
 * otherwise falls back to the record's own fields. Claims fetch their detail and then chain into
 * an attachment list request. Each listed attachment is fetched on its own by list index, written
 * to a temporary file under the app files directory, and the shared adapter is refreshed so the
 * entry can be opened in a preview screen. The loading indicator raised by a claim query stays up
 * until the attachment list callback hides it, and the edit button opens the e-claim review screen
 * with edit rights taken from the record status.
 */
package com.zalratra.teleconsultpatientdev.activities.trackmyhealth;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.transition.AutoTransition;
import android.transition.TransitionManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.activities.claim.ReviewEclaimActivity;
import com.zalratra.teleconsultpatientdev.activities.preview_file.PreviewFileActivity;
import com.zalratra.teleconsultpatientdev.adapters.claim.DocumentAttachmentReviewAdapter;
import com.zalratra.teleconsultpatientdev.bases.BaseActivity;
import com.zalratra.teleconsultpatientdev.fragments.claim.DocumentItem;
import com.zalratra.teleconsultpatientdev.models.Account;
import com.zalratra.teleconsultpatientdev.models.claim.AttachmentClaim;
import com.zalratra.teleconsultpatientdev.models.claim.AttachmentClaimResponse;
import com.zalratra.teleconsultpatientdev.models.claim.GetVisitPatientDetailRequest;
import com.zalratra.teleconsultpatientdev.models.claim.GetVisitPatientDetailResponse;
import com.zalratra.teleconsultpatientdev.models.claim.InPatientDetail;
import com.zalratra.teleconsultpatientdev.models.claim.InpatientDetailsRequest;
import com.zalratra.teleconsultpatientdev.models.claim.InpatientDetailsResponse;
import com.zalratra.teleconsultpatientdev.models.claim.OutPatientDetailRequest;
import com.zalratra.teleconsultpatientdev.models.claim.OutPatientDetailResponse;
import com.zalratra.teleconsultpatientdev.models.claim.Record;
import com.zalratra.teleconsultpatientdev.networks.APIController;
import com.zalratra.teleconsultpatientdev.networks.BaseRequest;
import com.zalratra.teleconsultpatientdev.networks.BaseResponse;
import com.zalratra.teleconsultpatientdev.utils.Utils;
import com.zalratra.teleconsultpatientdev.utils.listener.OnReturnObjectListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class ClaimDetailActivity extends BaseActivity implements DocumentAttachmentReviewAdapter.OnclickListener {

    /**
     * Builds the launch intent: the record travels as a parcelable under "record_claim", and the
     * int under "status_claim" only matters when it is -1, which makes setListener retitle the
     * screen "Visit Detail".
     */
    public static Intent getStartIntent(Context context, Record recordVisit, int checkToClickShowClaim) {
        Intent intent = new Intent(context, ClaimDetailActivity.class);
        intent.putExtra("record_claim", recordVisit);
        intent.putExtra("status_claim", checkToClickShowClaim);
        return intent;
    }

    /**
     * Views bound by Butter Knife from activity_claim_detail; the plain names belong to the claim
     * sections, and the names ending in PN belong to the visit-panel sections.
     */
    @BindView(R.id.rcv_documents)
    RecyclerView rcvDocuments;
    @BindView(R.id.txt_company)
    CustomTextviewFonts txtCompany;
    @BindView(R.id.txt_name)
    CustomTextviewFonts txtName;
    @BindView(R.id.txt_nric)
    CustomTextviewFonts txtNric;
    @BindView(R.id.txt_transaction)
    CustomTextviewFonts txtTransaction;
    @BindView(R.id.txt_submitted_amount)
    TextView txtSubmittedAmount;
    @BindView(R.id.txt_amount)
    CustomTextviewFonts txtAmount;
    @BindView(R.id.txt_status)
    CustomTextviewFonts txtStatus;
    @BindView(R.id.txt_remark)
    CustomTextviewFonts txtRemark;
    @BindView(R.id.txt_sub_remark)
    CustomTextviewFonts txtSubRemark;
    @BindView(R.id.txt_benefit)
    CustomTextviewFonts txtBenefit;
    @BindView(R.id.txt_first_diagnosis)
    CustomTextviewFonts txtFirstDiagnosis;
    @BindView(R.id.txt_provider_name)
    CustomTextviewFonts txtProviderName;
    @BindView(R.id.txt_visit_date)
    CustomTextviewFonts txtVisitDate;
    @BindView(R.id.txt_submission)
    CustomTextviewFonts txtSubmission;
    @BindView(R.id.txt_hospital)
    CustomTextviewFonts txtHospital;
    @BindView(R.id.txt_admission)
    CustomTextviewFonts txtAdmission;
    @BindView(R.id.txt_discharge)
    CustomTextviewFonts txtDischarge;
    @BindView(R.id.txt_submission1)
    CustomTextviewFonts txtSubmission1;
    @BindView(R.id.txt_second_diagnosis)
    CustomTextviewFonts txtSecondDiagnosis;
    @BindView(R.id.txt_description)
    CustomTextviewFonts txtDescription;
    @BindView(R.id.txt_date)
    CustomTextviewFonts txtDate;
    @BindView(R.id.txt_transaction_date)
    CustomTextviewFonts txtTransactionDate;

    /**
     * Only one of these two blocks survives per claim: type 2 hides the outpatient block and type
     * 3 hides the inpatient block.
     */
    @BindView(R.id.lnl_in_patient)
    LinearLayout lnlInPatient;
    @BindView(R.id.lnl_out_patient)
    LinearLayout lnlOutPatient;

    @BindView(R.id.txt_title)
    TextView txtTitle;

    /**
     * Claim-only sections; showPanelVisit hides all of them when the record is a visit.
     */
    @BindView(R.id.title_status)
    CustomTextviewFonts titleStatus;
    @BindView(R.id.lnl_status)
    LinearLayout lnlStatus;
    @BindView(R.id.lnl_claimant)
    LinearLayout lnlClaimant;
    @BindView(R.id.lnl_claim_detail)
    LinearLayout lnlClaimDetail;
    @BindView(R.id.lnl_claim_detail2)
    LinearLayout lnlClaimDetail2;
    /**
     * Row for the approved payable amount, shown together with the view10 separator only when
     * checkTypeRecordClaim finds an approved claim.
     */
    @BindView(R.id.lnl_approval_claim_amount)
    LinearLayout lnlApprovalClaimAmount;
    @BindView(R.id.txt_claimable_amount)
    TextView txtClaimableAmount;
    /**
     * Value-date row and its view11 separator, shown only for approved claims not pending insurer,
     * and hidden when the pending-insurer flag is "Y".
     */
    @BindView(R.id.lnl_transaction_date)
    LinearLayout lnlTransactionDate;
    @BindView(R.id.view11)
    View view11;
    @BindView(R.id.view10)
    View view10;
    /**
     * Separators and total rows of the visit panel; showPanelVisit hides them first, and each
     * price path turns back on the ones it needs.
     */
    @BindView(R.id.view_pn)
    View viewPN;
    @BindView(R.id.view_pn1)
    View viewPN1;
    @BindView(R.id.lnl_claimable_pn)
    LinearLayout lnlClaimablePN;
    @BindView(R.id.lnl_in_amount_pn)
    LinearLayout lnlInAmountPN;
    @BindView(R.id.lnl_incurred_amount_pn)
    LinearLayout lnlIncurredAmountPN;
    @BindView(R.id.txt_incurred_amount_pn)
    CustomTextviewFonts txtIncurredAmountPN;
    @BindView(R.id.txt_claimable_amount_pn)
    CustomTextviewFonts txtClaimableAmountPN;
    @BindView(R.id.lnl_claim_detail_p_n2)
    LinearLayout lnlClaimDetailPN2;
    @BindView(R.id.lnl_price_p_n)
    LinearLayout lnlPricePN;
    /**
     * Toggle that expands or collapses lnlPricePN; it is wired in setupPriceDetailButton and
     * hidden altogether when the panel is filled from the record.
     */
    @BindView(R.id.iv_arrow_bottom)
    ImageView ivArrowBottom;
    @BindView(R.id.txt_visit_date_p_n)
    CustomTextviewFonts txtVisitDatePN;
    @BindView(R.id.lnl_message_show_price_p_n)
    LinearLayout lnlMessageShowPricePN;
    @BindView(R.id.txt_message_show_price_p_n)
    CustomTextviewFonts txtMessageShowPricePN;
    @BindView(R.id.lnl_consultation_fee_p_n)
    LinearLayout lnlConsultationFeePN;
    @BindView(R.id.txt_consultation_fee_p_n)
    CustomTextviewFonts txtConsultationFeePN;
    @BindView(R.id.lnl_total_medication_p_n)
    LinearLayout lnlTotalMedicationPN;
    @BindView(R.id.txt_total_medication_p_n)
    CustomTextviewFonts txtTotalMedicationPN;
    @BindView(R.id.lnl_total_investigation_p_n)
    LinearLayout lnlTotalInvestigationPN;
    @BindView(R.id.txt_total_investigation_p_n)
    CustomTextviewFonts txtTotalInvestigationPN;
    @BindView(R.id.lnl_gst_p_n)
    LinearLayout lnlGstPN;
    @BindView(R.id.txt_gst_p_n)
    CustomTextviewFonts txtGstPN;
    /**
     * Separator views toggled along with the price rows; vPN6 is made visible only by
     * showPriceMessage, and vPN3 to vPN5 are hidden only in the message and record paths.
     */
    @BindView(R.id.v_p_n_1)
    View vPN1;
    @BindView(R.id.v_p_n_2)
    View vPN2;
    @BindView(R.id.v_p_n_3)
    View vPN3;
    @BindView(R.id.v_p_n_4)
    View vPN4;
    @BindView(R.id.v_p_n_5)
    View vPN5;
    @BindView(R.id.v_p_n_6)
    View vPN6;
    @BindView(R.id.txt_amount_title_p_n)
    CustomTextviewFonts txtAmountTitlePN;
    @BindView(R.id.txt_amount_p_n)
    CustomTextviewFonts txtAmountPN;
    @BindView(R.id.tx_name_p_n)
    CustomTextviewFonts txtNamePN;
    @BindView(R.id.tx_nric_p_n)
    CustomTextviewFonts txtNricPN;
    @BindView(R.id.tx_first_diagnosis_p_n)
    CustomTextviewFonts txtFirstDiagnosisPN;
    @BindView(R.id.tx_transaction_p_n)
    CustomTextviewFonts txtTransactionPN;
    @BindView(R.id.tx_provider_name_p_n)
    CustomTextviewFonts txtProviderNamePN;
    @BindView(R.id.txt_remark_p_n)
    CustomTextviewFonts txtRemarkPN;
    @BindView(R.id.txt_sub_remark1)
    CustomTextviewFonts txtSubRemark1;

    /**
     * Visit-panel sections hidden by showClaim so that claim records show only the claim layout.
     */
    @BindView(R.id.lnl_claimant_p_n)
    LinearLayout lnlClaimantPN;
    @BindView(R.id.lnl_claim_detail_p_n)
    LinearLayout lnlClaimDetailPN;

    /**
     * Builds the attachment list before choosing the record type, because the claim paths end in
     * attachment callbacks that use attachmentList and adapter. Running the two calls in the other
     * order would leave those fields null when the callbacks fire.
     */
    @Override
    public void setListener() {
        if (getIntent().getIntExtra("status_claim", 0) == -1) {
            txtTitle.setText("Visit Detail");
        }
        beginActivity();
        checkTypeRecordClaim();
    }

    /**
     * Record read from the intent in checkTypeRecordClaim; later methods (price layout choice,
     * status colouring, edit button) read it again, so it must be set before any of them run.
     */
    private Record record;

    /**
     * Reads the record from the intent and dispatches on its type; a record missing from the
     * intent would fail at getType with a NullPointerException.
     */
    public void checkTypeRecordClaim() {
        record = getIntent().getParcelableExtra("record_claim");
        switch (record.getType()) {
            case 1:
                showPanelVisit();
                showDataPanelVisit(record);
                break;
            case 2:
                showClaim();
                // Inpatient claims show the approved amount whenever the status text contains
                // "Approved", with no pending-insurer check.
                if (record.getStatus().contains("Approved")) {
                    view10.setVisibility(View.VISIBLE);
                    lnlApprovalClaimAmount.setVisibility(View.VISIBLE);
                    // Amounts are shown with two decimals and a " SGD" suffix: 12.5 formats as
                    // "12.50", and in a locale whose decimal mark is a comma "12,50" becomes
                    // "12.50"; %.2f adds no grouping, so the decimal mark is the only comma
                    // replaced.
                    txtClaimableAmount.setText(new StringBuilder(String.format("%.2f", record.getPayableAmount())
                            .replace(",", ".")).append(" ").append("SGD").toString());
                } else {
                    view10.setVisibility(View.GONE);
                    lnlApprovalClaimAmount.setVisibility(View.GONE);
                }
                lnlOutPatient.setVisibility(View.GONE);
                // Group and policy codes are fixed literals here; only the NRIC and transaction
                // number come from the record.
                callApiGetInpatientDetail("GE", "G0006176_30494967", record.getNric(), record.getTransactionNo());
                break;
            case 3:
                showClaim();

                // Outpatient claims also require the pending-insurer flag to equal "N", so an
                // approved claim still waiting on an insurer keeps the amount row hidden.
                if (record.getStatus().contains("Approved") && record.getPendingInsurer().equals("N")) {
                    view10.setVisibility(View.VISIBLE);
                    lnlApprovalClaimAmount.setVisibility(View.VISIBLE);
                    txtClaimableAmount.setText(new StringBuilder(String.format("%.2f", record.getPayableAmount())
                            .replace(",", ".")).append(" ").append("SGD").toString());
                } else {
                    view10.setVisibility(View.GONE);
                    lnlApprovalClaimAmount.setVisibility(View.GONE);
                }
                lnlInPatient.setVisibility(View.GONE);
                callApiGetOutpatientDetail("GE", "G0006176_30494967", record.getNric(), record.getTransactionNo());
                break;
            // Any other type hides no section and starts no request.
            default:
                break;
        }
    }

    /**
     * Backing data for the documents list; callApiGetListAttachment clears and refills it, and the
     * view and download callbacks update its entries by index.
     */
    private List<AttachmentClaim> attachmentList;
    /**
     * Adapter created once in beginActivity; every change to attachmentList is followed by
     * notifyDataSetChanged on it.
     */
    private DocumentAttachmentReviewAdapter adapter;

    /**
     * Sets up the documents RecyclerView as a vertical list inside the scrolling layout, with an
     * empty list that the attachment calls fill later.
     */
    public void beginActivity() {
        attachmentList = new ArrayList<>();
        // Nested scrolling is turned off so that the outer layout scrolls and the list does not
        // scroll on its own.
        rcvDocuments.setNestedScrollingEnabled(false);
        rcvDocuments.setHasFixedSize(true);
        LinearLayoutManager manager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        rcvDocuments.setLayoutManager(manager);
        adapter = new DocumentAttachmentReviewAdapter(this, this, true);

        adapter.setClaimList(attachmentList);
        rcvDocuments.setAdapter(adapter);
    }

    /**
     * The listener can run at once, when getPanelVisitDetail rules the request out, or later from
     * the network callback; a null response in either case falls back to the record's own data.
     */
    public void showDataPanelVisit(Record record) {
        getPanelVisitDetail(record, response -> {
            if (response != null) {
                showDataPanelVisitWithVisitDetail(response);
            } else {
                // no visit detail available, show data from the record
                showDataPanelVisitWithRecord(record);
            }
        });
    }

    /**
     * Fills the visit panel from the server response; NRIC, visit number, date and provider become
     * empty text when null, and the diagnosis row keeps its layout text when the list is empty.
     */
    private void showDataPanelVisitWithVisitDetail(GetVisitPatientDetailResponse.DataResponse response) {
        String patientName = response.getPatientName();
        txtNamePN.setText(patientName);

        String patientNric = response.getPatientNric();
        txtNricPN.setText(patientNric == null ? "" : patientNric);

        String visitNo = response.getVisitNo();
        txtTransactionPN.setText(visitNo == null ? "" : visitNo);

        // Only the first diagnosis is shown; a list like ["A", "B"] displays "A".
        List<String> diagnoses = response.getDiagnoses();
        if (diagnoses != null && diagnoses.size() > 0) {
            txtFirstDiagnosisPN.setText(diagnoses.get(0));
        }

        String visitDate = response.getVisitDate();
        txtVisitDatePN.setText(visitDate != null ? convertFormatText(visitDate) : "");

        String provider = response.getProvider();
        txtProviderNamePN.setText(provider != null ? provider : "");

        // The total fee goes into the amount row, while txtIncurredAmountPN is filled separately
        // by the price-breakdown paths.
        String amount = new StringBuilder(String.format("%.2f", response.getTotalFee())
                .replace(",", ".")).append(" ")
                .append("SGD").toString();
        txtAmountPN.setText(amount);


        float totalClaim = response.getTotalClaim();
        String claimableAmount = new StringBuilder(String.format("%.2f", totalClaim)
                .replace(",", ".")).append(" ")
                .append("SGD").toString();
        txtClaimableAmountPN.setText(claimableAmount);

        // The server decides whether fees may be shown: false gives the message layout, true gives
        // the fee breakdown.
        if (!response.isShowPrice()) {
            showPriceMessage(response);
        } else {
            showVisitDetailPrice(response);
        }

        // setup price detail button
        setupPriceDetailButton();
    }

    /**
     * Hides every fee row and the incurred row, keeping only the two totals and the vPN6
     * separator, then adds the server's message row when there is one.
     */
    private void showPriceMessage(GetVisitPatientDetailResponse.DataResponse response) {
        lnlConsultationFeePN.setVisibility(View.GONE);
        lnlTotalMedicationPN.setVisibility(View.GONE);
        lnlTotalInvestigationPN.setVisibility(View.GONE);
        lnlGstPN.setVisibility(View.GONE);
        lnlIncurredAmountPN.setVisibility(View.GONE);

        vPN1.setVisibility(View.GONE);
        vPN2.setVisibility(View.GONE);
        vPN3.setVisibility(View.GONE);
        vPN4.setVisibility(View.GONE);
        vPN5.setVisibility(View.GONE);
        vPN6.setVisibility(View.VISIBLE);

        viewPN.setVisibility(View.VISIBLE);
        viewPN1.setVisibility(View.VISIBLE);
        lnlClaimablePN.setVisibility(View.VISIBLE);
        lnlInAmountPN.setVisibility(View.VISIBLE);

        String messageShowPrice = response.getMessageShowPrice();
        // A null or empty message hides the message row rather than showing a blank line.
        if (TextUtils.isEmpty(messageShowPrice)) {
            lnlMessageShowPricePN.setVisibility(View.GONE);
        } else {
            lnlMessageShowPricePN.setVisibility(View.VISIBLE);
            txtMessageShowPricePN.setText(messageShowPrice);
        }
    }

    /**
     * Picks the breakdown layout from the field record, not from the response: a Pt value of "4"
     * takes the reduced layout and any other value the full one. A null Pt throws here.
     */
    private void showVisitDetailPrice(GetVisitPatientDetailResponse.DataResponse response) {
        if (record.getPt().equals("4")) {
            showXrayVisitPrice(response);
        } else {
            showNormalVisitPrice(response);
        }
    }

    /**
     * Reduced breakdown: consultation and medication rows stay hidden, and only investigation,
     * GST, incurred and claimable rows are shown and filled.
     */
    private void showXrayVisitPrice(GetVisitPatientDetailResponse.DataResponse response) {

        lnlMessageShowPricePN.setVisibility(View.GONE);
        lnlConsultationFeePN.setVisibility(View.GONE);
        lnlTotalMedicationPN.setVisibility(View.GONE);

        viewPN.setVisibility(View.VISIBLE);
        viewPN1.setVisibility(View.VISIBLE);

        vPN1.setVisibility(View.GONE);
        vPN2.setVisibility(View.GONE);
        vPN6.setVisibility(View.GONE);

        lnlInAmountPN.setVisibility(View.VISIBLE);
        lnlTotalInvestigationPN.setVisibility(View.VISIBLE);
        lnlGstPN.setVisibility(View.VISIBLE);
        lnlIncurredAmountPN.setVisibility(View.VISIBLE);
        lnlClaimablePN.setVisibility(View.VISIBLE);

        String totalFee = new StringBuilder(String.format("%.2f", response.getTotalFee())
                .replace(",", ".")).append(" ")
                .append("SGD").toString();
        txtIncurredAmountPN.setText(totalFee);

        float totalInvestigation = response.getTotalInvestigation();
        String totalInvestigationText = new StringBuilder(String.format("%.2f", totalInvestigation)
                .replace(",", ".")).append(" ")
                .append("SGD").toString();
        txtTotalInvestigationPN.setText(totalInvestigationText);

        float gst = response.getGst();
        String gstText = new StringBuilder(String.format("%.2f", gst)
                .replace(",", ".")).append(" ")
                .append("SGD").toString();
        txtGstPN.setText(gstText);
    }

    /**
     * Full breakdown: all fee rows are shown and filled with two-decimal "SGD" amounts, and both
     * the message row and vPN6 are hidden.
     */
    private void showNormalVisitPrice(GetVisitPatientDetailResponse.DataResponse response) {
        lnlMessageShowPricePN.setVisibility(View.GONE);

        viewPN.setVisibility(View.VISIBLE);
        viewPN1.setVisibility(View.VISIBLE);

        vPN6.setVisibility(View.GONE);
        lnlInAmountPN.setVisibility(View.VISIBLE);
        lnlConsultationFeePN.setVisibility(View.VISIBLE);
        lnlTotalMedicationPN.setVisibility(View.VISIBLE);
        lnlTotalInvestigationPN.setVisibility(View.VISIBLE);
        lnlGstPN.setVisibility(View.VISIBLE);
        lnlIncurredAmountPN.setVisibility(View.VISIBLE);
        lnlClaimablePN.setVisibility(View.VISIBLE);

        String totalFee = new StringBuilder(String.format("%.2f", response.getTotalFee())
                .replace(",", ".")).append(" ")
                .append("SGD").toString();
        txtIncurredAmountPN.setText(totalFee);


        float consultFee = response.getConsultFee();
        String consultFeeText = new StringBuilder(String.format("%.2f", consultFee)
                .replace(",", ".")).append(" ")
                .append("SGD").toString();
        txtConsultationFeePN.setText(consultFeeText);

        float totalMedication = response.getTotalMedication();
        String totalMedicationText = new StringBuilder(String.format("%.2f", totalMedication)
                .replace(",", ".")).append(" ")
                .append("SGD").toString();
        txtTotalMedicationPN.setText(totalMedicationText);

        float totalInvestigation = response.getTotalInvestigation();
        String totalInvestigationText = new StringBuilder(String.format("%.2f", totalInvestigation)
                .replace(",", ".")).append(" ")
                .append("SGD").toString();
        txtTotalInvestigationPN.setText(totalInvestigationText);

        float gst = response.getGst();
        String gstText = new StringBuilder(String.format("%.2f", gst)
                .replace(",", ".")).append(" ")
                .append("SGD").toString();
        txtGstPN.setText(gstText);
    }

    /**
     * Installs the click handler on the arrow; each click flips lnlPricePN between visible and
     * gone and swaps the arrow between its expand-more and expand-less icons.
     */
    private void setupPriceDetailButton() {
        ivArrowBottom.setOnClickListener(view -> {
            if (lnlPricePN.getVisibility() == View.VISIBLE) {
                // beginDelayedTransition must run before the visibility change so that
                // AutoTransition animates the re-layout of lnlClaimDetailPN; the SDK check keeps
                // the call off devices older than KitKat.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    TransitionManager.beginDelayedTransition(lnlClaimDetailPN, new AutoTransition());
                }
                lnlPricePN.setVisibility(View.GONE);

                ivArrowBottom.setImageResource(R.drawable.ic_baseline_expand_more_24);
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    TransitionManager.beginDelayedTransition(lnlClaimDetailPN, new AutoTransition());
                }
                lnlPricePN.setVisibility(View.VISIBLE);
                ivArrowBottom.setImageResource(R.drawable.ic_baseline_expand_less_24);
            }
        });
    }

    /**
     * Fallback used when no server detail is available: every breakdown row and separator is
     * hidden and the arrow removed, so the panel cannot expand, and the basic fields come from the
     * record.
     */
    private void showDataPanelVisitWithRecord(Record record) {
        vPN1.setVisibility(View.GONE);
        vPN2.setVisibility(View.GONE);
        vPN3.setVisibility(View.GONE);
        vPN4.setVisibility(View.GONE);
        vPN5.setVisibility(View.GONE);
        vPN6.setVisibility(View.GONE);
        lnlConsultationFeePN.setVisibility(View.GONE);
        lnlTotalMedicationPN.setVisibility(View.GONE);
        lnlTotalInvestigationPN.setVisibility(View.GONE);
        lnlGstPN.setVisibility(View.GONE);
        lnlIncurredAmountPN.setVisibility(View.GONE);
        lnlMessageShowPricePN.setVisibility(View.GONE);

        ivArrowBottom.setVisibility(View.GONE);

        // Both views get zero width with weights 9 and 6, so within their row they share the space
        // in a 9:6 ratio, 60% and 40% when they are the only weighted children.
        LinearLayout.LayoutParams params10 = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 9);
        LinearLayout.LayoutParams params6 = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 6);
        txtAmountTitlePN.setLayoutParams(params10);
        txtAmountPN.setLayoutParams(params6);

        txtNamePN.setText(record.getPatientName());
        txtNricPN.setText(record.getNric());
        txtTransactionPN.setText(record.getVisitNo());
        txtVisitDatePN.setText(convertFormatText(record.getVisitDate()));
        txtProviderNamePN.setText(record.getProviderName());

        // Amount and diagnosis are added only when the cached account exists and allows the price
        // panel; otherwise those rows stay as showPanelVisit left them.
        if (Account.getCache() != null && Account.getCache().isShowPricePanel()) {
            showVisitDetailPriceWithRecord();
        }
    }

    /**
     * Shows the totals rows and fills them from the record's incurred and claimable amounts, using
     * the same two-decimal "SGD" format as the server path.
     */
    private void showVisitDetailPriceWithRecord() {
        viewPN.setVisibility(View.VISIBLE);
        viewPN1.setVisibility(View.VISIBLE);
        lnlClaimablePN.setVisibility(View.VISIBLE);
        lnlInAmountPN.setVisibility(View.VISIBLE);

        txtAmountPN.setText(new StringBuilder(String.format("%.2f", record.getIncurredAmount()).replace(",", ".")).append(" ").append("SGD").toString());
        txtClaimableAmountPN.setText(new StringBuilder(String.format("%.2f", record.getClaimableAmount()).replace(",", ".")).append(" ").append("SGD").toString());
        if (record.getDiagnosisName() != null && record.getDiagnosisName().size() > 0) {
            txtFirstDiagnosisPN.setText(record.getDiagnosisName().get(0));
        }
    }

    /**
     * Decides whether the panel detail query may run. Each early exit returns null to the listener
     * at once, on the calling thread, so the caller takes the record fallback.
     */
    private void getPanelVisitDetail(Record record, OnReturnObjectListener<GetVisitPatientDetailResponse.DataResponse> listener) {
        // The price-panel flag in the cached account gates the whole request, not only the price
        // rows.
        if (Account.getCache() == null || !Account.getCache().isShowPricePanel()) {
            listener.onReturn(null);
            return;
        }

        if (record == null) {
            listener.onReturn(null);
            return;
        }

        // Without a visit id there is nothing to query, so an empty or null vid also gives null.
        String vid = record.getVid();
        if (TextUtils.isEmpty(vid)) {
            listener.onReturn(null);
            return;
        }

        // The NRIC sent comes from the cached account, not from the record, and it must be
        // non-empty.
        String nric = Account.getCache().getNric();
        if (TextUtils.isEmpty(nric)) {
            listener.onReturn(null);
            return;
        }

        // All checks passed; the listener will now be called from the network callback.
        callGetPanelVisitDetailApi(vid, nric, listener);
    }

    /**
     * Sends the panel visit detail query and reports the data through the listener, or null after
     * showing an error dialog. The loading indicator is shown here and hidden in both callback
     * branches.
     */
    private void callGetPanelVisitDetailApi(String vid, String nric, OnReturnObjectListener<GetVisitPatientDetailResponse.DataResponse> onReturnObjectListener) {
        showLoading();
        // The request bundles an operation name, a variables object and a GraphQL query text; the
        // NRIC is encrypted with Utils.encryptString before it goes into the variables.
        BaseRequest<GetVisitPatientDetailRequest> request = new BaseRequest<>(
                "getPanelVisitDetail",
                new GetVisitPatientDetailRequest(
                        vid,
                        "GE",
                        "G0006176_30494967",
                        Utils.encryptString(nric, this)
                ),
                "query getPanelVisitDetail($vid: String, $groupCode: String, $policyNo: String, $nric: String) {" +
                        "getPanelVisitDetail(vid: $vid, groupCode: $groupCode, policyNo: $policyNo, nric: $nric) {\n" +
                        "visitDate\n" +
                        "provider\n" +
                        "diagnoses\n" +
                        "patientName\n" +
                        "patientNric\n" +
                        "visitNo\n" +
                        "totalClaim\n" +
                        "totalFee\n" +
                        "consultFee\n" +
                        "drugFee\n" +
                        "prescriptionFee\n" +
                        "procedureFee\n" +
                        "labFee\n" +
                        "xrayFee\n" +
                        "gst\n" +
                        "total_medication\n" +
                        "total_investigation\n" +
                        "is_show_price\n" +
                        "message_show_price\n" +
                        "   error{\n" +
                        "       code\n" +
                        "       msg\n" +
                        "   }\n" +
                        " }\n" +
                        "}"
        );
        // Retrofit on Android delivers enqueue callbacks on the main thread, which is why the
        // callbacks can touch views directly.
        APIController.builderV1().getVisitpatientDetail(Utils.getToken(), request)
                .enqueue(new retrofit2.Callback<BaseResponse<GetVisitPatientDetailResponse>>() {
                    @Override
                    public void onResponse(Call<BaseResponse<GetVisitPatientDetailResponse>> call, Response<BaseResponse<GetVisitPatientDetailResponse>> response) {
                        hideLoading();

                        // Any missing level of the response counts as a general failure: show the
                        // common error and return null so the caller still fills the panel from
                        // the record.
                        if (response.body() == null || response.body().getData() == null || response.body().getData().getDataResponse() == null) {
                            showDialogNotification(getString(R.string.error_common));
                            onReturnObjectListener.onReturn(null);
                            return;
                        }
                        BaseResponse<GetVisitPatientDetailResponse> getVisitPatientDetailResponse = response.body();
                        // A server-side error object takes precedence over the data: its message
                        // is shown and null returned, so the record fallback still runs.
                        if (getVisitPatientDetailResponse.getData().getDataResponse().getErrorResponse() != null) {
                            String msg = getVisitPatientDetailResponse.getData().getDataResponse().getErrorResponse().getMsg();
                            showDialogNotification(msg);
                            onReturnObjectListener.onReturn(null);
                            return;
                        }
                        // Only a complete response without an error reaches the listener as
                        // non-null data.
                        GetVisitPatientDetailResponse.DataResponse dataResponse = getVisitPatientDetailResponse.getData().getDataResponse();
                        onReturnObjectListener.onReturn(dataResponse);
                    }

                    // A transport failure behaves like a bad response: hide loading, show the
                    // common error, return null.
                    @Override
                    public void onFailure(Call<BaseResponse<GetVisitPatientDetailResponse>> call, Throwable t) {
                        hideLoading();
                        showDialogNotification(getString(R.string.error_common));
                        onReturnObjectListener.onReturn(null);
                    }
                });
    }

    @Override
    public void foundView(View view) {

    }

    /**
     * Layout resource this screen supplies to the base activity.
     */
    @Override
    public int getViewResource() {
        return R.layout.activity_claim_detail;
    }

    @Override
    public void notFoundView() {

    }

    /**
     * Prepares the visit layout: hides the claim sections and the visit totals rows, which the
     * later price paths turn back on when they apply.
     */
    public void showPanelVisit() {
        viewPN.setVisibility(View.GONE);
        viewPN1.setVisibility(View.GONE);
        lnlClaimablePN.setVisibility(View.GONE);
        lnlInAmountPN.setVisibility(View.GONE);
        titleStatus.setVisibility(View.GONE);
        lnlStatus.setVisibility(View.GONE);
        lnlClaimant.setVisibility(View.GONE);
        lnlClaimDetail.setVisibility(View.GONE);
        lnlClaimDetail2.setVisibility(View.GONE);
    }

    /**
     * Prepares the claim layout by hiding the three visit-panel sections; the claim sections keep
     * their layout visibility.
     */
    public void showClaim() {
        lnlClaimantPN.setVisibility(View.GONE);
        lnlClaimDetailPN.setVisibility(View.GONE);
        lnlClaimDetailPN2.setVisibility(View.GONE);
    }

    /**
     * Fills the outpatient claim sections from the detail response and colours the status. NRIC,
     * status and originalAmount must be non-null, since they are dereferenced without checks.
     */
    @SuppressLint({"DefaultLocale", "SetTextI18n"})
    public void showDataOutputPatient(OutPatientDetailResponse.DataResponse response) {
        txtStatus.setText(response.getStatus());
        txtRemark.setText(response.getRemarks());
        txtSubRemark.setText(response.getEmpSubRemarks());

        txtCompany.setText(response.getCompanyName());
        txtName.setText(response.getName());
        txtNric.setText(response.getNric());
        // NRICs longer than eight characters keep only the characters from index 5: "ABCDEFGHI" is
        // shown as "*****FGHI"; values of eight characters or fewer are shown in full.
        if (response.getNric().length() > 8) {
            txtNric.setText("*****" + response.getNric().substring(5));
        }
        txtTransaction.setText(response.getTransactionNo());

        // A null currency falls back to "SGD"; otherwise the server's currency code follows the
        // amount, for example "40.00 USD".
        if (response.getOriginalAmount().getCurrency() == null) {
            txtSubmittedAmount.setText(new StringBuilder(String.format("%.2f", response.getOriginalAmount().getAmount())
                    .replace(",", ".")).append(" ")
                    .append("SGD").toString());
        } else {
            txtSubmittedAmount.setText(new StringBuilder(String.format("%.2f", response.getOriginalAmount().getAmount())
                    .replace(",", ".")).append(" ").append(response.getOriginalAmount().getCurrency()).toString());
        }

        txtAmount.setText(new StringBuilder(String.format("%.2f", response.getClaimableAmount()).replace(",", ".")).append(" ").append("SGD").toString());
        txtBenefit.setText(response.getBenefitName());
        txtFirstDiagnosis.setText(response.getDiagnosisName());
        txtVisitDate.setText(convertFormatText(response.getVisitDate()));
        txtProviderName.setText(response.getProviderName());
        txtSubmission.setText(convertFormatText(response.getSubmissionDate()));

        // The status colour comes from the first matching substring, checked in the order
        // Submitted, Pending, Approved, then Rejected or a record status containing Closed; any
        // other status keeps the layout's colour.
        if (response.getStatus().contains("Submitted")) {
            txtStatus.setTextColor(Color.parseColor("#2466C5"));
        } else if (response.getStatus().contains("Pending")) {
            txtStatus.setTextColor(Color.parseColor("#EA9D1E"));
        } else if (response.getStatus().contains("Approved")) {
            // An approved claim still pending with an insurer is relabelled "Pending Insurer" in
            // the Pending colour and its value-date row is hidden; otherwise the value date is
            // shown. The record's pending-insurer flag must be non-null on this path.
            if (record.getPendingInsurer().equals("Y")) {
                lnlTransactionDate.setVisibility(View.GONE);
                view11.setVisibility(View.GONE);
                txtStatus.setText("Pending Insurer");
                txtStatus.setTextColor(Color.parseColor("#EA9D1E"));
            } else {
                lnlTransactionDate.setVisibility(View.VISIBLE);
                view11.setVisibility(View.VISIBLE);
                txtTransactionDate.setText(convertFormatText(response.getValueDate()));
                txtStatus.setTextColor(Color.parseColor("#069A60"));
            }
        } else if (response.getStatus().contains("Rejected") || record.getStatus().contains("Closed")) {
            txtStatus.setTextColor(Color.parseColor("#EA1E1E"));
        }
    }

    /**
     * Inpatient counterpart of showDataOutputPatient; it fills admission, discharge, symptom and
     * treatment fields instead of benefit and visit date, and writes the sub-remark into
     * txtSubRemark1.
     */
    @SuppressLint({"SetTextI18n", "DefaultLocale"})
    public void showDataInputPatient(InPatientDetail inPatientDetail) {
        txtStatus.setText(inPatientDetail.getStatus());
        txtRemark.setText(inPatientDetail.getRemarks());
        txtSubRemark1.setText(inPatientDetail.getEmpSubRemarks());

        txtCompany.setText(inPatientDetail.getCompanyName());
        txtName.setText(inPatientDetail.getName());
        txtNric.setText(inPatientDetail.getNric());
        if (inPatientDetail.getNric().length() > 8) {
            txtNric.setText("*****" + inPatientDetail.getNric().substring(5));
        }
        txtTransaction.setText(inPatientDetail.getTransactionNo());

        if (inPatientDetail.getOriginalAmount().getCurrency() == null) {
            txtSubmittedAmount.setText(new StringBuilder(String.format("%.2f", inPatientDetail.getOriginalAmount().getAmount())
                    .replace(",", ".")).append(" ")
                    .append("SGD").toString());
        } else {
            txtSubmittedAmount.setText(new StringBuilder(String.format("%.2f", inPatientDetail.getOriginalAmount().getAmount())
                    .replace(",", ".")).append(" ").append(inPatientDetail.getOriginalAmount().getCurrency()).toString());
        }

        // The claimable amount is appended with a literal " SGD" suffix and never takes the
        // server's currency.
        txtAmount.setText(String.format("%.2f", inPatientDetail.getClaimableAmount()) + " SGD");
        txtHospital.setText(inPatientDetail.getProviderName());
        txtAdmission.setText(convertFormatText(inPatientDetail.getAdmissionDate()));
        txtDischarge.setText(convertFormatText(inPatientDetail.getDischargeDate()));
        txtSubmission1.setText(convertFormatText(inPatientDetail.getSubmissionDate()));
        txtSecondDiagnosis.setText(inPatientDetail.getReasonForTreatment());
        txtDescription.setText(inPatientDetail.getSymptoms());
        txtDate.setText(convertFormatText(inPatientDetail.getSymptomsStartDate()));

        // Submitted and Pending are read from the intent record's status, while Approved and
        // Rejected are read from the server detail; an approved claim not pending insurer uses the
        // same colour as Submitted.
        if (record.getStatus().contains("Submitted")) {
            txtStatus.setTextColor(Color.parseColor("#2466C5"));
        } else if (record.getStatus().contains("Pending")) {
            txtStatus.setTextColor(Color.parseColor("#EA9D1E"));
        } else if (inPatientDetail.getStatus().contains("Approved")) {
            if (record.getPendingInsurer().equals("Y")) {
                lnlTransactionDate.setVisibility(View.GONE);
                view11.setVisibility(View.GONE);
                txtStatus.setText("Pending Insurer");
                txtStatus.setTextColor(Color.parseColor("#EA9D1E"));
            } else {
                lnlTransactionDate.setVisibility(View.VISIBLE);
                view11.setVisibility(View.VISIBLE);
                txtTransactionDate.setText(convertFormatText(inPatientDetail.getValueDate()));
                txtStatus.setTextColor(Color.parseColor("#2466C5"));
            }
        } else if (inPatientDetail.getStatus().contains("Rejected") || record.getStatus().contains("Closed")) {
            txtStatus.setTextColor(Color.parseColor("#EA1E1E"));
        }
    }

    /**
     * Turns a "dd/MM/yyyy" date into "dd MMM yyyy" with an English three-letter month; null or
     * empty input gives "", and text that fails to parse is returned unchanged.
     */
    public String convertFormatText(String date) {
        if (date == null || date.isEmpty()) {
            return "";
        }
        try {
            // Parsing uses the default locale and is lenient, so out-of-range days roll over into
            // the next month, and text after a valid date is ignored.
            Date date2 = new SimpleDateFormat("dd/MM/yyyy").parse(date);
            // The locale only controls the month names, which keeps them in English whatever the
            // device language.
            SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yyyy", new Locale("en", "EN"));
            // A null parse result also falls back to returning the input as it was.
            return date2 == null ? date : sdf.format(date2);
        } catch (ParseException e) {
            // unparseable dates are shown as they are
        }
        return date;
    }

    /**
     * Queries inpatient claim detail. On success it fills the screen and leaves the loading
     * indicator up, because the attachment list request it starts is the one that hides it; on any
     * failure it hides loading and shows the common error.
     */
    public void callApiGetInpatientDetail(String groupCode, String policyNo, String nric, String transactionNo) {
        showLoading();
        // The NRIC is encrypted before being placed in the variables; the query asks for the full
        // inpatient record nested under an error object and an inpatient object.
        BaseRequest<InpatientDetailsRequest> request = new BaseRequest<>(
                "getInpatientDetails",
                new InpatientDetailsRequest(groupCode, policyNo, Utils.encryptString(nric, this), transactionNo),
                "query getInpatientDetails($groupCode: String!, $policyNo: String!, $nric: String!," +
                        "$transactionNo: String!) {\n" +
                        "getInpatientDetails(groupCode: $groupCode, policyNo: $policyNo, nric: $nric, " +
                        "transactionNo: $transactionNo) {\n" +
                        "   error{\n" +
                        "       code\n" +
                        "       msg\n" +
                        "   }\n" +
                        "   inpatient{" +
                        "      transactionNo\n" +
                        "      name\n" +
                        "      nric\n" +
                        "      memberRecordId\n" +
                        "      policyNo\n" +
                        "      companyName\n" +
                        "      admissionDate\n" +
                        "      dischargeDate\n" +
                        "      providerName\n" +
                        "      reasonForTreatment\n" +
                        "      nameOfOperation\n" +
                        "      symptoms\n" +
                        "      symptomsStartDate\n" +
                        "      accidentRelated\n" +
                        "      accidentDateTime\n" +
                        "      workRelated\n" +
                        "      accidentDetails\n" +
                        "      placeOfAccident\n" +
                        "      accidentClaimableFromCompany\n" +
                        "      claimingFromOtherInsurer\n" +
                        "      claimingFromOtherInsurerName\n" +
                        "      claimReferenceNo\n" +
                        "      originalAmount{\n" +
                        "      amount\n" +
                        "      currency}\n" +
                        "      claimableAmount\n" +
                        "      payableAmount\n" +
                        "      empSubRemarks\n" +
                        "      remarks\n" +
                        "      payee\n" +
                        "      paymentMethod\n" +
                        "      bankNo\n" +
                        "      branchNo\n" +
                        "      accountNo\n" +
                        "      updateBankInfo\n" +
                        "      prePostHospitalisation\n" +
                        "      submittedBy\n" +
                        "      submissionDate\n" +
                        "      status\n" +
                        "      giroStatus\n" +
                        "      valueDate\n" +
                        "      basisAndServices{\n" +
                        "          basisAndServiceName\n" +
                        "          ineligibleRemarks\n" +
                        "          ineligibleAmount\n" +
                        "      }\n" +
                        "      additionalEobNotes\n" +
                        "    }\n" +
                        "}\n" +
                        "}\n");
        APIController.builderV1().getInpatientDetails(Utils.getToken(), request)
                .enqueue(new retrofit2.Callback<BaseResponse<InpatientDetailsResponse>>() {
                    @Override
                    public void onResponse(Call<BaseResponse<InpatientDetailsResponse>> call, Response<BaseResponse<InpatientDetailsResponse>> response) {

                        // Success needs every level down to the inpatient object; a null at any
                        // level falls through to the error branch.
                        if (response.body() != null && response.body().getData() != null && response.body().getData().getDataResponse() != null
                                && response.body().getData().getDataResponse().getInpatient() != null) {
                            // Stored in the inpatient field before display so the detail stays
                            // available after this callback.
                            inpatient = response.body().getData().getDataResponse().getInpatient();
                            showDataInputPatient(inpatient);
                            // The attachment lookup uses the transaction number and member record
                            // id from the server response, not from the intent record.
                            callApiGetListAttachment("GE", inpatient.getTransactionNo(),
                                    inpatient.getMemberRecordId());

                        } else {
                            hideLoading();
                            showDialogNotification(getString(R.string.error_common));
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseResponse<InpatientDetailsResponse>> call, Throwable t) {
                        hideLoading();
                        showDialogNotification(getString(R.string.error_common));
                    }
                });
    }

    /**
     * Outpatient counterpart of callApiGetInpatientDetail, with the same loading hand-off to the
     * attachment list request.
     */
    public void callApiGetOutpatientDetail(String groupCode, String policyNo, String nric, String transactionNo) {
        showLoading();
        // Unlike the inpatient query, the outpatient fields sit directly under the operation, with
        // no error wrapper.
        BaseRequest<OutPatientDetailRequest> request = new BaseRequest<>(
                "getOutPatientDetail",
                new OutPatientDetailRequest(groupCode, policyNo, Utils.encryptString(nric, this), transactionNo),
                "query getOutPatientDetail($groupCode: String!,$policyNo: String!,$nric: String!,$transactionNo: String!) {\n" +
                        "getOutPatientDetail(groupCode: $groupCode, policyNo: $policyNo, nric: $nric, transactionNo: $transactionNo) {\n" +
                        "      transactionNo\n" +
                        "      name\n" +
                        "      nric\n" +
                        "      memberRecordId\n" +
                        "      companyCode\n" +
                        "      companyName\n" +
                        "      receiptNo\n" +
                        "      benefitGroup\n" +
                        "      benefitId\n" +
                        "      benefitName\n" +
                        "      visitDate\n" +
                        "      diagnosisTextFromMember\n" +
                        "      diagnosisCode\n" +
                        "      diagnosisName\n" +
                        "      providerName\n" +
                        "      accidentRelated\n" +
                        "      accidentDateTime\n" +
                        "      workRelated\n" +
                        "      accidentDetails\n" +
                        "      placeOfAccident\n" +
                        "      accidentClaimableFromCompany\n" +
                        "      claimingFromOtherInsurer\n" +
                        "      claimingFromOtherInsurerName\n" +
                        "      claimReferenceNo\n" +
                        "      originalAmount{\n" +
                        "      amount\n" +
                        "      currency}\n" +
                        "      claimableAmount\n" +
                        "      payableAmount\n" +
                        "      empSubRemarks\n" +
                        "      remarks\n" +
                        "      payableAmount\n" +
                        "      empSubRemarks\n" +
                        "      remarks\n" +
                        "      payee\n" +
                        "      paymentMethod\n" +
                        "      bankNo\n" +
                        "      branchNo\n" +
                        "      accountNo\n" +
                        "      updateBankInfo\n" +
                        "      prePostHospitalisation\n" +
                        "      admissionDate\n" +
                        "      submittedBy\n" +
                        "      submissionDate\n" +
                        "      status\n" +
                        "      giroStatus\n" +
                        "      valueDate\n" +
                        "      providerTypes{\n" +
                        "          providerTypeName\n" +
                        "          ineligibleRemarks\n" +
                        "          ineligibleAmount\n" +
                        "      }\n" +
                        "      additionalEobNotes\n" +
                        "}\n" +
                        "}\n"
        );

        APIController.builderV1().getOutPatientDetail(Utils.getToken(), request)
                .enqueue(new retrofit2.Callback<BaseResponse<OutPatientDetailResponse>>() {
                    @Override
                    public void onResponse(Call<BaseResponse<OutPatientDetailResponse>> call, Response<BaseResponse<OutPatientDetailResponse>> response) {

                        // Only three levels are checked here; the data response itself is the
                        // outpatient detail.
                        if (response.body() != null && response.body().getData() != null && response.body().getData().getDataResponse() != null) {
                            outpatient = response.body().getData().getDataResponse();
                            showDataOutputPatient(outpatient);
                            callApiGetListAttachment("GE", outpatient.getTransactionNo(),
                                    outpatient.getMemberRecordId());

                        } else {
                            hideLoading();
                            showDialogNotification(getString(R.string.error_common));
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseResponse<OutPatientDetailResponse>> call, Throwable t) {
                        hideLoading();
                        showDialogNotification(getString(R.string.error_common));
                    }
                });
    }

    /**
     * Last claim detail received; only one of the two is set for a given record type.
     */
    private InPatientDetail inpatient;
    private OutPatientDetailResponse.DataResponse outpatient;

    /**
     * Lists the claim's attachments, rebuilds attachmentList from the result and starts one
     * download per entry. Each branch hides the loading indicator left up by the detail query.
     */
    public void callApiGetListAttachment(String group, String transactionNo, String recordID) {
        APIController.builderClaim().getListAttachmentClaim(group, transactionNo, recordID).enqueue(new
                retrofit2.Callback<List<AttachmentClaimResponse>>() {
                    @Override
                    public void onResponse(Call<List<AttachmentClaimResponse>> call, Response<List<AttachmentClaimResponse>> response) {
                        // A null body leaves the list untouched and shows no error.
                        if (response.body() == null) {
                            hideLoading();
                            return;
                        }
                        // Entries are cleared before refilling so that a repeated call does not
                        // duplicate them.
                        attachmentList.clear();

                        // An empty result hides the documents list altogether.
                        if (response.body().isEmpty()) {
                            hideLoading();
                            rcvDocuments.setVisibility(View.GONE);
                        } else {
                            hideLoading();
                            rcvDocuments.setVisibility(View.VISIBLE);
                            // Starts the countdown at the number of attachments; each view
                            // response or failure decrements it through countUploadedAttachment,
                            // so three attachments go 3, 2, 1, 0.
                            flagCountGetViewAttachment = response.body().size();
                            for (int i = 0; i < response.body().size(); i++) {
                                AttachmentClaimResponse item = response.body().get(i);
                                AttachmentClaim document = new AttachmentClaim();
                                document.setFileNameId(item.getFilename());
                                document.setFilename(item.getOriginalFilename());
                                document.setClick(false);
                                attachmentList.add(document);
                                adapter.notifyDataSetChanged();
                                // The loop index i is the entry's position in attachmentList, and
                                // the view callback uses it to find the entry that receives the
                                // file.
                                callApiViewAttachment(i, document.getFileNameId(), group, transactionNo, recordID, getScreenSize());
                            }
                        }
                    }


                    @Override
                    public void onFailure(Call<List<AttachmentClaimResponse>> call, Throwable t) {
                        hideLoading();
                        showDialogNotification(getString(R.string.get_list_attachment_fail));
                    }
                });

    }

    /**
     * Maps the configuration's screen-size bits to a short code: XLARGE "xl", LARGE "l", NORMAL
     * "m", SMALL "s", and anything else, such as UNDEFINED, "xs".
     */
    private String getScreenSize() {

        if ((getResources().getConfiguration().screenLayout &
                Configuration.SCREENLAYOUT_SIZE_MASK) ==
                Configuration.SCREENLAYOUT_SIZE_XLARGE) {
            return "xl";
        } else if ((getResources().getConfiguration().screenLayout &
                Configuration.SCREENLAYOUT_SIZE_MASK) ==
                Configuration.SCREENLAYOUT_SIZE_LARGE) {
            return "l";
        } else if ((getResources().getConfiguration().screenLayout &
                Configuration.SCREENLAYOUT_SIZE_MASK) ==
                Configuration.SCREENLAYOUT_SIZE_NORMAL) {
            return "m";
        } else if ((getResources().getConfiguration().screenLayout &
                Configuration.SCREENLAYOUT_SIZE_MASK) ==
                Configuration.SCREENLAYOUT_SIZE_SMALL) {
            return "s";
        } else {
            return "xs";
        }
    }

    /**
     * Fetches one attachment's content and, when it has a content type, turns it into a local file
     * for the entry at index pos.
     */
    public void callApiViewAttachment(int pos, String fileNameId, String groupCode, String transactionNo,
                                      String recordID, String screenSize) {
        APIController.builderClaim().viewAttachment(fileNameId, groupCode, transactionNo, recordID)
                .enqueue(new retrofit2.Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        // The countdown is decremented before the body check, so every finished
                        // request counts once whether or not it carried content.
                        countUploadedAttachment();
                        if (response.body() == null) return;
                        // Relies on attachmentList still holding the entry at pos, as filled by
                        // callApiGetListAttachment.
                        AttachmentClaim item = attachmentList.get(pos);
                        // The entry keeps the body's byte stream as well as the file written
                        // later.
                        item.setInputStream(response.body().byteStream());
                        MediaType contentType = response.body().contentType();
                        // A response without a content type stops here, so the entry never gets a
                        // file path.
                        if (contentType != null) {
                            DownLoadAsyncTask downLoadAsync = new DownLoadAsyncTask();
                            downLoadAsync.execute(response.body());
                            downLoadAsync.setOnHandleListener(bytes -> {
                                downloadFile(bytes, item);

                            });
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        countUploadedAttachment();
                    }
                });
    }

    /**
     * Writes the downloaded bytes to a new file in the app files directory and attaches the path
     * and size to the entry; it returns the path, or "" when an IOException occurs.
     */
    public String downloadFile(byte[] content, AttachmentClaim item) {
        String filePath;
        try {
            // The extension comes from the display filename: a name containing "png" gives ".png",
            // one containing "jpg" gives ".jpg", and any other name gives ".pdf".
            if (item.getFilename().contains("png")) {
                // Names start with epoch milliseconds, and File.createTempFile adds a suffix
                // that keeps each file distinct.
                filePath = File.createTempFile(String.valueOf(Calendar.getInstance().getTime().getTime()), ".png", getFilesDir()).getPath();
            } else if (item.getFilename().contains("jpg")) {
                filePath = File.createTempFile(String.valueOf(Calendar.getInstance().getTime().getTime()), ".jpg", getFilesDir()).getPath();
            } else {
                filePath = File.createTempFile(String.valueOf(Calendar.getInstance().getTime().getTime()), ".pdf", getFilesDir()).getPath();
            }
            File file = new File(filePath);
            // createTempFile has already created the file, so this call just returns false and
            // changes nothing.
            file.createNewFile();
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            fileOutputStream.write(content);
            // Path, byte length and the click flag are set together, marking the entry as
            // downloaded.
            item.setFilePath(filePath);
            item.setSize(content.length);
            item.setClick(true);
            // Refreshes the list so the row picks up its new state.
            adapter.notifyDataSetChanged();
            return filePath;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Count of attachment view requests still outstanding; set in callApiGetListAttachment and
     * decremented as each request finishes.
     */
    private int flagCountGetViewAttachment = 0;

    /**
     * Synchronized on the activity, so the decrement stays atomic even if a caller runs off the
     * main thread.
     */
    private synchronized void countUploadedAttachment() {
        flagCountGetViewAttachment--;
    }

    /**
     * Opens the review screen for result with edit rights from the record status: "Submitted"
     * allows editing details and attachments, "Pending" attachments only, and any other status
     * neither.
     */
    @OnClick({R.id.btn_edit_claim})
    public void onViewClicked() {
        boolean isEditClaimDetail = false;
        boolean isEditClaimAttachment = false;

        // Checks run in order, so a status containing both words gets the Submitted rights.
        if (record.getStatus().contains("Submitted")) {
            isEditClaimDetail = true;
            isEditClaimAttachment = true;
        } else if (record.getStatus().contains("Pending")) {
            isEditClaimAttachment = true;
        }

        Intent registerService = ReviewEclaimActivity.getStartIntent(this);
        registerService.putExtra("is_edit_claim_detail", isEditClaimDetail);
        registerService.putExtra("is_edit_claim_attachment", isEditClaimAttachment);
        registerService.putExtra("record_claim", record);
        // The whole record is forwarded under the same "record_claim" key this screen was started
        // with.
        startActivityForResult(registerService, 1432);
    }

    /**
     * Back button closes the screen.
     */
    @OnClick({R.id.iv_back})
    public void onViewClickedBack() {
        finish();
    }

    /**
     * Required by the adapter's listener interface; clicks on DocumentItem do nothing on this
     * screen.
     */
    @Override
    public void onclickAttachment(DocumentItem item) {

    }

    /**
     * Opens the preview screen, passing the whole attachment entry under "uri_file".
     */
    @Override
    public void onclickAttachment(AttachmentClaim item) {
        Intent intent;
        intent = new Intent(this, PreviewFileActivity.class);
        intent.putExtra("uri_file", item);
        startActivity(intent);
    }

}
