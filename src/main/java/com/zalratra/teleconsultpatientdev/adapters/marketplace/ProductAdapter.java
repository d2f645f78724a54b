/*
 * Lists products in one of two modes set by the type string. With "medicine", rows show an
 * add-to-cart control and hide the remove button. Any other type shows the remove button instead.
 * Each bind fills the image, title, quantum, price and stock label, then enables or dims the
 * checkout and cart controls from the product's availability. Four handlers route taps to the
 * listener: a row tap sends the id and type, checkout and remove send the product, and add-to-cart
 * sends the id.
 */
package com.zalratra.teleconsultpatientdev.adapters.marketplace;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.models.marketplace.Product;
import com.zalratra.teleconsultpatientdev.utils.Utils;

import java.util.List;
import java.util.Locale;

public class ProductAdapter extends RecyclerView.Adapter<ProductAdapter.ViewHolder> {

    private List<Product> medicines;
    private Context context;
    private LayoutInflater inflater;
    /**
     * Compared with equals on every bind, so it must not be null. The same value is passed back
     * with every row tap.
     */
    private String type;
    private OnClickItemListener onClickItemListener;

    public ProductAdapter(Context context, List<Product> medicines, String type) {
        this.medicines = medicines;
        this.context = context;
        this.type = type;
        inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_product, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Visibility comes from the adapter-wide type, so all rows of one adapter show the same
        // controls. Setting both views in each branch keeps the two mutually exclusive.
        if (type.equals("medicine")) {
            holder.rlAddCart.setVisibility(View.VISIBLE);
            holder.btnRemove.setVisibility(View.GONE);
        } else {
            holder.rlAddCart.setVisibility(View.GONE);
            holder.btnRemove.setVisibility(View.VISIBLE);
        }

        Product product = medicines.get(position);

        Glide.with(context)
                .load(Utils.getExactUrl(product.getImage()))
                .into(holder.imgIcon);
        holder.txtNameMedicine.setText(product.getTitle());
        holder.txtWeight.setText(product.getQuantum());
        // Uses the US locale with two decimals. For example, 7 shows as $7.00 and 3.456 as $3.46.
        holder.txtPrice.setText(String.format(Locale.US, "$%.2f", product.getPrice()));

        holder.txtAvailable.setText(context.getString(product.getAvailable() ? R.string.info_in_stock : R.string.info_out_stock));
        holder.txtAvailable.setTextColor(context.getResources().getColor(product.getAvailable() ? R.color.color_green_3 : R.color.color_red_3));

        // Availability gates the purchase controls. When a product is out of stock, the checkout
        // button, cart text, cart icon and whole cart layout are disabled, the icon drops to 40%
        // opacity and the cart text turns gray. When it is in stock, they are enabled at full
        // opacity with black text.
        holder.btnCheckout.setEnabled(product.getAvailable());
        holder.txtAddCart.setEnabled(product.getAvailable());
        holder.btnAddCart.setAlpha(product.getAvailable() ? 1.0f : 0.4f);
        holder.txtAddCart.setTextColor(context.getResources().getColor(product.getAvailable() ? R.color.color_black : R.color.color_gray));
        holder.btnAddCart.setEnabled(product.getAvailable());
        // Disabling rlAddCart blocks its click handler, and disabling btnCheckout blocks its own.
        // So add-to-cart and checkout fire only for available products, while remove and row taps
        // fire either way.
        holder.rlAddCart.setEnabled(product.getAvailable());

        // All four handlers are set again on every bind so a recycled row acts on the product now
        // at its position. Each handler calls the listener directly, which has to be set first.
        holder.btnRemove.setOnClickListener(view -> {
            onClickItemListener.onClickRemove(product);
        });

        holder.itemView.setOnClickListener(view -> {
            onClickItemListener.onClickItem(product.getId(), type);
        });

        holder.btnCheckout.setOnClickListener(view -> {
            onClickItemListener.onClickCheckOut(product);
        });

        // Add-to-cart passes only the product id, while checkout and remove pass the whole
        // product.
        holder.rlAddCart.setOnClickListener(view -> {
            onClickItemListener.onClickAddCart(product.getId());
        });
    }

    @Override
    public int getItemCount() {
        return medicines.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imgIcon, btnAddCart;
        CustomTextviewFonts txtNameMedicine, txtWeight, txtPrice, txtAvailable, btnCheckout, txtAddCart;
        RelativeLayout rlAddCart;
        TextView btnRemove;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            imgIcon = itemView.findViewById(R.id.imgIcon);
            txtNameMedicine = itemView.findViewById(R.id.txtNameMedicine);
            txtWeight = itemView.findViewById(R.id.txtWeight);
            txtPrice = itemView.findViewById(R.id.txtPrice);
            txtAvailable = itemView.findViewById(R.id.txtAvailable);
            btnCheckout = itemView.findViewById(R.id.btnCheckout);
            rlAddCart = itemView.findViewById(R.id.rlAddCart);
            txtAddCart = itemView.findViewById(R.id.txtAddCart);
            // The field btnAddCart binds to the id btnCart.
            btnAddCart = itemView.findViewById(R.id.btnCart);
            btnRemove = itemView.findViewById(R.id.btnRemove);
        }
    }

    /**
     * Callbacks the host implements for the four tap targets. The type passed to onClickItem is
     * the string given to the constructor.
     */
    public interface OnClickItemListener {

        void onClickItem(int id, String type);

        void onClickCheckOut(Product product);

        void onClickAddCart(int id);

        void onClickRemove(Product product);
    }

    public void setOnClickItemListener(OnClickItemListener onClickItemListener) {
        this.onClickItemListener = onClickItemListener;
    }
}
