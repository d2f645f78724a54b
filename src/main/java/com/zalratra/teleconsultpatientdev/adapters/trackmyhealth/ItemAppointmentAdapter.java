/*
 * Shows appointments or results as rows in a RecyclerView. A mode number given at construction
 * decides the layout changes, which values fill each TextView, where a row tap leads, and what the
 * row's remove and download areas do. Modes 1 and 2 show clinic-first rows, while other modes,
 * with 4 as the results case, show item-first rows. Removal asks for confirmation in a
 * NoticeRemoveAppointmentDialog, then sends a GraphQL mutation through APIController, and on a
 * true remove flag deletes the item from the shared list and redraws. Download taps go to an
 * optional OnActionListener.
 */
package com.zalratra.teleconsultpatientdev.adapters.trackmyhealth;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.activities.trackmyhealth.AppointmentDetailsActivity;
import com.zalratra.teleconsultpatientdev.activities.trackmyhealth.ResultsDetailsActivity;
import com.zalratra.teleconsultpatientdev.bases.BaseActivity;
import com.zalratra.teleconsultpatientdev.bases.BaseViewHolder;
import com.zalratra.teleconsultpatientdev.dialogs.NoticeRemoveAppointmentDialog;
import com.zalratra.teleconsultpatientdev.models.newappointment.NewAppointment;
import com.zalratra.teleconsultpatientdev.models.removeAppointment.RemoveAppointmentRequest;
import com.zalratra.teleconsultpatientdev.models.removeAppointment.RemoveAppointmentResponse;
import com.zalratra.teleconsultpatientdev.models.removeresult.RemoveResultsRequest;
import com.zalratra.teleconsultpatientdev.models.removeresult.RemoveResultsResponse;
import com.zalratra.teleconsultpatientdev.networks.APIController;
import com.zalratra.teleconsultpatientdev.networks.BaseRequest;
import com.zalratra.teleconsultpatientdev.networks.BaseResponse;
import com.zalratra.teleconsultpatientdev.utils.Utils;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ItemAppointmentAdapter extends RecyclerView.Adapter<ItemAppointmentAdapter.ViewHolder> {

    private Context context;
    /**
     * The same list object the caller passed in; a successful removal deletes from it directly, so
     * the caller's list shrinks as well.
     */
    private List<NewAppointment> data;
    /**
     * Mode used by every row. Modes 1 and 2 open appointment details, and 4 opens result details
     * and allows downloads. Modes 2 and 4 allow removal. With any other value, taps on these areas
     * have no effect.
     */
    private int viewType;
    /**
     * Optional; download taps are skipped while this is null.
     */
    private OnActionListener onActionListener;


    public ItemAppointmentAdapter(Context context, List<NewAppointment> data, int viewType) {
        this.context = context;
        this.data = data;
        this.viewType = viewType;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_appointment, parent, false);
        // Mode 1 hides constraintLayout6 but keeps its space (INVISIBLE). Mode 2 removes
        // constraintLayout4, the download area, from the layout (GONE). Other modes keep both
        // views.
        if (this.viewType != 1) {
            if (this.viewType == 2) {
                View constraintodownload = view.findViewById(R.id.constraintLayout4);
                constraintodownload.setVisibility(View.GONE);
            }
        } else {
            View constraintodownload = view.findViewById(R.id.constraintLayout6);
            constraintodownload.setVisibility(View.INVISIBLE);
        }
        return new ViewHolder(view, context);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.loadData(data.get(position));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class ViewHolder extends BaseViewHolder {

        @BindView(R.id.txt_name)
        TextView txtName;

        @BindView(R.id.txt_address)
        TextView txtAddress;

        @BindView(R.id.txt_des)
        TextView txtDes;

        @BindView(R.id.txt_date)
        TextView txtDate;

        @BindView(R.id.txt_time)
        TextView txtTime;


        public ViewHolder(View itemView, Context context) {
            super(itemView, context);
        }

        @Override
        protected void clear() {

        }

        public void loadData(NewAppointment data) {
            // In modes 1 and 2, the name and address come from the clinic. With no clinic, the
            // name is "On-site" and the address is blank. The description is the item name, and
            // because getItemData() is read without a null check, each appointment must carry item
            // data.
            if (viewType == 1 || viewType == 2) {
                if (data.getClinicData() == null) {
                    txtName.setText("On-site");
                    txtAddress.setText("");
                } else {
                    txtName.setText(data.getClinicData().getName());
                    txtAddress.setText(data.getClinicData().getAddress());
                }
                txtDes.setText(data.getItemData().getName());
                txtDate.setText(data.getDate());
                // Both branches show the date as given and pass timeStart to
                // Utils.convertStringToDate with the HH:mm pattern.
                txtTime.setText(Utils.convertStringToDate(data.getTimeStart(), "HH:mm"));
            } else {
                // Other modes swap the roles of the fields. The item name goes on top, and the
                // address line is the fixed label "Venue". The description is the clinic name,
                // falling back to "On-site" when the clinic is missing or its name is null or
                // empty.
                txtName.setText(data.getItemData().getName());
                txtAddress.setText("Venue");
                if (data.getClinicData() != null) {
                    if (data.getClinicData().getName() != null && !data.getClinicData().getName().isEmpty()) {
                        txtDes.setText(data.getClinicData().getName());
                    } else {
                        txtDes.setText("On-site");
                    }
                } else txtDes.setText("On-site");
                txtDate.setText(data.getDate());
                txtTime.setText(Utils.convertStringToDate(data.getTimeStart(), "HH:mm"));
            }
            // In modes 1 and 2, a row tap opens AppointmentDetailsActivity with this appointment,
            // and in mode 4 it opens ResultsDetailsActivity. Any other mode does nothing. All
            // listeners are set again on each bind, so a recycled row acts on the item it now
            // shows.
            itemView.setOnClickListener(v -> {
                switch (viewType) {
                    case 1:
                        context.startActivity(AppointmentDetailsActivity.getStartIntent(context, data));
                        break;
                    case 2:
                        context.startActivity(AppointmentDetailsActivity.getStartIntent(context, data));
                        break;
                    case 4:
                        context.startActivity(ResultsDetailsActivity.getStartIntent(context, data));
                        break;
                }
            });


            // constraintLayout3 is the remove control. Mode 2 deletes an appointment and mode 4
            // deletes a result, in each case only after the user taps Yes in the confirmation
            // dialog. No just dismisses the dialog, and other modes ignore the tap.
            itemView.findViewById(R.id.constraintLayout3).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    switch (viewType) {
                        case 2: {
                            final NoticeRemoveAppointmentDialog dialog = new NoticeRemoveAppointmentDialog(context);
                            dialog.btnYes.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    dialog.dismiss();
                                    // The data captured here is the item that was bound when the
                                    // dialog opened, not whatever the row shows later.
                                    removeAppointment(data);
                                }
                            });
                            dialog.btnNo.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    dialog.dismiss();
                                }
                            });
                            dialog.show();
                            break;
                        }
                        case 4: {
                            final NoticeRemoveAppointmentDialog dialog = new NoticeRemoveAppointmentDialog(context);
                            dialog.btnYes.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    dialog.dismiss();
                                    removeResult(data);
                                }
                            });
                            dialog.btnNo.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    dialog.dismiss();
                                }
                            });
                            dialog.show();
                            break;
                        }
                    }

                }
            });


            // constraintLayout4 is the download control. It works only in mode 4, and only when
            // the item has at least one PDF and a listener is set. Only the first entry is sent;
            // for example, a list of three PDFs sends element 0.
            itemView.findViewById(R.id.constraintLayout4).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (viewType == 4) {
                        if (data.getPdfs() != null && data.getPdfs().size() > 0) {
                            if (onActionListener != null) {
                                onActionListener.onClickDownload(data.getPdfs().get(0));
                            }
                        }
                    }
                }
            });
        }

        /**
         * Sends a GraphQL removeAppointment mutation with this appointment's id as appointment_id.
         * The call is made with enqueue, so the callbacks run later. The parameter shadows the
         * adapter's list field, which is why the list is reached as
         * ItemAppointmentAdapter.this.data.
         */
        public void removeAppointment(NewAppointment data) {
            // BaseRequest carries the operation name, the variables object and the query text, and
            // the operation name passed here is the one declared in the query.
            BaseRequest<RemoveAppointmentRequest> baseRequest = new BaseRequest<>("removeAppointment", new RemoveAppointmentRequest(data.getId()),
                    "mutation removeAppointment($appointment_id: Int){\n" +
                            "  removeAppointment(appointment_id: $appointment_id) {\n" +
                            "    remove\n" +
                            "    error {\n" +
                            "      msg\n" +
                            "      code\n" +
                            "    }\n" +
                            "  }\n" +
                            "}");
            // The call carries the token from Utils.getToken(). Both callbacks cast context to
            // BaseActivity to show errors, so the adapter must be created with a BaseActivity
            // context.
            APIController.builderV1().removeAppointment(Utils.getToken(), baseRequest).enqueue(new Callback<BaseResponse<RemoveAppointmentResponse>>() {
                @Override
                public void onResponse(Call<BaseResponse<RemoveAppointmentResponse>> call, Response<BaseResponse<RemoveAppointmentResponse>> response) {
                    // Any missing level of the response, down to a null remove flag, counts as a
                    // failure and shows the common error. This check also keeps the unboxing of
                    // getRemove() below from failing on null.
                    if (response.body() == null || response.body().getData() == null || response.body().getData().getRemoveAppointmentDataResponse() == null || response.body().getData().getRemoveAppointmentDataResponse().getRemove() == null) {
                        ((BaseActivity) context).showDialogNotification(context.getString(R.string.error_common));
                        return;
                    }
                    // A false remove flag changes nothing and shows no message. On true,
                    // List.remove(Object) drops the first element equal to this appointment, and
                    // notifyDataSetChanged rebinds every row because the removed position is not
                    // tracked.
                    if (response.body().getData().getRemoveAppointmentDataResponse().getRemove()) {
                        ItemAppointmentAdapter.this.data.remove(data);
                        notifyDataSetChanged();
                    }
                }

                // Network or parsing failures show the same common error and leave the list as it
                // was.
                @Override
                public void onFailure(Call<BaseResponse<RemoveAppointmentResponse>> call, Throwable t) {
                    ((BaseActivity) context).showDialogNotification(context.getString(R.string.error_common));
                }
            });
        }

        /**
         * Works like removeAppointment but for a result. The removeResult mutation takes the item
         * id as result_id, and the response wrapper is read through the same
         * getRemoveAppointmentDataResponse accessor name.
         */
        public void removeResult(NewAppointment data) {
            BaseRequest<RemoveResultsRequest> baseRequest = new BaseRequest<>("removeResult", new RemoveResultsRequest(data.getId()),
                    "mutation removeResult($result_id: Int){\n" +
                            "  removeResult(result_id: $result_id) {\n" +
                            "    remove\n" +
                            "    error {\n" +
                            "      msg\n" +
                            "      code\n" +
                            "    }\n" +
                            "  }\n" +
                            "}");
            APIController.builderV1().removeResult(Utils.getToken(), baseRequest).enqueue(new Callback<BaseResponse<RemoveResultsResponse>>() {
                @Override
                public void onResponse(Call<BaseResponse<RemoveResultsResponse>> call, Response<BaseResponse<RemoveResultsResponse>> response) {
                    // The same null chain applies as for appointments, so only a non-null true
                    // flag removes the row.
                    if (response.body() == null || response.body().getData() == null || response.body().getData().getRemoveAppointmentDataResponse() == null || response.body().getData().getRemoveAppointmentDataResponse().getRemove() == null) {
                        ((BaseActivity) context).showDialogNotification(context.getString(R.string.error_common));
                        return;
                    }
                    if (response.body().getData().getRemoveAppointmentDataResponse().getRemove()) {
                        ItemAppointmentAdapter.this.data.remove(data);
                        notifyDataSetChanged();
                    }
                }

                @Override
                public void onFailure(Call<BaseResponse<RemoveResultsResponse>> call, Throwable t) {
                    ((BaseActivity) context).showDialogNotification(context.getString(R.string.error_common));
                }
            });
        }

    }

    /**
     * Can be called at any time, because rows read the field when tapped, not when bound.
     */
    public void setOnActionListener(OnActionListener onActionListener) {
        this.onActionListener = onActionListener;
    }

    /**
     * Receives the first PDF entry of a result in mode 4, as a String.
     */
    public interface OnActionListener {
        void onClickDownload(String url);
    }


}
