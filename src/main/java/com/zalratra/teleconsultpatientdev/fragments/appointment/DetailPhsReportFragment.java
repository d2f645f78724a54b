/*
 * Shows one health-screening (PHS) report: its name and date, buttons to view the report, its
 * vaccination certificate (VC) and its receipt, and a button to book an appointment. When the
 * listeners are set, it fetches each available PDF over Retrofit, writes the bytes to a
 * timestamped file in the app's private files directory, and records the path on an
 * AttachmentClaim that the view buttons pass to PreviewFileActivity. The three downloads share one
 * loading indicator, and each response checks the others' fields so it is hidden only once.
 * Booking runs through an ID-card check, a camera and microphone permission check and, from the
 * side menu, a profile-completeness check. Only after those checks does it hand the report details
 * to the hosting AppointmentActivity.
 */
package com.zalratra.teleconsultpatientdev.fragments.appointment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.activities.UpdateAccount1Activity;
import com.zalratra.teleconsultpatientdev.activities.appointment.AppointmentActivity;
import com.zalratra.teleconsultpatientdev.activities.mc_ec.EcMcMainActivity;
import com.zalratra.teleconsultpatientdev.activities.preview_file.PreviewFileActivity;
import com.zalratra.teleconsultpatientdev.activities.trackmyhealth.DownLoadAsyncTask;
import com.zalratra.teleconsultpatientdev.bases.BaseFragment;
import com.zalratra.teleconsultpatientdev.dialogs.NoIdentificationCardDialog;
import com.zalratra.teleconsultpatientdev.dialogs.informationdetails.WarningPromptDialog;
import com.zalratra.teleconsultpatientdev.dialogs.teleconsult.RequestPermissionToCallDialog;
import com.zalratra.teleconsultpatientdev.models.Account;
import com.zalratra.teleconsultpatientdev.models.account.AccountRequest;
import com.zalratra.teleconsultpatientdev.models.account.AccountResponse;
import com.zalratra.teleconsultpatientdev.models.claim.AttachmentClaim;
import com.zalratra.teleconsultpatientdev.models.medicalhistory.getmedicalhistory.GetMedicalHistoryRequest;
import com.zalratra.teleconsultpatientdev.models.medicalhistory.getmedicalhistory.GetMedicalHistoryResponse;
import com.zalratra.teleconsultpatientdev.models.myAppointment.allProfessionBySpecialtyId.Profession;
import com.zalratra.teleconsultpatientdev.models.myAppointment.allSpecialty.MainSpecialty;
import com.zalratra.teleconsultpatientdev.models.myAppointment.patientPhsReport.PhsReport;
import com.zalratra.teleconsultpatientdev.models.myAppointment.specialtyById.Specialty;
import com.zalratra.teleconsultpatientdev.networks.APIController;
import com.zalratra.teleconsultpatientdev.networks.BaseRequest;
import com.zalratra.teleconsultpatientdev.networks.BaseResponse;
import com.zalratra.teleconsultpatientdev.utils.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Objects;

