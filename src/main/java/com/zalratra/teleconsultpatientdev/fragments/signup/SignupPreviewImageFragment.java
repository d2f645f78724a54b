/*
 * Previews an image file and passes the user's choice back through OnActionListener. newInstance
 * stores the path in the arguments and the listener in a field; setListener reads the path and
 * loads the file into the ImageView with Glide. usePhoto passes the same path back, while cancel
 * reports only that the user declined. Without a listener both buttons do nothing.
 */
package com.zalratra.teleconsultpatientdev.fragments.signup;

import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.bases.BaseFragment;

import java.io.File;

public class SignupPreviewImageFragment extends BaseFragment {
    @Override
    public int getViewResource() {
        return R.layout.fragment_preview_image;
    }
    @BindView(R.id.img)
    ImageView imageView;
    /**
     * Set in setListener from the arguments, and the value that usePhoto reports back.
     */
    private String path;
    /**
     * Lives only in this field, not in the arguments, so an instance made without newInstance or
     * setOnActionListener ignores both buttons.
     */
    private OnActionListener onActionListener;

    @Override
    public void retrieveData() {

    }

    /**
     * The path goes into the arguments so setListener can read it after the fragment is attached.
     */
    public static SignupPreviewImageFragment newInstance(String path,OnActionListener onActionListener) {
        SignupPreviewImageFragment fragment = new SignupPreviewImageFragment();
        Bundle bundle = new Bundle();
        bundle.putString("path",path);
        fragment.setArguments(bundle);
        fragment.setOnActionListener(onActionListener);
        return fragment;
    }

    @Override
    public void setListener() {
        path = getArguments().getString("path");
        File file = new File(path);
        // The result of setReadable is not checked; loading goes ahead either way.
        file.setReadable(true);
        Glide.with(this).load(file).into(imageView);
    }

    /**
     * The binding class attaches this method to the txt_use_photo view.
     */
    @OnClick
    public void usePhoto(){
        if(onActionListener!=null){
            onActionListener.onUsePhoto(path);
        }
    }

    /**
     * The binding class attaches this method to the txt_cancel view.
     */
    @OnClick
    public void cancel(){
        if(onActionListener!=null){
            onActionListener.onCancel();
        }
    }

    public void setOnActionListener(OnActionListener onActionListener) {
        this.onActionListener = onActionListener;
    }

    public interface OnActionListener {
        void onUsePhoto(String path);
        void onCancel();
    }

}
