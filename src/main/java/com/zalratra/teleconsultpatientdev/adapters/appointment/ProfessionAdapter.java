/*
 * Shows professions as rows of a name and a picture, and reports which one the user tapped. Each
 * bind formats the name and loads the image with Glide from the URL that Utils.getExactUrl
 * returns. It also sets a row listener that hands that Profession to the ProfessionAdapterListener
 * given at construction.
 */
package com.zalratra.teleconsultpatientdev.adapters.appointment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.bases.BaseViewHolder;
import com.zalratra.teleconsultpatientdev.models.myAppointment.allProfessionBySpecialtyId.Profession;
import com.zalratra.teleconsultpatientdev.utils.Utils;

import java.util.List;

public class ProfessionAdapter extends RecyclerView.Adapter<ProfessionAdapter.ViewHolder> {

    /**
     * Context given to each holder for Glide image loading.
     */
    private Context context;
    private List<Profession> professionList;
    private ProfessionAdapterListener listener;

    public ProfessionAdapter(Context context, List<Profession> professionList, ProfessionAdapterListener listener) {
        this.context = context;
        this.professionList = professionList;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_main_specialty, parent, false);
        return new ViewHolder(view, context);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.loadData(professionList.get(position));
    }

    @Override
    public int getItemCount() {
        return professionList.size();
    }

    class ViewHolder extends BaseViewHolder{
        @BindView(R.id.txt_main_specialty)
        CustomTextviewFonts txtMainSpecialty;
        @BindView(R.id.img_main_specialty)
        ImageView imgMainSpecialty;

        public ViewHolder(View itemView, Context context) {
            super(itemView, context);
        }

        @Override
        protected void clear() {

        }

        public void loadData(Profession profession) {

            // Uppercases the first character and lowercases the rest, so CARDIOLOGY and cardiology
            // both show as Cardiology. A one-letter name shows just that letter in upper case.
            String firstLetter = profession.getName().substring(0, 1).toUpperCase();
            String remaining = profession.getName().toLowerCase().substring(1);
            String text = firstLetter + remaining;
            txtMainSpecialty.setText(text);

            Glide.with(context)
                    .load(Utils.getExactUrl(profession.getImage()))
                    .into(imgMainSpecialty);

            // Set on each bind, so a click always reports the profession currently shown in this
            // row.
            itemView.setOnClickListener(v -> {
                listener.onProfessionItemClick(profession);
            });
        }
    }

    /**
     * Called once per row tap with the tapped row's Profession.
     */
    public interface ProfessionAdapterListener {
        void onProfessionItemClick(Profession profession);
    }
}
