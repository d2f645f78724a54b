/*
 * Lists Clinic2 entries, each row showing a name, address, mobile number, a type label and an
 * image, and passes taps to an OnClinicSelectListener. The constructor hands the list to the base
 * adapter, and each ClinicVH reads its clinic from mDataList by position. The image is either a
 * bundled raw placeholder or a remote picture that Glide loads by the clinic's master code, with
 * crop and rounded corners. A tap on the row reports the clinic and its position, and a tap on the
 * number text reports only the mobile number.
 */
package com.zalratra.teleconsultpatientdev.adapters.cliniclocator;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.bases.BaseRecyclerViewAdapter;
import com.zalratra.teleconsultpatientdev.bases.BaseViewHolder;
import com.zalratra.teleconsultpatientdev.models.clinic.Clinic2;

import java.util.List;

public class ClinicLocationAdapter extends BaseRecyclerViewAdapter<Clinic2> {

    /**
     * This may be null; each click handler checks it before calling.
     */
    private OnClinicSelectListener onClinicSelectListener;

    public ClinicLocationAdapter(Context context, List<Clinic2> data, OnClinicSelectListener listener) {
        super(context, data);
        this.onClinicSelectListener = listener;
    }


    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ClinicVH(mInflater.inflate(R.layout.item_clinic, parent, false), getContext());
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        holder.onBind(position);
    }

    public class ClinicVH extends BaseViewHolder {


        @BindView(R.id.tv_clinic_address)
        TextView tvClinicAddress;
        @BindView(R.id.tv_clinic)
        TextView tvClinic;
        @BindView(R.id.tv_clinic_doctor)
        TextView tvClinicDoctor;
        @BindView(R.id.tv_clinic_type)
        TextView tvClinicType;
        @BindView(R.id.iv_clinic)
        ImageView ivClinic;


        public ClinicVH(View itemView, Context context) {
            super(itemView, context);
        }

        @Override
        protected void clear() {
            // Removes the drawable from the previous item so that it does not stay visible on this
            // view.
            ivClinic.setImageDrawable(null);
        }

        @Override
        public void onBind(int position) {
            super.onBind(position);
            Clinic2 clinic = mDataList.get(position);

            tvClinic.setText(clinic.getName());
            tvClinicAddress.setText(clinic.getAddress());
            // The view named for a doctor actually shows the clinic's mobile number. The click
            // handler further down sends this same value.
            tvClinicDoctor.setText(clinic.getMobile());

            // The master code fills the path segment of the image address. For example, code "C12"
            // gives a path ending in clinics/C12/image.
            String imageUrl = String.format("https://app.clinics.example/v2/api/clinics/%s/image", clinic.getMasterCode());
            // Master codes containing "**" have no image; show the bundled placeholder
            if (clinic.getMasterCode().contains("**")) {
                // This cancels any Glide request still pending for this reused view, so a late
                // download cannot replace the placeholder.
                Glide.with(itemView).clear(ivClinic);
                // The placeholder is decoded again from the raw resource on every bind of a clinic
                // without an image.
                Bitmap bmpEmpty = BitmapFactory.decodeStream(getContext().getResources().openRawResource(R.raw.empty_clinic));
                ivClinic.setImageBitmap(bmpEmpty);
            } else {
                // CenterCrop fills the view, and then RoundedCorners rounds the corners with a
                // radius of 8 pixels. If the load fails, the error drawable is shown.
                Glide.with(itemView)
                        .asBitmap()
                        .apply(new RequestOptions()
                                .transform(new MultiTransformation<>(
                                        new CenterCrop(),
                                        new RoundedCorners(8))))
                        .load(imageUrl).error(R.drawable.error)
                        .listener(new RequestListener<Bitmap>() {
                            // Returning false lets Glide carry on with its own handling, which
                            // here means showing the error drawable.
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                                return false;
                            }
                        }).into(ivClinic);
            }

            // Any code outside 0 to 9 leaves this blank. For example, type 4 shows "Xray Centre"
            // and type 12 shows an empty label.
            String clinicType = "";
            switch (clinic.getTypeCode()) {
                case 0:
                    clinicType = "Others";
                    break;
                case 1:
                    clinicType = "General Practitioners";
                    break;
                case 2:
                    clinicType = "Specialists";
                    break;
                case 3:
                    clinicType = "Dental";
                    break;
                case 4:
                    clinicType = "Xray Centre";
                    break;
                case 5:
                    clinicType = "Physiotherapy";
                    break;
                case 6:
                    clinicType = "Traditional Chinese Medicine";
                    break;
                case 7:
                    clinicType = "Polyclinic";
                    break;
                case 8:
                    clinicType = "Hospital";
                    break;
                case 9:
                    clinicType = "Lab";
                    break;
            }
            tvClinicType.setText(clinicType);

            // A new listener is set on every bind. It captures the clinic and position of that
            // bind, so it replaces whatever an earlier bind of this reused view had set.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onClinicSelectListener != null) {
                        onClinicSelectListener.onClickClinic(clinic, position);
                    }
                }
            });

            // This sends the same mobile value that the text view displays.
            tvClinicDoctor.setOnClickListener(v -> {
                if (onClinicSelectListener != null) {
                    onClinicSelectListener.onClickContact(clinic.getMobile());
                }
            });


        }
    }

    /**
     * Receives row taps with the clinic and position, and taps on the number text with the mobile
     * value.
     */
    public interface OnClinicSelectListener {
        void onClickClinic(Clinic2 clinic, int position);

        void onClickContact(String contact);
    }
}
