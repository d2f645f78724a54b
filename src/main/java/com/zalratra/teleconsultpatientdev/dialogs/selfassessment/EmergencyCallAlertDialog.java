/*
 * Shows a translucent, untitled alert for an emergency call with cancel and call areas. Its
 * binding fills ll_cancel and ll_call from the inflated layout, and the class sets no listeners on
 * them itself. setHeader copies the host Activity's window flags and lets the window receive
 * touches outside its bounds.
 */
package com.zalratra.teleconsultpatientdev.dialogs.selfassessment;

import android.app.Activity;
import android.content.Context;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.bases.BaseDialog;

public class EmergencyCallAlertDialog extends BaseDialog {
  /**
   * Public so other code can reach the bound layouts; null until the binding runs and again after
   * unbind.
   */
  @BindView(R.id.ll_cancel) public LinearLayout ll_cancel;
  @BindView(R.id.ll_call) public LinearLayout ll_call;
  public EmergencyCallAlertDialog(Context context) {
    super(context, android.R.style.Theme_Translucent_NoTitleBar);

  }

  @Override
  public void foundView() {

  }

  @Override
  public void notFoundView() {

  }

  @Override
  public void setHeader(Context context) {
    Window window =  this.getWindow();
    window.setFlags(((Activity) context).getWindow().getAttributes().flags, ((Activity) context).getWindow().getAttributes().flags);
    window.setFlags(WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH, WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH);
  }

  @Override
  public int getViewResource() {
    return R.layout.custom_alert_emergency_call;
  }
  
}
