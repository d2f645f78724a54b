/*
 * Base for dialogs that inflate their own layout, bind views with ButterKnife and hide the soft
 * keyboard on touch and on dismiss. All setup runs in the constructor, which calls the subclass
 * hooks in a fixed order: getViewResource, then setHeader, then binding and foundView. If the id
 * is not positive or inflation throws, notFoundView runs instead and setup stops there. These
 * hooks run before any subclass constructor body, so subclass fields assigned there are still
 * unset inside them.
 */
package com.zalratra.teleconsultpatientdev.bases;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import butterknife.ButterKnife;

import com.zalratra.teleconsultpatientdev.utils.Utils;

public abstract class BaseDialog extends Dialog implements View.OnTouchListener, DialogInterface.OnDismissListener {
    public abstract int getViewResource();

    protected Context mContext;
    public abstract void setHeader(Context context);
    public abstract void foundView();
    public abstract void notFoundView();
    protected boolean clickable(){return true;};
    protected boolean focusable(){return true;};

    public BaseDialog(Context context, int theme) {
        super(context, theme);
        mContext = context;

        // On Lollipop and later the window draws its own status bar background, in the fixed
        // colour below.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP){
            Window window = BaseDialog.this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.parseColor("#EBF0F7"));
        }
        // The theme id is passed as the window animation style as well.
        getWindow().setWindowAnimations(theme);

        int viewId = getViewResource();

        setOnDismissListener(this);

        if (viewId <= 0) {
            //No found view
            notFoundView();
            return;
        }

        View view;
        try {
            view = View.inflate(context, viewId, null);
        } catch (Exception e) {
            notFoundView();
            return;
        }

        setHeader(context);
        // The title feature has to be requested before setContentView, or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(view);
        if (clickable()) {
            view.setOnTouchListener(this);
            view.setClickable(true);
        }
        view.setFocusableInTouchMode(focusable());

        // Binding after setContentView lets ButterKnife find the subclass's bound views in the
        // dialog's content.
        ButterKnife.bind(BaseDialog.this);
        foundView();

        if (isHideKeyboardOnStartUp()) {
            hideKeyboard();
        }
    }

    protected boolean isHideKeyboardOnStartUp() {
        return true;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        hideKeyboard();
        // Returning false lets the touch go on to the view's normal handling after the keyboard is
        // hidden.
        return false;
    }

    public void hideKeyboard(){
        View view = this.getCurrentFocus();
        if (view != null && mContext != null) {
            InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
            view.clearFocus();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        // Any exception from the keyboard helpers is swallowed, so dismissal never fails because
        // of it.
        try {
            if (Utils.shared().checkKeyboardVisible()) {
                Utils.shared().showHideKeyBoard(getOwnerActivity(), false);
            }
        } catch (Exception e) {

        }

    }

    public Context getmContext() {
        return mContext;
    }
}
