/*
 * Lists Clinic2 entries in the vertical row layout, showing name, area, an operation line and an
 * image, and passes row taps to an OnClinicSelectListener. The constructor hands the list to the
 * base adapter, and each ClinicVH reads its clinic from mDataList by position. The image is either
 * a bundled raw placeholder, used when the master code contains "**", or a remote picture that
 * Glide loads by that code with center crop and 8-pixel rounded corners. This listener has only
 * the row-tap callback, unlike the one in ClinicLocationAdapter.
 */
package com.zalratra.teleconsultpatientdev.adapters.cliniclocator;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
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

public class ClinicLocationVerticalAdapter extends BaseRecyclerViewAdapter<Clinic2> {


    /**
     * This may be null; the row click handler checks it before calling.
     */
    private OnClinicSelectListener onClinicSelectListener;

    public ClinicLocationVerticalAdapter(Context context, List<Clinic2> data, OnClinicSelectListener listener) {
        super(context, data);
        this.onClinicSelectListener = listener;
    }


    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ClinicVH(mInflater.inflate(R.layout.item_clinic_vertical, parent, false), getContext());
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
        @BindView(R.id.ratingBar)
        RatingBar ratingBar;
        @BindView(R.id.tv_operation)
        TextView tvClinicOperation;
        @BindView(R.id.iv_clinic)
        ImageView ivClinic;

        public ClinicVH(View itemView, Context context) {
            super(itemView, context);
        }

        @Override
        protected void clear() {
            // Removes the image of the previous item from this view.
            ivClinic.setImageDrawable(null);
        }

        @Override
        public void onBind(int position) {
            super.onBind(position);
            Clinic2 clinic = mDataList.get(position);

            tvClinic.setText(clinic.getName());
            // The view named for an address shows the clinic's area here, not its full address.
            tvClinicAddress.setText(clinic.getArea());

            // The master code becomes the path segment of the image address, so code "C12" gives a
            // path ending in clinics/C12/image.
            String  imageUrl = String.format("https://app.clinics.example/v2/api/clinics/%s/image", clinic.getMasterCode());
            // Master codes containing "**" have no image; show the bundled placeholder
            if (clinic.getMasterCode().contains("**")) {
                // This cancels any pending Glide load for this reused view, so a late result
                // cannot replace the placeholder.
                Glide.with(itemView).clear(ivClinic);
                Bitmap bmpEmpty = BitmapFactory.decodeStream(getContext().getResources().openRawResource(R.raw.empty_clinic));
                ivClinic.setImageBitmap(bmpEmpty);
            } else {
                Glide.with(itemView)
                        .asBitmap()
                        .apply(new RequestOptions()
                                .transform(new MultiTransformation<Bitmap>(
                                        new CenterCrop(),
                                        new RoundedCorners(8))))
                        .load(imageUrl).error(R.drawable.error)
                        .listener(new RequestListener<Bitmap>() {
                            // Returning false in both callbacks leaves it to Glide to show the
                            // error drawable or set the bitmap.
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
            // The operation line shows the clinic's getH1 value.
            tvClinicOperation.setText(clinic.getH1());

            // The listener is replaced on each bind and reports the clinic and position captured
            // at that bind.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onClinicSelectListener != null) {
                        onClinicSelectListener.onClickClinic(clinic, position);
                    }
                }
            });
        }
    }

    public interface OnClinicSelectListener {
        void onClickClinic(Clinic2 clinic, int position);
    }
}
