/*
 * Attaches ConfirmMarketPlaceActivity to its inflated layout. The constructor looks up each
 * required view in source, casts it to the field's declared type and stores it on the target. It
 * also hooks eight clickable views to the activity's single onViewClicked handler. The binding
 * keeps its own reference to each of those eight views, so unbind can detach their listeners after
 * it has cleared the target's fields. Construct it only after the layout exists, because every
 * lookup is required, and call unbind at most once; after that the target holds no views and no
 * click reaches it.
 */
package com.zalratra.teleconsultpatientdev.activities.marketplace;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalratra.customviews.CustomEditTextFonts;
import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;

/**
 * Connects ConfirmMarketPlaceActivity's fields and its clickable views to the layout. Every click
 * goes to onViewClicked. unbind() releases them.
 */
public class ConfirmMarketPlaceActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which nulls it and then treats null as the sign that
   * binding is already gone.
   */
  private ConfirmMarketPlaceActivity target;
  /**
   * The eight clickable views are held here, apart from the target's fields, so their listeners
   * can still be removed after those fields have been nulled.
   */
  private View viewBtnBack;
  private View viewTxtConfirm;
  private View viewTxtHomeDelivery;
  private View viewTxtSelfCollection;
  private View viewTxtDeliveryDate;
  private View viewTxtPreferredTime;
  private View viewBtnApply;
  private View viewBtnChatSupport;

  public ConfirmMarketPlaceActivity_ViewBinding(final ConfirmMarketPlaceActivity target, View source) {
    this.target = target;

    // Reused scratch reference: each clickable view is found once, then cast for the field, kept
    // in a binding field and given a listener.
    View view;
    // A missing view or a wrong type throws at bind time rather than leaving the field null.
    target.textView99 = Utils.findRequiredViewAsType(source, R.id.textView99, "field 'textView99'", CustomTextviewFonts.class);
    target.guideline7 = Utils.findRequiredViewAsType(source, R.id.guideline7, "field 'guideline7'", Guideline.class);
    target.layoutWrapper = Utils.findRequiredViewAsType(source, R.id.layoutWrapper, "field 'layoutWrapper'", ViewGroup.class);
    target.rcvMedicine = Utils.findRequiredViewAsType(source, R.id.rcvMedicine, "field 'rcvMedicine'", RecyclerView.class);
    target.groupUsedCode = Utils.findRequiredViewAsType(source, R.id.groupUsedCode, "field 'groupUsedCode'", Group.class);
    target.groupEnterCode = Utils.findRequiredViewAsType(source, R.id.groupEnterCode, "field 'groupEnterCode'", Group.class);
    // findRequiredView and castView are used instead of findRequiredViewAsType because the uncast
    // view is also needed for the listener. The description names both the field and the method,
    // so a failed lookup reports which binding failed.
    view = Utils.findRequiredView(source, R.id.btnChatSupport, "field 'btnChatSupport' and method 'onViewClicked'");
    target.btnChatSupport = Utils.castView(view, R.id.btnChatSupport, "field 'btnChatSupport'", ImageView.class);
    viewBtnChatSupport = view;
    // ButterKnife's debouncing listener drops a click that arrives after another debounced click
    // but before the re-enable task posted to the main thread has run. As a result, a double tap
    // or two near-simultaneous taps reach onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All eight listeners forward to the same handler and pass only the clicked view, so that
        // view is all onViewClicked has to tell the buttons apart.
        target.onViewClicked(clickedView);
      }
    });
    target.cslHome = Utils.findRequiredViewAsType(source, R.id.cslHome, "field 'cslHome'", ConstraintLayout.class);
    target.cslSeft = Utils.findRequiredViewAsType(source, R.id.cslSeft, "field 'cslSeft'", ConstraintLayout.class);
    // The layout id is btn_back while the field is btnBack. The description uses the field name,
    // so a failed lookup reports the field rather than the id.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
    viewBtnBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_confirm, "field 'txtConfirm' and method 'onViewClicked'");
    target.txtConfirm = Utils.castView(view, R.id.txt_confirm, "field 'txtConfirm'", CustomTextviewFonts.class);
    viewTxtConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The home delivery and self collection texts are both clickable and both feed the same
    // handler.
    view = Utils.findRequiredView(source, R.id.txt_home_delivery, "field 'txtHomeDelivery' and method 'onViewClicked'");
    target.txtHomeDelivery = Utils.castView(view, R.id.txt_home_delivery, "field 'txtHomeDelivery'", CustomTextviewFonts.class);
    viewTxtHomeDelivery = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_self_collection, "field 'txtSelfCollection' and method 'onViewClicked'");
    target.txtSelfCollection = Utils.castView(view, R.id.txt_self_collection, "field 'txtSelfCollection'", CustomTextviewFonts.class);
    viewTxtSelfCollection = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_delivery_date, "field 'txtDeliveryDate' and method 'onViewClicked'");
    target.txtDeliveryDate = Utils.castView(view, R.id.txt_delivery_date, "field 'txtDeliveryDate'", CustomTextviewFonts.class);
    viewTxtDeliveryDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_preferred_time, "field 'txtPreferredTime' and method 'onViewClicked'");
    // This field is cast to plain TextView, unlike the CustomTextviewFonts text fields around it,
    // so the layout may hold any TextView under this id.
    target.txtPreferredTime = Utils.castView(view, R.id.txt_preferred_time, "field 'txtPreferredTime'", TextView.class);
    viewTxtPreferredTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The four edit fields get no listener and no binding-side reference. unbind only nulls them
    // on the target.
    target.edtDeliveryAddress = Utils.findRequiredViewAsType(source, R.id.edt_delivery_address, "field 'edtDeliveryAddress'", CustomEditTextFonts.class);
    target.edtPostalCode = Utils.findRequiredViewAsType(source, R.id.edt_postal_code, "field 'edtPostalCode'", CustomEditTextFonts.class);
    target.edtNote = Utils.findRequiredViewAsType(source, R.id.edt_note, "field 'edtNote'", CustomEditTextFonts.class);
    target.edtPromoCode = Utils.findRequiredViewAsType(source, R.id.edt_promo_code, "field 'edtPromoCode'", CustomEditTextFonts.class);
    view = Utils.findRequiredView(source, R.id.btnApply, "field 'btnApply' and method 'onViewClicked'");
    target.btnApply = Utils.castView(view, R.id.btnApply, "field 'btnApply'", CustomTextviewFonts.class);
    viewBtnApply = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.guideline8 = Utils.findRequiredViewAsType(source, R.id.guideline8, "field 'guideline8'", Guideline.class);
    target.txtTitlePostal = Utils.findRequiredViewAsType(source, R.id.txt_title_postal, "field 'txtTitlePostal'", CustomTextviewFonts.class);
    target.txtTop = Utils.findRequiredViewAsType(source, R.id.txt_top, "field 'txtTop'", CustomTextviewFonts.class);
    target.txtTitleCode = Utils.findRequiredViewAsType(source, R.id.txt_title_code, "field 'txtTitleCode'", CustomTextviewFonts.class);
    // Field cslPromoCode is bound to the view whose id is corporateCodeLayout. Renaming either
    // side means updating this line, and a lookup failure names the field, not the id.
    target.cslPromoCode = Utils.findRequiredViewAsType(source, R.id.corporateCodeLayout, "field 'cslPromoCode'", ConstraintLayout.class);
    target.txtUsedCode = Utils.findRequiredViewAsType(source, R.id.txt_used_code, "field 'txtUsedCode'", CustomTextviewFonts.class);
    target.layoutSelectLocation = Utils.findRequiredViewAsType(source, R.id.layout_select_location, "field 'layoutSelectLocation'", ConstraintLayout.class);
    target.txtClinic = Utils.findRequiredViewAsType(source, R.id.txt_clinic, "field 'txtClinic'", CustomTextviewFonts.class);
    // This Spinner is found and stored but gets no listener here, so any selection handling is
    // left to the activity.
    target.spinnerClinic = Utils.findRequiredViewAsType(source, R.id.spinner_clinic, "field 'spinnerClinic'", Spinner.class);
    target.layoutDeliveryAddress = Utils.findRequiredViewAsType(source, R.id.layout_delivery_address, "field 'layoutDeliveryAddress'", ConstraintLayout.class);
    target.txtClinicName = Utils.findRequiredViewAsType(source, R.id.txt_clinic_name, "field 'txtClinicName'", CustomTextviewFonts.class);
    target.txtAddress = Utils.findRequiredViewAsType(source, R.id.txt_address, "field 'txtAddress'", CustomTextviewFonts.class);
    target.txtPhoneNumber = Utils.findRequiredViewAsType(source, R.id.txt_phone_number, "field 'txtPhoneNumber'", CustomTextviewFonts.class);
    target.txtTitle8 = Utils.findRequiredViewAsType(source, R.id.txt_title_8, "field 'txtTitle8'", CustomTextviewFonts.class);
    target.rlTab = Utils.findRequiredViewAsType(source, R.id.rlTab, "field 'rlTab'", RelativeLayout.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", CustomTextviewFonts.class);
    target.txtTitle2 = Utils.findRequiredViewAsType(source, R.id.txt_title_2, "field 'txtTitle2'", CustomTextviewFonts.class);
    target.txtTitle3 = Utils.findRequiredViewAsType(source, R.id.txt_title_3, "field 'txtTitle3'", CustomTextviewFonts.class);
    target.txtTitle4 = Utils.findRequiredViewAsType(source, R.id.txt_title_4, "field 'txtTitle4'", CustomTextviewFonts.class);
    target.txtTitle5 = Utils.findRequiredViewAsType(source, R.id.txt_title_5, "field 'txtTitle5'", CustomTextviewFonts.class);
    target.txtTitle6 = Utils.findRequiredViewAsType(source, R.id.txt_title_6, "field 'txtTitle6'", CustomTextviewFonts.class);
    target.txtPriceMedication = Utils.findRequiredViewAsType(source, R.id.txt_price_medication, "field 'txtPriceMedication'", CustomTextviewFonts.class);
    target.txtDeliveryCharge = Utils.findRequiredViewAsType(source, R.id.txt_delivery_charge, "field 'txtDeliveryCharge'", CustomTextviewFonts.class);
    target.txtSubtotal = Utils.findRequiredViewAsType(source, R.id.txt_subtotal, "field 'txtSubtotal'", CustomTextviewFonts.class);
    // txtDiscount is read from id txt_discount_code, another binding where the field name and the
    // id differ.
    target.txtDiscount = Utils.findRequiredViewAsType(source, R.id.txt_discount_code, "field 'txtDiscount'", CustomTextviewFonts.class);
    target.txtTotal = Utils.findRequiredViewAsType(source, R.id.txt_total, "field 'txtTotal'", CustomTextviewFonts.class);
    target.titleCorporateCode = Utils.findRequiredViewAsType(source, R.id.titleCorporateCode, "field 'titleCorporateCode'", CustomTextviewFonts.class);
    target.textView131 = Utils.findRequiredViewAsType(source, R.id.textView131, "field 'textView131'", CustomTextviewFonts.class);
    target.txtTitleDiscount = Utils.findRequiredViewAsType(source, R.id.txtTitleDiscount, "field 'txtTitleDiscount'", CustomTextviewFonts.class);
    target.txtTitleNote = Utils.findRequiredViewAsType(source, R.id.txt_title_note, "field 'txtTitleNote'", CustomTextviewFonts.class);
    target.textView143 = Utils.findRequiredViewAsType(source, R.id.textView143, "field 'textView143'", CustomTextviewFonts.class);
    // spinerPreferredTime is a Spinner and is separate from the clickable txtPreferredTime text
    // view bound above.
    target.spinerPreferredTime = Utils.findRequiredViewAsType(source, R.id.spiner_preferred_time, "field 'spinerPreferredTime'", Spinner.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local so the field can be nulled at once while the rest of the
    // method still reaches the activity.
    ConfirmMarketPlaceActivity target = this.target;
    // Calling unbind a second time throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled, so after unbind any use of these views inside
    // the activity meets null.
    target.textView99 = null;
    target.guideline7 = null;
    target.layoutWrapper = null;
    target.rcvMedicine = null;
    target.groupUsedCode = null;
    target.groupEnterCode = null;
    target.btnChatSupport = null;
    target.cslHome = null;
    target.cslSeft = null;
    target.btnBack = null;
    target.txtConfirm = null;
    target.txtHomeDelivery = null;
    target.txtSelfCollection = null;
    target.txtDeliveryDate = null;
    target.txtPreferredTime = null;
    target.edtDeliveryAddress = null;
    target.edtPostalCode = null;
    target.edtNote = null;
    target.edtPromoCode = null;
    target.btnApply = null;
    target.guideline8 = null;
    target.txtTitlePostal = null;
    target.txtTop = null;
    target.txtTitleCode = null;
    target.cslPromoCode = null;
    target.txtUsedCode = null;
    target.layoutSelectLocation = null;
    target.txtClinic = null;
    target.spinnerClinic = null;
    target.layoutDeliveryAddress = null;
    target.txtClinicName = null;
    target.txtAddress = null;
    target.txtPhoneNumber = null;
    target.txtTitle8 = null;
    target.rlTab = null;
    target.txtTitle = null;
    target.txtTitle2 = null;
    target.txtTitle3 = null;
    target.txtTitle4 = null;
    target.txtTitle5 = null;
    target.txtTitle6 = null;
    target.txtPriceMedication = null;
    target.txtDeliveryCharge = null;
    target.txtSubtotal = null;
    target.txtDiscount = null;
    target.txtTotal = null;
    target.titleCorporateCode = null;
    target.textView131 = null;
    target.txtTitleDiscount = null;
    target.txtTitleNote = null;
    target.textView143 = null;
    target.spinerPreferredTime = null;

    // Listeners are removed through the binding's own references because the target fields were
    // just cleared. Detaching them drops the anonymous listeners, which capture the target.
    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
    viewTxtConfirm.setOnClickListener(null);
    viewTxtConfirm = null;
    viewTxtHomeDelivery.setOnClickListener(null);
    viewTxtHomeDelivery = null;
    viewTxtSelfCollection.setOnClickListener(null);
    viewTxtSelfCollection = null;
    viewTxtDeliveryDate.setOnClickListener(null);
    viewTxtDeliveryDate = null;
    viewTxtPreferredTime.setOnClickListener(null);
    viewTxtPreferredTime = null;
    viewBtnApply.setOnClickListener(null);
    viewBtnApply = null;
    // Chat support was bound first but is released last. Each view is handled on its own, so the
    // order here has no effect.
    viewBtnChatSupport.setOnClickListener(null);
    viewBtnChatSupport = null;
  }
}
