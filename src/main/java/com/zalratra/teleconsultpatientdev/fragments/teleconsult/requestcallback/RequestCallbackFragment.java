/*
 * Lists the doctors for the symptom chosen in the hosting RequestCallBackActivity. setListener
 * wires a vertical RecyclerView to an adapter over the doctors list and then starts
 * getDoctorBySpeciality. That method posts a GraphQL query and, on a clean reply, replaces the
 * list contents and tells the adapter to redraw. The isRequest flag stops a second query from
 * starting while one is pending, and errors or network failures show a notification dialog
 * instead.
 */
package com.zalratra.teleconsultpatientdev.fragments.teleconsult.requestcallback;

import android.annotation.SuppressLint;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.activities.teleconsult.RequestCallBackActivity;
import com.zalratra.teleconsultpatientdev.adapters.requestcallback.RequestCallbackAdapter;
import com.zalratra.teleconsultpatientdev.bases.BaseFragment;
import com.zalratra.teleconsultpatientdev.models.requestcallback.Doctor;
import com.zalratra.teleconsultpatientdev.models.requestcallback.DoctorBySpecialityRequest;
import com.zalratra.teleconsultpatientdev.models.requestcallback.DoctorBySpecialityResponse;
import com.zalratra.teleconsultpatientdev.networks.APIController;
import com.zalratra.teleconsultpatientdev.networks.BaseRequest;
import com.zalratra.teleconsultpatientdev.networks.BaseResponse;
import com.zalratra.teleconsultpatientdev.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class RequestCallbackFragment extends BaseFragment {
    @BindView(R.id.rcv_main)
    RecyclerView rcvMain;
    RequestCallbackAdapter requestCallbackAdapter;

    /**
     * Filled in place by the query callback rather than reassigned, so the list reference handed
     * to the adapter stays the one being updated.
     */
    List<Doctor> doctors = new ArrayList<>();

    boolean isRequest = false;

    @Override
    public void retrieveData() {

    }

    @Override
    public int getViewResource() {
        return R.layout.fragment_request_callback_main;
    }

    /**
     * Suppresses the lint check on the orientation constant passed to LinearLayoutManager.
     */
    @SuppressLint("WrongConstant")
    @Override
    public void setListener() {
        // The adapter must exist before getDoctorBySpeciality runs, because the query callback
        // calls notifyDataSetChanged on it.
        requestCallbackAdapter = new RequestCallbackAdapter(getActivity(), doctors);
        rcvMain.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        rcvMain.setAdapter(requestCallbackAdapter);
        getDoctorBySpeciality();
    }

    public void getDoctorBySpeciality() {
        if (isRequest) return;
        isRequest = true;
        // The host activity's symptom id is sent as the speciality_id filter, converted to a
        // string for the request object.
        int symptomId = ((RequestCallBackActivity) getActivity()).getSymptomId();
        BaseRequest<DoctorBySpecialityRequest> request = new BaseRequest<>("getDoctorBaseOnSpeciality", new DoctorBySpecialityRequest(String.valueOf(symptomId)), "query getDoctorBaseOnSpeciality($input: Int!) {\n  getDoctorBaseOnSpeciality(input: {speciality_id: $input}) {\n    listDoctorInSpeciality {\n      id\n      speciality_id\n      speciality\n      doctor_name\n      phone\n      email\n      rate\n      image\n      img\n      __typename\n    }\n    error\n    __typename\n  }\n}\n");
        APIController.builderV1().getDoctorBySpeciality(Utils.getToken(), request).enqueue(new retrofit2.Callback<BaseResponse<DoctorBySpecialityResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<DoctorBySpecialityResponse>> call, Response<BaseResponse<DoctorBySpecialityResponse>> response) {
                // Cleared first in both callbacks so that a later call can send a new query
                // whatever the outcome.
                isRequest = false;
                // Only a body with every nested level present, a non-null doctor list and a null
                // error counts as success.
                if (response.body() != null && response.body().getData() != null && response.body().getData().getData() != null && response.body().getData().getData().getListDoctorInSpecicality() != null && response.body().getData().getData().getError() == null) {
                    // Clearing before adding means the list holds exactly the latest reply; an
                    // empty doctor list empties the screen rather than keeping the previous
                    // doctors.
                    doctors.clear();
                    doctors.addAll(response.body().getData().getData().getListDoctorInSpecicality());
                    requestCallbackAdapter.notifyDataSetChanged();
                } else {
                    showDialogNotification("Error in success ");
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<DoctorBySpecialityResponse>> call, Throwable t) {
                isRequest = false;
                showDialogNotification("Error in fail ");
            }
        });
    }

    @OnClick(R.id.img_back)
    public void back() {
        getActivity().onBackPressed();
    }
}
