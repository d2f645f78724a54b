/*
 * Lists products by title in one of two modes fixed at construction. In the pick list, tapping a
 * row offers the product through onAdd. In the selected list, rows carry a delete button that
 * reports onRemove. The mode chooses the row layout in onCreateViewHolder and the click behavior
 * in each holder's loadData, which onBindViewHolder calls with the product and its position.
 */
package com.zalratra.teleconsultpatientdev.adapters.marketplace;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.bases.BaseViewHolder;
import com.zalratra.teleconsultpatientdev.models.marketplace.Product;

import java.util.List;

public class DrugAdapter extends RecyclerView.Adapter<DrugAdapter.ViewHolder> {

    public interface OnClickItemListener {

        void onAdd(Product product);

        void onRemove(Product product);
    }

    private OnClickItemListener onClickItemListener;
    private List<Product> data;
    /**
     * True for the selected list and false for the pick list. It never changes after construction,
     * so every holder of one adapter uses the same layout.
     */
    private boolean isSelected;
    private Context context;

    public DrugAdapter(Context context, List<Product> data, boolean isSelected) {
        this.context = context;
        this.data = data;
        this.isSelected = isSelected;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view;
        // Both layouts must contain txtSymptom. The selected layout must also contain btnDelete,
        // because loadData looks that view up only in selected mode.
        if (!isSelected) {
            view = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.item_symptom1, viewGroup, false);
        } else {
            view = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.item_symptom_selected1, viewGroup, false);
        }
        return new ViewHolder(view, context);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {
        viewHolder.loadData(data.get(position), position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class ViewHolder extends BaseViewHolder {

        TextView txtDrug;

        public ViewHolder(@NonNull View itemView, Context context) {
            super(itemView, context);

            txtDrug = itemView.findViewById(R.id.txtSymptom);
        }

        @Override
        protected void clear() {
        }

        public void loadData(Product data, int position) {
            txtDrug.setText(data.getTitle());

            // In selected mode a row tap does nothing, and only the delete button acts.
            itemView.setOnClickListener(view -> {
                if (!isSelected) {
                    onClickItemListener.onAdd(data);
                }
            });

            if (isSelected) {
                // Position 0 hides the delete button. For example, with three selected items only
                // rows 1 and 2 show it. The VISIBLE branch undoes the hide when a recycled first
                // row moves to another position.
                itemView.findViewById(R.id.btnDelete).setVisibility(position == 0 ? View.GONE : View.VISIBLE);

                itemView.findViewById(R.id.btnDelete).setOnClickListener(view -> onClickItemListener.onRemove(data));
            }
        }
    }

    public void setOnClickItemListener(OnClickItemListener onClickItemListener) {
        this.onClickItemListener = onClickItemListener;
    }
}
