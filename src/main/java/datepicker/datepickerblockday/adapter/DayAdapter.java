/*
 * Renders one month's days as a grid of text cells, turning each DayItem's flags into its text,
 * size, colour, background and clickability. Taps on days that are selectable and not blocked go
 * to a listener set from outside. The adapter keeps the list it was given by reference, so the
 * owner changes that list and then calls a notify method. Each view holder saves its cell's
 * starting background once and puts it back on every bind, because a recycled cell may still carry
 * the unavailable background of an earlier day.
 */
package datepicker.datepickerblockday.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import datepicker.datepickerblockday.R$drawable;
import datepicker.datepickerblockday.R$id;
import datepicker.datepickerblockday.R$layout;
import datepicker.datepickerblockday.model.DayItem;

import java.util.List;

public class DayAdapter extends RecyclerView.Adapter<DayAdapter.DayViewHolder> {
    private LayoutInflater inflater;
    /**
     * Held by reference, not copied: changes the caller makes to this list appear after a notify
     * call.
     */
    private List<DayItem> monthItemList;
    /**
     * The click handler in DayViewHolder calls this without a null check, so it is expected to be
     * set before any clickable cell can be tapped.
     */
    private OnDayClickListener onDayClickListener;

    public interface OnDayClickListener {
        void onClick(DayItem dayItem);
    }

    public DayAdapter(Context context, List<DayItem> monthItemList) {
        this.monthItemList = monthItemList;
        inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public DayViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DayViewHolder(inflater.inflate(R$layout.item_day, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull DayViewHolder holder, int position) {
        holder.onBind(position, monthItemList.get(position));
    }

    @Override
    public int getItemCount() {
        return monthItemList.size();
    }

    public class DayViewHolder extends RecyclerView.ViewHolder {
        TextView tvDay;
        /**
         * Background taken from the inflated layout, captured once per holder so that each bind
         * can undo the bg_not_available background set for unavailable days.
         */
        private final Drawable defaultBackground;

        public DayViewHolder(@NonNull View itemView) {
            super(itemView);
            tvDay = itemView.findViewById(R$id.tv_day);
            defaultBackground = tvDay.getBackground();
        }

        /**
         * Every visual attribute and the click listener is reset on each call, because holders are
         * recycled between days with different flags.
         */
        public void onBind(int position, DayItem dayItem) {
            // The listener is cleared explicitly because a recycled view may still hold the
            // listener of an earlier clickable day.
            if (!dayItem.isSelectable() || dayItem.isBlock()) { // not selectable or blocked
                itemView.setOnClickListener(null);
            } else {
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onDayClickListener.onClick(dayItem);
                    }
                });
            }

            // A value of 0 or less shows empty text, so such items render as blank cells.
            tvDay.setText(dayItem.getValue() > 0 ? dayItem.getValue() + "" : "");
            tvDay.setVisibility(View.VISIBLE);
            tvDay.setBackground(defaultBackground);

            if (dayItem.isSelected()) {
                tvDay.setSelected(true);
                tvDay.setTextSize(18);
                tvDay.setTextColor(Color.parseColor("#ffffff"));
            } else {
                tvDay.setTextSize(14);
                tvDay.setSelected(false);
                // Checks run in this order, so today wins over highlighted and highlighted wins
                // over Sunday. A day that is both today and a Sunday gets the today colour. A
                // blocked day that is still selectable also lands here: it looks like a normal day
                // but has no click listener.
                if (dayItem.isSelectable()) {
                    if (dayItem.isToday()) {
                        tvDay.setTextColor(Color.parseColor("#12BA78"));
                    } else if (dayItem.isHighlighted()) {
                        tvDay.setTextColor(Color.parseColor("#ff0000"));
                    } else if (dayItem.isSunday()) {
                        tvDay.setTextColor(Color.parseColor("#CE0F0F"));
                    } else {
                        tvDay.setTextColor(Color.parseColor("#0C233C"));
                    }
                } else {
                    tvDay.setTextColor(Color.parseColor("#BEC2C7"));
                    tvDay.setBackgroundResource(R$drawable.bg_not_available);
                }
            }
        }
    }

    public void setOnDayClickListener(OnDayClickListener onDayClickListener) {
        this.onDayClickListener = onDayClickListener;
    }

}
