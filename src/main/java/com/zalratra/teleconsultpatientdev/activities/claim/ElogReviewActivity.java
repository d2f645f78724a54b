/*
 * Shows a read-only review of one e-log record that arrives through the launching intent.
 * setListener reads the ElogDetail, the log type list and the edit flag, fills the text fields,
 * builds question rows and fills two lists (user documents and admin files) with placeholder
 * items. When either list has entries, callApiGetIpAddress starts a chain for every file: it
 * requests a file URL, downloads that URL, and writes the returned name, size and body back into
 * the placeholder at the same index. The edit button opens DraftActivity, and the refresh flag
 * from its result is passed back to this screen's caller.
 */
package com.zalratra.teleconsultpatientdev.activities.claim;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.activities.preview_file.PreviewFileActivity;
import com.zalratra.teleconsultpatientdev.adapters.claim.DocumentAttachmentAdapter;
import com.zalratra.teleconsultpatientdev.adapters.claim.DocumentAttachmentReviewAdapter;
import com.zalratra.teleconsultpatientdev.bases.BaseActivity;
import com.zalratra.teleconsultpatientdev.fragments.claim.DocumentItem;
import com.zalratra.teleconsultpatientdev.models.claim.AttachmentClaim;
import com.zalratra.teleconsultpatientdev.models.claim.Choice;
import com.zalratra.teleconsultpatientdev.models.claim.ElogDetail;
import com.zalratra.teleconsultpatientdev.models.claim.GenerateFileUrlRequest;
import com.zalratra.teleconsultpatientdev.models.claim.GenerateFileUrlResponse;
import com.zalratra.teleconsultpatientdev.models.claim.GetLogTypeResponse;
import com.zalratra.teleconsultpatientdev.models.claim.Question;
import com.zalratra.teleconsultpatientdev.models.claim.Questionnaire;
import com.zalratra.teleconsultpatientdev.models.ip.IpAddressResponse;
import com.zalratra.teleconsultpatientdev.networks.APIController;
import com.zalratra.teleconsultpatientdev.networks.BaseRequest;
import com.zalratra.teleconsultpatientdev.networks.BaseResponse;
import com.zalratra.teleconsultpatientdev.networks.FileDownloadService;
import com.zalratra.teleconsultpatientdev.networks.ServiceGenerator;
import com.zalratra.teleconsultpatientdev.utils.FileUtils;
import com.zalratra.teleconsultpatientdev.utils.Log;
import com.zalratra.teleconsultpatientdev.utils.Utils;
import com.zalratra.teleconsultpatientdev.utils.ViewIdGenerator;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements both attachment adapter listener interfaces so one activity can serve as the listener
 * for both review adapters; onclickAttachment(DocumentItem) is the only callback here that does
 * any work.
 */
public class ElogReviewActivity extends BaseActivity implements DocumentAttachmentAdapter.OnclickListener, DocumentAttachmentReviewAdapter.OnclickListener {

    /**
     * Most fields come as a pair: a tv_ label and an sp_ value view, shown or hidden together.
     */
    @BindView(R.id.tv_log_type)         CustomTextviewFonts tvLogType;
    @BindView(R.id.sp_log_type)         CustomTextviewFonts spLogType;

    @BindView(R.id.tv_employee_name)    CustomTextviewFonts tvEmployeeName;
    @BindView(R.id.sp_employee_name)    CustomTextviewFonts spEmployeeName;

    @BindView(R.id.tv_date_joined_hire) CustomTextviewFonts tvDateJoinedHire;
    @BindView(R.id.sp_date_joined_hire) CustomTextviewFonts spDateJoinedHire;

    @BindView(R.id.tv_approximate_cost_of_procedure)        CustomTextviewFonts tvApproximateCostOfProcedure;
    @BindView(R.id.sp_approximate_cost_of_procedure)        CustomTextviewFonts spApproximateCostOfProcedure;

