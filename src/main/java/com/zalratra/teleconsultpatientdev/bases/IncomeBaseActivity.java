/*
 * Activity base that shows income notifications on top of MainActivity. Warnings appear as an
 * InfoWithBackDialog over a blurred inherited viewGroup. Notification actions either open a
 * warning fragment over the same blur or start a deep-link activity. Each confirm and cancel path
 * removes the blur 300 ms later.
 */
package com.zalratra.teleconsultpatientdev.bases;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;

import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.activities.MainActivity;
import com.zalratra.teleconsultpatientdev.activities.dependent.AnonymousInteractDeepLinkActivity;
import com.zalratra.teleconsultpatientdev.activities.dependent.IncomeDependantActivity;
import com.zalratra.teleconsultpatientdev.dialogs.InfoWithBackDialog;
import com.zalratra.teleconsultpatientdev.fragments.dependent.WarningIndependentBecomeMainFragment;
import com.zalratra.teleconsultpatientdev.utils.listener.OnConfirmListener;

import jp.wasabeef.blurry.Blurry;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class IncomeBaseActivity extends MainActivity {

    /**
     * -1 is the sentinel for "no icon", so the dialog keeps its default icon.
     */
    public void showIncomeWarningDialog(String message) {
        showIncomeWarningDialog(message, -1);
    }

    public void showIncomeWarningDialog(String message, int iconRes) {
        InfoWithBackDialog dialog = new InfoWithBackDialog(this);
        dialog.setInfo(message);
        if (iconRes != -1) {
            dialog.setIcon(iconRes);
        }
        dialog.setListener(new OnConfirmListener() {
            @Override
            public void onConfirm() {
                // The 300 ms delay before Blurry.delete lets the dialog close before the blur
                // overlay is removed from viewGroup.
                new Handler().postDelayed(() -> {
                    Blurry.delete(viewGroup);
                }, 300);
            }

            @Override
            public void onCancel() {
                new Handler().postDelayed(() -> {
                    Blurry.delete(viewGroup);
                }, 300);
            }
        });
        dialog.show();
        // The blur is layered onto viewGroup after the dialog is shown; only the listener
        // callbacks remove it.
        Blurry.with(this)
                .radius(18)
                .sampling(10)
                .color(Color.argb(22, 235, 240, 247))
                .onto(viewGroup);
    }

    public void showIncomeNotification(String action, JSONObject obj) {
        // A finishing activity gets nothing, so no blur, fragment transaction or new activity is
        // started from it.
        if (isFinishing()) {
            return;
        }
        try {
            // A missing "description" throws JSONException before the switch, so the exception is
            // logged and nothing is shown or blurred.
            String message = obj.getString("description");
            // action must be non-null, because switching on a null String throws
            // NullPointerException.
            switch (action) {
                case "income_idp_become_main":
                    Blurry.with(this)
                            .radius(18)
                            .sampling(10)
                            .color(Color.argb(66, 255, 255, 255))
                            .onto(viewGroup);
                    WarningIndependentBecomeMainFragment fragment = new WarningIndependentBecomeMainFragment(message);
                    Bundle args = new Bundle();
                    // The arguments bundle is empty; the message reaches the fragment through its
                    // constructor.
                    fragment.setArguments(args);
                    // This listener clears the blur on both confirm and cancel.
                    fragment.setBackListener(new OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            // Confirming opens IncomeDependantActivity and then clears the blur;
                            // cancelling only clears the blur.
                            Intent intent = IncomeDependantActivity.getStartIntent(IncomeBaseActivity.this);
                            startActivity(intent);
                            new Handler().postDelayed(() -> {
                                Blurry.delete(viewGroup);
                            }, 300);
                        }

                        @Override
                        public void onCancel() {
                            new Handler().postDelayed(() -> {
                                Blurry.delete(viewGroup);
                            }, 300);
                        }
                    });

                    // replace swaps out whatever is in frContainer2, and addToBackStack lets Back
                    // pop the warning fragment.
                    getSupportFragmentManager()
                            .beginTransaction()
                            .replace(R.id.frContainer2, fragment)
                            .addToBackStack(null)
                            .commit();
                    break;
                default:
                    // Every other action string opens AnonymousInteractDeepLinkActivity with the
                    // action and the description.
                    Intent intent = AnonymousInteractDeepLinkActivity.getStartIntent(this, action, message);
                    startActivity(intent);
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
