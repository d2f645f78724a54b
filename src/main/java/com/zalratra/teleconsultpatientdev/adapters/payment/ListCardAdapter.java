/*
 * Lists saved payment cards, giving the default card a different background and a visible
 * imgTicker, and reports remove taps and change-card taps by card id. Each bind first has the
 * holder fill the row from the card. It then wires the remove button for every card and the row
 * itself only for non-default cards. One listener, set through setOnClickListener, receives both
 * kinds of tap.
 */
package com.zalratra.teleconsultpatientdev.adapters.payment;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.bases.BaseViewHolder;
import com.zalratra.teleconsultpatientdev.models.payment.Card;
import com.zalratra.teleconsultpatientdev.utils.Utils;

import java.util.List;

public class ListCardAdapter extends RecyclerView.Adapter<ListCardAdapter.ViewHolder> {

    /**
     * Used by the holder to load the background drawables and the card-type image.
     */
    private Context context;
    /**
     * Read by position on every bind and on every click.
     */
    private List<Card> cards;

    public ListCardAdapter(Context context, List<Card> cards) {
        this.context = context;
        this.cards = cards;
    }

    @NonNull
    @Override
    public ListCardAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_list_card, parent, false);
        return new ListCardAdapter.ViewHolder(view, context);
    }

    @Override
    public void onBindViewHolder(@NonNull ListCardAdapter.ViewHolder holder, final int position) {
        holder.loadData(cards.get(position));
        // The remove button is wired for default and non-default cards alike.
        holder.btnRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Looks the card up again at click time, using the position captured at bind time.
                onClickListener.onClick(cards.get(position).getCardId());
            }
        });
        // Only non-default cards get a row listener here. Binding a default card clears it.
        if(!cards.get(position).is_default()) {
            holder.itemView.setOnClickListener(view -> {
                onClickListener.onClickChangeCard(cards.get(position).getCardId());
            });
        } else {
            holder.itemView.setOnClickListener(null);
        }
    }

    @Override
    public int getItemCount() {
        return cards.size();
    }

    class ViewHolder extends BaseViewHolder {

        @BindView(R.id.txtCardNumber)
        TextView txtCardNumber;
        @BindView(R.id.ctContent)
        LinearLayout ctContent;
        @BindView(R.id.btnRemove)
        CustomTextviewFonts btnRemove;
        @BindView(R.id.imgTicker)
        ImageView imgTicker;
        @BindView(R.id.img_credit_card)
        ImageView imgCredit;

        public ViewHolder(View itemView, Context mContext) {
            super(itemView, mContext);
        }

        @Override
        protected void clear() {

        }

        /**
         * A card whose id is null or empty skips every update below, leaving the row's views as
         * they were.
         */
        public void loadData(Card card) {
            if (!TextUtils.isEmpty(card.getId())) {
                // A non-default card gets the plain background and hides imgTicker with INVISIBLE,
                // which keeps its space. The default card gets the other background and shows
                // imgTicker.
                if (!card.is_default()) {
                    ctContent.setBackground(context.getResources().getDrawable(R.drawable.bg_gray_corner_3));
                    imgTicker.setVisibility(View.INVISIBLE);
                } else {
                    ctContent.setBackground(context.getResources().getDrawable(R.drawable.bg_gray_yellow_corner_3));
                    imgTicker.setVisibility(View.VISIBLE);
                }
                // The card's id is the text shown as the card number.
                txtCardNumber.setText(card.getId());
                // The drawable resource is chosen from the card type by
                // Utils.getCreditImageByName. imgCredit is optional in the binding, so this line
                // relies on the layout containing img_credit_card.
                imgCredit.setImageDrawable(ContextCompat.getDrawable(context, Utils.getCreditImageByName(card.getType(),  true)));
            }
        }

    }

    /**
     * Must be set before the row or the remove button is tapped, because both handlers call it
     * directly.
     */
    private OnClickListener onClickListener;

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * onClick is sent for remove-button taps, and onClickChangeCard for row taps on non-default
     * cards. Both receive only the card id.
     */
    public interface OnClickListener {
        void onClick(String cardId);

        void onClickChangeCard(String cardId);
    }
}
