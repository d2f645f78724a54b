/*
 * Renders service entries as rows with an icon and a title inflated from item_viewall_service, and
 * reports taps on a row to an ItemClickListener. Each bind reads the model at the given position
 * for both the title and the drawable. The click handler passes the tapped view, the title and the
 * position to the listener.
 */
package com.zalratra.teleconsultpatientdev.adapters.service;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.bottom_sheet.ViewAllOtherServicesBottomSheet;
import com.zalratra.teleconsultpatientdev.interfacesss.ItemClickListener;
import com.zalratra.teleconsultpatientdev.models.service.ServiceModel;

import java.util.ArrayList;

public class OtherServiceAdapter extends RecyclerView.Adapter<OtherServiceAdapter.MyServiceVieHolder> {

    /**
     * Read at every bind and click rather than copied, so the row count and contents follow
     * whatever the caller later puts in this list.
     */
    private ArrayList<ServiceModel> mService;
    private ItemClickListener clickListener;
    public OtherServiceAdapter(Context context, ArrayList<ServiceModel> mService, ViewAllOtherServicesBottomSheet otherServicesBottomSheet, final ItemClickListener clickListener) {
        this.mService = mService;
        this.clickListener = clickListener;
    }

    @NonNull
    @Override
    public MyServiceVieHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_viewall_service, parent, false);
        return new MyServiceVieHolder(v);
    }


    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public void onBindViewHolder(@NonNull final MyServiceVieHolder holder, final int position) {
        holder.textView.setText(mService.get(position).getTittle());
        // The drawable comes ready-made from the model, so no resource lookup happens here.
        holder.image.setImageDrawable(mService.get(position).getImage());
        holder.ll_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // position is the final parameter captured at bind time, but the title is read
                // from the list again when the tap happens, so it reflects the list as it is at
                // click time.
                clickListener.onClick(view,mService.get(position).getTittle(),position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mService.size();
    }


    public class MyServiceVieHolder extends RecyclerView.ViewHolder {

        private ImageView image;
        private TextView textView;
        private LinearLayout ll_root;
        public MyServiceVieHolder(View v) {

            super(v);

            // These casts require iv_serviceicon, tv_servicetittle and ll_root in the row layout
            // to be an ImageView, a TextView and a LinearLayout; any other view type there throws
            // ClassCastException when the holder is created.
            image = (ImageView) v.findViewById(R.id.iv_serviceicon);
            textView = (TextView) v.findViewById(R.id.tv_servicetittle);
            ll_root = (LinearLayout) v.findViewById(R.id.ll_root);
        }
    }
}
