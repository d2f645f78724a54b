/*
 * Shows main specialties as rows with a description and a picture, and reports a tapped row's
 * specialty to a listener given at construction. Each row reads its item from the list by
 * position, and the list is held by reference, so later changes to it appear only after the caller
 * notifies the adapter.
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
import com.zalratra.teleconsultpatientdev.utils.Utils;

import java.util.List;

public class MainSpecialtyAdapter extends RecyclerView.Adapter<MainSpecialtyAdapter.ViewHolder> {
    private Context context;
    private List<MainSpecialty> mainSpecialties;

    /**
     * Must be non-null by the time a row is tapped, since the click handler calls it without a
     * check.
     */
    private MainSpecialtyAdapterListener listener;

    public MainSpecialtyAdapter(Context context, List<MainSpecialty> mainSpecialties, MainSpecialtyAdapterListener listener) {
        this.context = context;
        this.mainSpecialties = mainSpecialties;
        this.listener = listener;
    }

    @NonNull
    @Override
    public MainSpecialtyAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_main_specialty, parent, false);
        return new MainSpecialtyAdapter.ViewHolder(v, context);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.loadData(mainSpecialties.get(position));
    }

    @Override
    public int getItemCount() {
        return mainSpecialties.size();
    }

    class ViewHolder extends BaseViewHolder {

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

        public void loadData(MainSpecialty mainSpecialty) {
            txtMainSpecialty.setText(mainSpecialty.getMainSpecialtyDescription());
            // The image address is passed through Utils.getExactUrl, then Glide loads it into the
            // row image without blocking the bind.
            Glide.with(MainSpecialtyAdapter.this.context).load(Utils.getExactUrl(mainSpecialty.getMainSpecialtyImage())).into(imgMainSpecialty);
            // A new listener is set on each bind, replacing the one from the row's previous item,
            // so a recycled row reports the specialty it currently shows.
            itemView.setOnClickListener(view -> {
                MainSpecialtyAdapter.this.listener.onMainSpecialtyItemClick(mainSpecialty);
            });
        }
    }

    /**
     * Single callback, invoked once per tap with the specialty bound to that row.
     */
    public interface MainSpecialtyAdapterListener {
        void onMainSpecialtyItemClick(MainSpecialty mainSpecialty);
    }
}
