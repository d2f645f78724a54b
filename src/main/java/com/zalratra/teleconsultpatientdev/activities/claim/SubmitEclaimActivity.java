/*
 * Runs the multi-step e-claim flow in one activity. The launch intent's type_claim value decides
 * the start: a tutorial, a draft or existing record loaded first, or a jump straight to the last
 * supporting-documents step. Each step is a fragment in one content container that is added once
 * and then shown or hidden, and a step-indicator fragment in the header is moved with setState.
 * Fragments reach shared state through SubmitEclaimListener and the public getters and setters:
 * the outpatient and inpatient claim inputs, the current claimant, the document list and the
 * change flags. For types 2 and 3 the claimant list is fetched from the e-card endpoint before the
 * first step opens, and onBackPressed walks the steps in reverse based on currentFragment.
 */
package com.zalratra.teleconsultpatientdev.activities.claim;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.bases.BaseActivity;
import com.zalratra.teleconsultpatientdev.fragments.claim.ClaimDetailsFragment;
import com.zalratra.teleconsultpatientdev.fragments.claim.ClaimStateFragment;
import com.zalratra.teleconsultpatientdev.fragments.claim.DeclarationFormFragment;
import com.zalratra.teleconsultpatientdev.fragments.claim.DocumentItem;
import com.zalratra.teleconsultpatientdev.fragments.claim.EclaimTutorialFragment;
import com.zalratra.teleconsultpatientdev.fragments.claim.PartCFragment;
import com.zalratra.teleconsultpatientdev.fragments.claim.SupportingDocumentsFirstFragment;
import com.zalratra.teleconsultpatientdev.fragments.claim.SupportingDocumentsSecondFragment;
import com.zalratra.teleconsultpatientdev.fragments.claim.SupportingDocumentsThirdFragment;
import com.zalratra.teleconsultpatientdev.models.Account;
import com.zalratra.teleconsultpatientdev.models.claim.AttachmentClaim;
import com.zalratra.teleconsultpatientdev.models.claim.DraftDetail;
import com.zalratra.teleconsultpatientdev.models.claim.InPatientDetail;
import com.zalratra.teleconsultpatientdev.models.claim.InpatientClaimDetail;
import com.zalratra.teleconsultpatientdev.models.claim.InputAddInpatientClaim;
import com.zalratra.teleconsultpatientdev.models.claim.InputAddOutpatientClaim;
import com.zalratra.teleconsultpatientdev.models.claim.OutPatientDetailResponse;
import com.zalratra.teleconsultpatientdev.models.claim.Record;
import com.zalratra.teleconsultpatientdev.models.dependent.GetEcardRequest;
import com.zalratra.teleconsultpatientdev.models.dependent.GetEcardResponse;
import com.zalratra.teleconsultpatientdev.models.ecard.Dependent;
import com.zalratra.teleconsultpatientdev.networks.APIController;
import com.zalratra.teleconsultpatientdev.networks.BaseRequest;
import com.zalratra.teleconsultpatientdev.networks.BaseResponse;
import com.zalratra.teleconsultpatientdev.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SubmitEclaimActivity extends BaseActivity implements SubmitEclaimListener {
    @BindView(R.id.fl_header)
    FrameLayout flHeader;
    @BindView(R.id.tv_title)
    CustomTextviewFonts tvTitle;
    /**
     * Visible only while the Part C or declaration form screen is shown; its click handler
     * downloads that screen's file.
     */
    @BindView(R.id.btn_share)
    ImageView btnShare;
    /**
     * The step fragments are created on first use and then reused, so each keeps the arguments it
     * was built with for the life of the activity.
     */
    private SupportingDocumentsFirstFragment documentsFirstFragment;
    private SupportingDocumentsSecondFragment documentsSecondFragment;
    private SupportingDocumentsThirdFragment documentsThirdFragment;

    /**
     * Read from the type_claim extra, defaulting to 1. Type 1 opens the tutorial with claimants
     * from the intent, type 2 loads a draft, type 3 loads an existing record with its attachments,
     * and type 4 jumps straight to the third documents step.
     */
    private int typeClaim;
    private ClaimDetailsFragment claimDetailsFragment;
    private PartCFragment partCFragment;
    private DeclarationFormFragment declarationFormFragment;
    private EclaimTutorialFragment mEclaimTutorialFragment;
    /**
     * The header step indicator; it stays null until showStateClaim runs, which type 4 never does.
     */
    public ClaimStateFragment claimStateFragment;
    private InputAddOutpatientClaim outPatientClaim;
    private InputAddInpatientClaim inpatientClaim;
    /**
     * Holds at most two dependents plus the user and, when dependents exist, an "all claimants"
     * entry at index 0. For types 2 and 3 it is rebuilt from the e-card response.
     */
    private List<Dependent> claimantList;
    /**
     * Shared with the document fragments through getDocumentList; for type 3 it is pre-filled from
     * the record's attachments.
     */
    private List<DocumentItem> documentList;
    private Dependent currentDependent;
    private boolean isEditDetail;
    private boolean isPending;
    private boolean isEditAttachment;
    /**
     * Set only for type 3: 2 when the record type is 2, 1 when it is 3, and left at 0 otherwise.
     */
    public int statusPatient;
    private Record record;
    private String transactionNo;
    private String memberRecordId;
    /**
     * Exposed through getDocumentList's sibling getter for fragments to fill; this class only
     * creates it.
     */
    private List<String> documentDelete = new ArrayList<>();
    private InPatientDetail inpatientEdit;
    private DraftDetail draft;
    private OutPatientDetailResponse.DataResponse outpatientEdit;
    private boolean isRemarkChanges = false;
    private boolean isFileChanges = false;

    /**
     * The step currently shown in the content container; onBackPressed chooses where to go from
     * its runtime type.
     */
    private Fragment currentFragment = null;

    /**
     * The intent carries no extras, so setListener falls back to its defaults, which select type
     * 1.
     */
    public static Intent getStartIntent(Context context) {
        return new Intent(context, SubmitEclaimActivity.class);
    }

    /**
     * Requires documentList, which setListener creates. The list is cleared before the first
     * documents fragment is told to reset, so both start from an empty selection.
     */
    public void resetDocumentSelected() {
        documentList.clear();
        if (documentsFirstFragment != null) {
            documentsFirstFragment.resetDocumentSelected();
        }
    }

    public int getStatusPatient() {
        return statusPatient;
    }

    public String getTransactionNo() {
        return transactionNo;
    }

    public String getMemberRecordId() {
        return memberRecordId;
    }

    public List<String> getDocumentDelete() {
        return documentDelete;
    }

    public InPatientDetail getInpatientEdit() {
        return inpatientEdit;
    }

    public InputAddOutpatientClaim getOutPatientClaim() {
        return outPatientClaim;
    }

    public void setOutPatientClaim(InputAddOutpatientClaim outPatientClaim) {
        this.outPatientClaim = outPatientClaim;
    }

    public InputAddInpatientClaim getInpatientClaim() {
        return inpatientClaim;
    }

    public void setInpatientClaim(InputAddInpatientClaim inpatientClaim) {
        this.inpatientClaim = inpatientClaim;
    }

    public OutPatientDetailResponse.DataResponse getOutpatientEdit() {
        return outpatientEdit;
    }

    public Dependent getCurrentDependent() {
        return currentDependent;
    }

    public void setCurrentDependent(Dependent currentDependent) {
        this.currentDependent = currentDependent;
    }

    public int getTypeClaim() {
        return typeClaim;
    }

    public Record getRecord() {
        return record;
    }

    public DraftDetail getDraft() {
        return draft;
    }

    public List<DocumentItem> getDocumentList() {
        return documentList;
    }

    public boolean isRemarkChanges() {
        return isRemarkChanges;
    }

    public void setRemarkChanges(boolean remarkChanges) {
        isRemarkChanges = remarkChanges;
    }

    public boolean isFileChanges() {
        return isFileChanges;
    }

    public void setFileChanges(boolean fileChanges) {
        isFileChanges = fileChanges;
    }

    @Override
    public int getViewResource() {
        return R.layout.activity_submit_eclaim;
    }

    @Override
    public void setListener() {
        // Reads the launch intent, fills state according to typeClaim and then opens the first
        // screen. For type 4 it returns early, before the claim inputs get their defaults.
        final Intent intent = getIntent();
        documentList = new ArrayList<>();
        typeClaim = intent.getIntExtra("type_claim", 1);
        if (typeClaim == 1) {
            isEditDetail = intent.getBooleanExtra("is_edit_claim_detail", true);
            isEditAttachment = intent.getBooleanExtra("is_edit_claim_attachment", true);
            claimantList = (List<Dependent>) intent.getSerializableExtra("claimantList");

        } else if (typeClaim == 2 && intent.getExtras() != null) {
            isEditDetail = intent.getBooleanExtra("is_edit_claim_detail", true);
            isEditAttachment = intent.getBooleanExtra("is_edit_claim_attachment", true);
            draft = intent.getExtras().getParcelable("edit_draft_claim");
            // A draft only carries the NRIC, so the claimant starts as a dependent with just its
            // identification set.
            Dependent dependent = new Dependent();
            dependent.setIdentification(draft.getNric());
            setCurrentDependent(dependent);
        } else if (typeClaim == 3) {
            // Editing an existing record defaults to no editing of details or attachments unless
            // the caller enables them.
            isEditDetail = intent.getBooleanExtra("is_edit_claim_detail", false);
            isPending = intent.getBooleanExtra("is_pending", false);
            isEditAttachment = intent.getBooleanExtra("is_edit_claim_attachment", false);
            record = intent.getParcelableExtra("record_claim_edit");
            currentDependent = new Dependent();
            currentDependent.setFull_name(record.getDisplayName());
            currentDependent.setIdentification(record.getNric());
            transactionNo = intent.getStringExtra("transaction_no");
            memberRecordId = intent.getStringExtra("memberRecord_id");

            // Each attachment becomes a DocumentItem that keeps its file-name id, which lets
            // existing files be told apart from new uploads.
            List<AttachmentClaim> attachment = intent.getParcelableArrayListExtra("attachment_files");
            for (AttachmentClaim item : attachment) {
                // The label is the size divided by 1024 with a KB suffix; for example a size of
                // 2048 gives "2 KB".
                DocumentItem doc = new DocumentItem(item.getFilename(), (item.getSize() / 1024L) + " KB");
                doc.setFileNameId(item.getFileNameId());
                documentList.add(doc);
            }
            inpatientEdit = intent.getParcelableExtra("claim_edit_inpatient");
            outpatientEdit = intent.getParcelableExtra("claim_edit_outpatient");
            // Record type 2 maps to status 2 and record type 3 maps to status 1; any other record
            // type keeps the default of 0.
            if (record.getType() == 2) {
                statusPatient = 2;
            } else if (record.getType() == 3) {
                statusPatient = 1;
            }

            if (inpatientEdit != null) {
                // The detail is serialized to JSON and parsed back as the input model, so matching
                // fields are copied across. The amount and currency are then taken from the
                // original amount, and the document is marked as provided by the member.
                inpatientClaim = new Gson().fromJson(inpatientEdit.toJson(), InputAddInpatientClaim.class);
                inpatientClaim.setCurrency(inpatientEdit.getOriginalAmount().getCurrency());
                inpatientClaim.setAmount(inpatientEdit.getOriginalAmount().getAmount());
                inpatientClaim.setDocByMember("Y");
            }
            if (outpatientEdit != null) {
                outPatientClaim = new Gson().fromJson(outpatientEdit.toJson(), InputAddOutpatientClaim.class);
                outPatientClaim.setCurrency(outpatientEdit.getOriginalAmount().getCurrency());
                outPatientClaim.setAmount(outpatientEdit.getOriginalAmount().getAmount());
                outPatientClaim.setDocByMember("Y");
            }
        } else if (typeClaim == 4) {
            isEditDetail = intent.getBooleanExtra("is_edit_claim_detail", true);
            isEditAttachment = intent.getBooleanExtra("is_edit_claim_attachment", true);
            // The detail handed to the third step comes from the intent; no header or claimant
            // list is set up on this path.
            InpatientClaimDetail detail = intent.getParcelableExtra("submit_draft_claim_success");
            gotoSupportDocumentThirdFragment(detail);
            return;
        }
        // Types 1 and 2 reach this point with no claim inputs, so empty ones are created for the
        // fragments to fill.
        if (outPatientClaim == null) {
            outPatientClaim = new InputAddOutpatientClaim();
        }

        if (inpatientClaim == null) {
            inpatientClaim = new InputAddInpatientClaim();
        }
        if (typeClaim == 1) {
            showTutorialFragment(false);
        } else if (typeClaim == 2 || typeClaim == 3) {
            // Any claimant list passed in the intent is ignored for these types; the list is
            // rebuilt from the server response.
            claimantList = new ArrayList<>();
            callAPiGetEcardDetail();
        }

    }

    /**
     * Loads e-card details, turns the dependents into the claimant list, then opens the claim
     * details step or the first documents step depending on the edit flags. If both flags are
     * false, no step is shown.
     */
    private void callAPiGetEcardDetail() {
        showLoading();
        // The request sends the query text itself; the dependent block supplies the full_name,
        // identification and status_active fields read below.
        BaseRequest<GetEcardRequest> baseRequest = new BaseRequest<>("getEcardDetailNew", new GetEcardRequest(),
                "query getEcardDetailNew { getEcardDetailNew {\n   error{\n       code\n       msg\n       }\n   business_image\n   remarks\n   time_create\n   program_title\n   company_name\n   member_id\n   ecard_image\n   show_ecard_detail\n   show_benefit_valid\n   benefit_remarks\n   benefits{\n       title\n       description\n       is_valid\n       }\n   benefitsToDisplay{\n       title\n       description\n       is_valid\n       }\n   dependent{\n       dependent_id\n       full_name\n       time_active\n       identification\n       status\n       is_ecard_active\n       status_active\n       }\n}\n}\n");
        APIController.builderV1().getEcardDetail(Utils.getToken(), baseRequest).enqueue(new Callback<BaseResponse<GetEcardResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<GetEcardResponse>> call, Response<BaseResponse<GetEcardResponse>> response) {
                hideLoading();
                // Every level of the response must be non-null; otherwise an error dialog is shown
                // and no step opens.
                if (response.body() != null && response.body().getData() != null && response.body().getData().getDataResponse() != null) {

                    claimantList.clear();
                    List<Dependent> dependentNames = response.body().getData().getDataResponse().getDependentNames();
                    if (dependentNames != null && !dependentNames.isEmpty()) {
                        for (Dependent dependent : dependentNames) {
                            // Only entries whose status_active is exactly "dependent" are taken,
                            // and the loop stops once two have been collected.
                            if ("dependent".equals(dependent.getStatus_active())) {
                                claimantList.add(dependent);
                                if (claimantList.size() == 2) {
                                    break;
                                }
                            }

                        }
                        // The "all claimants" entry is placed first and carries the account
                        // holder's NRIC.
                        Dependent all = new Dependent();
                        all.setFull_name(getString(R.string.all_claimants));
                        all.setIdentification(Account.getCache().getNric());
                        claimantList.add(0, all);

                        // If no dependent qualified, the list holds only the "all claimants"
                        // entry, so it is removed again.
                        if (claimantList.size() == 1) {
                            claimantList.remove(0);
                        }
                    }

                    Dependent mine = new Dependent();
                    // Without a cached account the method stops here, after loading was hidden and
                    // without opening any step.
                    if (Account.getCache() == null) {
                        return;
                    }
                    mine.setFull_name(Account.getCache().getName());
                    mine.setIdentification(Account.getCache().getNric());
                    // The user is inserted right after "all claimants" when that entry exists. For
                    // example, dependents A and B give [all, A, B], which becomes [all, user, A,
                    // B]; with no dependents the result is just [user].
                    if (claimantList.size() > 0) {
                        claimantList.add(1, mine);
                    } else {
                        claimantList.add(mine);
                    }

                    // Full editing starts at claim details. An attachments-only edit shows the
                    // header and skips straight to the first documents step.
                    if (isEditDetail) {
                        gotoClaimDetailFragment();

                    } else if (isEditAttachment) {
                        showStateClaim();
                        gotoSupportDocumentFirstFragment();
                    }

                } else {
                    showDialogNotification(getString(R.string.error_data_format));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<GetEcardResponse>> call, Throwable t) {
                // A network failure only hides loading and shows the submit-claim error; no step
                // is opened.
                hideLoading();
                showDialogNotification(getString(R.string.error_submit_claim));
            }
        });
    }

    /**
     * Steps back through the flow by the type of currentFragment, and each branch moves the header
     * indicator to match. Type 2 finishes with RESULT_CANCELED when no step applies, and type 4
     * always cancels. For types other than 1 to 4, back does nothing.
     */
    @Override
    public void onBackPressed() {
        if (typeClaim == 1 || typeClaim == 3) {
            if (currentFragment != null) {
                if (currentFragment instanceof SupportingDocumentsThirdFragment) {
                    // Leaving from the last step ends the flow and returns a "refresh" flag with
                    // RESULT_OK so the caller can reload.
                    claimStateFragment.setState(2);
                    Intent intent = new Intent();
                    intent.putExtra("refresh", true);
                    setResult(RESULT_OK, intent);
                    finish();
                    overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                    return;
                } else if (currentFragment instanceof SupportingDocumentsSecondFragment) {
                    showFirstFragment(true);
                    claimStateFragment.setState(1);
                    return;
                } else if (currentFragment instanceof SupportingDocumentsFirstFragment) {
                    // In an attachments-only edit the details step was never opened, so back
                    // closes the activity instead of returning to it.
                    if (!isEditDetail && isEditAttachment) {
                        finish();
                        return;
                    } else {
                        showClaimDetails(true);
                        claimStateFragment.setState(0);
                    }
                    return;
                } else if (currentFragment instanceof ClaimDetailsFragment) {
                    // Only type 1 has a tutorial before the details step; type 3 closes instead.
                    if (typeClaim == 1) {
                        showTutorialFragment(true);
                    } else {
                        finish();
                    }
                    return;
                } else if (currentFragment instanceof PartCFragment) {
                    showTutorialFragment(true);
                    return;
                } else if (currentFragment instanceof DeclarationFormFragment) {
                    showFirstFragment(true);
                    claimStateFragment.setState(1);
                    return;
                }
            }

            // Reached for the tutorial or when no step is tracked. The header fragment is notified
            // before the default handling pops the back stack entry added by showStateClaim.
            final Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fl_header);
            if (fragment instanceof ClaimStateFragment) {
                claimStateFragment.onBackPressed();
            }
            super.onBackPressed();
        } else if (typeClaim == 2) {
            if (currentFragment != null) {
                if (currentFragment instanceof SupportingDocumentsThirdFragment) {
                    claimStateFragment.setState(2);
                    // Leaving a draft from its last step returns RESULT_FIRST_USER, a result
                    // distinct from both OK and canceled.
                    setResult(RESULT_FIRST_USER);
                    finish();
                    overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                    return;
                } else if (currentFragment instanceof SupportingDocumentsSecondFragment) {
                    showFirstFragment(true);
                    claimStateFragment.setState(1);
                    return;
                } else if (currentFragment instanceof SupportingDocumentsFirstFragment) {
                    showClaimDetails(true);
                    claimStateFragment.setState(0);
                    return;
                }
            }
            setResult(RESULT_CANCELED, new Intent());
            finish();
        } else if (typeClaim == 4) {
            setResult(RESULT_CANCELED, new Intent());
            finish();
        }

    }

    /**
     * Results are forwarded to every fragment in the manager, hidden ones included, so each
     * fragment must filter on the request code itself.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        List<Fragment> listFragment = getSupportFragmentManager().getFragments();
        for (Fragment fragment : listFragment) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Lets the header back control follow the same step-by-step rules as the system back key.
     */
    @OnClick
    public void onClickBack() {
        onBackPressed();
    }

    /**
     * The target is chosen by comparing the title text with the Part C string, which only
     * showParCFragment sets; any other title sends the request to the declaration form fragment.
     */
    @OnClick
    public void sharePartCPdf() {
        if (getString(R.string.part_c).equals(tvTitle.getText().toString())) {
            partCFragment.downloadFile();
        } else {
            declarationFormFragment.downloadFile();
        }
    }

    @Override
    public void foundView(View view) {

    }

    @Override
    public void notFoundView() {

    }

    /**
     * Shows the step header first, so the details step opens with the indicator visible.
     */
    @Override
    public void gotoClaimDetailFragment() {
        showStateClaim();
        showClaimDetails(false);
    }

    /**
     * Reuses a single indicator instance. Each call replaces the header container's content and
     * pushes a back stack entry.
     */
    private void showStateClaim() {
        final FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        if (claimStateFragment == null) {
            claimStateFragment = new ClaimStateFragment();
        }
        transaction.replace(R.id.fl_header, claimStateFragment).addToBackStack(null).commit();

        if (flHeader.getVisibility() != View.VISIBLE) {
            flHeader.setVisibility(View.VISIBLE);
        }

    }

    /**
     * The tutorial hides the header and share button and resets the title. With reverse set, it
     * slides in from the left as a back move; otherwise it slides in from the right.
     */
    private void showTutorialFragment(boolean reverse) {
        btnShare.setVisibility(View.GONE);
        tvTitle.setText(getString(R.string.submit_eclaim));
        if (flHeader.getVisibility() != View.GONE) {
            flHeader.setVisibility(View.GONE);
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (reverse) {
            transaction.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_right);
        } else {
            transaction.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left);
        }
        if (mEclaimTutorialFragment == null) {
            mEclaimTutorialFragment = new EclaimTutorialFragment(this);
        }
        // A fragment already added is only shown again, so its view state survives moving between
        // steps.
        if (!mEclaimTutorialFragment.isAdded()) {
            transaction.add(R.id.fl_content, mEclaimTutorialFragment);
        } else {
            transaction.show(mEclaimTutorialFragment);
        }
        currentFragment = mEclaimTutorialFragment;
        if (partCFragment != null && partCFragment.isAdded()) {
            transaction.hide(partCFragment);
        }
        if (claimDetailsFragment != null && claimDetailsFragment.isAdded()) {
            transaction.hide(claimDetailsFragment);
        }
        if (documentsFirstFragment != null && documentsFirstFragment.isAdded()) {
            transaction.hide(documentsFirstFragment);
        }
        if (documentsSecondFragment != null && documentsSecondFragment.isAdded()) {
            transaction.hide(documentsSecondFragment);
        }
        if (documentsThirdFragment != null && documentsThirdFragment.isAdded()) {
            transaction.hide(documentsThirdFragment);
        }
        transaction.commit();
    }

    /**
     * Unlike the other steps, this builds a new PartCFragment on every call, so the add branch is
     * the one taken each time.
     */
    public void showParCFragment(boolean reverse) {
        btnShare.setVisibility(View.VISIBLE);
        tvTitle.setText(getString(R.string.part_c));
        if (flHeader.getVisibility() != View.GONE) {
            flHeader.setVisibility(View.GONE);
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (reverse) {
            transaction.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_right);
        } else {
            transaction.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left);
        }
        partCFragment = new PartCFragment(this);
        if (!partCFragment.isAdded()) {
            transaction.add(R.id.fl_content, partCFragment);
        } else {
            transaction.show(partCFragment);
        }
        currentFragment = partCFragment;
        if (mEclaimTutorialFragment != null && mEclaimTutorialFragment.isAdded()) {
            transaction.hide(mEclaimTutorialFragment);
        }
        if (claimDetailsFragment != null && claimDetailsFragment.isAdded()) {
            transaction.hide(claimDetailsFragment);
        }
        if (documentsFirstFragment != null && documentsFirstFragment.isAdded()) {
            transaction.hide(documentsFirstFragment);
        }
        if (documentsSecondFragment != null && documentsSecondFragment.isAdded()) {
            transaction.hide(documentsSecondFragment);
        }
        if (documentsThirdFragment != null && documentsThirdFragment.isAdded()) {
            transaction.hide(documentsThirdFragment);
        }
        transaction.commit();
    }

    public void showDeclarationFormFragment(boolean reverse) {
        btnShare.setVisibility(View.VISIBLE);
        tvTitle.setText(getString(R.string.declaration_form));
        if (flHeader.getVisibility() != View.GONE) {
            flHeader.setVisibility(View.GONE);
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (reverse) {
            transaction.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_right);
        } else {
            transaction.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left);
        }
        // As with Part C, a fresh instance is made on each call, and it is then added to the
        // container.
        declarationFormFragment = new DeclarationFormFragment(this);
        if (!declarationFormFragment.isAdded()) {
            transaction.add(R.id.fl_content, declarationFormFragment);
        } else {
            transaction.show(declarationFormFragment);
        }
        currentFragment = declarationFormFragment;
        if (mEclaimTutorialFragment != null && mEclaimTutorialFragment.isAdded()) {
            transaction.hide(mEclaimTutorialFragment);
        }
        if (claimDetailsFragment != null && claimDetailsFragment.isAdded()) {
            transaction.hide(claimDetailsFragment);
        }
        if (documentsFirstFragment != null && documentsFirstFragment.isAdded()) {
            transaction.hide(documentsFirstFragment);
        }
        if (documentsSecondFragment != null && documentsSecondFragment.isAdded()) {
            transaction.hide(documentsSecondFragment);
        }
        if (documentsThirdFragment != null && documentsThirdFragment.isAdded()) {
            transaction.hide(documentsThirdFragment);
        }
        transaction.commit();
    }

    /**
     * On first creation the claimant list is copied without the "all claimants" entry, matched by
     * its display name. Later calls reuse the fragment with that first copy.
     */
    private void showClaimDetails(boolean reverse) {
        btnShare.setVisibility(View.GONE);
        tvTitle.setText(getString(R.string.submit_eclaim));
        final FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        if (claimDetailsFragment == null) {
            List<Dependent> list = new ArrayList<>();
            for (Dependent dependent : claimantList) {
                if (!dependent.getFull_name().equals(getString(R.string.all_claimants))) {
                    list.add(dependent);
                }
            }
            // The claim inputs are handed over as references, so changes made in this fragment are
            // seen by later steps built from the same fields.
            claimDetailsFragment = new ClaimDetailsFragment(this, outPatientClaim, inpatientClaim, list, typeClaim, isPending);
        }
        if (reverse) {
            transaction.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_right);
        } else {
            transaction.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left);
        }
        if (!claimDetailsFragment.isAdded()) {
            transaction.add(R.id.fl_content, claimDetailsFragment);
        } else {
            transaction.show(claimDetailsFragment);
        }
        currentFragment = claimDetailsFragment;

        if (mEclaimTutorialFragment != null && mEclaimTutorialFragment.isAdded()) {
            transaction.hide(mEclaimTutorialFragment);
        }
        if (documentsFirstFragment != null && documentsFirstFragment.isAdded()) {
            transaction.hide(documentsFirstFragment);
        }
        if (documentsSecondFragment != null && documentsSecondFragment.isAdded()) {
            transaction.hide(documentsSecondFragment);
        }
        if (documentsThirdFragment != null && documentsThirdFragment.isAdded()) {
            transaction.hide(documentsThirdFragment);
        }
        transaction.commit();

    }

    /**
     * Shows the first documents step; when it comes back from the declaration form, that form is
     * hidden too.
     */
    private void showFirstFragment(boolean reverse) {
        btnShare.setVisibility(View.GONE);
        tvTitle.setText(getString(R.string.submit_eclaim));

        final FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        if (reverse) {
            transaction.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_right);
        } else {
            transaction.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left);
        }
        if (documentsFirstFragment == null) {
            documentsFirstFragment = new SupportingDocumentsFirstFragment(this, typeClaim);
        }
        if (!documentsFirstFragment.isAdded()) {
            transaction.add(R.id.fl_content, documentsFirstFragment);
        } else {
            transaction.show(documentsFirstFragment);
        }
        currentFragment = documentsFirstFragment;
        if (declarationFormFragment != null && declarationFormFragment.isAdded()) {
            transaction.hide(declarationFormFragment);
        }

        if (mEclaimTutorialFragment != null && mEclaimTutorialFragment.isAdded()) {
            transaction.hide(mEclaimTutorialFragment);
        }
        if (claimDetailsFragment != null && claimDetailsFragment.isAdded()) {
            transaction.hide(claimDetailsFragment);
        }

        if (documentsSecondFragment != null && documentsSecondFragment.isAdded()) {
            transaction.hide(documentsSecondFragment);
        }
        if (documentsThirdFragment != null && documentsThirdFragment.isAdded()) {
            transaction.hide(documentsThirdFragment);
        }
        transaction.commit();
    }

    private void showSecondFragment(boolean reverse) {
        btnShare.setVisibility(View.GONE);
        tvTitle.setText(getString(R.string.submit_eclaim));

        final FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        if (reverse) {
            transaction.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_right);
        } else {
            transaction.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left);
        }
        if (documentsSecondFragment == null) {
            // Receives the same claim input objects as the details step, unless a setter replaced
            // them in between, along with the pending and edit flags.
            documentsSecondFragment = new SupportingDocumentsSecondFragment(this, outPatientClaim, inpatientClaim, typeClaim, isPending, isEditDetail);
        }
        if (!documentsSecondFragment.isAdded()) {
            transaction.add(R.id.fl_content, documentsSecondFragment);
        } else {
            transaction.show(documentsSecondFragment);
        }
        currentFragment = documentsSecondFragment;
        if (mEclaimTutorialFragment != null && mEclaimTutorialFragment.isAdded()) {
            transaction.hide(mEclaimTutorialFragment);
        }
        if (claimDetailsFragment != null && claimDetailsFragment.isAdded()) {
            transaction.hide(claimDetailsFragment);
        }
        if (documentsFirstFragment != null && documentsFirstFragment.isAdded()) {
            transaction.hide(documentsFirstFragment);
        }
        if (documentsThirdFragment != null && documentsThirdFragment.isAdded()) {
            transaction.hide(documentsThirdFragment);
        }
        transaction.commit();
    }

    /**
     * The detail argument is used only when the fragment is first created; later calls show the
     * existing instance with its original detail.
     */
    private void showThirdFragment(boolean reverse, InpatientClaimDetail detail) {
        btnShare.setVisibility(View.GONE);
        tvTitle.setText(getString(R.string.submit_eclaim));

        final FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        if (reverse) {
            transaction.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_right);
        } else {
            transaction.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left);
        }
        if (documentsThirdFragment == null) {
            // The record is null unless the activity was opened as type 3.
            documentsThirdFragment = new SupportingDocumentsThirdFragment(this, detail, record);
        }
        if (!documentsThirdFragment.isAdded()) {
            transaction.add(R.id.fl_content, documentsThirdFragment);
        } else {
            transaction.show(documentsThirdFragment);
        }
        currentFragment = documentsThirdFragment;
        if (mEclaimTutorialFragment != null && mEclaimTutorialFragment.isAdded()) {
            transaction.hide(mEclaimTutorialFragment);
        }
        if (claimDetailsFragment != null && claimDetailsFragment.isAdded()) {
            transaction.hide(claimDetailsFragment);
        }
        if (documentsFirstFragment != null && documentsFirstFragment.isAdded()) {
            transaction.hide(documentsFirstFragment);
        }
        if (documentsSecondFragment != null && documentsSecondFragment.isAdded()) {
            transaction.hide(documentsSecondFragment);
        }

        transaction.commit();
    }

    /**
     * Requires the header indicator to exist, which showStateClaim ensures on the paths that lead
     * here.
     */
    @Override
    public void gotoSupportDocumentFirstFragment() {
        claimStateFragment.setState(1);
        showFirstFragment(false);
    }

    @Override
    public void gotoSupportDocumentSecondFragment() {
        claimStateFragment.setState(2);
        showSecondFragment(false);
    }

    @Override
    public void gotoSupportDocumentThirdFragment(InpatientClaimDetail detail) {
        // Type 4 reaches this step without ever creating the header, so the indicator update is
        // skipped when it is null.
        if (claimStateFragment != null) {
            claimStateFragment.setState(3);
        }
        showThirdFragment(false, detail);
    }

    /**
     * Permission results are passed on only when the fragment registered in the content container
     * is the first documents step.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        final Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fl_content);
        if (fragment instanceof SupportingDocumentsFirstFragment) {
            fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
