/*
 * Connects CheckOutProductFragment's fields to its layout. The constructor looks up each required
 * view by id and assigns it to the fragment. It also routes clicks on the checkout, back and
 * chat-support views through debouncing listeners to onViewClicked. unbind undoes this once: it
 * clears the fields and detaches the three listeners.
 */
package com.zalratra.teleconsultpatientdev.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;

public class CheckOutProductFragment_ViewBinding implements Unbinder {
  private CheckOutProductFragment target;

  /**
   * Kept so unbind can remove the checkout button's listener.
   */
  private View view7f0a00a1;

  /**
   * Kept so unbind can remove the back button's listener.
   */
  private View view7f0a0088;

  /**
   * Kept so unbind can remove the chat-support listener.
   */
  private View view7f0a00a0;

  public CheckOutProductFragment_ViewBinding(final CheckOutProductFragment target, View source) {
    this.target = target;

    View view;
    // Throws with a message naming the field if the id is absent or the view has a different type.
    target.rlTab = Utils.findRequiredViewAsType(source, R.id.rlTab, "field 'rlTab'", RelativeLayout.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txtName, "field 'txtName'", CustomTextviewFonts.class);
    target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.imgAvatar, "field 'imgAvatar'", ImageView.class);
    target.txtNameProduct = Utils.findRequiredViewAsType(source, R.id.txtNameProduct, "field 'txtNameProduct'", CustomTextviewFonts.class);
    target.txtContent = Utils.findRequiredViewAsType(source, R.id.txtContent, "field 'txtContent'", CustomTextviewFonts.class);
    target.txtPrice = Utils.findRequiredViewAsType(source, R.id.txtPrice, "field 'txtPrice'", CustomTextviewFonts.class);
    // Looked up once and used both as the btnCheckOut field and as a click source.
    view = Utils.findRequiredView(source, R.id.btnCheckOut, "field 'btnCheckOut' and method 'onViewClicked'");
    target.btnCheckOut = Utils.castView(view, R.id.btnCheckOut, "field 'btnCheckOut'", CustomTextviewFonts.class);
    view7f0a00a1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Back and chat support get only a click listener and have no field on the fragment.
    view = Utils.findRequiredView(source, R.id.btnBack, "method 'onViewClicked'");
    view7f0a0088 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnChatSupport, "method 'onViewClicked'");
    view7f0a00a0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CheckOutProductFragment target = this.target;
    // Because target is nulled right after this check, a second unbind call throws instead of
    // touching cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlTab = null;
    target.txtName = null;
    target.imgAvatar = null;
    target.txtNameProduct = null;
    target.txtContent = null;
    target.txtPrice = null;
    target.btnCheckOut = null;

    // Listeners are detached so the views stop calling into a fragment that has been unbound.
    view7f0a00a1.setOnClickListener(null);
    view7f0a00a1 = null;
    view7f0a0088.setOnClickListener(null);
    view7f0a0088 = null;
    view7f0a00a0.setOnClickListener(null);
    view7f0a00a0 = null;
  }
}
