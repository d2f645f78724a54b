/*
 * Lets the user collect supporting documents for a claim from a PDF, a gallery image or a camera
 * photo, then either move to the next step or save the whole claim as a draft. The document list
 * and the deletion list are taken from the hosting SubmitEclaimActivity, so additions and removals
 * made here are seen by the other claim steps. Picker results come back through onActivityResult,
 * which checks each file against a 2 MB limit, compresses oversized images with TakePhotoUtils and
 * passes the result to addDocument. Saving a draft uploads the documents one at a time, with each
 * upload callback starting the next, and sends the saveDraft mutation with the collected links
 * once the last one is done. ClaimDetailsFragment.statusPatient decides whether the outpatient or
 * the inpatient claim object is used.
 */
package com.zalratra.teleconsultpatientdev.fragments.claim;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.activities.claim.SubmitEclaimActivity;
import com.zalratra.teleconsultpatientdev.activities.claim.SubmitEclaimListener;
import com.zalratra.teleconsultpatientdev.adapters.claim.DocumentAttachmentAdapter;
import com.zalratra.teleconsultpatientdev.bases.BaseFragment;
import com.zalratra.teleconsultpatientdev.dialogs.claim.ChooseAttachmentDialog;
import com.zalratra.teleconsultpatientdev.dialogs.claim.NotifyOneButtonDialog;
import com.zalratra.teleconsultpatientdev.models.Account;
import com.zalratra.teleconsultpatientdev.models.claim.InputAddInpatientClaim;
import com.zalratra.teleconsultpatientdev.models.claim.InputAddOutpatientClaim;
import com.zalratra.teleconsultpatientdev.models.claim.InputSaveDraft;
import com.zalratra.teleconsultpatientdev.models.claim.SaveDraftRequest;
import com.zalratra.teleconsultpatientdev.models.claim.SaveDraftResponse;
import com.zalratra.teleconsultpatientdev.models.claim.UploadFileResponse;
import com.zalratra.teleconsultpatientdev.models.ecard.Dependent;
import com.zalratra.teleconsultpatientdev.networks.APIController;
import com.zalratra.teleconsultpatientdev.networks.BaseRequest;
import com.zalratra.teleconsultpatientdev.networks.BaseResponse;
import com.zalratra.teleconsultpatientdev.utils.FileUtils;
import com.zalratra.teleconsultpatientdev.utils.Utils;
import com.zalratra.teleconsultpatientdev.utils.takephotoutils.TakePhotoCallback;
import com.zalratra.teleconsultpatientdev.utils.takephotoutils.TakePhotoUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SupportingDocumentsFirstFragment extends BaseFragment implements DocumentAttachmentAdapter.OnclickListener {
    /**
     * Request codes that tell the two picker intents apart in onActivityResult; any other code is
     * passed on to takePhotoUtils.
     */
    private int IMAGE_PICK = 1212;
    private int PDF_PICK = 1213;
    /**
     * The activity's own list, taken in setListener; the adapter shows this same list, so it is
     * changed in place rather than replaced.
     */
    private List<DocumentItem> documentList;
    @BindView(R.id.tv_upload_tutorial)
    CustomTextviewFonts tvUploadTutorial;
    @BindView(R.id.btn_upload_document)
    CustomTextviewFonts btnUploadDocuments;
    @BindView(R.id.recyclerview_file_attachment)
    RecyclerView recyclerviewAttachment;
    @BindView(R.id.nestedscrollview)
    NestedScrollView mNestedScrollView;
    @BindView(R.id.btn_next)
    CustomTextviewFonts btnNext;
    @BindView(R.id.btn_save_draft)
    CustomTextviewFonts btnSaveDraft;

    private SubmitEclaimListener listener;
    private DocumentAttachmentAdapter adapter;
    /**
     * A value of 3 means an existing draft is being edited: the save-draft button is hidden and
     * removed server-side documents are recorded in documentDelete.
     */
    private int type;
    private TakePhotoUtils takePhotoUtils;
    /**
     * Index of the next document to upload while saving a draft; reset to 0 on any upload failure
     * so that a new attempt starts from the first document.
     */
    private int positionAttachment;
    /**
     * Links returned by the upload API, in upload order; they become the draft's documents list.
     */
    private List<String> linkAttachment;
    private InputAddOutpatientClaim outPatientClaim;
    private InputAddInpatientClaim inpatientClaim;
    /**
     * The activity's list of file IDs for draft documents the user removed on this screen.
     */
    private List<String> documentDelete;
    private Dependent currentDependent;
    /**
     * Time of the last accepted tap on the upload button; it is set in onResume, so a tap arriving
     * too soon after resuming is dropped.
     */
    private long timeClick;

    /**
     * Leaves listener null and type 0, so nextFragment needs the other constructor to reach the
     * next step.
     */
    public SupportingDocumentsFirstFragment() {
        this.linkAttachment = new ArrayList<>();
    }

    public SupportingDocumentsFirstFragment(SubmitEclaimListener listener, int type) {
        this.linkAttachment = new ArrayList<>();
        this.listener = listener;
        this.type = type;
    }

    @Override
    public void onResume() {
        super.onResume();
        timeClick = System.currentTimeMillis();
    }

    @Override
    public int getViewResource() {
        return R.layout.fragment_supporting_documents_first;
    }

    @Override
    public void setListener() {
        // retrieveData builds the adapter from documentList, so the list has to be set here first.
        documentList = ((SubmitEclaimActivity) getActivity()).getDocumentList();
    }

    /**
     * Clears the shared list in place, so the activity also sees it empty, then returns the screen
     * to its no-document state.
     */
    public void resetDocumentSelected() {
        documentList.clear();
        adapter.notifyDataSetChanged();
        showUploadDocument();
    }

    @Override
    public void retrieveData() {
        documentDelete = ((SubmitEclaimActivity) getActivity()).getDocumentDelete();
        currentDependent = ((SubmitEclaimActivity) getActivity()).getCurrentDependent();
        recyclerviewAttachment.setNestedScrollingEnabled(false);
        recyclerviewAttachment.setHasFixedSize(false);
        outPatientClaim = ((SubmitEclaimActivity) getActivity()).getOutPatientClaim();
        inpatientClaim = ((SubmitEclaimActivity) getActivity()).getInpatientClaim();
        // Drafts cannot be saved again as a draft
        if (type == 3) {
            ((SubmitEclaimActivity) getActivity()).getRecord();
            // INVISIBLE rather than GONE keeps the button's space in the layout.
            btnSaveDraft.setEnabled(false);
            btnSaveDraft.setVisibility(View.INVISIBLE);
        }

        // Auto-measure together with nested scrolling turned off lets the list take its full
        // content height inside the NestedScrollView, which then scrolls the page as one.
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        layoutManager.setAutoMeasureEnabled(true);
        recyclerviewAttachment.setLayoutManager(layoutManager);

        adapter = new DocumentAttachmentAdapter(getContext(), documentList, this);
        recyclerviewAttachment.setAdapter(adapter);
        takePhotoUtils = new TakePhotoUtils(getBaseActivity(), "com.zalratra.teleconsultpatient.fileprovider");
        // The starting state follows whatever is already in the shared list, for example when
        // coming back to this step or when editing a draft.
        if (documentList.isEmpty())
            showUploadDocument();
        else
            showDocumentSelected();
        // The upload_tutorial string holds HTML; the FROM_HTML_MODE_COMPACT flag exists only from
        // API 24, so older devices use the one-argument form.
        CharSequence sequence;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            sequence = Html.fromHtml(getString(R.string.upload_tutorial), Html.FROM_HTML_MODE_COMPACT);
        else
            sequence = Html.fromHtml(getString(R.string.upload_tutorial));
        SpannableStringBuilder strBuilder = new SpannableStringBuilder(sequence);
        // Only the first link in the text is handled, so the string needs at least one anchor or
        // indexing urls[0] throws.
        URLSpan[] urls = strBuilder.getSpans(0, sequence.length(), URLSpan.class);
        makeClickablePartC(strBuilder, urls[0]);
        tvUploadTutorial.setText(strBuilder);
        tvUploadTutorial.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Puts a ClickableSpan over the link's range that opens the declaration form in the activity,
     * then swaps the URLSpan for a URLSpanNoUnderline over the same range so the text keeps its
     * link colouring without an underline.
     */
    private void makeClickablePartC(SpannableStringBuilder strBuilder, final URLSpan span) {
        int start = strBuilder.getSpanStart(span);
        int end = strBuilder.getSpanEnd(span);
        int flags = strBuilder.getSpanFlags(span);
        ClickableSpan clickable = new ClickableSpan() {
            public void onClick(View view) {
                // Clicks do something only while the fragment is hosted by SubmitEclaimActivity.
                if (getActivity() instanceof SubmitEclaimActivity) {
                    ((SubmitEclaimActivity) getActivity()).showDeclarationFormFragment(false);
                }
            }
        };
        strBuilder.setSpan(clickable, start, end, flags);
        strBuilder.removeSpan(span);
        strBuilder.setSpan(new URLSpanNoUnderline(span.getURL()), start, end, 0);
    }

    /**
     * Applies the standard link drawing, such as the link colour, and then turns the underline
     * off.
     */
    private class URLSpanNoUnderline extends URLSpan {
        public URLSpanNoUnderline(String url) {
            super(url);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setUnderlineText(false);
        }
    }

    /**
     * Used after a draft is saved: tapping OK finishes the whole activity and ends the claim flow.
     * Nothing is shown if the fragment is detached.
     */
    private void showNotifyBeforeFinish(String txt) {
        if (getActivity() != null) {
            NotifyOneButtonDialog dialog = new NotifyOneButtonDialog(getActivity());
            dialog.setMessage(txt);
            dialog.setButtonText(getString(R.string.ok));
            dialog.setDialogListener(new NotifyOneButtonDialog.OnDialogListener() {
                @Override
                public void onClickButton() {
                    getActivity().finish();
                }
            });
            dialog.show();
        }
    }

    /**
     * No-document state: the upload button is shown, Next is disabled and drawn grey, and the list
     * is hidden; showDocumentSelected does the reverse.
     */
    private void showUploadDocument() {
        btnUploadDocuments.setVisibility(View.VISIBLE);
        btnNext.setEnabled(false);
        btnNext.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_gray_10_corner));
        recyclerviewAttachment.setVisibility(View.GONE);
    }

    private void showDocumentSelected() {
        btnUploadDocuments.setVisibility(View.GONE);
        btnNext.setEnabled(true);
        btnNext.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_green_corner_8));
        recyclerviewAttachment.setVisibility(View.VISIBLE);
    }

    @OnClick()
    public void nextFragment() {

        // Marks the claim as having documents supplied by the member. A statusPatient of 1 uses
        // the outpatient claim, 2 the inpatient claim, and any other value leaves both unchanged.
        if (ClaimDetailsFragment.statusPatient == 1) {
            outPatientClaim.setDocByMember("Y");
        } else if (ClaimDetailsFragment.statusPatient == 2) {
            inpatientClaim.setDocByMember("Y");
        }

        // Next is already disabled while the list is empty, so this check only adds a message in
        // that case.
        if (documentList.isEmpty())
            showDialogNotification(getString(R.string.no_document_upload_claim));
        else
            listener.gotoSupportDocumentSecondFragment();
    }

    @OnClick()
    public void saveDraft() {
        // With no cached account, the tap does nothing and shows no message.
        Account account = Account.getCache();
        if (account == null) return;
        uploadAttachment();
    }

    // Uploads the documents one by one, then saves the draft with the uploaded links
    @SuppressLint("CheckResult")
    private void uploadAttachment() {
        // Called once from saveDraft and then again from each successful upload callback. With
        // three documents, the first three calls upload indexes 0, 1 and 2, and the fourth call
        // reaches the else branch and sends the draft.
        if (positionAttachment < documentList.size()) {
            Uri uri = documentList.get(positionAttachment).getUri();
            if (uri != null)
                callApiUploadAttachment(uri, "document");
            positionAttachment++;
        } else {
            // statusPatient picks the claim type string and the serialised claim; any value other
            // than 1 or 2 sends no draft request.
            if (ClaimDetailsFragment.statusPatient == 1) {
                callApiSaveDraft("outpatient", outPatientClaim.toJson(), currentDependent.getIdentification());
            } else if (ClaimDetailsFragment.statusPatient == 2) {
                callApiSaveDraft("inpatient", inpatientClaim.toJson(), currentDependent.getIdentification());
            }
        }
    }

    private void callApiUploadAttachment(Uri uri, String type) {
        // Turns the content URI into a file path and wraps it as a multipart part labelled with
        // type, which is "document" here.
        String filePath = FileUtils.getPath(getContext(), uri);
        MultipartBody.Part file = Utils.convertStringToMultipart(getContext(), filePath, type);
        APIController.builderV1().uploadFile(Utils.getToken(), file).enqueue(new Callback<UploadFileResponse>() {
            @Override
            public void onResponse(@NonNull Call<UploadFileResponse> call, @NonNull Response<UploadFileResponse> response) {
                // An upload counts as successful only when the body carries a non-empty data list;
                // its first entry is the link kept for the draft. On any failure the links are
                // cleared and the position is reset, so the next save-draft tap uploads everything
                // again.
                if (response.body() != null && response.body().getDataRe() != null) {
                    UploadFileResponse baseResponse = response.body();
                    if (baseResponse.isSuccess() && baseResponse.getDataRe() != null && !baseResponse.getDataRe().isEmpty()) {
                        linkAttachment.add(baseResponse.getDataRe().get(0));
                        uploadAttachment();
                    } else {
                        if (getBaseActivity() != null && getBaseActivity() != null) {
                            getBaseActivity().hideLoading();
                        }
                        linkAttachment.clear();
                        positionAttachment = 0;
                        showNotify(getString(R.string.upload_document_fail));
                    }
                } else {
                    linkAttachment.clear();
                    positionAttachment = 0;
                    showNotify(getString(R.string.upload_document_fail));
                }
            }

            @Override
            public void onFailure(@NonNull Call<UploadFileResponse> call, @NonNull Throwable t) {
                if (getBaseActivity() != null && getBaseActivity() != null) {
                    getBaseActivity().hideLoading();
                }
                linkAttachment.clear();
                positionAttachment = 0;
                showNotify(getString(R.string.upload_document_fail));
            }
        });
    }

    /**
     * Shows the loading indicator, encrypts the dependent ID, attaches the uploaded links and
     * sends the GraphQL saveDraft mutation, which asks for the save flag and any error code and
     * message.
     */
    private void callApiSaveDraft(String type, String content, String dependentId) {
        if (getBaseActivity() != null)
            getBaseActivity().showLoading();
        InputSaveDraft inputSaveDraft = new InputSaveDraft(type, content, Utils.encryptString(dependentId, getContext()));
        inputSaveDraft.setDocuments(linkAttachment);
        BaseRequest<SaveDraftRequest> request = new BaseRequest<>("saveDraft",
                new SaveDraftRequest(inputSaveDraft),
                "mutation saveDraft($input: input_saveDraft) {\n  saveDraft(input: $input){\n    save\n    error {\n      code\n      msg\n    }\n  }\n}");

        APIController.builderV1().saveDraft(Utils.getToken(), request).enqueue(new Callback<BaseResponse<SaveDraftResponse>>() {
            @Override
            public void onResponse(@NonNull Call<BaseResponse<SaveDraftResponse>> call, @NonNull Response<BaseResponse<SaveDraftResponse>> response) {
                // A missing body, data or data response is handled the same way as save being
                // false: loading is hidden and the failure dialog is shown.
                if (response.body() != null && response.body().getData() != null && response.body().getData().getDataResponse() != null) {
                    if (response.body().getData().getDataResponse().isSave()) {
                        showNotifyBeforeFinish(getString(R.string.save_draft_success));
                    } else {
                        if (getBaseActivity() != null) {
                            getBaseActivity().hideLoading();
                        }
                        showDialogNotification(getString(R.string.save_draft_fail));
                    }
                } else {
                    if (getBaseActivity() != null) {
                        getBaseActivity().hideLoading();
                    }
                    showDialogNotification(getString(R.string.save_draft_fail));
                }
            }

            @Override
            public void onFailure(@NonNull Call<BaseResponse<SaveDraftResponse>> call, @NonNull Throwable t) {
                if (getBaseActivity() != null) {
                    getBaseActivity().hideLoading();
                }
                showDialogNotification(getString(R.string.save_draft_fail));
            }
        });
    }

    @Override
    @OnClick()
    public void chooseDocuments(View view) {
        // A tap that fails the 500 ms check against timeClick is dropped; an accepted tap resets
        // the timestamp.
        if (!Utils.onClickSafeWidthLastTime(timeClick, 500)) return;
        timeClick = System.currentTimeMillis();
        ChooseAttachmentDialog dialog = new ChooseAttachmentDialog(getActivity());
        dialog.setDialogListener(new ChooseAttachmentDialog.OnDialogListener() {
            @Override
            public void onClickCancel() {
                view.setEnabled(true);
            }

            @Override
            public void onClickPdf() {
                // The upload button stays disabled while a picker is open and is enabled again in
                // onActivityResult for IMAGE_PICK and PDF_PICK; the camera path does not disable
                // it.
                btnUploadDocuments.setEnabled(false);
                // PDFs are chosen with ACTION_OPEN_DOCUMENT, while images use ACTION_GET_CONTENT.
                Intent photoPickerIntent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
                photoPickerIntent.addCategory(Intent.CATEGORY_OPENABLE);
                photoPickerIntent.setType("application/pdf");
                photoPickerIntent = Intent.createChooser(photoPickerIntent, getString(R.string.upload_document));
                startActivityForResult(photoPickerIntent, PDF_PICK);
            }

            @Override
            public void onClickImg() {
                btnUploadDocuments.setEnabled(false);
                Intent photoPickerIntent = new Intent(Intent.ACTION_GET_CONTENT);
                photoPickerIntent.addCategory(Intent.CATEGORY_OPENABLE);
                photoPickerIntent.setType("image/*");
                photoPickerIntent = Intent.createChooser(photoPickerIntent, getString(R.string.upload_document));
                startActivityForResult(photoPickerIntent, IMAGE_PICK);
            }

            @Override
            public void onClickTakePhoto() {
                // Camera photos are resized so their longest side is 1000 px, saved at quality 80
                // and added directly, without the 2 MB check.
                takePhotoUtils.takePhoto().resizeToMaxSide(1000).quality(80).setListener(new TakePhotoCallback() {
                    @Override
                    public void onSuccess(String filePath, int width, int height) {
                        Uri uri = Uri.fromFile(new File(filePath));
                        addDocument(uri);
                    }

                    @Override
                    public void onFail(String message) {
                        showNotify(message);
                    }
                });
            }
        });

        dialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != IMAGE_PICK || requestCode != PDF_PICK || resultCode != Activity.RESULT_OK) {
            adapter.notifyItemChanged(adapter.getItemCount() - 1);
        }
        // An image within the limit is added as it is. A larger one, for example 3 MB, is copied
        // to a file by FileUtils.from and compressed with the same 1000 px and quality 80 settings
        // as camera photos, and is added in the callback.
        if (requestCode == IMAGE_PICK) {
            btnUploadDocuments.setEnabled(true);
            if (resultCode != Activity.RESULT_OK)
                return;
            if (data != null && data.getData() != null) {
                boolean result = checkFileSizeAllowLimit(data.getData());
                if (result) {
                    addDocument(data.getData());
                } else {
                    // Image too large: compress it before adding
                    String dataFilePath = null;
                    try {
                        dataFilePath = FileUtils.from(getBaseActivity(), data.getData()).getAbsolutePath();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    takePhotoUtils.resizeToMaxSide(1000);
                    takePhotoUtils.quality(80);
                    takePhotoUtils.setListener(new TakePhotoCallback() {
                        @Override
                        public void onSuccess(String filePath, int width, int height) {
                            Uri uri = Uri.fromFile(new File(filePath));
                            addDocument(uri);
                        }

                        @Override
                        public void onFail(String message) {
                            showNotify(message);
                        }
                    });
                    takePhotoUtils.compressPhoto(data, dataFilePath);
                }
            } else {
                showNotify(getString(R.string.file_not_exist));
            }

        } else if (requestCode == PDF_PICK) {
            // PDFs are not compressed here, so one over the limit is turned away with a message.
            btnUploadDocuments.setEnabled(true);
            if (resultCode != Activity.RESULT_OK)
                return;
            if (data != null && data.getData() != null) {
                boolean result = checkFileSizeAllowLimit(data.getData());
                if (result) {
                    addDocument(data.getData());
                } else {
                    showNotify(getString(R.string.file_lager_2mb));
                }
            } else {
                showNotify(getString(R.string.file_not_exist));
            }
        } else {
            // Any other request code belongs to the camera flow that takePhotoUtils started.
            takePhotoUtils.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * The limit is 2 * 1024 * 1024 = 2,097,152 bytes; a file of exactly that size passes.
     */
    private boolean checkFileSizeAllowLimit(Uri uri) {
        long fileSize = FileUtils.getFileSize(getContext(), uri);
        if (fileSize > 2 * 1024 * 1024) {
            return false;
        } else return true;
    }

    /**
     * A one-button dialog whose OK does nothing beyond closing it.
     */
    private void showNotify(String messageTxt) {
        NotifyOneButtonDialog dialog = new NotifyOneButtonDialog(getActivity());
        dialog.setMessage(messageTxt);
        dialog.setButtonText(getString(R.string.ok));
        dialog.setDialogListener(new NotifyOneButtonDialog.OnDialogListener() {
            @Override
            public void onClickButton() {
            }
        });
        dialog.show();
    }

    /**
     * A duplicate, judged by DocumentItem.equals, is refused with a message and the list is left
     * unchanged; otherwise the item is added, the whole list is redrawn and the screen switches to
     * its with-documents state.
     */
    private void addDocument(Uri uri) {
        if (uri == null) return;
        DocumentItem documentItem = new DocumentItem(uri, getContext());
        for (DocumentItem item : documentList) {
            if (item.equals(documentItem)) {
                showDialogNotification(getString(R.string.document_selected));
                return;
            }
        }
        documentList.add(documentItem);
        adapter.notifyDataSetChanged();
        showDocumentSelected();
    }

    @Override
    public void removeDocument(int position) {
        // When editing a draft, a document that came from the server carries a non-empty
        // fileNameId, which is recorded in the shared documentDelete list; documents added locally
        // have none and are simply dropped.
        DocumentItem documentItem = documentList.get(position);
        if (type == 3) {
            if (documentItem.getFileNameId() != null && !documentItem.getFileNameId().equals(""))
                documentDelete.add(documentItem.getFileNameId());
        }

        documentList.remove(position);
        adapter.notifyDataSetChanged();
        // Removing the last document brings back the no-document state and disables Next.
        if (documentList.size() == 0)
            showUploadDocument();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission results are forwarded to takePhotoUtils, which runs the camera flow.
        takePhotoUtils.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onclickAttachmentDraft(DocumentItem item) {

    }
}
