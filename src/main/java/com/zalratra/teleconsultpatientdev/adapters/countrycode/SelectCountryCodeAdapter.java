/*
 * Shows country codes, one text row per entry, and hands the tapped CountryCode to the listener
 * set through setOnClickListener. The adapter keeps the list given to its constructor and reports
 * that list's size as its item count.
 */
package com.zalratra.teleconsultpatientdev.adapters.countrycode;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.models.countrycode.CountryCode;

import java.util.List;

public class SelectCountryCodeAdapter extends RecyclerView.Adapter<SelectCountryCodeAdapter.ViewHolder> {
    private LayoutInflater inflater;
    private List<CountryCode> list;
    private OnClickListener onClickListener;

    public SelectCountryCodeAdapter(Context context, List<CountryCode> list) {
        this.list = list;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_information, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // For example, an entry with code "+44" and label "UK" displays as "+44 (UK)".
        String countryCode = list.get(position).getCode() + " (" + list.get(position).getLabel() + ")";
        holder.txtInformation.setText(countryCode);
        // The tap reads the list again using the position captured at bind. The listener is called
        // without a null check, so it must be set before any row is tapped.
        holder.txtInformation.setOnClickListener(view -> onClickListener.onClick(list.get(position)));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView txtInformation;

        public ViewHolder(View itemView) {
            super(itemView);
            txtInformation = itemView.findViewById(R.id.txtInformation);
        }
    }

    public interface OnClickListener {
        void onClick(CountryCode c);
    }
}