import jp.wasabeef.blurry.Blurry;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DetailPhsReportFragment extends BaseFragment {

    /**
     * Both permissions are requested together whenever either is missing, so a single permission
     * result decides whether booking can go ahead.
     */
    private static final String[] REQUESTED_PERMISSIONS = new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};
    /**
     * Taken from the cache when the fragment is created and replaced only when getUpdatedAccount
     * gets a full account back, so it can lag behind the server until that reply arrives.
     */
    Account account = Account.getCache();
    /**
     * Set to true only when the medical-history query returns a history with no error; ToBook
     * reads it to decide whether to show the completeness warning.
     */
    public boolean isCheckMedicalHistory = false;
    @BindView(R.id.vlevent)
    CustomTextviewFonts vlevent;
    @BindView(R.id.vldate)
    CustomTextviewFonts vldate;
    @BindView(R.id.btnBookAppointment)
    CustomTextviewFonts btnBookAppointment;
    @BindView(R.id.btn_view_vc)
    CustomTextviewFonts btnViewVC;
    @BindView(R.id.btn_view_tax)
    CustomTextviewFonts btnViewTax;
    @BindView(R.id.btn_view_report)
    CustomTextviewFonts btnViewReport;
    @BindView(R.id.viewGroup)
    ViewGroup viewGroup;
    @BindView(R.id.rlViewGroup)
    ViewGroup rlViewGroup;
    /**
     * Set through the setters below and only read in nextToDoctor, so they must be supplied before
     * the user can book.
     */
    private MainSpecialty mainSpecialty;
    private Specialty specialty;
    private Profession profession;
    private PhsReport phsReport;
    /**
     * Each attachment stays null until its own network response arrives; the loading logic treats
     * a non-null value as that download having come back, even before its file is written.
     */
    private AttachmentClaim phsReportAttachment;
    private AttachmentClaim phsReceipt;
    private AttachmentClaim phsVC;
    public DetailPhsReportFragment() {

    }
    /**
     * Stores the specialty pair that nextToDoctor later passes to
     * AppointmentActivity.checkPatientCanCallByProfessionId.
     */
    public void setSpecialty(MainSpecialty mainSpecialty, Specialty specialty) {
        this.mainSpecialty = mainSpecialty;
        this.specialty = specialty;
    }
    public void setProfession(int professionChoose, Profession profession, ArrayList<String> listAge) {
        this.profession = profession;
    }

    /**
     * Required before setListener runs, because every label, button visibility and request below
     * reads from this report.
     */
    public void setPhsReport(PhsReport phsReport) {
        this.phsReport = phsReport;
    }
    /**
     * Button visibilities are set before any request is sent, so each response callback reads the
     * final VISIBLE or GONE state when it decides whether the other downloads are still pending.
     * The report itself is always requested. The VC and the receipt are requested only when the
     * report flags them, so hidden buttons never get an attachment.
     */
    @Override

    public void setListener() {
        vlevent.setText(phsReport.getName());
        vldate.setText(phsReport.getDate());

        // When booking is not allowed the button is removed from the layout rather than just
        // disabled.
        if (phsReport.getIsAllowBooking()){
            btnBookAppointment.setEnabled(true);
        }else {
            btnBookAppointment.setVisibility(View.GONE);
        }

        if (phsReport.getVaccineStatus()) {
            btnViewVC.setVisibility(View.VISIBLE);
            callApiViewVC();
        } else {
            btnViewVC.setVisibility(View.GONE);
        }


        if (phsReport.getReceiptAvailable()) {
            btnViewTax.setVisibility(View.VISIBLE);
            callApiViewReceipt();
        } else {
            btnViewTax.setVisibility(View.GONE);
        }
        // These two lookups run in the background and only fill isCheckMedicalHistory and account.
        // A booking tap made before their replies arrive still sees the earlier values.
        checkMedicalHistory();
        getUpdatedAccount();
        callApiViewReport();
    }


    @Override
    public void retrieveData() {

    }

    @Override
    public int getViewResource() {
        return R.layout.fragment_phs_report_detail;
    }

    /**
     * Request code 1 is the profile-completion screen started from ToBook. On RESULT_OK the
     * medical history and account are fetched again, so the next booking attempt checks the
     * updated state.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                checkMedicalHistory();
                getUpdatedAccount();
            }
        }
    }
    /**
     * Any click bound here goes through the activity's back handling; requireNonNull throws if the
     * fragment is no longer attached.
     */
    @OnClick
    public void onClicked() {
        FragmentActivity activity = getActivity();
        Objects.requireNonNull(activity);
        activity.onBackPressed();
    }


    /**
     * Shows loading, then fetches the report PDF as a raw body for the event and employee UUIDs.
     */
    public void callApiViewReport() {
        if (getBaseActivity() != null) {
            getBaseActivity().showLoading();
        }
        APIController.builderRestV1()
                .callApiViewPHSReport(phsReport.getHealthScreeningEventUUID() ,phsReport.getEmployeeUUID())
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        // hide loading only once the other pending downloads have finished
                        if (getBaseActivity() != null) {
                            // Checked before phsReportAttachment is assigned, so only the other
                            // two downloads are tested. For each, a visible button means that
                            // response must already have arrived, and a hidden button means it was
                            // never requested. Example: with a VC but no receipt, if the report
                            // arrives first, phsVC is still null while its button is visible, so
                            // loading stays up until the VC callback hides it.
                            if ((btnViewVC.getVisibility() == View.VISIBLE)? phsVC != null : phsVC == null) {
                                if ((btnViewTax.getVisibility() == View.VISIBLE)? phsReceipt != null : phsReceipt == null) {
                                    getBaseActivity().hideLoading();
                                }
                            }
                        }
                        // The attachment is created even when the body is null, so the other
                        // callbacks count this download as finished. It stays unclickable until
                        // downloadFile has written the bytes and set click to true.
                        phsReportAttachment = new AttachmentClaim();
                        phsReportAttachment.setFileNameId(phsReport.getHealthScreeningEventUUID());
                        phsReportAttachment.setFilename(phsReport.getName() + ".pdf");
                        phsReportAttachment.setClick(false);
                        // The stream is recorded only when a body exists.
                        phsReportAttachment.setInputStream(response.body() != null ? response.body().byteStream() : null);
                        // The file is written only for a body with a content type. The async task
                        // turns the body into bytes and hands them to downloadFile for this
                        // attachment.
                        if (response.body() != null && response.body().contentType() != null) {
                            DownLoadAsyncTask downloadFileAsync = new DownLoadAsyncTask();
                            downloadFileAsync.execute(response.body());
                            downloadFileAsync.setOnHandleListener(bytes -> downloadFile(bytes, phsReportAttachment));
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        if (getBaseActivity() != null) {
                            getBaseActivity().hideLoading();
                            getBaseActivity().showNotifyWithOneButton(getString(R.string.error_common), () -> {
                                Intent data = new Intent();
                                data.putExtra("pdf_viewer", "error");
                                getActivity().onBackPressed();
                            });
                        }
                    }
                });
    }

    /**
     * Same flow as callApiViewReport, for the vaccination certificate, saved under the report name
     * plus " VC.pdf".
     */
    public void callApiViewVC() {
        if (getBaseActivity() != null) {
            getBaseActivity().showLoading();
        }
        APIController.builderRestV1()
                .callApiViewPHSVC(phsReport.getHealthScreeningEventUUID(), phsReport.getEmployeeUUID())
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        if (getBaseActivity() != null) {
                            // The report counts as done once its attachment exists. The receipt
                            // follows the same visible-means-arrived, hidden-means-absent rule
                            // used in the report callback.
                            if (phsReportAttachment != null) {
                                if ((btnViewTax.getVisibility() == View.VISIBLE)? phsReceipt != null : phsReceipt == null) {
                                    getBaseActivity().hideLoading();
                                }
                            }
                        }
                        phsVC = new AttachmentClaim();
                        phsVC.setFileNameId(phsReport.getHealthScreeningEventUUID());
                        phsVC.setFilename(phsReport.getName() + " VC.pdf");
                        phsVC.setClick(false);
                        phsVC.setInputStream(response.body() != null ? response.body().byteStream() : null);
                        if (response.body() != null && response.body().contentType() != null) {
                            DownLoadAsyncTask downloadFileAsync = new DownLoadAsyncTask();
                            downloadFileAsync.execute(response.body());
                            downloadFileAsync.setOnHandleListener(bytes -> downloadFile(bytes, phsVC));
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        if (getBaseActivity() != null) {
                            getBaseActivity().hideLoading();
                            getBaseActivity().showNotifyWithOneButton(getString(R.string.error_common), () -> {
                                Intent data = new Intent();
                                data.putExtra("pdf_viewer", "error");
                                getActivity().onBackPressed();
                            });
                        }
                    }
                });
    }

    /**
     * Same flow again for the receipt, whose display name ends in " Receipt.pdf".
     */
    public void callApiViewReceipt() {
        if (getBaseActivity() != null) {
            getBaseActivity().showLoading();
        }
        APIController.builderRestV1()
                .callApiViewPHSReceipt(phsReport.getHealthScreeningEventUUID(), phsReport.getEmployeeUUID())
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        if (getBaseActivity() != null) {
                            // Mirrors the other callbacks: the VC must have arrived if its button
                            // is shown, and the report attachment must exist, before loading is
                            // hidden.
                            if ((btnViewVC.getVisibility() == View.VISIBLE)? phsVC != null : phsVC == null) {
                                if (phsReportAttachment != null) {
                                    getBaseActivity().hideLoading();
                                }
                            }
                        }
                        phsReceipt = new AttachmentClaim();
                        phsReceipt.setFileNameId(phsReport.getHealthScreeningEventUUID());
                        phsReceipt.setFilename(phsReport.getName() + " Receipt.pdf");
                        phsReceipt.setClick(false);
                        phsReceipt.setInputStream(response.body() != null ? response.body().byteStream() : null);
                        if (response.body() != null && response.body().contentType() != null) {
                            DownLoadAsyncTask downloadFileAsync = new DownLoadAsyncTask();
                            downloadFileAsync.execute(response.body());
                            downloadFileAsync.setOnHandleListener(bytes -> downloadFile(bytes, phsReceipt));
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        if (getBaseActivity() != null) {
                            getBaseActivity().hideLoading();
                            getBaseActivity().showNotifyWithOneButton(getString(R.string.error_common), () -> {
                                Intent data = new Intent();
                                data.putExtra("pdf_viewer", "error");
                                getActivity().onBackPressed();
                            });
                        }
                    }
                });
    }

    /**
     * Names the file after the current time in milliseconds, so the stored path looks like
     * files-dir/<millis>.pdf whatever the display filename is. It returns that path after writing
     * all the bytes and recording path, byte count and clickable state on the attachment. It
     * returns an empty string, leaving the attachment unchanged, if the fragment is detached or
     * any IO step throws.
     */
    public String downloadFile(byte[] bytes, AttachmentClaim fileUrl) {

        try {
            String time = String.valueOf(Calendar.getInstance().getTime().getTime());
            Activity activity = getActivity();
            if (activity == null) {
                return "";
            }
            String pathDownload = activity.getFilesDir().getPath() + "/" + time + ".pdf";
            File filePDF = new File(pathDownload);
            filePDF.createNewFile();

            // try-with-resources closes the stream even if the write fails, and the attachment is
            // updated only after a complete write.
            try (FileOutputStream fileOutputStream = new FileOutputStream(filePDF)) {
                fileOutputStream.write(bytes);
            }
            fileUrl.setFilePath(pathDownload);
            fileUrl.setSize(bytes.length);
            fileUrl.setClick(true);
            return pathDownload;
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Each button opens the preview screen with the attachment for that document and the same
     * preview type.
     */
    @OnClick({R.id.btn_view_vc, R.id.btn_view_tax, R.id.btn_view_report})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_view_vc:
                Intent intent = new Intent(getActivity(), PreviewFileActivity.class);
                intent.putExtra("uri_file", phsVC);
                intent.putExtra("preview_type", "type_phs_report");
                startActivity(intent);
                break;
            case R.id.btn_view_tax:
                Intent intent1 = new Intent(getActivity(), PreviewFileActivity.class);
                intent1.putExtra("uri_file", phsReceipt);
                intent1.putExtra("preview_type", "type_phs_report");
                startActivity(intent1);
                break;
            case R.id.btn_view_report:
                Intent intent2 = new Intent(getActivity(), PreviewFileActivity.class);
                intent2.putExtra("uri_file", phsReportAttachment);
                intent2.putExtra("preview_type", "type_phs_report");
                startActivity(intent2);
                break;
        }
    }

    /**
     * If the one permission checked is not granted, it asks for both REQUESTED_PERMISSIONS under
     * the given request code and returns false. The caller then waits for
     * onRequestPermissionsResult instead of booking directly.
     */
    private boolean checkSelfPermission(String permission, int requestCode) {
        if (ContextCompat.checkSelfPermission(getActivity(), permission) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(REQUESTED_PERMISSIONS, requestCode);
            return false;
        }
        return true;
    }


    /**
     * Blurs both view groups behind a dialog that cannot be cancelled, so only its two buttons
     * close it, and each removes the blur before dismissing.
     */
    private void showRequestPermissionDialog() {
        Blurry.with(getActivity()).radius(18).sampling(10).color(Color.argb(22, 235, 240, 247)).onto(viewGroup);
        Blurry.with(getActivity()).radius(18).sampling(10).color(Color.argb(22, 235, 240, 247)).onto(rlViewGroup);
        RequestPermissionToCallDialog requestPermissionToCallDialog = new RequestPermissionToCallDialog(getActivity());
        requestPermissionToCallDialog.setCancelable(false);
        requestPermissionToCallDialog.txtEnable.setOnClickListener(v -> {
            // Opens this package's system app-details settings so the user can grant the
            // permissions there.
            startActivityForResult(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + "com.zalratra.teleconsultpatient")), 658);
            Blurry.delete(viewGroup);
            Blurry.delete(rlViewGroup);
            requestPermissionToCallDialog.dismiss();
        });
        requestPermissionToCallDialog.txtNotNow.setOnClickListener(v -> {
            Blurry.delete(viewGroup);
            Blurry.delete(rlViewGroup);
            requestPermissionToCallDialog.dismiss();
        });
        requestPermissionToCallDialog.show();
    }

    /**
     * Request code 236 is the one used by the booking permission check. Booking goes ahead only
     * when both results are present and equal 0, which is PackageManager.PERMISSION_GRANTED. Fewer
     * than two results, for example an empty array from an interrupted request, or any denial,
     * shows the settings prompt instead.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 236) {

            if (grantResults.length > 1 && grantResults[0] == 0 && grantResults[1] == 0)
                ToBook();
            else
                showRequestPermissionDialog();
        }

    }

    /**
     * Booking needs a non-empty getNricPic on the cached account. Without one, a dialog offers
     * UpdateAccount1Activity and its cancel does nothing. With one, the permissions are checked,
     * and ToBook runs straight away only if both are already granted. Because of the
     * short-circuit, a missing first permission skips the second check, but the request it sends
     * covers both.
     */
    @OnClick(R.id.btnBookAppointment)
    public void onClickedBookAppointment() {
        if (TextUtils.isEmpty(account.getNricPic())) {
            new NoIdentificationCardDialog(getContext(), new NoIdentificationCardDialog.OnActionListener() {
                @Override
                public void onClickAction() {
                    startActivity(UpdateAccount1Activity.getStartIntent(getContext(), false, true));
                }

                @Override
                public void onCancelAction() {

                }
            }) {
                // Overrides the dialog's default texts with the personal-details strings once its
                // views are found.
                @Override
                public void foundView() {
                    txtAction.setText(R.string.fulfilled_personal_details_btn_text);
                    txtMain.setText(R.string.fulfilled_personal_details_title);
                    txtSub.setText(R.string.fulfilled_personal_details_subtitle);
                }
            }.show();
        } else {
            if (checkSelfPermission(REQUESTED_PERMISSIONS[0], 236) && checkSelfPermission(REQUESTED_PERMISSIONS[1], 236)) {
                ToBook();
            }
        }
    }

    /**
     * Assumes the host is AppointmentActivity; any other host makes the cast throw. The profile
     * checks apply only when the host was opened with the open_medical_report_from_left_menu
     * extra. In that case a missing address, a false emergency status, an unverified mobile in the
     * current cache, or no confirmed medical history shows a warning instead of continuing.
     * Example: the address is set but isCheckMedicalHistory is false, so the warning appears.
     */
    private void ToBook() {
        if (((AppointmentActivity) getActivity()).getIntent().hasExtra("open_medical_report_from_left_menu")) {
            if (TextUtils.isEmpty(account.getUserAddress()) || !account.getEmergencyStatus() || !Account.getCache().isMobileUpdated() || !isCheckMedicalHistory) {
                WarningPromptDialog dialog = new WarningPromptDialog(getActivity());
                dialog.btnContinue.setOnClickListener(clicked12 -> {
                    dialog.dismiss();
                    // Passes which items are already complete to the completion flow. Request code
                    // 1 ties its result back to onActivityResult.
                    startActivityForResult(EcMcMainActivity.getStartIntentForMedicalSideMenu(getActivity(), isCheckMedicalHistory, !TextUtils.isEmpty(account.getUserAddress()), account.getEmergencyStatus(), true), 1);
                });
                dialog.show();
            }else {
                nextToDoctor();
            }
        }else {
            nextToDoctor();
        }
    }

    /**
     * Resets the flag first, so a failed call, an error, or a reply with no history leaves booking
     * treated as lacking medical history.
     */
    private void checkMedicalHistory() {
        isCheckMedicalHistory = false;
        GetMedicalHistoryRequest getMedicalHistoryRequest = new GetMedicalHistoryRequest(account.getId() + "", getActivity());
        // GraphQL query for the user's stored medical history, keyed by the cached account id as a
        // string.
        BaseRequest request = new BaseRequest<>("getDetailMedicalHistory", getMedicalHistoryRequest, "query getDetailMedicalHistory($user_id: String!) {\n" +
                "  getDetailMedicalHistory(user_id: $user_id) {\n" +
                "    history {\n" +
                "      user_id\n" +
                "      medication\n" +
                "      allergies\n" +
                "      medicalProcedure\n" +
                " chronic_illness\n" +
                " height \n" +
                " weight \n" +
                "     __typename\n" +
                "    }\n" +
                "    error\n" +
                "    __typename\n" +
                "  }\n" +
                "}\n");

        APIController.builderV1().getMedicalHistory(Utils.getToken(), request).enqueue(new Callback<BaseResponse<GetMedicalHistoryResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<GetMedicalHistoryResponse>> call, Response<BaseResponse<GetMedicalHistoryResponse>> response) {
                // Each level of the reply is null-checked in order. The flag is set only when the
                // error field is null and a history object is present.
                if (response.body() != null && response.body().getData() != null && response.body().getData().getEmergencyDataResponse() != null) {
                    if (response.body().getData().getEmergencyDataResponse().getError() == null) {
                        if (response.body().getData().getEmergencyDataResponse().getMedicalHistory() != null) {
                            isCheckMedicalHistory = true;
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<GetMedicalHistoryResponse>> call, Throwable t) {
            }
        });
    }

    /**
     * Refreshes the cached account so ToBook and the ID-card check see current profile values.
     * Failures are ignored and leave the earlier account in place.
     */
    private void getUpdatedAccount() {
        AccountRequest accountRequest = new AccountRequest();
        BaseRequest baseRequest = new BaseRequest("getAccountDetail", accountRequest, "query getAccountDetail { getAccountDetail {" +
                "    account {" +
                "        id" +
                "        email" +
                "        name" +
                "        firstName" +
                "        lastName" +
                "        mobile" +
                "        nric" +
                "        is_nric" +
                "        nationality" +
                "        img" +
                "        gender" +
                "        birthday" +
                "        nric_pic" +
                "        emergency_status" +
                "        user_address" +
                "        postal_code" +
                "        __typename" +
                "        doctor_online" +
                "        exist_cards" +
                "        notify" +
                "        count_cart" +
                "        is_business" +
                "        is_ecard" +
                "        ecard_active" +
                "        balance" +
                "        rewards" +
                "        main_account" +
                "        stripeId" +
                "        unreadNofity" +
                "        delivery_fee" +
                "        consultation_fee" +
                "        business_pending" +
                "        business_teleconsult" +
                "        business_gp" +
                "        country_code" +
                "        is_mobile_updated" +
                "        corporate_checkout" +
                "        industry" +
                "        job_designation" +
                "        otp_visit_record" +
                "        reset_hold" +
                "        session_timeout" +
                "        house_unit_number" +
                "        type_self" +
                "        valid_member" +
                "        business_claim_elog" +
                "        logo_dashboard" +
                "        is_show_detail_invoice" +
                "        is_hide_ewallet" +
                "        is_hide_checkout_code" +
                "        is_mandatory_credit_card" +
                "        show_pre_message_teleconsult" +
                "       is_use_qr_code" +
                "       is_mbs_business" +
                "        is_booking" +
                "        show_chat" +
                "        show_profile" +
                "        show_user_guides" +
                "        show_rewards" +
                "        show_user_legal" +
                "        business_id" +
                "        business_elog" +
                "        business_claim" +
                "        send_otp" +
                "        agent_code" +
                "        can_become_main" +
                "        registration" +
                "        changed_password" +
                "        biz_type" +
                "        isConfirmTerm" +
                "        is_new_term" +
                "        record_id" +
                "        business_id" +
                "        income_user_type" +
                "        show_marketplace" +
                "        show_track_my_health" +
                "        show_health_screening" +
                "        show_health_tips" +
                "        show_dependant_feature" +
                "        flag_vip" +
                "        show_clinic_booking" +
                "        income_tutorial{" +
                "             display_tutorial" +
                "            display_checkBox" +
                "        }" +
                "        payment_method_remarks" +
                "       gst_percentage" +
                "       list_menu_placeholder {" +
                "            id" +
                "            menu_name" +
                "           menu_code" +
                "           image" +
                "           description" +
                "           hyperlink" +
                "       }" +
                "        is_hide_teleconsult_gp" +
                "       hash_code" +
                "       is_allow_delete_account" +
                "       max_ae_day_elog" +
                "       is_show_price_panel" +
                "       is_show_carousel_banner" +
                "   }" +
                "    error {" +
                "        code" +
                "        msg" +
                "        __typename" +
                "    }" +
                "    __typename\n" +
                "  }\n" +
                "}\n");
        APIController.builderV1().getAccount(Utils.getToken(), baseRequest).enqueue(new Callback<BaseResponse<AccountResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<AccountResponse>> call, Response<BaseResponse<AccountResponse>> response) {
                // The account is saved to the cache and re-read from it, so this field and later
                // Account.getCache() calls agree.
                if (response.body() != null && response.body().getData() != null && response.body().getData().getAccountDetail() != null && response.body().getData().getAccountDetail().getAccount() != null) {
                    response.body().getData().getAccountDetail().getAccount().save();
                    account = Account.getCache();
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<AccountResponse>> call, Throwable t) {

            }
        });
    }

    /**
     * Hands the report's employee link, employee UUID, event UUID and name to the host activity,
     * then asks it to check calling with the specialty and profession given through the setters.
     */
    private void nextToDoctor() {
        ((AppointmentActivity)getActivity()).setPhsDetail(phsReport.getEmployeeLink(),phsReport.getEmployeeUUID(),phsReport.getHealthScreeningEventUUID(),phsReport.getName());
        ((AppointmentActivity) getActivity()).checkPatientCanCallByProfessionId(mainSpecialty,specialty,profession);
    }
}
