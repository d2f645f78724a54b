/*
 * Connects a MedicalHistoryDependentFragment to its inflated layout. The constructor finds each
 * required view in source and stores it in the fragment's fields. Clickable views also get
 * debounced listeners, and every one of them forwards to the fragment's single
 * onViewClicked(View). The view7f0a… fields keep every view that received a listener, so unbind
 * can detach it. unbind then clears the fragment's fields and this object's references, and it may
 * run only once.
 */
package com.zalratra.teleconsultpatientdev.fragments.mc_ec;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalratra.customviews.CustomEditTextFonts;
import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;

public class MedicalHistoryDependentFragment_ViewBinding implements Unbinder {
  /**
   * Held only until unbind. A null value marks the bindings as already cleared, and that is the
   * state unbind checks.
   */
  private MedicalHistoryDependentFragment target;

  /**
   * Each field of this form keeps one view that got a click listener, for no purpose other than
   * removing that listener in unbind.
   */
  private View view7f0a0112;

  private View view7f0a00d5;

  private View view7f0a0113;

  private View view7f0a00d6;

  private View view7f0a00d3;

  private View view7f0a0084;

  private View view7f0a0083;

  private View view7f0a0088;

  private View view7f0a00a0;

  private View view7f0a007f;

  public MedicalHistoryDependentFragment_ViewBinding(final MedicalHistoryDependentFragment target,
      View source) {
    this.target = target;

    // Reused as scratch for every clickable view. The view is fetched as a plain View first so its
    // listener can be attached whatever type the fragment field expects, and only then is it cast.
    View view;
    // findRequiredViewAsType throws an IllegalStateException if the id is absent from source or
    // the view has another type. A layout without one of these views therefore fails during
    // binding instead of leaving a null field.
    target.edtHeight = Utils.findRequiredViewAsType(source, R.id.edtHeight, "field 'edtHeight'", CustomEditTextFonts.class);
    target.edtWeight = Utils.findRequiredViewAsType(source, R.id.edtWeight, "field 'edtWeight'", CustomEditTextFonts.class);
    view = Utils.findRequiredView(source, R.id.btnYes2, "field 'btnYes2' and method 'onViewClicked'");
    target.btnYes2 = Utils.castView(view, R.id.btnYes2, "field 'btnYes2'", CustomTextviewFonts.class);
    view7f0a0112 = view;
    // The DebouncingOnClickListener ignores a tap that arrives right after one it has just
    // handled, so a quick double tap fires onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener in this constructor passes the clicked view to the same method, so the
        // fragment must tell the buttons apart by v's id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnNo2, "field 'btnNo2' and method 'onViewClicked'");
    target.btnNo2 = Utils.castView(view, R.id.btnNo2, "field 'btnNo2'", CustomTextviewFonts.class);
    view7f0a00d5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rcvTwo = Utils.findRequiredViewAsType(source, R.id.rcvTwo, "field 'rcvTwo'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btnYes3, "field 'btnYes3' and method 'onViewClicked'");
    target.btnYes3 = Utils.castView(view, R.id.btnYes3, "field 'btnYes3'", CustomTextviewFonts.class);
    view7f0a0113 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnNo3, "field 'btnNo3' and method 'onViewClicked'");
    target.btnNo3 = Utils.castView(view, R.id.btnNo3, "field 'btnNo3'", CustomTextviewFonts.class);
    view7f0a00d6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rcvThree = Utils.findRequiredViewAsType(source, R.id.rcvThree, "field 'rcvThree'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btnNext, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btnNext, "field 'btnNext'", CustomTextviewFonts.class);
    view7f0a00d3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnAddTwo, "field 'btnAddTwo' and method 'onViewClicked'");
    // Unlike the other buttons, btnAddTwo and btnAddThree are cast to LinearLayout, so the layout
    // must give these ids a LinearLayout or a subclass of it.
    target.btnAddTwo = Utils.castView(view, R.id.btnAddTwo, "field 'btnAddTwo'", LinearLayout.class);
    view7f0a0084 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnAddThree, "field 'btnAddThree' and method 'onViewClicked'");
    target.btnAddThree = Utils.castView(view, R.id.btnAddThree, "field 'btnAddThree'", LinearLayout.class);
    view7f0a0083 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.edtProduce = Utils.findRequiredViewAsType(source, R.id.edtProduce, "field 'edtProduce'", AutoCompleteTextView.class);
    target.rcvProduceSelected = Utils.findRequiredViewAsType(source, R.id.rcvProduceSelected, "field 'rcvProduceSelected'", RecyclerView.class);
    target.rcvProduce = Utils.findRequiredViewAsType(source, R.id.rcvProduce, "field 'rcvProduce'", RecyclerView.class);
    // view and view2 are bound as plain View with no cast, so they accept any view type carrying
    // those ids.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
    // btnBack, btnChatSupport and btnAdd only get a listener and are not stored in the fragment.
    // Their view7f0a… fields are the only references to them here.
    view = Utils.findRequiredView(source, R.id.btnBack, "method 'onViewClicked'");
    view7f0a0088 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnChatSupport, "method 'onViewClicked'");
    view7f0a00a0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnAdd, "method 'onViewClicked'");
    view7f0a007f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    MedicalHistoryDependentFragment target = this.target;
    // A second unbind, or one made after this binding was cleared, is rejected here because target
    // is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before any other work, so even a partly finished unbind counts as cleared.
    this.target = null;

    // After these assignments, fragment code that touches these fields sees null, so such access
    // must happen only while bound.
    target.edtHeight = null;
    target.edtWeight = null;
    target.btnYes2 = null;
    target.btnNo2 = null;
    target.rcvTwo = null;
    target.btnYes3 = null;
    target.btnNo3 = null;
    target.rcvThree = null;
    target.btnNext = null;
    target.btnAddTwo = null;
    target.btnAddThree = null;
    target.edtProduce = null;
    target.rcvProduceSelected = null;
    target.rcvProduce = null;
    target.view = null;
    target.view2 = null;

    // Each anonymous listener captures target. Removing the listeners stops the views from keeping
    // the fragment reachable once this binding is dropped.
    view7f0a0112.setOnClickListener(null);
    view7f0a0112 = null;
    view7f0a00d5.setOnClickListener(null);
    view7f0a00d5 = null;
    view7f0a0113.setOnClickListener(null);
    view7f0a0113 = null;
    view7f0a00d6.setOnClickListener(null);
    view7f0a00d6 = null;
    view7f0a00d3.setOnClickListener(null);
    view7f0a00d3 = null;
    view7f0a0084.setOnClickListener(null);
    view7f0a0084 = null;
    view7f0a0083.setOnClickListener(null);
    view7f0a0083 = null;
    view7f0a0088.setOnClickListener(null);
    view7f0a0088 = null;
    view7f0a00a0.setOnClickListener(null);
    view7f0a00a0 = null;
    view7f0a007f.setOnClickListener(null);
    view7f0a007f = null;
  }
}
