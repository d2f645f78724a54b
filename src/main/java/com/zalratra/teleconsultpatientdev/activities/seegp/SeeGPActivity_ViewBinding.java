/*
 * Wires the views of a SeeGPActivity layout to the activity and routes their clicks to it, then
 * undoes that wiring on unbind. The constructor looks up each view by id, stores two
 * TextView/FrameLayout fields and two more views directly on the activity, and attaches a
 * debouncing listener to five clickable views that all call the same onViewClicked(View). The
 * clickable views are also kept in this object's own fields so unbind can detach their listeners.
 * The constructor must run once, before unbind, and unbind may run only once.
 */
package com.zalratra.teleconsultpatientdev.activities.seegp;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalratra.teleconsultpatient.R;

public class SeeGPActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind; a null here means the bindings were
   * already released.
   */
  private SeeGPActivity target;

  /**
   * Each click view is kept only so unbind can remove its listener later; btnBack and the two
   * clinic-locator views have no activity field of their own.
   */
  private View txtECardView;
  private View imgECardView;
  private View btnBackView;
  private View imgClinicLocatorView;
  private View txtClinicLocatorView;

  public SeeGPActivity_ViewBinding(SeeGPActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired helpers throw if the id is absent from the source layout or the view has
    // the wrong type, so a layout missing any of these ids fails at bind time rather than at first
    // use.
    target.viewGroup = Utils.findRequiredViewAsType(source, R.id.viewGroup, "field 'viewGroup'", ViewGroup.class);
    target.titleECard = Utils.findRequiredViewAsType(source, R.id.titleECard, "field 'titleECard'", TextView.class);
    // The view is looked up once and then used three ways: cast into the activity field, saved for
    // unbind, and given a click listener.
    view = Utils.findRequiredView(source, R.id.txtECard, "field 'txtECard' and method 'onViewClicked'");
    target.txtECard = Utils.castView(view, R.id.txtECard, "field 'txtECard'", TextView.class);
    txtECardView = view;
    // All five listeners pass the clicked view to one onViewClicked(View), so the activity must
    // tell them apart by id; the debouncing base class drops repeat clicks arriving in quick
    // succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgECard, "field 'imgECard' and method 'onViewClicked'");
    target.imgECard = Utils.castView(view, R.id.imgECard, "field 'imgECard'", FrameLayout.class);
    imgECardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only a listener is bound here; the activity has no field for the back button.
    view = Utils.findRequiredView(source, R.id.btnBack, "method 'onViewClicked'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgClinicLocator, "method 'onViewClicked'");
    imgClinicLocatorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtClinicLocator, "method 'onViewClicked'");
    txtClinicLocatorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SeeGPActivity target = this.target;
    // A second unbind call fails here instead of hitting null view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewGroup = null;
    target.titleECard = null;
    target.txtECard = null;
    target.imgECard = null;

    // Clearing listeners drops the anonymous classes that hold the activity, so the views no
    // longer reference it.
    txtECardView.setOnClickListener(null);
    txtECardView = null;
    imgECardView.setOnClickListener(null);
    imgECardView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    imgClinicLocatorView.setOnClickListener(null);
    imgClinicLocatorView = null;
    txtClinicLocatorView.setOnClickListener(null);
    txtClinicLocatorView = null;
  }
}
