/*
 * A translucent dialog that cannot be cancelled and plays the loading GIF from raw resources in
 * imgLoading; the host activity's window flags are copied onto its window.
 */
package com.zalratra.teleconsultpatientdev.dialogs;

import android.app.Activity;
import android.content.Context;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.bases.BaseDialog;

public class LoadingDialog extends BaseDialog {

    @BindView(R.id.imgLoading)
    public ImageView imgLoading;


    public LoadingDialog(Context context) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar);
    }

    @Override
    public int getViewResource() {
        return R.layout.dialog_loading;
    }

    @Override
    public void setHeader(Context context) {
        Window window = getWindow();
        // Requires an Activity context; setFlags(flag, flag) turns on each flag that the activity
        // window has set.
        WindowManager.LayoutParams params = ((Activity) context).getWindow()
                .getAttributes();
        int flag = params.flags;
        window.setFlags(flag, flag);
        window.setFlags(WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH, WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH);
    }

    @Override
    public void foundView() {
        // Neither the back key nor a touch outside the dialog closes it, so code must call
        // dismiss.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        // imgLoading must already be bound by LoadingDialog_ViewBinding here; Glide decodes
        // R.raw.loading as an animated GIF.
        Glide.with(getContext())
                .asGif().load(R.raw.loading)
                .into(imgLoading);
    }

    @Override
    public void notFoundView() {

    }
}
