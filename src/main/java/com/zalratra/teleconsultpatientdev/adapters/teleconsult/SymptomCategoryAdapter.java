/*
 * Shows symptom categories as rows that each have a name and an image loaded through Glide. A
 * tapped row's SymptomCategory is reported to a listener that the caller registers. Every row uses
 * one layout, and each bind sets the text, starts the image load and installs the click handler.
 */
package com.zalratra.teleconsultpatientdev.adapters.teleconsult;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.bases.BaseViewHolder;
import com.zalratra.teleconsultpatientdev.models.symptom.SymptomCategory;
import com.zalratra.teleconsultpatientdev.utils.Utils;

import java.util.List;

public class SymptomCategoryAdapter extends RecyclerView.Adapter<SymptomCategoryAdapter.ViewHolder> {
    private Context context;
    private List<SymptomCategory> data;
    /**
     * Must be set through setOnClickItemListener before any row is tapped, because the click
     * handler calls it without a null check.
     */
    private OnClickItemListener onClickItemListener;

    public SymptomCategoryAdapter(Context context, List<SymptomCategory> data) {
        this.context = context;
        this.data = data;
    }



    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_category_symptom1, parent, false);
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
        @BindView(R.id.txt)
        TextView txtCategory;

        @BindView(R.id.img)
        ImageView img;

        public ViewHolder(View itemView, Context context) {
            super(itemView, context);
        }

        @Override
        protected void clear() {

        }

        public void loadData (SymptomCategory data) {
            txtCategory.setText(data.getCategory());
            // Glide is given the adapter's context. The category's image value passes through
            // Utils.getExactUrl, and Glide loads the result into img.
            Glide.with(SymptomCategoryAdapter.this.context).load(Utils.getExactUrl(data.getImage())).into(img);
            // This listener is set again on every bind, so a recycled row reports the category it
            // currently shows.
            itemView.setOnClickListener(view -> {
                onClickItemListener.onClick(data);
            });
        }
    }

    public void setOnClickItemListener(OnClickItemListener onClickItemListener) {
        this.onClickItemListener = onClickItemListener;
    }

    public interface OnClickItemListener {
        void onClick(SymptomCategory data);
    }
}
