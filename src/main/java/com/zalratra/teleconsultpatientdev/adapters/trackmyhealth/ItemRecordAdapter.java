/*
 * Shows consultation records as rows with clinic, delivery method, cost, date and time, and lets
 * the user open or delete a record. The adapter holds the caller's list and a mode number. Each
 * bound row installs click handlers that read that mode and, for deletion, ask for confirmation
 * and send a removeRecord request. On success the item is dropped from the same shared list and
 * every row is redrawn. The context both starts activities and, cast to BaseActivity, shows error
 * dialogs.
 */
package com.zalratra.teleconsultpatientdev.adapters.trackmyhealth;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.activities.trackmyhealth.ConsultationRecordsDetailsActivity;
import com.zalratra.teleconsultpatientdev.bases.BaseActivity;
import com.zalratra.teleconsultpatientdev.bases.BaseViewHolder;
import com.zalratra.teleconsultpatientdev.dialogs.healthscreening.NoticeRemovePurchaseDialog;
import com.zalratra.teleconsultpatientdev.models.records.ListRecordResponse;
import com.zalratra.teleconsultpatientdev.models.removerecord.RemoveRecordRequest;
import com.zalratra.teleconsultpatientdev.models.removerecord.RemoveRecordResponse;
import com.zalratra.teleconsultpatientdev.networks.APIController;
import com.zalratra.teleconsultpatientdev.networks.BaseRequest;
import com.zalratra.teleconsultpatientdev.networks.BaseResponse;
import com.zalratra.teleconsultpatientdev.utils.Utils;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ItemRecordAdapter extends RecyclerView.Adapter<ItemRecordAdapter.ViewHolder> {
    private Context context;
    /**
     * Same list object the caller passed in, not a copy, so removals made in removeRecord are seen
     * by the caller too.
     */
    private List<ListRecordResponse.ItemInListRecordResponse> data;
    /**
     * Mode chosen by the caller; only the value 3 makes a row tap open the details screen.
     */
    private int viewType;

    public ItemRecordAdapter(Context context, List<ListRecordResponse.ItemInListRecordResponse> data, int viewType) {
        this.context = context;
        this.data = data;
        this.viewType = viewType;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row uses one layout; the viewType argument here comes from RecyclerView, is not
        // the field, and is ignored.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_record, parent, false);
        return new ViewHolder(view, context);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.loadData(data.get(position));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class ViewHolder extends BaseViewHolder {

        @BindView(R.id.txt_name)
        TextView txtName;
        @BindView(R.id.txt_des)
        TextView txtType;
        @BindView(R.id.txt_medication)
        TextView txtMedication;
        @BindView(R.id.txt_cost)
        TextView txtCost;
        @BindView(R.id.txt_date)
        TextView txtDate;
        @BindView(R.id.txt_time)
        TextView txtTime;

        public ViewHolder(View itemView, Context context) {
            super(itemView, context);
        }

        public void loadData(ListRecordResponse.ItemInListRecordResponse item) {
            txtName.setText(item.getClinicName());
            txtType.setText("Teleconsultation");
            // Any delivery type other than exactly self_collection, including an unexpected value,
            // is shown as Home Delivery.
            String deliveryType = item.getDeliveryType().equals("self_collection") ? "Self Collection" : "Home Delivery";
            txtMedication.setText(deliveryType);
            // The cost is shown as-is after a dollar sign, so a cost of 25 displays as $25.
            txtCost.setText("$" + item.getConsultationCost());
            txtDate.setText(Utils.convertStringToDateLocal(item.getStart(), "EEE, dd/MM/yyyy"));
            // The same start value is formatted twice: the date line uses a day-name plus
            // day/month/year pattern, and the time line uses the overload that also takes HH:mm.
            txtTime.setText(Utils.convertStringToDateLocal(item.getStart(), "EEE MMM dd yyyy HH:mm:ss 'GMT'Z (z)", "HH:mm"));

            // Listeners are set again on every bind because holders are reused for other items;
            // each lambda captures the item of this bind.
            itemView.setOnClickListener(view -> {
                if (viewType == 3)
                    context.startActivity(ConsultationRecordsDetailsActivity.getStartIntent(context, item.getRoomId(), item));
            });

            // The delete area inside the row has its own listener, so tapping it opens the
            // confirmation instead of the row action.
            itemView.findViewById(R.id.constraintLayout6).setOnClickListener(view -> {
                NoticeRemovePurchaseDialog dialog = new NoticeRemovePurchaseDialog(context);
                dialog.txtMessage.setText("Are you sure want to delete this record item?");
                // Only Yes sends the removal; both buttons close the dialog.
                dialog.btnYes.setOnClickListener(v -> {
                    removeRecord(item);
                    dialog.dismiss();
                });
                dialog.btnNo.setOnClickListener(v -> {
                    dialog.dismiss();
                });
                dialog.show();
            });
        }

        public void removeRecord(ListRecordResponse.ItemInListRecordResponse item) {
            // Wraps the room id in a GraphQL mutation named removeRecord that asks for the remove
            // flag plus an error message and code.
            BaseRequest dataApi = new BaseRequest<>("removeRecord", new RemoveRecordRequest(item.getRoomId()),
                    "mutation removeRecord($room_id: String){\n  removeRecord(room_id: $room_id) {\n    remove\n    error {\n      msg\n      code\n    }\n  }\n}");
            APIController.builderV1().removeRecord(Utils.getToken(), dataApi).enqueue(new Callback<BaseResponse<RemoveRecordResponse>>() {
                @Override
                public void onResponse(Call<BaseResponse<RemoveRecordResponse>> call, Response<BaseResponse<RemoveRecordResponse>> response) {
                    // Each level is checked for null because any of them may be absent; a missing
                    // one shows the common error dialog.
                    if (response.body() != null && response.body().getData() != null && response.body().getData().getRemoveAppointmentDataResponse() != null && response.body().getData().getRemoveAppointmentDataResponse().getRemove() != null) {
                        // A false remove flag leaves the list unchanged and shows no message.
                        if (response.body().getData().getRemoveAppointmentDataResponse().getRemove()) {
                            // List.remove(Object) drops the first element equal to item;
                            // notifyDataSetChanged then rebinds all rows, since every later
                            // position has shifted.
                            data.remove(item);
                            notifyDataSetChanged();
                        }
                    } else {
                        ((BaseActivity) context).showDialogNotification(context.getString(R.string.error_common));
                    }
                }

                // Network or parsing failures show the same common error as an incomplete reply.
                @Override
                public void onFailure(Call<BaseResponse<RemoveRecordResponse>> call, Throwable t) {
                    ((BaseActivity) context).showDialogNotification(context.getString(R.string.error_common));
                }
            });
        }

        /**
         * Rows hold no extra resources, so there is nothing to release.
         */
        @Override
        protected void clear() {

        }
    }
}
