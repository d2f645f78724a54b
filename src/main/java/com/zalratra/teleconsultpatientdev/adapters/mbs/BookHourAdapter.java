/*
 * Lists bookable TimeDetail slots as hour labels and lets the user pick one of them. The data
 * list, inflater and context come from BaseRecyclerViewAdapter. The tap handler added in
 * onBindViewHolder marks the tapped time as selected across the whole list, reports it through the
 * ClickListener and redraws every row. ViewHolder.onBind formats the time and colours the label by
 * validity and selection, so the selected flags on the TimeDetail items are the state shared
 * between tapping and drawing.
 */
package com.zalratra.teleconsultpatientdev.adapters.mbs;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.bases.BaseRecyclerViewAdapter;
import com.zalratra.teleconsultpatientdev.bases.BaseViewHolder;
import com.zalratra.teleconsultpatientdev.models.mbs.TimeDetail;

public class BookHourAdapter extends BaseRecyclerViewAdapter<TimeDetail> {
    private ClickListener clickListener;

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public BookHourAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mInflater.inflate(R.layout.item_hour, parent, false), mContext);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // Taps on a slot whose isValid() is false are ignored, and the current selection stays as
        // it was.
        holder.itemView.setOnClickListener(v -> {
            if (!getItem(position).isValid()) {
                return;
            }
            // Items are matched on hour and minute, not on object identity, so every item with the
            // tapped time is marked selected and all others are cleared.
            for (TimeDetail x : getDataList()) {
                if (x.getTime_hours() == getItem(position).getTime_hours() && x.getTime_minutes() == getItem(position).getTime_minutes()) {
                    x.setSelected(true);
                } else {
                    x.setSelected(false);
                }
            }
            // The listener is called after the flags change and before the redraw. clickListener
            // must be set before any tap because it is called without a null check, and
            // notifyDataSetChanged rebinds all rows so the previous choice loses its highlight.
            clickListener.onClick(getItem(position));
            notifyDataSetChanged();
        });
    }

    class ViewHolder extends BaseViewHolder {
        @BindView(R.id.txtHour)
        CustomTextviewFonts txtHour;

        public ViewHolder(@NonNull View itemView, Context context) {
            super(itemView, context);
        }

        @Override
        public void onBind(int position) {
            super.onBind(position);
            // A minute value of 0 is shown as 00, so hour 9 gives "9 : 00". Other minutes print as
            // plain numbers, so hour 9 and minute 5 give "9 : 5".
            if (getItem(position).getTime_minutes() == 0) {
                txtHour.setText(getItem(position).getTime_hours() + " : 00");
            } else {
                txtHour.setText(getItem(position).getTime_hours() + " : " + getItem(position).getTime_minutes());
            }

            // Invalid slots are greyed out and never drawn as selected, even when their flag is
            // set, because the early return skips the selection colours.
            if (!getItem(position).isValid()) {
                txtHour.setSelected(false);
                txtHour.setTextColor(Color.parseColor("#BEC2C7"));
                return;
            }

            if (getItem(position).isSelected()) {
                txtHour.setSelected(true);
                txtHour.setTextColor(Color.parseColor("#FFFFFF"));
            } else {
                txtHour.setSelected(false);
                txtHour.setTextColor(Color.parseColor("#000000"));
            }
        }

        @Override
        protected void clear() {

        }
    }

    public interface ClickListener {
        void onClick(TimeDetail timeDetail);
    }
}
