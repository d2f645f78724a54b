/*
 * Screen where a patient requests an appointment by picking a date from tomorrow onward, a
 * preferred time slot, and either on-site or a clinic, then sends the request to the server. On
 * start it reads the purchase id and origin flag from the intent, fetches the clinic list in the
 * background and loads the map asynchronously. The two spinners get their adapters lazily, on
 * first touch. Each selection updates the summary text views and calls checkSubmitButton, whose
 * selected state on the submit view is what submit() checks before submitRequest builds the
 * mutation. The clinic marker is drawn by whichever comes last, the map load or the clinic
 * selection.
 */
package com.zalratra.teleconsultpatientdev.activities.healthscreening;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.bases.BaseActivity;
import com.zalratra.teleconsultpatientdev.dialogs.healthscreening.RequestSubmitSuccessDialog;
import com.zalratra.teleconsultpatientdev.models.clinic.Clinic;
import com.zalratra.teleconsultpatientdev.models.clinic.GetAllClinicRequest;
import com.zalratra.teleconsultpatientdev.models.clinic.GetAllClinicResponse;
import com.zalratra.teleconsultpatientdev.models.requestappointment.RequestAppointmentRequest;
import com.zalratra.teleconsultpatientdev.models.requestappointment.RequestAppointmentResponse;
import com.zalratra.teleconsultpatientdev.networks.APIController;
import com.zalratra.teleconsultpatientdev.networks.BaseRequest;
import com.zalratra.teleconsultpatientdev.networks.BaseResponse;
import com.zalratra.teleconsultpatientdev.utils.Utils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements OnMapReadyCallback so that getMapAsync in foundView hands the map back through
 * onMapReady.
 */
public class RequestAppointmentActivity extends BaseActivity implements OnMapReadyCallback {

    @BindView(R.id.txt_date)
    TextView txtDate;
    @BindView(R.id.txt_time)
    TextView txtTime;
    @BindView(R.id.txt_clinic)
    TextView txtClinic;
    @BindView(R.id.spinner_prefer_time)
    Spinner spinnerPreferTime;
    @BindView(R.id.spinner_clinic)
    Spinner spinnerClinic;
    @BindView(R.id.txt_clinic_name)
    TextView txtClinicName;
    @BindView(R.id.txt_address)
    TextView txtAddress;
    @BindView(R.id.txt_phone_number)
    TextView txtPhoneNumber;
    @BindView(R.id.txt_doctor_name)
    TextView txtDoctorName;
    @BindView(R.id.txt_submit)
    TextView txtSubmit;
    /**
     * txt213 and lnl are shown only while a real clinic, not on-site, is selected.
     */
    @BindView(R.id.textView213)
    TextView txt213;
    @BindView(R.id.lnl)
    ConstraintLayout lnl;

    /**
     * -1 means no choice has been made yet and blocks submit; 0 means on-site (spinner position
     * 0); any other value is the selected clinic's id, sent as-is in the request.
     */
    private int clinicId = -1;
    /**
     * Null until selectDate first runs; it then holds the chosen day, formatted both for the
     * display and for the request.
     */
    private Calendar date;

    /**
     * Replaced wholesale by the server's list in getAllClinic.
     */
    private ArrayList<Clinic> clinics = new ArrayList<>();
    /**
     * Spinner labels: after a successful fetch, index 0 is "On-site" and index k+1 is the name of
     * clinics[k], so spinner position p maps to clinics.get(p - 1).
     */
    private ArrayList<String> nameClinics = new ArrayList<>();
    /**
     * Both adapters stay null until their spinner is first touched; the touch listeners use that
     * null check to build each one only once.
     */
    ArrayAdapter<String> spinnerArrayAdapter;
    ArrayAdapter<String> spinnerClinicAdapter;
    String[] timeArray;
    /**
     * Purchase id from the intent, passed unchanged as the first field of the appointment request.
     */
    private String purcharseId;
    /**
     * Starts true, matching the default used when the intent has no FROM_MARKET extra.
     */
    private boolean isFromMarket = true;

    SupportMapFragment mapFragment;
    private GoogleMap mMap;
    /**
     * Non-null only while a real clinic is selected; setMarker reads its coordinates.
     */
    Clinic clinicSelected;


