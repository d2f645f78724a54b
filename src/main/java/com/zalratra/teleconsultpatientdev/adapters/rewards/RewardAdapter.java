/*
 * Lists available rewards in a RecyclerView, each row showing the reward's name, excerpt,
 * formatted end date and a Glide-loaded thumbnail. The base adapter holds the RewardData list;
 * onCreateViewHolder inflates a row, and the holder's onBind reads the item at its position.
 * Tapping a row sends the reward's pk and name to the listener set through setOnClickItemListener,
 * which must be set before any tap.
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
import com.zalratra.teleconsultpatientdev.models.rewards.RewardData;
import com.zalratra.teleconsultpatientdev.utils.Utils;

public class RewardAdapter extends BaseRecyclerViewAdapter<RewardData> {

    private OnClickItemListener onClickItemListener;

    public RewardAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = mInflater.inflate(R.layout.item_reward, parent, false);

        return new ViewHolder(itemView, mContext);
    }

    public class ViewHolder extends BaseViewHolder {
        @BindView(R.id.txtTime)
        TextView txtTime;
        @BindView(R.id.imgAvatar)
        ImageView imgAvatar;
        @BindView(R.id.txtNameReward)
        TextView txtNameReward;
        @BindView(R.id.txtDescription)
        TextView txtDescription;

        public ViewHolder(View itemView, Context context) {
            super(itemView, context);
        }

        @Override
        protected void clear() {

        }

        @Override
        public void onBind(int position) {
            super.onBind(position);
            final RewardData rewardData = getDataList().get(position);
            txtNameReward.setText(rewardData.getName());
            txtDescription.setText(rewardData.getExcerpt());
            // The end date is passed through the app's date helper with a day, short month name
            // and year pattern, and the result becomes the time text.
            txtTime.setText(Utils.convertStringToDateRewards(rewardData.getEndDate(), "dd MMM yyyy"));
            int idx_m = rewardData.getThumbnailURL().indexOf("m/"); //first occurrence of m/
            // Uses the same image address rule as the redeem list: the text before the first "m/"
            // plus its 'm', then the display image path; with no "m/", only the display path
            // remains.
            String path = rewardData.getThumbnailURL().substring(0, idx_m + 1);
            String currentThumbnailURL = path + rewardData.getDisplay_img_url();

            Glide.with(mContext).load(currentThumbnailURL).into(imgAvatar);

            // Rebinding replaces the click handler, so a recycled row reports its current reward's
            // pk and name.
            itemView.setOnClickListener(view -> onClickItemListener.onClickedItem(rewardData.getPk(), rewardData.getName()));

        }
    }

    public void setOnClickItemListener(OnClickItemListener onClickItemListener) {
        this.onClickItemListener = onClickItemListener;
    }

    public interface OnClickItemListener {
        void onClickedItem(String pkReward, String nameReward);
    }
}
