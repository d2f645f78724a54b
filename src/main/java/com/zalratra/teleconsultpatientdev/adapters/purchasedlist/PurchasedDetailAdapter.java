/*
 * Shows the products of one purchase, each with an image loaded by Glide, a title, its quantum
 * value and a dollar price. The adapter only reads the list it was given, by position, and handles
 * no clicks.
 */
package com.zalratra.teleconsultpatientdev.adapters.purchasedlist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.models.purchasedlist.DrugInfo;
import com.zalratra.teleconsultpatientdev.utils.Utils;

import java.util.List;
import java.util.Locale;

public class PurchasedDetailAdapter extends RecyclerView.Adapter<PurchasedDetailAdapter.ViewHolder> {

    private LayoutInflater inflater;
    /**
     * Passed to Glide, which ties each image load to this context.
     */
    private Context context;
    private List<DrugInfo> products;

    public PurchasedDetailAdapter(Context context, List<DrugInfo> products) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.products = products;
    }

    @NonNull
    @Override
    public PurchasedDetailAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_medicine, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PurchasedDetailAdapter.ViewHolder holder, int position) {
        final DrugInfo drugInfo = products.get(position);
        // The image path goes through Utils.getExactUrl before loading. Glide replaces any earlier
        // request on the same view, so a recycled row shows the new image once that load
        // completes.
        Glide.with(context).load(Utils.getExactUrl(drugInfo.getImage())).into(holder.imgAvatar);
        holder.txtName.setText(drugInfo.getTitle());
        // The quantum value is shown as it is, in the weight view.
        holder.txtWeight.setText(drugInfo.getQuantum());
        // Locale.US always uses a dot as the decimal separator, whatever the device locale, so a
        // price of 12.5 shows as "$12.50".
        holder.txtPrice.setText(String.format(Locale.US, "$%.2f", Float.valueOf(drugInfo.getPrice())));
    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView imgAvatar;
        private TextView txtName, txtWeight, txtPrice;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            imgAvatar = itemView.findViewById(R.id.imgAvatarMedicine);
            txtName = itemView.findViewById(R.id.txtName);
            txtWeight = itemView.findViewById(R.id.txtWeight);
            txtPrice = itemView.findViewById(R.id.txtPrice);
        }
    }
}
