/*
 * Shows a three-step countdown in a translucent dialog, changing the image in imgCountdown once a
 * second and then reporting a timeout to an OnDialogCloseListener. foundView starts the chain, and
 * each step posts the next one with a one-second delay until the images from countdownResources
 * run out. Subclasses change the images and layout by overriding countdownResources and
 * getViewResource. A cancel button reports onCancel instead, and a listener must be set before
 * either event.
 */
package com.zalratra.teleconsultpatientdev.dialogs.teleconsult;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.bases.BaseDialog;

public class CountdownDialog extends BaseDialog {

    @BindView(R.id.imgCountdown)
    ImageView imgCountdown;
    @BindView(R.id.root)
    LinearLayout root;


    public CountdownDialog(Context context) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar);
    }

    @Override
    public void setHeader(Context context) {
        getWindow().setFlags(
                ((Activity) context).getWindow().getAttributes().flags,
                ((Activity) context).getWindow().getAttributes().flags);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH,
                WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH);
        // Status-bar colouring needs API 21; older devices keep only the copied flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.parseColor("#EBF0F7"));
        }
    }

    @Override
    public int getViewResource() {
        return R.layout.dialog_count_down;
    }

    @Override
    public void foundView() {
        // Starts at index 1, so the first change shows the second drawable. With the default three
        // drawables, index 1 appears at 1 s, index 2 at 2 s, and index 3 at 3 s ends the run with
        // onTimeout.
        startCountdown(new Handler(), 1);
    }

    @Override
    public void notFoundView() {

    }

    protected int[] countdownResources(){
        return new int[]{R.drawable.countdown_three,R.drawable.countdown_two, R.drawable.countdown_one};
    }

    /**
     * Posts a Runnable that, one second later, either shows the drawable at index and schedules
     * index + 1, or calls onTimeout once index is past the last entry. Checking isShowing when it
     * runs stops the chain without a callback once the dialog is no longer showing, so a dismissed
     * dialog reports no timeout.
     */
    private void startCountdown(Handler handler, final int index) {
        Runnable runnable = () -> {
            if (!isShowing()){
                return;
            }
            // Read again on every tick, so a subclass override applies to each step.
            int[] countdownResources = countdownResources();
            if (index >= countdownResources.length){
                onDialogCloseListener.onTimeout();
                return;
            }
            imgCountdown.setImageDrawable(getContext().getResources().getDrawable(countdownResources[index]));
            startCountdown(handler, index + 1);
        };
        handler.postDelayed(runnable, 1000L);
    }

    public interface OnDialogCloseListener {
        void onTimeout();

        void onCancel();
    }

    /**
     * Package-private and null until set; onTimeout and onCancel are both called through it
     * without a null check.
     */
    OnDialogCloseListener onDialogCloseListener;

    public void setOnDialogCloseListener(OnDialogCloseListener onDialogCloseListener) {
        this.onDialogCloseListener = onDialogCloseListener;
    }

    @OnClick(R.id.btnCancel)
    public void onViewClicked() {
        onDialogCloseListener.onCancel();
    }
}
