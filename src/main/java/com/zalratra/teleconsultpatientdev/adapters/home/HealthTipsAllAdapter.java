/*
 * Shows each DataTips entry as a row in a single layout, alternating white and light-gray
 * backgrounds, and reports the tapped tip's URL to the listener given through setOnClickListener.
 * A group-care flag fixed at construction disables the rows. Otherwise a tap disables its row for
 * half a second, so further taps in that window are dropped.
 */
package com.zalratra.teleconsultpatientdev.adapters.home;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.models.healthtips.DataTips;
import com.zalratra.teleconsultpatientdev.utils.Utils;

import java.util.List;

public class HealthTipsAllAdapter extends RecyclerView.Adapter<HealthTipsAllAdapter.ViewHolder> {

    private LayoutInflater inflater;
    private Context context;
    private List<DataTips> dataTips;
    private OnClickListener onClickListener;
    private boolean hasGroupCare;

    public HealthTipsAllAdapter(Context context, List<DataTips> dataTips, boolean hasGroupCare) {
        this.context = context;
        this.dataTips = dataTips;
        this.hasGroupCare = hasGroupCare;
        this.inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_data_tips_all, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final DataTips dataTip = dataTips.get(position);
        // Even positions are white and odd ones gray: 0 is white, 1 is gray and 2 is white. The
        // color is set on every bind because a recycled holder still carries the color of its last
        // position.
        if (position%2 == 0) {
            holder.viewGroup.setBackgroundColor(context.getResources().getColor(R.color.color_white));
        } else {
            holder.viewGroup.setBackgroundColor(context.getResources().getColor(R.color.color_gray_15));
        }
        // Disabled item views get no touch clicks, so group care turns off the tap path below.
        // Setting both states keeps recycled holders correct.
        if (hasGroupCare) {
            holder.itemView.setEnabled(false);
        } else {
            holder.itemView.setEnabled(true);
        }

        Glide.with(context).load(Utils.getExactUrl(dataTip.getImageURL())).into(holder.imgAvatar);
        holder.txtName.setText(dataTip.getTitle());
        holder.txtContent.setText(dataTip.getExcerpt());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Briefly disable the item to ignore repeated taps
                holder.itemView.setEnabled(false);
                // The listener must be set before the first tap. It receives the URL of the tip
                // captured at bind time.
                onClickListener.onClick(dataTip.getUrl());
                // A new Handler on the calling thread's looper re-enables the row 500 ms later.
                // That ends the window in which further taps are ignored.
                new Handler().postDelayed(() -> holder.itemView.setEnabled(true), 500);
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataTips.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout viewGroup;
        private RoundedImageView imgAvatar;
        private CustomTextviewFonts txtName;
        private CustomTextviewFonts txtContent;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            viewGroup = (LinearLayout) itemView.findViewById(R.id.viewGroup);
            imgAvatar = (RoundedImageView) itemView.findViewById(R.id.imgAvatarTips);
            txtName = (CustomTextviewFonts) itemView.findViewById(R.id.txtHealthTipName);
            txtContent = (CustomTextviewFonts) itemView.findViewById(R.id.txtContent);
        }
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface OnClickListener {
        void onClick(String url);
    }
}
