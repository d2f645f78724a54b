/*
 * A translucent dialog that, when confirm is tapped, asks the server for the patient's records
 * filtered by specialty and profession, and opens MedicationActivity if any come back. The caller
 * sets specialtyID and profession_id through the setters before the user confirms; both default to
 * 0. foundView wires confirm so that it disables itself and calls
 * checkHasPendingRecordAndGoToMedication. The Retrofit callback then does one of three things: it
 * launches the activity if records came back and dismisses after a second, it re-enables confirm,
 * or it dismisses on failure. The do-it-later view only dismisses.
 */
package com.zalratra.teleconsultpatientdev.dialogs.notifications;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.activities.MedicationActivity;
import com.zalratra.teleconsultpatientdev.bases.BaseDialog;
import com.zalratra.teleconsultpatientdev.models.records.ListRecordNewRequest;
import com.zalratra.teleconsultpatientdev.models.records.ListRecordNewResponse;
import com.zalratra.teleconsultpatientdev.networks.APIController;
import com.zalratra.teleconsultpatientdev.networks.BaseRequest;
import com.zalratra.teleconsultpatientdev.networks.BaseResponse;
import com.zalratra.teleconsultpatientdev.utils.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SubmitPrescriptionDialog extends BaseDialog {
    @BindView(R.id.btnConfirm)
    public CustomTextviewFonts btnConfirm;

    @BindView(R.id.txtTitle)
    public CustomTextviewFonts txtTitle;

    @BindView(R.id.btnDoItLater)
    public CustomTextviewFonts btnDoItLater;

    /**
     * Sent in the request as it stands, so 0 goes out if the matching setter was never called.
     */
    private int specialtyID = 0;
    private int profession_id = 0;

    public SubmitPrescriptionDialog(Context context) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar);
    }

    @Override
    public void setHeader(Context context) {
        Window window = this.getWindow();
        window.setFlags(((Activity) context).getWindow().getAttributes().flags, ((Activity) context).getWindow().getAttributes().flags);
        window.setFlags(WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH, WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH);
    }

    @Override
    public void foundView() {
        btnConfirm.setOnClickListener(v -> {
            // Disabled first so repeated taps cannot enqueue overlapping requests while one is in
            // flight.
            btnConfirm.setEnabled(false);
            checkHasPendingRecordAndGoToMedication();
        });
    }

    public void checkHasPendingRecordAndGoToMedication() {
        // The ids are read from the fields at the moment of this call, so setter calls made
        // afterwards do not change a request already built.
        ListRecordNewRequest requestBody = new ListRecordNewRequest(false, specialtyID, profession_id);
        BaseRequest request = new BaseRequest<>("getRecordPatientNew", requestBody,
                "query getRecordPatientNew($complete:Int, $specialty_id:Int, $profession_id:Int) {\n" +
                        "  getRecordPatientNew(complete: $complete, specialty_id: $specialty_id, profession_id: $profession_id) {\n" +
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
        // Runs asynchronously with the token from Utils.getToken(). On Android, Retrofit delivers
        // these callbacks on the main thread, and the Handler and view updates below depend on
        // that.
        APIController.builderV1().getRecordsNewList(Utils.getToken(), request).enqueue(new Callback<BaseResponse<ListRecordNewResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<ListRecordNewResponse>> call, Response<BaseResponse<ListRecordNewResponse>> response) {
                // If the body or any nested level is null, including non-2xx replies where body()
                // is null, the dialog stays open and confirm is enabled again so it can be retried.
                if (response.body() != null && response.body().getData() != null &&
                        response.body().getData().getGetRecordPatient() != null &&
                        response.body().getData().getGetRecordPatient().getRecords() != null
                ) {
                    // For example, two records start MedicationActivity and an empty list starts
                    // nothing; in both cases the dialog is dismissed a second later.
                    if (response.body().getData().getGetRecordPatient().getRecords().size() > 0) {
                        // getStartIntent takes profession_id before specialtyID, the reverse of
                        // the request constructor's order.
                        getContext().startActivity(MedicationActivity.getStartIntent(getContext(), profession_id, specialtyID));
                    }
                    // The Handler is tied to the callback thread's looper. dismiss runs 1000 ms
                    // after this point, and confirm stays disabled in the meantime.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            dismiss();
                        }
                    }, 1000);
                } else {
                    btnConfirm.setEnabled(true);
                }

            }

            @Override
            public void onFailure(Call<BaseResponse<ListRecordNewResponse>> call, Throwable t) {
                // A network or conversion failure closes the dialog without launching anything, so
                // confirm is not re-enabled on this path.
                dismiss();
            }
        });
    }

    @Override
    public void notFoundView() {

    }

    /**
     * Has an effect on the request only if called before confirm is tapped.
     */
    public void setSpecialtyID(int specialtyID) {
        this.specialtyID = specialtyID;
    }

    public void setProfession_id(int profession_id) {
        this.profession_id = profession_id;
    }

    /**
     * The switch has a single case, so only clicks from btnDoItLater have any effect.
     */
    @OnClick({R.id.btnDoItLater})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnDoItLater:
                dismiss();
                break;
        }
    }

    @Override
    public int getViewResource() {
        return R.layout.dialog_submit_prescription;
    }
}
