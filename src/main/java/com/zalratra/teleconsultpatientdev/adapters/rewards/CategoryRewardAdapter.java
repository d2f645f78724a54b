/*
 * Shows reward categories as a RecyclerView list, each row being a Glide-loaded icon and the
 * category name. The base adapter holds the data list and the inflater; onCreateViewHolder
 * inflates a row, and its holder fills it from the item at its position in onBind. Tapping a row
 * passes the category's slug and name to the listener given through setOnClickItemListener.
 */
package com.zalratra.teleconsultpatientdev.adapters.rewards;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.bases.BaseRecyclerViewAdapter;
import com.zalratra.teleconsultpatientdev.bases.BaseViewHolder;
import com.zalratra.teleconsultpatientdev.models.rewards.CategoryReward;

public class CategoryRewardAdapter extends BaseRecyclerViewAdapter<CategoryReward> {

    /**
     * Every row's click handler calls this; it must be set before a row is tapped, since the
     * handler calls it directly.
     */
    private OnClickItemListener onClickItemListener;

    public CategoryRewardAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = mInflater.inflate(R.layout.item_category_reward, parent, false);

        return new ViewHolder(itemView, mContext);
    }

    public class ViewHolder extends BaseViewHolder {
        @BindView(R.id.imgCategory)
        ImageView imgCategory;
        @BindView(R.id.txtNameCategory)
        TextView txtNameCategory;

        public ViewHolder(View itemView, Context context) {
            super(itemView, context);
        }

        @Override
        protected void clear() {

        }

        @Override
        public void onBind(int position) {
            super.onBind(position);
            // The item comes from the base adapter's list, so the position must be within the list
            // the adapter currently holds.
            final CategoryReward categoryReward = getDataList().get(position);
            txtNameCategory.setText(categoryReward.getName());
            Glide.with(mContext).load(categoryReward.getImageUrl()).into(imgCategory);

            // The click handler is replaced on each bind, so a recycled row reports the category
            // it shows now, not one it showed before.
            itemView.setOnClickListener(view -> onClickItemListener.onClickedItem(categoryReward.getSlug(), categoryReward.getName()));

        }
    }

    public void setOnClickItemListener(OnClickItemListener onClickItemListener) {
        this.onClickItemListener = onClickItemListener;
    }

    public interface OnClickItemListener {
        void onClickedItem(String slug, String nameCategory);
    }

}
