/*
 * Shows a full-width, top-anchored, translucent notification with a text message: its background
 * fades in, starts fading out at 3.5 s and the dialog dismisses itself at 5 s, or sooner when an
 * image is tapped. The window copies the host activity's flags and adds not-focusable and
 * watch-outside-touch, so the activity underneath keeps input focus. Touches the dialog itself
 * receives are passed on to the activity when the context is a BaseActivity. The overrides are
 * hooks the BaseDialog superclass calls.
 */
package com.zalratra.teleconsultpatientdev.bases;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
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

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.zalratra.teleconsultpatient.R;

public class DialogSuccessNotification extends BaseDialog {

    @BindView(R.id.txt_content)
    TextView txtContent;
    @BindView(R.id.rlBackground)
    RelativeLayout rlBackground;

    /**
     * txtContent must already be bound when the superclass constructor returns; otherwise the
     * setText call throws NullPointerException.
     */
    public DialogSuccessNotification(@NonNull Context context, String content) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar);
        txtContent.setText(content);
    }

    @Override
    public void setHeader(Context context) {
        //set gravity for dialog
        Window window = getWindow();
        final WindowManager.LayoutParams WMLP = window.getAttributes();
        WMLP.gravity = Gravity.TOP;
        window.setAttributes(WMLP);
        // The context must be an Activity or this cast throws ClassCastException; copying its
        // flags (for example fullscreen) keeps the dialog's window consistent with the host.
        int flags = ((Activity) context).getWindow().getAttributes().flags;
        window.setFlags(flags, flags);
        // FLAG_NOT_FOCUSABLE leaves key input and focus with the activity, and
        // FLAG_WATCH_OUTSIDE_TOUCH sends outside touches to the dialog as ACTION_OUTSIDE events.
        window.setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH);
        // Starting from a copy of the current attributes keeps the gravity and flags set above
        // while the width is forced to MATCH_PARENT.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(lp);
    }

    @Override
    public void foundView() {
        // Fade in, fade out after a while, then dismiss
        Handler handler = new Handler();
        showFadeIn();
        // The fade-out starts at 3500 ms and lasts 1500 ms, so it ends at 5000 ms, exactly when
        // the dismiss runnable below fires.
        handler.postDelayed(() -> showFadeOut(), 3500);
        handler.postDelayed(() -> {
            try {
                // The runnables are still posted after a tap has already dismissed the dialog, so
                // this check skips a second dismiss; an IllegalArgumentException from dismiss is
                // caught and ignored.
                if (isShowing()) {
                    dismiss();
                }
            } catch (IllegalArgumentException ex) {
            }
        }, 5000);
        findViewById(R.id.imageView6).setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    @Override
    public void notFoundView() {
    }

    public void showFadeIn() {
        // Alpha is reset to 0 first, so the animation always runs from invisible to opaque, and
        // the end listener pins alpha at 1.
        rlBackground.setAlpha(0f);
        rlBackground.animate()
                .alpha(1f)
                .translationY(0)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        rlBackground.setAlpha(1);
                        super.onAnimationEnd(animation);
                    }
                })
                .setDuration(1500);
    }

    public void showFadeOut() {
        rlBackground.clearAnimation();
        // Alpha is forced to 1 first, so the fade always runs from fully visible to 0.
        rlBackground.setAlpha(1f);
        rlBackground.animate()
                .alpha(0f)
                .translationY(0)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        rlBackground.setAlpha(0);
                    }
                })
                .setDuration(1500);
    }

    @Override
    public int getViewResource() {
        // The layout must contain txt_content, rlBackground and imageView6, because the first two
        // are required bindings and the third gets a click listener in foundView.
        return R.layout.layout__success_notification;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Pass touches through to the underlying activity
        if (mContext instanceof BaseActivity) {
            event.setSource(65425);
            ((BaseActivity) mContext).dispatchTouchEvent(event);
            // Returning false after forwarding means the dialog does not consume the touch; the
            // activity gets the event instead.
            return false;
        } else return super.onTouchEvent(event);
    }

    @Override
    protected boolean clickable() {
        return false;
    }

    @Override
    protected boolean focusable() {
        return false;
    }
}
