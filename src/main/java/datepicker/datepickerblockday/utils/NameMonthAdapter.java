/*
 * Binds a list of NameMonth items into RecyclerView rows inflated from item_name_month, one row
 * per list entry. How each row looks depends only on that item's selected flag at bind time.
 */
package datepicker.datepickerblockday.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import datepicker.datepickerblockday.R$id;
import datepicker.datepickerblockday.R$layout;
import datepicker.datepickerblockday.model.NameMonth;

import java.util.List;

/**
 * The strip of month names above the month pages. The list is kept by reference; the owner marks
 * the shown month selected and calls notifyDataSetChanged. The selected name is bold and fully
 * opaque, the others are faded.
 */
public class NameMonthAdapter extends RecyclerView.Adapter<NameMonthAdapter.NameMonthViewHolder> {
    private LayoutInflater inflater;
    /**
     * getItemCount and onBindViewHolder read this list as it is now, so changes made by the owner
     * show only after a notify call.
     */
    private List<NameMonth> nameMonths;

    public NameMonthAdapter(Context context, List<NameMonth> nameMonths) {
        this.nameMonths = nameMonths;
        inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public NameMonthViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        return new NameMonthViewHolder(inflater.inflate(R$layout.item_name_month, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull NameMonthViewHolder holder, int position) {
        holder.onBind(nameMonths.get(position));
    }

    @Override
    public int getItemCount() {
        return nameMonths.size();
    }

    public class NameMonthViewHolder extends RecyclerView.ViewHolder {
        TextView txtNameMonth;

        public NameMonthViewHolder(@NonNull View itemView) {
            super(itemView);
            txtNameMonth = itemView.findViewById(R$id.txtNameMonth);
        }

        public void onBind(NameMonth nameMonth) {
            txtNameMonth.setText(nameMonth.getNameMonth());
            // Sets the view's selected state, which any state-list resources on the text view
            // respond to.
            txtNameMonth.setSelected(nameMonth.isSelected());
            // The typeface and alpha are set in both branches because rows are recycled: skipping
            // one branch would leave the bold or faded look of the month that row showed before.
            txtNameMonth.setTypeface(null, nameMonth.isSelected() ? Typeface.BOLD : Typeface.NORMAL);
            txtNameMonth.setAlpha(nameMonth.isSelected() ? 1f : 0.4f);
        }
    }
}
