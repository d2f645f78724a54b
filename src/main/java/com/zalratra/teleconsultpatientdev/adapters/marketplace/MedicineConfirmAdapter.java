/*
 * Displays a list of products for display only, each showing an image, title, quantum text and
 * price, with no click handling. onBindViewHolder takes the product at the position and fills the
 * four views that its ViewHolder looked up once when the row was created.
 */
package com.zalratra.teleconsultpatientdev.adapters.marketplace;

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
import com.zalratra.teleconsultpatientdev.models.marketplace.Product;
import com.zalratra.teleconsultpatientdev.utils.Utils;

import java.util.List;
import java.util.Locale;

public class MedicineConfirmAdapter extends RecyclerView.Adapter<MedicineConfirmAdapter.ViewHolder>{

    private LayoutInflater inflater;
    private Context context;
    private List<Product> products;

    public MedicineConfirmAdapter(Context context, List<Product> products) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.products = products;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_medicine, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Product product = products.get(position);

        // The image path passes through Utils.getExactUrl, and no placeholder is set, so the view
        // stays empty until the image loads.
        Glide.with(context)
                .load(Utils.getExactUrl(product.getImage()))
                .into(holder.imgAvatar);

        holder.txtName.setText(product.getTitle());
        holder.txtWeight.setText(product.getQuantum());
        // Formats with Locale.US, two decimals and a dollar sign whatever the device locale. For
        // example, a price of 4.5 shows as $4.50 and 3.456 shows as $3.46.
        holder.txtPrice.setText(String.format(Locale.US, "$%.2f", product.getPrice()));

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

            // The field imgAvatar binds to the id imgAvatarMedicine.
            imgAvatar = itemView.findViewById(R.id.imgAvatarMedicine);
            txtName = itemView.findViewById(R.id.txtName);
            txtWeight = itemView.findViewById(R.id.txtWeight);
            txtPrice = itemView.findViewById(R.id.txtPrice);
        }
    }
}
