/*
 * Binds a list of DataTips records into RecyclerView rows that show an image, a title and an
 * excerpt, and passes the tapped tip's URL to the listener given through setOnClickListener. The
 * row layout depends on the hosting Context. A group-care flag fixed at construction decides
 * whether rows accept taps. The list is kept by reference, so its contents at bind time are what
 * the rows show.
 */
package com.zalratra.teleconsultpatientdev.adapters.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.activities.trackmyhealth.TrackMyHealthActivity;
import com.zalratra.teleconsultpatientdev.models.healthtips.DataTips;
import com.zalratra.teleconsultpatientdev.utils.Utils;

import java.util.List;

public class HealthTipsAdapter extends RecyclerView.Adapter<HealthTipsAdapter.ViewHolder> {

    private LayoutInflater inflater;
    private Context context;
    private List<DataTips> dataTips;
    private boolean hasGroupCare;
    private OnClickListener onClickListener;

    public HealthTipsAdapter(Context context, List<DataTips> dataTips, boolean hasGroupCare) {
        this.context = context;
        this.dataTips = dataTips;
        this.hasGroupCare = hasGroupCare;
        this.inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        // Rows inside TrackMyHealthActivity use the bordered, rounded layout and any other host
        // gets the plain one. Both layouts must contain the three ids the ViewHolder looks up.
        if (context instanceof TrackMyHealthActivity) {
            view = inflater.inflate(R.layout.item_data_tips_border_radius, parent, false);
        } else {
            view = inflater.inflate(R.layout.item_data_tips, parent, false);
        }
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final DataTips dataTip = dataTips.get(position);
        // The image URL goes through Utils.getExactUrl before Glide loads it, and the request is
        // tied to the adapter's Context.
        Glide.with(context).load(Utils.getExactUrl(dataTip.getImageURL())).into(holder.imgAvatar);
        holder.txtName.setText(dataTip.getTitle());
        holder.txtContent.setText(dataTip.getExcerpt());
        // A disabled item view gets no touch clicks, so with group care tapping never reaches the
        // listener below. Both branches are set because a recycled holder keeps its earlier
        // enabled state.
        if (hasGroupCare) {
            holder.itemView.setEnabled(false);
        } else {
            holder.itemView.setEnabled(true);
        }
        // The click captures the tip bound at this position. setOnClickListener must have run
        // before the first tap.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClickListener.onClick(dataTip.getUrl());
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataTips.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private RoundedImageView imgAvatar;
        private CustomTextviewFonts txtName;
        private CustomTextviewFonts txtContent;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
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