    /**
     * Builds the launch intent; the two extra keys must match the ones read back in foundView.
     */
    public static Intent getStartIntent(Context context, String purchaseID, boolean fromMarket) {
        Intent intent = new Intent(context, RequestAppointmentActivity.class);
        intent.putExtra("PURCHARSE_ID", purchaseID);
        intent.putExtra("FROM_MARKET", fromMarket);
        return intent;
    }

    @Override
    public int getViewResource() {
        return R.layout.activity_request_appointment;
    }

    /**
     * Hides the clinic detail views up front because no clinic is chosen yet, then starts the
     * clinic fetch and the async map load; neither waits for the other.
     */
    @Override
    public void foundView(View vActionBar) {
        txt213.setVisibility(View.GONE);
        lnl.setVisibility(View.GONE);
        purcharseId = getIntent().getStringExtra("PURCHARSE_ID");
        isFromMarket = getIntent().getBooleanExtra("FROM_MARKET", true);
        timeArray = getResources().getStringArray(R.array.time_arrays);
        txtClinicName.setVisibility(View.GONE);
        txtAddress.setVisibility(View.GONE);
        txtDoctorName.setVisibility(View.GONE);
        txtPhoneNumber.setVisibility(View.GONE);
        getAllClinic();
        mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        // onMapReady receives the map later; until then mMap is null and clinic selection skips
        // setMarker.
        mapFragment.getMapAsync(this);


        // The first touch builds the adapter and opens the spinner, and returns true to consume
        // the event. Later touches open the spinner the same way and also consume the event.
        getMainView().findViewById(R.id.constraintLayout1).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (spinnerArrayAdapter == null) {
                    setPreferTime();
                    spinnerPreferTime.performClick();
                    return true;
                } else {
                    spinnerPreferTime.performClick();
                    return true;
                }
            }
        });


        // Same lazy pattern for the clinic spinner, except that later touches return false, so the
        // event is not consumed and the layout's own touch handling also receives it.
        getMainView().findViewById(R.id.constraintLayout43).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (spinnerClinicAdapter == null) {
                    setSpinnerClinic();
                    spinnerClinic.performClick();
                    return true;
                } else {
                    spinnerClinic.performClick();
                    return false;
                }
            }
        });


    }

    @Override
    public void setListener() {

    }

    @Override
    public void notFoundView() {

    }

    private void setPreferTime() {
        spinnerArrayAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, timeArray);
        spinnerArrayAdapter
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        spinnerPreferTime.setAdapter(spinnerArrayAdapter);
        spinnerPreferTime
                .setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view,
                                               int position, long id) {

                        // The position indexes timeArray directly, the same array the adapter
                        // displays.
                        txtTime.setText(timeArray[position]);
                        txtTime.setVisibility(View.VISIBLE);
                        checkSubmitButton();

                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });
    }

    /**
     * The adapter is built over the nameClinics list itself, so names added later in getAllClinic
     * appear once notifyDataSetChanged is called.
     */
    private void setSpinnerClinic() {
        spinnerClinicAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, nameClinics);
        spinnerClinicAdapter
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        spinnerClinic.setAdapter(spinnerClinicAdapter);
        spinnerClinic
                .setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view,
                                               int position, long id) {
                        // Position 0 is the "On-site" entry. clinicId 0 still counts as a valid
                        // choice for submit, and every clinic detail view plus the map area is
                        // hidden.
                        if (position == 0) {
                            clinicId = 0;
                            clinicSelected = null;
                            txtClinic.setText("On-site");
                            txtClinic.setVisibility(View.VISIBLE);
                            txtClinicName.setVisibility(View.GONE);
                            txtAddress.setVisibility(View.GONE);
                            txtPhoneNumber.setVisibility(View.GONE);
                            txtDoctorName.setVisibility(View.GONE);
                            txt213.setVisibility(View.GONE);
                            lnl.setVisibility(View.GONE);
                        } else {
                            // Shifts by one to skip the On-site entry: position 3 picks
                            // clinics.get(2).
                            clinicSelected = clinics.get(position - 1);
                            clinicId = clinicSelected.getId();
                            txtClinic.setVisibility(View.VISIBLE);
                            txtClinicName.setVisibility(View.VISIBLE);
                            txtAddress.setVisibility(View.VISIBLE);
                            txtPhoneNumber.setVisibility(View.VISIBLE);
                            lnl.setVisibility(View.VISIBLE);
                            txt213.setVisibility(View.VISIBLE);
                            txtClinic.setText(clinicSelected.getName());
                            txtClinicName.setText(clinicSelected.getName());
                            // Address and house number are shown on separate lines.
                            txtAddress.setText(clinicSelected.getAddress() + "\n" + clinicSelected.getHouseNumber());
                            txtDoctorName.setText(clinicSelected.getDoctor());
                            // An empty or null mobile hides the phone row that was just made
                            // visible.
                            if (TextUtils.isEmpty(clinicSelected.getMobile())) {
                                txtPhoneNumber.setVisibility(View.GONE);
                            } else {
                                txtPhoneNumber.setText("Phone Number: " + clinicSelected.getMobile());
                            }
                            // If the map has not loaded yet, onMapReady draws the marker later
                            // from clinicSelected.
                            if (mMap != null) {
                                setMarker();
                            }

                        }

                        checkSubmitButton();

                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });
    }

    /**
     * Marks submit as ready only when a choice is made (clinicId is not -1) and both the time and
     * date texts are non-blank. The view's selected state, not its enabled state, is the flag that
     * submit() reads.
     */
    private void checkSubmitButton() {
        if (clinicId != -1 && !TextUtils.isEmpty(txtTime.getText().toString().trim()) && !TextUtils.isEmpty(txtDate.getText().toString().trim())) {
            txtSubmit.setSelected(true);
        } else {
            txtSubmit.setSelected(false);
        }
    }

    /**
     * Bound to the date row by RequestAppointmentActivity_ViewBinding.
     */
    @OnClick
    public void selectDate() {
        // The first open starts at today; later opens start at the last chosen day.
        if (date == null) {
            date = Calendar.getInstance();
        }

        DatePickerDialog datePickerView = new DatePickerDialog(this,
                (view, year, monthOfYear, dayOfMonth) -> {
                    // Mutates the shared date field, so submitRequest sends the same day shown
                    // here; the display uses a two-digit year.
                    this.date.set(year, monthOfYear, dayOfMonth);
                    txtDate.setText(Utils.convertCalendarToFormat(date, "MM/dd/yy"));
                    txtDate.setVisibility(View.VISIBLE);
                    checkSubmitButton();
                }, date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));

        // The minimum date is the current time plus one day, so today cannot be picked: opened on
        // day N, the earliest selectable day is N+1.
        Date now = new Date();
        Calendar c = Calendar.getInstance();
        c.setTime(now);
        c.add(Calendar.DAY_OF_MONTH, 1);
        Date tomorrow = c.getTime();

        c.add(Calendar.DAY_OF_MONTH, 1);

        datePickerView.getDatePicker().setMinDate(tomorrow.getTime( ));

        datePickerView.show();

    }

    /**
     * Fetches all clinics with a GraphQL query. The first BaseRequest argument is empty here,
     * whereas submitRequest passes an operation name in that slot.
     */
    public void getAllClinic() {

        BaseRequest<GetAllClinicRequest> request = new BaseRequest<GetAllClinicRequest>(
                "",  new GetAllClinicRequest(),
                "query { getAllClinic{ error { code msg } clinic { id name address house_number doctor geo_latitude geo_longitude mobile description} } }");

        APIController.builderV1().getAllClinic(Utils.getToken(), request)
                .enqueue(new Callback<BaseResponse<GetAllClinicResponse>>() {
                    @Override
                    public void onResponse(Call<BaseResponse<GetAllClinicResponse>> call, Response<                                    BaseResponse<GetAllClinicResponse>                                          > response) {
                        // A missing level anywhere in the nested response shows the common error
                        // and leaves both lists untouched.
                        if (response.body() == null || response.body().getData() == null || response.body().getData().getGetAllClinicDataResponse() == null) {
                            showDialogNotification(getString(R.string.error_common));
                        } else {
                            clinics = response.body().getData().getGetAllClinicDataResponse().getClinics();
                            // "On-site" goes first so that spinner positions stay offset by one
                            // from clinics.
                            nameClinics.add("On-site");
                            for (int i = 0; i < clinics.size(); i++) {
                                nameClinics.add(clinics.get(i).getName());
                            }
                            // If the spinner has not been touched yet there is no adapter;
                            // setSpinnerClinic reads the filled list when it runs later.
                            if (spinnerClinicAdapter != null) {
                                spinnerClinicAdapter.notifyDataSetChanged();
                            }

                        }
                    }

                    @Override
                    public void onFailure(Call<BaseResponse<GetAllClinicResponse>> call,
                                          Throwable e) {
                        showDialogNotification(getString(R.string.error_common));
                    }
                });
    }

    /**
     * Stores the map, and if a clinic was chosen before the map finished loading, draws its marker
     * now.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        if (clinicSelected != null) {
            setMarker();
        }
    }

    /**
     * Callers ensure that both mMap and clinicSelected are non-null. Adds a marker at the clinic's
     * coordinates and animates the camera there at zoom level 18.
     */
    private void setMarker() {
        LatLng newZipObject = new LatLng(clinicSelected.getGeoLatitude(), clinicSelected.getGeoLongitude());
        mMap.addMarker(new MarkerOptions().position(newZipObject));
        mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(newZipObject , 18));
    }

    /**
     * The click is ignored unless checkSubmitButton has marked the view as selected.
     */
    @OnClick
    public void submit() {
        if (txtSubmit.isSelected()) {
            submitRequest();
        }
    }

    public void submitRequest() {
        // Splits the time slot text at the dash into start and end, turning dots into colons: a
        // slot like "9.00 - 10.00" gives "9:00" and "10:00". The text must contain " -"; without
        // it indexOf returns -1 and substring throws. The date is sent with a four-digit year.
        String text = txtTime.getText().toString().trim();
        RequestAppointmentRequest  requestAppointmentRequest = new RequestAppointmentRequest(
                purcharseId,
                text.substring(0, text.indexOf(" -")).trim().replace(".", ":"),
                text.substring(text.indexOf("-") + 1).trim().replace(".", ":"),
                Utils.convertCalendarToFormat(date, "MM/dd/yyyy"),
                clinicId

        );
        // GraphQL mutation that sends the request object as $input and reads back an error block
        // and an appointment field.
        BaseRequest<RequestAppointmentRequest> request = new BaseRequest<RequestAppointmentRequest>(
                "requestAppointment", requestAppointmentRequest,
                "mutation requestAppointment($input: inputAppointment){\n" +
                        "  requestAppointment(input: $input){\n" +
                        "    error {\n" +
                        "      code\n" +
                        "      msg\n" +
                        "    }\n" +
                        "    appointment \n" +
                        "  }\n" +
                        "}");

        APIController.builderV1().requestAppointment(Utils.getToken(), request).enqueue(
                new Callback<BaseResponse<RequestAppointmentResponse>>() {
                    @Override
                    public void onResponse(Call<BaseResponse<RequestAppointmentResponse>> call,
                                           Response<BaseResponse<RequestAppointmentResponse>> response) {
                        // A non-null error object from the server counts as a failure, the same as
                        // a missing body.
                        if (response.body() == null || response.body().getData() == null || response.body().getData().getAppoinmentDataResponse() == null || response.body().getData().getAppoinmentDataResponse().getError() != null) {
                            showDialogNotification(getString(R.string.error_common));
                        } else {
                            RequestSubmitSuccessDialog requestSubmitSuccessDialog = new RequestSubmitSuccessDialog(RequestAppointmentActivity.this);
                            // The success dialog's button label depends on where the screen was
                            // opened from.
                            if (isFromMarket) {
                                requestSubmitSuccessDialog.textView.setText("Return to Healthscreening");
                            } else {
                                requestSubmitSuccessDialog.textView.setText("Back to Home");

                            }
                            requestSubmitSuccessDialog.setOnDialogActionListener(new RequestSubmitSuccessDialog.OnDialogActionListener() {
                                @Override
                                public void returnToMarket() {
                                    // When opened from the market, returns RESULT_OK to the caller
                                    // and closes; otherwise dismisses the dialog and clears the
                                    // back stack to home.
                                    if (isFromMarket) {
                                        setResult(RESULT_OK);
                                        finish();
                                    } else {
                                        requestSubmitSuccessDialog.dismiss();
                                        Utils.shared().clearStackAndGoToHome(RequestAppointmentActivity.this,
                                                RESULT_OK);
                                    }
                                }
                            });
                            requestSubmitSuccessDialog.show();
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseResponse<RequestAppointmentResponse>> call,
                                          Throwable t) {
                        showDialogNotification(getString(R.string.error_common));
                    }

                });
    }

    /**
     * Behaves the same as the system back action.
     */
    @OnClick
    public void back() {
        onBackPressed();
    }

}
