/*
 * Connects CarePayActivity to its layout. It looks up the back button, title and chat button,
 * stores them on the activity's fields and routes taps on both buttons to onViewClicked, and
 * unbind undoes all of it. The button views are also held here so their listeners can still be
 * removed after the activity's fields are cleared.
 */
package com.zalratra.teleconsultpatientdev.activities.account;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalratra.teleconsultpatient.R;

public class CarePayActivity_ViewBinding implements Unbinder {
  private CarePayActivity target;

  private View btnBackView;
  private View btnChatSupportView;

  public CarePayActivity_ViewBinding(final CarePayActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and this text names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.btnBack, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btnBack, "field 'btnBack'", ImageView.class);
    btnBackView = view;
    // The debouncing listener drops repeat taps that arrive before the previous one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnChatSupport, "field 'btnChatSupport' and method 'onViewClicked'");
    target.btnChatSupport = Utils.castView(view, R.id.btnChatSupport, "field 'btnChatSupport'", ImageView.class);
    btnChatSupportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CarePayActivity target = this.target;
    // unbind may run only once, and a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.txtTitle = null;
    target.btnChatSupport = null;

    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnChatSupportView.setOnClickListener(null);
    btnChatSupportView = null;
  }
}
