/*
 * Binds the fragment's list and swipe-refresh views by id when its layout is inflated and nulls
 * them again on unbind, so those view fields are only usable between the two calls.
 */
package com.zalratra.teleconsultpatientdev.fragments.marketplace;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalratra.teleconsultpatient.R;

public class LifestyleAndSearchSymptomFragment_ViewBinding implements Unbinder {
  private LifestyleAndSearchSymptomFragment target;

  public LifestyleAndSearchSymptomFragment_ViewBinding(LifestyleAndSearchSymptomFragment target,
      View source) {
    this.target = target;

    target.rcvLifeStyle = Utils.findRequiredViewAsType(source, R.id.rcvLifeStyle, "field 'rcvLifeStyle'", RecyclerView.class);
    target.swRefresh = Utils.findRequiredViewAsType(source, R.id.swRefresh, "field 'swRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LifestyleAndSearchSymptomFragment target = this.target;
    // unbind may run only once; a second call finds the target already cleared and throws instead
    // of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvLifeStyle = null;
    target.swRefresh = null;
  }
}
