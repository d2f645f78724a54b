/*
 * Lists prescription products, each row showing an image, title, quantum, price and stock label,
 * plus a request button. Each bind colors the stock label green or red and enables the request
 * button only when the product is available. A row tap reports the product id with the fixed type
 * "request". A request tap reports the whole product. Both go through the listener set by
 * setOnClickItemListener, which has to be set before any tap.
 */
package com.zalratra.teleconsultpatientdev.adapters.marketplace;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.models.marketplace.Product;
import com.zalratra.teleconsultpatientdev.utils.Utils;

import java.util.List;
import java.util.Locale;

public class PrescriptionDrugsAdapter extends RecyclerView.Adapter<PrescriptionDrugsAdapter.ViewHolder> {

    private List<Product> products;
    private Context context;
    private LayoutInflater inflater;
    private OnClickItemListener onClickItemListener;
    /**
     * Never reassigned, so every row tap carries "request" as its type.
     */
    private String type = "request";

    public interface OnClickItemListener {

        void onClickItem(int id, String type);

        void onClickRequest(Product product);
    }

    public PrescriptionDrugsAdapter(Context context, List<Product> products) {
        this.products = products;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_prescription_drug, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Product product = products.get(position);

        Glide.with(context)
                .load(Utils.getExactUrl(product.getImage()))
                .into(holder.imgIcon);

        holder.txtNameMedicine.setText(product.getTitle());
        holder.txtWeight.setText(product.getQuantum());
        // Uses the same US-locale format as the other product lists. For example, 12 shows as
        // $12.00.
        holder.txtPrice.setText(String.format(Locale.US, "$%.2f", product.getPrice()));

        // One flag, getAvailable, drives the label text, its color and the button state together.
        // An unavailable product reads as out of stock in red.
        holder.txtAvailable.setText(context.getString(product.getAvailable() ? R.string.info_in_stock : R.string.info_out_stock));
        holder.txtAvailable.setTextColor(context.getResources().getColor(product.getAvailable() ? R.color.color_green_3 : R.color.color_red_3));

        // A disabled button receives no clicks, so onClickRequest fires only for available
        // products. A row tap still works for either state.
        holder.btnRequest.setEnabled(product.getAvailable());

        // Both handlers are reinstalled on every bind so a recycled row reports the product now at
        // its position.
        holder.itemView.setOnClickListener(view -> {
            onClickItemListener.onClickItem(product.getId(), type);
        });

        holder.btnRequest.setOnClickListener(view -> {
            onClickItemListener.onClickRequest(product);
        });
    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imgIcon;
        CustomTextviewFonts txtNameMedicine, txtWeight, txtPrice, txtAvailable, btnRequest;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            imgIcon = itemView.findViewById(R.id.imgIcon);
            txtNameMedicine = itemView.findViewById(R.id.txtNameMedicine);
            txtWeight = itemView.findViewById(R.id.txtWeight);
            txtPrice = itemView.findViewById(R.id.txtPrice);
            txtAvailable = itemView.findViewById(R.id.txtAvailable);
            btnRequest = itemView.findViewById(R.id.btnRequest);
        }
    }

    public void setOnClickItemListener(OnClickItemListener onClickItemListener) {
        this.onClickItemListener = onClickItemListener;
    }
}
