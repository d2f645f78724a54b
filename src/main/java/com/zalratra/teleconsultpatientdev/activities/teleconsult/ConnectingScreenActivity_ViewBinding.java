/*
 * Connects ConnectingScreenActivity's fields and click handlers to its layout in the ButterKnife
 * binding style. The constructor looks up each required view by id and assigns it to the
 * activity's fields, then wires three buttons to activity methods through debouncing listeners.
 * The button views are kept only so unbind can detach their listeners. unbind also nulls the
 * activity's fields so they stop holding views.
 */
package com.zalratra.teleconsultpatientdev.activities.teleconsult;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalratra.teleconsultpatient.R;

/**
 * Binds the title, the rotating fact, the phone image and the no-doctor panel of
 * ConnectingScreenActivity, and sends the cancel, emergency and callback clicks to it.
 * ConnectingScreenActivityV2 has no binding of its own, so it binds through this one too.
 */
public class ConnectingScreenActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which reads it to tell a first call from a repeated one.
   */
  private ConnectingScreenActivity target;

  /**
   * Kept only so unbind can remove its listener; the same holds for the two view fields below.
   */
  private View btnCancelView;

  private View btnEmergencyCallView;

  private View btnRequestCallbackView;

  public ConnectingScreenActivity_ViewBinding(final ConnectingScreenActivity target, View source) {
    this.target = target;

    View view;
    // A findRequired lookup throws when the id is missing from the layout and names the field in
    // the message, so a broken layout fails at bind time.
    target.txtRandom = Utils.findRequiredViewAsType(source, R.id.txtRandom, "field 'txtRandom'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // Bound as a plain View, so the layout may use any view type for this id.
    target.viewPlaceholder = Utils.findRequiredView(source, R.id.viewPlaceholder, "field 'viewPlaceholder'");
    target.imagePhoneCall = Utils.findRequiredViewAsType(source, R.id.imagePhoneCall, "field 'imagePhoneCall'", ImageView.class);
    target.ctNoDoctor = Utils.findRequiredViewAsType(source, R.id.ctNoDoctor, "field 'ctNoDoctor'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.btnCancel, "method 'cancel'");
    btnCancelView = view;
    // The debouncing listener ignores a second click that arrives before the first is handled, so
    // a quick double tap calls cancel once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnEmergencyCall, "method 'emergencyCall'");
    btnEmergencyCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.emergencyCall();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnRequestCallback, "method 'requestCallback'");
    btnRequestCallbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.requestCallback();
      }
    });
  }

  @Override
  public void unbind() {
    ConnectingScreenActivity target = this.target;
    // unbind() may be called only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtRandom = null;
    target.tvTitle = null;
    target.viewPlaceholder = null;
    target.imagePhoneCall = null;
    target.ctNoDoctor = null;

    // Removing the listeners stops the views from referencing this binding and, through it, the
    // activity.
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    btnEmergencyCallView.setOnClickListener(null);
    btnEmergencyCallView = null;
    btnRequestCallbackView.setOnClickListener(null);
    btnRequestCallbackView = null;
  }
}