    @BindView(R.id.sp_select_patient)   CustomTextviewFonts spSelectPatient;
    @BindView(R.id.sp_email)              CustomTextviewFonts  spEmail;
    @BindView(R.id.sp_hospital)         CustomTextviewFonts spHospital;
    @BindView(R.id.sp_reason_treatment) CustomTextviewFonts spReasonTreatment;
    @BindView(R.id.sp_date_admission)   CustomTextviewFonts spDateAdmission;

    @BindView(R.id.sp_description_symptoms)         CustomTextviewFonts spDescriptionSymptoms;
    @BindView(R.id.sp_description_symptoms_start)   CustomTextviewFonts spDescriptionSymptomsStart;

    /**
     * Receives the question title and answer rows inflated at runtime, in the order
     * createViewForQuestion visits them.
     */
    @BindView(R.id.container_question)  LinearLayout containerQuestion;

    @BindView(R.id.tv_remarks)          CustomTextviewFonts tvRemarks;
    @BindView(R.id.sp_remarks)          CustomTextviewFonts spRemarks;

    @BindView(R.id.tv_documents)        CustomTextviewFonts tvDocuments;
    @BindView(R.id.rv_documents)        RecyclerView rvDocuments;

    @BindView(R.id.tv_files)            CustomTextviewFonts tvFiles;

    @BindView(R.id.tv_status)           CustomTextviewFonts tvStatus;
    @BindView(R.id.tv_doc_tutorial)     CustomTextviewFonts tvDocTutorial;
    @BindView(R.id.edit_elog)           CustomTextviewFonts editElog;

    @BindView(R.id.rv_files)            RecyclerView rvFiles;

    /**
     * Position i in attachmentFiles matches entry i of elogDetail.getDocuments(), and position i
     * in attachmentFilesAdmin matches entry i of the admin file source, so downloadFile can update
     * the right item by index.
     */
    private List<DocumentItem> attachmentFiles;
    private List<DocumentItem> attachmentFilesAdmin;
    private DocumentAttachmentReviewAdapter documentsAdapter;
    private DocumentAttachmentReviewAdapter adminFilesAdapter;

    /**
     * Replaced in setListener by the "log_type_list" extra; bindData looks up the record's log
     * type value in this list to get its display name.
     */
    private List<GetLogTypeResponse.LogTypeDetail> logTypeList = new ArrayList<>();

    /**
     * Set from the "is_edit_elog" extra; only controls whether the edit button is visible.
     */
    private ElogDetail elogDetail;
    private boolean isEdit;

    /**
     * The intent carries no extras; setListener expects "elog_detail", "log_type_list" and
     * optionally "is_edit_elog" to be added by the caller, and it dereferences elogDetail at once.
     */
    public static Intent getStartIntent(Context context) {
        return new Intent(context, ElogReviewActivity.class);
    }

    @Override
    public int getViewResource() {
        return R.layout.activity_elog_review;
    }

    @Override
    public void notFoundView() {

    }

    @Override
    public void setListener() {
        // The detail and the log type list must both be read before bindData runs, because
        // bindData resolves the log type name from logTypeList.
        Intent intent = getIntent();
        elogDetail = (ElogDetail) intent.getSerializableExtra("elog_detail");

        logTypeList = (List<GetLogTypeResponse.LogTypeDetail>) intent.getSerializableExtra("log_type_list");

        isEdit = intent.getBooleanExtra("is_edit_elog", false);
        if(isEdit) editElog.setVisibility(View.VISIBLE);
        else editElog.setVisibility(View.GONE);

        bindData(elogDetail);
        createViewForQuestion(elogDetail.getQuestionnaire());
        // Each setup method fills its own list with placeholders and, if that list is non-empty,
        // calls callApiGetIpAddress; each IP response then issues URL requests for both lists,
        // whichever setup method triggered it.
        setupDocuments();
        setupAdminFiles();
    }

