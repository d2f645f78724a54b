/*
 * Shows the patient's appointments of one kind in a vertical list, with an empty-state layout when
 * the server returns none. setType picks the kind before the view is set up. setListener then
 * builds the adapter with that kind and sends one GraphQL getAppointment request through
 * APIController. The response refills the list the adapter was built with and notifies it. An
 * isRequest flag stops a second request from starting while one is still in flight.
 */
package com.zalratra.teleconsultpatientdev.fragments.trackmyhealth;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.adapters.trackmyhealth.ItemAppointmentAdapter;
import com.zalratra.teleconsultpatientdev.bases.BaseFragment;
import com.zalratra.teleconsultpatientdev.models.newappointment.NewAppointment;
import com.zalratra.teleconsultpatientdev.models.newappointment.NewAppointmentRequest;
import com.zalratra.teleconsultpatientdev.models.newappointment.NewAppointmentResponse;
import com.zalratra.teleconsultpatientdev.networks.APIController;
import com.zalratra.teleconsultpatientdev.networks.BaseRequest;
import com.zalratra.teleconsultpatientdev.networks.BaseResponse;
import com.zalratra.teleconsultpatientdev.utils.Utils;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AppointmentsFragment extends BaseFragment {

    @BindView(R.id.ct_empty)
    ConstraintLayout ctEmpty;
    @BindView(R.id.rcv_data)
    RecyclerView rcvData;

    private ItemAppointmentAdapter itemAppointmentAdapter;
    /**
     * Created with the fragment and passed to the adapter in setListener; each successful response
     * clears and refills this same instance instead of replacing it.
     */
    private ArrayList<NewAppointment> dataAppointments = new ArrayList<>();

    /**
     * Selects which appointments to request: 1 sends "upcomming", 2 sends "past", and any other
     * value, including the default 0, sends a null type.
     */
    private int type = 0;
    /**
     * True from the moment a request is sent until its response or failure arrives; getCallback
     * returns at once while it is set.
     */
    private boolean isRequest = false;

    @Override
    public void setListener() {
        // The adapter receives type here, so setType must be called before the view is set up for
        // the adapter and the query to use the same kind.
        itemAppointmentAdapter = new ItemAppointmentAdapter(getActivity(), dataAppointments, type);
        rcvData.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        rcvData.setAdapter(itemAppointmentAdapter);
        getCallback();
    }

    /**
     * Builds the query for the current type and sends it asynchronously; nothing is returned, and
     * all results are handled in the callback.
     */
    private void getCallback() {
        if (isRequest) {
            return;
        }
        isRequest = true;
        // This local string shadows the int field, which is reached as this.type. For example,
        // type 2 gives "past", and type 0 leaves the variable null.
        String type = null;
        if (this.type == 1) {
            type = "upcomming";
        } else if (this.type == 2) {
            type = "past";
        }
        // The GraphQL text declares a $type variable and asks for the error block plus each
        // appointment's times, item data and clinic data. The variable's value travels separately
        // in NewAppointmentRequest.
        String query = "query\n" +
                "getAppointment($type:String) {\n" +
                "  getAppointment(type:$type) {\n" +
                "    error {\n" +
                "      code\n" +
                "      msg\n" +
                "    }\n" +
                "    appointment {\n" +
                "      id\n" +
                "      time_from\n" +
                "      time_to\n" +
                "      date\n" +
                "      time_start\n" +
                "      itemData {\n" +
                "        name\n" +
                "        type\n" +
                "        image\n" +
                "      }\n" +
                "      clinicData {\n" +
                "        doctor\n" +
                "        id\n" +
                "        geo_latitude\n" +
                "        geo_longitude\n" +
                "        address\n" +
                "        mobile\n" +
                "        name\n" +
                "      }\n" +
                "    }\n" +
                "  }\n" +
                "}";
        // The operation name, the variables object and the query text go together in one body. The
        // token from Utils.getToken() is passed alongside it.
        BaseRequest<NewAppointmentRequest> baseRequest = new BaseRequest<>("getAppointment", new NewAppointmentRequest(type), query);
        APIController.builderV1().getAppointment(Utils.getToken(),baseRequest).enqueue(new Callback<BaseResponse<NewAppointmentResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<NewAppointmentResponse>> call, Response<BaseResponse<NewAppointmentResponse>> response) {
                // Cleared first so that a later call can run whatever the outcome below.
                isRequest = false;
                // Each level of the body is checked for null, and a non-null error block counts as
                // failure, so only an error-free result reaches the list.
                if(response.body() != null &&
                        response.body().getData() != null &&
                        response.body().getData().getGetAllNotifAppointment() != null &&
                        response.body().getData().getGetAllNotifAppointment().getError() == null) {
                    // With zero appointments the empty layout is made visible. The list is still
                    // cleared and refilled below, so any old rows disappear.
                    if (response.body().getData().getGetAllNotifAppointment().getAppointment().size() == 0) {
                        ctEmpty.setVisibility(View.VISIBLE);
                    }
                    dataAppointments.clear();
                    dataAppointments.addAll(response.body().getData().getGetAllNotifAppointment().getAppointment());
                    itemAppointmentAdapter.notifyDataSetChanged();
                } else {
                    // A missing body, a missing level or an error block all show the same retry
                    // message as a transport failure.
                    showDialogNotification("Can’t process your request now. Please try again!");
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<NewAppointmentResponse>> call, Throwable t) {
                // Reset so the request can be triggered again.
                isRequest = false;
                showDialogNotification("Can’t process your request now. Please try again!");
            }
        });
    }

    /**
     * Returns this so it can be chained at creation. For example, new
     * AppointmentsFragment().setType(2) asks for past appointments.
     */
    public AppointmentsFragment setType(int type) {
        this.type = type;
        return this;
    }

    @Override
    public int getViewResource() {
        return R.layout.fragment_appointments;
    }

    /**
     * Nothing is read from arguments here; the request starts from setListener instead.
     */
    @Override
    public void retrieveData() {

    }
}
