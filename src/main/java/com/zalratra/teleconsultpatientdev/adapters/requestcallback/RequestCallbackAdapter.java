/*
 * Shows doctors as rows with a name, a rate and a photo, plus a request action that opens the
 * doctor's detail in the hosting activity. Row position picks a view type, and onCreateViewHolder
 * hides the view4 element only for the last row's type before the holder binds a doctor.
 */
package com.zalratra.teleconsultpatientdev.adapters.requestcallback;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.activities.teleconsult.RequestCallBackActivity;
import com.zalratra.teleconsultpatientdev.bases.BaseViewHolder;
import com.zalratra.teleconsultpatientdev.models.requestcallback.Doctor;

import java.util.List;
import java.util.Locale;

public class RequestCallbackAdapter extends RecyclerView.Adapter<RequestCallbackAdapter.ViewHolder> {

    private Context context;
    private List<Doctor> doctors;

    public RequestCallbackAdapter(Context context, List<Doctor> data) {
        this.context = context;
        this.doctors = data;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_request_callback, parent, false);
        // Type 2 marks the last row. Because RecyclerView recycles holders only within a view
        // type, a hidden view4 never reaches another row.
        if(viewType==2){
            view.findViewById(R.id.view4).setVisibility(View.GONE);
        }
        return new ViewHolder(view,context);
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is checked first, so a list with a single doctor gives type 0 and keeps
        // view4. With three doctors the types are 0, 1 and 2.
        if(position==0){
            return 0;
        }else if(position==doctors.size()-1){
            return 2;
        }else{
            return 1;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.loadData(doctors.get(position));
    }

    @Override
    public int getItemCount() {
        return doctors.size();
    }

    class ViewHolder extends BaseViewHolder {

        @BindView(R.id.txt_name)
        TextView txtName;

        @BindView(R.id.txt_price)
        TextView txtPrice;

        @BindView(R.id.txt_request)
        TextView txtRequest;

        @BindView(R.id.img)
        ImageView img;


        public ViewHolder(@NonNull View itemView, Context context) {
            super(itemView, context);
        }

        public void loadData(Doctor doctor){

            txtName.setText(doctor.getDoctorName());
            // Locale.ENGLISH keeps a period as the decimal separator, so a rate of 25 prints as S$
            // 25.0.
            txtPrice.setText(String.format(Locale.ENGLISH,"S$ %.1f",doctor.getRate()));
            // Glide loads the image only for a non-empty image URL, and it uses the adapter's
            // context.
            if (!TextUtils.isEmpty(doctor.getImage())) {
                Glide.with(RequestCallbackAdapter.this.context).load(doctor.getImage()).into(img);
            }

            // The cast requires the adapter's context to be a RequestCallBackActivity; otherwise a
            // tap throws ClassCastException.
            txtRequest.setOnClickListener(v -> {
                ((RequestCallBackActivity)RequestCallbackAdapter.this.context).showDoctorDetail(doctor);
            });

        }

        @Override
        protected void clear() {

        }

    }

}
