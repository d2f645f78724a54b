/*
 * Drives the final submit step of an e-claim: it creates a new outpatient or inpatient claim, or
 * updates a pending one, and then syncs its supporting documents. A tap on the submit button first
 * checks storage or image read permission. It then picks a path from `type` and the patient
 * status: `type` 1 and 2 create a claim (2 also deletes the draft), and `type` 3 updates an
 * existing pending claim. After a create, the attachments are uploaded one at a time, with each
 * network callback starting the next upload. The update path runs a small state machine in
 * `updateAttachment`: queued deletions run first, then uploads, then the finish. All paths end by
 * handing the claim detail to the listener's third step, or by showing a dialog that finishes the
 * activity.
 */
package com.zalratra.teleconsultpatientdev.fragments.claim;

import android.net.Uri;
import android.os.Build;
import android.text.Html;
import android.text.method.LinkMovementMethod;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.activities.claim.SubmitEclaimActivity;
import com.zalratra.teleconsultpatientdev.activities.claim.SubmitEclaimListener;
import com.zalratra.teleconsultpatientdev.bases.BaseFragment;
import com.zalratra.teleconsultpatientdev.dialogs.claim.NotifyOneButtonDialog;
import com.zalratra.teleconsultpatientdev.dialogs.claim.NotifyTwoButtonDialog;
import com.zalratra.teleconsultpatientdev.models.ErrorResponse;
import com.zalratra.teleconsultpatientdev.models.claim.AddInpatientClaimRequest;
import com.zalratra.teleconsultpatientdev.models.claim.AddInpatientClaimResponse;
import com.zalratra.teleconsultpatientdev.models.claim.AddOutpatientClaimRequest;
import com.zalratra.teleconsultpatientdev.models.claim.AddOutpatientClaimResponse;
import com.zalratra.teleconsultpatientdev.models.claim.DeleteDraftRequest;
import com.zalratra.teleconsultpatientdev.models.claim.DeleteDraftResponse;
import com.zalratra.teleconsultpatientdev.models.claim.InpatientClaimDetail;
import com.zalratra.teleconsultpatientdev.models.claim.InputAddInpatientClaim;
import com.zalratra.teleconsultpatientdev.models.claim.InputAddOutpatientClaim;
import com.zalratra.teleconsultpatientdev.models.claim.NotifyInpatientClaimAttachmentRequest;
import com.zalratra.teleconsultpatientdev.models.claim.NotifyOutPatientClaimAttachmentRequest;
import com.zalratra.teleconsultpatientdev.models.claim.UpdateInpatientClaimRequest;
import com.zalratra.teleconsultpatientdev.models.claim.UpdateInpatientClaimResponse;
import com.zalratra.teleconsultpatientdev.models.claim.UpdateOutpatientClaimRequest;
import com.zalratra.teleconsultpatientdev.models.claim.UpdateOutpatientClaimResponse;
import com.zalratra.teleconsultpatientdev.models.ecard.Dependent;
import com.zalratra.teleconsultpatientdev.networks.APIController;
import com.zalratra.teleconsultpatientdev.networks.BaseRequest;
import com.zalratra.teleconsultpatientdev.networks.BaseResponse;
import com.zalratra.teleconsultpatientdev.utils.FileUtils;
import com.zalratra.teleconsultpatientdev.utils.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Second screen of the supporting-documents flow; it reads most of its shared state (documents,
 * draft, record, transaction numbers) from the hosting SubmitEclaimActivity, so it must be hosted
 * by that activity.
 */
public class SupportingDocumentsSecondFragment extends BaseFragment {

    /**
     * Chooses the branch in submitEclaim: 1 creates a claim, 2 creates a claim and deletes the
     * draft it came from, 3 updates a pending claim; any other value makes the button do nothing
     * after the permission check.
     */
    private int type;
    /**
     * Taken from the activity in setListener; its identification is encrypted and sent as the nric
     * argument of every claim call.
     */
    private Dependent currentDependent;

    // listener
    private SubmitEclaimListener listener;

    /**
     * Bound by ButterKnife; its click is handled by submitEclaim.
     */
    @BindView(R.id.btn_submit_eclaim)
    CustomTextviewFonts btnSubmitEclaim;

    /**
     * Shows the HTML tutorial text set in retrieveData, with clickable links.
     */
    @BindView(R.id.tv_support_tutorial)
    CustomTextviewFonts tvSupportTutorial;

