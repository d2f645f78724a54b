/*
 * Shows drug categories as a RecyclerView list, one row per CategoryDrug with its title and an
 * image loaded through Glide. Each bind reads the category at that position, fills the row and
 * installs a fresh click handler. A tap hands the category's title and id to the listener given
 * through setOnClickItemListener. The handler calls that listener directly, so it has to be set
 * before any row is tapped.
 */
package com.zalratra.teleconsultpatientdev.adapters.marketplace;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.models.marketplace.CategoryDrug;
import com.zalratra.teleconsultpatientdev.utils.Utils;

import java.util.List;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.ViewHolder> {

    /**
     * Receives row taps. The click lambdas read this field when tapped, not when bound, so
     * replacing the listener later also affects rows already on screen.
     */
    private OnClickItemListener onClickItemListener;

    public interface OnClickItemListener {

        void onClicked(String value, int id);
    }

    private LayoutInflater inflater;
    private Context context;
    /**
     * Stored as passed, not copied, so the caller's later changes to the list show only once the
     * adapter is notified.
     */
    private List<CategoryDrug> categories;

    public CategoryAdapter(Context context, List<CategoryDrug> categories) {
        this.context = context;
        this.categories = categories;
        // Built once from the constructor's context and reused for every row this adapter
        // inflates.
        inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_category, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        CategoryDrug category = categories.get(position);
        holder.txtNameCategory.setText(category.getTitle());

        // The image path goes through Utils.getExactUrl before loading, and the placeholder
        // drawable shows until the image arrives.
        Glide.with(context)
                .load(Utils.getExactUrl(category.getImage()))
                .placeholder(R.drawable.test)
                .into(holder.imgCategory);

        // Set again on every bind so a recycled row reports the category now at its position
        // rather than the one it first showed.
        holder.itemView.setOnClickListener(view -> {
            onClickItemListener.onClicked(category.getTitle(), category.getId());
        });
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView imgCategory;
        private TextView txtNameCategory;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            imgCategory = itemView.findViewById(R.id.imgCategory);
            txtNameCategory = itemView.findViewById(R.id.txtNameCategory);
        }
    }

    public void setOnClickItemListener(OnClickItemListener onClickItemListener) {
        this.onClickItemListener = onClickItemListener;
    }
}
