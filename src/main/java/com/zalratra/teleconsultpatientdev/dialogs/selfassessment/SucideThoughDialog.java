/*
 * Shows a translucent, untitled yes-or-no prompt whose tv_no and tv_yes views are bound from its
 * layout. setHeader makes the window copy the host Activity's flags and receive touches outside
 * its bounds.
 */
package com.zalratra.teleconsultpatientdev.dialogs.selfassessment;

import android.app.Activity;
import android.content.Context;
import android.view.Window;
import android.view.WindowManager;

import butterknife.BindView;

import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.bases.BaseDialog;

public class SucideThoughDialog extends BaseDialog {
  @BindView(R.id.tv_no) public CustomTextviewFonts tv_no;
  @BindView(R.id.tv_yes) public CustomTextviewFonts tv_yes;

  public SucideThoughDialog(Context context) {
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
    // The cast needs an Activity context; using the same value as mask sets those bits without
    // clearing others.
    window.setFlags(((Activity) context).getWindow().getAttributes().flags, ((Activity) context).getWindow().getAttributes().flags);
    window.setFlags(WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH, WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH);
  }

  @Override
  public int getViewResource() {
    return R.layout.custom_alert_sucide_thoughs;
  }
  
}
