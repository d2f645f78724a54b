/*
 * Loads the patient's first pending consultation record, then the doctor's prescription for that
 * record's room, and hands the prescription to a CheckoutFlowFragment shown inside this screen.
 * getFirstPendingRecord starts the chain. Its success callback stores roomId and calls
 * getPrescriptionFromDoctor. That method's success callback updates the clinic coordinates, posts
 * the response data on the default EventBus and attaches the fragment. Public methods let other
 * code hide header views, mark a delivery method as chosen and replace the message text. The two
 * delivery buttons forward to the fragment once it exists, and the on-screen back button asks for
 * confirmation only after the prescription request has been sent.
 */
package com.zalratra.teleconsultpatientdev.activities;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.bases.BaseActivity;
import com.zalratra.teleconsultpatientdev.dialogs.BackMedicationDialog;
import com.zalratra.teleconsultpatientdev.fragments.medicinecart.CheckoutFlowFragment;
import com.zalratra.teleconsultpatientdev.models.Account;
import com.zalratra.teleconsultpatientdev.models.prescriptiondoctor.PrescriptionPatientRequest;
import com.zalratra.teleconsultpatientdev.models.prescriptiondoctor.RecordPrescriptionResponse;
import com.zalratra.teleconsultpatientdev.models.records.ListRecordNewRequest;
import com.zalratra.teleconsultpatientdev.models.records.ListRecordNewResponse;
import com.zalratra.teleconsultpatientdev.networks.APIController;
import com.zalratra.teleconsultpatientdev.networks.BaseRequest;
import com.zalratra.teleconsultpatientdev.networks.BaseResponse;
import com.zalratra.teleconsultpatientdev.utils.Utils;

