/*
 * Loads the patient's teleconsult records with a GraphQL query sent through Retrofit and shows
 * them in a vertical RecyclerView, with an empty-state view when none come back. The list is
 * loaded once when listeners are set and again on pull-to-refresh. An isRequest flag drops a new
 * load while one is still in flight. A server error message, a malformed response and a network
 * failure each end in a notification dialog.
 */
package com.zalratra.teleconsultpatientdev.fragments.record;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.adapters.trackmyhealth.ItemRecordAdapter;
import com.zalratra.teleconsultpatientdev.bases.BaseFragment;
import com.zalratra.teleconsultpatientdev.models.records.ListRecordRequest;
import com.zalratra.teleconsultpatientdev.models.records.ListRecordResponse;
import com.zalratra.teleconsultpatientdev.networks.APIController;
import com.zalratra.teleconsultpatientdev.networks.BaseRequest;
import com.zalratra.teleconsultpatientdev.networks.BaseResponse;
import com.zalratra.teleconsultpatientdev.utils.Utils;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TeleconsultFragment extends BaseFragment {
  @BindView(R.id.rcv_data)
  RecyclerView rcvData;
  @BindView(R.id.ct_empty)
  ConstraintLayout ctEmpty;
  @BindView(R.id.swRefresh)
  SwipeRefreshLayout swRefresh;
  /**
   * One list instance is shared with the adapter for the fragment's whole life; responses change
   * its contents in place rather than replacing it.
   */
  private ArrayList<ListRecordResponse.ItemInListRecordResponse> itemInListRecordResponses;
  private ItemRecordAdapter itemRecordAdapter;

  public TeleconsultFragment() {
    itemInListRecordResponses = new ArrayList<>();
  }

  @Override
  public void setListener() {
    // The adapter has to exist before getRecordsList runs, because the response callback calls
    // notifyDataSetChanged on it.
    itemRecordAdapter = new ItemRecordAdapter(getActivity(), itemInListRecordResponses, 3);
    rcvData.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
    rcvData.setAdapter(itemRecordAdapter);
    getRecordsList();
    setUpRefresh();
  }

  public void setUpRefresh() {
    swRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
      @Override
      public void onRefresh() {
        getRecordsList();
        // The spinner is turned off as soon as the request is queued, not when the response comes
        // back.
        swRefresh.setRefreshing(false);
      }
    });
  }

  /**
   * Set before the call is queued and cleared in both callbacks, so a refresh made while a load is
   * pending is ignored rather than queued.
   */
  private boolean isRequest = false;

  public void getRecordsList() {
    if (isRequest) {
      return;
    }
    isRequest = true;
    // Asks for each record's room, doctor, timing, status and cost fields together with an error
    // block with msg and code; the response handling below reads the records and the error
    // message.
    String query = "query getRecordPatient($complete:Int) {\n" +
      "  getRecordPatient(complete: $complete) {\n" +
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
      "}";
    ListRecordRequest param = new ListRecordRequest(true);
    BaseRequest<ListRecordRequest> request = new BaseRequest<>("getRecordPatient", param, query);
    Call<BaseResponse<ListRecordResponse>> call = APIController.builderV1().getRecordsList(Utils.getToken(), request);
    call.enqueue(new Callback<BaseResponse<ListRecordResponse>>() {
      @Override
      public void onResponse(Call<BaseResponse<ListRecordResponse>> call, Response<BaseResponse<ListRecordResponse>> response) {
        isRequest = false;
        // An error message in the body wins: the dialog shows it and the current list is left as
        // it was, even if records came back too.
        if (response.body() != null && response.body().getData() != null
          && response.body().getData().getGetRecordPatient() != null
          && response.body().getData().getGetRecordPatient().getError() != null
          && response.body().getData().getGetRecordPatient().getError().getMsg() != null) {
          showDialogNotification(response
            .body().getData().getGetRecordPatient().getError().getMsg());
          return;
        }
        // A records list that is present but empty still counts as a success: the empty view is
        // shown and the old items are cleared.
        if (response.body() != null && response.body().getData() != null
          && response.body().getData().getGetRecordPatient() != null &&
          response.body().getData().getGetRecordPatient().getRecords() != null) {
          if (response.body().getData().getGetRecordPatient().getRecords().size() == 0) {
            ctEmpty.setVisibility(View.VISIBLE);
          } else {
            ctEmpty.setVisibility(View.GONE);
          }
          itemInListRecordResponses.clear();
          itemInListRecordResponses.addAll(response.body().getData().getGetRecordPatient().getRecords());
          itemRecordAdapter.notifyDataSetChanged();
          return;
        }
        // Reached when there is no body, no data, no getRecordPatient result or no records list,
        // and no error message was given.
        showDialogNotification(getString(R.string.error_common));
      }

      @Override
      public void onFailure(Call<BaseResponse<ListRecordResponse>> call, Throwable t) {
        // Clearing the flag here lets the next pull-to-refresh try again after a network failure.
        isRequest = false;
        showDialogNotification("Can’t process your request now. Please try again!");
      }
    });
  }

  @Override
  public int getViewResource() {
    return R.layout.fragment_teleconsult;
  }

  @Override
  public void retrieveData() {

  }
}
