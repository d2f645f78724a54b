/*
 * Binds SelectOptionCallFragment to its layout: it stores txtCallMySelf in the fragment and
 * attaches one debouncing click listener to each of six views, all calling the fragment's
 * onViewClicked with the clicked view. Only txtCallMySelf becomes a fragment field; the other five
 * views matter just for their clicks, so each is held in a field here. unbind clears that field,
 * detaches all six listeners and marks the binding as used, so a second call throws.
 */
package com.zalratra.teleconsultpatientdev.fragments.teleconsult.biz;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;

public class SelectOptionCallFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind nulls it and uses that to reject a repeat call.
   */
  private SelectOptionCallFragment target;

  private View txtCallMySelfView;
  private View imgCallMySelfView;
  private View txtTitleMySelfView;
  private View imgCallMyDependantView;
  private View txtCallMyDependantView;
  private View txtTitleMyDependantView;

  public SelectOptionCallFragment_ViewBinding(final SelectOptionCallFragment target,
      View source) {
    this.target = target;

    View view;
    // Looked up as a plain View first so the same reference can take both the field assignment and
    // the click listener; a missing id throws IllegalStateException with the quoted description.
    view = Utils.findRequiredView(source, R.id.txtCallMySelf, "field 'txtCallMySelf' and method 'onViewClicked'");
    target.txtCallMySelf = Utils.castView(view, R.id.txtCallMySelf, "field 'txtCallMySelf'", CustomTextviewFonts.class);
    txtCallMySelfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Views bound only for their clicks are not cast, so any View subtype at this id is accepted.
    view = Utils.findRequiredView(source, R.id.imgCallMySelf, "method 'onViewClicked'");
    imgCallMySelfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtTitleMySelf, "method 'onViewClicked'");
    txtTitleMySelfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgCallMyDependant, "method 'onViewClicked'");
    imgCallMyDependantView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtCallMyDependant, "method 'onViewClicked'");
    txtCallMyDependantView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtTitleMyDependant, "method 'onViewClicked'");
    txtTitleMyDependantView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    SelectOptionCallFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtCallMySelf = null;

    // Each listener captures the fragment, so removing them keeps views that outlive the binding
    // from holding it.
    txtCallMySelfView.setOnClickListener(null);
    txtCallMySelfView = null;
    imgCallMySelfView.setOnClickListener(null);
    imgCallMySelfView = null;
    txtTitleMySelfView.setOnClickListener(null);
    txtTitleMySelfView = null;
    imgCallMyDependantView.setOnClickListener(null);
    imgCallMyDependantView = null;
    txtCallMyDependantView.setOnClickListener(null);
    txtCallMyDependantView = null;
    txtTitleMyDependantView.setOnClickListener(null);
    txtTitleMyDependantView = null;
  }
}