    /**
     * Claim input sent by the outpatient create and update calls; its remarks are set to null
     * before an update.
     */
    private InputAddOutpatientClaim outPatientClaim;
    /**
     * Claim input sent by the inpatient create and update calls, cleared of remarks the same way
     * before an update.
     */
    private InputAddInpatientClaim inpatientClaim;
    /**
     * Result handed to the third fragment; the outpatient create also stores its result here, and
     * the update paths replace it with a new object that holds only the transaction number.
     */
    private InpatientClaimDetail inpatientClaimDetail;
    /**
     * Names of files whose upload got no 204 or failed outright; created in retrieveData, so it
     * must exist before any upload callback runs.
     */
    private List<String> attachmentUploadFail;
    /**
     * Failure-dialog countdown set to 1 per upload batch and consumed by countUploadedAttachment.
     */
    private int flagUploadedAttachment = 0;
    /**
     * Success countdown set to the number of files in the batch; the last successful upload brings
     * it to zero and moves to the next step.
     */
    private int flagUploadAttachmentSuccess = 0;
    /**
     * Server ids of attachments to delete, read from the activity in the type 3 branch; the head
     * entry is removed after each confirmed delete.
     */
    private List<String> documentDeletes;
    /**
     * Set only in the type 3 branch and used by the update, delete and upload calls of that path.
     */
    private String transactionNo;
    private String memberRecordId;
    /**
     * With no file or remark changes, this flag makes a type 3 submit ask for confirmation first.
     */
    private boolean isPending = false;
    /**
     * When true, upload completion goes back into updateAttachment instead of straight to the
     * third fragment.
     */
    private boolean isEditDetail = false;

    /**
     * Subset of the activity's document list that has a local Uri, so only files picked on the
     * device are uploaded.
     */
    private List<DocumentItem> documentListFilter;

    /**
     * Stores the listener, both claim inputs and the mode flags; no network work starts until the
     * submit button is tapped.
     */
    public SupportingDocumentsSecondFragment(SubmitEclaimListener listener, InputAddOutpatientClaim outPatientClaim, InputAddInpatientClaim inpatientClaim, int type, boolean isPending, boolean isEditDetail) {
        this.listener = listener;
        this.outPatientClaim = outPatientClaim;
        this.inpatientClaim = inpatientClaim;
        this.type = type;
        this.isPending = isPending;
        this.isEditDetail = isEditDetail;
    }

    @Override
    public int getViewResource() {
        return R.layout.fragment_supporting_documents_second;
    }

    @Override
    public void setListener() {
        // Cast to SubmitEclaimActivity; any other host activity would throw a ClassCastException
        // here.
        currentDependent = ((SubmitEclaimActivity) getActivity()).getCurrentDependent();
    }

