/*
 * Shows a list of months, each row a title plus a nested seven-column day grid driven by its own
 * DayAdapter. Each month holder creates its DayAdapter once, around a list the holder owns. On
 * bind it replaces that list's contents with the month's days and notifies, so a recycled row
 * reuses the same inner adapter. The one day-click listener passed to the constructor is shared by
 * every inner adapter. updateItem refreshes a single day cell in place after its DayItem changes.
 */
package datepicker.datepickerblockday.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import datepicker.datepickerblockday.R$id;
import datepicker.datepickerblockday.R$layout;
import datepicker.datepickerblockday.model.DayItem;
import datepicker.datepickerblockday.model.MonthItem;
import datepicker.datepickerblockday.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class MonthAdapter extends RecyclerView.Adapter<MonthAdapter.MonthViewHolder> {

    private LayoutInflater inflater;
    private Context context;
    private List<MonthItem> monthItemList;
    /**
     * Passed to every DayAdapter created by the holders, so one callback receives taps from all
     * months.
     */
    private final DayAdapter.OnDayClickListener onDayClickListener;

    public MonthAdapter(List<MonthItem> monthItemList, Context context, DayAdapter.OnDayClickListener onDayClickListener) {
        this.context = context;
        this.monthItemList = monthItemList;
        inflater = LayoutInflater.from(context);
        this.onDayClickListener = onDayClickListener;
    }

    @NonNull
    @Override
    public MonthViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MonthViewHolder(inflater.inflate(R$layout.item_month, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MonthViewHolder holder, int position) {
        holder.onBind(position, monthItemList.get(position));
    }

    @Override
    public int getItemCount() {
        return monthItemList.size();
    }

    public class MonthViewHolder extends RecyclerView.ViewHolder {
        private RecyclerView rcvDayOfMonth;
        private TextView tvMonth;
        private List<DayItem> dayItems;
        private DayAdapter dayAdapter;

        public MonthViewHolder(@NonNull View itemView) {
            super(itemView);

            rcvDayOfMonth = itemView.findViewById(R$id.rcv_day_of_month);
            // Item animations are set to zero so that rebinds and in-place day updates redraw at
            // once, without animated transitions.
            if (rcvDayOfMonth.getItemAnimator() != null) {
                rcvDayOfMonth.getItemAnimator().setChangeDuration(0);
                rcvDayOfMonth.getItemAnimator().setAddDuration(0);
                rcvDayOfMonth.getItemAnimator().setRemoveDuration(0);
                rcvDayOfMonth.getItemAnimator().setMoveDuration(0);
            }

            tvMonth = itemView.findViewById(R$id.tv_month);

            // Owned by this holder and shared by reference with dayAdapter; onBind changes its
            // contents instead of replacing it.
            dayItems = new ArrayList<>();

            dayAdapter = new DayAdapter(context, dayItems);
            dayAdapter.setOnDayClickListener(onDayClickListener);
            rcvDayOfMonth.setLayoutManager(new GridLayoutManager(context, 7) {
                @Override
                public boolean checkLayoutParams(RecyclerView.LayoutParams lp) {
                    lp.height = (int) (getWidth() / 10f);
                    return true;
                }
            });
            rcvDayOfMonth.setAdapter(dayAdapter);
        }

        @SuppressLint("SetTextI18n")
        public void onBind(int position, MonthItem item) {
            // Title is the month name from Utils, a space and the year.
            tvMonth.setText(Utils.getMonthOfEnglish(item.getMonth()) + " " + item.getYear());
            dayItems.clear();
            dayItems.addAll(item.getDays());
            // A full refresh, because the whole list was replaced.
            dayAdapter.notifyDataSetChanged();
        }

        /**
         * item.getDayPos() must be the item's index in this month's day list. If that cell is on
         * screen it is rebound directly with the given item; otherwise the position is marked
         * changed so RecyclerView rebinds it from the list when it is next laid out.
         */
        public void updateItem(DayItem item) {
            RecyclerView.ViewHolder holder = rcvDayOfMonth.findViewHolderForPosition(item.getDayPos());
            if (holder instanceof DayAdapter.DayViewHolder) {
                ((DayAdapter.DayViewHolder) holder).onBind(item.getDayPos(), item);
            } else {
                dayAdapter.notifyItemChanged(item.getDayPos(), new Object());
            }
        }
    }
}
