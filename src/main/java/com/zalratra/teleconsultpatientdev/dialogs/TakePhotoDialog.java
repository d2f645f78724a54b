/*
 * Bottom-anchored, full-window sheet with three actions: take a photo, choose from the library, or
 * cancel. foundView finds the three areas by id. On a tap, it reports the choice to the
 * OnTakePhotoAction set through setOnTakePhotoAction, and only then dismisses. setHeader positions
 * and sizes the window and copies the host activity's flags.
 */
package com.zalratra.teleconsultpatientdev.dialogs;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.bases.BaseDialog;

public class TakePhotoDialog extends BaseDialog {
    /**
     * Must be set before any tap, because the three handlers call it without a null check.
     */
    OnTakePhotoAction onTakePhotoAction;

    public TakePhotoDialog(Context context) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar);
    }

    @Override
    public void setHeader(Context context) {
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Gravity is set first, and the later copyFrom carries it into the full-size params, so
        // the content still anchors to the bottom.
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
        int flag = ((Activity) context).getWindow().getAttributes().flags;
        window.setFlags(flag, flag);
        window.setFlags(WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH, WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH);
        // A fresh LayoutParams copies every field of the current attributes, then only width and
        // height change, so the window fills the parent in both directions.
        WindowManager.LayoutParams lParams = new WindowManager.LayoutParams();
        lParams.copyFrom(getWindow().getAttributes());
        lParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        lParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(lParams);
    }

    @Override
    public void foundView() {
        findViewById(R.id.constraintLayout5).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onTakePhotoAction.takePhoto();
                dismiss();
            }
        });
        findViewById(R.id.constraintLayout7).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onTakePhotoAction.chooseFromLibrary();
                dismiss();
            }
        });
        findViewById(R.id.ct_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onTakePhotoAction.cancel();
                dismiss();
            }
        });

    }

    @Override
    public void notFoundView() {

    }

    public void setOnTakePhotoAction(OnTakePhotoAction onTakePhotoAction) {
        this.onTakePhotoAction = onTakePhotoAction;
    }

    @Override
    public int getViewResource() {
        return R.layout.dialog_take_photo;
    }

    public interface OnTakePhotoAction {
        void takePhoto();

        void chooseFromLibrary();

        void cancel();
    }
}
