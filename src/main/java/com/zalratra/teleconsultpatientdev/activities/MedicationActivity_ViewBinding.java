/*
 * Connects MedicationActivity's view fields and click handlers to views found under a root view,
 * and undoes that in unbind. The constructor looks up each id, casts the view to the field's type
 * and assigns it. The Butter Knife helpers throw with the quoted description when a required view
 * is missing or of the wrong type. The two delivery buttons and btnBack also get click listeners
 * that call the activity's handler methods, and those three views are kept so unbind can detach
 * their listeners.
 */
package com.zalratra.teleconsultpatientdev.activities;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalratra.teleconsultpatient.R;

public class MedicationActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. A null value marks the binding as already released.
   */
  private MedicationActivity target;

  /**
   * The clickable views are held only so that unbind can remove their listeners.
   */
  private View view7f0a09ef;

  private View view7f0a0a2b;

  private View view7f0a0088;

  public MedicationActivity_ViewBinding(final MedicationActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.txt_home_delivery, "field 'txtHomeDelivery' and method 'clickHomeDelivery'");
    target.txtHomeDelivery = Utils.castView(view, R.id.txt_home_delivery, "field 'txtHomeDelivery'", TextView.class);
    view7f0a09ef = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive in quick succession, so a rapid
    // double tap does not run clickHomeDelivery twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickHomeDelivery();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_self_collection, "field 'txtSelfCollection' and method 'clickSelfCollection'");
    target.txtSelfCollection = Utils.castView(view, R.id.txt_self_collection, "field 'txtSelfCollection'", TextView.class);
    view7f0a0a2b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSelfCollection();
      }
    });
    target.txtLoading = Utils.findRequiredViewAsType(source, R.id.txt_loading, "field 'txtLoading'", TextView.class);
    target.txtError = Utils.findRequiredViewAsType(source, R.id.txt_error, "field 'txtError'", TextView.class);
    target.ctEmpty = Utils.findRequiredViewAsType(source, R.id.ct_empty, "field 'ctEmpty'", ConstraintLayout.class);
    target.txtCountdownTimer = Utils.findRequiredViewAsType(source, R.id.txt_countdown_timer, "field 'txtCountdownTimer'", TextView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.llDeliveryMethod = Utils.findRequiredViewAsType(source, R.id.ll_delivery_method, "field 'llDeliveryMethod'", LinearLayout.class);
    target.fragmentContainer = Utils.findRequiredViewAsType(source, R.id.fragment_container, "field 'fragmentContainer'", FrameLayout.class);
    target.viewGroup = Utils.findRequiredViewAsType(source, R.id.viewGroup, "field 'viewGroup'", ViewGroup.class);
    // btnBack has no field in the activity, so only its click listener is bound.
    view = Utils.findRequiredView(source, R.id.btnBack, "method 'back'");
    view7f0a0088 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  /**
   * A second call throws. Otherwise every bound field is nulled and all three listeners are
   * removed, so neither the views nor this object keep the activity reachable.
   */
  @Override
  public void unbind() {
    MedicationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtHomeDelivery = null;
    target.txtSelfCollection = null;
    target.txtLoading = null;
    target.txtError = null;
    target.ctEmpty = null;
    target.txtCountdownTimer = null;
    target.txtTitle = null;
    target.llDeliveryMethod = null;
    target.fragmentContainer = null;
    target.viewGroup = null;

    view7f0a09ef.setOnClickListener(null);
    view7f0a09ef = null;
    view7f0a0a2b.setOnClickListener(null);
    view7f0a0a2b = null;
    view7f0a0088.setOnClickListener(null);
    view7f0a0088 = null;
  }
}
