/*
 * Shows one appointment's clinic name, address, phone, date, start time and a map marker at the
 * clinic location. It is started either with a serialized NewAppointment, which is shown at once,
 * or with an appointment id, which runs a GraphQL query through APIController and shows the result
 * the same way. setUpFollowAppointment fills the views and, when clinic data exists, asks for the
 * map asynchronously. onMapReady then reads the shared appointment field rather than a parameter,
 * so that field must be assigned before setUpFollowAppointment runs. Without clinic data, the
 * clinic group and content text are hidden and the name shows an on-site label.
 */
package com.zalratra.teleconsultpatientdev.activities.trackmyhealth;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.bases.BaseActivity;
import com.zalratra.teleconsultpatientdev.models.appointment.AppointmentDetailRequest;
import com.zalratra.teleconsultpatientdev.models.appointment.AppointmentDetailResponse;
import com.zalratra.teleconsultpatientdev.models.newappointment.NewAppointment;
import com.zalratra.teleconsultpatientdev.networks.APIController;
import com.zalratra.teleconsultpatientdev.networks.BaseRequest;
import com.zalratra.teleconsultpatientdev.networks.BaseResponse;
import com.zalratra.teleconsultpatientdev.utils.Utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AppointmentDetailsActivity extends BaseActivity implements OnMapReadyCallback {

    /**
     * Puts the whole appointment in the intent as a Serializable extra keyed by the class's simple
     * name. foundView reads it back with the same key, so the two must stay in step.
     */
    public static Intent getStartIntent(Context context, NewAppointment appointment) {
        Intent intent = new Intent(context, AppointmentDetailsActivity.class);
        intent.putExtra(NewAppointment.class.getSimpleName(), appointment);
        return intent;
    }

    /**
     * Carries only the id, under the "appointment id" key that foundView checks. The details are
     * then fetched from the server.
     */
    public static Intent getStartIntent(Context context, int appointmentId) {
        Intent intent = new Intent(context, AppointmentDetailsActivity.class);
        intent.putExtra("appointment id",appointmentId);
        return intent;
    }


    @BindView(R.id.txt_clinic_name)
    TextView txtName;
    @BindView(R.id.txt_address)
    TextView txtAddress;
    @BindView(R.id.txt_visit_purpose)
    TextView txtDes;
    @BindView(R.id.txt_date)
    TextView txtDate;
    @BindView(R.id.txt_time)
    TextView txtTime;
    @BindView(R.id.txt_contact_details)
    TextView txtPhoneNumber;
    @BindView(R.id.group_clinic)
    Group groupClinic;

    @BindView(R.id.txtContent)
    CustomTextviewFonts txtContent;

    private GoogleMap mMap;

    private NewAppointment appointment;

    private int appointmentId;

    @Override
    public int getViewResource() {
        return R.layout.activity_appointment_details;
    }

    @Override
    public void foundView(View view) {
        // The two extras are checked separately, so an intent carrying both shows the passed
        // appointment first, then fetches it and shows it again from the server.
        if (getIntent().hasExtra(NewAppointment.class.getSimpleName())) {
            appointment = (NewAppointment) getIntent().getSerializableExtra(NewAppointment.class.getSimpleName());
            setUpFollowAppointment(appointment);
        }
        if (getIntent().hasExtra("appointment id")){
            appointmentId = getIntent().getIntExtra("appointment id",0);
            callApiGetAppointmentDetails(appointmentId);
        }
    }

    @Override
    public void setListener() {

    }

    @Override
    public void notFoundView() {

    }

    /**
     * Fills every detail view from one appointment. It is called from foundView for a passed
     * appointment and from the network callback for a fetched one.
     */
    public void setUpFollowAppointment(NewAppointment followAppointment) {
        // Clinic data decides both the text shown and whether the map is requested. getMapAsync
        // registers this activity as the callback, so onMapReady runs later and reads the
        // appointment field.
        if (followAppointment.getClinicData() != null) {
            txtName.setText(followAppointment.getClinicData().getName());
            txtAddress.setText(followAppointment.getClinicData().getAddress());
            txtPhoneNumber.setText(followAppointment.getClinicData().getMobile());
            ((SupportMapFragment) getSupportFragmentManager()
                    .findFragmentById(R.id.map)).getMapAsync(this);
            txtContent.setVisibility(View.VISIBLE);
        } else {
            groupClinic.setVisibility(View.GONE);
            txtContent.setVisibility(View.GONE);
            // With no clinic, the name view shows the on-site string resource instead of a clinic
            // name.
            txtName.setText(R.string.on_site);
        }

        String date = null;
        try {
            date = followAppointment.getDate();
            // The incoming date uses the pattern "dd MM yyyy" and is rewritten as "dd-MM-yyyy", so
            // spaces become dashes and day-month-year order is kept. A date in any other shape
            // throws ParseException, which is only logged, and the date view keeps its earlier
            // text.
            Date newDate = new SimpleDateFormat("dd MM yyyy").parse(date);
            SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
            date = sdf.format(newDate);
            txtDate.setText(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // The start time is formatted to hours and minutes by the "HH:mm" pattern passed to
        // Utils.convertStringToDate.
        txtTime.setText(Utils.convertStringToDate(followAppointment.getTimeStart(), "HH:mm"));
    }

    /**
     * The tie from this handler to btn_back is made in AppointmentDetailsActivity_ViewBinding.
     */
    @OnClick
    public void back() {
        onBackPressed();
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // When there is no clinic data, the method returns before storing the map, so mMap stays
        // unset.
        if (appointment.getClinicData() == null) {
            return;
        }

        mMap = googleMap;

        // Add a marker at the clinic and move the camera
        LatLng sydney = new LatLng(appointment.getClinicData().getGeoLatitude(), appointment.getClinicData().getGeoLongitude());
        mMap.addMarker(new MarkerOptions().position(sydney).title("Marker in Sydney"));
        // The camera animates to the marker at zoom level 18, a close street-level view.
        mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(sydney, 18));
    }

    public void callApiGetAppointmentDetails(int appointmentId){
        showLoading();
        // The request bundles the operation name, an object holding the variables, and the query
        // text. The query must ask for every field the response model maps, including clinicData's
        // geo_latitude and geo_longitude, which the map uses.
        BaseRequest request = new BaseRequest("getAppointmentDetail", new AppointmentDetailRequest(appointmentId),
                "query getAppointmentDetail($appointment_id: Int) {\n  getAppointmentDetail(appointment_id: $appointment_id) {\n    error {\n      code\n      msg\n    }\n    appointment {\n      id\n      time_from\n      time_to\n      date\n      time_start\n      itemData {\n        name\n        type\n        image\n      }\n      clinicData {\n        doctor\n        id\n        geo_latitude\n        geo_longitude\n        address\n        mobile\n        name\n      }\n      }\n      }\n      }\n");
        APIController.builderV1().callAppointmentDetail(Utils.getToken(), request).enqueue(new Callback<BaseResponse<AppointmentDetailResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<AppointmentDetailResponse>> call, Response<BaseResponse<AppointmentDetailResponse>> response) {
                // The loading indicator is hidden first in both the success and failure paths, so
                // it is dismissed whatever the outcome.
                hideLoading();
                // Each level of the nested response is null-checked. A missing level, such as an
                // error payload with no appointment, falls through to the generic error dialog.
                if (response.body() != null && response.body().getData() != null && response.body().getData().getAppointmentDetailDataResponse() != null
                        && response.body().getData().getAppointmentDetailDataResponse().getAppointment() != null) {
                    // Keep the loaded appointment so the map callback can place the clinic marker
                    appointment = response.body().getData().getAppointmentDetailDataResponse().getAppointment();
                    setUpFollowAppointment(appointment);
                } else {
                    showDialogNotification(getResources().getString(R.string.error_common));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<AppointmentDetailResponse>> call, Throwable t) {
                hideLoading();
                // A network or parsing failure shows the same generic message as an empty
                // response.
                showDialogNotification(getResources().getString(R.string.error_common));
            }
        });
    }
}
