/*
 * Lists payment history entries in a RecyclerView. Each row shows the entry's title, description,
 * cost formatted by Utils.getStringPrice and payment time converted by Utils.convertStringToDate
 * to a month-and-day pattern, plus an icon chosen by the entry type. The inflater is created once
 * from the constructor's context and reused for every row.
 */
package com.zalratra.teleconsultpatientdev.adapters.carepay;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.models.carepay.HistoryPayment;
import com.zalratra.teleconsultpatientdev.utils.Utils;

import java.util.List;

public class LogAdapter extends RecyclerView.Adapter<LogAdapter.ViewHolder> {
    private Context context;
    private LayoutInflater inflater;
    private List<HistoryPayment> list;

    public LogAdapter(Context context, List<HistoryPayment> list) {
        this.context = context;
        this.list = list;
        this.inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.item_log, parent, false);
        return new ViewHolder(v);
    }

    /**
     * The lint warning is muted because the drawables are fetched with Resources.getDrawable
     * without passing a theme.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        HistoryPayment historyPayment = list.get(position);
        holder.txtTitle.setText(historyPayment.getTitle());
        holder.txtDescription.setText(historyPayment.getDescription());
        holder.txtCost.setText(Utils.getStringPrice(historyPayment.getCost()));
        holder.txtDate.setText(Utils.convertStringToDate(historyPayment.getTime_payment(), "MMM dd"));

        // The default icon is set first on every bind, so a recycled row that last showed a refund
        // is reset before the type check; only the exact type string refund switches to the blue
        // icon.
        holder.icon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_sent_email));
        if (historyPayment.getType().equals("refund")){
            holder.icon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_send_email_blue));
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView txtTitle, txtDescription, txtCost, txtDate;
        private ImageView icon;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            // Views are looked up once per holder and cached in fields, so binding does no further
            // lookups.
            txtTitle = itemView.findViewById(R.id.txtTitle);
            txtDescription = itemView.findViewById(R.id.txtDescription);
            txtCost = itemView.findViewById(R.id.txtCost);
            txtDate = itemView.findViewById(R.id.txtDate);
            icon = (ImageView) itemView.findViewById(R.id.icon);
        }
    }
}
