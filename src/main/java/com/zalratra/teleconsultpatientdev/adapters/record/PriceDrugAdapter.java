/*
 * Lists drugs with their names and formatted prices, and hides a row's text when the drug or its
 * name is missing. The adapter inflates item_price_drug for each position and hands that
 * position's drug to the holder, which sets the visibility and the text.
 */
package com.zalratra.teleconsultpatientdev.adapters.record;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.bases.BaseViewHolder;
import com.zalratra.teleconsultpatientdev.models.v2.Drug;
import com.zalratra.teleconsultpatientdev.utils.Utils;

import java.util.List;

public class PriceDrugAdapter extends RecyclerView.Adapter<PriceDrugAdapter.ViewHolder> {

    private Context context;
    private List<Drug> data;

    public PriceDrugAdapter(Context context, List<Drug> data) {
        this.context = context;
        this.data = data;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_price_drug, parent, false);
        return new ViewHolder(view, context);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.loadData(data.get(position));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class ViewHolder extends BaseViewHolder {

        @BindView(R.id.txt_medication)
        TextView txtMedication;

        @BindView(R.id.txt_price)
        TextView txtPrice;


        public ViewHolder(@NonNull View itemView, Context context) {
            super(itemView, context);
        }

        public void loadData(Drug d){
            // A null drug or a null name hides both texts, so the row shows nothing but still
            // takes its slot in the list.
            if(d == null || d.getName() == null){
                txtMedication.setVisibility(View.GONE);
                txtPrice.setVisibility(View.GONE);
            }else{
                // Visibility is set back on here because a recycled holder may still carry GONE
                // from an earlier item.
                txtMedication.setVisibility(View.VISIBLE);
                txtPrice.setVisibility(View.VISIBLE);
                txtMedication.setText(d.getName());
                // The amount is turned into a double and formatted by the app's
                // Utils.getStringPrice, not by the ButterKnife helper of the same name.
                txtPrice.setText(Utils.getStringPrice(d.getAmount().doubleValue()));
            }

        }

        @Override
        protected void clear() {

        }

    }

}
