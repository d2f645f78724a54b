/*
 * Shows the detail of one past visit: its fee breakdown, GST, payment, patient and provider data,
 * and a list of drugs. setListener reads the record and visit ids from the launching intent and
 * attaches the drug RecyclerView to the shared drugs list. It then sends one of two GraphQL
 * queries: the dependent query when a record id is present, otherwise the plain visit query, which
 * also hides the proof-of-payment button. Both responses pass the same null and error checks and
 * then feed setUpdateDataDetail and notifiAdapter. The proof-of-payment button downloads the
 * receipt bytes for the same ids, writes them to app storage and opens them in
 * PreviewFileActivity.
 */
package com.zalratra.teleconsultpatientdev.activities.trackmyhealth;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.activities.preview_file.PreviewFileActivity;
import com.zalratra.teleconsultpatientdev.adapters.record.PriceDrugAdapter;
import com.zalratra.teleconsultpatientdev.bases.BaseActivity;
import com.zalratra.teleconsultpatientdev.models.Account;
import com.zalratra.teleconsultpatientdev.models.claim.AttachmentClaim;
import com.zalratra.teleconsultpatientdev.models.cliniclocator.GetVisitDetailByRecordIdRequest;
import com.zalratra.teleconsultpatientdev.models.cliniclocator.GetVisitDetailByRecordIdResponse;
import com.zalratra.teleconsultpatientdev.models.cliniclocator.GetVisitDetailByRecordRequest;
import com.zalratra.teleconsultpatientdev.models.cliniclocator.GetVisitDetailByRecordResponse;
import com.zalratra.teleconsultpatientdev.models.v2.Drug;
import com.zalratra.teleconsultpatientdev.models.v2.VisitHistoryDetail;
import com.zalratra.teleconsultpatientdev.networks.APIController;
import com.zalratra.teleconsultpatientdev.networks.BaseRequest;
import com.zalratra.teleconsultpatientdev.networks.BaseResponse;
import com.zalratra.teleconsultpatientdev.networks.FCM.FCMMessageData;
import com.zalratra.teleconsultpatientdev.utils.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VisitHistoryDetailActivity extends BaseActivity {
    @BindView(R.id.csl1)
    ConstraintLayout csl1;
    @BindView(R.id.csl2)
    ConstraintLayout csl2;
    @BindView(R.id.csl3)
    ConstraintLayout csl3;
    @BindView(R.id.csl4)
    ConstraintLayout csl4;
    @BindView(R.id.csl5)
    ConstraintLayout csl5;
    @BindView(R.id.textView112)
    CustomTextviewFonts textView112;
    @BindView(R.id.title)
    CustomTextviewFonts title;
    @BindView(R.id.title1)
    CustomTextviewFonts title1;
    @BindView(R.id.titleDate)
    CustomTextviewFonts titleDate;
    @BindView(R.id.rl2)
    RelativeLayout rl2;
    @BindView(R.id.rl3)
    RelativeLayout rl3;
    @BindView(R.id.titlePaymentMode)
    CustomTextviewFonts titlePaymentMode;
    @BindView(R.id.txtPaymentMode)
    CustomTextviewFonts txtPaymentMode;
    @BindView(R.id.rl4)
    RelativeLayout rl4;
    @BindView(R.id.titleStripCharge)
    CustomTextviewFonts titleStripCharge;
    @BindView(R.id.txtStripCharge)
    CustomTextviewFonts txtStripCharge;
    @BindView(R.id.rl5)
    RelativeLayout rl5;
    @BindView(R.id.titlePatient)
    CustomTextviewFonts titlePatient;
    @BindView(R.id.rl6)
    RelativeLayout rl6;
    @BindView(R.id.titlePatientName)
    CustomTextviewFonts titlePatientName;
    @BindView(R.id.txtPatientName)
    CustomTextviewFonts txtPatientName;
    @BindView(R.id.rl7)
    RelativeLayout rl7;
    @BindView(R.id.titlePatientNric)
    CustomTextviewFonts titlePatientNric;
    @BindView(R.id.txtPatientNric)
    CustomTextviewFonts txtPatientNric;
    @BindView(R.id.rl8)
    RelativeLayout rl8;
    @BindView(R.id.rl9)
    RelativeLayout rl9;
    @BindView(R.id.titleProvider)
    CustomTextviewFonts titleProvider;
    @BindView(R.id.rl1)
    RelativeLayout rl1;
    @BindView(R.id.titleProviderName)
    CustomTextviewFonts titleProviderName;
    @BindView(R.id.txtProviderName)
    CustomTextviewFonts txtProviderName;
    @BindView(R.id.titleProviderGstNo)
    CustomTextviewFonts titleProviderGstNo;
    @BindView(R.id.txtProviderGstNo)
    CustomTextviewFonts txtProviderGstNo;
    @BindView(R.id.btnProofOfPayment)
    CustomTextviewFonts btnProofOfPayment;
    @BindView(R.id.titleGst)
    CustomTextviewFonts titleGst;
    @BindView(R.id.titleGstAmount)
    CustomTextviewFonts titleGstAmount;
    @BindView(R.id.titleTotalGst)
    CustomTextviewFonts titleTotalGst;
    @BindView(R.id.rcvDrug)
    RecyclerView rcvDrug;
    /**
     * Created in setListener around the drugs list below. It must exist before any response
     * reaches notifiAdapter, which calls notifyDataSetChanged on it.
     */
    private PriceDrugAdapter priceDrugAdapter;
    /**
     * notifiAdapter clears and refills this same instance instead of reassigning the field, so the
     * adapter keeps working with the list it was constructed with.
     */
    private List<Drug> drugs = new ArrayList<>();

    @BindView(R.id.rl_tab)
    RelativeLayout rlTab;

    @BindView(R.id.titleVisitType)
    CustomTextviewFonts titleVisitType;
    @BindView(R.id.txtVisitType)
    CustomTextviewFonts txtVisitType;
    @BindView(R.id.titleProviderAddress)
    CustomTextviewFonts titleProviderAddress;
    @BindView(R.id.txtProviderAddress)
    CustomTextviewFonts txtProviderAddress;
    @BindView(R.id.txtConsult)
    CustomTextviewFonts txtConsult;
    @BindView(R.id.titleDrug)
    CustomTextviewFonts titleDrug;
    @BindView(R.id.txtDrug)
    CustomTextviewFonts txtDrug;
    @BindView(R.id.titlePres)
    CustomTextviewFonts titlePres;
    @BindView(R.id.txtPrescription)
    CustomTextviewFonts txtPrescription;
    @BindView(R.id.titleProcedure)
    CustomTextviewFonts titleProcedure;
    @BindView(R.id.txtProcedure)
    CustomTextviewFonts txtProcedure;
    @BindView(R.id.titleXray)
    CustomTextviewFonts titleXray;
    @BindView(R.id.txtXray)
    CustomTextviewFonts txtXray;
    @BindView(R.id.titleTotal)
    CustomTextviewFonts titleTotal;
    @BindView(R.id.txtTotal)
    CustomTextviewFonts txtTotal;
    @BindView(R.id.txtType)
    CustomTextviewFonts txtType;


    @BindView(R.id.txtDate)
    CustomTextviewFonts txtDate;
    @BindView(R.id.txtLoading)
    CustomTextviewFonts txtLoading;
    @BindView(R.id.txtTotalGst)
    CustomTextviewFonts txtTotalGst;


    /**
     * The field name differs from its view id radioButtonGst. setUpdateDataDetail writes "Yes" or
     * "No" into it from isGst.
     */
    @BindView(R.id.radioButtonGst)
    CustomTextviewFonts txtGst;
    @BindView(R.id.txtGstAmount)
    CustomTextviewFonts txtGstAmount;

    @BindView(R.id.txtLab)
    CustomTextviewFonts txtLab;

    @BindView(R.id.title_information)
    CustomTextviewFonts titleInformation;

    /**
     * When this is null or empty, setListener uses the plain visit query and hides the
     * proof-of-payment button. It is also the first argument of the proof-of-payment request.
     */
    private String recordId;
    /**
     * Sent by both visit queries and by the proof-of-payment request.
     */
    private String visitId;
    /**
     * Replaced on every successful proof-of-payment response. downloadFile later fills in its file
     * path, size and click flag before it is handed to the preview screen.
     */
    private AttachmentClaim popAttachement;

    /**
     * The extra keys must match the ones read in setListener. A null recordId still adds the
     * extra, and setListener reads it back as null, so the plain visit query is used.
     */
    public static Intent getStartIntent(Context context, String recordId, String visitId) {
        Intent intent = new Intent(context, VisitHistoryDetailActivity.class);
        intent.putExtra("record_id", recordId);
        intent.putExtra("visit_id", visitId);
        return intent;
    }

    @Override
    public int getViewResource() {
        return R.layout.activity_visit_history_details;
    }

    @Override
    public void notFoundView() {

    }

    @Override
    public void setListener() {
        // The hasExtra guards leave the fields null when the extras are absent. The null check
        // below then treats that the same as an empty id.
        if (getIntent().hasExtra("record_id"))
            recordId = getIntent().getStringExtra("record_id");
        if (getIntent().hasExtra("visit_id"))
            visitId = getIntent().getStringExtra("visit_id");
        // The adapter is built before either request is sent, so it already exists when a response
        // calls notifiAdapter.
        priceDrugAdapter = new PriceDrugAdapter(this, drugs);
        rcvDrug.setLayoutManager(new LinearLayoutManager(this));
        rcvDrug.setAdapter(priceDrugAdapter);

        // For example, recordId "" or null takes the else branch. Only a non-empty id such as "r1"
        // selects the dependent query.
        if (recordId != null && !recordId.equals("")) {
            callApiGetVisitDetailByRecordId();
        } else {
            callApiGetVisitDetailByRecord();
            // The button is hidden only in this branch. In practice, proof of payment is requested
            // only when a record id is present.
            btnProofOfPayment.setVisibility(View.GONE);
        }
    }

    @Override
    public void foundView(View view) {

    }

    /**
     * Requests the receipt as a raw ResponseBody for recordId, visitId and the cached account's
     * business id. The context parameter is used only to build the preview intent.
     */
    public void getProofOfPayment(Context context) {
        showLoading();
        int business_id = Account.getCache().getBusiness_id();
        Call<ResponseBody> call = APIController.builderRestV1().callApiViewProofOfPayment(recordId, visitId, business_id);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                hideLoading();
                // Needs both a body and its byte stream. Otherwise the same common error dialog as
                // the failure path is shown, but this screen stays open.
                if (response.body() != null && response.body().byteStream() != null) {
                    popAttachement = new AttachmentClaim();
                    popAttachement.setFileNameId("test12");
                    popAttachement.setFilename("test12_Receipt.pdf");
                    popAttachement.setClick(false);
                    popAttachement.setInputStream(response.body().byteStream());
                    // The download task starts only when the body reports a content type. Without
                    // one, loading is hidden and nothing further is shown.
                    if (response.body() != null && response.body().contentType() != null) {
                        DownLoadAsyncTask downLoadAsyncTask = new DownLoadAsyncTask();
                        downLoadAsyncTask.execute(response.body());
                        // The callback receives the full byte array. It writes the file first, so
                        // the attachment already carries its path and size when it is put into the
                        // preview intent.
                        downLoadAsyncTask.setOnHandleListener((byte[] bytes) -> {
                            downloadFile(bytes, popAttachement);
                            Intent intent = new Intent(context, PreviewFileActivity.class);
                            // getProofOfPayment ignores the path returned by downloadFile and
                            // passes the whole attachment object under "uri_file".
                            intent.putExtra("uri_file", popAttachement);
                            intent.putExtra("preview_type", "type_phs_report");
                            startActivity(intent);
                        });
                    }
                } else {
                    showNotifyWithOneButton(getString(R.string.error_common), () -> {
                        new Intent().putExtra("pdf_viewer", "error");
                    });
                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                hideLoading();
                // Unlike the empty-body case, this dialog's callback also calls onBackPressed, so
                // a network failure leaves the detail screen.
                showNotifyWithOneButton(getString(R.string.error_common), () -> {
                    new Intent().putExtra("pdf_viewer", "error");
                    onBackPressed();
                });
            }
        });
    }

    /**
     * Writes the bytes to the app's private files directory under a name made of the current epoch
     * milliseconds plus ".pdf". It returns that path, or "" when an IOException occurs. In the
     * failure case the attachment is left unchanged, so its click flag stays false.
     */
    public String downloadFile(byte[] data, AttachmentClaim attachmentClaim) {
        try {
            // Milliseconds from the Calendar time give a new name on each call made in a different
            // millisecond, so earlier receipts are not overwritten.
            String path = getFilesDir().getPath() + "/" + Calendar.getInstance().getTime().getTime() + ".pdf";
            File file = new File(path);
            file.createNewFile();
            FileOutputStream out = new FileOutputStream(file);
            out.write(data);
            attachmentClaim.setFilePath(path);
            attachmentClaim.setSize(data.length);
            attachmentClaim.setClick(true);
            return path;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return "";
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Event-bus deliveries arrive on a background thread, so each branch that touches the UI or
     * starts the checks is posted with runOnUiThread.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onMessageEvent(FCMMessageData FCMMessageData) {
        // FCMMessageData.getData() is parsed into a JSONObject. A missing "type" key makes
        // getString throw, and that is caught and logged below.
        JSONObject jsonObject = new JSONObject(FCMMessageData.getData());

        try {
            String type = jsonObject.getString("type");

            // Types other than the two below are ignored.
            switch (type) {
                // Runs checkOtpVisit and then callApiRequestVisit1, both with "my_visit". The
                // cached account flags are read when the posted runnable executes, not when the
                // message arrives.
                case "time_check_my_visit_record_expired":
                    runOnUiThread(() -> {
                        if (Account.getCache().isBusiness() && Account.getCache().isOtp_visit_record()) {
                            checkOtpVisit("my_visit");
                            callApiRequestVisit1("my_visit");
                        }
                    });
                    break;
                case "hide_app_time_check_visit_record_expired":
                    // Returns before posting anything when the cached account has no email,
                    // whether it is null or empty.
                    if (Account.getCache().getEmail() == null || Account.getCache().getEmail().isEmpty()) {
                        return;
                    }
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

    /**
     * Loads the visit by visitId alone. This path is used when no record id was passed in.
     */
    public void callApiGetVisitDetailByRecord() {
        showLoading();
        APIController apiController;
        BaseRequest baseRequest;
        apiController = APIController.builderV1();

        // The field list here matches the dependent query field for field, because both responses
        // end in the same setUpdateDataDetail. Adding a field to one query without the other would
        // leave that field unset on one path.
        String query = "query getVisitDetail($visitId:String) { getVisitDetail (visitId:$visitId){error {\n" +
                "   code\n" +
                "   msg\n" +
                "}\n" +
                "visit {\n" +
                "   visitDate\n" +
                "   provider\n" +
                "   visitType\n" +
                "   consultFee\n" +
                "   drugFee\n" +
                "   prescriptionFee\n" +
                "   procedureFee\n" +
                "   labFee\n" +
                "   xrayFee\n" +
                "   totalB4Gst\n" +
                "   isGst\n" +
                "   gst\n" +
                "   totalFee\n" +
                "   drugs{\n" +
                "   name\n" +
                "   unitPrice\n" +
                "   quantity\n" +
                "   amount }\n" +
                "   paymentMode \n" +
                "   stripeChargeAmount\n" +
                "   status\n" +
                "   patientName\n" +
                "   patientNric\n" +
                "   providerAddress\n" +
                "   providerGstNo\n" +
                "}\n" +
                "}\n" +
                "}\n";

        // The first argument repeats the operation name getVisitDetail declared in the query text.
        baseRequest = new BaseRequest<>("getVisitDetail",
                new GetVisitDetailByRecordRequest(visitId), query);
        Call<BaseResponse<GetVisitDetailByRecordResponse>> call = apiController.getVisitDetailByRecord(Utils.getToken(), baseRequest);
        call.enqueue(new Callback<BaseResponse<GetVisitDetailByRecordResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<GetVisitDetailByRecordResponse>> call, Response<BaseResponse<GetVisitDetailByRecordResponse>> response) {
                // Each level of the response is checked for null in order before getErrorResponse
                // is read, so an empty body shows the common error message instead of throwing.
                if (response.body() == null || response.body().getData() == null || response.body().getData().getDataResponse() == null) {
                    hideLoading();
                    showDialogNotification(getString(R.string.error_common));
                } else if (response.body().getData().getDataResponse().getErrorResponse() != null) {
                    hideLoading();
                    showDialogNotification(response.body().getData().getDataResponse().getErrorResponse().getMsg());
                } else {
                    hideLoading();
                    // The fields are filled first. The drug list is replaced only when drugs is
                    // non-null, so a null list keeps whatever rows were shown before.
                    setUpdateDataDetail(response.body().getData().getDataResponse().getVisit());
                    if (response.body().getData().getDataResponse().getVisit().getDrugs() != null)
                        notifiAdapter(response.body().getData().getDataResponse().getVisit().getDrugs());

                }
            }

            @Override
            public void onFailure(Call<BaseResponse<GetVisitDetailByRecordResponse>> call, Throwable t) {
                hideLoading();
                showDialogNotification(getString(R.string.error_common));
            }
        });
    }

    /**
     * Loads the visit through the dependent query, sending visitId, recordId and an empty
     * identification string.
     */
    public void callApiGetVisitDetailByRecordId() {
        showLoading();
        APIController apiController;
        BaseRequest baseRequest;
        apiController = APIController.builderV1();

        String query = "query getVisitDetailByDependent($visitId:String, $record_id: String, $identification: String) { getVisitDetailByDependent (visitId:$visitId, record_id: $record_id, identification: $identification){error {\n" +
                "   code\n" +
                "   msg\n" +
                "}\n" +
                "visit {\n" +
                "   visitDate\n" +
                "   provider\n" +
                "   visitType\n" +
                "   consultFee\n" +
                "   drugFee\n" +
                "   prescriptionFee\n" +
                "   procedureFee\n" +
                "   labFee\n" +
                "   xrayFee\n" +
                "   totalB4Gst\n" +
                "   isGst\n" +
                "   gst\n" +
                "   totalFee\n" +
                "   drugs{\n" +
                "   name\n" +
                "   unitPrice\n" +
                "   quantity\n" +
                "   amount }\n" +
                "   paymentMode \n" +
                "   stripeChargeAmount\n" +
                "   status\n" +
                "   patientName\n" +
                "   patientNric\n" +
                "   providerAddress\n" +
                "   providerGstNo\n" +
                "}\n" +
                "}\n" +
                "}\n";

        // The operation name must match getVisitDetailByDependent in the query text. The third
        // request argument supplies the empty identification.
        baseRequest = new BaseRequest<>("getVisitDetailByDependent",
                new GetVisitDetailByRecordIdRequest(visitId, recordId, ""), query);
        Call<BaseResponse<GetVisitDetailByRecordIdResponse>> call = apiController.getVisitDetailByRecordId(Utils.getToken(), baseRequest);
        call.enqueue(new Callback<BaseResponse<GetVisitDetailByRecordIdResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<GetVisitDetailByRecordIdResponse>> call, Response<BaseResponse<GetVisitDetailByRecordIdResponse>> response) {
                if (response.body() == null || response.body().getData() == null || response.body().getData().getDataResponse() == null) {
                    hideLoading();
                    showDialogNotification(getString(R.string.error_common));
                } else if (response.body().getData().getDataResponse().getErrorResponse() != null) {
                    hideLoading();
                    showDialogNotification(response.body().getData().getDataResponse().getErrorResponse().getMsg());
                } else {
                    hideLoading();
                    setUpdateDataDetail(response.body().getData().getDataResponse().getVisit());
                    if (response.body().getData().getDataResponse().getVisit().getDrugs() != null)
                        notifiAdapter(response.body().getData().getDataResponse().getVisit().getDrugs());
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<GetVisitDetailByRecordIdResponse>> call, Throwable t) {
                hideLoading();
                showDialogNotification(getString(R.string.error_common));
            }
        });
    }

    /**
     * Replaces the shared list's contents and redraws the whole list. An empty argument clears the
     * rows. Callers skip the call when the drugs value is null.
     */
    public void notifiAdapter(List<Drug> drug) {
        drugs.clear();
        drugs.addAll(drug);
        priceDrugAdapter.notifyDataSetChanged();
    }

    /**
     * Each view is written only when its value is non-null, so missing fields keep whatever text
     * the view already had. The one exception is the provider GST number, which is cleared.
     */
    public void setUpdateDataDetail(VisitHistoryDetail visit) {
        // The status is wrapped in spaced parentheses, so a status "S" is shown as "( S )".
        if (visit.getStatus() != null)
            txtType.setText("( " + visit.getStatus() + " )");
        if (visit.getVisitDate() != null)
            txtDate.setText(visit.getVisitDate());

        // Only the codes "0", "3" and "4" map to labels. Any other code, for example "1", leaves
        // txtVisitType unchanged.
        if (visit.getVisitType() != null) switch (visit.getVisitType()) {
            case "0":
                txtVisitType.setText("normal visit");
                break;
            case "3":
                txtVisitType.setText("xray visit");
                break;
            case "4":
                txtVisitType.setText("lab visit");
                break;
            default:
                break;
        }
        if (visit.getPaymentMode() != null)
            txtPaymentMode.setText(visit.getPaymentMode());
        // The amount fields go through Utils.getStringPrice, the same formatter used for the GST,
        // subtotal, per-type fees and total below.
        if (visit.getStripeChargeAmount() != null)
            txtStripCharge.setText(Utils.getStringPrice(visit.getStripeChargeAmount()));
        if (visit.getPatientName() != null)
            txtPatientName.setText(visit.getPatientName());
        // Shows at most the first nine characters. For example, a 12-character value is cut to
        // characters 0 to 8. A value of nine or fewer characters is shown as it is.
        if (visit.getPatientNric() != null) {
            String number = visit.getPatientNric();
            if (number.length() > 9) {
                number = number.substring(0, 9);
            }
            txtPatientNric.setText(number);
        }
        if (visit.getProvider() != null)
            txtProviderName.setText(visit.getProvider());
        if (visit.getProviderAddress() != null)
            txtProviderAddress.setText(visit.getProviderAddress());
        // Unlike the other fields, a null GST number explicitly clears the view. That removes any
        // earlier text instead of keeping it.
        if (visit.getProviderGstNo() == null)
            txtProviderGstNo.setText("");
        else
            txtProviderGstNo.setText(visit.getProviderGstNo());
        // Only an exact "N" shows "No". Every other non-null value, including "n" or an empty
        // string, shows "Yes".
        if (visit.getIsGst() != null && visit.getIsGst().equals("N")) {
            txtGst.setText("No");
        } else if (visit.getIsGst() != null) {
            txtGst.setText("Yes");
        }
        // gst fills the GST amount view, while totalB4Gst fills the view named txtTotalGst.
        if (visit.getGst() != null)
            txtGstAmount.setText(Utils.getStringPrice(visit.getGst()));
        if (visit.getTotalB4Gst() != null)
            txtTotalGst.setText(Utils.getStringPrice(visit.getTotalB4Gst()));
        /*Fee for each type*/
        if (visit.getConsultFee() != null)
            txtConsult.setText(Utils.getStringPrice(visit.getConsultFee()));
        if (visit.getDrugFee() != null)
            txtDrug.setText(Utils.getStringPrice(visit.getDrugFee()));
        if (visit.getPrescriptionFee() != null)
            txtPrescription.setText(Utils.getStringPrice(visit.getPrescriptionFee()));
        if (visit.getProcedureFee() != null)
            txtProcedure.setText(Utils.getStringPrice(visit.getProcedureFee()));
        if (visit.getXrayFee() != null)
            txtXray.setText(Utils.getStringPrice(visit.getXrayFee()));
        if (visit.getLabFee() != null)
            txtLab.setText(Utils.getStringPrice(visit.getLabFee()));
        /*Total*/
        if (visit.getTotalFee() != null)
            txtTotal.setText(Utils.getStringPrice(visit.getTotalFee()));

    }

    /**
     * Handles the chat-support, proof-of-payment and back buttons. The proof-of-payment button is
     * hidden on the plain visit path, so it is clickable only when a record id is present.
     */
    @OnClick({R.id.btnChatSupport, R.id.btnProofOfPayment,R.id.btn_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnChatSupport:
                Utils.startChatSupport(this);
                break;
            case R.id.btnProofOfPayment:
                // Passes this activity as the context used to build the PreviewFileActivity intent
                // once the receipt has been written.
                getProofOfPayment(this);
                break;
            case R.id.btn_back:
                onBackPressed();
                break;
            default:
                break;
        }
    }
}
