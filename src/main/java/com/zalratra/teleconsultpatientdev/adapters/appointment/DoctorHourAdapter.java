/*
 * Shows a list of hour strings, one item_hour row each, and reports a tapped row's position
 * through ClickHourListener. The base adapter's bind runs first; then the text color is set to
 * black. The holder's onBind sets the row's text to the string at its position.
 */
package com.zalratra.teleconsultpatientdev.adapters.appointment;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.bases.BaseRecyclerViewAdapter;
import com.zalratra.teleconsultpatientdev.bases.BaseViewHolder;

public class DoctorHourAdapter extends BaseRecyclerViewAdapter<String> {
    private ClickHourListener clickHourListener;

    public DoctorHourAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_hour, parent, false);
        return new DoctorHourAdapter.ViewHolder(view, mContext);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // The color is set after the base bind, so black wins over any color set during that call.
        super.onBindViewHolder(holder, position);
        DoctorHourAdapter.ViewHolder viewHolder = (DoctorHourAdapter.ViewHolder) holder;
        try {
            // Any exception thrown here is caught and ignored, and the row keeps whatever color it
            // had.
            viewHolder.txtHour.setTextColor(Color.parseColor("#000000"));
        } catch (Exception e) {
        }
    }

    class ViewHolder extends BaseViewHolder {
        @BindView(R.id.txtHour)
        CustomTextviewFonts txtHour;

        public ViewHolder(View itemView, Context context) {
            super(itemView, context);
            // The listener is fixed once per holder and asks for the position at tap time, so a
            // recycled row reports its current position; clickHourListener must be set before any
            // row can be tapped, because it is called with no null check.
            itemView.setOnClickListener(v -> clickHourListener.onClickHour(getCurrentPosition()));
        }

        @Override
        public void onBind(int position) {
            super.onBind(position);
            try {
                // Any exception while fetching or setting the text is swallowed, and the row keeps
                // its previous text.
                txtHour.setText(DoctorHourAdapter.this.getItem(position));
            } catch (Exception e) {
            }
        }

        @Override
        protected void clear() {
        }
    }

    public void setClickHourListener(ClickHourListener clickHourListener) {
        this.clickHourListener = clickHourListener;
    }

    public interface ClickHourListener {
        void onClickHour(int pos);
    }
}
