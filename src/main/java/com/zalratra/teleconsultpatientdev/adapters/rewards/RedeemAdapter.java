/*
 * Lists redeemed rewards in a RecyclerView, each row showing name, excerpt, redeem code, redeem
 * time and a thumbnail. onCreateViewHolder inflates the row layout, and its holder binds the
 * RewardData at a position in the base adapter's list, filling code and date only when redeem
 * details exist. The image address is built from the thumbnail URL and the display image path,
 * then loaded with Glide. A row tap passes the reward's pk and name to the listener set through
 * setOnClickItemListener.
 */
package com.zalratra.teleconsultpatientdev.adapters.rewards;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.bases.BaseRecyclerViewAdapter;
import com.zalratra.teleconsultpatientdev.bases.BaseViewHolder;
import com.zalratra.teleconsultpatientdev.models.rewards.RewardData;

import java.text.SimpleDateFormat;
import java.util.Objects;

public class RedeemAdapter extends BaseRecyclerViewAdapter<RewardData> {

    /**
     * Must be set before any row is tapped, since each row's click handler calls it directly.
     */
    private OnClickItemListener onClickItemListener;

    public RedeemAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = mInflater.inflate(R.layout.item_redeem, parent, false);

        return new ViewHolder(itemView, mContext);
    }

    public class ViewHolder extends BaseViewHolder {
        @BindView(R.id.imgAvatar)
        ImageView imgAvatar;
        @BindView(R.id.txtRewardName)
        CustomTextviewFonts txtRewardName;
        @BindView(R.id.txtRewardCode)
        CustomTextviewFonts txtRewardCode;
        @BindView(R.id.txtRedeemDate)
        CustomTextviewFonts txtRedeemDate;
        @BindView(R.id.txtRewardDescription)
        CustomTextviewFonts txtRewardDescription;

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
            txtRewardName.setText(rewardData.getName());
            txtRewardDescription.setText(rewardData.getExcerpt());
            // Without redeem details, the code and date views are cleared so a recycled row does
            // not keep the previous reward's text.
            if (rewardData.getRedeemDetailData() != null) {
                // An empty reference shows "-" instead of "Code: " with nothing after it.
                txtRewardCode.setText(rewardData.getRedeemDetailData().getReference().length() > 0 ? "Code: " + rewardData.getRedeemDetailData().getReference() : "-");
                try {
                    String inputPattern = "yyyy-MM-dd HH:mm:ss";
                    // Turns the 24-hour created timestamp into day/month/year and a 12-hour clock
                    // with an AM/PM marker, so a time of 13:05:00 becomes 01:05 PM after the
                    // comma; both formats use the device's default locale.
                    String outputPattern = "dd/MM/yyyy,hh:mm aa";
                    SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern);
                    SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern);
                    String input = rewardData.getRedeemDetailData().getCreated();
                    String redeemDate = "Redeemed: " + outputFormat.format(inputFormat.parse(input));
                    txtRedeemDate.setText(redeemDate);
                } catch (Exception e) {
                    Objects.requireNonNull(e.getMessage());
                }
            } else {
                txtRewardCode.setText("");
                txtRedeemDate.setText("");
            }

            int idx_m = rewardData.getThumbnailURL().indexOf("m/"); //first occurrence of m/
            // Keeps the thumbnail URL up to and including the 'm' of the first "m/", dropping the
            // slash: for "abcm/x.png", idx_m is 3 and path is "abcm", and the display path is
            // appended right after it. Without any "m/", idx_m is -1, path is empty, and only the
            // display path remains.
            String path = rewardData.getThumbnailURL().substring(0, idx_m + 1);
            String currentThumbnailURL = path + rewardData.getDisplay_img_url();

            Glide.with(mContext).load(currentThumbnailURL).into(imgAvatar);

            // The handler is set again on each bind, so a recycled row passes the pk and name of
            // the reward it currently shows.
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
