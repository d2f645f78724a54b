/*
 * Shows waiting-room entries in a RecyclerView, one row per WaitingRoom, and reports a tapped
 * row's model through a callback. The adapter holds the list it was given by reference, so rows
 * reflect that list's size and contents at bind time. onCreateViewHolder inflates the row layout,
 * and onBindViewHolder passes the item at the position to the holder's loadData. loadData fills
 * the text views, colours the status through the adapter's getStatusColor and its stored context,
 * and sets the click handler.
 */
package com.zalratra.teleconsultpatientdev.adapters.waitingroom;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.bases.BaseViewHolder;
import com.zalratra.teleconsultpatientdev.models.virtualqueue.WaitingRoom;
import com.zalratra.teleconsultpatientdev.utils.Utils;

import java.util.List;

public class WaitingListAdapter
        extends RecyclerView.Adapter<WaitingListAdapter.ViewHolder> {

    private Context context;
    /**
     * Read directly by getItemCount and onBindViewHolder, so it must be non-null.
     */
    private List<WaitingRoom> itemWaitingList;
    private OnItemClickListener onItemClickListener;

    public WaitingListAdapter(Context context, List<WaitingRoom> itemVirtualQueueList, OnItemClickListener onItemClickListener) {
        this.context = context;
        this.itemWaitingList = itemVirtualQueueList;
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Receives the model of the row that was tapped.
     */
    public interface OnItemClickListener {
        void onItemClick(WaitingRoom virtualQueueData);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false lets RecyclerView add the row itself, while parent
        // still supplies the layout params.
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_waiting_room, parent, false);
        return new ViewHolder(view, context);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.loadData(itemWaitingList.get(position));
    }

    @Override
    public int getItemCount() {
        return itemWaitingList.size();
    }

    class ViewHolder extends BaseViewHolder {

        @BindView(R.id.txt_date)
        TextView txtDate;

        @BindView(R.id.txt_name)
        TextView txtName;

        @BindView(R.id.txt_business_name)
        TextView txtBusinessName;

        @BindView(R.id.txt_status)
        TextView txtStatus;

        @BindView(R.id.txt_symptom)
        TextView txtSymptom;

        public ViewHolder(View itemView, Context context) {
            super(itemView, context);
        }

        @Override
        protected void clear() {
        }

        public void loadData(final WaitingRoom model) {
            txtName.setText(model.getName());
            txtBusinessName.setText(model.getBusinessName());
            txtDate.setText(model.getDateCall());
            // A null symptom list skips the join. The text is set to the joined string when it is
            // non-empty, otherwise the view is cleared.
            String symptomList = model.getSymptom() != null ? Utils.listToString(",", model.getSymptom()) : null;
            if(!TextUtils.isEmpty(symptomList)) {
                txtSymptom.setText(symptomList);
            } else {
                txtSymptom.setText("");
            }
            txtStatus.setText(model.getStatus());
            // getStatusColor uses Context.getColor, which exists only from API 23, so on older
            // versions the status keeps the layout's text colour.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                int statusColor = getStatusColor(model.getStatus());
                txtStatus.setTextColor(statusColor);
            }
            // The listener is set again on every bind so a recycled row reports the item it now
            // shows; onItemClickListener must be non-null or the tap throws.
            itemView.setOnClickListener(v -> onItemClickListener.onItemClick(model));
        }
    }

    /**
     * CANCELLED maps to red, COMPLETED to green, and WAITING, PENDING or any other value to blue.
     * A null status throws NullPointerException, as any switch on a null String does.
     */
    private int getStatusColor(String status) {
        switch (status) {
            case "CANCELLED":
                return context.getColor(R.color.color_red); // Red
            case "COMPLETED":
                return context.getColor(R.color.color_green); // Green
            case "WAITING":
                return context.getColor(R.color.color_blue); // Blue
            case "PENDING":
                return context.getColor(R.color.color_blue); // Blue
            default:
                return context.getColor(R.color.color_blue); // Blue
        }
    }
}
