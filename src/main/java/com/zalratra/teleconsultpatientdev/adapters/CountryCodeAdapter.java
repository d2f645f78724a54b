/*
 * Lists countries with their calling codes, broken up by alphabet heading entries that share the
 * same list. The view type picks one of two row layouts, and the holder fills the row or hides it
 * for a heading. A tap on a country row passes that ItemCountryCode to the listener, while taps on
 * headings are ignored.
 */
package com.zalratra.teleconsultpatientdev.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.bases.BaseViewHolder;
import com.zalratra.teleconsultpatientdev.dialogs.SelectCountryCodeDialog;
import com.zalratra.teleconsultpatientdev.models.ItemCountryCode;

import java.util.List;

public class CountryCodeAdapter extends RecyclerView.Adapter<CountryCodeAdapter.ViewHolder> {
    private Context context;

    private List<ItemCountryCode> itemCountryCodeList;
    /**
     * When true, the calling-code view is hidden in every row, so the list shows country names
     * only.
     */
    private boolean isSelectCountry;
    private SelectCountryCodeDialog.OnSelectCountryListener onSelectCountryListener;

    public CountryCodeAdapter(Context context, List<ItemCountryCode> itemCountryCodeList, boolean isSelectCountry, SelectCountryCodeDialog.OnSelectCountryListener onSelectCountryListener) {
        this.context = context;
        this.itemCountryCodeList = itemCountryCodeList;
        this.isSelectCountry = isSelectCountry;
        this.onSelectCountryListener = onSelectCountryListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // Types come from getItemViewType: 1 is a country row, 0 is an alphabet heading.
        if (viewType == 1) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_country_code, parent, false);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_country_code_alphabet, parent, false);
        }
        // Set at creation rather than at bind time, because the flag is fixed for the adapter's
        // life.
        if (isSelectCountry) {
            view.findViewById(R.id.txt_code).setVisibility(View.GONE);
        }
        return new CountryCodeAdapter.ViewHolder(view, context);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.loadData(itemCountryCodeList.get(position));
    }

    @Override
    public int getItemViewType(int position) {
        if (itemCountryCodeList.get(position).isAlplabet())
            return 0;
        return 1;
    }

    @Override
    public int getItemCount() {
        return itemCountryCodeList.size();
    }


    class ViewHolder extends BaseViewHolder {

        @BindView(R.id.txt_code)
        TextView txtCountry, txtCode;

        public ViewHolder(View itemView, Context context) {
            super(itemView, context);
        }

        @Override
        protected void clear() {

        }

        public void loadData(ItemCountryCode item) {
            // A heading row is only hidden; its texts are never set.
            if (item.isAlplabet()) {
                itemView.setVisibility(View.GONE);
            } else {
                txtCode.setText("(+" + item.getCallingCode() + ")");
                txtCountry.setText(item.getName());
            }

            // A new listener replaces the old one on each bind, so a recycled row always reports
            // the item it currently shows.
            itemView.setOnClickListener(v -> {
                if (item.isAlplabet()) {
                    return;
                }
                onSelectCountryListener.onSelected(item);
            });
        }
    }
}
