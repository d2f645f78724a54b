/*
 * Binds the activity's two layout fields to views found by id in the source view, and fails at
 * bind time if either id is missing or has the wrong type. unbind clears both references.
 */
package com.zalratra.teleconsultpatientdev.activities.mc_ec;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalratra.teleconsultpatient.R;

public class EcMcMainActivity_ViewBinding implements Unbinder {
  private EcMcMainActivity target;

  public EcMcMainActivity_ViewBinding(EcMcMainActivity target, View source) {
    this.target = target;

    target.viewGroup = Utils.findRequiredViewAsType(source, R.id.viewGroup, "field 'viewGroup'", ViewGroup.class);
    target.fragment_container = Utils.findRequiredViewAsType(source, R.id.fragment_container, "field 'fragment_container'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    EcMcMainActivity target = this.target;
    // A second unbind throws, because the target reference was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewGroup = null;
    target.fragment_container = null;
  }
}
