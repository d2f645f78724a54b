/*
 * Binds IdentificationFragment's two layouts, two labels and two buttons to its layout. The
 * add/update button is wired to onClickAddUpdateCard and the remove button to onClickRemove, both
 * through debouncing listeners. Both buttons are also kept in private fields so unbind can detach
 * their listeners after nulling the fragment's fields; unbind throws if called twice.
 */
package com.zalratra.teleconsultpatientdev.fragments.identification;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalratra.teleconsultpatient.R;

public class IdentificationFragment_ViewBinding implements Unbinder {
  private IdentificationFragment target;

  private View viewAddCard;

  private View viewRemove;

  public IdentificationFragment_ViewBinding(IdentificationFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, so all six ids must
    // exist in fragment_identifcation_card.
    target.layoutEmpty = Utils.findRequiredViewAsType(source, R.id.layout_empty_card, "field 'layoutEmpty'", ViewGroup.class);
    target.layoutCard = Utils.findRequiredViewAsType(source, R.id.layout_card_info, "field 'layoutCard'", ViewGroup.class);
    target.tvNricNumber = Utils.findRequiredViewAsType(source, R.id.tv_nric_number, "field 'tvNricNumber'", TextView.class);
    target.tvIdCardFileName = Utils.findRequiredViewAsType(source, R.id.tv_id_card_img, "field 'tvIdCardFileName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnAddCard, "field 'btnAddCard' and method 'onClickAddUpdateCard'");
    target.btnAddCard = Utils.castView(view, R.id.btnAddCard, "field 'btnAddCard'", TextView.class);
    viewAddCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAddUpdateCard();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_remove, "field 'btnRemove' and method 'onClickRemove'");
    target.btnRemove = Utils.castView(view, R.id.btn_remove, "field 'btnRemove'", TextView.class);
    viewRemove = view;
    // The debouncing drops a repeat tap before the next main-thread pass, while onClickRemove's
    // removing flag covers the whole time the dialog and request are open.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRemove();
      }
    });
  }

  @Override
  public void unbind() {
    IdentificationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutEmpty = null;
    target.layoutCard = null;
    target.tvNricNumber = null;
    target.tvIdCardFileName = null;
    target.btnAddCard = null;
    target.btnRemove = null;

    // The listeners reach the fragment through the captured constructor argument, so they stay
    // live until removed here, even though target is already null.
    viewAddCard.setOnClickListener(null);
    viewAddCard = null;
    viewRemove.setOnClickListener(null);
    viewRemove = null;
  }
}
