/*
 * Shows a list of symptom names in one of two modes fixed at construction: a pick list where
 * tapping a row asks to add that name, or a selected list where a delete button asks to remove it.
 * The mode picks the row layout in onCreateViewHolder and the click handlers in
 * ViewHolder.loadData. Both kinds of request go to the OnClickItemListener, which must be set
 * before rows are tapped. The adapter reads the given list but never changes it.
 */
package com.zalratra.teleconsultpatientdev.adapters.medicalhistory;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.bases.BaseViewHolder;

import java.util.List;

public class ChronicAdapter extends RecyclerView.Adapter<ChronicAdapter.ViewHolder> {
    private OnClickItemListener onClickItemListener;
    private List<String> data;
    private boolean isSelected = false;
    private Context context;

    public ChronicAdapter(Context context, List<String> data, boolean isSelected) {
        this.context = context;
        this.data = data;
        this.isSelected = isSelected;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v;
        // Both layouts must contain txtSymptom for the binding, and the selected layout must also
        // contain btnDelete, which loadData looks up.
        if (isSelected)
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_symptom_selected1, parent, false);
        else v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_symptom1, parent, false);

        return new ViewHolder(v, context);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.loadData(data.get(position));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public void setOnClickItemListener(OnClickItemListener onClickItemListener) {
        this.onClickItemListener = onClickItemListener;
    }

    public interface OnClickItemListener {
        void addNewSymptomFromSelect(String name);

        void removeSymptom(String name);
    }

    class ViewHolder extends BaseViewHolder {
        @BindView(R.id.txtSymptom)
        TextView txtSymptom;

        public ViewHolder(@NonNull View itemView, Context context) {
            super(itemView, context);
        }

        public void loadData(final String symtom) {
            txtSymptom.setText(symtom);
            itemView.setOnClickListener(v -> {
                // In selected mode a tap on the row body does nothing; only the delete button
                // acts.
                if (isSelected) return;
                onClickItemListener.addNewSymptomFromSelect(symtom);
            });

            // The delete handler is attached only in selected mode, since only that layout is
            // expected to hold btnDelete. The symptom name, not a position, is what identifies the
            // item to remove.
            if (isSelected)
                itemView.findViewById(R.id.btnDelete).setOnClickListener(v -> onClickItemListener.removeSymptom(symtom));
        }

        @Override
        protected void clear() {

        }
    }
}
