/*
 * Shows the patient's waiting-room entries in a vertical list that loads once on setup and again
 * on each pull-to-refresh, using the "filter" string stored in the fragment arguments. setListener
 * builds the adapter over the itemWaitingRoom list and starts the first load. getWaitingRoomList
 * posts a GraphQL mutation through APIController. Its callback either hands the returned waiting
 * list to setWaitingListsItem or shows a common error dialog. The isRequest flag stops
 * getWaitingRoomList from starting a second request while one is running, and item taps go to the
 * OnActionListener passed into newInstance.
 */
package com.zalratra.teleconsultpatientdev.fragments.virtualqueue;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.adapters.waitingroom.WaitingListAdapter;
import com.zalratra.teleconsultpatientdev.bases.BaseFragment;
import com.zalratra.teleconsultpatientdev.models.virtualqueue.WaitingRoom;
import com.zalratra.teleconsultpatientdev.models.virtualqueue.WaitingRoomListRequest;
import com.zalratra.teleconsultpatientdev.models.virtualqueue.WaitingRoomListResponse;
import com.zalratra.teleconsultpatientdev.networks.APIController;
import com.zalratra.teleconsultpatientdev.networks.BaseRequest;
import com.zalratra.teleconsultpatientdev.networks.BaseResponse;
import com.zalratra.teleconsultpatientdev.utils.Log;
import com.zalratra.teleconsultpatientdev.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WaitingRoomListFragment extends BaseFragment {

    @BindView(R.id.rcv_waiting_room)
    RecyclerView rcvWaitingRoom;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.srl_waiting_room)
    SwipeRefreshLayout srlWaitingRoom;

    /**
     * The adapter and its backing list are created in setListener before the first request,
     * because setWaitingListsItem changes this same list instance in place instead of replacing
     * it.
     */
    WaitingListAdapter waitingListAdapter;
    List<WaitingRoom> itemWaitingRoom;
    private OnActionListener onActionListener;
    /**
     * Set to true when a request starts and cleared in both callback paths, so a pull-to-refresh
     * during a running load is ignored.
     */
    boolean isRequest = false;

    /**
     * The filter travels in the arguments bundle under the key "filter", which setListener reads
     * back; the listener is only assigned to a field here.
     */
    public static WaitingRoomListFragment newInstance(String filter, OnActionListener onActionListener) {
        WaitingRoomListFragment waitingRoomListFragment = new WaitingRoomListFragment();
        waitingRoomListFragment.setOnActionListener(onActionListener);
        Bundle bundle = new Bundle();
        bundle.putString("filter", filter);
        waitingRoomListFragment.setArguments(bundle);
        return waitingRoomListFragment;
    }

    @Override
    public int getViewResource() {
        return R.layout.fragment_waiting_room_list;
    }

    @Override
    public void setListener() {
        itemWaitingRoom = new ArrayList<>();
        // Each tap is logged and then forwarded only if a listener is set; with a null listener a
        // tap does nothing more.
        waitingListAdapter = new WaitingListAdapter(getActivity(), itemWaitingRoom, waitingRoom -> {
            Log.i(this.getClass().getSimpleName(), "[setListener][waitingListAdapter][onClick]");
            if (this.onActionListener != null) {
                this.onActionListener.onClickItem(waitingRoom);
            }
        });
        rcvWaitingRoom.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        rcvWaitingRoom.setAdapter(waitingListAdapter);

        // A missing "filter" key falls back to an empty string, and each refresh repeats the same
        // lookup, so the argument stays the only source of the filter.
        getWaitingRoomList(getArguments().getString("filter", ""));
        srlWaitingRoom.setOnRefreshListener(() -> getWaitingRoomList(getArguments().getString("filter", "")));
    }

    @Override
    public void retrieveData() {

    }

    private void getWaitingRoomList(String filter) {
        // Returns early while a request is running; the spinner stays on until that request's
        // callback turns it off.
        if (isRequest) {
            return;
        }
        srlWaitingRoom.setRefreshing(true);
        isRequest = true;
        // The empty label is shown while loading, and only setWaitingListsItem hides it, once a
        // non-empty list arrives, so after an error it stays visible.
        tvEmpty.setVisibility(View.VISIBLE);
        Log.i(getClass().getSimpleName(), "[getWaitingRoomListDoctor][filter]" + filter);
        // Wraps the operation name, the filter variable and the mutation text; the selection set
        // asks for the waiting-room fields plus an error block with code and msg.
        BaseRequest<WaitingRoomListRequest> waitingRoomListRequest = new BaseRequest<>("getWaitingRoomListPatient",
                new WaitingRoomListRequest(filter),
                "mutation getWaitingRoomListPatient($filter: String) {getWaitingRoomListPatient(filter: $filter) {waitingList {virtual_queue_record_id name email status business_name business_patient session_id token room_id date_call type_call data_call symptom durationval durationtype biz_type api_key } error { code msg }}}");

        // Sends the stored user token with the request; enqueue returns at once and the result
        // comes back through the callback below.
        APIController.builderV1().getWaitingRoomListPatient(Utils.getToken(), waitingRoomListRequest).enqueue(new Callback<BaseResponse<WaitingRoomListResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<WaitingRoomListResponse>> call, Response<BaseResponse<WaitingRoomListResponse>> response) {
                // The guard is cleared first, so every response path, including the error return
                // below, lets the next refresh go through.
                isRequest = false;
                // A null at any level (body, data, list response or waitingLists) counts as
                // failure; an empty list that is present passes and is shown as empty.
                if (response.body() == null || response.body().getData() == null ||
                        response.body().getData().getWaitingRoomListDataResponse() == null ||
                        response.body().getData().getWaitingRoomListDataResponse().getWaitingLists() == null) {
                    srlWaitingRoom.setRefreshing(false);
                    // The dialog is shown only while the host activity is still alive, since the
                    // response may arrive after the user has left the screen.
                    if (getActivity() != null && !getActivity().isFinishing()) {
                        showDialogNotification(getActivity().getString(R.string.error_common));
                    }
                    return;
                }

                setWaitingListsItem(response.body().getData().getWaitingRoomListDataResponse().getWaitingLists());
                srlWaitingRoom.setRefreshing(false);
            }

            @Override
            public void onFailure(Call<BaseResponse<WaitingRoomListResponse>> call, Throwable t) {
                Log.i(this.getClass().getSimpleName(), "[getWaitingRoomListDoctor][t]" + t.getMessage());
                isRequest = false;
                srlWaitingRoom.setRefreshing(false);
                if (getActivity() != null && !getActivity().isFinishing()) {
                    showDialogNotification(getActivity().getString(R.string.error_common));
                }
            }
        });
    }

    /**
     * Replaces the list contents in place: clear, add everything, then toggle the empty label. For
     * example, 3 rooms arriving after 5 leaves 3 items and hides the label, while 0 rooms shows
     * it. The adapter refresh runs on the UI thread and is skipped if the activity is gone or
     * finishing. listsItem must not be null, because addAll would throw.
     */
    public void setWaitingListsItem(List<WaitingRoom> listsItem) {
        if (itemWaitingRoom.size() > 0) {
            itemWaitingRoom.clear();
        }
        itemWaitingRoom.addAll(listsItem);
        tvEmpty.setVisibility(itemWaitingRoom.size() == 0 ? View.VISIBLE : View.GONE);
        if (getActivity() != null && !getActivity().isFinishing()) {
            getActivity().runOnUiThread(() -> waitingListAdapter.notifyDataSetChanged());
        }
    }

    public void setOnActionListener(OnActionListener onActionListener) {
        this.onActionListener = onActionListener;
    }

    /**
     * Lets the host react to a tapped waiting-room item.
     */
    public interface OnActionListener {
        void onClickItem(WaitingRoom item);
    }

}
