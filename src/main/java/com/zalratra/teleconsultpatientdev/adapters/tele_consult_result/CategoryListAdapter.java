/*
 * Shows filter categories as tappable labels and keeps one of them highlighted. The adapter-wide
 * selectedPosition is shared by every holder. It starts at -1, which means row 0 is drawn as
 * selected. A tap stores the tapped row, calls the listener with that category's name and id, then
 * rebinds all rows so the old highlight is cleared and the new one is drawn.
 */
package com.zalratra.teleconsultpatientdev.adapters.tele_consult_result;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.bases.BaseViewHolder;
import com.zalratra.teleconsultpatientdev.models.tele_consult_result.FilterListResponse;

import java.util.ArrayList;

public class CategoryListAdapter extends RecyclerView.Adapter<CategoryListAdapter.ViewHolder> {

    private Context context;
    ArrayList<FilterListResponse.GetVisitFilter.ListFilter> mListFilter;
    CategoryListAdapterListener listener;


    public interface CategoryListAdapterListener {
        void onCategoryItemClick(String title, Integer id);
    }

    /**
     * -1 means no tap yet; otherwise it holds the position of the last tapped row, as that row was
     * numbered when it was bound.
     */
    int selectedPosition = -1;

    public CategoryListAdapter(Context context, ArrayList<FilterListResponse.GetVisitFilter.ListFilter> mListFilter, CategoryListAdapterListener listener) {
        this.context = context;
        this.mListFilter = mListFilter;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_contentcategory, parent, false);
        return new ViewHolder(v, context);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.loadData(mListFilter.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mListFilter.size();
    }

    class ViewHolder extends BaseViewHolder {

        @BindView(R.id.tv_categorytitle)
        CustomTextviewFonts tv_categorytitle;
        @BindView(R.id.ll_root)
        LinearLayout ll_root;



        public ViewHolder(View itemView, Context context) {
            super(itemView, context);
        }

        @Override
        protected void clear() {

        }

        public void loadData(FilterListResponse.GetVisitFilter.ListFilter category, int pos) {

            tv_categorytitle.setText(category.name);

            // Before any tap only row 0 gets the selected style; the other rows get the
            // unselected style.
            if (pos == 0 && (selectedPosition == -1)) {
                tv_categorytitle.setBackgroundResource(R.drawable.bg_blue_2_corner_24);
                tv_categorytitle.setTextColor(context.getResources().getColor(R.color.white));
            }

            // Example after tapping row 2: row 2 matches here and gets the filled style. Row 0
            // fails the check above and this match, then takes the outline style because
            // selectedPosition is no longer -1. With no tap yet, row 0 skips both branches here
            // and keeps the style set just above.
            if (selectedPosition == pos) {
                tv_categorytitle.setBackgroundResource(R.drawable.bg_blue_2_corner_24);
                tv_categorytitle.setTextColor(context.getResources().getColor(R.color.white));
            } else if (selectedPosition != -1 || pos != 0) {

                // Background and text colour are set together on every bind, because a recycled
                // holder otherwise keeps the look of the row it last showed.
                tv_categorytitle.setBackgroundResource(R.drawable.bg_blue_shape_non_solid);
                tv_categorytitle.setTextColor(context.getResources().getColor(R.color.color_dark_blue_2));


            }


            tv_categorytitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // pos is the position passed at bind time. The notifyDataSetChanged that
                    // follows rebinds every row, and that rebind is what redraws the former
                    // selection in the outline style.
                    selectedPosition = pos;
                    listener.onCategoryItemClick(category.name, category.id);
                    notifyDataSetChanged();
                }
            });

        }
    }
}
