/*
 * Shows a list of strings as tappable rows, one text view per row inflated from item_information.
 * Each bind attaches a click handler that passes that row's string to the listener given through
 * setOnClickListener. The adapter reads the constructor's list directly, so later changes to that
 * list appear only after the caller notifies the adapter.
 */
package com.zalratra.teleconsultpatientdev.adapters.selectinfor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalratra.teleconsultpatient.R;

import java.util.List;

public class SelectInformationAdapter extends RecyclerView.Adapter<SelectInformationAdapter.ViewHolder> {

    private List<String> list;

    /**
     * Built once from the constructor's context and reused for every row inflation.
     */
    private LayoutInflater inflater;

    private OnClickListener onClickListener;

    public SelectInformationAdapter(Context context, List<String> list){
        this.list = list;
        this.inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_information, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        // Final so that the click handler below can capture the string bound to this row.
        final String information = list.get(position);
        holder.txtInformation.setText(information);
        holder.txtInformation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClickListener.onClick(information);
            }
        });
    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        private TextView txtInformation;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            txtInformation = itemView.findViewById(R.id.txtInformation);
        }
    }

    public interface OnClickListener{
        void onClick(String information);
    }

    /**
     * Must be called before the first row is tapped, because the click handler calls this listener
     * without checking it.
     */
    public void setOnClickListener(OnClickListener onClickListener){
        this.onClickListener = onClickListener;
    }
}
