/*
 * Shows one row per FilterData, with its title and a checkbox reflecting its status. When the user
 * toggles a box, the adapter does not change the list itself; it hands the whole list, the item's
 * title and its position to the onAppointmentFilterCheckedListeners, and the caller decides what
 * to change.
 */
package com.zalratra.teleconsultpatientdev.adapters.appointment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.bases.BaseViewHolder;
import com.zalratra.teleconsultpatientdev.interfacesss.onAppointmentFilterCheckedListeners;
import com.zalratra.teleconsultpatientdev.models.announcement.FilterData;

import java.util.ArrayList;

public class AppointmentFilterAdapter extends RecyclerView.Adapter<AppointmentFilterAdapter.ViewHolder> {
    private Context context;
    /**
     * The constructor replaces this empty list with the caller's list, and both sides then share
     * that one list.
     */
    private ArrayList<FilterData> mFilter = new ArrayList<>();
    onAppointmentFilterCheckedListeners mListeners;

    public AppointmentFilterAdapter(Context context, ArrayList<FilterData> mFilter, onAppointmentFilterCheckedListeners mListeners) {
        this.context = context;
        this.mFilter = mFilter;
        this.mListeners = mListeners;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_appointment_filter, parent, false);
        return new ViewHolder(view, context);
    }

    @Override
    public void onBindViewHolder(AppointmentFilterAdapter.ViewHolder holder, int position) {
        holder.loadData(mFilter.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mFilter.size();
    }

    class ViewHolder extends BaseViewHolder {

        @BindView(R.id.tv_filtername)
        CustomTextviewFonts tv_filtername;

        @BindView(R.id.cb_checkboxfilter)
        CheckBox cb_checkboxfilter;

        public ViewHolder(View itemView, Context context) {
            super(itemView, context);
        }

        /**
         * pos is captured by the listener below, so the callback refers to the position this row
         * was bound for.
         */
        public void loadData(FilterData item, Integer pos) {
            tv_filtername.setText(item.getTittle());

            // Detach the listener of a recycled holder so setting the state does not report the previous item
            cb_checkboxfilter.setOnCheckedChangeListener(null);
            // The checkbox state comes only from getStatus(), so a toggle stays on screen after
            // rebinding only if the listener updated that status.
            if (item.getStatus()) {
                cb_checkboxfilter.setChecked(true);
            } else {
                cb_checkboxfilter.setChecked(false);
            }

            cb_checkboxfilter.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // The title is read from mFilter at callback time, so it reflects the list as
                    // it is at the moment of the tap.
                    if (isChecked) {
                        mListeners.onChecked(mFilter, mFilter.get(pos).getTittle(),pos);
                    } else {
                        mListeners.onUnChecked(mFilter, mFilter.get(pos).getTittle(),pos);
                    }
                }
            });
        }

        @Override
        protected void clear() {
        }
    }
}
