/*
 * Shows the matched doctor's photo and name with a slide-to-act control and reports a completed
 * slide to a caller-supplied listener. newInstance sets the DataContainer and
 * OnSlideActionListener on the instance, and setListener reads them to fill the views and hook the
 * slider. With no DataContainer the views keep their layout content, but the slider is still
 * hooked up.
 */
package com.zalratra.teleconsultpatientdev.fragments.teleconsult.matchdoctor;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.bases.BaseFragment;
import com.zalratra.teleconsultpatientdev.utils.Utils;
import com.ncorti.slidetoact.SlideToActView;

public class FoundDoctorFragment extends BaseFragment {

    @BindView(R.id.img_doctor)
    ImageView imgDoctor;
    @BindView(R.id.txt_doctor_name)
    TextView txtDoctorName;
    @BindView(R.id.slide_answer)
    SlideToActView slideToActView;
    private DataContainer dataContainer;
    private OnSlideActionListener onSlideActionListener;

    /**
     * Both values are stored in plain fields, so either may be null, and setListener tolerates a
     * null for each.
     */
    public static FoundDoctorFragment newInstance(DataContainer dataContainer, OnSlideActionListener onSlideActionListener) {
        FoundDoctorFragment fragment = new FoundDoctorFragment();
        fragment.setDataContainer(dataContainer);
        fragment.setOnSlideActionListener(onSlideActionListener);
        return fragment;
    }

    @Override
    public void retrieveData() {

    }


    @Override
    public void setListener() {
        if (dataContainer != null) {
            // A null or empty image falls back to a drawable chosen by isAdmin, e.g. image "" with
            // isAdmin true shows ic_default_admin, and with false shows bg_circle_shadow.
            if (dataContainer.getDoctorImage() != null && !dataContainer.getDoctorImage().isEmpty()) {
                Glide.with(this).load(Utils.getExactUrl(dataContainer.getDoctorImage())).into(imgDoctor);
            } else {
                if (dataContainer.isAdmin()) {
                    imgDoctor.setImageDrawable(getResources().getDrawable(R.drawable.ic_default_admin));
                } else {
                    imgDoctor.setImageDrawable(getResources().getDrawable(R.drawable.bg_circle_shadow));
                }
            }
            // %s turns a null name into the text null instead of throwing.
            txtDoctorName.setText(String.format("%s", dataContainer.getDoctorName()));
        }

        slideToActView.setOnSlideCompleteListener(new SlideToActView.OnSlideCompleteListener() {
            @Override
            public void onSlideComplete(SlideToActView view) {
                onSlideReachEnd(view);
            }

            // The action fires once the slider has reached the end (onSlideComplete hands on to
            // this).
            public void onSlideReachEnd(SlideToActView view) {
                // Without a listener, finishing the slide has no effect here.
                if (onSlideActionListener != null) {
                    onSlideActionListener.onSlideReachEnd();
                }
            }
        });
    }

    public void setOnSlideActionListener(OnSlideActionListener onSlideActionListener) {
        this.onSlideActionListener = onSlideActionListener;
    }

    public void setDataContainer(DataContainer dataContainer) {
        this.dataContainer = dataContainer;
    }

    @Override
    public int getViewResource() {
        return R.layout.fragment_found_doctor;
    }

    /**
     * Supplies the name, image path and admin flag that setListener displays; the image path goes
     * through Utils.getExactUrl before loading.
     */
    public interface DataContainer {
        String getDoctorName();

        String getDoctorImage();

        boolean isAdmin();
    }

    public interface OnSlideActionListener {
        void onSlideReachEnd();
    }
}
