/*
 * Lists lifestyle categories as titled rows, each with an extra view (id view) that only the last
 * row hides. Each bind sets the title, sets that view's visibility from the position, and installs
 * a click handler. The handler passes the category's title and id to the listener set through
 * setOnClickItemListener.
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
import com.zalratra.teleconsultpatientdev.models.marketplace.CategoryDrug;

import java.util.List;

public class LifeStyleAdapter extends RecyclerView.Adapter<LifeStyleAdapter.ViewHolder> {

    private OnClickItemListener onClickItemListener;
    private LayoutInflater inflater;
    private List<CategoryDrug> lifeStyles;

    public interface OnClickItemListener {

        void onClicked(String value, int id);
    }

    public LifeStyleAdapter(Context context, List<CategoryDrug> lifeStyles) {
        this.lifeStyles = lifeStyles;
        inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_lifestyle, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The last position hides the view. For example, with four items only position 3 hides it.
        // Both branches set visibility because rows are recycled, and a view hidden once would
        // otherwise stay hidden when the row moves up.
        if (position == lifeStyles.size() - 1) {
            holder.view.setVisibility(View.GONE);
        } else {
            holder.view.setVisibility(View.VISIBLE);
        }

        CategoryDrug drug = lifeStyles.get(position);
        holder.txtTitle.setText(drug.getTitle());

        // The listener is read at tap time, so it has to be set before the user taps a row.
        holder.itemView.setOnClickListener(view -> {
            onClickItemListener.onClicked(drug.getTitle(), drug.getId());
        });
    }

    @Override
    public int getItemCount() {
        return lifeStyles.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView txtTitle;
        private View view;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            txtTitle = itemView.findViewById(R.id.txtTitle);
            view = itemView.findViewById(R.id.view);
        }
    }

    public void setOnClickItemListener(OnClickItemListener onClickItemListener) {
        this.onClickItemListener = onClickItemListener;
    }
}
