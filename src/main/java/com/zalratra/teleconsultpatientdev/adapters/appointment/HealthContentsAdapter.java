/*
 * Shows health content categories as a row of selectable labels and reports the chosen category
 * name to a listener. selectedPosition, shared by all holders, starts at -1, and until a label is
 * tapped the first one is drawn highlighted. A tap stores the row, notifies the listener and
 * rebinds every row, so only that label is highlighted.
 */
package com.zalratra.teleconsultpatientdev.adapters.appointment;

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

import java.util.ArrayList;

public class HealthContentsAdapter extends RecyclerView.Adapter<HealthContentsAdapter.ViewHolder> {
    /**
     * Called on every tap without a null check, so the constructor must receive a non-null
     * listener.
     */
    CategoryCLickItemListener listener;
    /**
     * Index of the tapped label, or -1 while none has been tapped.
     */
    int selectedPosition = -1;
    /**
     * This empty list is replaced by the constructor's argument.
     */
    ArrayList<String> mCategoryList = new ArrayList<>();
    private Context context;


    public HealthContentsAdapter(Context context, ArrayList<String> mCategoryList, CategoryCLickItemListener clickListener) {
        this.context = context;
        this.mCategoryList = mCategoryList;
        this.listener = clickListener;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.item_contentcategory, parent, false);

        return new ViewHolder(v, context);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.loadData(mCategoryList, position);
    }


    @Override
    public int getItemCount() {
        return mCategoryList.size();
    }

    public interface CategoryCLickItemListener {
        void onCategoryItemClick(String categoryName);
    }

    class ViewHolder extends BaseViewHolder {

        public ViewHolder(View view, Context context) {
            super(view, context);
        }

        @BindView(R.id.tv_categorytitle)
        CustomTextviewFonts tv_categorytitle;


        @BindView(R.id.ll_root)
        LinearLayout ll_root;


        @Override
        protected void clear() {

        }

        public void loadData(final ArrayList<String> mCategoryList, final int pos) {

            tv_categorytitle.setText(mCategoryList.get(pos));

            // The first category is highlighted until the user picks one
            if (pos == 0 && selectedPosition == -1) {
                tv_categorytitle.setBackgroundResource(R.drawable.bg_blue_2_corner_24);
                tv_categorytitle.setTextColor(context.getResources().getColor(R.color.white));

            }
            // Every row other than the initial highlight is restyled whether selected or not,
            // because recycled views may still show an earlier highlight.
            if (selectedPosition == pos) {
                tv_categorytitle.setBackgroundResource(R.drawable.bg_blue_2_corner_24);
                tv_categorytitle.setTextColor(context.getResources().getColor(R.color.white));

            } else {
                // Skips row 0 while nothing is selected, so the initial highlight set above is not
                // overwritten. Example: with selectedPosition -1, row 0 stays highlighted and row
                // 3 gets the outline style. After tapping row 3, selectedPosition is 3, row 3 is
                // highlighted and row 0 takes the outline style.
                if (selectedPosition != -1 || pos != 0) {
                    tv_categorytitle.setBackgroundResource(R.drawable.bg_blue_shape_non_solid);
                    tv_categorytitle.setTextColor(context.getResources().getColor(R.color.color_dark_blue_2));
                }
            }


            tv_categorytitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The position must be stored before notifyDataSetChanged, because the rebind
                    // reads it to restyle every label. The listener gets the name at the tapped
                    // index.
                    selectedPosition = pos;
                    listener.onCategoryItemClick(mCategoryList.get(selectedPosition));
                    notifyDataSetChanged();

                }
            });

        }
    }
}