    /**
     * Uses the same source rule as callApiGetIpAddress and downloadFile: getFilesV2 when it is
     * non-empty and its first entry has a non-empty filename, otherwise getFiles, otherwise the
     * files section is hidden. Keeping that rule the same in all three places keeps the indexes
     * aligned.
     */
    private void setupAdminFiles() {
        attachmentFilesAdmin = new ArrayList<>();
        adminFilesAdapter = new DocumentAttachmentReviewAdapter(this, this, false);
        adminFilesAdapter.setElogList(attachmentFilesAdmin);
        rvFiles.setNestedScrollingEnabled(false);
        rvFiles.setHasFixedSize(true);
        LinearLayoutManager manager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        rvFiles.setLayoutManager(manager);
        rvFiles.setAdapter(adminFilesAdapter);

        // Only the first V2 entry's filename is checked. A V2 list whose first filename is empty
        // falls through to getFiles even if later V2 entries have names.
        if (elogDetail.getFilesV2() != null && !elogDetail.getFilesV2().isEmpty() &&
                elogDetail.getFilesV2().get(0).getFilename() != null &&
                !elogDetail.getFilesV2().get(0).getFilename().isEmpty()) {
            for (ElogDetail.v2DocDetail item : elogDetail.getFilesV2()) {
                String fileName = item.getFilename();
                // "0 KB" is a placeholder size; downloadFile replaces the name and size once the
                // file has been fetched.
                DocumentItem docElogItem = new DocumentItem(fileName, "0 KB");
                // Admin file rows show newFileName, which downloadFile builds with manageFileName;
                // document rows leave this flag unset.
                docElogItem.setDisplayNewFileName(true);
                docElogItem.setShowBtnAdd(false);
                docElogItem.setShowBtnDelete(false);
                attachmentFilesAdmin.add(docElogItem);
            }
            adminFilesAdapter.notifyDataSetChanged();
            // The item names shown now are the raw stored filenames until the download chain
            // started here fills in the real ones.
            callApiGetIpAddress();
        } else if (elogDetail.getFiles() != null && !elogDetail.getFiles().isEmpty()) {
            for (String item : elogDetail.getFiles()) {
                DocumentItem docElogItem = new DocumentItem(item, "0 KB");
                docElogItem.setDisplayNewFileName(true);
                docElogItem.setShowBtnAdd(false);
                docElogItem.setShowBtnDelete(false);
                attachmentFilesAdmin.add(docElogItem);
            }
            adminFilesAdapter.notifyDataSetChanged();
            callApiGetIpAddress();
        } else {
            tvFiles.setVisibility(View.GONE);
            rvFiles.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the documents list from elogDetail.getDocuments() with "0 KB" placeholders that have
     * no add or delete buttons, or hides the documents section when there are none.
     */
    private void setupDocuments() {
        attachmentFiles = new ArrayList<>();
        documentsAdapter = new DocumentAttachmentReviewAdapter(this, this, false);
        documentsAdapter.setElogList(attachmentFiles);
        rvDocuments.setNestedScrollingEnabled(false);
        rvDocuments.setHasFixedSize(true);
        LinearLayoutManager manager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        rvDocuments.setLayoutManager(manager);
        rvDocuments.setAdapter(documentsAdapter);

        if (elogDetail.getDocuments() != null && !elogDetail.getDocuments().isEmpty()) {
            for (String item : elogDetail.getDocuments()) {
                DocumentItem docElogItem = new DocumentItem(item, "0 KB");
                docElogItem.setShowBtnAdd(false);
                docElogItem.setShowBtnDelete(false);
                attachmentFiles.add(docElogItem);
            }
            documentsAdapter.notifyDataSetChanged();
            callApiGetIpAddress();
        } else {
            tvDocuments.setVisibility(View.GONE);
            rvDocuments.setVisibility(View.GONE);
        }
    }

    @Override
    public void foundView(View view) {

    }

    @Override
    public void chooseDocuments(View view) {

    }

    /**
     * The log type, employee name and hire date block appears only when LOG_type is non-empty.
     * Otherwise all six of its views are hidden.
     */
    private void bindData(ElogDetail item) {
        if (item.getLOG_type() != null && !item.getLOG_type().isEmpty()) {
            // Matches by value. If no entry matches, spLogType keeps its layout text and the cost
            // views keep their current visibility. If several entries match, the last one wins.
            for (GetLogTypeResponse.LogTypeDetail log : logTypeList) {
                if (log.getValue().equals(item.getLOG_type())) {
                    spLogType.setText(log.getName());
                    // The approximate cost row is shown only for the "PAOS" log type value.
                    if (log.getValue().equals("PAOS")) {
                        tvApproximateCostOfProcedure.setVisibility(View.VISIBLE);
                        spApproximateCostOfProcedure.setVisibility(View.VISIBLE);
                        spApproximateCostOfProcedure.setText(item.getApproxCost());
                    } else {
                        tvApproximateCostOfProcedure.setVisibility(View.GONE);
                        spApproximateCostOfProcedure.setVisibility(View.GONE);
                    }
                }
            }
            spEmployeeName.setText(item.getEmployeeName());
            spDateJoinedHire.setText(item.getPolicyEffectiveDate());
        } else {
            tvLogType.setVisibility(View.GONE);
            spLogType.setVisibility(View.GONE);
            tvEmployeeName.setVisibility(View.GONE);
            spEmployeeName.setVisibility(View.GONE);
            tvDateJoinedHire.setVisibility(View.GONE);
            spDateJoinedHire.setVisibility(View.GONE);
        }

        tvStatus.setText(item.getStatus());

        spSelectPatient.setText(item.getPatientName());
        spEmail.setText(item.getEmail());
        spHospital.setText(item.getHospital());

        spReasonTreatment.setText(item.getDiagnosis());
        spDescriptionSymptoms.setText(item.getDescriptionOfSymptoms());

        // Converts a stored "yyyy-MM-dd" string to "d MMM yyyy" with English month abbreviations.
        // If parsing fails, the exception is swallowed and the view keeps its previous text.
        if (item.getAdmissionDate() != null) {
            try {
                Date date = new SimpleDateFormat("yyyy-MM-dd").parse(item.getAdmissionDate());
                SimpleDateFormat admissionDate = new SimpleDateFormat("d MMM yyyy", new Locale("en", "EN"));
                spDateAdmission.setText(admissionDate.format(date));
            } catch (ParseException e) {
            }
        }

        // Same conversion as the admission date, applied to the date the symptoms started.
        if (item.getDateTheSymptomsStarted() != null) {
            try {
                Date date = new SimpleDateFormat("yyyy-MM-dd").parse(item.getDateTheSymptomsStarted());
                SimpleDateFormat admissionDate = new SimpleDateFormat("d MMM yyyy", new Locale("en", "EN"));
                spDescriptionSymptomsStart.setText(admissionDate.format(date));
            } catch (ParseException e) {
            }
        }

        // Remarks are shown only when they are non-empty, so an empty string hides the row the
        // same way null does.
        if (item.getRemarks() != null && !item.getRemarks().isEmpty()) {
            tvRemarks.setVisibility(View.VISIBLE);
            spRemarks.setVisibility(View.VISIBLE);
            spRemarks.setText(item.getRemarks());
        } else {
            tvRemarks.setVisibility(View.GONE);
            spRemarks.setVisibility(View.GONE);
        }
    }

    /**
     * Opens DraftActivity in mode 3 with the record, the current document items and the log types.
     * Request code 2342 is the one onActivityResult checks for. The cast holds because
     * setupDocuments always creates an ArrayList. Only attachmentFiles is forwarded, and it
     * carries any bodies already downloaded.
     */
    @OnClick(R.id.edit_elog)
    public void editElog() {
        Intent intent = DraftActivity.getStartIntent(this);
        intent.putExtra("type_elog", 3);
        intent.putExtra("edit_pending_elog", elogDetail);
        intent.putParcelableArrayListExtra("attachment_files", ((ArrayList<DocumentItem>) attachmentFiles));
        intent.putExtra("log_type_list", (Serializable) logTypeList);
        startActivityForResult(intent, 2342);
    }

    @OnClick(R.id.iv_left)
    public void onClickBack() {
        onBackPressed();
    }

    /**
     * Fetches the client IP first, because every generateFileURL request needs it. With a null
     * body, only a dialog is shown. With an empty IP, the documents list is hidden as well, but
     * the files list is not.
     */
    private void callApiGetIpAddress() {
        showLoading();
        APIController.builderV1()
                .getIpAddress()
                .enqueue(new Callback<IpAddressResponse>() {
                    @Override
                    public void onResponse(Call<IpAddressResponse> call,
                                           Response<IpAddressResponse> response) {
                        hideLoading();
                        if(response.body() == null) {
                            showDialogNotification(getString(R.string.can_not_get_ip));
                            return;
                        }
                        String ipAddress = response.body().getIp();

                        if(ipAddress == null || ipAddress.isEmpty()) {
                            showDialogNotification(getString(R.string.can_not_get_ip));
                            rvDocuments.setVisibility(View.GONE);
                            return;
                        }

                        // Get document of attachmentFiles
                        if (elogDetail.getDocuments() != null && !elogDetail.getDocuments().isEmpty()) {
                            // Loop index i becomes the position that downloadFile later updates in
                            // attachmentFiles, tagged "type_documents".
                            for (int i = 0; i < elogDetail.getDocuments().size(); i++) {
                                // The IP is passed through Utils.getIpV4FromIpV6 before it is sent
                                // as clientIP.
                                callApiGenerateFileUrl(elogDetail.getDocuments().get(i),
                                        "G0006176_30494967", elogDetail.geteLoGId(),
                                        Utils.getIpV4FromIpV6(ipAddress), i, "type_documents");
                            }
                        } else {
                            tvDocuments.setVisibility(View.GONE);
                            rvDocuments.setVisibility(View.GONE);
                        }

                        // Get files of attachmentFilesAdmin
                        if (elogDetail.getFilesV2() != null && !elogDetail.getFilesV2().isEmpty() &&
                                elogDetail.getFilesV2().get(0).getFilename() != null &&
                                !elogDetail.getFilesV2().get(0).getFilename().isEmpty()) {
                            for (int i = 0; i < elogDetail.getFilesV2().size(); i++) {
                                callApiGenerateFileUrl(elogDetail.getFilesV2().get(i).getFilename(),
                                        "G0006176_30494967", elogDetail.geteLoGId(),
                                        Utils.getIpV4FromIpV6(ipAddress), i, "type_files");
                            }
                        } else if (elogDetail.getFiles() != null && !elogDetail.getFiles().isEmpty()) {
                            for (int i = 0; i < elogDetail.getFiles().size(); i++) {
                                callApiGenerateFileUrl(elogDetail.getFiles().get(i),
                                        "G0006176_30494967", elogDetail.geteLoGId(),
                                        Utils.getIpV4FromIpV6(ipAddress), i, "type_files");
                            }
                        } else {
                            tvFiles.setVisibility(View.GONE);
                            rvFiles.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<IpAddressResponse> call,
                                          @NonNull Throwable t) {
                        hideLoading();
                        showDialogNotification(getString(R.string.can_not_get_ip));
                    }
                });
    }

    /**
     * Sends a GraphQL generateFileURL mutation with filename, policyNo, eLoG_ID and clientIP, and
     * asks for PDF_URL plus an error block. The user token from Utils.getToken goes with the
     * request. Each call shows the loader, and its callback hides it.
     */
    private void callApiGenerateFileUrl(String filename, String policyNo, String eLoGID, String ipAddress, int index, String typeDocuments) {
        showLoading();

        BaseRequest<GenerateFileUrlRequest> body = new BaseRequest<>("generateFileURL",
                new GenerateFileUrlRequest(filename, policyNo, eLoGID, ipAddress),
                "mutation generateFileURL($filename: String, $policyNo: String, $eLoG_ID: String, $clientIP: String) {\n  generateFileURL(filename: $filename, policyNo: $policyNo, eLoG_ID: $eLoG_ID, clientIP: $clientIP) {\n    PDF_URL\n    error {\n      code\n      msg\n    }\n  }\n}");

        APIController.builderV1()
                .generateFileUrl(Utils.getToken(), body)
                .enqueue(new Callback<BaseResponse<GenerateFileUrlResponse>>() {
                    @Override
                    public void onResponse(Call<BaseResponse<GenerateFileUrlResponse>> call,
                                           Response<BaseResponse<GenerateFileUrlResponse>> response) {
                        hideLoading();
                        // A missing body, data or inner response, or an empty URL, produces the
                        // no_attachment_info dialog and leaves that row as a placeholder. A usable
                        // URL is passed on to downloadFile with the same index and type tag.
                        if (response.body() == null || response.body().getData() == null ||
                                response.body().getData().getDataResponse() == null)
                            showDialogNotification(getString(R.string.no_attachment_info));
                        else {
                            String memoLink = response.body().getData().getDataResponse().getFileUrl();
                            if (memoLink == null || memoLink.isEmpty())
                                showDialogNotification(getString(R.string.no_attachment_info));
                            else {
                                downloadFile(memoLink, index, typeDocuments);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseResponse<GenerateFileUrlResponse>> call,
                                          Throwable t) {
                        hideLoading();
                        showDialogNotification(getString(R.string.no_attachment_info));
                    }
                });
    }

    public void downloadFile(String memoLink, int index, String typeDocuments) {
        showLoading();

        int domainEnd = memoLink.indexOf("/", "https://".length());
        // If there is no slash after the host, indexOf returns -1 and the method returns without
        // sending a request.
        if (domainEnd < 1) {
            return;
        }

        String fileName = memoLink.substring(memoLink.lastIndexOf("/"));
        String baseUrl = memoLink.substring(0, domainEnd + 1);
        String endpoint = memoLink.substring(domainEnd + 1);
        Call<ResponseBody> call = ServiceGenerator.create(FileDownloadService.class, baseUrl)
                .downloadFileWithDynamicUrlSync(endpoint);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                hideLoading();
                // Success needs a body and a JSON result header; the "name" and "size" fields read
                // below come from that header, not from the body.
                if (response.isSuccessful() && response.body() != null &&
                        response.headers().get("Dropbox-Api-Result") != null) {
                    // The type tag chooses which list to update, and index selects the placeholder
                    // row created in the setup method.
                    switch (typeDocuments) {
                        case "type_documents":
                            try {
                                JSONObject objectJson = new JSONObject(response.headers().get("Dropbox-Api-Result"));
                                Log.d("jsoncheck", objectJson.toString());
                                DocumentItem docElogItem = attachmentFiles.get(index);
                                docElogItem.setFileName(objectJson.getString("name"));
                                // Size is in bytes with integer division, so 1500 bytes shows "1
                                // KB" and anything under 1024 bytes shows "0 KB".
                                docElogItem.setFileSize((objectJson.getLong("size") / 1024) + " KB");
                                // The response body is stored on the item along with its URL, so
                                // the preview and the draft screen can use the downloaded file.
                                docElogItem.setBody(response.body());
                                docElogItem.setUrl(memoLink);
                                attachmentFiles.set(index, docElogItem);
                                // The list is set again and fully refreshed after each download,
                                // because the downloads finish in any order.
                                documentsAdapter.setElogList(attachmentFiles);
                                documentsAdapter.notifyDataSetChanged();
                            } catch (JSONException e) {
                                Log.d("catch", e.getMessage());
                                e.printStackTrace();
                            }
                            break;
                        case "type_files":
                            try {
                                JSONObject objectJson = new JSONObject(response.headers().get("Dropbox-Api-Result"));
                                Log.d("jsoncheck", objectJson.toString());
                                DocumentItem docElogItem = attachmentFilesAdmin.get(index);
                                if (elogDetail.getFilesV2() != null && !elogDetail.getFilesV2().isEmpty() &&
                                        elogDetail.getFilesV2().get(0).getFilename() != null &&
                                        !elogDetail.getFilesV2().get(0).getFilename().isEmpty()) {
                                    // The display name comes from the matching V2 entry's original
                                    // name when the V2 list is in use, and from the eLoG id
                                    // otherwise.
                                    docElogItem.setNewFileName(manageFileName(elogDetail.getFilesV2().get(index).getOriginalname()));
                                } else {
                                    docElogItem.setNewFileName(manageFileName(elogDetail.geteLoGId()));
                                }
                                // If the display name has no extension, whatever
                                // FileUtils.getExtension returns for the downloaded name is
                                // appended to it.
                                if(FileUtils.getExtension(docElogItem.getNewFileName()).isEmpty()) {
                                    docElogItem.setNewFileName(docElogItem.getNewFileName() + FileUtils.getExtension(objectJson.getString("name")));
                                }
                                docElogItem.setFileName(objectJson.getString("name"));
                                docElogItem.setFileSize((objectJson.getLong("size") / 1024) + " KB");
                                docElogItem.setBody(response.body());
                                docElogItem.setUrl(memoLink);
                                attachmentFilesAdmin.set(index, docElogItem);
                                adminFilesAdapter.setElogList(attachmentFilesAdmin);
                                adminFilesAdapter.notifyDataSetChanged();
                            } catch (JSONException e) {
                                Log.d("catch", e.getMessage());
                                e.printStackTrace();
                            }
                            break;
                        default:
                            // Reached only for a type tag other than the two that
                            // callApiGetIpAddress sends.
                            showNotifyWithOneButton("Document types not found.");
                            break;
                    }
                } else {
                    // Covers an unsuccessful status, an empty body, or a missing result header.
                    showDialogNotification(getString(R.string.download_file_fail));
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                hideLoading();
                showDialogNotification(getString(R.string.error_common));
            }
        });
    }

    /**
     * Keeps the last two "/" segments joined by "-": "a/b/c.pdf" becomes "b-c.pdf", and a name
     * with no slash is returned unchanged. Trailing empty segments are dropped by split, so "a/b/"
     * becomes "a-b".
     */
    private String manageFileName(String name) {
        String[] split = name.split("/");
        if (split.length > 1) {
            name = split[split.length-2] + "-" + split[split.length-1];
        }
        return name;
    }

    /**
     * For each question, adds a title row and then one answer row per choice. Rows are appended by
     * the helper constructors, so screen order follows list order. A question with no choices gets
     * only its title.
     */
    private void createViewForQuestion(List<Questionnaire> questionnaireList) {
        if(questionnaireList == null || questionnaireList.isEmpty()) return;
        for(Questionnaire questionnaire : questionnaireList) {
            for(Question question : questionnaire.getQuestions()) {
                createQuestionTitle(question);

                List<Choice> choices = question.getChoices();
                if(choices == null || choices.isEmpty()) continue;
                for(Choice choice : choices) createQuestionItem(choice);
            }
        }
    }

    /**
     * Inflating with a null parent produces no layout params, so params are set explicitly: full
     * width, wrapped height, and a 20-pixel bottom margin.
     */
    private void createQuestionTitle(Question question) {
        View view = getLayoutInflater().inflate(R.layout.item_elog_question_title, null);
        // The same layout is inflated many times, so each instance gets its own generated id.
        view.setId(ViewIdGenerator.generateViewId());

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 0, 0, 20);
        view.setLayoutParams(params);

        // The QuestionTitle constructor adds the view to containerQuestion, so no other step is
        // needed to attach it.
        new QuestionTitle(view).bindData(question);
    }

    private void createQuestionItem(Choice choice) {
        // A choice whose checked value is null gets no row; this also keeps clickButton from
        // unboxing a null when it takes a boolean.
        if(choice.isChecked() == null) return;
        View view = getLayoutInflater().inflate(R.layout.item_elog_draft_question, null);
        view.setId(ViewIdGenerator.generateViewId());

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 0, 0, 20);
        view.setLayoutParams(params);

        new QuestionItem(view).bindData(choice);
    }

    /**
     * Title row. Its checkbox is disabled so the answer stays read-only, and it is shown only when
     * the question type is "single".
     */
    class QuestionTitle {
        private CustomTextviewFonts tvTitle;
        private CheckBox checkBox;

        public QuestionTitle(View view) {
            containerQuestion.addView(view);
            tvTitle = view.findViewById(R.id.tv_title);
            checkBox = view.findViewById(R.id.checkbox);
            checkBox.setEnabled(false);
        }

        public void bindData(Question questionnaire) {
            // A null question leaves the row that the constructor already added showing the
            // layout's default text.
            if(questionnaire == null) return;
            tvTitle.setText(questionnaire.getTitle());
            if(questionnaire.getType() != null && questionnaire.getType().equals("single")) {
                checkBox.setVisibility(View.VISIBLE);
                checkBox.setChecked(questionnaire.getChecked());
            } else checkBox.setVisibility(View.GONE);
        }
    }

    /**
     * Answer row for one choice. It shows the choice title and the recorded answer.
     */
    class QuestionItem {
        private CustomTextviewFonts tvQuestionTitle;
        private CustomTextviewFonts btnYes, btnNo;

        QuestionItem(View view) {
            containerQuestion.addView(view);

            tvQuestionTitle = view.findViewById(R.id.tv_question_title);
            btnYes = view.findViewById(R.id.btn_yes);
            btnNo = view.findViewById(R.id.btn_no);
        }

        void bindData(Choice choice) {
            tvQuestionTitle.setText(choice.getTitle());
            clickButton(choice.isChecked());
        }

        /**
         * The answer is shown on btnYes only: btnYes is always selected, and its text reads yes or
         * no from the flag. btnNo keeps its layout state.
         */
        void clickButton(boolean checked) {
            btnYes.setSelected(true);
            if(checked) btnYes.setText(getString(R.string.yes));
            else btnYes.setText(getString(R.string.str_no));
        }
    }

    /**
     * Responds only to RESULT_OK for request 2342. It forwards the draft screen's "refresh" flag,
     * defaulting to false, and closes this screen. requireNonNull throws if the result comes back
     * without data.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 2342) {
            Intent intent = new Intent();
            intent.putExtra("refresh", Objects.requireNonNull(data).getBooleanExtra("refresh", false));
            setResult(RESULT_OK, intent); finish();
        }
    }

    @Override
    public void onclickAttachment(AttachmentClaim attachmentClaim) {}

    /**
     * Passes the whole DocumentItem, including any downloaded body and URL, under "uri_file",
     * tagged with the "type_elog" preview type.
     */
    @Override
    public void onclickAttachment(DocumentItem item) {
        Intent intent = new Intent(this, PreviewFileActivity.class);
        intent.putExtra("uri_file", item);
        intent.putExtra("preview_type", "type_elog");
        startActivity(intent);
    }

    @Override
    public void removeDocument(int position) {}

    @Override
    public void onclickAttachmentDraft(DocumentItem item) {}
}
