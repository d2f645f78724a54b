/*
 * Shows one row per FilterData with its title and a CheckBox, and forwards each user toggle to
 * onTeleConsultFilterCheckedListeners with the list, the row's title and its position. The adapter
 * keeps the list it is given rather than copying it, so changes the dialog makes to that list show
 * on the next bind.
 */
package com.zalratra.teleconsultpatientdev.activities.teleconsult_record;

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
import com.zalratra.teleconsultpatientdev.interfacesss.onTeleConsultFilterCheckedListeners;
import com.zalratra.teleconsultpatientdev.models.announcement.FilterData;

import java.util.ArrayList;

public class TeleconsultFilterListAdapter extends RecyclerView.Adapter<TeleconsultFilterListAdapter.ViewHolder> {
    private ArrayList<FilterData> mFilter = new ArrayList<>();
    private Context context;
    onTeleConsultFilterCheckedListeners mListeners;


    /**
     * itemList is kept by reference. The dialog makes a new adapter after each change instead of
     * notifying this one.
     */
    public TeleconsultFilterListAdapter(Context context, ArrayList<FilterData> itemList, onTeleConsultFilterCheckedListeners mListeners) {
        this.context = context;
        this.mFilter = itemList;
        this.mListeners = mListeners;

    }

    @Override
    public TeleconsultFilterListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_appointment_filter, parent, false);
        // The holder gets the adapter's own context, not the parent view's.
        return new ViewHolder(v, context);
    }

    @Override
    public void onBindViewHolder(TeleconsultFilterListAdapter.ViewHolder holder, int position) {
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

        public void loadData(FilterData data, Integer position) {
            tv_filtername.setText(data.getTittle());
            // The old listener is removed before the box is set, so restoring a recycled row's
            // state does not fire onChecked or onUnChecked and rebuild the dialog's adapter.
            cb_checkboxfilter.setOnCheckedChangeListener(null);
            if (data.getStatus()) {
                cb_checkboxfilter.setChecked(true);
            } else {
                cb_checkboxfilter.setChecked(false);
            }

            cb_checkboxfilter.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        // position is the one captured at bind time. The title passed as
                        // filterType is what lets the dialog recognise "All".
                        mListeners.onChecked(mFilter, mFilter.get(position).getTittle(), position);
                    } else {
                        mListeners.onUnChecked(mFilter, mFilter.get(position).getTittle(), position);
                    }
                }
            });
        }


        @Override
        protected void clear() {
        }
    }
}