import jp.wasabeef.blurry.Blurry;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MedicationActivity extends BaseActivity implements OnMapReadyCallback {

    @BindView(R.id.txt_home_delivery)
    TextView txtHomeDelivery;

    @BindView(R.id.txt_self_collection)
    TextView txtSelfCollection;

    GoogleMap mMap;

    @BindView(R.id.txt_loading)
    TextView txtLoading;

    @BindView(R.id.txt_error)
    TextView txtError;

    @BindView(R.id.ct_empty)
    ConstraintLayout ctEmpty;

    @BindView(R.id.txt_countdown_timer)
    TextView txtCountdownTimer;

    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.ll_delivery_method)
    LinearLayout llDeliveryMethod;
    @BindView(R.id.fragment_container)
    FrameLayout fragmentContainer;
    @BindView(R.id.viewGroup)
    ViewGroup viewGroup;


    /**
     * Static, so one value is shared by every instance of this activity and outlives any single
     * one of them.
     */
    public static boolean isSuccessMedicineCart = false;

    /**
     * Carries no extras, so getFirstPendingRecord sends 0 for both the specialty id and the
     * profession id.
     */
    public static Intent getStartIntent(Context context) {
        return new Intent(context, MedicationActivity.class);
    }

    /**
     * The extra keys must match the ones read in getFirstPendingRecord, or the record query falls
     * back to 0 for that id.
     */
    public static Intent getStartIntent(Context context, int professionId, int specialtyId) {
        Intent intent = new Intent(context, MedicationActivity.class);
        intent.putExtra("specialty_id", specialtyId);
        intent.putExtra("profession_id", professionId);
        return intent;
    }

    /**
     * Also adds SPECIALTY_NAME, which getPrescriptionFromDoctor passes to the fragment only when
     * that key is present.
     */
    public static Intent getStartIntent(Context context, int professionId, int specialtyId, String specialty) {
        Intent intent = new Intent(context, MedicationActivity.class);
        intent.putExtra("specialty_id", specialtyId);
        intent.putExtra("profession_id", professionId);
        intent.putExtra("SPECIALTY_NAME", specialty);
        return intent;
    }

    /**
     * Null until a prescription response succeeds. The click handlers and the record callback
     * check for null before using it, but setMarker does not.
     */
    CheckoutFlowFragment checkoutFlowFragment;

    /**
     * Fallback map target. It is replaced by the clinic's coordinates when a prescription response
     * includes a clinic, and showDefaultLocation moves the camera to whatever value it holds.
     */
    LatLng targetLatLng = new LatLng(21.009849, 105.8189103);
    String roomId;
    /**
     * Set to true when the prescription request is sent, not when it succeeds. Because of that,
     * back() shows the confirmation dialog even if that request later fails.
     */
    boolean hasMedication = false;
    /**
     * First record from the list response. Only its roomId is read in this class.
     */
    ListRecordNewResponse.ItemInListRecordResponse itemInListRecordResponse;

    @Override
    public int getViewResource() {
        return R.layout.activity_medicine_cart;
    }

    @Override
    public void foundView(View view) {
        // Every end of the request chain hides this again: the empty list, a bad body, a network
        // failure, and both prescription callbacks.
        txtLoading.setVisibility(View.VISIBLE);
        getFirstPendingRecord();

    }

    @Override
    public void notFoundView() {

    }

    @Override
    public void setListener() {

    }


    /**
     * Queries incomplete records filtered by the intent's specialty and profession ids, and uses
     * only the first one. Both ids default to 0 when the intent has no extras or lacks a key. A
     * non-empty list leads to the prescription request. An empty list shows the empty state. A
     * missing body, data, wrapper or records list shows the server's error message if there is
     * one.
     */
    public void getFirstPendingRecord() {
        Intent intent = getIntent();

        int specialtyId = 0;
        int professionId = 0;
        if (intent.getExtras() != null) {
            specialtyId = intent.getIntExtra("specialty_id", 0);
            professionId = intent.getIntExtra("profession_id", 0);
        }
        txtLoading.setVisibility(View.VISIBLE);

        // The query text declares $complete, $specialty_id and $profession_id, and the variables
        // come from the ListRecordNewRequest built on the line before.
        BaseRequest<ListRecordNewRequest> listRecordNewRequestBaseRequest = new BaseRequest<>(
                "getRecordPatientNew",
                new ListRecordNewRequest(false, specialtyId, professionId),

                "query getRecordPatientNew($complete:Int, $specialty_id:Int, $profession_id:Int) {\n  getRecordPatientNew(complete: $complete, specialty_id: $specialty_id, profession_id: $profession_id) {\n    records {\n      roomId\n       doctor_name\n       doctor_email\n       doctor_img\n       doctor_mobile\n       doctor_country\n       doctor_medical_cert\n      start\n      duration\n      status\n      submit\n   consultation_cost\n   total_cost\n   delivery_type\n   clinic_name\n   campaign_id\n   is_hide_price\n    }\n    error {\n      msg\n      code\n    }\n  }\n}");

        Call<BaseResponse<ListRecordNewResponse>> callGetListRecord = APIController.builderV1().getRecordsNewList(Utils.getToken(), listRecordNewRequestBaseRequest);
        // enqueue returns at once. Retrofit on Android delivers these callbacks on the main
        // thread, which is why they touch views directly.
        callGetListRecord.enqueue(new Callback<BaseResponse<ListRecordNewResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<ListRecordNewResponse>> call, Response<BaseResponse<ListRecordNewResponse>> response) {
                // Each level is null-checked because any part of the body can be absent. A null
                // records list takes the error branch, not the empty-state branch.
                if (response.body() != null && response.body().getData() != null && response.body().getData().getGetRecordPatient() != null && response.body().getData().getGetRecordPatient().getRecords() != null) {
                    if (response.body().getData().getGetRecordPatient().getRecords().size() > 0) {
                        // Only index 0 is used, so the server's ordering decides which pending
                        // consultation gets checked out.
                        itemInListRecordResponse = response.body().getData().getGetRecordPatient().getRecords().get(0);
                        roomId = itemInListRecordResponse.getRoomId();
                        // Normally still null at this point, because the fragment is created only
                        // after the prescription loads. It matters only when this method runs
                        // again after a fragment is already attached.
                        if (checkoutFlowFragment != null) {
                            checkoutFlowFragment.setRoomId(roomId);
                        }
                        getPrescriptionFromDoctor(roomId);
                    } else {
                        //show NoMedication
                        txtLoading.setVisibility(View.GONE);
                        // Empty state rather than error: the request worked, but there is no
                        // pending record.
                        ctEmpty.setVisibility(View.VISIBLE);
                    }


                } else {
                    txtLoading.setVisibility(View.GONE);
                    if (response.body() != null && response.body().getData() != null
                            && response.body().getData().getGetRecordPatient() != null
                            && response.body().getData().getGetRecordPatient().getError() != null) {
                        // Shows the server's message. When the body carries no error object, only
                        // the loading text is hidden and nothing else appears.
                        showDialogNotification(response.body().getData().getGetRecordPatient().getError().getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<ListRecordNewResponse>> call, Throwable t) {
                txtLoading.setVisibility(View.GONE);
                showDialogNotification("Can’t process your request now. Please try again!");
            }
        });
    }

    /**
     * Requests the full prescription for roomId. On success it builds a CheckoutFlowFragment with
     * the prescription as the "parce" argument, plus the room id and the specialty name when
     * present, then swaps it into fragment_container.
     */
    private void getPrescriptionFromDoctor(String roomId) {
        hasMedication = true;
        BaseRequest<PrescriptionPatientRequest> baseRequest = new BaseRequest<>(
                "getRecordPrescriptionPatient",
                new PrescriptionPatientRequest(roomId),
                "query getRecordPrescriptionPatient($roomId: String) {\n  getRecordPrescriptionPatient(roomId: $roomId) {\nprescription {\n      campaign_id\n      diagnosis_id\n      is_hide_price\n      allergies\n      hasMc\n      diagnosisMc {\n        type\n        start\n        end\n        number_day\n        notes\n      }\n      medication {\n        medicine_id\n        name\n        intakeMethod\n        qtyIntake\n        unit\n        frequency\n        quantity\n        dispenseUnit\n        precaution\n        price\n        medication_for\n        choosen\n      }\n      subjective\n      objective\n      pregnant\n      doctorsNote\n      assessment\n      hasExcuseChit\n      excuseChit {\n        start\n        day\n        details\n        end\n      }\n      hasMemo\n      memo {\n        to\n        to_2\n        from\n        re\n        sub\n        detail\n      }\n      total\n      sub_total\n      discount_cost\n      internal_remarks\n      instruction\n      surcharge_cost\n      delivery_charge_cost\n      status\n      pick_type\n      medication_cost\n      copay_cost\n      order_status\n      exclude_copay_gst\n      total_payable\n      total_discount\n      final_subtotal\n      delivery {\n        date\n        time\n        address\n      }\n      campaign_setting {\n        copay_value\n        copay_unit\n        cappay_value\n        cappay_unit\n        delivery_inclusive\n      }\n      clinic {\n        name\n        address\n        mobile\n        signature\n        postal\n        close_hour\n        open_hour\n        geo_latitude\n        geo_longitude\n      }\n      date_call\n      doctor_name\n      consultation_cost\n      corporate_code\n      category_id\n      isManualAdjustPrice\n      isAppointment\n      appointment_id\n      service_id\n      amountPaid\n      payment_mode\n      isShowPaymentMode\n      amount_refund\n      is_show_detail_invoice\n      gst_percentage\n    checkout_setting{\n      isShowCopayCapay\n      isSelfPay\n      consultation{\n        costBeforeGst\n        payable_company\n        inclussive_gst\n        isDiscount\n        gstAmt\n        afterDiscount\n     }\n     medication{\n        costBeforeGst\n        payable_company\n        inclussive_gst\n        isDiscount\n        gstAmt\n        afterDiscount\n     }\n     surcharge{\n        costBeforeGst\n        payable_company\n        inclussive_gst\n        isDiscount\n        gstAmt\n        afterDiscount\n     }\n     delivery{\n        costBeforeGst\n        payable_company\n        inclussive_gst\n        isDiscount\n        gstAmt\n        afterDiscount\n     }\n    }\n    }\n    dataPDF {\n      mc\n      receipt\n      memo\n      referralLetter\n    }\n    error {\n      code\n      msg\n    }  }\n}\n"
        );

        Call<BaseResponse<RecordPrescriptionResponse>> doctorPrescriptionCall = APIController.builderV1().getPrescriptionDoctor(Utils.getToken(), baseRequest);
        doctorPrescriptionCall.enqueue(new Callback<BaseResponse<RecordPrescriptionResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<RecordPrescriptionResponse>> call, Response<BaseResponse<RecordPrescriptionResponse>> response) {
                txtLoading.setVisibility(View.GONE);
                // The loading text is already hidden above for every response. A body without a
                // prescription shows the error text instead of the fragment.
                if (response.body() != null && response.body().getData() != null && response.body().getData().getPrescriptionDoctorDataResponse() != null && response.body().getData().getPrescriptionDoctorDataResponse().getPrescription() != null) {
                    if (response.body().getData().getPrescriptionDoctorDataResponse().getPrescription().getClinic() != null) {
                        // Overrides the map target with the clinic's coordinates. With no clinic,
                        // the previous value, possibly the default, stays.
                        targetLatLng = new LatLng(response.body().getData().getPrescriptionDoctorDataResponse().getPrescription().getClinic().getGeoLatitude(),
                                response.body().getData().getPrescriptionDoctorDataResponse().getPrescription().getClinic().getGeoLongitude());
                    }
                    // A plain post, not a sticky one, so it reaches only subscribers registered at
                    // this moment. Anything registering after the fragment below is created does
                    // not receive it.
                    EventBus.getDefault().post(response.body().getData());
                    checkoutFlowFragment = new CheckoutFlowFragment();
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("parce", response.body().getData().getPrescriptionDoctorDataResponse().getPrescription());
                    checkoutFlowFragment.setArguments(bundle);

                    // Checks the key first, so a missing name leaves the fragment's specialty name
                    // unset instead of setting it to null.
                    if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("SPECIALTY_NAME")) {
                        checkoutFlowFragment.setSpecialtyName(getIntent().getStringExtra("SPECIALTY_NAME"));
                    }
                    checkoutFlowFragment.setRoomId(roomId);
                    // commitAllowingStateLoss lets the swap run even if the response arrives after
                    // the activity has saved its state. The transaction may then be missing after
                    // the activity is restored.
                    getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, checkoutFlowFragment).commitAllowingStateLoss();
                    // Corporate-checkout accounts skip the medication message, so the countdown
                    // text keeps whatever it showed before.
                    if (Account.getCache().getCorporate_checkout()) {
                        return;
                    }
                    startTimer();
                } else {
                    txtError.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onFailure(Call<BaseResponse<RecordPrescriptionResponse>> call, Throwable t) {
                txtLoading.setVisibility(View.GONE);
                showDialogNotification(getString(R.string.error_common));
                txtError.setVisibility(View.VISIBLE);
            }
        });

    }

    /**
     * Only puts the fixed message_medication string into the countdown text view. Nothing is
     * scheduled here.
     */
    private void startTimer() {
        txtCountdownTimer.setText(getResources().getString(R.string.message_medication));
    }

    /**
     * Overwrites the text set by startTimer with a caller-supplied message.
     */
    public void setTextFinalize(String message) {
        txtCountdownTimer.setText(message);
    }

    /**
     * Does nothing until the prescription has loaded and the fragment exists.
     */
    @OnClick(R.id.txt_home_delivery)
    public void clickHomeDelivery() {
        if (checkoutFlowFragment == null) {
            return;
        }
        checkoutFlowFragment.setUpHomeDelivery();
    }

    @OnClick(R.id.txt_self_collection)
    public void clickSelfCollection() {
        if (checkoutFlowFragment == null) {
            return;
        }
        checkoutFlowFragment.setUpSelfDelivery();
    }

    /**
     * Hides the header row: both delivery buttons and the title.
     */
    public void hideHeaderCheckoutFlow() {
        txtHomeDelivery.setVisibility(View.GONE);
        txtSelfCollection.setVisibility(View.GONE);
        txtTitle.setVisibility(View.GONE);
    }

    public void hideDeliveryMethod() {
        llDeliveryMethod.setVisibility(View.GONE);
    }

    /**
     * Marks home delivery as chosen by disabling it and giving it white text, and re-enables self
     * collection with black text. setSelectSelf mirrors this, so after either call exactly one of
     * the two buttons is enabled.
     */
    public void setSelectHome() {
        txtHomeDelivery.setEnabled(false);
        txtHomeDelivery.setTextColor(getResources().getColor(R.color.color_white));
        txtSelfCollection.setEnabled(true);
        txtSelfCollection.setTextColor(getResources().getColor(R.color.color_black));
    }

    public void setSelectSelf() {
        txtSelfCollection.setEnabled(false);
        txtSelfCollection.setTextColor(getResources().getColor(R.color.color_white));
        txtHomeDelivery.setEnabled(true);
        txtHomeDelivery.setTextColor(getResources().getColor(R.color.color_black));
    }


    /**
     * mMap stays null until a map is delivered here. setMarker and showDefaultLocation use it
     * without a null check, while enableMyLocationIfPermitted checks it.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
    }

    /**
     * Drops a marker on the clinic the fragment reports as selected and animates the camera there
     * at zoom 18. Requires checkoutFlowFragment, mMap and getClinicSelected() to be non-null,
     * since none of them is checked.
     */
    public void setMarker() {
        LatLng sydney = new LatLng(checkoutFlowFragment.getClinicSelected().getGeoLatitude(), checkoutFlowFragment.getClinicSelected().getGeoLongitude());
        mMap.addMarker(new MarkerOptions().position(sydney));
        mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(sydney, 18));
    }

    /**
     * When fine location is not granted, asks for it with request code 99, and the answer arrives
     * in onRequestPermissionsResult. Once granted, the else branch turns on the my-location layer
     * if the map is ready.
     */
    private void enableMyLocationIfPermitted() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, 99);
        } else {
            if (mMap != null) {
                mMap.setMyLocationEnabled(true);
            }
        }
    }

    /**
     * Fallback when permission is refused. Moves the camera without animation to targetLatLng: the
     * clinic's position if a prescription with a clinic has loaded, otherwise the default.
     */
    private void showDefaultLocation() {
        Toast.makeText(this, "Location permission not granted, " + "showing default location", Toast.LENGTH_SHORT).show();
        mMap.moveCamera(CameraUpdateFactory.newLatLng(targetLatLng));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only code 99 is handled. Any other request code does nothing here.
        switch (requestCode) {
            case 99:
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Running the check again now takes the granted branch and enables the
                    // my-location layer.
                    enableMyLocationIfPermitted();
                } else {
                    showDefaultLocation();
                }
                return;
        }

    }

    @OnClick(R.id.btnBack)
    public void back() {
        // Blurs viewGroup before deciding. The dialog's No button removes the blur, while Yes and
        // the no-medication path finish with it still applied.
        Blurry.with(this)
                .radius(18)
                .sampling(10)
                .color(Color.argb(22, 235, 240, 247))
                .onto(viewGroup);
        if (hasMedication) {
            BackMedicationDialog backMedicationDialog = new BackMedicationDialog(this);
            // Not cancelable, so the dialog can only close through Yes or No, and both handle the
            // blur or leave the screen.
            backMedicationDialog.setCancelable(false);
            backMedicationDialog.btnYes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    backMedicationDialog.dismiss();
                    // RESULT_OK is returned whether the user confirms here or leaves without a
                    // prescription.
                    setResult(RESULT_OK);
                    finish();
                }
            });
            backMedicationDialog.btnNo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Blurry.delete(viewGroup);
                    backMedicationDialog.dismiss();
                }
            });
            backMedicationDialog.show();
        } else {
            setResult(RESULT_OK);
            finish();
        }
    }

    /**
     * System back also returns RESULT_OK, but it skips the blur and confirmation dialog used by
     * the on-screen back button.
     */
    @Override
    public void onBackPressed() {
        setResult(RESULT_OK);
        super.onBackPressed();
    }

}
