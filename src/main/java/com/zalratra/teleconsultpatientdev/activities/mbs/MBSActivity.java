/*
 * Runs a clinic booking flow in one container (R.id.frContainer), swapping in fragments for the
 * clinic, booking, confirmation and appointment screens, so each screen replaces the one before
 * it. setListener starts a GraphQL request for clinics. When a non-empty list comes back, the
 * first clinic is stored and the clinic fragment is shown; fragments read that clinic through
 * getClinicMBS. A failed call or any missing level of data shows a common error dialog instead.
 */
package com.zalratra.teleconsultpatientdev.activities.mbs;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.bases.BaseActivity;
import com.zalratra.teleconsultpatientdev.fragments.mbs.AppointmentBookFragment;
import com.zalratra.teleconsultpatientdev.fragments.mbs.ClinicBookAppointmentFragment;
import com.zalratra.teleconsultpatientdev.fragments.mbs.ClinicBookingFragment;
import com.zalratra.teleconsultpatientdev.fragments.mbs.ClinicConfirmFragment;
import com.zalratra.teleconsultpatientdev.fragments.mbs.ClinicMBSFragment;
import com.zalratra.teleconsultpatientdev.models.mbs.Appointment;
import com.zalratra.teleconsultpatientdev.models.mbs.ClinicMBS;
import com.zalratra.teleconsultpatientdev.models.mbs.DataValid;
import com.zalratra.teleconsultpatientdev.models.mbs.GetClinicBookRequest;
import com.zalratra.teleconsultpatientdev.models.mbs.GetClinicBookResponse;
import com.zalratra.teleconsultpatientdev.models.mbs.Queue;
import com.zalratra.teleconsultpatientdev.networks.APIController;
import com.zalratra.teleconsultpatientdev.networks.BaseRequest;
import com.zalratra.teleconsultpatientdev.networks.BaseResponse;
import com.zalratra.teleconsultpatientdev.utils.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MBSActivity extends BaseActivity {

    public static Intent getStartIntent(Context c) {
        return new Intent(c, MBSActivity.class);
    }

    /**
     * First clinic of the last successful response. It stays null until callApiGetClinicMBS
     * succeeds with a non-empty list, so getClinicMBS returns null before then.
     */
    private ClinicMBS clinicMBS;

    @Override
    public void foundView(View v) {

    }

    @Override
    public void notFoundView() {

    }

    @Override
    public int getViewResource() {
        return R.layout.activity_mbs_activity;
    }

    /**
     * No back-stack entry, so this clinic screen is the base that later screens return to.
     * commitAllowingStateLoss lets this run from the network callback even after the activity
     * state is saved; the change is then lost if the activity is restored.
     */
    public void showMBS() {
        ClinicMBSFragment clinicBookingFragment = new ClinicMBSFragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.frContainer, clinicBookingFragment).commitAllowingStateLoss();
    }

    /**
     * The booking and confirmation screens are pushed onto the back stack, so Back returns to the
     * screen they replaced.
     */
    public void showBooking(DataValid dataValid) {
        ClinicBookingFragment clinicBookingFragment = new ClinicBookingFragment();
        clinicBookingFragment.setDataValid(dataValid);
        getSupportFragmentManager().beginTransaction().replace(R.id.frContainer, clinicBookingFragment).addToBackStack(null).commitAllowingStateLoss();
    }

    public void showConfirm(Queue queue, boolean isFirstBook) {
        ClinicConfirmFragment clinicBookingFragment = new ClinicConfirmFragment();
        clinicBookingFragment.setQueue(queue);
        clinicBookingFragment.setFirstBook(isFirstBook);
        getSupportFragmentManager().beginTransaction().replace(R.id.frContainer, clinicBookingFragment).addToBackStack(null).commitAllowingStateLoss();
    }

    public void showBookAppointment() {
        ClinicBookAppointmentFragment clinicAppointment = new ClinicBookAppointmentFragment();
        // Plain commit throws IllegalStateException if it is called after the activity state has
        // been saved, unlike the other transactions here.
        getSupportFragmentManager().beginTransaction().replace(R.id.frContainer, clinicAppointment).addToBackStack(null).commit();
    }

    /**
     * No back-stack entry, so Back from this screen does not return to the screen it replaced.
     */
    public void showAppointmentBook(Appointment appointment, boolean isFirst) {
        AppointmentBookFragment clinicBookingFragment = new AppointmentBookFragment();
        clinicBookingFragment.setAppointment(appointment);
        clinicBookingFragment.setFirstBook(isFirst);
        getSupportFragmentManager().beginTransaction().replace(R.id.frContainer, clinicBookingFragment).commitAllowingStateLoss();
    }

    @Override
    public void setListener() {
        callApiGetClinicMBS();
    }

    /**
     * Shows the loading indicator before queuing the call. Both callbacks hide it first, so it is
     * cleared however the call ends.
     */
    public void callApiGetClinicMBS() {
        showLoading();
        // The request carries the operation name, an empty GetClinicBookRequest and the query
        // text. The query asks for the clinic fields plus an error block with code and message.
        BaseRequest baseRequest = new BaseRequest("getListClinicPlato", new GetClinicBookRequest()
                , "query getListClinicPlato{\n" +
                "getListClinicPlato {\n" +
                " listClinicBooking {\n" +
                " clinic_name\n" +
                " master_code\n" +
                " type_code\n" +
                " address\n" +
                " rating\n" +
                " description\n" +
                " doctor_name\n" +
                " image\n" +
                " }\n" +
                " error {\n" +
                "         code\n" +
                "         msg\n" +
                "         __typename\n" +
                "    }\n" +
                " }\n" +
                "}\n");
        APIController.builderV1().getClinicMbs(Utils.getToken(), baseRequest)
                .enqueue(new Callback<BaseResponse<GetClinicBookResponse>>() {
                    @Override
                    public void onResponse(Call<BaseResponse<GetClinicBookResponse>> call, Response<BaseResponse<GetClinicBookResponse>> response) {
                        hideLoading();
                        // Retrofit gives a null body for non-2xx responses, so those are treated
                        // like a failure.
                        if (response.body() == null) {
                            showDialogNotification(getString(R.string.error_common));
                            return;
                        }
                        // Each level of the data chain is checked in turn, so a partial payload
                        // shows the error dialog instead of throwing.
                        if (response.body().getData() == null
                                || response.body().getData().getDataResponse() == null
                                || response.body().getData().getDataResponse().getClinicMBS() == null) {
                            showDialogNotification(getString(R.string.error_common));
                            return;
                        }
                        // An empty list passes the checks above but shows nothing: the indicator
                        // is already hidden and the container keeps what it held. With three
                        // clinics returned, only the one at index 0 is stored and shown.
                        if(response.body().getData().getDataResponse().getClinicMBS().size() > 0){
                            clinicMBS = response.body().getData().getDataResponse().getClinicMBS().get(0);
                            showMBS();
                        }

                    }

                    @Override
                    public void onFailure(Call<BaseResponse<GetClinicBookResponse>> call, Throwable t) {
                        // Network and conversion errors end here and show the same common error as
                        // a bad body.
                        hideLoading();
                        showDialogNotification(getString(R.string.error_common));
                    }
                });
    }

    public ClinicMBS getClinicMBS() {
        return clinicMBS;
    }
}