    @Override
    public void retrieveData() {
        // The two-argument Html.fromHtml exists only from API 24, so older devices use the
        // one-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            tvSupportTutorial.setText(Html.fromHtml(getString(R.string.support_tutorial), Html.FROM_HTML_MODE_COMPACT));
        } else {
            tvSupportTutorial.setText((Html.fromHtml(getString(R.string.support_tutorial))));
        }
        // Without a LinkMovementMethod, links in the HTML text would render but not respond to
        // taps.
        tvSupportTutorial.setMovementMethod(new LinkMovementMethod());
        // Reset on each retrieveData call, so failures from an earlier batch on this view do not
        // carry over.
        attachmentUploadFail = new ArrayList<>();
    }

    @OnClick(R.id.btn_submit_eclaim)
    public void submitEclaim() {
        // From API 33 image and photo permission is checked; older versions check general read
        // permission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (!hasReadImagePermission()) {
                // Returns without submitting; nothing here resumes the submission once the
                // permission is granted, so the user taps again.
                requestImageAndPhotoPermission();
                return;
            }
        } else {
            if (!hasReadPermission()) {
                requestReadPermission();
                return;
            }
        }

        // ClaimDetailsFragment.statusPatient selects the claim kind: 1 is outpatient, 2 is
        // inpatient; other values send nothing.
        if (type == 1) {
            if (ClaimDetailsFragment.statusPatient == 1) {
                callApiSubmitOutpatient("GE", "G0006176_30494967", currentDependent.getIdentification(), false);
            } else if (ClaimDetailsFragment.statusPatient == 2) {
                callApiSubmitInpatient("GE", "G0006176_30494967", currentDependent.getIdentification(), false);
            }
        } else if (type == 2) {
            if (ClaimDetailsFragment.statusPatient == 1) {
                callApiSubmitOutpatient("GE", "G0006176_30494967", currentDependent.getIdentification(), true);
            } else if (ClaimDetailsFragment.statusPatient == 2) {
                callApiSubmitInpatient("GE", "G0006176_30494967", currentDependent.getIdentification(), true);
            }
        } else if (type == 3) {
            // These three values must be read before updateClaimPending, because the update,
            // delete and upload calls read them from the fields.
            documentDeletes = ((SubmitEclaimActivity) getActivity()).getDocumentDelete();
            transactionNo =  ((SubmitEclaimActivity) getActivity()).getTransactionNo();
            memberRecordId = ((SubmitEclaimActivity) getActivity()).getMemberRecordId();
            // Example: isPending true, with no file and no remark changes, shows the confirmation
            // dialog; if any of these differs, the update runs at once.
            if (isPendingNoChanges()) {
                showNotifyNoAmendmentPending("There is no amendments and no changes are saved/submitted.\nAre you sure you want to proceed?");
            }else {
                updateClaimPending();
            }
        }
    }

    /**
     * Updates the existing claim by its transaction number, choosing outpatient or inpatient from
     * the activity's patient status rather than ClaimDetailsFragment.statusPatient.
     */
    private void updateClaimPending() {
        if (getBaseActivity() != null) getBaseActivity().showLoading();
        // With no record on the activity nothing is sent, and the loading indicator shown above
        // stays up.
        if (((SubmitEclaimActivity) Objects.requireNonNull(getActivity())).getRecord() != null) {
            if (((SubmitEclaimActivity) getActivity()).getStatusPatient() == 1) {
                // Remarks are cleared before the outpatient input is sent.
                outPatientClaim.setRemarks(null);
                callApiUpdateOutpatientClaim("GE", "G0006176_30494967", currentDependent.getIdentification(), transactionNo, outPatientClaim);
            } else if (((SubmitEclaimActivity) getActivity()).getStatusPatient() == 2) {
                inpatientClaim.setRemarks(null);
                callApiUpdateInpatientClaim("GE", "G0006176_30494967", currentDependent.getIdentification(), transactionNo, inpatientClaim);
            }
        }
    }

    /**
     * Creates an inpatient claim with a GraphQL mutation; on success it deletes the draft when
     * asked, then starts the attachment upload with the returned record id and transaction number.
     */
    private void callApiSubmitInpatient(String groupCode, String policyNo, String nric, boolean isDraft) {
        if (getBaseActivity() != null) getBaseActivity().showLoading();
        // The nric is encrypted through Utils before it goes into the request variables; the query
        // text lists only the response fields this callback reads.
        BaseRequest request = new BaseRequest<>("addInpatientClaim", new AddInpatientClaimRequest(groupCode, policyNo, Utils.encryptString(nric, getActivity()), inpatientClaim), "mutation addInpatientClaim($groupCode: String!, $policyNo: String!, $nric: String!, $input: input_add_inpatient_claim !) {\n" +
                "addInpatientClaim(groupCode: $groupCode, policyNo: $policyNo, nric: $nric, input: $input) {\n" +
                "   error{\n" +
                "       code\n" +
                "       msg\n" +
                "   }\n" +
                "   inpatientClaim{\n" +
                "      transactionNo\n" +
                "      memberRecordId\n" +
                "      programName\n" +
                "   }\n" +
                "}\n" +
                "}\n");
        APIController.builderV1().addInpatientClaim(Utils.getToken(), request).enqueue(new Callback<BaseResponse<AddInpatientClaimResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<AddInpatientClaimResponse>> call, Response<BaseResponse<AddInpatientClaimResponse>> response) {
                // Every link of the response chain is checked, since any missing level means the
                // claim was not created.
                if (response != null && response.body() != null && response.body().getData() != null && response.body().getData().getDataResponse() != null && response.body().getData().getDataResponse().getInpatientClaim() != null) {
                    inpatientClaimDetail = response.body().getData().getDataResponse().getInpatientClaim();
                    // A claim object can be returned yet count as empty, and that is treated the
                    // same as a failed submit.
                    if (inpatientClaimDetail.isEmpty()) {
                        if (getBaseActivity() != null) getBaseActivity().hideLoading();
                        showDialogNotification(getContext().getString(R.string.submit_eclaim_fail));
                    } else {
                        // The draft delete is fire-and-forget: uploads start right after it is
                        // queued, without waiting for its result.
                        if (isDraft) {
                            if (((SubmitEclaimActivity) getActivity()).getDraft() != null) {
                                int draftId = ((SubmitEclaimActivity) getActivity()).getDraft().getId();
                                callApiDeleteDraft(draftId);
                            }
                        }
                        // The literal "GE" is passed as the program name of every uploaded file
                        // part.
                        uploadAttachment(inpatientClaimDetail.getMemberRecordId(), inpatientClaimDetail.getTransactionNo(), "GE");

                    }
                } else {
                    if (getBaseActivity() != null) getBaseActivity().hideLoading();
                    showDialogNotification(getContext().getString(R.string.submit_eclaim_fail));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<AddInpatientClaimResponse>> call, Throwable t) {
                // Transport failures use a different message (error_submit_claim) from a rejected
                // or empty response.
                if (getBaseActivity() != null) getBaseActivity().hideLoading();
                showDialogNotification(getContext().getString(R.string.error_submit_claim));
            }
        });
    }

    /**
     * Same flow as the inpatient submit, with the outpatient mutation and result type.
     */
    private void callApiSubmitOutpatient(String groupCode, String policyNo, String nric, boolean isDraft) {
        if (getBaseActivity() != null) getBaseActivity().showLoading();
        BaseRequest request = new BaseRequest<>("addOutpatientClaim", new AddOutpatientClaimRequest(groupCode, policyNo, Utils.encryptString(nric, getActivity()), outPatientClaim), "mutation addOutpatientClaim($groupCode: String!, $policyNo: String!, $nric: String!, $input: input_add_outpatient_claim!) {\n" +
                "addOutpatientClaim(groupCode: $groupCode, policyNo: $policyNo, nric: $nric, input: $input) {\n" +
                "   outpatientClaim {\n" +
                "      transactionNo\n" +
                "      memberRecordId\n" +
                "      programName\n" +
                "    }\n" +
                "    error {\n" +
                "      code\n" +
                "      msg\n" +
                "    }}\n" +
                "}\n");
        APIController.builderV1().addOutpatientClaim(Utils.getToken(), request).enqueue(new Callback<BaseResponse<AddOutpatientClaimResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<AddOutpatientClaimResponse>> call, Response<BaseResponse<AddOutpatientClaimResponse>> response) {
                if (response != null && response.body() != null && response.body().getData() != null && response.body().getData().getDataResponse() != null && response.body().getData().getDataResponse().getOutpatientClaim() != null) {
                    // The outpatient result is stored in the same InpatientClaimDetail field, so
                    // the later steps need not tell the two kinds apart.
                    inpatientClaimDetail = response.body().getData().getDataResponse().getOutpatientClaim();
                    if (inpatientClaimDetail.isEmpty()) {
                        if (getBaseActivity() != null) getBaseActivity().hideLoading();
                        showDialogNotification(getContext().getString(R.string.submit_eclaim_fail));
                    } else {
                        if (isDraft) {
                            if (((SubmitEclaimActivity) getActivity()).getDraft() != null) {
                                int draftId = ((SubmitEclaimActivity) getActivity()).getDraft().getId();
                                callApiDeleteDraft(draftId);
                            }
                        }
                        uploadAttachment(inpatientClaimDetail.getMemberRecordId(), inpatientClaimDetail.getTransactionNo(), "GE");
                    }
                } else {
                    if (getBaseActivity() != null) getBaseActivity().hideLoading();
                    // Unlike the inpatient path, a server error message is shown when one comes
                    // back; otherwise the generic failure text is shown.
                    if (response != null && response.body() != null && response.body().getData() != null && response.body().getData().getDataResponse() != null && response.body().getData().getDataResponse().getError() != null) {
                        showDialogNotification(response.body().getData().getDataResponse().getError().getMsg());
                    } else {
                        showDialogNotification(getContext().getString(R.string.submit_eclaim_fail));
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<AddOutpatientClaimResponse>> call, Throwable t) {
                if (getBaseActivity() != null) getBaseActivity().hideLoading();
                showDialogNotification(getContext().getString(R.string.error_submit_claim));
            }
        });
    }

    /**
     * Deletes the draft a submitted claim came from; success is silent, and only a failure
     * surfaces as a dialog.
     */
    private void callApiDeleteDraft(int draftId) {
        BaseRequest request = new BaseRequest<>("deleteDraft", new DeleteDraftRequest(draftId), "mutation deleteDraft($draftId: Int!) {\n" +
                " deleteDraft(draftId: $draftId){\n" +
                "    remove\n" +
                "    error {\n" +
                "      code\n" +
                "      msg\n" +
                "    }\n" +
                "  }\n" +
                "}");
        APIController.builderV1().deleteDraft(Utils.getToken(), request).enqueue(new Callback<BaseResponse<DeleteDraftResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<DeleteDraftResponse>> call, Response<BaseResponse<DeleteDraftResponse>> response) {
                if (response != null && response.body() != null && response.body().getData() != null && response.body().getData().getDataResponse() != null) {
                    DeleteDraftResponse.DataResponse dataResponse = response.body().getData().getDataResponse();
                    // The user is told only when remove is false; a server message is preferred
                    // over the generic text.
                    if (!dataResponse.isRemove()) {
                        ErrorResponse error = dataResponse.getError();
                        if (error != null) {
                            showNotify(error.getMsg());
                        } else {
                            showNotify(getString(R.string.delete_draft_fail));
                        }
                    }
                } else {
                    // A response without data uses the blocking-dialog helper from the base
                    // fragment, not showNotify.
                    showDialogNotification(getString(R.string.error_common));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<DeleteDraftResponse>> call, Throwable t) {
                showNotify(getString(R.string.delete_draft_fail));
            }
        });
    }

    /**
     * Starts uploading the new local documents for the claim; with none to upload it goes straight
     * to processAttachment.
     */
    private void uploadAttachment(String memberRecordId, String transactionNo, String programName) {
        List<DocumentItem> documentList = null;
        if (getActivity() instanceof SubmitEclaimActivity) {
            documentList = ((SubmitEclaimActivity) getActivity()).getDocumentList();
        }
        if (documentList != null && !documentList.isEmpty()) {
            documentListFilter = new ArrayList<>();
            for (int i = 0; i < documentList.size(); i++) {
                // Entries without a Uri are skipped, so attachments already on the server are
                // never sent again.
                if (documentList.get(i).getUri() != null) {
                    documentListFilter.add(documentList.get(i));
                }
            }
            if (!documentListFilter.isEmpty()) {
                ((SubmitEclaimActivity) Objects.requireNonNull(getActivity())).setFileChanges(true);
                // The failure counter starts at one, since countUploadedAttachment runs once after
                // the last upload. The success counter starts at the number of files to upload.
                // They are consumed by countUploadedAttachment and uploadAttachmentSuccess respectively.
                flagUploadedAttachment = 1;
                // Example: three files set the success counter to 3, and the third 204 response
                // brings it to zero.
                flagUploadAttachmentSuccess = documentListFilter.size();
                if (getBaseActivity() != null) getBaseActivity().showLoading();
                // Starts at documentCount, which is 0 on first use; each upload callback advances
                // that shared index.
                uploadAttachments(documentCount, memberRecordId, transactionNo, programName);
            } else {
                processAttachment();
            }
        } else {
            processAttachment();
        }
    }

    /**
     * Handles the no-upload case: edit mode goes back to the update state machine, and a new claim
     * goes to the third step.
     */
    private void processAttachment() {
        if (isEditDetail) {
            // Clearing this flag stops updateAttachment from calling uploadAttachment again, which
            // would loop back here forever.
            isUploadingAttachment = false;
            updateAttachment();
        } else {
            if (getBaseActivity() != null) getBaseActivity().hideLoading();
            listener.gotoSupportDocumentThirdFragment(inpatientClaimDetail);
        }
    }

    /**
     * Index of the next file in documentListFilter; it is advanced only by the upload callbacks,
     * which keeps the uploads in order.
     */
    int documentCount = 0;
    /**
     * Uploads one file per call; each response calls back here with the next index, so at most one
     * upload is in flight at a time.
     */
    private void uploadAttachments(int index, String memberRecordId, String transactionNo,  String programName) {
        if (!documentListFilter.isEmpty()) {
            // The index reaches the list size only after the last file's callback has run.
            if (index == documentListFilter.size()) {
                processUploadAttachment();
            } else {
                // Marks the upload phase as active so updateAttachment can tell it is still
                // running.
                isUploadingAttachment = true;
                callApiUploadAttachment(documentListFilter.get(index).getUri(), documentListFilter.get(index).getFileName(), memberRecordId, transactionNo, programName);
            }
        } else {
            processUploadAttachment();
        }
    }

    /**
     * Runs once after the last upload; in edit mode it closes the upload phase and re-enters
     * updateAttachment.
     */
    private void processUploadAttachment() {
        if (isEditDetail) {
            isUploadingAttachment = false;
            updateAttachment();
        } else {
            // Any failed name sends the flow to the failure dialog; otherwise one more success
            // tick runs.
            if (attachmentUploadFail.size() != 0) {
                countUploadedAttachment();
            } else {
                uploadAttachmentSuccess();
            }
        }
    }

    /**
     * The failure dialog appears only when this counter reaches zero. The counter starts at one
     * and drops by one per call, which happens once after the last upload. With any failed file,
     * 1 becomes 0 and the dialog is shown.
     */
    private synchronized void countUploadedAttachment() {
        // The guard also needs a live base activity, so a detached fragment shows no dialog.
        flagUploadedAttachment--;
        if (flagUploadedAttachment == 0 && getBaseActivity() != null) {
            if (getBaseActivity() != null) getBaseActivity().hideLoading();
            // One failure formats that file name into the message; several are appended with no
            // separator, so "a.pdf" and "b.jpg" show as "a.pdfb.jpg".
            if (attachmentUploadFail.size() == 1) {
                showNotifyBeforeNext(String.format(getString(R.string.upload_attachment_fail), attachmentUploadFail.get(0)));
            } else if (attachmentUploadFail.size() > 1) {
                StringBuilder stringBuilder = new StringBuilder();
                for (String filename : attachmentUploadFail) {
                    stringBuilder.append(filename);
                }
                showNotifyBeforeNext(String.format(getString(R.string.upload_attachment_fail), stringBuilder));
            }
        }
    }

    /**
     * Decrements once per 204 upload and once more from processUploadAttachment when nothing
     * failed; with two files, 2→1→0 moves to the third fragment, and the final call takes it to
     * -1, which does nothing.
     */
    private synchronized void uploadAttachmentSuccess() {
        flagUploadAttachmentSuccess--;
        if (flagUploadAttachmentSuccess == 0) {
            if (getBaseActivity() != null) getBaseActivity().hideLoading();
            listener.gotoSupportDocumentThirdFragment(inpatientClaimDetail);
        }
    }

    /**
     * Resolves a file path for the Uri and sends it as a multipart upload together with the
     * program, member record and transaction fields.
     */
    private void callApiUploadAttachment(Uri uri, String fileName, String memberRecordId, String transactionNo, String programName) {
        String path;
        // FileUtils.getFilePath is the fallback when the Uri cannot be mapped straight to a path.
        if (FileUtils.getPathFromUri(getContext(), uri) != null)  {
            path = FileUtils.getPathFromUri(getContext(), uri);
        } else {
            path = FileUtils.getFilePath(getContext(), uri);
        }
        // The plain fields go as separate multipart parts alongside the file part named "file".
        RequestBody programNameRq = RequestBody.create(MediaType.parse("multipart/form-data"), programName);
        RequestBody memberRecordIdRq = RequestBody.create(MediaType.parse("multipart/form-data"), memberRecordId);
        RequestBody transactionNoRq = RequestBody.create(MediaType.parse("multipart/form-data"), transactionNo);
        MultipartBody.Part file = Utils.convertStringToMultipart(getContext(), path, "file", fileName);

        // Uses the claim API client rather than the GraphQL V1 client used by the other calls.
        APIController.builderClaim().uploadFileClaim(programNameRq, memberRecordIdRq, transactionNoRq, file).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                if (getActivity() != null) {
                    // For a record whose status contains "Pending", the server is told about the
                    // attachment change after each upload response, whatever its status code.
                    if (((SubmitEclaimActivity) getActivity()).getRecord() != null && ((SubmitEclaimActivity) getActivity()).getRecord().getStatus().contains("Pending")) {
                        if (((SubmitEclaimActivity) getActivity()).getStatusPatient() == 1) {
                            callApiNotifyOutPatientClaimAttachment("GE", "G0006176_30494967", currentDependent.getIdentification(), transactionNo);
                        } else if (((SubmitEclaimActivity) getActivity()).getStatusPatient() == 2) {
                            callNotifyInpatientClaimAttachmentChange("GE", "G0006176_30494967", currentDependent.getIdentification(), transactionNo);
                        }
                    }
                }


                // Only HTTP 204 counts as success; in edit mode the success counter is not used,
                // because completion goes through updateAttachment.
                if (response.code() == 204) {
                    if (!isEditDetail) {
                        uploadAttachmentSuccess();
                    }
                } else {
                    // Any other status records the file's display name for the failure dialog.
                    String fileName = Utils.getFilename(getContext(), uri);
                    attachmentUploadFail.add(fileName);
                }
                // Pre-increment moves the shared index before the next upload, and failed uploads
                // continue too, so one bad file does not stop the rest.
                uploadAttachments(++documentCount, memberRecordId, transactionNo,  programName);
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                // A transport failure is recorded like a non-204 response and the chain carries
                // on.
                String fileName = Utils.getFilename(getContext(), uri);
                attachmentUploadFail.add(fileName);

                uploadAttachments(++documentCount, memberRecordId, transactionNo,  programName);
            }
        });

    }

    /**
     * Sends the GraphQL notify for an outpatient attachment change as a query; both callbacks are
     * empty, so the result is ignored.
     */
    private void callApiNotifyOutPatientClaimAttachment(String groupCode, String policyNo, String nric, String transactionNo) {
        BaseRequest request = new BaseRequest<>("notifyOutPatientClaimAttachment", new NotifyOutPatientClaimAttachmentRequest(groupCode, policyNo, Utils.encryptString(nric, getActivity()), transactionNo), "query notifyOutPatientClaimAttachment($groupCode: String, $policyNo: String, $nric: String, $transactionNo: String) {\n" +
                " notifyOutPatientClaimAttachment(groupCode: $groupCode, policyNo: $policyNo, nric: $nric, transactionNo: $transactionNo) {\n" +
                "   success\n" +
                " }\n" +
                "}\n");
        APIController.builderV1().notifyOutPatientClaimAttachment(Utils.getToken(), request).enqueue(new Callback<BaseResponse<Object>>() {
            @Override
            public void onResponse(Call<BaseResponse<Object>> call, Response<BaseResponse<Object>> response) {

            }

            @Override
            public void onFailure(Call<BaseResponse<Object>> call, Throwable t) {

            }
        });
    }

    /**
     * Sends the inpatient attachment-change notice as a mutation; its response and any failure are
     * ignored as well.
     */
    private void callNotifyInpatientClaimAttachmentChange(String groupCode, String policyNo, String nric, String transactionNo) {
        BaseRequest request = new BaseRequest<>("notifyInpatientClaimAttachmentChange", new NotifyInpatientClaimAttachmentRequest(groupCode, policyNo, Utils.encryptString(nric, getActivity()), transactionNo), "mutation notifyInpatientClaimAttachmentChange($groupCode: String, $policyNo: String, $nric: String, $transactionNo: String) {\n" +
                " notifyInpatientClaimAttachmentChange(groupCode: $groupCode, policyNo: $policyNo, nric: $nric, transactionNo: $transactionNo) {\n" +
                "   res\n" +
                "   error{\n" +
                "       code\n" +
                "       msg\n" +
                "   }\n" +
                " }\n" +
                "}\n");
        APIController.builderV1().notifyInpatientClaimAttachmentChange(Utils.getToken(), request).enqueue(new Callback<BaseResponse<Object>>() {
            @Override
            public void onResponse(Call<BaseResponse<Object>> call, Response<BaseResponse<Object>> response) {

            }

            @Override
            public void onFailure(Call<BaseResponse<Object>> call, Throwable t) {

            }
        });
    }

    /**
     * Deletes the attachment at the head of documentDeletes; on 204 it removes that entry and
     * calls deleteAttachment for the next one.
     */
    private void callApiDeleteAttachment(String id, String groupCode, String transactionNo, String memberRecordId) {
        APIController.builderClaim().deleteAttachment(id, groupCode, transactionNo, memberRecordId).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.code() == 204) {
                    documentDeletes.remove(0);
                    deleteAttachment();
                } else {
                    // Any delete error shows a dialog whose OK goes to the third fragment, so the
                    // deletes and uploads still queued do not run.
                    showNotifyBeforeNext(getString(R.string.error_delete_attachment));
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                showNotifyBeforeNext(getString(R.string.error_delete_attachment));
            }
        });
    }


    /**
     * Updates a pending outpatient claim; on success it begins the attachment phases through
     * updateAttachment.
     */
    private void callApiUpdateOutpatientClaim(String groupCode, String policyNo, String nric, String transactionNo, InputAddOutpatientClaim outPatientClaim) {
        BaseRequest request = new BaseRequest<>("updateOutpatientClaim", new UpdateOutpatientClaimRequest(groupCode, policyNo, Utils.encryptString(nric, getActivity()), transactionNo, outPatientClaim), "mutation updateOutpatientClaim ($groupCode: String, $policyNo: String, $nric: String, $transactionNo: String, $input: input_add_outpatient_claim ){\n" +
                "  updateOutpatientClaim(groupCode: $groupCode, policyNo: $policyNo, nric: $nric, transactionNo: $transactionNo, input: $input){\n" +
                "    update\n" +
                "    error {\n" +
                "      code\n" +
                "      msg\n" +
                "    }\n" +
                "  }\n" +
                "}");

        APIController.builderV1().updateOutpatientClaim(Utils.getToken(), request).enqueue(new Callback<BaseResponse<UpdateOutpatientClaimResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<UpdateOutpatientClaimResponse>> call, Response<BaseResponse<UpdateOutpatientClaimResponse>> response) {
                if (response != null && response.body() != null && response.body().getData() != null && response.body().getData().getDataResponse() != null) {
                    boolean success = response.body().getData().getDataResponse().isUpdate();
                    if (success) {
                        // Only the transaction number is set, since the update response returns no
                        // claim details.
                        inpatientClaimDetail = new InpatientClaimDetail();
                        inpatientClaimDetail.setTransactionNo(transactionNo);
                        updateAttachment();
                    } else {
                        // Every update failure shows a dialog that finishes the whole activity
                        // when dismissed.
                        showNotifyBeforeFinish(getString(R.string.update_claim_fail));
                    }
                } else {
                    showNotifyBeforeFinish(getString(R.string.update_claim_fail));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<UpdateOutpatientClaimResponse>> call, Throwable t) {
                showNotifyBeforeFinish(getString(R.string.update_claim_fail));
            }
        });

    }

    /**
     * Starts true, so the first updateAttachment call always runs the delete phase.
     */
    boolean isDeletingAttachment = true;
    /**
     * Stays true until an upload phase clears it, so the upload phase runs after the deletes.
     */
    boolean isUploadingAttachment = true;

    /**
     * Runs the update phases in order: deletes, then uploads, then the finish, dropping one flag
     * per phase; for example one queued delete and one new file run the delete, then the upload,
     * then the third fragment.
     */
    private void updateAttachment() {
        if (isDeletingAttachment) {
            deleteAttachment();
        } else if (isUploadingAttachment) {
            // Uses the member record id and transaction number stored in the type 3 branch, not
            // values from a create response.
            uploadAttachment(memberRecordId, transactionNo, "GE");
        } else {
            // With failed uploads, the countdown dialog runs instead of the direct move to the
            // third step.
            if (attachmentUploadFail.size() != 0) {
                countUploadedAttachment();
            } else {
                if (getBaseActivity() != null) getBaseActivity().hideLoading();
                listener.gotoSupportDocumentThirdFragment(inpatientClaimDetail);
            }
        }
    }

    /**
     * True only for a pending claim where the activity has recorded neither file nor remark
     * changes.
     */
    private boolean isPendingNoChanges() {
        boolean fileChanges = ((SubmitEclaimActivity) Objects.requireNonNull(getActivity())).isFileChanges();
        boolean remarkChanges = ((SubmitEclaimActivity) Objects.requireNonNull(getActivity())).isRemarkChanges();
        return isPending && !fileChanges && !remarkChanges;
    }

    /**
     * Removes queued server attachments one at a time; with an empty or null queue it clears the
     * delete phase and moves on.
     */
    private void deleteAttachment() {
        if (documentDeletes != null && !documentDeletes.isEmpty()) {
            ((SubmitEclaimActivity) Objects.requireNonNull(getActivity())).setFileChanges(true);
            isDeletingAttachment = true;
            String status = ((SubmitEclaimActivity) getActivity()).getRecord().getStatus();
            // A delete request is sent only when the record status contains "Pending" or
            // "Submitted"; otherwise no request goes out and the flow stops here.
            if (status.contains("Pending") || status.contains("Submitted")) {
                callApiDeleteAttachment(documentDeletes.get(0), "GE", transactionNo, memberRecordId);
            }
        } else {
            isDeletingAttachment = false;
            updateAttachment();
        }
    }

    /**
     * Inpatient version of the claim update; it shares the success and failure handling of the
     * outpatient one.
     */
    private void callApiUpdateInpatientClaim(String groupCode, String policyNo, String nric, String transactionNo, InputAddInpatientClaim inpatientClaim) {
        BaseRequest request = new BaseRequest<>("updateInpatientClaim", new UpdateInpatientClaimRequest(groupCode, policyNo, Utils.encryptString(nric, getActivity()), transactionNo, inpatientClaim), "mutation updateInpatientClaim ($groupCode: String, $policyNo: String, $nric: String, $transactionNo: String, $input: input_add_inpatient_claim  ){\n" +
                "  updateInpatientClaim(groupCode: $groupCode, policyNo: $policyNo, nric: $nric, transactionNo: $transactionNo, input: $input){\n" +
                "    update\n" +
                "    error {\n" +
                "      code\n" +
                "      msg\n" +
                "    }\n" +
                "  }\n" +
                "}");
        APIController.builderV1().updateInpatientClaim(Utils.getToken(), request).enqueue(new Callback<BaseResponse<UpdateInpatientClaimResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<UpdateInpatientClaimResponse>> call, Response<BaseResponse<UpdateInpatientClaimResponse>> response) {
                if (response != null && response.body() != null && response.body().getData() != null && response.body().getData().getDataResponse() != null) {
                    boolean success = response.body().getData().getDataResponse().isUpdate();
                    if (success) {
                        // As in the outpatient update, the detail carries only the transaction
                        // number.
                        inpatientClaimDetail = new InpatientClaimDetail();
                        inpatientClaimDetail.setTransactionNo(transactionNo);
                        updateAttachment();
                    } else {
                        showNotifyBeforeFinish(getString(R.string.update_claim_fail));
                    }
                } else {
                    showNotifyBeforeFinish(getString(R.string.update_claim_fail));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<UpdateInpatientClaimResponse>> call, Throwable t) {
                showNotifyBeforeFinish(getString(R.string.update_claim_fail));
            }
        });

    }

    /**
     * One-button notice whose OK only closes the dialog, leaving the user on this screen.
     */
    private void showNotify(String message) {
        if (getActivity() != null) {
            NotifyOneButtonDialog dialog = new NotifyOneButtonDialog(getActivity());
            dialog.setMessage(message);
            dialog.setButtonText(getString(R.string.ok));
            dialog.setDialogListener(() -> {
            });
            dialog.show();
        }
    }

    /**
     * After OK the flow still moves to the third fragment, so partial upload or delete failures do
     * not block going on.
     */
    private void showNotifyBeforeNext(String message) {
        if (getActivity() != null) {
            NotifyOneButtonDialog dialog = new NotifyOneButtonDialog(getActivity());
            dialog.setMessage(message);
            dialog.setButtonText(getString(R.string.ok));
            dialog.setDialogListener(() -> listener.gotoSupportDocumentThirdFragment(inpatientClaimDetail));
            dialog.show();
        }
    }

    /**
     * Confirmation for a pending claim with no changes: Proceed runs the update anyway, and Cancel
     * resets the claim state to 0 and returns to the claim details.
     */
    private void showNotifyNoAmendmentPending(String message) {
        if (getActivity() != null) {
            NotifyTwoButtonDialog dialog = new NotifyTwoButtonDialog(getActivity());
            dialog.setMessage(message);
            dialog.setButtonProceedText(getString(R.string.proceed));
            dialog.setButtonCancelText(getString(R.string.cancel));
            dialog.setDialogListener(new NotifyTwoButtonDialog.OnDialogListener() {
                @Override
                public void onClickProceed() {
                    updateClaimPending();
                }

                @Override
                public void onClickCancel() {
                    ((SubmitEclaimActivity) Objects.requireNonNull(getActivity())).claimStateFragment.setState(0);
                    listener.gotoClaimDetailFragment();
                }
            });
            dialog.show();
        }
    }

    /**
     * Hides loading and finishes the host activity once OK is pressed, ending the claim flow.
     */
    private void showNotifyBeforeFinish(String message) {
        if (getActivity() != null) {
            NotifyOneButtonDialog dialog = new NotifyOneButtonDialog(getActivity());
            dialog.setMessage(message);
            dialog.setButtonText(getString(R.string.ok));
            dialog.setDialogListener(() -> {
                if (getBaseActivity() != null) getBaseActivity().hideLoading();
                getActivity().finish();
            });
            dialog.show();
        }
    }


}
