/*
 * Top-aligned notification banner that fades its content in, starts fading out 1500 ms before a
 * given duration ends, then dismisses itself. BaseDialog's constructor runs setHeader and binds
 * txtContent and rlBackground before this constructor stores the duration and sets the text.
 * Touches on the banner go to the owning BaseActivity, so the screen underneath keeps receiving
 * input while the banner shows.
 */
package com.zalratra.teleconsultpatientdev.bases;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zalratra.teleconsultpatient.R;

import org.jetbrains.annotations.NotNull;

public class DialogNotification extends BaseDialog {

    /**
     * Total time shown, in milliseconds, measured from show().
     */
    private int duration;

    @BindView(R.id.txt_content) TextView txtContent;
    @BindView(R.id.rlBackground) RelativeLayout rlBackground;

    public DialogNotification(Context context, String content, int duration) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar);

        this.duration = duration;
        txtContent.setText(content);
    }

    @SuppressLint("ResourceType")
    @Override
    public void setHeader(Context context) {

        // Align the dialog to the top and copy the activity's window flags
        Window window = this.getWindow();
        WindowManager.LayoutParams wmlp = window.getAttributes();

        wmlp.gravity = Gravity.TOP;

        window.setAttributes(wmlp);

        // Casting context to Activity means this dialog needs an Activity context, or the cast
        // throws.
        int statusBarFlags = ((Activity)context).getWindow().getAttributes().flags;
        window.setFlags(statusBarFlags, statusBarFlags);

        // Don't take focus, and get notified of touches outside the dialog
        window.setFlags(WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);

        // Full width, height wrapping the content
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        // The params are copied after the flag changes, so the width and height overrides keep the
        // gravity and flags set above.
        lp.copyFrom(this.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        this.getWindow().setAttributes(lp);
    }

    @Override
    protected void onStart() {

        super.onStart();
    }

    @Override
    public void foundView() {

    }

    @Override
    public void notFoundView() {

    }

    @Override
    protected boolean clickable() {
        // With both false, BaseDialog sets no touch listener on the root, and the root is not
        // focusable in touch mode.
        return false;
    }

    @Override
    protected boolean focusable() {
        return false;
    }

    @Override
    public void show() {
        super.show();

        // new Handler() binds to the calling thread's Looper, so show must run on a thread that
        // has one, normally the UI thread.
        final Handler handler = new Handler();
        showFadeIn();

        // Example: a duration of 4000 starts the fade-out at 2500 and dismisses at 4000; any
        // duration of 1500 or less starts the fade-out at once.
        handler.postDelayed(this::showFadeOut, Math.max(duration - 1500, 0));

        // isShowing skips a dismissal the close button already did, and an
        // IllegalArgumentException from dismissing a detached window is ignored.
        handler.postDelayed(() -> {
            try {

                if (isShowing()) {

                    dismiss();
                }
            } catch (IllegalArgumentException ignored){}
        }, duration);

          findViewById(R.id.imageView6).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });


    }

    @Override
    public int getViewResource() {

        return R.layout.layout_notification;
    }

    public void showFadeIn(){

        // Starting from alpha 0 makes every show fade in from invisible, over 1500 ms.
        rlBackground.setAlpha(0f);
        rlBackground.animate().
                alpha(1.0f).
                translationY(0).
                setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        rlBackground.setAlpha(1f);
                        super.onAnimationEnd(animation);
                    }
                }).setDuration(1500);
    }

    public void showFadeOut(){

        rlBackground.clearAnimation();
        // Alpha is forced to 1 so the fade-out always runs from fully opaque, even if the fade-in
        // has not finished.
        rlBackground.setAlpha(1f);
        rlBackground.animate().alpha(0.0f).translationY(0).setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        rlBackground.setAlpha(0f);
                    }
        }).setDuration(1500);
    }


    @Override
    public boolean onTouchEvent(@NotNull MotionEvent pEvent) {

        // Cheat to be enable inner views touch
        if (mContext instanceof BaseActivity) {

            int cheat = 0xFF91;
            // The event's source is replaced with the value above and the event is sent to the
            // activity's dispatchTouchEvent; the dialog then returns false.
            pEvent.setSource(cheat);
            ((BaseActivity) mContext).dispatchTouchEvent(pEvent);
        } else {

            // With a context that is not a BaseActivity, the dialog handles the touch in the
            // normal way.
            return super.onTouchEvent(pEvent);
        }

        return false;
    }
}
