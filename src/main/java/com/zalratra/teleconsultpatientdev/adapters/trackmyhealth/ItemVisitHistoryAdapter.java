/*
 * Lists physical visits as rows showing a name, status, amount and visit date. A tap reports the
 * row's visit id, together with the record id given at construction, to a listener. The caller
 * supplies the list, then sets the listener through setOnClickDetailListener. Taps read the
 * listener field at click time, so it can be set or replaced after binding.
 */
package com.zalratra.teleconsultpatientdev.adapters.trackmyhealth;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.bases.BaseViewHolder;
import com.zalratra.teleconsultpatientdev.models.v2.VisitHistory;
import com.zalratra.teleconsultpatientdev.utils.Utils;

import java.util.List;

public class ItemVisitHistoryAdapter extends RecyclerView.Adapter<ItemVisitHistoryAdapter.ViewHolder> {
    private Context context;
    private List<VisitHistory> data;
    /**
     * Stays null when the two-argument constructor is used, and is passed unchanged with every
     * click.
     */
    private String record_id;
    private OnClickDetailListener onClickDetailListener;

    public interface OnClickDetailListener {
        /**
         * Receives the tapped row's visit id and the adapter's record id, which may be null.
         */
        void onClick(String visit_id, String record_id);
    }

    public ItemVisitHistoryAdapter(Context context, List<VisitHistory> data) {
        this.context = context;
        this.data = data;
        this.record_id = null;
    }

    public ItemVisitHistoryAdapter(Context context, List<VisitHistory> data, String record_id) {
        this.context = context;
        this.data = data;
        this.record_id = record_id;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_visit_history, parent, false);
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

    /**
     * Can be called after rows are bound, because each click reads the field when it fires.
     */
    public void setOnClickDetailListener(OnClickDetailListener onClickDetailListener) {
        this.onClickDetailListener = onClickDetailListener;
    }

    class ViewHolder extends BaseViewHolder {
        @BindView(R.id.txt_name)
        TextView txtName;
        @BindView(R.id.txt_des)
        TextView txtPatientName;
        @BindView(R.id.txt_status)
        TextView txtType;
        @BindView(R.id.txt_cost)
        TextView txtCost;
        @BindView(R.id.txt_date)
        TextView txtDate;
        @BindView(R.id.txt_time)
        TextView txtTime;

        public ViewHolder(View itemView, Context context) {
            super(itemView, context);
        }

        public void loadData(VisitHistory item) {
            txtName.setText(item.getP());
            txtPatientName.setText("Physical Visit");
            txtType.setText(item.getSt());
            // A missing amount is passed as 0.0 instead of leaving the cost blank; formatting is
            // left to Utils.getStringPrice.
            txtCost.setText(Utils.getStringPrice(item.getA() == null ? 0.0 : item.getA().doubleValue()));
            txtDate.setText(item.getVd());
            // Cleared explicitly so a reused row does not keep the time text of a previous item.
            txtTime.setText("");

            // Disable the row briefly so a double tap doesn't open the details twice
            itemView.setOnClickListener(view -> {
                itemView.setEnabled(false);
                onClickDetailListener.onClick(item.getVid(), record_id);
                // The Handler is created on the thread running the click, and it turns the row
                // back on 500 ms later.
                new Handler().postDelayed(() -> itemView.setEnabled(true), 500);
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
