/*
 * Connects the fragment's layout to its fields and its click handler. The constructor looks up
 * each view by id under source and stores most of them on the fragment. It also gives ten views a
 * debouncing listener, and every one of those listeners calls the fragment's single onViewClicked,
 * passing the clicked view. unbind undoes this: it nulls the fragment's fields and detaches every
 * listener, and it may run only once per binding. The fragment's view fields are therefore usable
 * only between construction and unbind.
 */
package com.zalratra.teleconsultpatientdev.fragments.mc_ec;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalratra.customviews.CustomEditTextFonts;
import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;

/**
 * Binds MedicalHistoryFragment's fields and routes its buttons to onViewClicked; every lookup is
 * required, so a missing id or wrong view type throws during construction.
 */
public class MedicalHistoryFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is how a second unbind is detected.
   */
  private MedicalHistoryFragment target;

  /**
   * Views that got a listener are kept here, apart from the fragment's fields, because btnBack,
   * btnChatSupport and btnAdd have no field on the fragment, yet unbind still has to detach their
   * listeners.
   */
  private View btnAddThreeView;
  private View btnAddTwoView;
  private View btnYes2View;
  private View btnNo2View;
  private View btnYes3View;
  private View btnNo3View;
  private View btnBackView;
  private View btnChatSupportView;
  private View btnAddView;
  private View btnNextView;

  /**
   * source is the inflated root, and every lookup searches below it. The text passed to each
   * lookup only names the field or method in the exception thrown when the id is absent or the
   * view has another type.
   */
  public MedicalHistoryFragment_ViewBinding(final MedicalHistoryFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: it holds the found view while that view is cast into a
    // field, saved for unbind and given its listener.
    View view;
    target.rcvProduce = Utils.findRequiredViewAsType(source, R.id.rcvProduce, "field 'rcvProduce'", RecyclerView.class);
    target.rcvProduceSelected = Utils.findRequiredViewAsType(source, R.id.rcvProduceSelected, "field 'rcvProduceSelected'", RecyclerView.class);
    target.rcvTwo = Utils.findRequiredViewAsType(source, R.id.rcvTwo, "field 'rcvTwo'", RecyclerView.class);
    target.rcvThree = Utils.findRequiredViewAsType(source, R.id.rcvThree, "field 'rcvThree'", RecyclerView.class);
    target.edtProduce = Utils.findRequiredViewAsType(source, R.id.edtProduce, "field 'edtProduce'", AutoCompleteTextView.class);
    // Found as a plain View and cast afterwards, so the same object is both stored on the fragment
    // and kept in btnNo2View for unbind.
    view = Utils.findRequiredView(source, R.id.btnNo2, "field 'btnNo2' and method 'onViewClicked'");
    target.btnNo2 = Utils.castView(view, R.id.btnNo2, "field 'btnNo2'", CustomTextviewFonts.class);
    btnNo2View = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks on any bound view until the
    // main thread has run again after a click is handled. A quick double tap therefore reaches
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnYes2, "field 'btnYes2' and method 'onViewClicked'");
    target.btnYes2 = Utils.castView(view, R.id.btnYes2, "field 'btnYes2'", CustomTextviewFonts.class);
    btnYes2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnNo3, "field 'btnNo3' and method 'onViewClicked'");
    target.btnNo3 = Utils.castView(view, R.id.btnNo3, "field 'btnNo3'", CustomTextviewFonts.class);
    btnNo3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnYes3, "field 'btnYes3' and method 'onViewClicked'");
    target.btnYes3 = Utils.castView(view, R.id.btnYes3, "field 'btnYes3'", CustomTextviewFonts.class);
    btnYes3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // view and view2 are only looked up and get no listener, so unbind only nulls them.
    target.view = Utils.findRequiredViewAsType(source, R.id.view, "field 'view'", View.class);
    target.view2 = Utils.findRequiredViewAsType(source, R.id.view2, "field 'view2'", View.class);
    view = Utils.findRequiredView(source, R.id.btnAddTwo, "field 'btnAddTwo' and method 'onViewClicked'");
    target.btnAddTwo = Utils.castView(view, R.id.btnAddTwo, "field 'btnAddTwo'", LinearLayout.class);
    btnAddTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnAddThree, "field 'btnAddThree' and method 'onViewClicked'");
    target.btnAddThree = Utils.castView(view, R.id.btnAddThree, "field 'btnAddThree'", LinearLayout.class);
    btnAddThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnNext, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btnNext, "field 'btnNext'", CustomTextviewFonts.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edtHeight = Utils.findRequiredViewAsType(source, R.id.edtHeight, "field 'edtHeight'", CustomEditTextFonts.class);
    target.edtWeight = Utils.findRequiredViewAsType(source, R.id.edtWeight, "field 'edtWeight'", CustomEditTextFonts.class);
    // btnBack, btnChatSupport and btnAdd are bound only for clicks. Their message names no field,
    // and nothing is stored on the fragment.
    view = Utils.findRequiredView(source, R.id.btnBack, "method 'onViewClicked'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnChatSupport, "method 'onViewClicked'");
    btnChatSupportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnAdd, "method 'onViewClicked'");
    btnAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MedicalHistoryFragment target = this.target;
    // A second call throws here instead of failing further down on the view fields that the first
    // call already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields lets the views be collected when the fragment's view is
    // destroyed while the fragment itself lives on.
    target.rcvProduce = null;
    target.rcvProduceSelected = null;
    target.rcvTwo = null;
    target.rcvThree = null;
    target.edtProduce = null;
    target.btnNo2 = null;
    target.btnYes2 = null;
    target.btnNo3 = null;
    target.btnYes3 = null;
    target.view = null;
    target.view2 = null;
    target.btnAddTwo = null;
    target.btnAddThree = null;
    target.btnNext = null;
    target.edtHeight = null;
    target.edtWeight = null;

    // Removing each listener drops the anonymous class's reference to the fragment through target,
    // so a view that outlives the binding does not keep the fragment alive.
    btnAddThreeView.setOnClickListener(null);
    btnAddThreeView = null;
    btnAddTwoView.setOnClickListener(null);
    btnAddTwoView = null;
    btnYes2View.setOnClickListener(null);
    btnYes2View = null;
    btnNo2View.setOnClickListener(null);
    btnNo2View = null;
    btnYes3View.setOnClickListener(null);
    btnYes3View = null;
    btnNo3View.setOnClickListener(null);
    btnNo3View = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnChatSupportView.setOnClickListener(null);
    btnChatSupportView = null;
    btnAddView.setOnClickListener(null);
    btnAddView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
