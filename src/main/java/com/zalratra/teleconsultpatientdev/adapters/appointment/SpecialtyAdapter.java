/*
 * Shows the sub-specialties under one main specialty in a RecyclerView. Each row is inflated from
 * the specialty item layout, then loadData fills the description text and loads the image through
 * Glide from a URL built by Utils.getExactUrl. Tapping a row reports both the shared main
 * specialty and that row's specialty to the listener passed in at construction.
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
import com.zalratra.teleconsultpatientdev.models.myAppointment.allSpecialty.MainSpecialty;
import com.zalratra.teleconsultpatientdev.models.myAppointment.specialtyById.Specialty;
import com.zalratra.teleconsultpatientdev.utils.Utils;

import java.util.List;

public class SpecialtyAdapter extends RecyclerView.Adapter<SpecialtyAdapter.ViewHolder> {
    private SpecialtyAdapterListener listener;

    /**
     * Same main specialty for every row; it is passed back alongside whichever item is tapped.
     */
    private MainSpecialty mainSpecialty;
    private List<Specialty> specialties;
    private Context context;

    public SpecialtyAdapter(Context ctx, MainSpecialty ms, List<Specialty> data, SpecialtyAdapterListener listener) {
        this.context = ctx;
        this.mainSpecialty = ms;
        this.specialties = data;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_specialty, parent, false);
        return new ViewHolder(v, context);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Position indexes straight into the constructor's list, and the click listener set in
        // loadData captures this row's Specialty, so a recycled holder gets a fresh listener on
        // every bind.
        holder.loadData(specialties.get(position));
    }

    @Override
    public int getItemCount() {
        return specialties.size();
    }

    /**
     * ViewHolder class
     */
    class ViewHolder extends BaseViewHolder {

        @BindView(R.id.txt_specialty)
        CustomTextviewFonts txtSpecialty;
        @BindView(R.id.img_specialty)
        ImageView imgSpecialty;

        public ViewHolder(View itemView, Context ctx) {
            super(itemView, ctx);
        }

        public void loadData(Specialty sp) {
            txtSpecialty.setText(sp.getSpecialtyDescription());
            Glide.with(context).load(Utils.getExactUrl(sp.getSpecialtyImage())).into(imgSpecialty);
            // Replaces any listener left from an earlier bind of this recycled view.
            itemView.setOnClickListener(view -> {
                listener.onSpecialtyItemClick(mainSpecialty, sp);
            });
        }

        @Override
        protected void clear() {
        }
    }

    /**
     * Adapter Listener
     */
    public interface SpecialtyAdapterListener {
        void onSpecialtyItemClick(MainSpecialty main, Specialty sp);
    }
}
