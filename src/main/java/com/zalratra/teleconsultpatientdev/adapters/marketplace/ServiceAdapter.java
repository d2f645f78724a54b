/*
 * Shows CategoryDrug items in a RecyclerView in one of two modes fixed at construction: a plain
 * list where tapping a row reports that category for adding, or a selected list where a delete
 * button reports its removal. onCreateViewHolder picks the row layout by mode, and
 * onBindViewHolder sets the title and then calls loadData to attach the click handlers for that
 * mode. Both kinds of click go to the OnClickItemListener given through setOnClickItemListener,
 * which must be set before rows are tapped because the handlers call it without a null check.
 */
package com.zalratra.teleconsultpatientdev.adapters.marketplace;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.models.marketplace.CategoryDrug;

import java.util.List;

public class ServiceAdapter extends RecyclerView.Adapter<ServiceAdapter.ViewHolder> {
    private List<CategoryDrug> services;
    private LayoutInflater inflater;
    /**
     * Fixes the mode for the whole adapter. It is read both when rows are created and when they
     * are bound, and it is assigned only in the constructor, so every row in one adapter uses the
     * same layout and handlers.
     */
    private boolean isSelected;
    private OnClickItemListener onClickItemListener;

    public ServiceAdapter(Context context, List<CategoryDrug> services, boolean isSelected) {
        this.services = services;
        this.isSelected = isSelected;
        inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        if (isSelected) {
            view = inflater.inflate(R.layout.item_service_selected, parent, false);
        } else {
            view = inflater.inflate(R.layout.item_service, parent, false);
        }
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        CategoryDrug service = services.get(position);
        holder.txtNameService.setText(service.getTitle());
        // Runs on every bind, so a recycled row gets fresh handlers for its new item and position
        // instead of keeping the old ones.
        holder.loadData(service, position);
    }

    @Override
    public int getItemCount() {
        return services.size();
    }

    public void setOnClickItemListener(OnClickItemListener onClickItemListener) {
        this.onClickItemListener = onClickItemListener;
    }

    public interface OnClickItemListener {
        void addCategory(CategoryDrug category);

        void removeCategory(CategoryDrug category, int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private CustomTextviewFonts txtNameService;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            txtNameService = itemView.findViewById(R.id.txtNameService);
        }

        public void loadData(final CategoryDrug service, final int position) {
            if (isSelected) {
                // In selected mode the row body gets an empty listener, so a tap on the row is
                // taken and does nothing; only the delete button reports anything.
                itemView.setOnClickListener(v -> {
                });

                // The selected layout must contain btnDelete. The position sent to removeCategory
                // is the one captured at this bind, e.g. 2 for the third row.
                itemView.findViewById(R.id.btnDelete).setOnClickListener(v -> onClickItemListener.removeCategory(service, position));

            } else {
                itemView.setOnClickListener(v -> onClickItemListener.addCategory(service));
            }
        }
    }
}
