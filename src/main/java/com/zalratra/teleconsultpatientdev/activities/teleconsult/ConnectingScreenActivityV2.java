/*
 * Connecting screen for the dependent-validation call flow, which replaces the base class's two
 * timeout dialogs and its layout. After 30 seconds with no matched doctor, the first dialog offers
 * a retry or a cancel, and it schedules the second dialog 30 seconds later. The second dialog
 * closes the first if it is still showing. It offers a further screen that cancels the call and
 * requests a callback, or simply finishes. Both timers check isFinishing and isMatchDoctor when
 * they fire, so a match or an exit before then suppresses the dialog.
 */
package com.zalratra.teleconsultpatientdev.activities.teleconsult;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.dialogs.OnAlertDialogListener;
import com.zalratra.teleconsultpatientdev.dialogs.connecting.Timeout1Dialog;
import com.zalratra.teleconsultpatientdev.dialogs.connecting.Timeout2Dialog;
import com.zalratra.teleconsultpatientdev.dialogs.validation_call.NewScreenBDialog;
import com.zalratra.teleconsultpatientdev.models.CallFlow;

public class ConnectingScreenActivityV2 extends ConnectingScreenActivity {

  /**
   * Reports VALIDATE_DEPENDENT as this screen's call flow.
   */
  @Override
  protected CallFlow callFlow() {
    return CallFlow.VALIDATE_DEPENDENT;
  }

  /**
   * Packs the symptoms, call type, dependent id and dependent status as extras under fixed keys.
   */
  public static Intent getStartIntent(Context context, String symptoms, String typeCall, int dependentId, String statusVal) {
    Intent intent = new Intent(context, ConnectingScreenActivityV2.class);
    intent.putExtra("SYMPTOMS", symptoms);
    intent.putExtra("TYPE_CALL", typeCall);
    intent.putExtra("id_dependent", dependentId);
    intent.putExtra("status_dependent", statusVal);
    return intent;
  }

  @Override
  protected void timingDialogTimeout1() {
    // The Handler binds to the current thread's Looper and runs the block 30000 ms (30 s) later.
    new Handler().postDelayed(() -> {
      if (!isFinishing()) {
        if (!isMatchDoctor){
          timeout1Dialog = new Timeout1Dialog(this);
          timeout1Dialog.setOnAlertDialogListener(new OnAlertDialogListener() {
            // Guards against a second tap resending the call before the dialog has closed.
            boolean rightClicked = false;
            @Override
            public void onRightClick() {
              if (rightClicked) {
                return;
              }
              rightClicked = true;
              resendCall();
              timeout1Dialog.dismiss();
            }

            @Override
            public void onLeftClick() {
              // Dismisses, sends the cancel message, then closes the screen.
              timeout1Dialog.dismiss();
              sendMessageCancel();
              finish();
            }
          });
          timeout1Dialog.show();

          // schedule the second timeout dialog
          timingDialogTimeout2();
        }
      }
    }, 30000L);
  }

  @Override
  protected void timingDialogTimeout2() {
    new Handler().postDelayed(() -> {
      if (!isFinishing()) {
        if (!isMatchDoctor){
          // Only one timeout dialog is left on screen.
          if (timeout1Dialog != null && timeout1Dialog.isShowing()){
            timeout1Dialog.dismiss();
          }

          Timeout2Dialog timeout2Dialog= new Timeout2Dialog(this);
          timeout2Dialog.setOnAlertDialogListener(new OnAlertDialogListener() {
            // Prevents a second NewScreenBDialog from opening if right is tapped again; the
            // timeout dialog stays up underneath.
            private boolean isClicked = false;
            @Override
            public void onRightClick() {
              if (isClicked){
                return;
              }

              isClicked = true;
              NewScreenBDialog newScreenBDialog = new NewScreenBDialog(ConnectingScreenActivityV2.this);
              // The cancel message is sent before the callback request.
              newScreenBDialog.setOnClickListener(() -> {
                sendMessageCancel();
                requestCallback();
              });

              newScreenBDialog.show();
            }

            @Override
            public void onLeftClick() {
              // Unlike the first dialog's left button, this finishes without calling
              // sendMessageCancel.
              timeout2Dialog.dismiss();
              finish();
            }
          });

          timeout2Dialog.show();
        }
      }

    }, 30000L);
  }

  @Override
  public int getViewResource() {
    return R.layout.activity_connecting_screen_v2;
  }
}
