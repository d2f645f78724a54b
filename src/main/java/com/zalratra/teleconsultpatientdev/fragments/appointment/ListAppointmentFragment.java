/*
 * Shows a user's appointments in a refreshable list. setListener builds the adapter over
 * userAppointments and installs pull-to-refresh. On the ongoing tab it then fetches the list; on
 * the other tab it only shows the empty view. If setData was never called, isOngoing is false and
 * userId is 0, so nothing is fetched. getAppointmentList sends a GraphQL mutation through
 * APIController, then clears and refills the same list and notifies the adapter.
 */
package com.zalratra.teleconsultpatientdev.fragments.appointment;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.adapters.appointment.ListAppointmentAdapter;
import com.zalratra.teleconsultpatientdev.bases.BaseFragment;
import com.zalratra.teleconsultpatientdev.models.myAppointment.userAppointment.UserAppointment;
import com.zalratra.teleconsultpatientdev.models.myAppointment.userAppointment.UserAppointmentRequest;
import com.zalratra.teleconsultpatientdev.models.myAppointment.userAppointment.UserAppointmentResponse;
import com.zalratra.teleconsultpatientdev.networks.APIController;
import com.zalratra.teleconsultpatientdev.networks.BaseRequest;
import com.zalratra.teleconsultpatientdev.networks.BaseResponse;
import com.zalratra.teleconsultpatientdev.utils.Utils;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ListAppointmentFragment extends BaseFragment {

    @BindView(R.id.rcv_data)
    RecyclerView rcvData;

    @BindView(R.id.ct_empty)
    ConstraintLayout ctEmpty;

    @BindView(R.id.swRefresh)
    SwipeRefreshLayout swRefresh;

    /**
     * This instance is handed to the adapter once, and afterwards it is only cleared and refilled,
     * never reassigned.
     */
    private ArrayList<UserAppointment> userAppointments = new ArrayList<>();
    private ListAppointmentAdapter adapter;

    public boolean isOngoing;
    public int userId;

    /**
     * True from the moment a request is sent until onResponse or onFailure runs, so overlapping
     * fetches are skipped.
     */
    private boolean isRequest = false;

    public void setData(boolean isOngoing, int userId) {
        this.isOngoing = isOngoing;
        this.userId = userId;
    }

    @Override
    public int getViewResource() {
        return R.layout.fragment_list_appointment;
    }

    @Override
    public void retrieveData() {

    }

    @Override
    public void setListener() {
        adapter = new ListAppointmentAdapter(getActivity(), userAppointments);
        rcvData.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        rcvData.setAdapter(adapter);

        setUpRefresh();

        // The non-ongoing tab never makes a network call; it always shows the empty view.
        if (isOngoing)
            getAppointmentList();
        else
            ctEmpty.setVisibility(View.VISIBLE);
    }

    public void setUpRefresh() {
        swRefresh.setOnRefreshListener(() -> {
            if (isOngoing)
                getAppointmentList();
            // The spinner stops at once rather than when the request finishes, and on the
            // non-ongoing tab a refresh does nothing else.
            swRefresh.setRefreshing(false);
        });
    }

    public void getAppointmentList() {
        if (isRequest) return;
        isRequest = true;

        UserAppointmentRequest dataRequest = new UserAppointmentRequest(userId);
        // The mutation declares $user_id as a non-null Int; its value comes from dataRequest, and
        // the query selects the appointment fields plus an error block.
        String queryRequest = "mutation showUserAppointmentList($user_id: Int!) {\n" +
                "    showUserAppointmentList(user_id: $user_id){\n" +
                "      appointmentList {\n" +
                "        id\n" +
                "        booking_date\n" +
                "        booking_time\n" +
                "        doctor_id\n" +
                "        doctor_name\n" +
                "        specialty_id\n" +
                "        specialty_name\n" +
                "        allow_edit\n" +
                "        allow_cancel\n" +
                "      }\n" +
                "      error {\n" +
                "        code,\n" +
                "        msg\n" +
                "      }\n" +
                "    }\n" +
                "}";

        // The first argument is the operation name, which matches the mutation declared in
        // queryRequest.
        BaseRequest request = new BaseRequest("showUserAppointmentList", dataRequest, queryRequest);
        APIController.builderV1()
                .showUserAppointmentList(Utils.getToken(), request)
                .enqueue(new Callback<BaseResponse<UserAppointmentResponse>>() {
                    @Override
                    public void onResponse(Call<BaseResponse<UserAppointmentResponse>> call, Response<BaseResponse<UserAppointmentResponse>> response) {
                        // Reset before parsing, so a later refresh can still run even if the
                        // handling below throws.
                        isRequest = false;
                        // Any level of the response envelope may be null. A present list takes
                        // precedence over an error at the same level.
                        if (response.body() != null
                                && response.body().getData() != null
                                && response.body().getData().getUserAppointmentDataResponse() != null
                                && response.body().getData().getUserAppointmentDataResponse().getUserAppointments() != null) {
                            // For example, an empty list shows ctEmpty and still clears the old
                            // rows below, so stale entries vanish.
                            if (response.body().getData().getUserAppointmentDataResponse().getUserAppointments().size() == 0) {
                                ctEmpty.setVisibility(View.VISIBLE);
                            } else {
                                ctEmpty.setVisibility(View.GONE);
                            }
                            userAppointments.clear();
                            userAppointments.addAll(response.body().getData().getUserAppointmentDataResponse().getUserAppointments());
                            adapter.notifyDataSetChanged();
                        } else if (response.body() != null
                                && response.body().getData() != null
                                && response.body().getData().getUserAppointmentDataResponse() != null
                                && response.body().getData().getUserAppointmentDataResponse().getError() != null) {
                            // The error branch leaves the current rows and the empty-view state as
                            // they were.
                            showDialogNotification(response.body().getData().getUserAppointmentDataResponse().getError().getMsg());
                        } else {
                            // This covers a missing body, as Retrofit returns for a non-2xx
                            // status, and an envelope that has neither a list nor an error.
                            showDialogNotification("Can’t process your request now. Please try again!");
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseResponse<UserAppointmentResponse>> call, Throwable t) {
                        // On a network or conversion failure the existing rows stay on screen.
                        isRequest = false;
                        showDialogNotification("Can’t process your request now. Please try again!");
                    }
                });
    }

}
